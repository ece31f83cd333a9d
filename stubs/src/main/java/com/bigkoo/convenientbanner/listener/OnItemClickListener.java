/*
 * STAND-IN for the ConvenientBanner widget library (com.bigkoo.convenientbanner), which no
 * registry serves: told which page was clicked.
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}

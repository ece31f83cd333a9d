/*
 * STAND-IN for the ConvenientBanner widget library (com.bigkoo.convenientbanner), which no
 * registry serves: makes a new Holder for each page.
 */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}

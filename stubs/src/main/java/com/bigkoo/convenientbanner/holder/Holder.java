/*
 * STAND-IN for the ConvenientBanner widget library (com.bigkoo.convenientbanner), which no
 * registry serves: one page of a banner.
 */
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    /** Makes the page's view. */
    View createView(Context context);

    /** Shows the data of the page at position in the view made by createView. */
    void UpdateUI(Context context, int position, T data);
}

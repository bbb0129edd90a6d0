/*
 * Abstract base for a vertical tab: a FrameLayout that subclasses make checkable by implementing
 * the Checkable methods.
 */
package com.dortetix.shoppingguide.page.index.category.widget.verticaltablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

public abstract class CheckableVerticalTab extends FrameLayout implements Checkable {

    public CheckableVerticalTab(Context context) {
        super(context);
    }
}

/*
 * A sub-menu page with no behavior of its own: it inherits the back button binding and starts
 * hidden after inflation.
 */
package com.melrilin.android.anatakeoff.views.menu;

import android.content.Context;
import android.util.AttributeSet;

public class BehindTheAppView extends BaseSubMenuView {
    public BehindTheAppView(Context context) {
        super(context);
    }

    public BehindTheAppView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BehindTheAppView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

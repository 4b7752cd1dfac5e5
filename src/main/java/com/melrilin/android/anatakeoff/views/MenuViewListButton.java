/*
 * Menu list text entry that draws a one-dp divider line along its bottom edge over its normal
 * text. Every constructor calls init, so the paint and the line height are ready before the first
 * onDraw.
 */
package com.melrilin.android.anatakeoff.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.melrilin.android.anatakeoff.R;

public class MenuViewListButton extends ANATextView {
    private Paint mPaint;
    private float mHeight;

    public MenuViewListButton(Context context) {
        super(context);
        init();
    }

    public MenuViewListButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MenuViewListButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setColor(getResources().getColor(R.color.app_light_white_divider));
        // Converts 1 dp to pixels for the current screen, e.g. 3 px at density 3.0, so the line
        // keeps the same physical thickness.
        mHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after super so the line sits over the text and background, covering the bottom
        // mHeight pixels across the full width.
        canvas.drawRect(0, getHeight() - mHeight, getWidth(), getHeight(), mPaint);
    }
}

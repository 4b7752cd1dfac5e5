/*
 * Stand-in for the ViewPagerIndicator library's CirclePageIndicator, which is served only as an
 * apklib: one circle per page of a ViewPager, the current page's in the fill colour.
 */
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint mPagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private float mRadius;
    private int mCurrentPage;
    private float mPageOffset;
    private boolean mSnap;
    private boolean mCentered;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        // The attrs go only to View here, while the library's class also reads its radius and
        // colours from them, so the radius stays 0 until setRadius is called.
        super(context, attrs);
        mStrokePaint.setStyle(Paint.Style.STROKE);
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        // There is no adapter check here, unlike the library's class, which throws
        // IllegalStateException for a pager without an adapter.
        mViewPager.setOnPageChangeListener(this);
        mCurrentPage = viewPager.getCurrentItem();
        invalidate();
    }

    public void setPageColor(int color) {
        mPagePaint.setColor(color);
        invalidate();
    }

    public void setFillColor(int color) {
        mFillPaint.setColor(color);
        invalidate();
    }

    public void setStrokeColor(int color) {
        mStrokePaint.setColor(color);
        invalidate();
    }

    public void setStrokeWidth(float width) {
        mStrokePaint.setStrokeWidth(width);
        invalidate();
    }

    public void setRadius(float radius) {
        mRadius = radius;
        invalidate();
    }

    /**
     * With snap the filled circle jumps to a page once it is selected; without, it follows the
     * scrolling.
     */
    public void setSnap(boolean snap) {
        mSnap = snap;
        invalidate();
    }

    /**
     * The alternative draw method centres the row of circles in the view; the default starts it
     * at the left padding.
     */
    public void setAlternativeDrawMethod(boolean alternative) {
        mCentered = alternative;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mViewPager == null) {
            return;
        }
        int count = mViewPager.getAdapter().getCount();
        float spacing = mRadius * 3;
        float left = mCentered ? (getWidth() - count * spacing + mRadius) / 2 : getPaddingLeft();
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            float cx = left + mRadius + i * spacing;
            canvas.drawCircle(cx, cy, mRadius, mPagePaint);
            canvas.drawCircle(cx, cy, mRadius, mStrokePaint);
        }
        float page = mSnap ? mCurrentPage : mCurrentPage + mPageOffset;
        canvas.drawCircle(left + mRadius + page * spacing, cy, mRadius, mFillPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (!mSnap) {
            mCurrentPage = position;
            mPageOffset = positionOffset;
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPage = position;
        mPageOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

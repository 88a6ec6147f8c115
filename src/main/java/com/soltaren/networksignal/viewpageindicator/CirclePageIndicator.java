/*
 * Draws a row of equal circles, one per page of the attached ViewPager, plus a second circle on
 * top marking the current page. setViewPager registers the view as the pager's listener. Scroll
 * events store the page and its fraction, and every event redraws the view and is passed on to the
 * optional outer listener. onDraw reads the adapter's count each time it draws.
 */
package com.soltaren.networksignal.viewpageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a circle per page of its ViewPager and fills the current one. It is the pager's page
 * change listener and passes each event on to the listener set by setOnPageChangeListener.
 */
public class CirclePageIndicator extends View implements PageIndicator {

    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Measured in pixels. Both paints start with Paint's default black, so page and fill colours
     * must be set before the current page can stand out.
     */
    private float radius = 3;
    private boolean snap;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int currentPage;
    private float pageOffset;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(this);
        currentPage = pager.getCurrentItem();
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    /**
     * With snap the fill jumps from page to page; without it, it follows the scroll.
     */
    public void setSnap(boolean snap) {
        this.snap = snap;
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        requestLayout();
    }

    public void setPageColor(int color) {
        pagePaint.setColor(color);
        invalidate();
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPage = position;
        pageOffset = positionOffset;
        invalidate();
        if (listener != null) listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        invalidate();
        if (listener != null) listener.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) listener.onPageScrollStateChanged(state);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width takes whatever the parent offers. Height asks for the diameter plus vertical
        // padding: a radius of 3 with 4 px of padding on each side asks for 6 + 8 = 14 px, limited
        // by the spec.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewPager == null || viewPager.getAdapter() == null) return;
        int count = viewPager.getAdapter().getCount();
        // Centres are three radii apart, leaving one radius of gap. With width 100, three pages
        // and radius 3, the step is 9, left is (100 − 18) / 2 = 41 and the centres are 41, 50 and
        // 59. Horizontal padding is not counted. With a count of 0, no page circles are drawn, but
        // the fill circle still is.
        float step = 3 * radius;
        float left = (getWidth() - (count - 1) * step) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * step, cy, radius, pagePaint);
        }
        // Without snap, a scroll halfway from page 1 to page 2 gives 1.5, so in the example above
        // the fill sits at 41 + 13.5 = 54.5. With snap, the fill stays on the pager's current
        // item.
        float fill = snap ? viewPager.getCurrentItem() : currentPage + pageOffset;
        canvas.drawCircle(left + fill * step, cy, radius, fillPaint);
    }
}

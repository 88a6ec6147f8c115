/*
 * Drives the welcome pager's look: while scrolling it blends the background between neighbouring
 * entries of colors, and on selection it swaps which navigation buttons show.
 */
package com.soltaren.networksignal;

import android.animation.ArgbEvaluator;
import android.support.v4.view.ViewPager;
import android.view.View;

class WelcomePagerListener implements ViewPager.OnPageChangeListener {

    final WelcomeActivity activity;
    final Integer[] colors;

    WelcomePagerListener(WelcomeActivity activity, Integer[] colors) {
        this.activity = activity;
        this.colors = colors;
    }

    @Override
    public void onPageScrollStateChanged(final int state) {

    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

        // The evaluator is made on the first scroll and kept on the activity.
        if (activity.argbEvaluator == null) {
            activity.argbEvaluator = new ArgbEvaluator();
        }

        // Example: position 1 at offset 0.5 gives the colour halfway between colors[1] and
        // colors[2]; the length check keeps position + 1 inside the array.
        if (position < 3 && position < (colors.length - 1)) {
            activity.pager.setBackgroundColor((Integer) activity.argbEvaluator.evaluate(
                    positionOffset,
                    colors[position],
                    colors[position + 1]));
        } else {
            activity.pager.setBackgroundColor(colors[colors.length - 1]);
        }

    }

    @Override
    public void onPageSelected(final int position) {

        if (position<3)
        {
            activity.okButton.setVisibility(View.GONE);
            activity.skipButton.setVisibility(View.VISIBLE);
            activity.nextButton.setVisibility(View.VISIBLE);
        } else {
            activity.okButton.setVisibility(View.VISIBLE);
            // INVISIBLE keeps skip's space in the layout while next is removed entirely.
            activity.skipButton.setVisibility(View.INVISIBLE);
            activity.nextButton.setVisibility(View.GONE);
        }

    }

}

package com.soltaren.networksignal.viewpageindicator;

import android.support.v4.view.ViewPager;

/**
 * Adds no methods of its own and only inherits from ViewPager.OnPageChangeListener.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {
}

package com.soltaren.networksignal.viewpageindicator;

import android.support.v4.view.dq;

/**
 * Adds no methods of its own and only inherits from dq.
 */
public interface PageIndicator extends dq {
}

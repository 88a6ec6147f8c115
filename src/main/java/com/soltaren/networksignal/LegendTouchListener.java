/*
 * Touch listener that lets the legend list's parent intercept touches again, the opposite of
 * ScrollTouchListener's request. It returns false so the view still handles the event.
 */
package com.soltaren.networksignal;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class LegendTouchListener implements android.view.View.OnTouchListener {
    final RecordActivity activity;

    LegendTouchListener(RecordActivity activity) {
        this.activity = activity;
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Passing false lets the parent and its ancestors intercept this gesture again.
        activity.findViewById(R.id.listCidLegend).getParent().requestDisallowInterceptTouchEvent(false);
        return false;
    }
}

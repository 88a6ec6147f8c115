/*
 * Touch listener that stops the touched view's parent from intercepting the gesture, so the view
 * can scroll by itself.
 */
package com.soltaren.networksignal;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class ScrollTouchListener implements android.view.View.OnTouchListener {
    final RecordActivity activity;

    ScrollTouchListener(RecordActivity activity) {
        this.activity = activity;
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //Disallow the parent to intercept touch events.
        v.getParent().requestDisallowInterceptTouchEvent(true);
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}

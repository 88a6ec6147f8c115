/*
 * Pairs with ListTouchReleaseListener for a list nested inside a scrolling parent.
 */
package com.soltaren.networksignal;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class ListTouchCaptureListener implements View.OnTouchListener {

    final MainActivity activity;

    ListTouchCaptureListener(final MainActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Stops the parent from intercepting this gesture; returning false still lets the view
        // handle the touch itself.
        v.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }
}

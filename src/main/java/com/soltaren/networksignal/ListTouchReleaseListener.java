/*
 * Counterpart of ListTouchCaptureListener: any touch on the view it is set on hands gesture
 * interception back to the parent of listCidLegend.
 */
package com.soltaren.networksignal;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class ListTouchReleaseListener implements View.OnTouchListener {

    final MainActivity activity;

    ListTouchReleaseListener(final MainActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.findViewById(R.id.listCidLegend).getParent().requestDisallowInterceptTouchEvent(false);
        // False keeps the event flowing to the view's own handling.
        return false;
    }
}

package com.soltaren.networksignal;

import android.view.View;

/**
 * Forwards each click on its view to a() on the main activity's chartView, which must be set
 * before the first click.
 */
class ZoomInClickListener implements View.OnClickListener {

    final MainActivity activity;

    ZoomInClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.chartView.a();
    }

}

package com.soltaren.networksignal;

import android.view.View;

/**
 * Forwards each click on its view to b() on the main activity's chartView, which must be set
 * before the first click.
 */
class ZoomOutClickListener implements View.OnClickListener {

    final MainActivity activity;

    ZoomOutClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.chartView.b();
    }

}

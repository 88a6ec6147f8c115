/*
 * Holds the RecordActivity it was made for and, on any click, calls a() on that activity's
 * chartView field.
 */
package com.soltaren.networksignal;

import android.view.View;

/**
 * Zooms the chart in.
 */
class RecordZoomInClickListener implements View.OnClickListener {
    final RecordActivity activity;

    RecordZoomInClickListener(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.chartView.a();
    }

}

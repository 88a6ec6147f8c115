/*
 * Button listener that calls b() on RecordActivity's chartView, the chart view LoadRecordingTask
 * builds once a recording has loaded.
 */
package com.soltaren.networksignal;

import android.view.View;

/**
 * Zooms the chart out.
 */
class RecordZoomOutClickListener implements View.OnClickListener {
    final RecordActivity activity;

    RecordZoomOutClickListener(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.chartView.b();
    }

}

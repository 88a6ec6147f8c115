package com.soltaren.networksignal;

import b.a.d.d;

/**
 * Rebuilds the legend when the chart calls back.
 */
class ChartCallback implements d {
    final LoadRecordingTask task;

    ChartCallback(LoadRecordingTask task) {
        this.task = task;
    }

    @Override
    public void a() {
        task.activity.populateLegend();
    }
}

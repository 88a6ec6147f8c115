package com.soltaren.networksignal;

/**
 * Rebuilds the legend on a chart event; the no-argument callback does nothing.
 */
class ChartEventListener implements b.a.d.g {
    final LoadRecordingTask task;

    ChartEventListener(LoadRecordingTask task) {
        this.task = task;
    }

    @Override
    public void a() {

    }

    @Override
    public void a(b.a.d.f event) {
        task.activity.populateLegend();
    }
}

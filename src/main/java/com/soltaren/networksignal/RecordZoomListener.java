package com.soltaren.networksignal;

/**
 * Redraws the axis labels on each zoom; a zoom reset does nothing.
 */
class RecordZoomListener implements b.a.d.g {
    final LoadRecordingTask task;

    RecordZoomListener(LoadRecordingTask task) {
        this.task = task;
    }

    /**
     * This callback is deliberately empty; only the event form redraws the labels.
     */
    @Override
    public void a() {

    }

    @Override
    public void a(b.a.d.f event) {
        task.activity.addAxisLabels();
    }
}

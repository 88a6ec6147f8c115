package com.soltaren.networksignal;

import b.a.d.d;

/**
 * Redraws the axis labels after each pan.
 */
class RecordPanListener implements d {
    final LoadRecordingTask task;

    RecordPanListener(LoadRecordingTask task) {
        this.task = task;
    }

    @Override
    public void a() {
        // Reaches the activity through the task's field, which is read on every call.
        task.activity.addAxisLabels();
    }
}

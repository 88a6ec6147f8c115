/*
 * Confirms a delete chosen from the grid's dialog. On the positive button, it hands the recording
 * captured when the dialog was built to the adapter's deleteRecording, which removes its database
 * row, its file and its list entry.
 */
package com.soltaren.networksignal.adapter;

import android.content.DialogInterface;

import com.soltaren.networksignal.data.Recording;

class GridDeleteConfirmListener implements DialogInterface.OnClickListener {
    final GridRecordingAdapter adapter;
    final Recording recording;

    GridDeleteConfirmListener(GridRecordingAdapter adapter, Recording recording) {
        this.adapter = adapter;
        this.recording = recording;
    }

    public void onClick(DialogInterface dialog, int id) {
        adapter.deleteRecording(recording);
    }
}

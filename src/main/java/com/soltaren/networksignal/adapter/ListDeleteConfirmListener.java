/*
 * Confirms a delete chosen from the list's dialog. It passes both the captured recording and its
 * shown position to deleteRecording, which uses the position to read the name for the result
 * message.
 */
package com.soltaren.networksignal.adapter;

import android.content.DialogInterface;

import com.soltaren.networksignal.data.Recording;

class ListDeleteConfirmListener implements DialogInterface.OnClickListener {
    final ListRecordingAdapter adapter;
    final Recording recording;
    final int position;

    ListDeleteConfirmListener(ListRecordingAdapter adapter, Recording recording, int position) {
        this.adapter = adapter;
        this.recording = recording;
        this.position = position;
    }

    public void onClick(DialogInterface dialog, int id) {
        adapter.deleteRecording(recording, position);
    }
}

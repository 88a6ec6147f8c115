/*
 * Opens the recording tapped in the search list by passing its id to SearchActivity.openRecording,
 * reaching the activity through the task that set this listener.
 */
package com.soltaren.networksignal;

import android.view.View;
import android.widget.AdapterView;

import com.soltaren.networksignal.data.Recording;

class SearchItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final LoadSearchListTask task;

    SearchItemClickListener(LoadSearchListTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list's adapter is ListRecordingAdapter over Recording objects, so each item casts to
        // Recording.
        Recording recording = (Recording) task.activity.listView.getItemAtPosition(position);
        task.activity.openRecording(recording.getId());
    }
}

/*
 * Opens the DialogMap screen for the legend entry tapped in RecordActivity, passing that cell
 * marker's location.
 */
package com.soltaren.networksignal;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.soltaren.networksignal.adapter.CellMarker;
import com.soltaren.networksignal.dialogs.DialogMap;

class MapItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    /**
     * The LoadRecordingTask that created this listener; it is the route to the activity, its
     * recording and its legend list.
     */
    final LoadRecordingTask task;

    MapItemClickListener(LoadRecordingTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The legend adapter's items are CellMarker objects, and position indexes the legend list.
        CellMarker cellMarker = (CellMarker) task.activity.legendList.getItemAtPosition(position);
        Intent mapIntent = new Intent(task.activity, DialogMap.class);
        // The extra is a ':'-joined string: "GSM:lac:cid" or "CDMA:latitude:longitude:bid". For any other
        // network type it is omitted and the map opens with no location.
        if (task.activity.recording.getNetworkType().equals("GSM"))
            mapIntent.putExtra("location", task.activity.recording.getNetworkType() + ":" + cellMarker.getLac() + ":" + cellMarker.getCid());

        else if (task.activity.recording.getNetworkType().equals("CDMA"))
            mapIntent.putExtra("location", task.activity.recording.getNetworkType() + ":" + cellMarker.getLatitude()
                    + ":" + cellMarker.getLongitude() + ":" + cellMarker.getBid());
        // The map screen is started even when no location extra was added.
        task.activity.startActivity(mapIntent);
    }
}

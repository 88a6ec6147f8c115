/*
 * Handles Cancel in the grid's delete dialog by doing nothing, so closing the dialog leaves the
 * recording intact.
 */
package com.soltaren.networksignal.adapter;

import android.content.DialogInterface;

class GridCancelListener implements DialogInterface.OnClickListener {
    final GridRecordingAdapter adapter;

    GridCancelListener(GridRecordingAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(DialogInterface dialog, int id) {
    }
}

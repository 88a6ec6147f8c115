/*
 * Handles Cancel in the list's delete dialog by doing nothing, so the dialog closes and the
 * recording stays.
 */
package com.soltaren.networksignal.adapter;

import android.content.DialogInterface;

class ListCancelListener implements DialogInterface.OnClickListener {
    final ListRecordingAdapter adapter;

    ListCancelListener(ListRecordingAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(DialogInterface dialog, int id) {
    }
}

/*
 * Dialog click listener whose onClick takes no action, so pressing its button triggers nothing of
 * its own.
 */
package com.soltaren.networksignal;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final RecordActivity activity;

    CancelDialogListener(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}

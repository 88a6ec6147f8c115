/*
 * Dialog click listener whose onClick takes no action, so pressing its button triggers nothing of
 * its own.
 */
package com.soltaren.networksignal;

import android.content.DialogInterface;

class NoOpDialogListener implements android.content.DialogInterface.OnClickListener {
    final RecordActivity activity;

    NoOpDialogListener(RecordActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {

    }
}

/*
 * Dialog button handler that cancels the dialog it belongs to and leaves the activity as it is.
 */
package com.soltaren.networksignal;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    DialogCancelListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}

/*
 * Dialog button handler that finishes MainActivity, whatever dialog or button id raised the click.
 */
package com.soltaren.networksignal;

import android.content.DialogInterface;

class DialogExitListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    DialogExitListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        activity.finish();
    }
}

/*
 * Click handler for a dialog button, holding the about-record activity; the callback body is
 * empty, so a press adds no action.
 */
package com.soltaren.networksignal;

import android.content.DialogInterface;

class AboutDialogClickListener implements DialogInterface.OnClickListener {

    final AboutRecordActivity activity;

    AboutDialogClickListener(final AboutRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {

    }

}

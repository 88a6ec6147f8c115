/*
 * Dialog cancel handler that only calls MainActivity.hideKeyboard, leaving any dismissal to the
 * dialog itself.
 */
package com.soltaren.networksignal;

import android.content.DialogInterface;

class SaveCancelListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    SaveCancelListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        activity.hideKeyboard();
    }
}

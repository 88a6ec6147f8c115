/*
 * Closes the dialog whose button was clicked, whichever button it was, and holds the
 * LicenceDialogFragment passed to it.
 */
package com.soltaren.networksignal.dialogs;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final LicenceDialogFragment owner;

    DismissClickListener(LicenceDialogFragment owner) {
        super();
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

/*
 * Handles Cancel in the grid's rename dialog. It only hides the soft keyboard raised for the name
 * field, using that field's window token, and leaves the recording untouched.
 */
package com.soltaren.networksignal.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class GridRenameCancelListener implements DialogInterface.OnClickListener {
    final GridRecordingAdapter adapter;
    final EditText nameInput;

    GridRenameCancelListener(GridRecordingAdapter adapter, EditText nameInput) {
        this.adapter = adapter;
        this.nameInput = nameInput;
    }

    public void onClick(DialogInterface dialog, int id) {
        /* cancel action */
        InputMethodManager inputManager = (InputMethodManager) adapter.context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(nameInput.getWindowToken(), 0);
    }
}

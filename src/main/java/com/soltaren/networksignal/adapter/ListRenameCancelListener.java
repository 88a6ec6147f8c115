/*
 * Handles Cancel in the list's rename dialog. It hides the soft keyboard opened for the name
 * field, using that field's window token, and renames nothing.
 */
package com.soltaren.networksignal.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class ListRenameCancelListener implements DialogInterface.OnClickListener {
    final ListRecordingAdapter adapter;
    final EditText nameInput;

    ListRenameCancelListener(ListRecordingAdapter adapter, EditText nameInput) {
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

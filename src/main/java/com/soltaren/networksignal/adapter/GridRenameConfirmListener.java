/*
 * Handles OK in the grid's rename dialog. It reads the typed name and asks the adapter to rename
 * the recording at the captured position, then hides the soft keyboard. Any exception from the
 * rename is caught and reported in a short toast that names the attempted new name.
 */
package com.soltaren.networksignal.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.soltaren.networksignal.R;
import com.soltaren.networksignal.data.Recording;

class GridRenameConfirmListener implements DialogInterface.OnClickListener {
    final GridRecordingAdapter adapter;
    final EditText nameInput;
    final Recording recording;
    final int position;

    GridRenameConfirmListener(GridRecordingAdapter adapter, EditText nameInput, Recording recording, int position) {
        this.adapter = adapter;
        this.nameInput = nameInput;
        this.recording = recording;
        this.position = position;
    }

    public void onClick(DialogInterface dialog, int id) {
        String newName = nameInput.getText().toString();
        // An empty name is ignored: the dialog closes and nothing is renamed.
        if (!newName.isEmpty()) {
            try {
                // The id comes from the captured recording while the position picks the list
                // element, so both must refer to the same recording.
                adapter.renameRecording(recording.getId(), newName, position);
                InputMethodManager inputManager = (InputMethodManager) adapter.context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hiding the keyboard follows the rename inside the try, so on failure the
                // keyboard stays up while the error toast shows.
                inputManager.hideSoftInputFromWindow(nameInput.getWindowToken(),
                        0);
            }
            catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(
                        adapter.context,
                        adapter.context.getResources().getString(
                                R.string.Error)
                                + " : " + newName, Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }
}

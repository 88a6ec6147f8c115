/*
 * Shows an alert dialog whose title is the string resource id passed to newInstance and whose
 * message is the licences text, with a single OK button.
 */
package com.soltaren.networksignal.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.soltaren.networksignal.R;

/**
 * Dialog with the licence notes of the libraries the app ships.
 */
public class LicenceDialogFragment extends DialogFragment {

    /**
     * The platform recreates fragments through this no-argument constructor, which is why the
     * title travels in the arguments bundle rather than in a field.
     */
    public LicenceDialogFragment() {
    }

    public static LicenceDialogFragment newInstance(int title) {
        LicenceDialogFragment frag = new LicenceDialogFragment();
        Bundle args = new Bundle();
        args.putInt("title", title);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getInt("title"))
                .setMessage(R.string.licences_text)
                .setPositiveButton(android.R.string.ok, new DismissClickListener(this))
                .create();
    }
}

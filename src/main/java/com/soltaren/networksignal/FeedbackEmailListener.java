package com.soltaren.networksignal;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/**
 * Opens a feedback email with the recipient and subject filled in.
 */
class FeedbackEmailListener implements View.OnClickListener {

    final HelpActivity activity;

    FeedbackEmailListener(final HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        final Intent emailIntent1 = new Intent(Intent.ACTION_SEND);
        // Aimed at the Gmail compose screen directly; if that app is missing the start can fail,
        // and a message is shown.
        emailIntent1.setClassName("com.google.android.gm","com.google.android.gm.ComposeActivityGmail");
        emailIntent1.setType("text/plain");
        emailIntent1.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"feedback@apps.example"});
        emailIntent1.putExtra(android.content.Intent.EXTRA_SUBJECT, "Network signal");
        try {
            // A chooser always opens, so a missing mail app is found here.
            if (activity.getPackageManager().resolveActivity(emailIntent1, 0) == null)
                throw new ActivityNotFoundException();
            activity.startActivity(Intent.createChooser(emailIntent1, activity.getResources().getString(R.string.Feedback)));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity, R.string.Noemailgmailclientinstalled, Toast.LENGTH_LONG).show();
        }
    }
}

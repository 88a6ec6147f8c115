/*
 * Opens a prefilled feedback email aimed at one named mail app component, with a fixed recipient
 * and the subject "Network signal". If that component is not installed, a toast says no mail
 * client is available instead.
 */
package com.soltaren.networksignal;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class FeedbackEmailListener implements View.OnClickListener {

    final HelpActivity activity;

    FeedbackEmailListener(final HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        final Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // An explicit class name ties the intent to that one app, so no other mail client is
        // offered even when installed.
        emailIntent.setClassName("com.google.android.gm","com.google.android.gm.ComposeActivityGmail");
        emailIntent.setType("text/plain");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"feedback@apps.example"});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Network signal");
        try {
            // A chooser always opens, so a missing mail app is found here.
            if (activity.getPackageManager().resolveActivity(emailIntent, 0) == null)
                throw new ActivityNotFoundException();
            activity.startActivity(Intent.createChooser(emailIntent, activity.getResources().getString(R.string.Feedback)));
        } catch (ActivityNotFoundException ex) {
            // Also catches the same failure if startActivity itself throws it.
            Toast.makeText(activity, R.string.Noemailgmailclientinstalled, Toast.LENGTH_LONG).show();
        }
    }
}

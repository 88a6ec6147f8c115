/*
 * Start button handler: shows a loading dialog, kept on MainActivity as loadingDialog, then starts
 * a UiThreadRunnerThread given this listener.
 */
package com.soltaren.networksignal;

import android.app.ProgressDialog;
import android.view.View;

class StartMeasureClickListener implements android.view.View.OnClickListener
{
	final MainActivity activity;

	StartMeasureClickListener(MainActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view)
	{
		activity.loadingDialog = new ProgressDialog(activity);
		activity.loadingDialog.setMessage(activity.getString(R.string.Loading));
		// Shown before the thread starts, so it is up while that thread works.
		activity.loadingDialog.show();
		new UiThreadRunnerThread(this).start();
	}
}

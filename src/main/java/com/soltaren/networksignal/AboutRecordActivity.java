/*
 * Shows one stored recording. onCreate loads it once from RecordDatabase using the id in the
 * intent, fills the detail text views, and wires each button to a listener that receives this
 * activity. The delete button first shows a confirmation dialog whose two buttons carry their own
 * listeners. close() ends the activity with a slide animation.
 */
package com.soltaren.networksignal;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.soltaren.networksignal.data.RecordDatabase;
import com.soltaren.networksignal.data.Recording;
import com.soltaren.networksignal.util.ServiceUtils;

/**
 * Details of one recording, given by the "idRecord" extra (the id as text), with buttons to view,
 * open, share, delete and close it. "btnOpen" false hides View, as when opened from that record.
 */
public class AboutRecordActivity extends AppCompatActivity
{
	RecordDatabase database;
	Recording recording;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_record);

		// The database is opened only for this single read and is closed again before any view is
		// filled.
		database = new RecordDatabase(this);
		try {
			database.open();
			// The extra must hold a decimal id; Long.parseLong throws NumberFormatException when
			// the extra is missing or is not a number.
			recording = database.getRecording(Long.parseLong(getIntent().getStringExtra("idRecord")));
		} finally {
			// The finally block releases the database even when parsing or the query throws.
			database.close();
		}

		// Parts 0 to 2 are joined with spaces and parts 3 to 5 with colons, so the array needs at
		// least six entries.
		String[] date = ServiceUtils.getDateParts(recording.getDate());
		((TextView) findViewById(R.id.txtAboutName)).setText(recording.getName());
		((TextView) findViewById(R.id.txtAboutOperator)).setText(recording.getOperator());
		((TextView) findViewById(R.id.txtAboutNetworkType)).setText(recording.getNetworkType());
		((TextView) findViewById(R.id.txtAboutDate)).setText(date[0] + " " + date[1] + " " + date[2] + " " + date[3] + ":" + date[4] + ":" + date[5]);
		((TextView) findViewById(R.id.txtAboutPath)).setText(recording.getExcelPath());

		View viewButton = findViewById(R.id.btnAboutView);
		// The View button shows only when the caller passes btnOpen as true; a missing extra
		// counts as false and hides it.
		viewButton.setVisibility(getIntent().getBooleanExtra("btnOpen", false) ? View.VISIBLE : View.GONE);
		viewButton.setOnClickListener(new ViewRecordListener(this));
		findViewById(R.id.btnAboutOpenExcel).setOnClickListener(new OpenRecordExcelListener(this));
		findViewById(R.id.btnAboutShare).setOnClickListener(new ShareRecordListener(this));
		findViewById(R.id.btnAboutClose).setOnClickListener(new AboutCloseListener(this));
		findViewById(R.id.btnAboutDelete).setOnClickListener(new DeleteClickListener());
	}

	/**
	 * Asks before deleting; DeleteRecordingClickListener deletes, AboutDialogClickListener cancels.
	 */
	private class DeleteClickListener implements View.OnClickListener
	{
		public void onClick(View v)
		{
			// The dialog's own listeners decide the outcome, so nothing is deleted until the
			// positive button is pressed.
			new AlertDialog.Builder(AboutRecordActivity.this)
					.setMessage(R.string.Areyousuretodelete)
					.setPositiveButton(R.string.action_delete, new DeleteRecordingClickListener(AboutRecordActivity.this))
					.setNegativeButton(R.string.Cancel, new AboutDialogClickListener(AboutRecordActivity.this))
					.show();
		}
	}

	final void close()
	{
		finish();
		// Calling this straight after finish sets the animation used as this activity leaves.
		overridePendingTransition(R.anim.slide_left_to_right, R.anim.slide_right_to_left);
	}
}

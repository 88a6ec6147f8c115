/*
 * Positive-button handler of the delete confirmation dialog: it stores a new DeleteRecordsTask on
 * the RecordsFragment and runs it on the thread pool executor, along with the action mode that the
 * task finishes.
 */
package com.soltaren.networksignal.screens;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.ActionMode;

class DeleteConfirmListener implements DialogInterface.OnClickListener
{
	final RecordsFragment records;
	final ActionMode mode;
	
	DeleteConfirmListener(RecordsFragment records, ActionMode mode)
	{
		this.records = records;
		this.mode = mode;
	}
	

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		records.deleteTask = new DeleteRecordsTask(records, mode);
		records.deleteTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
}

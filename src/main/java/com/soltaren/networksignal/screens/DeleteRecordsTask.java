/*
 * Deletes the rows checked in the records list one at a time, then reports the result and reloads
 * the list. The background loop only walks the checked positions and publishes each one. Removal
 * from the adapter, the database and the exported file happens in onProgressUpdate on the UI
 * thread, which also advances the progress bar and collects the deleted names. onPreExecute must
 * capture the checked positions before the loop reads them. onPostExecute ends the action mode,
 * shows a summary dialog and starts a fresh LoadRecordsTask.
 */
package com.soltaren.networksignal.screens;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.widget.LinearLayout;

import com.soltaren.networksignal.R;
import com.soltaren.networksignal.data.Recording;

import java.io.File;

class DeleteRecordsTask extends AsyncTask<Void, Object, Void>
{
	final RecordsFragment owner;
	
	SparseBooleanArray checkedItems;
	int deletedCount = 0;
	ActionMode actionMode;
	
	public DeleteRecordsTask(RecordsFragment owner, ActionMode mode)
	{
		this.owner = owner;
		this.actionMode = mode;
	}
	

	@Override
	protected Void doInBackground(Void... params)
	{
		// Walks from the last entry down, pausing 250 ms after each published row, so three
		// checked rows take at least 0.75 s.
		for(int i = checkedItems.size() - 1; i >= 0; i--)
		{
			// Positions that were checked and then unchecked can remain with value false, so they
			// are skipped.
			if(checkedItems.valueAt(i))
			{
				// Only the index into checkedItems is passed; keyAt(i) then gives the list
				// position. Each update gets its own array, as it may run after the next one is
				// published.
				Object[] progress = new Object[2];
				progress[0] = i;
				
				publishProgress(progress);
				deletedCount++;
			
				try
				{
					Thread.sleep(250);
				}
				catch(InterruptedException e)
				{
					e.printStackTrace();
				}
			}
		}
		return null;
	}
	
	@Override
	protected void onPostExecute(Void param)
	{
		actionMode.finish();
		
		// The title counts selectedCount, not deletedCount; a count of one gives the singular
		// wording, and anything else, zero included, gives the plural.
		owner.statusMessage = owner.selectedCount + " ";
		if(owner.selectedCount == 1)
		{
			owner.statusMessage += owner.getResources().getString(R.string.record) + " " + owner.getResources().getString(R.string.isdeleted);
		}
		else
		{
			owner.statusMessage += owner.getResources().getString(R.string.records) + " " + owner.getResources().getString(R.string.aredeleted);
		}
		owner.statusMessage += " " + owner.getResources().getString(R.string.successfully) + ".";
		
		owner.progressLayout.setVisibility(LinearLayout.GONE);
		
		// Deletion success notification
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(owner.getActivity());
		alertDialogBuilder.setTitle(owner.statusMessage);
		alertDialogBuilder.setMessage(owner.deletedNames);
		alertDialogBuilder.setPositiveButton("OK", null);
	 	alertDialogBuilder.show();
	 	
	 	owner.loadTask = new LoadRecordsTask(owner);
		owner.loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
	
	@Override
	protected void onPreExecute()
	{
		owner.progressLayout.setVisibility(LinearLayout.VISIBLE);
		// The bar's maximum is the selection counter, which the progress text also shows as the
		// total.
		owner.deleteProgress.setMax(owner.selectedCount);
		
		checkedItems = owner.listView.getCheckedItemPositions();
	}
	
	@Override
	protected void onProgressUpdate(Object... values)
	{
		int index = (Integer)values[0];
		Recording recording = owner.listAdapter.getRecording(checkedItems.keyAt(index));
		
		owner.listAdapter.removeRecording(recording);
		owner.recordDatabase.deleteRecording(recording.getId());
		
		try
		{
			File file = new File(recording.getExcelPath());
			file.delete();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		owner.deleteProgress.setProgress(deletedCount);
		owner.progressText.setText(owner.getString(R.string.Deleting) + " ( " + deletedCount + "/" + owner.selectedCount + " )");
		// Names accumulate one per line and become the summary dialog's message.
		owner.deletedNames += recording.getName() + "\n";
	}
}

/*
 * Drives the contextual action bar for multiple selection in the records list, reaching the
 * RecordsFragment through the load task that created it. Starting the action mode resets the
 * fragment's selection counter, deleted names and status message. Each check change adjusts the
 * counter and shows it as the title. The delete item hands the mode to the fragment's confirmation
 * dialog, and select all checks every row.
 */
package com.soltaren.networksignal.screens;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.AbsListView;

import com.soltaren.networksignal.R;

class ChoiceModeCallback implements AbsListView.MultiChoiceModeListener
{
	final LoadRecordsTask loadTask;
	
	
	ChoiceModeCallback(LoadRecordsTask task)
	{
		loadTask = task;
	}
	

	@Override
	public boolean onActionItemClicked(ActionMode mode, MenuItem item)
	{
		boolean success = false;
		switch(item.getItemId())
		{
			case R.id.menu_delete:
				loadTask.owner.confirmDelete(mode);
				success = true;
				break;
				
			case R.id.menu_select_all:
				loadTask.owner.selectedCount = 0;
				for(int i = 0; i < loadTask.owner.listView.getCount(); i++)
				{
					loadTask.owner.listView.setItemChecked(i, true);
				}
				success = true;
	     	    break;
				
			default:
				success = false;
	    }
		return success;
	}
	
	@Override
	public boolean onCreateActionMode(ActionMode mode, Menu menu)
	{
		MenuInflater inflater = mode.getMenuInflater();
		inflater.inflate(R.menu.menu_choice_items, menu);
		
		loadTask.owner.selectedCount = 0;
		loadTask.owner.deletedNames = "";
		loadTask.owner.statusMessage = "";
		
		return true;
	}
	
	@Override
	public void onDestroyActionMode(ActionMode mode){}
	
	@Override
	public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked)
	{
		// The counter rises and falls with each check change, so three checks followed by one
		// uncheck show "2" as the title.
		if(checked) loadTask.owner.selectedCount++;
		else loadTask.owner.selectedCount--;

	    mode.setTitle(loadTask.owner.selectedCount + "");
	}
	
	@Override
	public boolean onPrepareActionMode(ActionMode mode, Menu menu)
	{
		// Returning false tells the framework the menu was not changed.
		return false;
	}
}

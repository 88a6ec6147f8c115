/*
 * Screen that lists saved recordings in a list or grid and supports search, switching views,
 * opening a recording and deleting several at once. initViews looks up the views through the
 * activity and opens the RecordDatabase. Each onResume and each view toggle starts a
 * LoadRecordsTask that refills both views. The package-level fields are state shared with the
 * helper classes, which read and write them directly. Deletion runs from confirmDelete to
 * DeleteConfirmListener to DeleteRecordsTask.
 */
package com.soltaren.networksignal.screens;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltaren.networksignal.R;
import com.soltaren.networksignal.RecordActivity;
import com.soltaren.networksignal.SearchActivity;
import com.soltaren.networksignal.data.RecordDatabase;
import com.soltaren.networksignal.util.AppTheme;

import java.util.ArrayList;

public class RecordsFragment extends TitledFragment
{
	LoadRecordsTask loadTask = null;
	ListView listView = null;
	GridView gridView = null;
	LinearLayout welcomeLayout, progressLayout;
	TextView progressText;
	ProgressBar deleteProgress;
	DeleteRecordsTask deleteTask = null;
	/**
	 * Number of checked rows, kept by ChoiceModeCallback and read by DeleteRecordsTask for the
	 * progress maximum and the summary title.
	 */
	int selectedCount = 0;
	/**
	 * Names of deleted recordings, one per line, shown as the deletion summary; cleared when a new
	 * action mode starts.
	 */
	String deletedNames = "";
	String statusMessage = "";
	RecordListAdapter listAdapter;
	RecordGridAdapter gridAdapter;
	
	/**
	 * List shared by both adapters; stays null until a LoadRecordsTask's background step assigns
	 * it.
	 */
	ArrayList records = null;
	RecordDatabase recordDatabase;
	private RelativeLayout contentLayout;
	/**
	 * True while the list view is visible; drives toggleView and the toggle item's label.
	 */
	private boolean listShown = true;
    
	@Override
	public int getTitleRes() 
	{
		return R.string.title_listrecords;
	}
	
	@Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // initViews finds views through the activity, so it runs here, after onCreateView has
        // inflated the layout.
        setHasOptionsMenu(true);
        
        initViews();
    }
    
    @Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}
	
    @Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		getActivity().getMenuInflater().inflate(R.menu.menu_home, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.fragment_listrecords, container, false);
		return rootView;
	}
	
	/**
	 * Cancels any running tasks and closes the database; the close sits in finally, so it runs
	 * even if a cancel throws IllegalStateException.
	 */
	@Override
	public void onDestroy()
	{
		try 
		{
			if(loadTask != null)
			{
				loadTask.cancel(true);
			}
			if(deleteTask != null)
			{
				deleteTask.cancel(true);
			}
		}
		catch(IllegalStateException ise)
		{
			ise.printStackTrace();
		}
		finally
		{
			recordDatabase.close();
		}
		super.onDestroy();
	}
	@Override
	public void onDestroyView()
	{
		try 
		{
			if(loadTask != null)
			{
				loadTask.cancel(true);
			}
			if(deleteTask != null)
			{
				deleteTask.cancel(true);
			}
		}
		catch(IllegalStateException ise)
		{
			ise.printStackTrace();
		}
		finally
		{
			recordDatabase.close();
		}
		super.onDestroyView();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Search and view toggle both report the item as handled; any other item goes to
		// TitledFragment, which handles Up navigation.
		switch (item.getItemId()) 
		{
			case R.id.action_search:
				Intent intent = new Intent(getActivity(), SearchActivity.class);
				startActivity(intent);
				break;
				
			case R.id.action_type_view:
				toggleView();
				break;
				
			default:
				return super.onOptionsItemSelected(item);
		}
		return true;
	}
	
	@Override
	public void onPause()
	{
		super.onPause();
	}
	
	@Override
	public void onPrepareOptionsMenu(Menu menu)
	{
		MenuItem viewItem = menu.findItem(R.id.action_type_view);
		// The menu title changes with listShown, so the toggle item's label is kept in step with
		// the current view.
		if(listShown)	viewItem.setTitle(R.string.type_grid);
		else viewItem.setTitle(R.string.type_list);
	}
	
	@Override
	public void onResume() 
	{
		super.onResume();
		// A fresh load on each resume picks up changes made while the fragment was paused; a
		// failure to start the task is only printed.
		try 
		{
			loadTask = new LoadRecordsTask(this);
			loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} 
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	void openRecord(long idSignal)
	{
		Intent intent = new Intent(getActivity(), RecordActivity.class);
		// The id is sent as a string extra under "id_signal", so 42 becomes "42".
		intent.putExtra("id_signal", idSignal + "");
		startActivity(intent);
	}
	
	/**
	 * Only the positive button starts deletion, and it carries the action mode for
	 * DeleteRecordsTask to finish.
	 */
	void confirmDelete(ActionMode mode)
	{
		// Delete confirmation
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
		
		alertDialogBuilder.setTitle(R.string.action_delete);
		alertDialogBuilder.setMessage(getResources().getString(R.string.Areyousuretodelete2));
		alertDialogBuilder.setNegativeButton(R.string.Cancel, new NoOpDialogListener(this));
		alertDialogBuilder.setPositiveButton(R.string.ok, new DeleteConfirmListener(this, mode));
		
		alertDialogBuilder.show();// create alert dialog
	}
	
	private void toggleView()
	{
		// Swaps which view is visible, then starts a new load so the newly shown view gets fresh
		// adapters.
		if(listShown)
		{
			listView.setVisibility(ListView.GONE);
			gridView.setVisibility(ListView.VISIBLE);
			listShown = false;
		}
		else
		{
			gridView.setVisibility(ListView.GONE);
			listView.setVisibility(ListView.VISIBLE);
			listShown = true;
		}
		loadTask = new LoadRecordsTask(this);
		loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
	
	/**
	 * The database opened here is the one onDestroy and onDestroyView close; the content area's
	 * touch listener hides the keyboard on any touch.
	 */
	private void initViews()
	{
		listView = (ListView)getActivity().findViewById(R.id.listItemRecordings);
		gridView = (GridView)getActivity().findViewById(R.id.gridItemRecordings);
		contentLayout = (RelativeLayout)getActivity().findViewById(R.id.content);
		welcomeLayout = (LinearLayout)getActivity().findViewById(R.id.layoutWelcome);
		progressLayout = (LinearLayout)getActivity().findViewById(R.id.layoutProgress);
		deleteProgress = (ProgressBar)getActivity().findViewById(R.id.progressDeleting);
		progressText = (TextView)getActivity().findViewById(R.id.txtProgressDeleting);
		
    	recordDatabase = new RecordDatabase(getActivity());
		recordDatabase.open();
		
		contentLayout.setOnTouchListener(new HideKeyboardTouchListener(this));
    	
    	listView.setLayoutAnimation(AppTheme.createLayoutAnimation());
	}
	
	/**
	 * Uses this fragment's window token, so it needs getView() to be non-null while it runs.
	 */
	final void hideKeyboard()
	{
	    InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
	}
}

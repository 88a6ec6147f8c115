/*
 * Shows recordings as list rows, each with its HTML-rendered name, its operator with a date, and
 * an overflow button. Two copies of the recordings are kept: items is what is shown, possibly
 * filtered, and allItems is the full set. Renames and removals update both copies, the
 * RecordDatabase and the report file, and then the view is refreshed. Rename and delete dialogs
 * are built here and answered by the List*Listener classes, which call back into renameRecording
 * and deleteRecording. Filtering is handed to a single lazily built RecordingFilter.
 */
package com.soltaren.networksignal.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.soltaren.networksignal.util.ServiceUtils;
import com.soltaren.networksignal.R;
import com.soltaren.networksignal.data.RecordDatabase;
import com.soltaren.networksignal.data.Recording;

import java.io.File;
import java.util.ArrayList;

public class ListRecordingAdapter extends ArrayAdapter implements Filterable {
    
	Context context;
	private LayoutInflater inflater;
	/**
	 * The shown recordings; getCount, getItem and getView read only this list.
	 */
	ArrayList items;
	/**
	 * The full set of recordings, kept alongside the shown list so the full set survives
	 * filtering.
	 */
	ArrayList allItems;
    /**
     * Built on the first getFilter call and reused afterwards.
     */
    private Filter filter;
	
	public ListRecordingAdapter(Context context, int textViewResourceId, ArrayList items)
	{
		super(context, textViewResourceId, items);
		this.items   = items;
		this.inflater  = LayoutInflater.from(context);
		this.context   = context;
        this.items = new ArrayList();
        this.items.addAll(items);
        this.allItems = new ArrayList();
        // Both copies are filled from the same source, so at first they hold the same Recording
        // objects.
        this.allItems.addAll(items);
	}

    /**
     * Position indexes the shown items, which may be filtered; the same Recording is looked up in
     * allItems.
     */
    final void renameRecording(long recordingId, String newName, int position) {
        RecordDatabase database = new RecordDatabase(context);
        database.open();
        database.updateName(recordingId, newName);
        /* Rename in records ArrayList */
        ((Recording) items.get(position)).setName(newName);
        /* Rename in allItems ArrayList */
        ((Recording) allItems.get(allItems.indexOf(items.get(position)))).setName(newName);
        /* Rename Excel File */
        String destination = Environment.getExternalStorageDirectory().toString() + "/NetworkSignal/Reports";
        File file       = new File(((Recording) items.get(position)).getExcelPath());
        // For example, renaming to Route 1 targets Route 1.xls inside the NetworkSignal/Reports
        // folder under external storage.
        File fileRename = new File(destination, newName + ".xls");

        // The stored path changes only when the file was moved.
        if (file.renameTo(fileRename)) {
            String path = destination + "/" + newName + ".xls";
            ((Recording) items.get(position)).setExcelPath(path);
            // Only the shown list's element gets the new path.
            database.updateFilePath((((Recording) items.get(position)).getId()), path);
        }
        database.close();
        notifyDataSetChanged();
        Toast.makeText(context, context.getResources().getString(R.string.Update) + " !", Toast.LENGTH_SHORT).show();
    }

    final void showRenameDialog(final Recording recording, final int position) {
        /* build rename dialog */
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.Rename);
        builder.setIcon(R.drawable.ic_mode_edit_grey600_24dp);
        builder.setCancelable(true);
        final EditText nameInput = new EditText(context);
        // The name is rendered as HTML and turned into plain text, so entities show decoded; for
        // example, A &amp; B is offered as A & B, and confirming stores that decoded text.
        nameInput.setText("" + Html.fromHtml(recording.getName()));
        builder.setView(nameInput);

        builder.setPositiveButton(context
                .getResources().getString(R.string.ok), new ListRenameConfirmListener(this, nameInput, recording, position));

        builder.setNegativeButton(context
                .getResources().getString(R.string.Cancel), new ListRenameCancelListener(this, nameInput));

        builder.show();
    }

    final void showDeleteDialog(final Recording recording, final int position) {
        /* build delete dialog */
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.action_delete);
        builder.setMessage(context
                .getResources().getString(R.string.Areyousuretodelete)
                + "\n\n" + Html.fromHtml(recording.getName()));
        builder.setNegativeButton(R.string.Cancel, new ListCancelListener(this));

        builder.setPositiveButton(R.string.ok, new ListDeleteConfirmListener(this, recording, position));

        builder.show();
    }

	final void deleteRecording(Recording recording, int position) {
		/* remove item from database */
		RecordDatabase database = new RecordDatabase(context);
		database.open();
		database.deleteRecording(recording.getId());
		database.close();

		/* delete file */
		try {
			File file = new File(recording.getExcelPath());
			// The boolean result is ignored, so an undeletable file leaves the database row gone
			// but the file on disk.
			file.delete();
		}
		catch (Exception e) {
			e.printStackTrace();
		}

        // Read by position from the shown list before removal, because afterwards the position may
        // point to another recording or past the end.
        String message = "" + Html.fromHtml(((Recording) items.get(position)).getName());
        removeRecording(recording);
        message += "\n\n1 " + context.getResources().getString(R.string.record) + " " + context.getResources().getString(R.string.isdeleted) + " " + context.getResources().getString(R.string.successfully) + ".";
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setPositiveButton("OK", null);
        builder.show();
	}

    public Recording getRecording(int index){
        return (Recording) items.get(index);
    }

    public void removeRecording(Recording recording){
        // Removes the recording from the shown list, the full set and the ArrayAdapter's own list,
        // each by equals and first match only.
        items.remove(recording);
        allItems.remove(recording);
        notifyDataSetChanged();
        // Calls the superclass method directly, avoiding a loop through the remove override.
        super.remove(recording);
    }
	
	@Override
    public int getCount()
	{
		// Counts the shown list, so a filter that shrinks items shrinks the list view.
		return items.size();
	}

    @Override
    public Filter getFilter() {
        if (filter == null){
            // The filter receives this adapter and is cached, so every caller gets the same
            // instance.
            filter = new RecordingFilter(this);
        }
        return filter;
    }
	
	@Override
    public Object getItem(int position)
	{
		return getRecording(position);
	}
	@Override
    public long getItemId(int position)
	{
		return position;
	}
	@Override
    public View getView(final int position, View convertView, ViewGroup parent)
	{
		ListRecordingViewHolder holder;
		
		// A recycled row carries its holder in the tag, so inflation and view lookups happen once
		// per row view.
		if (convertView == null)
	    {
		    convertView = inflater.inflate(R.layout.custom_list_recording, null);
		    holder = new ListRecordingViewHolder();
		    holder.nameText = (TextView) convertView.findViewById(R.id.txtNameRecording);
            holder.operatorDateText = (TextView) convertView.findViewById(R.id.txtOperatorDate);
            holder.overflowButton = (ImageButton) convertView.findViewById(R.id.imgOverflow);

			convertView.setTag(holder);
		}
	    else
	    {
	        holder = (ListRecordingViewHolder) convertView.getTag();
	    }

        // getDateParts must return at least three parts, or the row text below fails with an index
        // error.
        String[] dateParts = ServiceUtils.getDateParts(((Recording)items.get(position)).getDate());

        Spanned htmlName = Html.fromHtml(((Recording) items.get(position)).getName());

        holder.nameText.setText(htmlName);
        // With operator Op and parts p0, p1 and p2, the text reads Op ( p0 p1 p2 ); any parts
        // beyond the third are dropped.
        holder.operatorDateText.setText(((Recording)items.get(position)).getOperator() + " ( " + dateParts[0] + " " + dateParts[1] + " " + dateParts[2] + " )");

        // The position rides on the button tag for ListOverflowClickListener; it is rewritten on
        // every bind because rows are recycled.
        holder.overflowButton.setTag(position);
        holder.overflowButton.setOnClickListener(new ListOverflowClickListener(this));

		return convertView;
	}

    @Override
    public void remove(Object object) {
        // Sends removals made through the ArrayAdapter API to removeRecording, so all three lists
        // stay in step; a non-Recording argument throws ClassCastException.
        removeRecording((Recording)object);
    }

}

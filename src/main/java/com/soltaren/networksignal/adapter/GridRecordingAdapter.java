/*
 * Shows recordings as grid cells, each with its name, a thumbnail loaded by Picasso from the
 * recording's image file, and an overflow button. The overflow button leads through
 * GridOverflowClickListener and GridOverflowMenuListener to the rename and delete dialogs built
 * here. Their confirm listeners call back into renameRecording and deleteRecording. Those methods
 * update the RecordDatabase, the report file on external storage and the in-memory list, then
 * refresh the grid. The adapter keeps its own copy of the recordings in items, which drives
 * getCount and getItem. The list handed to the ArrayAdapter superclass is also pruned on removal.
 */
package com.soltaren.networksignal.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.soltaren.networksignal.R;
import com.soltaren.networksignal.data.RecordDatabase;
import com.soltaren.networksignal.data.Recording;

import java.io.File;
import java.util.ArrayList;

public class GridRecordingAdapter extends ArrayAdapter{
    
	/**
	 * Package-private so the listener classes in this package can build dialogs, menus and intents
	 * with it.
	 */
	Context context;
	private LayoutInflater inflater;
	/**
	 * The adapter's own copy of the recordings; counts, lookups and row binding all read this
	 * list, not the superclass's.
	 */
	ArrayList items;
	
	public GridRecordingAdapter(Context context, int textViewResourceId, ArrayList items)
	{
		super(context, textViewResourceId, items);
		this.items   = items;
		this.inflater  = LayoutInflater.from(context);
		this.context   = context;
        // Replaces the reference just assigned with a fresh copy, so later removals from items do
        // not alter the caller's list directly.
        this.items = new ArrayList();
        this.items.addAll(items);
	}

	/**
	 * Steps run in a fixed order: delete the database row, then the report file, then the list
	 * entry, then show a result dialog.
	 */
	final void deleteRecording(Recording recording) {
		/* remove item from database */
		RecordDatabase database = new RecordDatabase(context);
		database.open();
		database.deleteRecording(recording.getId());
		database.close();

		/* delete file */
		try {
			File file = new File(recording.getExcelPath());
			// The boolean result is ignored, so a file that cannot be deleted leaves no trace
			// beyond the database removal.
			file.delete();
		}
		catch (Exception e) {
			e.printStackTrace();
		}

        // The name is read before removal so the message can still show it.
        String message = recording.getName();
        removeRecording(recording);
        // The message appends a line built from three string resources to the name, so its wording
        // follows the app's translations.
        message += "\n\n1 " + context.getResources().getString(R.string.record) + " " + context.getResources().getString(R.string.isdeleted) + " " + context.getResources().getString(R.string.successfully) + ".";
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setPositiveButton("OK", null);
        builder.show();
	}

    /**
     * Runs on the caller's thread and lets database exceptions propagate;
     * GridRenameConfirmListener catches them and shows an error toast. The name changes in the
     * database and in memory even if the file move below fails.
     */
    final void renameRecording(long recordingId, String newName, int position) {
        RecordDatabase database = new RecordDatabase(context);
        database.open();
        database.updateName(recordingId, newName);
        /* Rename in records ArrayList */
        ((Recording) items.get(position)).setName(newName);
        /* Rename Excel File */
        String destination = Environment.getExternalStorageDirectory().toString() + "/NetworkSignal/Reports";
        // For example, renaming to Route 1 targets Route 1.xls inside the NetworkSignal/Reports
        // folder under external storage, whatever folder the old file was in.
        File file       = new File(((Recording) items.get(position)).getExcelPath());
        File fileRename = new File(destination, newName + ".xls");

        // The stored path changes only when the file was moved, so it keeps pointing at the file.
        if (file.renameTo(fileRename)) {
            String path = destination + "/" + newName + ".xls";
            ((Recording) items.get(position)).setExcelPath(path);
            database.updateFilePath((((Recording) items.get(position)).getId()), path);
        }
        // The database stays open until both the name update and any path update are done.
        database.close();
        notifyDataSetChanged();
        Toast.makeText(context, context.getResources().getString(R.string.Update) + " !", Toast.LENGTH_SHORT).show();
    }

    /**
     * The input starts with the recording's current name, so confirming without edits renames to
     * the same name.
     */
    final void showRenameDialog(final Recording recording, final int position) {
        /* build rename dialog */
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.Rename);
        builder.setIcon(R.drawable.ic_mode_edit_grey600_24dp);
        builder.setCancelable(true);
        final EditText nameInput = new EditText(context);
        nameInput.setText(recording.getName());
        builder.setView(nameInput);

        builder.setPositiveButton(context
                .getResources().getString(R.string.ok), new GridRenameConfirmListener(this, nameInput, recording, position));

        builder.setNegativeButton(context
                .getResources().getString(R.string.Cancel), new GridRenameCancelListener(this, nameInput));

        builder.show();
    }

    public Recording getRecording(int index){
        // Casts the element at index of the adapter's copy; an index outside 0 to getCount()-1
        // throws IndexOutOfBoundsException.
        return (Recording) items.get(index);
    }

    public void removeRecording(Recording recording){
        // List.remove matches by equals, and only the first match is removed.
        items.remove(recording);
        notifyDataSetChanged();
        // Calls the superclass method directly, so it reaches ArrayAdapter's own list without
        // re-entering the remove override below.
        super.remove(recording);
    }

    /**
     * The message shows the recording's name under the confirmation text; only OK leads to
     * deleteRecording.
     */
    final void showDeleteDialog(final Recording recording) {
        /* build delete dialog */
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.action_delete);
        builder.setMessage(context
                .getResources().getString(R.string.Areyousuretodelete)
                + "\n\n" + recording.getName());
        builder.setNegativeButton(R.string.Cancel, new GridCancelListener(this));

        builder.setPositiveButton(R.string.ok, new GridDeleteConfirmListener(this, recording));

        builder.show();
    }
	
	@Override
    public int getCount()
	{
		// Counts the adapter's copy, so the superclass's list size has no effect on the grid.
		return items.size();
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
		GridRecordingViewHolder holder;
		
		// A recycled cell carries its holder in the tag, so inflation and view lookups happen once
		// per cell view.
		if (convertView == null)
	    {
		    convertView = inflater.inflate(R.layout.custom_grid_recording, null);
		    holder = new GridRecordingViewHolder();
		    holder.nameText = (TextView) convertView.findViewById(R.id.txtNameRecording);
		    holder.thumbnail = (ImageView) convertView.findViewById(R.id.imgRecord);
            holder.overflowButton = (ImageButton) convertView.findViewById(R.id.imgOverflow);

			convertView.setTag(holder);
		}
	    else
	    {
	        holder = (GridRecordingViewHolder) convertView.getTag();
	    }
		
		holder.nameText.setText(((Recording)items.get(position)).getName());

        // Picasso shows the placeholder while loading and the same drawable if loading fails. It
        // resizes the image to a square of the given dimension and center-crops it. The context
        // tag lets requests be grouped by context.
        Uri uri = Uri.fromFile(new File(((Recording) items.get(position)).getImagePath()));
        Picasso.with(context)
                .load(uri)
                .placeholder(R.drawable.intro_measure_dark2)
                .error(R.drawable.intro_measure_dark2)
                .resizeDimen(R.dimen.list_detail_image_size, R.dimen.list_detail_image_size).centerCrop()
                .tag(context)
                .into(holder.thumbnail);

        // The position rides on the button tag so GridOverflowClickListener knows which cell was
        // clicked; it is rewritten on every bind because cells are recycled.
        holder.overflowButton.setTag(position);
        holder.overflowButton.setOnClickListener(new GridOverflowClickListener(this));

		return convertView;
	}

    @Override
    public void remove(Object object) {
        // Routes any ArrayAdapter-style removal through removeRecording so both lists stay in
        // step; a non-Recording argument throws ClassCastException.
        removeRecording((Recording)object);
    }

}

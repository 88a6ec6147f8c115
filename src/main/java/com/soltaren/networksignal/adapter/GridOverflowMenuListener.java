/*
 * Acts on the entry picked from a grid cell's overflow menu, using the position captured when the
 * menu was opened. Rename and delete open the adapter's confirmation dialogs for the recording at
 * that position. About starts AboutRecordActivity for it, with a slide transition. The adapter's
 * items list is read at click time, so the position indexes whatever the list holds then.
 */
package com.soltaren.networksignal.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.soltaren.networksignal.AboutRecordActivity;
import com.soltaren.networksignal.R;
import com.soltaren.networksignal.data.Recording;

class GridOverflowMenuListener implements PopupMenu.OnMenuItemClickListener {
    final GridOverflowClickListener parent;
    final int position;

    GridOverflowMenuListener(GridOverflowClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    public boolean onMenuItemClick(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.action_rename:
                parent.adapter.showRenameDialog(((Recording) parent.adapter.items.get(position)), position);
                break;
            case R.id.action_delete:
                parent.adapter.showDeleteDialog((Recording) parent.adapter.items.get(position));
                break;
            case R.id.action_about:
                Intent intent = new Intent(parent.adapter.context, AboutRecordActivity.class);
                // The id is sent as a string extra, built by concatenating it onto an empty
                // string; btnOpen is always true from this menu.
                intent.putExtra("idRecord", "" + ((Recording) parent.adapter.items.get(position)).getId());
                intent.putExtra("btnOpen", true);
                parent.adapter.context.startActivity(intent);
                ((Activity) parent.adapter.context).overridePendingTransition(R.anim.slide_left_to_right, R.anim.slide_right_to_left);
                break;
            default:
                // Returning false reports the item as unhandled, so other menu handlers may still
                // process it.
                result = false;
                break;
        }
        return result;
    }
}

package com.soltaren.networksignal.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.soltaren.networksignal.AboutRecordActivity;
import com.soltaren.networksignal.R;
import com.soltaren.networksignal.data.Recording;

class ListOverflowMenuListener implements PopupMenu.OnMenuItemClickListener {
    final ListOverflowClickListener overflowListener;

    ListOverflowMenuListener(ListOverflowClickListener overflowListener) {
        this.overflowListener = overflowListener;
    }

    /**
     * Acts on the entry picked from a list row's overflow menu, using the position stored in the
     * overflow listener. Rename and delete open the adapter's dialogs for the recording at that
     * position in the shown, possibly filtered, items list. About starts AboutRecordActivity for
     * it with a slide transition. Unknown entries are reported as unhandled.
     */
    public boolean onMenuItemClick(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.action_rename:
                // Both the recording and its position are passed, because renameRecording later
                // indexes the shown list by position.
                overflowListener.adapter.showRenameDialog((Recording) overflowListener.adapter.items.get(overflowListener.position), overflowListener.position);
                break;
            case R.id.action_delete:
                // The position travels with the delete so the result message can read the name
                // from the shown list.
                overflowListener.adapter.showDeleteDialog((Recording) overflowListener.adapter.items.get(overflowListener.position), overflowListener.position);
                break;
            case R.id.action_about:
                Intent intent = new Intent(overflowListener.adapter.context, AboutRecordActivity.class);
                // The id is sent as a string extra; btnOpen is always true from this menu.
                intent.putExtra("idRecord", "" + ((Recording) overflowListener.adapter.items.get(overflowListener.position)).getId());
                intent.putExtra("btnOpen", true);
                overflowListener.adapter.context.startActivity(intent);
                ((Activity) overflowListener.adapter.context).overridePendingTransition(R.anim.slide_left_to_right, R.anim.slide_right_to_left);
                break;
            default:
                // Returning false lets other menu handlers process the item.
                result = false;
                break;
        }
        return result;
    }
}

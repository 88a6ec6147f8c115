/*
 * Opens the overflow popup menu for one grid cell. The clicked button carries its row position in
 * its tag, set in GridRecordingAdapter.getView. That position is fixed into a new
 * GridOverflowMenuListener, which acts on the chosen menu entry.
 */
package com.soltaren.networksignal.adapter;

import android.view.View;
import android.widget.PopupMenu;

import com.soltaren.networksignal.R;

class GridOverflowClickListener implements View.OnClickListener {
    final GridRecordingAdapter adapter;

    GridOverflowClickListener(GridRecordingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        final int position = ((int) v.getTag());
        PopupMenu popupMenu = new PopupMenu(adapter.context, v);
        popupMenu.setOnMenuItemClickListener(new GridOverflowMenuListener(this, position));
        popupMenu.inflate(R.menu.menu_record_overflow);
        popupMenu.show();
    }
}

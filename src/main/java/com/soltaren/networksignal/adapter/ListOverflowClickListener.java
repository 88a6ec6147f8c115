/*
 * Opens the overflow popup menu for one list row. The row position is taken from the button's tag
 * and kept in a field, where ListOverflowMenuListener reads it when an entry is picked. getView
 * creates a new instance for each row binding.
 */
package com.soltaren.networksignal.adapter;

import android.view.View;
import android.widget.PopupMenu;

import com.soltaren.networksignal.R;

class ListOverflowClickListener implements View.OnClickListener {
    final ListRecordingAdapter adapter;
    int position;

    ListOverflowClickListener(ListRecordingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        position = ((int) v.getTag());
        PopupMenu popupMenu = new PopupMenu(adapter.context, v);
        popupMenu.setOnMenuItemClickListener(new ListOverflowMenuListener(this));
        popupMenu.inflate(R.menu.menu_record_overflow);
        popupMenu.show();
    }
}

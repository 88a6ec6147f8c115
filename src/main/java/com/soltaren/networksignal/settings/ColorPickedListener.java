/*
 * Applies a color chosen in the picker to the legend row last clicked in the legends activity. It
 * recolors that row's text and line, updates the row's CellMarker, stores the color as a hex
 * string in the activity's color array and saves the whole array to the legends database. The row
 * is found through the activity's selectedPosition, which must be set before the picker opens.
 */
package com.soltaren.networksignal.settings;

import android.view.View;
import android.widget.TextView;

import com.soltaren.networksignal.R;
import com.soltaren.networksignal.adapter.CellMarker;
import com.soltaren.networksignal.colorpicker.ColorPickerDialog;
import com.soltaren.networksignal.colorpicker.ColorPickerListener;

class ColorPickedListener implements ColorPickerListener {
	final LegendItemClickListener itemClickListener;

	ColorPickedListener(LegendItemClickListener listener) {
		itemClickListener = listener;
	}

	/**
	 * Cancelling leaves the row, the legend and the stored colors unchanged.
	 */
	@Override
	public void onCancel(ColorPickerDialog dialog) {

	}

	/**
	 * getChildAt takes an index among the rows on screen, so the list position is shifted by the
	 * first visible one; with selectedPosition 7 and first visible position 5, the row is child 2.
	 */
	@Override
	public void onOk(ColorPickerDialog dialog, int color) {
		// get the view from listview
		View itemView = itemClickListener.activity.legendsList.getChildAt(itemClickListener.activity.selectedPosition - itemClickListener.activity.legendsList.getFirstVisiblePosition());
		
		View colorLine = itemView.findViewById(R.id.lineColor);
		
		TextView name = (TextView) itemView.findViewById(R.id.txtLegend);
		
		// change the color
		name.setTextColor(color);
		colorLine.setBackgroundColor(color);
		
		((CellMarker) itemClickListener.activity.legends.get(itemClickListener.activity.selectedPosition)).setColor(color);
		// HTML has this kind of color format
		String hexColor = String.format("#%06X", color);
		// store the new color in the legend colors array
		itemClickListener.activity.legendColors[itemClickListener.activity.selectedPosition] = hexColor;
		
		//save to database
		itemClickListener.activity.legendsDatabase.open();
		// The whole color array is written, not only the changed entry. The #%06X format gives at
		// least six uppercase hex digits, so an opaque red 0xFFFF0000 becomes #FFFF0000.
		itemClickListener.activity.legendsDatabase.setLegendColors(itemClickListener.activity.legendColors);
		itemClickListener.activity.legendsDatabase.close();

	}
}

package com.soltaren.networksignal.settings;

import android.view.View;
import android.widget.AdapterView;

import com.soltaren.networksignal.adapter.CellMarker;
import com.soltaren.networksignal.colorpicker.ColorPickerDialog;

/**
 * Opens a colour picker for the tapped legend row.
 */
class LegendItemClickListener implements AdapterView.OnItemClickListener{
	final SettingsLegendsActivity activity;
	
	LegendItemClickListener(SettingsLegendsActivity activity){this.activity = activity;}
	/**
	 * Open the color dialog 
	 */
	@Override
	public void onItemClick(AdapterView adapterView, View v, int position,
			long id) {
		CellMarker legend = (CellMarker) activity.legendsList.getItemAtPosition(position);

		// Keep track of the position so that the picked color is applied to that position
		activity.selectedPosition = position;

		
		ColorPickerDialog colorPicker = new ColorPickerDialog(activity, legend.getColor(), false, new ColorPickedListener(this));
		colorPicker.show();

	}
	
}

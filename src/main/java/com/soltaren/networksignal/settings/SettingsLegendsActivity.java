/*
 * Reads the stored legend colour strings once, wraps each in a white-backed CellMarker labelled
 * with its one-based position, and lists them. Taps on a row go to LegendItemClickListener, which
 * receives this activity.
 */
package com.soltaren.networksignal.settings;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.soltaren.networksignal.R;
import com.soltaren.networksignal.adapter.CellMarker;
import com.soltaren.networksignal.adapter.ConfigLegendAdapter;
import com.soltaren.networksignal.data.FrequencyDatabase;

import java.util.ArrayList;

/**
 * Lists the legend palette, one row per colour; a tapped row opens a colour picker
 * (LegendItemClickListener) and the picked colour is stored.
 */
public class SettingsLegendsActivity extends AppCompatActivity {

	ListView legendsList;
	ArrayList legends = new ArrayList();
	String[] legendColors;
	FrequencyDatabase legendsDatabase;
	/**
	 * The row whose colour is being picked.
	 */
	int selectedPosition;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings_legends);

		// The database is opened only for this one read and closed before the list is built, so no
		// connection is held while the screen is shown.
		legendsDatabase = new FrequencyDatabase(this);
		legendsDatabase.open();
		legendColors = legendsDatabase.getLegendColors();
		legendsDatabase.close();

		for (int i = 0; i < legendColors.length; i++) {
			CellMarker legend = new CellMarker();
			// Color.parseColor throws IllegalArgumentException on a stored string it cannot parse,
			// which would abort onCreate.
			legend.setColor(Color.parseColor(legendColors[i]));
			legend.setBackgroundColor(Color.WHITE);
			legend.setLabel(getString(R.string.legend_colour, i + 1));
			legends.add(legend);
		}

		legendsList = (ListView) findViewById(R.id.listLegends);
		legendsList.setAdapter(new ConfigLegendAdapter(this, legends));
		legendsList.setOnItemClickListener(new LegendItemClickListener(this));
	}
}

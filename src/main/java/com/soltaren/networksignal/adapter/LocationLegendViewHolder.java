/*
 * Caches the text and color strip views of one location legend row.
 */
package com.soltaren.networksignal.adapter;

import android.view.View;
import android.widget.TextView;

class LocationLegendViewHolder
{
	TextView  nameText;
	View      colorView;
}

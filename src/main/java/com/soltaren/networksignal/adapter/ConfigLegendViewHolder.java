/*
 * Caches the label and color strip views of one configuration legend row.
 */
package com.soltaren.networksignal.adapter;

import android.view.View;
import android.widget.TextView;

class ConfigLegendViewHolder
{
    TextView  legendText;
	View      lineColorView;
}

/*
 * Feeds a list view with one legend row per element of the given list. Each row shows the marker's
 * label in the marker's color, next to a strip filled with that same color, on the marker's own
 * background color. The row's two child views are found once when the row is inflated. They are
 * then cached in a ConfigLegendViewHolder stored in the row's tag, so a recycled row skips the
 * lookups.
 */
package com.soltaren.networksignal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltaren.networksignal.R;

import java.util.ArrayList;

/**
 * Adapter for the configuration legend list; items are read as CellMarker, so any other element
 * type fails with a ClassCastException in getView.
 */
public class ConfigLegendAdapter extends BaseAdapter{
    
	private Context context;
	private LayoutInflater inflater;
	private ArrayList items;
	
	/**
	 * Keeps the caller's list object itself, so the caller's later edits show once the list view
	 * is told the data changed.
	 */
	public ConfigLegendAdapter(Context context, ArrayList items)
	{
		this.items     = items;
		this.inflater  = LayoutInflater.from(context);
		this.context   = context;
	}
	
	@Override
    public int getCount()
	{
		return items.size();
	}
	
	@Override
    public Object getItem(int position)
	{
		return items.get(position);
	}
	@Override
    public long getItemId(int position)
	{
		// The row position doubles as its id, so ids follow list order rather than identity.
		return position;
	}
	@Override
    public View getView(int position, View convertView, ViewGroup parent)
	{
		ConfigLegendViewHolder holder;

	    // A recycled row already holds its holder in the tag, so only a fresh row pays for
	    // inflation and view lookups.
	    if (convertView == null)
	    {
		    convertView = inflater.inflate(R.layout.custom_config_legend, null);
		    holder      = new ConfigLegendViewHolder();
		    holder.legendText     = (TextView) convertView.findViewById(R.id.txtLegend);
		    holder.lineColorView = convertView.findViewById(R.id.lineColor);

		    convertView.setTag(holder);
	    }
	    else
	    {
	        holder = (ConfigLegendViewHolder) convertView.getTag();
	    } 

        // The same color goes to both the label text and the strip, so the two always match.
        holder.legendText.setText(((CellMarker) items.get(position)).getLabel());
        holder.legendText.setTextColor(((CellMarker) items.get(position)).getColor());
        holder.lineColorView.setBackgroundColor(((CellMarker) items.get(position)).getColor());
        convertView.setBackgroundColor(((CellMarker) items.get(position)).getBackgroundColor());

		return convertView;
	}

}

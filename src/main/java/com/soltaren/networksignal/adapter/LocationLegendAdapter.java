/*
 * Feeds a list view with one location legend row per element of the given list. Each row shows the
 * marker's toString text in the marker's color, beside a strip of the same color, on the marker's
 * background color. Child views are looked up once per inflated row and cached in a
 * LocationLegendViewHolder kept in the row's tag.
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
 * Adapter for the location legend; items must be CellMarker.
 */
public class LocationLegendAdapter extends BaseAdapter{
    
	private Context context;
	private LayoutInflater inflater;
	private ArrayList items;
	
	public LocationLegendAdapter(Context context, ArrayList items)
	{
		// Stores the caller's list object itself, so the caller's later changes appear once the
		// view is told the data changed.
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
		// The position serves as the id, so ids shift when the list order changes.
		return position;
	}
	@Override
    public View getView(int position, View convertView, ViewGroup parent)
	{
		LocationLegendViewHolder holder;

	    // Only a fresh row is inflated and searched; a recycled row reuses the holder from its
	    // tag.
	    if (convertView == null)
	    {
		    convertView = inflater.inflate(R.layout.custom_legend_location, null);
		    holder      = new LocationLegendViewHolder();
		    holder.nameText     = (TextView) convertView.findViewById(R.id.txtLegend);
		    holder.colorView = convertView.findViewById(R.id.lineColor);

		    convertView.setTag(holder);
	    }
	    else
	    {
	        holder = (LocationLegendViewHolder) convertView.getTag();
	    } 

        // The label comes from toString, not a label getter, so the marker's string form decides
        // the text.
        holder.nameText.setText(((CellMarker) items.get(position)).toString());
        holder.nameText.setTextColor(((CellMarker) items.get(position)).getColor());
        holder.colorView.setBackgroundColor(((CellMarker) items.get(position)).getColor());
        convertView.setBackgroundColor(((CellMarker) items.get(position)).getBackgroundColor());

		return convertView;
	}

}

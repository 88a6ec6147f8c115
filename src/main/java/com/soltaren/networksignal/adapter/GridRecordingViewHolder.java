/*
 * Caches the name label, thumbnail and overflow button of one grid cell.
 */
package com.soltaren.networksignal.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

class GridRecordingViewHolder
{
	TextView  nameText;
	ImageView thumbnail;
    ImageButton overflowButton;
}

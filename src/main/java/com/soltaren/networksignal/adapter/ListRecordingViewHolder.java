package com.soltaren.networksignal.adapter;

import android.widget.ImageButton;
import android.widget.TextView;

/**
 * The views of one row of the recordings list.
 */
class ListRecordingViewHolder {
	/**
	 * Plain fields with no logic; whoever builds a row assigns them.
	 */
	TextView nameText;
	TextView operatorDateText;
	ImageButton overflowButton;
}

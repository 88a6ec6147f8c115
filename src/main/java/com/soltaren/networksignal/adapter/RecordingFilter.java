package com.soltaren.networksignal.adapter;

import android.widget.Filter;

import com.soltaren.networksignal.data.Recording;

import java.util.ArrayList;

/**
 * Keeps the recordings of the adapter's allItems whose name contains the typed text, ignoring
 * case; an empty text keeps all.
 */
class RecordingFilter extends Filter {

	private final ListRecordingAdapter adapter;

	RecordingFilter(ListRecordingAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	protected FilterResults performFiltering(CharSequence constraint) {
		// A null constraint counts as empty, and every name contains "", so all recordings are
		// kept.
		String text = constraint == null ? "" : constraint.toString().toLowerCase();
		ArrayList<Object> kept = new ArrayList<Object>();
		for (Object item : adapter.allItems) {
			// A recording with a null name throws here.
			if (((Recording) item).getName().toLowerCase().contains(text)) {
				kept.add(item);
			}
		}
		FilterResults results = new FilterResults();
		results.values = kept;
		results.count = kept.size();
		return results;
	}

	@Override
	protected void publishResults(CharSequence constraint, FilterResults results) {
		// Runs on the UI thread, after which the adapter shows the filtered list.
		adapter.items = (ArrayList) results.values;
		adapter.notifyDataSetChanged();
	}
}

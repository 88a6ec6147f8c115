// Stand-in for Google Maps' SupportMapFragment: a support Fragment whose map is drawn as text (see GoogleMap).
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SupportMapFragment extends Fragment {
	final GoogleMap map = new GoogleMap();

	/**
	 * Never null here; Google Maps may return null.
	 */
	public GoogleMap getMap() {
		return map;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		map.view = new TextView(inflater.getContext());
		map.view.setBackgroundColor(Color.WHITE);
		map.view.setTextColor(Color.BLACK);
		map.show();
		return map.view;
	}
}

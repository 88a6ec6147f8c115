// Stand-in for Google Maps' GoogleMap: keeps the markers and the camera and shows them as text in the
// fragment's view (each marker's title, snippet and position, then the camera's centre and zoom).
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
	/** The app passes none; the text map moves at once. */
	public interface CancelableCallback {
	}

	final List<MarkerOptions> markers = new ArrayList<>();
	final UiSettings uiSettings = new UiSettings();
	LatLng target;
	float zoom;
	TextView view;

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	/** Map layer switches the app turns on; the text map has no layers. */
	public void a(boolean enabled) {}
	public void b(boolean enabled) {}

	public void clear() {
		markers.clear();
		show();
	}

	public void addMarker(MarkerOptions marker) {
		markers.add(marker);
		show();
	}

	public void moveCamera(CameraUpdate update) {
		if (update.target != null)
			target = update.target;
		zoom = update.target != null ? update.zoom : zoom + update.zoom;
		show();
	}

	/**
	 * Ignores duration and callback; Google Maps animates over durationMs, then notifies the
	 * callback.
	 */
	public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
		moveCamera(update);
	}

	void show() {
		if (view == null)
			return;
		StringBuilder text = new StringBuilder();
		for (MarkerOptions marker : markers)
			text.append(marker.getTitle()).append('\n').append(marker.getSnippet()).append('\n').append(marker.getPosition()).append("\n\n");
		if (target != null)
			text.append("Centre ").append(target).append(", zoom ").append(zoom);
		view.setText(text);
	}
}

// Stand-in for Google Maps' MarkerOptions: a marker's position, title and snippet.
package com.google.android.gms.maps.model;

/**
 * Holds only position, title and snippet, unlike Google Maps' MarkerOptions, which also sets
 * icons.
 */
public class MarkerOptions {
	LatLng position;
	String title;
	String snippet;

	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	public MarkerOptions title(String title) {
		this.title = title;
		return this;
	}

	public MarkerOptions snippet(String snippet) {
		this.snippet = snippet;
		return this;
	}

	public LatLng getPosition() {
		return position;
	}

	public String getTitle() {
		return title;
	}

	public String getSnippet() {
		return snippet;
	}
}

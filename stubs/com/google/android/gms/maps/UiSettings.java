// Stand-in for Google Maps' UiSettings: the map's control toggles, which the text map has none of.
package com.google.android.gms.maps;

public class UiSettings {
	public void a(boolean enabled) {}
	public void b(boolean enabled) {}
	public void c(boolean enabled) {}
	public void d(boolean enabled) {}
}

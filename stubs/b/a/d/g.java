// Stand-in for the chart library's zoom listener.
package b.a.d;

public interface g {
	/** Called on each zoom. */
	void a(f event);

	/** Called when the zoom is reset. */
	void a();
}

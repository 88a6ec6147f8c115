// Stand-in for the chart library's zoom event.
package b.a.d;

public class f {
	public final boolean zoomIn;
	public final double rate;

	public f(boolean zoomIn, double rate) {
		this.zoomIn = zoomIn;
		this.rate = rate;
	}
}

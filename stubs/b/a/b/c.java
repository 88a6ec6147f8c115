// Stand-in for the chart library's XY series: a title and its points.
package b.a.b;

import java.util.ArrayList;
import java.util.List;

public class c {
	public final String title;
	public final List<Double> x = new ArrayList<>(), y = new ArrayList<>();

	public c(String title) {
		this.title = title;
	}

	/** Adds the point (x, y). */
	public void a(double x, double y) {
		this.x.add(x);
		this.y.add(y);
	}
}

// Stand-in for the chart library's multiple-series dataset.
package b.a.b;

import java.util.ArrayList;
import java.util.List;

public class d {
	public final List<c> series = new ArrayList<>();

	public void a(c series) {
		this.series.add(series);
	}

	/** Removes every series. */
	public void a() {
		series.clear();
	}
}

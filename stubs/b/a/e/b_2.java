// Stand-in for the chart library's math helper: label values for an axis.
package b.a.e;

import java.util.ArrayList;
import java.util.List;

public class b_2 {

	/**
	 * About count label values from start to end, spaced by a round step (1, 2 or 5 times a power of ten),
	 * each a multiple of that step: 0.5 to 99 in 5 gives 20, 40, 60, 80. An empty or unbounded range gives none.
	 */
	public static List<Double> a(double start, double end, int count) {
		List<Double> labels = new ArrayList<>();
		if (!(end > start) || Double.isInfinite(end - start) || count < 1)
			return labels;
		double raw = (end - start) / count, power = Math.pow(10, Math.floor(Math.log10(raw))), ratio = raw / power;
		double step = (ratio < 1.5 ? 1 : ratio < 3 ? 2 : ratio < 7 ? 5 : 10) * power;
		for (long i = (long) Math.ceil(start / step); i * step <= end; i++)
			labels.add(i * step);
		return labels;
	}
}

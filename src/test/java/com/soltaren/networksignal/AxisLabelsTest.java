/*
 * Checks MainActivity's x axis labels. After setupChart, the test passes two values to the plot
 * through a and b, calls addAxisLabels and compares the plot's whole label map.
 */
package com.soltaren.networksignal;

import static org.junit.Assert.assertEquals;

import com.soltaren.networksignal.util.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class AxisLabelsTest {

	/** The chart's x labels: round steps across the visible range, as durations; old labels go, an empty range gives none. */
	@Test
	public void labelValuesFollowVisibleRange() {
		AppPrefs.setTosAccepted(RuntimeEnvironment.getApplication());
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.setupChart();
		b.a.c.d plot = activity.plotView;
		plot.a(0.5);
		plot.b(99.0);
		activity.addAxisLabels();
		// With 0.5 and 99, the labels fall on multiples of 20 shown as hours:minutes:seconds, so
		// 80 becomes 00:01:20 and 0 does not appear.
		assertEquals(labels(20, "00:00:20", 40, "00:00:40", 60, "00:01:00", 80, "00:01:20"), plot.xLabels);
		plot.a(0.0);
		plot.b(36000.0);
		activity.addAxisLabels();
		// 10000 seconds is 2 h 46 min 40 s, hence 02:46:40. The map holding only these four keys
		// shows that the earlier labels were dropped.
		assertEquals(labels(0, "00:00:00", 10000, "02:46:40", 20000, "05:33:20", 30000, "08:20:00"), plot.xLabels);
		plot.a(42.0);
		plot.b(42.0);
		activity.addAxisLabels();
		assertEquals(labels(), plot.xLabels);
	}

	/**
	 * Builds the expected map from alternating Integer seconds and label strings. Map.equals
	 * compares entries only, so this TreeMap matches any map type the plot keeps.
	 */
	static Map<Double, String> labels(Object... pairs) {
		Map<Double, String> map = new TreeMap<>();
		for (int i = 0; i < pairs.length; i += 2)
			map.put(((Integer) pairs[i]).doubleValue(), (String) pairs[i + 1]);
		return map;
	}
}

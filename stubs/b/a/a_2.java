// Stand-in for the chart library's chart factory: gives the plain chart view b.a.b_2.
package b.a;

import android.content.Context;

public class a_2 {

	/** A time chart over the dataset and renderer; the stand-in draws no axes, so the format is not used. */
	public static b_2 a(Context context, b.a.b.d dataset, b.a.c.d renderer, String format) {
		return new b_2(context, dataset, renderer);
	}
}

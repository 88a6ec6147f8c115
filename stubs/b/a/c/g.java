// Stand-in for the chart library's fill-outside-line setting: a fill type with a colour.
package b.a.c;

public class g {
	public final h type;
	public int color;

	public g(h type) {
		this.type = type;
	}

	public void a(int color) {
		this.color = color;
	}
}

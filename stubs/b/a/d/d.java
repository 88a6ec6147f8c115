// Stand-in for the chart library's pan listener.
package b.a.d;

public interface d {
	void a();
}

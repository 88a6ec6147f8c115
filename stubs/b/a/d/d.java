// Stand-in for the chart library's pan listener (obfuscated b.a.d.d).
package b.a.d;

public interface d {
	void a();
}

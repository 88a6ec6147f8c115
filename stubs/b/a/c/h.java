// Stand-in for the chart library's fill-outside-line type enum (obfuscated b.a.c.h).
package b.a.c;

public enum h {
	BOUNDS_ALL
}

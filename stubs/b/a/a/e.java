// Stand-in for the chart library's point style enum (obfuscated b.a.a.e).
package b.a.a;

public enum e {
	SQUARE
}

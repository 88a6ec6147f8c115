// Stand-in for the chart library's orientation enum (obfuscated b.a.c.e).
package b.a.c;

public enum e {
	HORIZONTAL
}

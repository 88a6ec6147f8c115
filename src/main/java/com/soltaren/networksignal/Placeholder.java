/*
 * Declares a public final class with no members of its own.
 */
package com.soltaren.networksignal;

public final class Placeholder {
}

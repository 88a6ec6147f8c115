/*
 * Static helpers that turn a width and height, given directly or read from an Extent, into text
 * through SizeFormatter.
 */
package app.render;

import app.render.core.SizeFormatter;

public final class ExtentFormat {
    public static String formatPair(int width, int height) {
        return SizeFormatter.format(width, height);
    }
    
    public static String formatExtent(Extent extent) {
        return formatPair(extent.getWidth(), extent.getHeight());
    }
    
    /**
     * Appends into the caller's buffer instead of building a new string.
     */
    public static void appendTo(int width, int height, StringBuffer buffer) {
        SizeFormatter.appendTo(width, height, buffer);
    }
}

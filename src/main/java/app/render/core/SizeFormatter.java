package app.render.core;

import jxl.CellReferenceHelper;

/**
 * A cell reference such as "C5" for a column and row.
 */
public final class SizeFormatter {
    /**
     * Zero-based indexes: column 2, row 4 gives "C5".
     */
    public static String format(int column, int row) {
        return CellReferenceHelper.getCellReference(column, row);
    }

    /**
     * Appends to the caller's buffer instead of returning a new string.
     */
    public static void appendTo(int column, int row, StringBuffer buffer) {
        CellReferenceHelper.getCellReference(column, row, buffer);
    }
}

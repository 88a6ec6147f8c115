package app.render.input.impl;

/**
 * A file that is not a readable workbook.
 */
public class FormatException extends Exception {
    public FormatException(Exception cause) {
        // Reuses the cause's message, so getMessage reads the same as the jxl error.
        super(cause.getMessage(), cause);
    }
}

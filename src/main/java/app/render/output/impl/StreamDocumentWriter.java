package app.render.output.impl;

import app.render.DocumentSettings;
import app.render.output.DocumentWriter;

import java.io.IOException;
import java.io.OutputStream;

import jxl.write.biff.WritableWorkbookImpl;

/**
 * Writes the workbook to the stream, closing the stream on close when closeStream is set.
 */
public class StreamDocumentWriter extends DocumentWriter {
    public StreamDocumentWriter(OutputStream stream, boolean closeStream, DocumentSettings settings) throws IOException {
        // With closeStream false, the caller still owns the stream and has to close it after
        // close().
        super(new WritableWorkbookImpl(stream, closeStream, settings.workbookSettings));
    }
}

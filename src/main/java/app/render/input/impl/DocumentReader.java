/*
 * Reads a whole jxl workbook from the stream with the given settings before the constructor
 * returns. jxl's BiffException becomes FormatException, so callers never have to handle the jxl
 * type.
 */
package app.render.input.impl;

import app.render.DocumentSettings;

import java.io.IOException;
import java.io.InputStream;

import jxl.Workbook;
import jxl.read.biff.BiffException;

/**
 * Reads the whole workbook from the stream while it is constructed.
 */
public class DocumentReader {
    final Workbook workbook;

    public DocumentReader(InputStream stream, DocumentSettings settings) throws IOException, FormatException {
        try {
            workbook = Workbook.getWorkbook(stream, settings.workbookSettings);
        } catch (BiffException e) {
            throw new FormatException(e);
        }
    }
}

package app.render.output;

import java.io.IOException;

import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

/**
 * A workbook being written: pages are added, then it is written and closed.
 */
public class DocumentWriter {
    private final WritableWorkbook workbook;

    /**
     * Protected so that subclasses supply the jxl workbook and decide where it is written.
     */
    protected DocumentWriter(WritableWorkbook workbook) {
        this.workbook = workbook;
    }

    /**
     * The index is the sheet position; jxl inserts the sheet there and shifts later sheets.
     */
    public WritableSheet createPage(String name, int index) {
        return workbook.createSheet(name, index);
    }

    public void write() throws IOException {
        workbook.write();
    }

    public void close() throws IOException, WriteException {
        workbook.close();
    }
}

package app.render;

import jxl.WorkbookSettings;

/**
 * The settings a Document is read and written with: jxl's workbook settings.
 */
public class DocumentSettings {
    /**
     * Handed to jxl when a reader or writer is built, so configure it first.
     */
    public final WorkbookSettings workbookSettings = new WorkbookSettings();
}

/*
 * Presents a workbook read by a DocumentReader as a Document. load() takes the sheet array from
 * the reader's workbook, and getPage wraps one sheet as a Page whose extents each wrap a single
 * cell. The wrappers hold only the jxl objects, so every call builds a new wrapper over the same
 * sheet or cell.
 */
package app.render.input.impl;

import app.render.Document;
import app.render.DocumentSettings;
import app.render.Extent;
import app.render.Page;
import app.render.RenderOptions;
import app.render.Style;
import app.render.TextLabel;
import app.render.model.Frame;

import jxl.Cell;
import jxl.Sheet;

/**
 * The Document a DocumentReader has read; its pages are the workbook's sheets, their extents the cells.
 */
public class ParsedDocument extends Document {
    private final DocumentReader reader;
    private Sheet[] sheets;

    public ParsedDocument(DocumentReader reader, DocumentSettings settings) {
        this.reader = reader;
    }

    @Override
    protected void load() {
        // This must run before getPage, because until then sheets is null and getPage throws
        // NullPointerException.
        sheets = reader.workbook.getSheets();
    }

    @Override
    public Page getPage(int index) {
        // An index outside 0 to sheets.length - 1 throws ArrayIndexOutOfBoundsException, and each
        // call returns a new SheetPage.
        return new SheetPage(sheets[index]);
    }

    private static final class SheetPage implements Page {
        private final Sheet sheet;
        private final RenderOptions options = new RenderOptions(this);

        SheetPage(Sheet sheet) {
            this.sheet = sheet;
        }

        public RenderOptions getOptions() {
            return options;
        }

        public String getName() {
            return sheet.getName();
        }

        public int getRowCount() {
            return sheet.getRows();
        }

        public int getColumnCount() {
            return sheet.getColumns();
        }

        public Extent getExtentAt(int row, int column) {
            // jxl's getCell takes the column first, so the arguments are swapped relative to this
            // method's row-then-column order.
            return new CellExtent(sheet.getCell(column, row));
        }
    }

    private static final class CellExtent implements Extent {
        private final Cell cell;

        CellExtent(Cell cell) {
            this.cell = cell;
        }

        public String getName() {
            // The cell's contents, as text, serve as the extent's name.
            return cell.getContents();
        }

        public Frame getFrame() {
            return null;
        }

        public Style getStyle() {
            return null;
        }

        public int getWidth() {
            return cell.getColumn();
        }

        public int getHeight() {
            return cell.getRow();
        }

        public TextLabel getCaption() {
            return null;
        }
    }
}

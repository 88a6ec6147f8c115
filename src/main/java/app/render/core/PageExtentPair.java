/*
 * Pairs the extents found at two corners of a range on one page. The five values are kept, and
 * each getFirst or getSecond call looks its extent up from the page again.
 */
package app.render.core;

import app.render.Extent;
import app.render.ExtentPair;
import app.render.Page;

/**
 * The page's extents at the two corners of a range.
 */
public class PageExtentPair implements ExtentPair {
    private final Page page;
    private final int firstColumn, firstRow, lastColumn, lastRow;

    public PageExtentPair(Page page, int firstColumn, int firstRow, int lastColumn, int lastRow) {
        this.page = page;
        this.firstColumn = firstColumn;
        this.firstRow = firstRow;
        this.lastColumn = lastColumn;
        this.lastRow = lastRow;
    }

    @Override
    public Extent getFirst() {
        // Page.getExtentAt takes the row first, which reverses the constructor's column-then-row
        // order.
        return page.getExtentAt(firstRow, firstColumn);
    }

    @Override
    public Extent getSecond() {
        return page.getExtentAt(lastRow, lastColumn);
    }
}

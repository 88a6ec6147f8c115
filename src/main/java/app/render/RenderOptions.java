/*
 * Holds mutable display settings for one Page: fonts, scales, margins, insets, tile and cell
 * sizes, axis and label options, and three border pairs. The constructor fills most fields with
 * fixed defaults, and the rest keep Java defaults (zero, false or null) until a setter runs. Most
 * setters store their argument as given. The offset setters clamp at zero, the border setters
 * build PageExtentPair objects tied to the page, and the mode and two of the margin setters change
 * the dirty flag as a side effect.
 */
package app.render;

import app.render.core.PageExtentPair;
import app.render.model.FontFamily;
import app.render.model.FontStyle;
import app.render.model.FontWeight;

// The display of items
public final class RenderOptions {
    /**
     * Starting font values copied into the instance fields by the constructor; the setters replace
     * only the instance fields, never these constants.
     */
    private static final FontFamily DEFAULT_MODE = FontFamily.DEFAULT;
    private static final FontStyle DEFAULT_STYLE = FontStyle.DEFAULT;
    private static final FontWeight DEFAULT_WEIGHT = FontWeight.DEFAULT;
    
    private String title;
    private int lineWidth;
    private boolean autoSize;
    
    /**
     * All three pairs stay null until their setter runs, and each setter call replaces the pair
     * with a new PageExtentPair.
     */
    private ExtentPair outerBorder;
    private ExtentPair innerBorder;
    private ExtentPair footerBorder;
    
    /**
     * Starts at 0 and is changed only by setMode, which also clears dirty.
     */
    private int mode;
    
    /**
     * Margins start at 0; setTopMargin and setRightMargin also raise dirty, while setLeftMargin
     * does not.
     */
    private int leftMargin;    
    private int topMargin;    
    private int rightMargin;                
    
    /**
     * Passed to every PageExtentPair that the border setters create.
     */
    private Page page;
    private FontFamily fontFamily;
    private FontStyle fontStyle;
    private FontWeight fontWeight;
    
    private boolean drawGrid;
    private boolean drawLabels;
    
    private boolean showTitle;
    
    /**
     * Both start at 0.5, independent of getDefaultScale, which returns 1.0.
     */
    private double xScale;   
    private double yScale;    
    
    private int tileWidth;
    private int tileHeight;
    private double marginX;
    private double marginY;
    private double insetX;
    private double insetY;
    /**
     * Starts false; it is raised by setTopMargin and setRightMargin, cleared by setMode, and
     * otherwise changed only through setDirty.
     */
    private boolean dirty;
    private boolean autoFit;
    private boolean flipX;
    private boolean flipY;
    private boolean clipContent;
    private boolean smooth;
    private int cellSize;
    private int alpha;
    private int zoom;
    
    /**
     * Neither has a setter, so they keep 60 and 100 for the life of the object.
     */
    private int labelSize;
    private int maxLabelWidth;
    
    /**
     * Never negative, because both start at 0 and their setters clamp with Math.max.
     */
    private int offsetX;
    private int offsetY;
    
    private int spacing;

    /**
     * Each instance creates its own empty lists, so two RenderOptions share label lists only if a
     * setter hands them the same one.
     */
    private StringList xLabels;
    private StringList yLabels;

    private boolean fitWidth;
    
    private boolean showXAxis;
    private boolean showYAxis;
    
    /**
     * The page is stored as given, without a check; title, lineWidth, autoSize, the borders, mode,
     * the margins and fitWidth are not assigned here and keep Java defaults.
     */
    public RenderOptions(Page page) {
        this.page = page;
        
        fontFamily = DEFAULT_MODE;
        fontStyle = DEFAULT_STYLE;
        fontWeight = DEFAULT_WEIGHT;
        
        drawGrid = false;
        drawLabels = false;
        
        showTitle = false;
        
        xScale = 0.5;
        yScale = 0.5;
        
        tileWidth = 300;
        tileHeight = 300;

        marginX = 0.75;
        marginY = 0.75;
        insetX = 1.0;
        insetY = 1.0;
        
        dirty = false;
        autoFit = true;
        flipX = false;
        flipY = false;
        clipContent = false;
        smooth = true;
        cellSize = 8;
        alpha = 255;
        zoom = 100;
        
        labelSize = 60;
        maxLabelWidth = 100;
        
        offsetX = 0;
        offsetY = 0;
        
        spacing = 1;
        
        xLabels = new StringList();
        yLabels = new StringList();

        showXAxis = true;
        showYAxis = true;        
    }
    
    public int getLabelSize() {
        return labelSize;
    }
    
    public int getMaxLabelWidth() {
        return maxLabelWidth;
    }

    public boolean isSmooth() {
        return smooth;
    }
    
    public boolean isAutoFit() {
        return autoFit;
    }

    public boolean isClipContent() {
        return clipContent;
    }

    public boolean isFlipX() {
        return flipX;
    }

    public boolean isFlipY() {
        return flipY;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public int getSpacing() {
        return spacing;
    }
    
    /**
     * Returns the stored list itself, not a copy, so items added through it change these options
     * directly.
     */
    public StringList getXLabels() {
        return xLabels;
    }

    public StringList getYLabels() {
        return yLabels;
    }
    
    public boolean isFitWidth() {
        return fitWidth;
    }
    
    public boolean isAutoSize() {
        return autoSize;
    }
    
    public boolean isShowXAxis() {
        return showXAxis;
    }

    public boolean isShowYAxis() {
        return showYAxis;
    }
    
    public ExtentPair getOuterBorder() {
        return outerBorder;
    }
    
    public ExtentPair getInnerBorder() {
        return innerBorder;
    }
    
    public ExtentPair getFooterBorder() {
        return footerBorder;
    }
    
    public FontFamily getFontFamily() {
        return fontFamily;
    }

    /**
     * Clears dirty even when the mode does not change, so setMode(getMode()) still resets the
     * flag.
     */
    public void setMode(int mode) {
        this.mode = mode;
        dirty = false;
    }

    /**
     * Underline is fixed at 0 and height at 255 in PageExtentPair's argument order; width and
     * color pass through.
     */
    public void setInnerBorder(int width, int color) {
        innerBorder =
            new PageExtentPair(page, 0, width, 255, color);
    }

    /**
     * Passes the arguments to PageExtentPair after the page, in the order they arrive, without
     * range checks.
     */
    public void setOuterBorder(int underline, int width, int height, int color) {
        outerBorder =
            new PageExtentPair(page, underline, width, height, color);
    }
    
    public void setFontStyle(FontStyle style) {
        fontStyle = style;
    }    
    
    public void setFontFamily(FontFamily mode) {
        fontFamily = mode;
    }
    
    public void setFontWeight(FontWeight weight) {
        fontWeight = weight;
    }
    
    /**
     * Replaces the list reference instead of copying items, so later edits to the caller's list
     * show up here.
     */
    public void setXLabels(StringList xLabels) {
        this. xLabels = xLabels;
    }

    public void setXScale(double scale) {
        this.xScale = scale;
    }
    
    public void setDrawGrid(boolean value) {
        this.drawGrid = value;
    }
    
    public FontStyle getFontStyle() {
        return fontStyle;
    }
    
    public void setDrawLabels(boolean value) {
        this.drawLabels = value;
    }

    public void setYScale(double scale) {
        this.yScale = scale;
    }
    
    public void setLeftMargin(int value) {
        this.leftMargin = value;
    }
    
    /**
     * Same order as setOuterBorder: 0 for the underline, then width, 65535 for the height, then
     * color.
     */
    public void setFooterBorder(int width, int color) {
        footerBorder =
            new PageExtentPair(page, 0, width, 65535, color);
    }
    
    public void setYLabels(StringList yLabels) {
        this.yLabels = yLabels;
    }
    
    public FontWeight getFontWeight() {
        return fontWeight;
    }
    
    public void setShowTitle(boolean value) {
        this.showTitle = value;
    }
    
    public void setMarginY(double marginY) {
        this.marginY = marginY;
    }

    /**
     * Raises dirty even when the value equals the current top margin.
     */
    public void setTopMargin(int value) {
        this.topMargin = value;
        dirty = true;
    }
    
    public boolean isDrawGrid() {
        return drawGrid;
    }

    public void setDirty(boolean value) {
        this.dirty = value;
    }
    
    public void setMarginX(double marginX) {
        this.marginX = marginX;
    }
    
    /**
     * Raises dirty on every call, like setTopMargin.
     */
    public void setRightMargin(int value) {
        this.rightMargin = value;
        dirty = true;
    }
    
    public double getXScale() {
        return xScale;
    }

    public void setSmooth(boolean smooth) {
        this.smooth = smooth;
    }

    public void setInsetX(double value) {
        this.insetX = value;
    }
    
    public void setTileWidth(int value) {
        this.tileWidth = value;
    }
    
    public double getYScale() {
        return yScale;
    }

    public void setAutoFit(boolean autoFit) {
        this.autoFit = autoFit;
    }
    
    public void setInsetY(double value) {
        this.insetY = value;
    }

    public void setTileHeight(int value) {
        this.tileHeight = value;
    }
    
    public boolean isDrawLabels() {
        return drawLabels;
    }
    
    public void setClipContent(boolean clipContent) {
        this.clipContent = clipContent;
    }

    public void setLineWidth(int width) {
        this.lineWidth = width;
    }
    
    public boolean isShowTitle() {
        return showTitle;
    }
    
    public void setFlipX(boolean flipX) {
        this.flipX = flipX;
    }

    public void setCellSize(int cellSize) {
        this.cellSize = cellSize;
    }

    public int getMode() {
        return mode;
    }
    
    public void setFlipY(boolean flipY) {
        this.flipY = flipY;
    }
    
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public int getLeftMargin() {
        return leftMargin;
    }

    public void setFitWidth(boolean fitWidth) {
        this.fitWidth = fitWidth;
    }
    
    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    public int getTopMargin() {
        return topMargin;
    }
    
    public void setAutoSize(boolean autoSize) {
        this.autoSize = autoSize;
    }
    
    /**
     * Negative values become 0: setOffsetX(-5) stores 0, and setOffsetX(12) stores 12.
     */
    public void setOffsetX(int value) {
        offsetX = Math.max(value, 0);
    }

    public int getRightMargin() {
        return rightMargin;
    }
    
    public void setShowXAxis(boolean showX) {
        this.showXAxis = showX;
    }

    /**
     * Uses the same clamping at zero as setOffsetX.
     */
    public void setOffsetY(int value) {
        offsetY = Math.max(value, 0);
    }
    
    public int getTileWidth() {
        return tileWidth;
    }
    
    public void setShowYAxis(boolean showY) {
        this.showYAxis = showY;
    }   
    
    public void setSpacing(int value) {
        this.spacing = value;
    }

    public int getTileHeight() {
        return tileHeight;
    }
    
    public double getMarginY() {
        return marginY;
    }

    public double getMarginX() {
        return marginX;
    }

    public double getInsetX() {
        return insetX;
    }

    public double getInsetY() {
        return insetY;
    }

    /**
     * A fixed constant that setInsetX, setInsetY, setMarginX and setMarginY do not affect; the
     * insets themselves start at 1.0.
     */
    public double getDefaultInset() {
        return 0.75;
    }

    /**
     * A fixed 1.0, unrelated to the stored xScale and yScale.
     */
    public double getDefaultScale() {
        return 1.0;
    }

    /**
     * Changed only by the top and right margin setters, setMode and setDirty; every other setter
     * leaves it as it is.
     */
    public boolean isDirty() {
        return dirty;
    }

    public String getTitle() {
        return title;
    }
    
    public int getLineWidth() {
        return lineWidth;
    }

    public int getCellSize() {
        return cellSize;
    }

    public int getAlpha() {
        return alpha;
    }

    public int getZoom() {
        return zoom;
    }
}

/*
 * A grid of Extent cells addressed by row and column.
 */
package app.render;

public interface Page {
    RenderOptions getOptions();
    
    String getName();
    
    int getRowCount();

    int getColumnCount();

    Extent getExtentAt(int row, int column);
}

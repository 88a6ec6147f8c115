/*
 * A named, sized item with its frame, style and caption.
 */
package app.render;

import app.render.model.Frame;

public interface Extent {
    String getName();

    Frame getFrame();

    Style getStyle();

    int getWidth();

    int getHeight();

    TextLabel getCaption();
}

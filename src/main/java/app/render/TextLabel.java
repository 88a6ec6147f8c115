/*
 * Label subtype whose getText returns the inherited text as is.
 */
package app.render;

import app.render.core.Label;

public class TextLabel extends Label {
    @Override
    public String getText() {
        return super.getText();
    }
}

package app.render.core;

/**
 * A caption's text.
 */
public class Label {
    /**
     * Stays null unless a subclass or code in this package assigns it.
     */
    protected String text;

    public String getText() {
        return text;
    }
}

package app.render.core;

/**
 * One entry of an ItemList, named by its id.
 */
public class ListItem {
    /**
     * A null id marks the item invalid; see isValid.
     */
    final String id;

    protected ListItem() {
        this(null);
    }

    protected ListItem(String id) {
        this.id = id;
    }

    public boolean isValid() {
        return id != null;
    }
}

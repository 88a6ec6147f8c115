package app.render.core;

/**
 * A list holding the item its subclass creates, from the id given or without one.
 */
public abstract class ItemList {
    protected final ListItem item;

    /**
     * createItem runs inside this constructor, before subclass fields are initialised, so it must
     * not rely on them.
     */
    protected ItemList() {
        item = createItem();
    }

    protected ItemList(String id) {
        item = createItem(id);
    }

    protected abstract ListItem createItem();

    protected abstract ListItem createItem(String id);

    @Override
    public String toString() {
        // An item with a null id prints as an empty string.
        return item.isValid() ? item.id : "";
    }
}

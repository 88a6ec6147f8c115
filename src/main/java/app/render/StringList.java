/*
 * ItemList whose factory methods produce StringItem entries, with or without an id; all other
 * behaviour, toString included, is inherited unchanged.
 */
package app.render;

import app.render.core.ItemList;
import app.render.core.ListItem;

public final class StringList extends ItemList {
	public StringList() {
	}
    
	public StringList(String id) {
        super(id);
    }
        
    @Override
    protected ListItem createItem() {
		return new StringItem();
	}

    @Override
    protected ListItem createItem(String id) {
        return new StringItem(id);
    }

	@Override
	public String toString() {
		return super.toString();
	}
}

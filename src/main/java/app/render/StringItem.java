/*
 * ListItem subtype built by StringList; both constructors are package-private, so only this
 * package creates instances.
 */
package app.render;

import app.render.core.ListItem;

public class StringItem extends ListItem {
	StringItem() {
	}
    
    StringItem(String id) {
        super(id);
    }
        
    @Override
    public boolean isValid() {
		return super.isValid();
	}
}

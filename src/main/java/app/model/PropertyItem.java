package app.model;

import app.delegate.ListItem;

/** A property row: the property's name as a string resource and its value. */
public final class PropertyItem implements ListItem {
    public final String value;
    public final int title;

    public PropertyItem(String value, int title) {
        this.value = value;
        this.title = title;
    }

    public final String getText() {
        return value;
    }
}

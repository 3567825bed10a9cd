/*
 * Both a and b return true for any two rows after casting them to PropertyItem, so all property
 * rows count as matching; a non-PropertyItem argument throws ClassCastException.
 */
package app.info.adapter;

import androidx.recyclerview.widget.m_2;

import app.delegate.ListItem;
import app.model.PropertyItem;

public final class PropertiesDiffCallback extends m_2.e_2<PropertyItem> {
    @Override
    public final boolean a(ListItem oldListItem, ListItem newListItem) {
        PropertyItem oldItem = (PropertyItem)oldListItem;
        PropertyItem newItem = (PropertyItem)newListItem;
        return true;
    }

    @Override
    public final boolean b(ListItem oldListItem, ListItem newListItem) {
        PropertyItem oldItem = (PropertyItem)oldListItem;
        PropertyItem newItem = (PropertyItem)newListItem;
        return true;
    }
}

/*
 * Holds a delegate and one item; each click reads the delegate's onClickProperties at that moment
 * and passes it the item captured at bind time.
 */
package app.info.adapter;

import android.view.View;

import app.model.PropertyItem;

import s4.j_2;

public final class PropertyClickListener implements android.view.View.OnClickListener {
    public final PropertiesDelegate owner;
    public final PropertyItem item;

    public PropertyClickListener(PropertiesDelegate owner, PropertyItem item) {
        this.owner = owner;
        this.item = item;
    }


    @Override
    public final void onClick(View v) {
        PropertiesDelegate owner = this.owner;
        j_2.f(owner, "this$0");
        PropertyItem item = this.item;
        j_2.f(item, "$item");
        owner.onClickProperties.invoke(item);
    }
}

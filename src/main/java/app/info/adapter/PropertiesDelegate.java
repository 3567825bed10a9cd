/*
 * Supplies rows for PropertyItem values: isForItem selects them, createViewHolder inflates
 * item_properties and requires its title and value views, and the inner PropertiesViewHolder.bind
 * shows the item's title and value. Clicks go through a PropertyClickListener that holds this
 * delegate and reads onClickProperties when the row is tapped, so the holder itself keeps no
 * handler.
 */
package app.info.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m_2;
import androidx.viewbinding.ViewBindings;

import app.databinding.PropertiesBinding;
import app.delegate.ItemDelegate;
import app.delegate.ListItem;
import app.delegate.ViewHolder;
import app.fragment.PropertiesClickAdapter;
import app.model.PropertyItem;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import ru.zennetor.anonfiles.R;

import s4.j_2;

public final class PropertiesDelegate implements ItemDelegate<PropertiesBinding, PropertyItem> {

    /**
     * Set once by the constructor from a PropertiesClickAdapter, which therefore must be a
     * Function1 from PropertyItem to Unit.
     */
    public final Function1<PropertyItem, Unit> onClickProperties;

    @Override
    public final boolean isForItem(ListItem listItem) {
        j_2.f(listItem, "item");
        return listItem instanceof PropertyItem;
    }

    @Override
    public final m_2.e_2<PropertyItem> getDiffCallback() {
        // Builds a new PropertiesDiffCallback for each call.
        return new PropertiesDiffCallback();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_properties;
    }

    @Override
    public final ViewHolder createViewHolder(LayoutInflater layoutInflater, RecyclerView parent) {
        j_2.f(parent, "parent");
        View view = layoutInflater.inflate(R.layout.item_properties, parent, false);
        // missingId follows the lookups, so a missing property_value leaves it at
        // R.id.property_value for the exception message.
        int missingId = R.id.property_title;
        TextView propertyTitle = ViewBindings.findChildViewById(view, R.id.property_title);
        if (propertyTitle != null) {
            missingId = R.id.property_value;
            TextView propertyValue = ViewBindings.findChildViewById(view, R.id.property_value);
            if (propertyValue != null) {
                // The root must be a LinearLayout for this cast to succeed.
                PropertiesBinding binding = new PropertiesBinding((LinearLayout) view, propertyTitle, propertyValue);
                return new PropertiesViewHolder(binding);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public PropertiesDelegate(PropertiesClickAdapter onClickProperties) {
        this.onClickProperties = onClickProperties;
    }

    /**
     * Declared as an inner class so bind can reach the enclosing delegate through
     * PropertiesDelegate.this.
     */
    public final class PropertiesViewHolder extends ViewHolder {

        public PropertiesViewHolder(PropertiesBinding binding) {
            super(binding);
        }

        @Override
        public final void bind(ListItem listItem) {
            PropertyItem item = (PropertyItem) listItem;
            j_2.f(item, "item");
            PropertiesBinding binding = (PropertiesBinding) this.binding;
            binding.propertyTitle.setText(item.title);
            binding.propertyValue.setText(item.value);
            // Each bind replaces the row's listener, so a recycled row reports the item it now
            // shows.
            PropertyClickListener listener = new PropertyClickListener((PropertiesDelegate) PropertiesDelegate.this, item);
            binding.root.setOnClickListener((PropertyClickListener) listener);
        }
    }
}

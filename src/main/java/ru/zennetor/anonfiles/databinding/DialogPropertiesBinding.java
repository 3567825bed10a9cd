/*
 * Inflates or wraps the properties dialog layout and finds its list and title views by id. inflate
 * always inflates the layout detached, adds the root to parent itself when asked, then hands off
 * to bind. bind checks that each required child exists before it builds the binding.
 */
package ru.zennetor.anonfiles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zennetor.anonfiles.R;

/** View binding of dialog_properties. */
public final class DialogPropertiesBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView listProperties;
    public final TextView title;

    private DialogPropertiesBinding(LinearLayout root, RecyclerView listProperties, TextView title) {
        this.root = root;
        this.listProperties = listProperties;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static DialogPropertiesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then adding the view keeps the inflated view as the
        // returned root, and parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_properties, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogPropertiesBinding bind(View root) {
        // id tracks the view currently sought, so the exception below names the first one missing.
        int id = R.id.list_properties;
        RecyclerView listProperties = ViewBindings.findChildViewById(root, id);
        if (listProperties != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(root, id);
            if (title != null) {
                // The cast requires the layout's root to be a LinearLayout; any other root throws
                // ClassCastException.
                return new DialogPropertiesBinding((LinearLayout) root, listProperties, title);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}

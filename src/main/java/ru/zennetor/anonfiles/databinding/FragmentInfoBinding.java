/*
 * Binds the info screen's layout: inflate creates it, and bind finds its button, progress circle,
 * search field, history list and two text views by id. bind looks them up in a fixed order and
 * stops at the first one missing, throwing with that view's resource name. A binding therefore
 * either holds all seven references or is never built.
 */
package ru.zennetor.anonfiles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.jorgecastilloprz.FABProgressCircle;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.zennetor.anonfiles.R;

/** View binding of fragment_info. */
public final class FragmentInfoBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FloatingActionButton fab;
    public final FABProgressCircle fabProgressCircle;
    public final SearchView fieldSearch;
    public final RecyclerView listHistory;
    public final TextView subtitle;
    public final TextView title;

    private FragmentInfoBinding(ConstraintLayout root, FloatingActionButton fab, FABProgressCircle fabProgressCircle,
                                SearchView fieldSearch, RecyclerView listHistory, TextView subtitle, TextView title) {
        this.root = root;
        this.fab = fab;
        this.fabProgressCircle = fabProgressCircle;
        this.fieldSearch = fieldSearch;
        this.listHistory = listHistory;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so its layout parameters still come from parent while
        // the returned root stays the inflated view; parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.fragment_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentInfoBinding bind(View root) {
        // id is reassigned before each lookup. For example, if fab and the progress circle are
        // found but the search field is missing, the message names field_search.
        int id = R.id.fab;
        FloatingActionButton fab = ViewBindings.findChildViewById(root, id);
        if (fab != null) {
            id = R.id.fab_progress_circle;
            // findChildViewById searches the views below root, not root itself, so these views may
            // sit at any depth.
            FABProgressCircle fabProgressCircle = ViewBindings.findChildViewById(root, id);
            if (fabProgressCircle != null) {
                id = R.id.field_search;
                SearchView fieldSearch = ViewBindings.findChildViewById(root, id);
                if (fieldSearch != null) {
                    id = R.id.list_history;
                    RecyclerView listHistory = ViewBindings.findChildViewById(root, id);
                    if (listHistory != null) {
                        id = R.id.subtitle;
                        TextView subtitle = ViewBindings.findChildViewById(root, id);
                        if (subtitle != null) {
                            id = R.id.title;
                            TextView title = ViewBindings.findChildViewById(root, id);
                            if (title != null) {
                                // The cast requires the layout's root to be a ConstraintLayout.
                                return new FragmentInfoBinding((ConstraintLayout) root, fab, fabProgressCircle, fieldSearch, listHistory, subtitle, title);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds the id of that view.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}

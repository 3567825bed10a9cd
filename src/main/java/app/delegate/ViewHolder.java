/*
 * Base holder of delegate-driven rows: the binding's root becomes the item view, and subclasses
 * fill the views in bind, which ItemAdapter calls per position.
 */
package app.delegate;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** A row's holder, keeping the row's binding. */
public abstract class ViewHolder extends RecyclerView.ViewHolder {
    public final ViewBinding binding;

    public ViewHolder(ViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public abstract void bind(ListItem item);
}

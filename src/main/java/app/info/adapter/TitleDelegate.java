/*
 * Supplies rows for TitleItem values: isForItem selects them, createViewHolder inflates item_title
 * and requires its subtitle and title views, and TitleViewHolder.bind copies the item's title and
 * subtitle into them. getDiffCallback returns the single TitleDiffCallback held in a field; these
 * rows have no click handling.
 */
package app.info.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m_2;
import androidx.viewbinding.ViewBindings;

import app.databinding.TitleBinding;
import app.delegate.ItemDelegate;
import app.delegate.ListItem;
import app.delegate.ViewHolder;
import app.model.TitleItem;

import ru.zennetor.anonfiles.R;

import s4.j_2;

public final class TitleDelegate implements ItemDelegate<TitleBinding, TitleItem> {

    @Override
    public final boolean isForItem(ListItem item) {
        j_2.f(item, "item");
        return item instanceof TitleItem;
    }

    /**
     * diffCallback is set by its field initializer during construction, so it is in place before
     * any call even though the field is declared further down.
     */
    @Override
    public final m_2.e_2<TitleItem> getDiffCallback() { return diffCallback; }

    @Override
    public final int getLayoutId() { return R.layout.item_title; }

    @Override
    public final ViewHolder createViewHolder(LayoutInflater inflater, RecyclerView parent) {
        j_2.f(parent, "parent");
        View view = inflater.inflate(R.layout.item_title, parent, false);
        // Lookups run subtitle first, then title, with missingId following them so the exception
        // names whichever one is absent.
        int missingId = R.id.item_subtitle;
        TextView itemSubtitle = ViewBindings.findChildViewById(view, R.id.item_subtitle);
        if (itemSubtitle != null) {
            missingId = R.id.item_title;
            TextView itemTitle = ViewBindings.findChildViewById(view, R.id.item_title);
            if (itemTitle != null) {
                // The root must be a ConstraintLayout for this cast to succeed.
                TitleBinding binding = new TitleBinding((ConstraintLayout) view, itemSubtitle, itemTitle);
                return new TitleViewHolder(binding);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final TitleDiffCallback diffCallback = new TitleDiffCallback();

    public final class TitleViewHolder extends ViewHolder {
        @Override
        public final void bind(ListItem listItem) {
            // Only TitleItem is accepted; another ListItem fails the cast.
            TitleItem item = (TitleItem)listItem;
            j_2.f(item, "item");
            TitleBinding binding = (TitleBinding) this.binding;
            binding.itemTitle.setText(item.title);
            binding.itemSubtitle.setText(item.subtitle);
        }

        public TitleViewHolder(TitleBinding binding) {
            super(binding);
        }
    }
}

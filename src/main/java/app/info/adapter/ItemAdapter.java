/*
 * Adapter for mixed rows. Each row is matched to the first delegate whose isForItem accepts it,
 * and that delegate's index becomes the view type, creates the holder and supplies the diff
 * callback.
 */
package app.info.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m_2;

import java.util.ArrayList;
import java.util.List;

import app.delegate.ItemDelegate;
import app.delegate.ListItem;
import app.delegate.ViewHolder;

/**
 * A list of rows of several kinds: each row's view type is the index of the first delegate that is
 * for it, and rows are compared by that delegate's diff callback.
 */
public final class ItemAdapter extends ListAdapter<ListItem, ViewHolder> {
    public final List<ItemDelegate<?, ?>> delegates;

    public ItemAdapter(List<? extends ItemDelegate<?, ?>> delegates) {
        // Copies the list, so later changes to the caller's list cannot shift view types.
        this(new ArrayList<>(delegates));
    }

    private ItemAdapter(ArrayList<ItemDelegate<?, ?>> delegates) {
        super(new m_2.e_2<ListItem>() {
            @Override
            public boolean a(ListItem oldItem, ListItem newItem) {
                // The class check comes first, so items of different classes are never the same
                // row, and only the old item's delegate is asked.
                return oldItem.getClass() == newItem.getClass() && delegateFor(delegates, oldItem).getDiffCallback().a(oldItem, newItem);
            }

            @Override
            public boolean b(ListItem oldItem, ListItem newItem) {
                // DiffUtil asks for contents only after the items were judged the same, so
                // oldItem's delegate is also newItem's class delegate.
                return delegateFor(delegates, oldItem).getDiffCallback().b(oldItem, newItem);
            }
        });
        this.delegates = delegates;
    }

    /**
     * The first match wins, so delegate order matters. An item no delegate accepts throws, both
     * while diffing and in getItemViewType.
     */
    private static ItemDelegate<?, ?> delegateFor(List<ItemDelegate<?, ?>> delegates, ListItem item) {
        for (ItemDelegate<?, ?> delegate : delegates) {
            if (delegate.isForItem(item)) {
                return delegate;
            }
        }
        throw new IllegalArgumentException("No delegate for " + item);
    }

    public final void submit(List<? extends ListItem> list) {
        // A fresh list each time, because ListAdapter ignores a resubmission of the list it
        // already holds.
        submitList(new ArrayList<>(list));
    }

    @Override
    public int getItemViewType(int position) {
        // With delegates [title, property], a PropertyItem row gets view type 1.
        return delegates.indexOf(delegateFor(delegates, getItem(position)));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is an index from getItemViewType, so it maps straight back to the delegate that
        // made it.
        return delegates.get(viewType).createViewHolder(LayoutInflater.from(parent.getContext()), (RecyclerView) parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(getItem(position));
    }
}

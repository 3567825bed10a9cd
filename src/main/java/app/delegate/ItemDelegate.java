package app.delegate;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m_2;
import androidx.viewbinding.ViewBinding;

/** Knows one kind of row: which items it shows, how to compare them and how to make their holders. */
public interface ItemDelegate<B extends ViewBinding, T extends ListItem> {
    boolean isForItem(ListItem item);

    m_2.e_2<T> getDiffCallback();

    int getLayoutId();

    ViewHolder createViewHolder(LayoutInflater inflater, RecyclerView parent);
}

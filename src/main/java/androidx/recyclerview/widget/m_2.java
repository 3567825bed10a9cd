package androidx.recyclerview.widget;

import app.delegate.ListItem;

/** Holds the list items' diff callback type. */
public final class m_2 {
    /** A diff callback whose a and b tell whether two items are the same and have the same content. */
    public abstract static class e_2<T extends ListItem> extends DiffUtil.ItemCallback<ListItem> {
        public abstract boolean a(ListItem oldItem, ListItem newItem);

        public abstract boolean b(ListItem oldItem, ListItem newItem);

        @Override
        public final boolean areItemsTheSame(ListItem oldItem, ListItem newItem) {
            return a(oldItem, newItem);
        }

        @Override
        public final boolean areContentsTheSame(ListItem oldItem, ListItem newItem) {
            return b(oldItem, newItem);
        }
    }
}

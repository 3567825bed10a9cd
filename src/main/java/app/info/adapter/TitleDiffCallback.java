package app.info.adapter;

import androidx.recyclerview.widget.m_2;

import app.delegate.ListItem;
import app.model.TitleItem;

import s4.j_2;

public final class TitleDiffCallback extends m_2.e_2<TitleItem> {
    /**
     * Identity comes from the title and content from the subtitle: equal titles mean the same row,
     * and a different counter only marks its content as changed.
     */
    @Override
    public final boolean a(ListItem oldListItem, ListItem newListItem) {
        TitleItem oldItem = (TitleItem)oldListItem;
        TitleItem newItem = (TitleItem)newListItem;
        return j_2.a(oldItem.title, newItem.title);
    }

    @Override
    public final boolean b(ListItem oldListItem, ListItem newListItem) {
        TitleItem oldItem = (TitleItem)oldListItem;
        TitleItem newItem = (TitleItem)newListItem;
        return j_2.a(oldItem.subtitle, newItem.subtitle);
    }
}

package app.info.adapter;

import androidx.recyclerview.widget.m_2;

import app.delegate.ListItem;
import app.model.TitleItem;

import s4.j_2;

public final class TitleDiffCallback extends m_2.e_2<TitleItem> {
    /**
     * Identity comes from the subtitle and content from the title: equal subtitles mean the same
     * row, and a different title only marks its content as changed.
     */
    @Override
    public final boolean a(ListItem oldListItem, ListItem newListItem) {
        TitleItem oldItem = (TitleItem)oldListItem;
        TitleItem newItem = (TitleItem)newListItem;
        return j_2.a(oldItem.subtitle, newItem.subtitle);
    }

    @Override
    public final boolean b(ListItem oldListItem, ListItem newListItem) {
        TitleItem oldItem = (TitleItem)oldListItem;
        TitleItem newItem = (TitleItem)newListItem;
        return j_2.a(oldItem.title, newItem.title);
    }
}

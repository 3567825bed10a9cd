/*
 * Compares two download rows after casting both to DownloadItem: a matches them by id through
 * j_2.a, and b by date alone using ==, so changes to name, size or upload flag play no part in b.
 */
package app.info.adapter;

import androidx.recyclerview.widget.m_2;

import app.delegate.ListItem;
import app.model.DownloadItem;

import s4.j_2;

public final class DownloadsDiffCallback extends m_2.e_2<DownloadItem> {
    @Override
    public final boolean a(ListItem oldListItem, ListItem newListItem) {
        DownloadItem oldItem = (DownloadItem)oldListItem;
        DownloadItem newItem = (DownloadItem)newListItem;
        return j_2.a(oldItem.id, newItem.id);
    }

    @Override
    public final boolean b(ListItem oldListItem, ListItem newListItem) {
        DownloadItem oldItem = (DownloadItem)oldListItem;
        DownloadItem newItem = (DownloadItem)newListItem;
        return oldItem.date == newItem.date;
    }
}

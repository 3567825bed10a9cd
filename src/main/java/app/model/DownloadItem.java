package app.model;

import java.io.Serializable;

import app.delegate.ListItem;

/**
 * A History row: id is the moment the row was written (ms), which is also its date; isUpload tells
 * an upload from a download.
 */
public final class DownloadItem implements ListItem, Serializable {
    public final long id;
    public final long date;
    public final String name;
    public final String size;
    public final String link;
    public final boolean isUpload;

    public DownloadItem(long id, String name, String size, String link, boolean isUpload) {
        this.id = id;
        this.date = id;
        this.name = name;
        this.size = size;
        this.link = link;
        this.isUpload = isUpload;
    }

    public final long getTimestamp() {
        return date;
    }
}

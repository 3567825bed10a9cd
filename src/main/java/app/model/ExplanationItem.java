package app.model;

import app.delegate.ListItem;

import ru.zennetor.anonfiles.R;

/** A row of explaining text, as a string resource. */
public final class ExplanationItem implements ListItem {
    public final int text;

    public ExplanationItem(int text) {
        this.text = text;
    }

    public ExplanationItem() {
        this(R.string.msg_explanation);
    }
}

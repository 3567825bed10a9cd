/*
 * Both a and b return true for any pair, so every two explanation rows count as matching; the
 * casts still run first and throw ClassCastException if either item is not an ExplanationItem.
 */
package app.info.adapter;

import androidx.recyclerview.widget.m_2;

import app.delegate.ListItem;
import app.model.ExplanationItem;

public final class ExplanationDiffCallback extends m_2.e_2<ExplanationItem> {
    @Override
    public final boolean a(ListItem oldItem, ListItem newItem) {
        ExplanationItem oldExplanation = (ExplanationItem) oldItem;
        ExplanationItem newExplanation = (ExplanationItem) newItem;
        return true;
    }

    @Override
    public final boolean b(ListItem oldItem, ListItem newItem) {
        ExplanationItem oldExplanation = (ExplanationItem) oldItem;
        ExplanationItem newExplanation = (ExplanationItem) newItem;
        return true;
    }
}

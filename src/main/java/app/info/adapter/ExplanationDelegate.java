/*
 * Supplies rows for ExplanationItem values: isForItem selects them, createViewHolder inflates
 * item_explanation and requires its single text_explanation view, and ExplanationViewHolder.bind
 * copies the item's text into it. It keeps no click function and sets no listener.
 */
package app.info.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m_2;
import androidx.viewbinding.ViewBindings;

import app.databinding.ExplanationBinding;
import app.delegate.ItemDelegate;
import app.delegate.ListItem;
import app.delegate.ViewHolder;
import app.model.ExplanationItem;

import ru.zennetor.anonfiles.R;

import s4.j_2;

public final class ExplanationDelegate implements ItemDelegate<ExplanationBinding, ExplanationItem> {

    @Override
    public final boolean isForItem(ListItem item)          { j_2.f(item, "item"); return item instanceof ExplanationItem; }
    /**
     * A new ExplanationDiffCallback is built on each call rather than kept in a field.
     */
    @Override
    public final m_2.e_2<ExplanationItem>   getDiffCallback() { return new ExplanationDiffCallback(); }
    @Override
    public final int                        getLayoutId() { return R.layout.item_explanation; }

    @Override
    public final ViewHolder createViewHolder(LayoutInflater layoutInflater,
                                         RecyclerView parent) {
        j_2.f(parent, "parent");
        View view = layoutInflater.inflate(R.layout.item_explanation, parent, false);
        TextView textExplanation = ViewBindings.findChildViewById(view, R.id.text_explanation);
        // With only one required view there is no missingId to track; the exception always names
        // text_explanation.
        if (textExplanation == null) {
            String resourceName = view.getResources().getResourceName(R.id.text_explanation);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        ExplanationBinding binding = new ExplanationBinding((LinearLayout) view, textExplanation);
        ExplanationViewHolder explanationViewHolder = new ExplanationViewHolder(binding);
        return explanationViewHolder;
    }

    public static final class ExplanationViewHolder extends ViewHolder {

        public ExplanationViewHolder(ExplanationBinding binding) { super(binding); }

        @Override
        public final void bind(ListItem listItem) {
            // Only ExplanationItem is accepted; another ListItem fails the cast.
            ExplanationItem item = (ExplanationItem)listItem;
            j_2.f(item, "item");
            ((ExplanationBinding)binding).textExplanation.setText(item.text);
        }
    }
}

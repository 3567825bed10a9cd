/*
 * Supplies the rows for DownloadItem values in a delegate-based RecyclerView list. isForItem picks
 * those items out, and createViewHolder inflates item_downloads and wires its four child views
 * into a DownloadsBinding. DownloadsViewHolder.bind fills those views from one item. The click
 * function given to the constructor goes into every holder, and each bind installs an
 * ItemClickListener of kind 0 that hands the bound item back to that function.
 */
package app.info.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m_2;
import androidx.viewbinding.ViewBindings;

import app.databinding.DownloadsBinding;
import app.delegate.ItemDelegate;
import app.delegate.ListItem;
import app.delegate.ViewHolder;
import app.model.DownloadItem;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import ru.zennetor.anonfiles.R;
import ru.zennetor.anonfiles.presentation.info.HistoryItemClickHandler;

import s4.j_2;

public final class DownloadsDelegate implements ItemDelegate<DownloadsBinding, DownloadItem> {

    /**
    * The function that should be invoked when user select an item.
    **/

    public final Function1<DownloadItem, Unit> onClickDownloads;

    /**
     * Created once with the delegate, so every getDiffCallback call returns this same instance.
     */
    public final DownloadsDiffCallback diffCallback = new DownloadsDiffCallback();

    @Override
    public final boolean isForItem(ListItem item) {
        j_2.f(item, "item");
        return item instanceof DownloadItem;
    }

    @Override
    public final m_2.e_2<DownloadItem> getDiffCallback() { return diffCallback; }

    @Override
    public final int getLayoutId() { return R.layout.item_downloads; }

    @Override
    public final ViewHolder createViewHolder(LayoutInflater inflater, RecyclerView parent) {
        j_2.f(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_downloads, parent, false);
        // missingId is moved forward before each lookup, so when a lookup gives null the exception
        // below names exactly that view; for example, if title_size is absent, the first three
        // lookups pass and missingId is R.id.title_size when the throw runs.
        int missingId = R.id.download_icon;
        ImageView downloadIcon = ViewBindings.findChildViewById(view, R.id.download_icon);
        if (downloadIcon != null) {
            missingId = R.id.title_date;
            TextView titleDate = ViewBindings.findChildViewById(view, R.id.title_date);
            if (titleDate != null) {
                missingId = R.id.title_download;
                TextView titleDownload = ViewBindings.findChildViewById(view, R.id.title_download);
                if (titleDownload != null) {
                    missingId = R.id.title_size;
                    TextView titleSize = ViewBindings.findChildViewById(view, R.id.title_size);
                    if (titleSize != null) {
                        // The root is cast to ConstraintLayout, so the layout's root must be one
                        // or this throws ClassCastException.
                        DownloadsBinding binding = new DownloadsBinding((ConstraintLayout) view, downloadIcon, titleDate, titleDownload, titleSize);
                        return new DownloadsViewHolder(binding, this.onClickDownloads);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public DownloadsDelegate(HistoryItemClickHandler onClickDownloads) { this.onClickDownloads = onClickDownloads; }

    public static final class DownloadsViewHolder extends ViewHolder {

        /**
        * The function invoked when the user selects an item.
        **/

        public final Function1<DownloadItem, Unit> clickHandler;

        @Override
        public final void bind(ListItem listItem) {
            DownloadItem item = (DownloadItem)listItem;
            j_2.f(item, "item");
            DownloadsBinding binding = (DownloadsBinding) this.binding;
            int image;
            // Uploads get the upload icon and a cyan tint, downloads the download icon and a green
            // tint; both tints use alpha 200 of 255.
            if (item.isUpload) {
                image = R.drawable.ic_upload;
                binding.downloadIcon.setBackgroundTintList(ColorStateList.valueOf(Color.argb(200, 0, 255, 255)));
            } else {
                image = R.drawable.ic_download;
                binding.downloadIcon.setBackgroundTintList(ColorStateList.valueOf(Color.argb(200, 0, 255, 0)));
            }

            binding.downloadIcon.setImageResource(image);
            binding.titleDownload.setText(item.name);
            binding.titleSize.setText(item.size);

            // DateUtils reads item.date as milliseconds and formats it relative to the current
            // time.
            binding.titleDate.setText(DateUtils.getRelativeTimeSpanString(
                        binding.root.getContext(), item.date));

            // Kind 0 makes ItemClickListener call this holder's clickHandler with the item; a new
            // listener is set on each bind, so a recycled row reports the item it currently shows.
            ItemClickListener listener = new ItemClickListener(this,0,item);
            binding.root.setOnClickListener(listener);
        }

        public DownloadsViewHolder(DownloadsBinding binding, Function1<? super DownloadItem, Unit> onClickDownloads) {
            super(binding);
            j_2.f(onClickDownloads, "onClickDownloads");
            clickHandler=(Function1<DownloadItem, Unit>) onClickDownloads;
        }
    }
}

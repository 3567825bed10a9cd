/*
 * onClick dispatches on kind. Kind 0 passes the payload DownloadItem to the clickHandler of the
 * target DownloadsViewHolder. Any other value treats the payload as an InfoFragment and starts a
 * download through its InfoViewModel. Callers must pair kind with matching objects, since a
 * mismatch fails a cast only when the row is clicked.
 */
package app.info.adapter;

import android.view.View;

import app.model.DownloadItem;

import androidx.lifecycle.ViewModelProvider;

import ru.zennetor.anonfiles.presentation.info.InfoFragment;
import ru.zennetor.anonfiles.presentation.info.InfoViewModel;

import s4.j_2;

/** Click listener shared by several screens; kind selects which handler runs. */
public final class ItemClickListener implements android.view.View.OnClickListener {

    public final int kind;
    public final Object target, payload;

    public ItemClickListener(Object target, int kind, Object payload) {
        this.kind=kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                DownloadsDelegate.DownloadsViewHolder holder = (DownloadsDelegate.DownloadsViewHolder) target;
                DownloadItem item = (DownloadItem) payload;
                j_2.f(holder, "this$0");
                j_2.f(item, "$item");
                holder.clickHandler.invoke(item);
                return;
            default:
                InfoFragment fragment = (InfoFragment) payload;
                int i = InfoFragment.DEFAULT_MODE;
                j_2.f(fragment, "this$0");
                // A ViewModelProvider scoped to the fragment hands back that fragment's existing
                // InfoViewModel, creating it on first use.
                new ViewModelProvider(fragment).get(InfoViewModel.class).download();
                return;
        }
    }
}

/*
 * Sits between a flow of saved download rows and a collector of list items: each emitted list is
 * copied into a mutable list of items, gets a history title row placed in front, and is passed on
 * downstream. The fragment is used only to look up the title string and the plural counter text.
 */
package app.fragment

import kotlinx.coroutines.flow.FlowCollector
import ru.zennetor.anonfiles.R
import ru.zennetor.anonfiles.data.entity.DownloadsItem
import ru.zennetor.anonfiles.data.entity.TitleItem
import ru.zennetor.anonfiles.presentation.info.InfoFragment
import app.info.adapter.ListItem

class InfoHistoryCollector(
    private val upstream: FlowCollector<List<ListItem>>,
    private val fragment: InfoFragment,
) : FlowCollector<List<DownloadsItem>> {
    override suspend fun emit(value: List<DownloadsItem>) {
        val list = value.toMutableList<ListItem>()

        // The counter is built from value.size, so it counts only the download rows and not the
        // added title; an empty list still produces a title row whose counter is for zero items.
        list.add(
            index = 0,
            element = TitleItem(
                text = fragment.getString(R.string.title_history),
                counter = fragment.resources.getQuantityString(
                    R.plurals.items_counters,
                    value.size,
                    value.size
                ),
            ),
        )
        upstream.emit(list)
    }
}

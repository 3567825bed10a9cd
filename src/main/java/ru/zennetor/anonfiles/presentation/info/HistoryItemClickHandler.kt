package ru.zennetor.anonfiles.presentation.info

import h4.i_2
import r4.l_2
import ru.zennetor.anonfiles.data.entity.DownloadsItem

/** Handles a tap on a History row. */
fun interface HistoryItemClickHandler : l_2<DownloadsItem, i_2> {
    fun onClick(item: DownloadsItem)

    override fun j(p: DownloadsItem): i_2 {
        onClick(p)
        return i_2.a
    }
}

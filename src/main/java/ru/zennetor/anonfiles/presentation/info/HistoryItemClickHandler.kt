package ru.zennetor.anonfiles.presentation.info

import ru.zennetor.anonfiles.data.entity.DownloadsItem

/** Handles a tap on a History row. */
fun interface HistoryItemClickHandler : (DownloadsItem) -> Unit {
    fun onClick(item: DownloadsItem)

    override fun invoke(p: DownloadsItem) {
        onClick(p)
    }
}

/*
 * Gives app.info.adapter.ItemClickListener a second name; both denote one type.
 */
package delegates

typealias DownloadClickListener = app.info.adapter.ItemClickListener

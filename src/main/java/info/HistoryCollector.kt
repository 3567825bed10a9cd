/*
 * Gives app.fragment.InfoHistoryCollector a second name; both denote one type.
 */
package info

typealias HistoryCollector = app.fragment.InfoHistoryCollector

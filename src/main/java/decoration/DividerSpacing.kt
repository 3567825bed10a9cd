/*
 * Gives app.info.adapter.SpacingItemDecoration a second name; both denote one type.
 */
package decoration

typealias DividerSpacing = app.info.adapter.SpacingItemDecoration

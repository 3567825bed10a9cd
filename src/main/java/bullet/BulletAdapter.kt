/*
 * Another name for ItemAdapter, the delegate-driven list adapter, adding no behavior.
 */
package bullet

typealias BulletAdapter = app.info.adapter.ItemAdapter

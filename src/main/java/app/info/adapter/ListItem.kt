/*
 * Lets this package use the delegate row type under this name.
 */
package app.info.adapter

typealias ListItem = app.delegate.ListItem

package app.model

import app.delegate.ListItem

/** The heading row of a list: a title and a subtitle such as the item count. */
class TitleItem(text: String, counter: String) : ListItem {
    @JvmField val title = text
    @JvmField val subtitle = counter
}

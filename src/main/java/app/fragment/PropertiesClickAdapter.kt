package app.fragment

import ru.zennetor.anonfiles.data.entity.PropertiesItem

/** Handles a tap on a property row. */
fun interface PropertiesClickAdapter : (PropertiesItem) -> Unit {
    fun onClick(item: PropertiesItem)

    override fun invoke(p: PropertiesItem) {
        onClick(p)
    }
}

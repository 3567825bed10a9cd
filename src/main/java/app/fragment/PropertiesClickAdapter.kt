package app.fragment

import h4.i_2
import r4.l_2
import ru.zennetor.anonfiles.data.entity.PropertiesItem

/** Handles a tap on a property row. */
fun interface PropertiesClickAdapter : l_2<PropertiesItem, i_2> {
    fun onClick(item: PropertiesItem)

    override fun j(p: PropertiesItem): i_2 {
        onClick(p)
        return i_2.a
    }
}

package app.obnetro

import java.io.File

// mode 0 orders load task inputs by their cache flag, any other mode orders files by name, descending
class SortByMode(private val mode: Int) : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        if (mode == 0) {
            val f1 = (o1 as FreebetRepositoryImpl.LoadFreebetTaskInput).notFromBackendCache
            val f2 = (o2 as FreebetRepositoryImpl.LoadFreebetTaskInput).notFromBackendCache
            // Inputs with notFromBackendCache false sort before those with true; equal flags
            // compare as 0.
            return when {
                f1 == f2 -> 0
                f1 -> 1
                else -> -1
            }
        } else {
            // The operands are swapped to give descending order, so "b" comes before "a".
            return (o2 as File).name.compareTo((o1 as File).name)
        }
    }
}

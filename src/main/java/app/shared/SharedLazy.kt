/*
 * Holds one lazily built map from background keys to integer ids. It is created on the first read
 * of value and reused by every later read.
 */
package app.shared

object SharedLazy {
    /**
     * One shared unsynchronized Lazy of the background key to drawable resource id map; all callers
     * get this instance.
     */
    @JvmField
    val instance: Lazy<Any> = lazy(LazyThreadSafetyMode.NONE) {
        // The Lazy is typed Lazy<Any>, so callers must cast value to Map<String, Int> before use.
        // A lookup of an absent key returns null. Suffixed keys such as "bg11-1" are separate
        // entries.
        mapOf("bg10" to 2131231162, "bg11" to 2131231184, "bg11-1" to 2131231185, "bg11-2" to 2131231186, "bg11-3" to 2131231187, "bg12" to 2131231188, "bg13" to 2131231189, "bg14" to 2131231190, "bg15" to 2131231191, "bg16" to 2131231192, "bg40" to 2131231200, "bg200" to 2131231194, "bg200-2" to 2131231195, "bg1001" to 2131231163, "bg1002" to 2131231164, "bg1003" to 2131231165, "bg1005" to 2131231166, "bg1012" to 2131231167, "bg1013" to 2131231168, "bg1015" to 2131231169, "bg1016" to 2131231170, "bg1017" to 2131231171, "bg1018" to 2131231172, "bg1020" to 2131231173, "bg1025" to 2131231174, "bg1026" to 2131231175, "bg1027" to 2131231176, "bg1030" to 2131231177, "bg1034" to 2131231178, "bg1040" to 2131231179, "bg1054" to 2131231180, "bg1057" to 2131231181, "bg1089" to 2131231182, "bg1090" to 2131231183)
    }
}

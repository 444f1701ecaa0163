package app.main.nav

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.RequiresApi

/**
 * Reads the route parameter that navigation arguments carry under the "param" key, with the typed
 * getParcelable of API 33 and later.
 */
object NavParamCompat {
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun read(arguments: Bundle): Parcelable? = arguments.getParcelable("param", Parcelable::class.java)
}

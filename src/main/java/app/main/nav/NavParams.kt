package app.main.nav

import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.navigation.NavBackStackEntry

/** The entry's route parameter (its "param" argument) as [T], or null when it has none of that type. */
inline fun <reified T : Parcelable> NavBackStackEntry.getNavParams(): T? =
    arguments?.let { BundleCompat.getParcelable(it, "param", T::class.java) }

/*
 * Holds the fully qualified annotation name used by PlatformDependentFilter.
 */
package app.resolve

import names.FqName

internal object PlatformDependentNames {
  val PLATFORM_DEPENDENT = FqName("kotlin.internal.PlatformDependent")
}

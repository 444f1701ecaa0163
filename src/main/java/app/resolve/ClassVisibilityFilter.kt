/*
 * Decides whether a declaration counts as visible for a class. One filter accepts everything; the
 * other hides annotated declarations.
 */
package app.resolve

import declarations.Declaration
import descriptors.ClassDescriptor

interface ClassVisibilityFilter {
  fun isVisible(
    classDescriptor: ClassDescriptor,
    element: Declaration,
  ): Boolean

  object AcceptAllFilter : ClassVisibilityFilter {
    override fun isVisible(
      classDescriptor: ClassDescriptor,
      element: Declaration,
    ): Boolean = true
  }

  /**
   * Hides any declaration annotated with kotlin.internal.PlatformDependent and shows all others.
   */
  object PlatformDependentFilter : ClassVisibilityFilter {
    override fun isVisible(
      classDescriptor: ClassDescriptor,
      element: Declaration,
    ): Boolean = !element.annotations.hasAnnotation(PlatformDependentNames.PLATFORM_DEPENDENT)
  }
}

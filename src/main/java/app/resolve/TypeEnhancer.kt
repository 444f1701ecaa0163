/*
 * Lets a caller replace a computed type or return null. IdentityTypeEnhancer returns the computed
 * type unchanged.
 */
package app.resolve

import names.ClassId
import types.KotlinType

interface TypeEnhancer {
  fun enhance(
    packageFqName: ClassId,
    computedType: KotlinType,
  ): KotlinType?

  object IdentityTypeEnhancer : TypeEnhancer {
    override fun enhance(
      packageFqName: ClassId,
      computedType: KotlinType,
    ): KotlinType? = computedType
  }
}

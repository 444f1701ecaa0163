/*
 * Looks up class descriptors by package, by ClassId, or by whether a package contains a name.
 */
package app.resolve

import descriptors.ClassDescriptor
import names.ClassId
import names.FqName
import names.Name

interface ClassDescriptorResolver {
  fun getClassesInPackage(packageFqName: FqName): Collection<ClassDescriptor>

  fun findClass(classId: ClassId): ClassDescriptor?

  fun containsName(
    packageFqName: FqName,
    name: Name,
  ): Boolean
}

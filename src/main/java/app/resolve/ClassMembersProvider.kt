/*
 * Supplies a class's function names, constructors, properties with a given name and nested
 * classes. EmptyClassMembers returns a new empty list for every query.
 */
package app.resolve

import descriptors.ClassDescriptor
import descriptors.NestedClassDescriptor
import descriptors.PropertyDescriptor
import names.Name
import types.ConstructorDescriptor

interface ClassMembersProvider {
  fun getFunctionNames(classDescriptor: ClassDescriptor): Collection<Name>

  fun getConstructors(classDescriptor: ClassDescriptor): Collection<ConstructorDescriptor>

  fun getProperties(
    name: Name,
    classDescriptor: ClassDescriptor,
  ): Collection<PropertyDescriptor>

  fun getNestedClasses(classDescriptor: ClassDescriptor): Collection<NestedClassDescriptor>

  /**
   * Useful where a provider is required but the class should appear to have no members.
   */
  object EmptyClassMembers : ClassMembersProvider {
    override fun getFunctionNames(classDescriptor: ClassDescriptor): Collection<Name> = listOf()

    override fun getConstructors(classDescriptor: ClassDescriptor): Collection<ConstructorDescriptor> = listOf()

    override fun getProperties(
      name: Name,
      classDescriptor: ClassDescriptor,
    ): Collection<PropertyDescriptor> = listOf()

    override fun getNestedClasses(classDescriptor: ClassDescriptor): Collection<NestedClassDescriptor> = listOf()
  }
}

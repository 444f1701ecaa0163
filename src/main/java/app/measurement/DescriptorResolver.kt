/*
 * Finds the class descriptor for a Java class model, either through the package fragments of its
 * source or through the inner-class scope of its resolved outer class. It can be built from a
 * service, which stores the application context as source, or directly from a
 * PackageFragmentSource.
 */
package app.measurement

import android.app.Service
import android.content.Context
import checks.Checks
import collectionutil.CollectionUtils
import descriptors.ClassInfo
import javamodel.JavaClassModel
import lookup.LookupOrigin
import packages.PackageFragmentSource

class DescriptorResolver {
   @JvmField
   val source: Any

   constructor(service: Service) {
      Checks.checkNotNull(service);
      val applicationContext: Context = service.getApplicationContext();
      Checks.checkNotNull(applicationContext);
      this.source = applicationContext;
   }

   fun resolveClass(classModel: JavaClassModel): ClassInfo? {
      val fqName = classModel.fqName();
      val outerClass = classModel.outerClass();
      if (outerClass != null) {
         // Nested classes are looked up in the inner-classes scope of their resolved outer class.
         val outerDescriptor: ClassInfo? = this.resolveClass(outerClass);
         val innerScope = if (outerDescriptor != null) outerDescriptor.innerClassesScope() else null;
         val classifier = if (innerScope != null) innerScope.findClassifier(classModel.getName(), LookupOrigin.FROM_JAVA_LOADER) else null;
         // A classifier that is not a ClassInfo, or any outer level that fails to resolve, yields
         // null; nested classes never fall back to the package lookup.
         if (classifier is ClassInfo) {
            return classifier;
         }
      } else {
         val parentName = fqName.parent();
         // Casts source to PackageFragmentSource and uses only the first fragment of the parent
         // package; with no fragment the result is null.
         val fragment = CollectionUtils.firstOrNull((this.source as PackageFragmentSource).fragmentsFor(parentName));
         if (fragment != null) {
            val classResolver = fragment.memberScope.classResolver;
            return classResolver.findJavaClass(classModel.getName(), classModel);
         }
      }

      return null;
   }

   constructor(source: PackageFragmentSource) {
      this.source = source;
   }
}

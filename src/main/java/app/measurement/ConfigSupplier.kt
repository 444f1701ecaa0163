/*
 * Supplies one of three values chosen by variant; its companion expands a type through type
 * parameters and inline classes to the type it stands for. get() checks variant on every call and
 * returns the first branch's result as is, while the other two branches convert their result to
 * Int. expandType recurses through upper bounds and underlying types and shares one visited set
 * across the whole recursion.
 */
package app.measurement

import com.google.android.gms.internal.measurement.d6_2
import com.google.android.gms.internal.measurement.e6_2
import com.google.android.gms.internal.measurement.s5_2
import descriptors.TypeParameterInfo
import inlineclasses.InlineClassUtils
import typecontext.ClassicTypeContext
import typecontext.TypeChecks
import typeimpl.TypeImpl
import typemodel.SimpleTypeNode
import typemodel.TypeNode
import typeutils.TypeParameterUtils

class ConfigSupplier(@JvmField val variant: Int) : ValueSupplier {
   override fun get(): Any? {
      // 0 and 1 each select their own branch; every other value, negative ones included, takes the
      // last branch.
      when (this.variant) {
         0 -> {
            val definitions = FlagDefinitions.definitions;
            return (d6_2.b.a.a as e6_2).a();
         }
         1 -> {
            val definitions = FlagDefinitions.definitions;
            return s5_2.b.get().s0().toInt();
         }
         else -> {
            val definitions = FlagDefinitions.definitions;
            return s5_2.b.get().b0().toInt();
         }
      }
   }

   companion object {
      // Expands type parameters and inline classes to their underlying type; visited guards against cycles.
      @JvmStatic
      fun expandType(type: TypeNode, visited: HashSet<Any?>): TypeNode? {
         val context: ClassicTypeContext = ClassicTypeContext.INSTANCE;
         val constructorRef = context.typeConstructor(type);
         // visited is never cleared, so a constructor already seen anywhere in this call tree
         // makes the call return null, which ends cycles such as a type parameter bounded by
         // itself.
         if (visited.add(constructorRef)) {
            val typeParameter = TypeChecks.Defaults.typeParameterOf(constructorRef);
            if (typeParameter == null) {
               if (TypeChecks.Defaults.isInlineClass(constructorRef)) {
                  // Inline classes are unwrapped only from a TypeImpl; any other node type throws.
                  if (type !is TypeImpl) {
                     throw IllegalArgumentException(("ClassicTypeSystemContext couldn't handle: " + type + ", " + type::class).toString());
                  }

                  val underlying = InlineClassUtils.underlyingType(type) ?: return null;
                  val expanded: TypeNode = expandType(underlying, visited) ?: return null;
                  // For a non-nullable inline type, the expanded underlying type is returned as
                  // is.
                  if (!TypeChecks.Defaults.isNullable(type)) {
                     return expanded;
                  }

                  // For a nullable inline type, an expansion that is not nullable is made
                  // nullable; if the expansion is already nullable, control falls through and the
                  // inline type itself is returned.
                  if (!TypeChecks.Defaults.isNullable(expanded) && (expanded !is SimpleTypeNode || !TypeChecks.Defaults.isMarkedNullable(expanded))) {
                     return context.makeNullable(expanded);
                  }
               }

               // Types that are neither type parameters nor inline classes are returned unchanged.
               return type;
            }

            if (typeParameter !is TypeParameterInfo) {
               throw IllegalArgumentException(("ClassicTypeSystemContext couldn't handle: " + typeParameter + ", " + typeParameter::class).toString());
            }

            // A type parameter is replaced by its representative upper bound, expanded
            // recursively; a null expansion makes the method return null.
            val upperBound = TypeParameterUtils.representativeUpperBound(typeParameter);
            val expanded: TypeNode? = expandType(upperBound, visited);
            if (expanded != null) {
               val upperBoundMarked: Boolean = TypeChecks.Defaults.isInlineClass(context.typeConstructor(upperBound))
                  || (upperBound is SimpleTypeNode && TypeChecks.Defaults.isMarkedNullable(upperBound));

               // When both the expansion and this use are nullable, and the bound is an inline
               // class or marked nullable, the bound itself is returned, made nullable, instead of
               // its expansion.
               if (expanded is SimpleTypeNode && TypeChecks.Defaults.isMarkedNullable(expanded) && TypeChecks.Defaults.isNullable(type) && upperBoundMarked) {
                  return context.makeNullable(upperBound);
               }

               // Example: a nullable use T? whose bound expands to a non-nullable type yields that
               // type made nullable.
               if (!TypeChecks.Defaults.isNullable(expanded) && type is SimpleTypeNode && TypeChecks.Defaults.isNullableSimpleType(type)) {
                  return context.makeNullable(expanded);
               }

               return expanded;
            }
         }

         return null;
      }
   }
}

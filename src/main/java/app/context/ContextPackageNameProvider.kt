/*
 * Acts as a source of one value stream, a neighbour function for a graph traversal, and a value
 * provider. Each method casts the same `target` to the type it needs: `StateStream` for the
 * stream, `BuiltInsCustomizer` for neighbours, `ContextModule` for the package name. A call fails
 * with a cast error when `target` is not of the type that method expects.
 */
package app.context

import android.content.Context
import app.builtins.BuiltInsCustomizer
import app.descriptors.ClassDescriptor
import app.descriptors.ClassifierDescriptor
import app.graph.Traversal
import app.inject.ValueProvider
import app.javaclass.JavaClassDescriptor
import app.module.ContextModule
import app.source.StreamSource
import app.stream.StateStream
import app.stream.ValueStream
import app.types.KotlinType

public class ContextPackageNameProvider(public val target: Any?) : StreamSource, Traversal.Neighbors, ValueProvider {
    public override fun stream(): ValueStream {
        return target as StateStream
    }

    public override fun neighbors(current: Any?): Iterable<*> {
        val classDescriptor: ClassifierDescriptor = current as ClassDescriptor
        val customizer = target as BuiltInsCustomizer
        val supertypes: Collection<KotlinType> = classDescriptor.typeConstructor.supertypes
        val result = ArrayList<JavaClassDescriptor>()
        // Each direct supertype whose original classifier is a class and has a Java analogue adds
        // one entry. Other supertypes are skipped, so the list can be empty.
        for (supertype in supertypes) {
            val classifier = supertype.getConstructor().getClassifier()
            val original = classifier?.getOriginal()
            val classDeclaration = original as? ClassDescriptor
            var javaClass: JavaClassDescriptor? = null
            if (classDeclaration != null) {
                javaClass = customizer.javaAnalogueOf(classDeclaration)
            }
            if (javaClass != null) {
                result.add(javaClass)
            }
        }
        return result
    }

    public override fun get(): Any {
        val packageName: String? = ((target as ContextModule).context as Context).packageName
        // A null package name is turned into a NullPointerException here, so callers never receive
        // null.
        if (packageName == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        return packageName
    }
}

/*
 * Gives a property implementation a lazily created setter object. SetterFactory builds the setter
 * on first use, and the setter forwards each three-argument invocation to call on the property's
 * cached setter.
 */
package app.delegate

import app.descriptors.PropertyDeclaration

class MutablePropertyImpl<D, E, V>(
    container: DeclarationContainer,
    descriptor: PropertyDeclaration,
) : PropertyImpl<D, E, V>(
    container = container,
    descriptor = descriptor,
), ValueProperty {

    /**
     * PUBLICATION mode lets racing threads each run SetterFactory, but every caller gets the first
     * instance that was stored.
     */
    val setterLazy: Lazy<PropertySetterFunction<D, E, V>> = lazy(
        mode = LazyThreadSafetyMode.PUBLICATION,
        initializer = SetterFactory(this)
    )

    override fun getSetter() = setterLazy.value

    class PropertySetterFunction<D, E, V>(@JvmField val property: MutablePropertyImpl<D, E, V>) :
        BasePropertyImpl.PropertyAccessorImpl<V>(), (Any?, Any?, Any?) -> Unit {

        override fun getProperty() = property

        override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
            property.setterLazy.value.call(p1, p2, p3)
        }

        override fun getDescriptorProperty() = property
    }
}

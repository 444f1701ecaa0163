/*
 * Supplies the initializer that MutablePropertyImpl's lazy setter runs, building a new
 * PropertySetterFunction for each call.
 */
package app.delegate

class SetterFactory<D, E, V>(val property: MutablePropertyImpl<D, E, V>) :
    () -> MutablePropertyImpl.PropertySetterFunction<D, E, V> {

    override fun invoke() = MutablePropertyImpl.PropertySetterFunction(property)
}

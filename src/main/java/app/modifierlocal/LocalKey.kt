/*
 * Concrete key type; its initializer gives the value read when no ancestor provides it.
 */
package app.modifierlocal

public class LocalKey<T>(initializer: () -> T) : ModifierLocalKey<T>(initializer)

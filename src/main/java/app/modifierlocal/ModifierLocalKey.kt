/*
 * Base key that stores the initializer `readLocal` falls back to.
 */
package app.modifierlocal

public abstract class ModifierLocalKey<T>(public val initializer: () -> T)

/*
 * A Resolver returns a T when handed a Factory whose create() produces T values.
 */
package util.resolve;

public interface Resolver {
    <T> T resolve(Factory<T> factory);

    interface Factory<T> {
        T create();
    }
}

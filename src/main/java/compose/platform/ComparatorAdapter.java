/*
 * Adapts a two-argument function into a java.util.Comparator. compare calls the function with both
 * operands and narrows the Number it returns to an int. A non-Number result throws
 * ClassCastException.
 */
package compose.platform;

public final class ComparatorAdapter implements java.util.Comparator {
    public final DiskCacheFactory comparator;

    public ComparatorAdapter(DiskCacheFactory comparator) {
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object a, Object b) {
        return ((Number) this.comparator.invoke(a, b)).intValue();
    }
}

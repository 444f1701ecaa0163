/*
 * Maps an Integer to its remainder by divisor, so 12 with divisor 5 gives 2. A divisor of zero or
 * below yields 0 and never divides.
 */
package app.banner;

public final class ModuloMapper implements kotlin.jvm.functions.Function1 {
    public final int divisor;

    public ModuloMapper(int divisor) {
        this.divisor = divisor;
    }

    @Override
    public final Object invoke(Object obj) {
        int iIntValue = ((Integer) obj).intValue();
        return this.divisor > 0 ? Integer.valueOf(iIntValue % this.divisor) : (Integer) 0;
    }
}

/*
 * Supplies a list lazily. kind 0 reads four package views from the owner's module: built-ins,
 * collections, ranges and annotation, in that order. Any other kind returns the captured source
 * cast to List.
 */
package kotlin.descriptors;

import kotlin.jvm.functions.Function0;

import java.util.Arrays;
import java.util.List;

public final class ListSupplier implements Function0  {
    public final int kind;
    public final Object source;

    public ListSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        Object captured = this.source;
        switch (kind) {
            case 0:
                AuthenticationModelImpl aut = (AuthenticationModelImpl) captured;
                // Arrays.asList gives a fixed-size list, so add or remove on the result throws
                // UnsupportedOperationException.
                return Arrays.asList(aut.getModule().getPackage(StandardNames.BUILT_INS_PACKAGE), aut.getModule().getPackage(StandardNames.COLLECTIONS_PACKAGE), aut.getModule().getPackage(StandardNames.RANGES_PACKAGE), aut.getModule().getPackage(StandardNames.ANNOTATION_PACKAGE));
            default:
                return (List) captured;
        }

    }
}

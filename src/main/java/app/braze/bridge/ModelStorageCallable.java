/*
 * Defers one call on a stored i_2 model: kind 0 calls z_2.b, any other kind calls f_2.c, and
 * invoke returns the result.
 */
package app.braze.bridge;

import com.braze.models.i_2;

import app.base.NullaryFunction;

public final class ModelStorageCallable implements NullaryFunction {
    public final int kind;
    public final i_2 target;
    public ModelStorageCallable(i_2 target, int kind) { this.kind = kind; this.target = target; }
    @Override public final Object invoke() {
        switch (kind) {
            case 0: return com.braze.managers.z_2.b(target);
            default: return com.braze.storage.f0_2.c(target);
        }
    }
}

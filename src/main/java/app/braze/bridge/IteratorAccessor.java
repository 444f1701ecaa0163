/*
 * Runs one of five calls on the stored target; the last of these simply asks an Iterable for its
 * iterator.
 */
package app.braze.bridge;

import app.base.NullaryFunction;

import com.braze.models.cards.Card;

import async.Task;

/** Runs one of several fixed calls on {@code target}, chosen by {@code index}. */
public final class IteratorAccessor implements NullaryFunction {
    /**
     * 0 to 3 select listed cases; any other value selects the default branch.
     */
    public final int index;
    public final Object target;

    public IteratorAccessor(Object t, int ix) {
        this.index = ix;
        this.target = t;
    }

    @Override
    public Object invoke() {
        switch (this.index) {
            case 0: return com.braze.managers.b0_2.a((Task) this.target);
            case 1: return Card.f((Card) this.target);
            case 2: return com.braze.requests.b_2.c((com.braze.requests.b_2) this.target);
            case 3: return com.braze.storage.e0_2.a((com.braze.storage.e0_2) this.target);
            default:
                // Requests an iterator from the target on every invoke(). A null target throws
                // NullPointerException, and a non-Iterable throws ClassCastException.
                return ((Iterable) this.target).iterator();
        }
    }
}

/*
 * Stores an int id and a kind code. Invoke passes the id to BrazeLogger.f when the kind is 0 and
 * to ContentCardAdapter.i for any other kind, and returns that call's result.
 */
package app.invokers;

import app.base.NullaryFunction;

import com.braze.support.BrazeLogger;
import com.braze.ui.contentcards.adapters.ContentCardAdapter;

public final class ContentCardInvoker implements NullaryFunction {

    public final int kind;

    public final int id;

    public ContentCardInvoker(int id, int kind) {
        this.kind = kind;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return BrazeLogger.f(id);
            }
            default: {
                return ContentCardAdapter.i(id);
            }
        }
    }
}

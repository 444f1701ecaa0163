/*
 * Forwards each scroll change in a view tree to the owner's Q method. It receives calls only once
 * it is added to a ViewTreeObserver.
 */
package compose.platform;

public final class ScrollChangeForwarder implements android.view.ViewTreeObserver.OnScrollChangedListener {
    public final androidx.compose.ui.platform.a_2 owner;

    public ScrollChangeForwarder(androidx.compose.ui.platform.a_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrollChanged() {
        this.owner.Q();
    }
}

/*
 * Forwards every global layout pass of a view tree to the owner's Q method. It receives callbacks
 * only once it is added to a ViewTreeObserver.
 */
package compose.platform;

public final class GlobalLayoutForwarder implements android.view.ViewTreeObserver.OnGlobalLayoutListener {
    public final androidx.compose.ui.platform.a_2 owner;

    public GlobalLayoutForwarder(androidx.compose.ui.platform.a_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onGlobalLayout() {
        this.owner.Q();
    }
}

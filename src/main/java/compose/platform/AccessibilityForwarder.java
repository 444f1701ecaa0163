/*
 * Keeps the owner's field k in step with the system accessibility state. Each state change
 * overwrites k with either a fresh query of enabled services or an empty list.
 */
package compose.platform;

public final class AccessibilityForwarder implements android.view.accessibility.AccessibilityManager.AccessibilityStateChangeListener {
    public final androidx.compose.ui.platform.d_2 owner;

    public AccessibilityForwarder(androidx.compose.ui.platform.d_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onAccessibilityStateChanged(boolean enabled) {
        androidx.compose.ui.platform.d_2 owner = this.owner;
        // When accessibility turns off, no query is made and the shared empty-list instance is
        // stored instead.
        owner.k = enabled
                ? owner.g.getEnabledAccessibilityServiceList(-1)
                : collections.EmptyListObject.INSTANCE;
    }
}

/*
 * Click action that reads the footer link event held by a content URL item and passes it to the
 * click callback. That event is not checked for null here, so the callback receives whatever the
 * item holds.
 */
package app.banner;

import app.events.HomeEvent;
import viewmodels.HomeViewModel;

public final class ForwardEventAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 onClick;
    public final HomeViewModel.ContentUrlItem holder;

    public ForwardEventAction(kotlin.jvm.functions.Function1 onClick, HomeViewModel.ContentUrlItem holder) {
        this.onClick = onClick;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        HomeEvent.ExternalLinkEvent footerLinkClicked = holder.footerLinkClicked;
        onClick.invoke(footerLinkClicked);
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Stores one target object and a kind, and casts the target to the type its branch needs when
 * invoke() runs. Most kinds pass the target to a Braze helper and return that result. Kinds 3 and
 * 4 invoke the target as a listener and return ca.C_2.a.
 */
package app.braze.bridge;

public final class BrazeImageCaller
implements ra.a_2 {

  public final int kind;

  public final Object target;

  public BrazeImageCaller(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
public final Object invoke() {
    switch (this.kind) {
      case 0:
        return com.braze.managers.y_2.a((com.braze.models.dust.d_2) this.target);
      case 1:
        return ((com.braze.push.BrazeNotificationFactory.Companion) null).a((com.braze.models.push.BrazeNotificationPayload) this.target);
      case 2:
        return com.braze.support.BrazeImageUtils.q((android.widget.ImageView) this.target);
      case 3:
        ra.a_2 listener = (ra.a_2) this.target;
        listener.invoke();
        return ca.C_2.a;
      case 4:
        // Kind 4 sends the shared OnScreenPause INSTANCE, so the callback receives the same object
        // on every call.
        app.events.HomeEvent.OnScreenPause event = app.events.HomeEvent.OnScreenPause.INSTANCE;
        ra.l_2 target = (ra.l_2) this.target;
        target.invoke(event);
        return ca.C_2.a;
      default:
        return com.braze.communication.dust.c_2.a((Exception) this.target);
    }
  }
}

/*
 * Zero-argument action whose branch is chosen by mode. Mode 0 forwards a banner's register event,
 * and mode 1 emits a fixed hyperlink event. Mode 2 calls c() on a handle and then emits the login
 * event, and any other value delegates to DefaultBrazeImageLoader.d. Source and callback are
 * untyped, so each branch casts them to its own types.
 */
package app.banner;

import F0.T1_2;
import android.net.Uri;
import com.braze.images.DefaultBrazeImageLoader;
import app.events.HomeEvent;
import app.events.HyperlinkEvent;
import app.events.LoginEvent;
import app.footer.GreeceFooter;
import java.util.Map;
import java.util.Objects;
import viewmodels.HomeViewModel;

public final class ActionDispatcher implements ra.a_2 {
    public final Object callback;
    public final Object source;
    public final int mode;

    public ActionDispatcher(int mode, Object source, Object callback) {
        this.mode = mode;
        this.source = source;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                HomeEvent.OnRegisterNowClicked actionEvent = ((HomeViewModel.ActionBannerData) source).actionEvent;
                // Banners without an event send nothing, and the branch still returns normally.
                if (actionEvent != null) {
                    ((ra.l_2) callback).invoke(actionEvent);
                }
                return ca.C_2.a;
            case 1:
                // Throws NullPointerException before any event is sent if the footer is null.
                Objects.requireNonNull((GreeceFooter) source);
                HyperlinkEvent hyperlinkEvent = new HyperlinkEvent("https://certifications.gamingcommission.gov.gr/publicRecordsOnline/SitePages/KatoxoiAdeiasOnline.aspx");
                ((ra.l_2) callback).invoke(hyperlinkEvent);
                return ca.C_2.a;
            case 2:
                T1_2 platformHandle = (T1_2) source;
                // A null handle only skips c(); the login event still goes out.
                if (platformHandle != null) {
                    platformHandle.c();
                }
                LoginEvent.LoginUser loginUser = LoginEvent.LoginUser.instance;
                ((ra.l_2) callback).invoke(loginUser);
                return ca.C_2.a;
            default:
                return DefaultBrazeImageLoader.d((Map.Entry) source, (Uri) callback);
        }
    }

    /**
     * Footer constructor that always sets mode 1, with callback and source in swapped order.
     */
    public ActionDispatcher(ra.l_2 callback, GreeceFooter source) {
        this.mode = 1;
        this.callback = callback;
        this.source = source;
    }
}

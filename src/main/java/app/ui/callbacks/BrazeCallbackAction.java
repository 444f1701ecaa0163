/*
 * A Function0 whose result depends on kind: 0 builds a ParameterSet from a WebViewActivity and a
 * MutableState, 1 returns Braze.q, and any other kind returns BrazeUser.i. The two Object fields
 * are cast differently per branch, so their types must match the kind given at construction.
 */
package app.ui.callbacks;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

import collections.ArrayConversions;

import com.braze.Braze;
import com.braze.BrazeUser;
import com.belmenix.app.ui.activities.WebViewActivity;

import params.ParameterSet;

import runtime.MutableState;

public final class BrazeCallbackAction implements Function0 {
    private final int kind;
    private final Object activity;
    private final Object target;

    public BrazeCallbackAction(int kind, Object activity, Object target) {
        this.kind = kind;
        this.activity = activity;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int currentKind = kind;
        if (currentKind != 0) {
            if (currentKind != 1) {
                return BrazeUser.i(target, (String) activity);
            } else {
                return Braze.q((Activity) activity, (Braze) target);
            }
        } else {
            // The list holds whether the activity supports picture-in-picture and the state's
            // current webScreenParam, in that order.
            Object[] values = {((WebViewActivity) activity).supportsPictureInPicture(),
                    ((WebViewActivity.WebActivityParam) ((MutableState) target).getValue()).webScreenParam};
            return new ParameterSet(ArrayConversions.toList(values), Boolean.FALSE);
        }
    }
}

/*
 * Ripple color helpers. One tests whether a drawable state set is both enabled and in an
 * interaction state. The other replaces a null color list with a transparent one. On API 27 or
 * lower, it also warns when the default color is fully transparent but the enabled-pressed color
 * is not.
 */
package ripple.color;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

public final class RippleColors {
    public static final String TAG = RippleColors.class.getSimpleName();
    // android.R.attr.state_enabled, android.R.attr.state_pressed
    public static final int[] ENABLED_PRESSED_STATE_SET = new int[]{16842910, 16842919};

    /**
     * Order and repeats in the state set do not matter. {enabled, pressed} gives true; {pressed}
     * alone, {enabled} alone or an empty array gives false.
     */
    public static boolean isPressedEnabled(int[] stateSet) {
        boolean elevationSupport = false;
        boolean hoverPressedState = false;
        int[] colorStateList = stateSet;
        int length = stateSet.length;

        for(int index = 0; index < length; ++index) {
            int state = colorStateList[index];
            // state_enabled, then state_focused, state_pressed and state_hovered
            if (state == 16842910) {
                elevationSupport = true;
            } else if (state == 16842908 || state == 16842919 || state == 16843623) {
                hoverPressedState = true;
            }
        }

        return elevationSupport && hoverPressedState;
    }

    public static ColorStateList ensureOpaqueDefault(ColorStateList rippleColor) {
        if (rippleColor == null) {
            // Returning a transparent list means this method never returns null.
            return ColorStateList.valueOf(Color.TRANSPARENT);
        } else {
            // The check only logs; the list is returned unchanged. getColorForState falls back to
            // 0, a fully transparent color, when no state matches, so then no warning is logged.
            if (Build.VERSION.SDK_INT <= 27 && Color.alpha(rippleColor.getDefaultColor()) == 0 && Color.alpha(rippleColor.getColorForState(ENABLED_PRESSED_STATE_SET, 0)) != 0) {
                Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
            }

            return rippleColor;
        }
    }
}

package behavior;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

public final class HideOnScrollAnimatorListener extends AnimatorListenerAdapter
{
    public final HideBottomViewOnScrollBehavior behavior;

    /**
     * Retains the hide-on-scroll behavior whose field {@code h} is cleared once
     * the animation finishes.
     */
    public HideOnScrollAnimatorListener( final HideBottomViewOnScrollBehavior behavior )
    {
        this.behavior = behavior;
    }

    @Override
    public final void onAnimationEnd( final Animator animation )
    {
        // Android also calls onAnimationEnd after a cancel, so h is cleared whether the animation
        // finished or was cancelled.
        this.behavior.h = null;
    }
}

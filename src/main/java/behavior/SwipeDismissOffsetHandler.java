package behavior;

import viewsupport.ViewState;
import viewsupport.ViewSupport;

import command.ViewCommand;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

public final class SwipeDismissOffsetHandler implements ViewCommand
{
    public final SwipeDismissBehavior swipeBehavior;

    /**
     * Wraps a {@link SwipeDismissBehavior} so the dismiss offset logic can be
     * shared with {@link ViewCommand} callers.
     */
    public SwipeDismissOffsetHandler( final SwipeDismissBehavior swipeBehavior )
    {
        this.swipeBehavior = swipeBehavior;
    }

    /**
     * Executes the swipe dismiss offset adjustment using the delegated
     * {@link SwipeDismissBehavior} instance.
     */
    @Override
    public final boolean perform( final View child )
    {
        if ( this.swipeBehavior.s( child ) )
        {
            // The map is read but its value is not used.
            final WeakHashMap<View, ViewState> viewStates = ViewSupport.viewStates;
            // A layout direction of 1 is View.LAYOUT_DIRECTION_RTL.
            final boolean isLayoutRtl = child.getLayoutDirection() == 1;
            final int swipeDirection = this.swipeBehavior.d;
            // Direction 0 in a right-to-left layout, or direction 1 in a left-to-right one, moves
            // the child left by its width. Every other case moves it right. A width of 300 gives
            // -300 or +300.
            child.offsetLeftAndRight( ( ( swipeDirection == 0 ) && isLayoutRtl ) || ( ( swipeDirection == 1 ) && !isLayoutRtl ) ?
                    -child.getWidth() : child.getWidth() );
            child.setAlpha( 0.0f );
            if ( this.swipeBehavior.getListener() != null )
            {
                this.swipeBehavior.getListener().onDismiss( child );
            }
            return true;
        }
        // When s returns false, the child is neither moved nor faded.
        return false;
    }
}

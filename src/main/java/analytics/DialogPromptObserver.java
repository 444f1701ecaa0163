/*
 * Serves two callers through one target object, and the cast in each method fixes the target type
 * that path accepts. As a handler registry it forwards registrations to an AnalyticsDispatcher. As
 * the other listener it reacts to a true value by running a PromptFragment's credential-button
 * path or cancelling the prompt with an error.
 */
package analytics;

import androidx.lifecycle.y_2;

import app.events.EventHandler;
import handlers.HandlerRegistry;
import handlers.PlaceholderRegistry;

import prompt.Prompt;
import prompt.PromptFragment;

public final class DialogPromptObserver implements HandlerRegistry, y_2
{
    public final Object target;

    /**
     * Delegates analytics callbacks or dialog lifecycle events to the supplied target.
     */
    public DialogPromptObserver( final Object target )
    {
        this.target = target;
    }

    @Override
    public void register( final EventHandler event )
    {
        final AnalyticsDispatcher dispatcher = ( AnalyticsDispatcher ) this.target;

        synchronized ( dispatcher )
        {
            // While the dispatcher still holds its placeholder registry, each event is also kept
            // in pendingEvents. The check and the add happen under the dispatcher's monitor.
            if ( dispatcher.eventListener instanceof PlaceholderRegistry )
            {
                dispatcher.pendingEvents.add( event );
            }
            dispatcher.eventListener.register( event );
        }
    }

    @Override
    public void e( final Object value )
    {
        final PromptFragment fragment = ( PromptFragment ) target;
        if ( ( ( Boolean ) value ).booleanValue() )
        {
            if ( fragment.handlesCredentialButton() )
            {
                fragment.onCredentialButton();
            }
            else
            {
                CharSequence buttonText;
                // The text falls back from the view model's text to the info's text. For example,
                // when info exists but its text is null, "" is sent, so the resource string is
                // used only when info itself is null.
                if ( ( buttonText = fragment.viewModel.buttonText ) == null )
                {
                    final Prompt.Info info;
                    if ( ( info = fragment.viewModel.info ) != null )
                    {
                        buttonText = info.buttonText;
                        if ( buttonText == null )
                        {
                            buttonText = "";
                        }
                    }
                    else
                    {
                        buttonText = null;
                    }
                }
                fragment.sendError( 13, buttonText != null ? buttonText : fragment.getString( 2131886317 ) );
                fragment.cancel( 2 );
            }
            // This flag is cleared on both branches, but only for a true value.
            fragment.viewModel.setButtonPressPending( false );
        }
    }
}

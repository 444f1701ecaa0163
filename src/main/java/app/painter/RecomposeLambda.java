/*
 * Captures every argument of a PainterKt.Painter call so the composable can be run again later.
 * When invoked with a composer and a change value, it ignores that value and calls Painter with
 * the captured arguments. The two stored flag words are refreshed through
 * Dimens.updateChangedFlags before the call.
 */
package app.painter;

import androidx.compose.ui.d_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import core.Unit;

import imaging.ImageContent;
import imaging.ImageState;

import layout.InteractionSource;

import recompose.Dimens;

import runtime.Composer;

import styling.Theme;

public final class RecomposeLambda implements Function2 {
   public final ImageState state;
   public final d_2 modifier;
   public final Function1 callback;
   public final ImageContent content;
   public final Theme theme;
   public final InteractionSource settings;
   public final int flags;
   public final int changedFlags;

   public RecomposeLambda(ImageState state, d_2 modifier, Function1 callback, ImageContent content, Theme theme, InteractionSource settings, int flags, int changedFlags) {
      this.state = state;
      this.modifier = modifier;
      this.callback = callback;
      this.content = content;
      this.theme = theme;
      this.settings = settings;
      this.flags = flags;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // Re-invokes the composable with its original arguments and refreshed flags
      int changed = Dimens.updateChangedFlags(this.flags | 1);
      // changedFlags is refreshed without the extra bit and goes in as Painter's last argument.
      int defaults = Dimens.updateChangedFlags(this.changedFlags);
      PainterKt.Painter(this.state, this.modifier, this.callback, this.content, this.theme, this.settings, composer, changed, defaults);
      return Unit.INSTANCE;
   }
}

/*
 * Defers five computations selected by kind. Three kinds forward a key and a second argument to
 * library calls. Kind 3 turns hot-bet offers into a select-all event and sends it to a callback.
 * The default kind derives bottom bar state from a route list held in a mutable state holder plus
 * a menu configuration; it reads the holder's current value on each invoke.
 */
package app.deferred.calls;

import android.net.Uri;
import android.os.Bundle;

import app.base.NullaryFunction;
import app.base.UnaryFunction;
import app.events.BetSelectEvent;
import app.nav.AppRoute;
import app.nav.NavRouteExtensionsKt;
import app.nav.bottombar.BottomBarState;
import app.viewmodels.HotBetsViewModel;

import collections.CollectionUtils;
import collections.ListUtils;

import com.braze.models.outgoing.event.a_2;
import com.braze.models.push.BrazeNotificationPayload;
import com.braze.triggers.managers.b_2;

import core.Unit;

import immutable.ImmutableList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import menu.MenuConfig;

import runtime.MutableStateHolder;

public final class DeferredStateFlowSupplier implements NullaryFunction {
   public final int kind;
   public final Object first;
   public final Object second;

   public DeferredStateFlowSupplier(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   /**
    * Fixes kind 2 and stores the Uri in second and the key in first, matching how case 2 reads
    * them back.
    */
   public DeferredStateFlowSupplier(Uri uri, String key) {
      this.kind = 2;
      this.second = uri;
      this.first = key;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch(this.kind) {
      case 0:
         result = a_2.n((String)this.first, (String)this.second);
         break;
      case 1:
         String key = (String)this.first;
         result = BrazeNotificationPayload.Companion.d((Bundle)this.second, key);
         break;
      case 2:
         result = b_2.a((Uri)this.second, (String)this.first);
         break;
      case 3:
         Iterable offers = ((HotBetsViewModel.HotBetsData)this.second).offers;
         // The capacity comes from sizeOrDefault with 10 as the fallback and only presizes the
         // list. One selection is added per offer, in offer order.
         ArrayList selections = new ArrayList(CollectionUtils.sizeOrDefault(offers, 10));
         for (HotBetsViewModel.HotBetOfferViewState offer : (Iterable<HotBetsViewModel.HotBetOfferViewState>)offers) {
            selections.add(offer.betSelectData);
         }

         BetSelectEvent.SelectAll event = new BetSelectEvent.SelectAll(selections);
         ((UnaryFunction)this.first).invoke(event);
         result = Unit.INSTANCE;
         break;
      default:
         List routes = ListUtils.toList((Iterable)((MutableStateHolder)this.first).getValue());
         Iterator iterator = routes.iterator();

         Object candidate;
         // Walks the route list from its first element and stops at the first top-level route. For
         // a list [A, B, C] where only B and C are top-level, topLevelRoute is B. If no route is
         // top-level, candidate ends as null.
         do {
            if (!iterator.hasNext()) {
               candidate = null;
               break;
            }

            candidate = iterator.next();
         } while(!NavRouteExtensionsKt.isTopLevelRoute((AppRoute)candidate));

         AppRoute topLevelRoute = (AppRoute)candidate;
         // The last route counts as current. An empty list gives null here, which makes barVisible
         // false.
         AppRoute currentRoute = (AppRoute)ListUtils.lastOrNull(routes);
         // The bar is hidden while one of these routes is current
         boolean barVisible = currentRoute != null && !(currentRoute instanceof AppRoute.SportsEvent)
               && !(currentRoute instanceof AppRoute.Web) && !(currentRoute instanceof AppRoute.Login)
               && !(currentRoute instanceof AppRoute.Registration) && !(currentRoute instanceof AppRoute.LiveStream)
               && !(currentRoute instanceof AppRoute.Deposit) && !(currentRoute instanceof AppRoute.Withdrawal)
               && !currentRoute.equals(AppRoute.Onboarding.INSTANCE) && !currentRoute.equals(AppRoute.Splash.INSTANCE)
               && !(currentRoute instanceof AppRoute.Search);
         MenuConfig config = (MenuConfig)this.second;
         // When no top-level route was found, Home is passed as the selected route. Both item
         // lists are read from the menu config's holders at the moment of this call.
         result = new BottomBarState(barVisible, (ImmutableList)config.mainItems.getValue(), (ImmutableList)config.extraItems.getValue(),
               topLevelRoute == null ? AppRoute.Home.INSTANCE : topLevelRoute);
      }

      return result;
   }
}

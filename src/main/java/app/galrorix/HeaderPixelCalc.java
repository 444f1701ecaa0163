/*
 * Runs one of two computations picked by kind, which is the constructor's last argument. Kind 0
 * finds the visible row that matches the primary header held in a state holder. It logs that row's
 * offset and size along with the header size, and returns how far the row sits above the header
 * edge. Any other kind returns the result of Braze.k1 on two strings and a Braze instance.
 */
package app.galrorix;

import kotlin.jvm.functions.Function0;
import com.braze.Braze;
import lazylist.LazyItemInfo;
import lazylist.LazyMeasure;
import app.logging.Logger;
import runtime.MutableStateHolder;

import java.util.Iterator;

public final class HeaderPixelCalc implements Function0 {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;

   public HeaderPixelCalc(Object first, Object second, Object third, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         Iterator iterator = ((Iterable)((LazyMeasure)this.first).layoutInfo().visibleItems()).iterator();
         Object found;
         LazyItemInfo info;
         LazyItem.PrimaryHeaderItem header;

         do {
            if (!iterator.hasNext()) {
               found = null;
               break;
            }

            found = iterator.next();
            info = (LazyItemInfo)found;
            // The header is read from the holder on each step, and a null header matches no row.
            header = (LazyItem.PrimaryHeaderItem)((MutableStateHolder)this.second).getValue();
         } while(header == null || info.getIndex() != header.index);

         LazyItemInfo match = (LazyItemInfo)found;
         Integer itemOffset;
         if (match != null) {
            itemOffset = match.offset();
         } else {
            itemOffset = null;
         }

         Integer headerSize = (Integer)((MutableStateHolder)this.third).getValue();
         StringBuilder message = new StringBuilder("HeaderOffP: item offset ");
         message.append(itemOffset);
         message.append(", item size: ");
         message.append(match != null ? Integer.valueOf(match.size()) : null);
         message.append(", hSize: ");
         message.append(headerSize);
         Logger.INSTANCE.log(message.toString());
         // There is no default offset here: offset 30 with size 100 gives -70, while offset 120 or
         // any null value gives 0.
         return itemOffset != null && headerSize != null && itemOffset.intValue() <= headerSize.intValue()
               ? itemOffset.intValue() - headerSize.intValue() : 0;
      default:
         Braze braze = (Braze)this.second;
         // The arguments go in the order first string, Braze instance, third string.
         return Braze.k1((String)this.first, braze, (String)this.third);
      }
   }
}

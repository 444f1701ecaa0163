/*
 * Connects a saveable registry to the saved-state mechanism. On save, it asks the registry for its
 * map of keys to value lists. It then writes each list into a new Bundle under the same key as a
 * parcelable ArrayList. An empty map yields an empty bundle.
 */
package compose.platform;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import saveable.SaveableRegistry;
import savedstate.StateRegistry;

public final class BundleProvider implements StateRegistry.StateProvider {
    public final SaveableRegistry state;

    public BundleProvider(SaveableRegistry state) {
        this.state = state;
    }

    @Override
    public final Bundle saveState() {
        Map parentJson = this.state.performSave();
        Bundle bundle = new Bundle();
        Set src = parentJson.entrySet();
        Iterator iterator = src.iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // The casts assume string keys and list values; any other type throws
            // ClassCastException.
            String key = (String) entry.getKey();
            List value = (List) entry.getValue();
            // putParcelableArrayList needs an ArrayList, so other List types are copied first,
            // while an ArrayList is passed as is.
            ArrayList list = value instanceof ArrayList ? (ArrayList) value : new ArrayList((Collection) value);
            bundle.putParcelableArrayList(key, list);
        }
        return bundle;
    }
}

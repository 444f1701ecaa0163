/*
 * Rebuilds the component list from a ComponentRegistrar, keeping the registrar's order. Each
 * component with a non-null name is copied with its factory replaced by a G1_2 built from that
 * name and the original component, and all its other fields are carried over. Unnamed components
 * are added unchanged.
 */
package app.component;

import I.G1_2;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import l6.b_2;

public final class ComponentCollector {
    public final List<b_2<?>> collectComponents(ComponentRegistrar registrar) {
        ArrayList result = new ArrayList();
        for (b_2 component : registrar.getComponents()) {
            String name = component.a;
            // Only named components get their factory wrapped
            if (name != null) {
                G1_2 factory = new G1_2(name, component);
                int instantiation = component.e;
                Set publishedEvents = component.g;
                Set providedInterfaces = component.b;
                Set dependencies = component.c;
                int type = component.d;
                // The constructor takes the fields in the order name, b, c, d, e, the new factory,
                // then g, which is not the order they are read above.
                component = new b_2(name, providedInterfaces, dependencies, type, instantiation, factory, publishedEvents);
            }
            result.add(component);
        }
        return result;
    }
}

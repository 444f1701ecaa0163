/*
 * Builds the owner's three lookup tables from every BuiltinPair constant. For each pair, it
 * resolves the source and target class names through owner.findClass and takes both type refs. It
 * then records pair to target type, source type to target type, and target type back to source
 * type. A null name stops the build through reportNull(46), and a null type ref through
 * reportNull(47). The tables go into AuthenticationModelImpl.Lookup.
 */
package kotlin.descriptors;

import java.util.EnumMap;
import java.util.HashMap;

import types.TypeRef;

import kotlin.jvm.functions.Function0;

public final class MapBuilder implements Function0 {
    public final AuthenticationModelImpl owner;

    public MapBuilder(AuthenticationModelImpl owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Keyed by the enum itself, this map iterates in declaration order and never collides,
        // because each pair is its own key.
        EnumMap javaAnalogueToKotlinClass = new EnumMap(BuiltinPair.class);
        HashMap kotlinToJavaClass = new HashMap();
        HashMap javaClassToKotlinAnalogue = new HashMap();
        BuiltinPair[] javaAnalogueToKotlin = BuiltinPair.values();
        int length = javaAnalogueToKotlin.length;

        for(int i = 0; i < length; ++i) {
            BuiltinPair pair = javaAnalogueToKotlin[i];
            String name = pair.source.getName();
            if (name == null) {
                AuthenticationModelImpl.reportNull(46);
                throw null;
            } else {
                // Despite its variable name, this is the type ref of the pair's source class, and
                // it becomes the key of the second map.
                TypeRef kotlinType = owner.findClass(name).getTypeRef();
                if (kotlinType == null) {
                    AuthenticationModelImpl.reportNull(47);
                    throw null;
                } else {
                    name = pair.target.getName();
                    if (name == null) {
                        AuthenticationModelImpl.reportNull(46);
                        throw null;
                    } else {
                        TypeRef targetType = owner.findClass(name).getTypeRef();
                        if (targetType == null) {
                            AuthenticationModelImpl.reportNull(47);
                            throw null;
                        } else {
                            javaAnalogueToKotlinClass.put(pair, targetType);
                            // The hash maps keep the last write per key. With pairs A (source S,
                            // target T1) and B (source S, target T2), the second map ends as {S:
                            // T2} and the third as {T1: S, T2: S}.
                            kotlinToJavaClass.put(kotlinType, targetType);
                            javaClassToKotlinAnalogue.put(targetType, kotlinType);
                        }
                    }
                }
            }
        }

        return new AuthenticationModelImpl.Lookup(javaAnalogueToKotlinClass, kotlinToJavaClass, javaClassToKotlinAnalogue);
    }
}

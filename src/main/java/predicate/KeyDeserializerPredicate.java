package predicate;

import com.fasterxml.jackson.databind.deser.std.StdKeyDeserializers;
import com.fasterxml.jackson.databind.introspect.AnnotatedAndMetadata;

import java.util.function.Predicate;

public final class KeyDeserializerPredicate implements Predicate
{
    /**
     * {@inheritDoc} Delegates the check to {@code StdKeyDeserializers.a} for the
     * given candidate.
     *
     * @param annotatedAndMetadata the key deserializer candidate
     * @return the result of the delegated check
     */
    @Override
    public final boolean test( final Object annotatedAndMetadata )
    {
        // The cast throws ClassCastException for any candidate that is not an
        // AnnotatedAndMetadata, so only those may be tested.
        return StdKeyDeserializers.a( ( AnnotatedAndMetadata ) annotatedAndMetadata );
    }
}

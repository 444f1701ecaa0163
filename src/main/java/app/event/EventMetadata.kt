/*
 * Holds a session id, a timestamp and extra string keys, with value equality over all three;
 * equals and hashCode read the same fields, so equal instances hash alike.
 */
package app.event

class EventMetadata(
    additionalCustomKeys: Map<String, String>,
    val sessionId: String,
    val timestamp: Long,
) {
    val additionalCustomKeys: Map<String, String> = additionalCustomKeys

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is EventMetadata) {
            return false
        }
        if (sessionId != other.sessionId) {
            return false
        }
        if (timestamp != other.timestamp) {
            return false
        }
        if (additionalCustomKeys != other.additionalCustomKeys) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Computes (sessionId hash × 31 + timestamp hash) × 31 + map hash, wrapping silently on
        // Int overflow.
        val result = (sessionId.hashCode() * 31 + timestamp.hashCode()) * 31
        return additionalCustomKeys.hashCode() + result
    }

    override fun toString(): String =
        "EventMetadata(sessionId=" + sessionId + ", timestamp=" + timestamp + ", additionalCustomKeys=" + additionalCustomKeys + ")"
}

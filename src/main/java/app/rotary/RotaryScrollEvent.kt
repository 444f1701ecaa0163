/*
 * Holds one rotary scroll: vertical and horizontal pixel deltas, a device id and an uptime
 * timestamp. equals, hashCode and toString all read these same four fields.
 */
package app.rotary

class RotaryScrollEvent(
    @JvmField val verticalScrollPixels: Float,
    @JvmField val horizontalScrollPixels: Float,
    @JvmField val deviceId: Int,
    @JvmField val uptimeMillis: Long,
) {

    override fun equals(other: Any?): Boolean {
        if (other is RotaryScrollEvent) {
            if (other.verticalScrollPixels == verticalScrollPixels &&
                other.horizontalScrollPixels == horizontalScrollPixels &&
                other.uptimeMillis == uptimeMillis &&
                other.deviceId == deviceId
            ) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Folds the fields in with multiplier 31 as ((vertical*31 + horizontal)*31 + uptime)*31 +
        // deviceId, each term being that field's hashCode.
        var result = verticalScrollPixels.hashCode() * 31
        result = (result + horizontalScrollPixels.hashCode()) * 31
        result = (result + uptimeMillis.hashCode()) * 31
        return deviceId.hashCode() + result
    }

    override fun toString(): String {
        return "RotaryScrollEvent(verticalScrollPixels=" + verticalScrollPixels +
            ",horizontalScrollPixels=" + horizontalScrollPixels +
            ",uptimeMillis=" + uptimeMillis +
            ",deviceId=" + deviceId + ")"
    }
}

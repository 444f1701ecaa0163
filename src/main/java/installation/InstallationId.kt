package installation

/**
 * Holds the Firebase Installation ID (FID) and its authentication token.
 *
 * @param fid       The Firebase Installation ID.
 * @param authToken The authentication token associated with the FID.
 */
data class InstallationId(
    val fid: String?,
    val authToken: String?
) {
    /**
     * Printed label reads FirebaseInstallationId rather than the class name, and shows both
     * fields.
     */
    override fun toString(): String = "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
}

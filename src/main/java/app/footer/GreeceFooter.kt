package app.footer

/**
 * Marks that a list ends with the Greek Hellenic Gaming Commission (HCG) licence footer. View
 * states set it only for users in Greece; the footer's link does not depend on its value, so
 * callers only test it for null.
 */
data class GreeceFooter(val id: Int = 0)

package au.com.velnelor.express.moa.entertainment

/**
 * An add-on order for the service is still pending, so another cannot be placed or shown yet.
 */
class EntertainmentPendingException : Exception()

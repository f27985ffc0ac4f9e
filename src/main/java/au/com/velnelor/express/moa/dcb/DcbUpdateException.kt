package au.com.velnelor.express.moa.dcb

/**
 * Posted when the premium SMS (direct carrier billing) setting could not be saved, so the screen
 * shows its own update error.
 */
class DcbUpdateException : Exception()

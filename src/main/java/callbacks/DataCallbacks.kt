package callbacks

/**
 * What a data field reports back to its screen; a screen that wants nothing back adds no members.
 */
interface DataCallbacks

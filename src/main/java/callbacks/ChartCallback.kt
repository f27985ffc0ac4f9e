package callbacks

/**
 * What the usage chart reports back to its screen; a screen that wants nothing back adds no members.
 */
interface ChartCallback

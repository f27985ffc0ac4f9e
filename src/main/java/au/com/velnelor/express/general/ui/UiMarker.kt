package au.com.velnelor.express.general.ui

/**
 * Marks some object as a UI object.
 *
 */
interface UiMarker

package au.com.velnelor.express.moa.entertainment.datapacks.tabdesign

/**
 * Matches `<br/>` tags and newline characters.
 */
val LINE_BREAK_REGEX: Regex = "<br/>|\\n".toRegex()

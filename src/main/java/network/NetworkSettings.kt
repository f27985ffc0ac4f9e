package network

/**
 * Settings of the network session that screens read as they bind. The idiom is the salutation
 * text shown above the name fields of the activation form; none (empty) hides it.
 */
object NetworkSettings {

    @JvmStatic
    var idiom: String = ""
}

package au.com.velnelor.express.moa.modem.viewmodel

/**
 * @param modemRequest the modem request which fails
 * @param errorMessage high level error message
 */
class ModemSessionException (
    private val modemRequest : ModemRequest,
    errorMessage: String? = null,
) : Exception(errorMessage)

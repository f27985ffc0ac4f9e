package au.com.velnelor.express.moa.calltranslate.model

import java.io.Serializable

/**
 * Every field is nullable, so a translator may arrive with any value absent.
 */
data class Translator(

    /**
     * subscriberLanguage of Call Translate
     */
        private var subscriberLanguage : String?,

    /**
     * targetLanguage of Call Translate
     */
        private var targetLanguage : String?,

    /**
     * translatorStatus of Call Translate
     */
        private var translatorStatus : String?,

    /**
     * translatorId of Call Translate
     */
        private var translatorId : String?,

    /**
     * voiceGender of Call Translate
     */
        private var voiceGender : String?

) : Serializable

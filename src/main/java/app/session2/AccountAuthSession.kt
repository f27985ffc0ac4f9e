package app.session2

/**
 * The credentials of one My Account login, with the mobile number and service it is for. The
 * password stays out of toString, which goes into error reports.
 */
class AccountAuthSession(val username: String?, val password: String?) {

    var msisdn: String? = null

    /** The service id is the mobile number: one value under both names. */
    var serviceId: String?
        get() = msisdn
        set(value) {
            msisdn = value
        }

    override fun toString(): String =
        "AccountAuthSession(username=$username, msisdn=$msisdn, serviceId=$serviceId)"
}

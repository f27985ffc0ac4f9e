/*
 * Carries an account's risk details; simNumber is the only field with a setter.
 */
package app.risk

data class Risk(
    private var simNumber: String?,
    private val deviceFingerprint: String,
    private val geolocationCountry: String,
    private val ipAddress: String,
    private val currentService: String,
    private val activationDate: String,
    val parentAccount: String,
    private var application: Application?,
) {
    /**
     * Changes this instance in place, and because simNumber is a constructor property, equals and
     * hashCode change with it.
     */
    fun setSimNumber(simNumber: String?) {
        this.simNumber = simNumber
    }
}

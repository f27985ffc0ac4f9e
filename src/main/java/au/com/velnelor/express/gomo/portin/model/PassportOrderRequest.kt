/*
 * Passport variant of SubmitOrderRequest; passport starts as null, and idType must be set before
 * it is read.
 */
package au.com.velnelor.express.gomo.portin.model

class PassportOrderRequest(
    email: String,
    simNumber: String,
    personalDetails: PersonalDetails,
    portDetails: PortDetails,
    sessionId: String
) :
    SubmitOrderRequest(email, simNumber, personalDetails, portDetails, sessionId) {

    var passport: Passport? = null
}

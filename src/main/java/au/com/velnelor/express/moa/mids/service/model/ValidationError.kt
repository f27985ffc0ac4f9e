/*
 * Adds nothing to TechnicalError, so it shows the same texts, buttons and actions.
 */
package au.com.velnelor.express.moa.mids.service.model

class ValidationError : TechnicalError()

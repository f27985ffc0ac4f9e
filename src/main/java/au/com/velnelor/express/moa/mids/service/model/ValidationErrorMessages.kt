/*
 * Lists fixed validation error texts, each starting with "VALIDATION_ERROR: " and held in the
 * message property of its constant.
 */
package au.com.velnelor.express.moa.mids.service.model

enum class ValidationErrorMessages(val message: String) {

    FRAUD("VALIDATION_ERROR: Invalid document: DENIED_FRAUD"),
    OCR_FAIL_01("VALIDATION_ERROR: Issuing state NON not recognized. Please scan the document again"),
    OCR_FAIL_02("VALIDATION_ERROR: Issuing country not supported")
}

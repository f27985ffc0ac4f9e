/*
 * Keeps forms in a concurrent map by invitation id. A form added again under the same id replaces
 * the old one, and updates for an unknown id do nothing.
 */
package com.evdedex.messaging.model

import java.util.concurrent.ConcurrentHashMap

/** The secure forms of the session by invitation id. */
class FormsManager {
    private val forms = ConcurrentHashMap<String, Form>()

    fun addForm(form: Form) {
        forms[form.invitationId] = form
    }

    fun getForm(invitationId: String?): Form? = invitationId?.let { forms[it] }

    fun updateForm(invitationId: String, submissionId: String?) {
        forms[invitationId]?.submissionId = submissionId
    }

    fun updateForm(invitationId: String, readOtk: String?, writeOtk: String?) {
        forms[invitationId]?.setOtks(readOtk, writeOtk)
    }

    fun clear() = forms.clear()
}

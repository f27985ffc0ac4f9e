package com.evdedex.messaging.model;

/**
 * A secure form the agent sent: the consumer opens it with a one-time read token, and its
 * submission is reported back by submission id.
 */
public class Form {
    public enum FormStatus { READY, VIEWED, SUBMITTED, ERROR }

    private final String mInvitationId;
    private final String mDialogId;
    private final String mFormTitle;
    private final String mEventId;
    private final String mFormBaseUrl;
    private String mSubmissionId;
    private String mReadOtk;
    private String mWriteOtk;
    private FormStatus mFormStatus = FormStatus.READY;

    public Form(String invitationId, String dialogId, String formTitle, String eventId, String formBaseUrl) {
        mInvitationId = invitationId;
        mDialogId = dialogId;
        mFormTitle = formTitle;
        mEventId = eventId;
        mFormBaseUrl = formBaseUrl;
    }

    public String getInvitationId() { return mInvitationId; }

    public String getDialogId() { return mDialogId; }

    public String getFormTitle() { return mFormTitle; }

    public String getEventId() { return mEventId; }

    public String getSubmissionId() { return mSubmissionId; }

    public void setSubmissionId(String submissionId) { mSubmissionId = submissionId; }

    public void setOtks(String readOtk, String writeOtk) {
        mReadOtk = readOtk;
        mWriteOtk = writeOtk;
    }

    public String getWriteOtk() { return mWriteOtk; }

    public FormStatus getFormStatus() { return mFormStatus; }

    public void setFormStatus(FormStatus formStatus) { mFormStatus = formStatus; }

    /** Where the form opens: its page with the invitation and the read token. */
    public String getOpenFormURL() {
        return mFormBaseUrl + "?invitationId=" + mInvitationId + "&otk=" + mReadOtk;
    }
}

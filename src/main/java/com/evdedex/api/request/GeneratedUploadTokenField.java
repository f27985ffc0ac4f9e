/*
 * Builds the body of the upload-token request from a dialog id and an invitation id, and reads the
 * two tokens out of a reply.
 */
package com.evdedex.api.request;

import org.json.JSONObject;

/**
 * The "ms.GenerateUploadToken" request: asks for one-time read and write tokens of a secure form.
 */
public class GeneratedUploadTokenField {
    public static final String TYPE = "ms.GenerateUploadToken";

    public static JSONObject body(String dialogId, String invitationId) throws org.json.JSONException {
        return new JSONObject().put("dialogId", dialogId).put("invitationId", invitationId);
    }

    public static class Response {
        public static class Body {
            public final String readOtk;
            public final String writeOtk;

            public Body(JSONObject json) {
                // A missing key yields an empty string rather than null, as optString defaults to
                // empty.
                readOtk = json.optString("readOtk");
                writeOtk = json.optString("writeOtk");
            }
        }
    }
}

// Stand-in for the ID-document scanning SDK (not served): one scanning session; see JalratorSDK
// for the service it asks.
package com.ixrerex.nv.custom;

import android.os.Bundle;

import com.ixrerex.core.data.document.ScanSide;
import com.ixrerex.nv.JalratorSDK;
import com.ixrerex.nv.data.document.NVDocumentType;
import com.ixrerex.nv.data.document.NVDocumentVariant;
import com.ixrerex.sdk.custom.SDKNotConfiguredException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JalratorCustomSDKController {
    private final JalratorSDK sdk;
    private final JalratorCustomSDKInterface listener;
    private final Map<String, JalratorCountry> countries = new LinkedHashMap<>();
    private final List<ScanSide> scanSides = new ArrayList<>();
    private final List<ScanSide> scanned = new ArrayList<>();
    private boolean consented;
    private boolean destroyed;

    public JalratorCustomSDKController(JalratorSDK sdk, JalratorCustomSDKInterface listener) {
        this.sdk = sdk;
        this.listener = listener;
    }

    public void load() {
        sdk.call("GET", "/countries", null, null, (body, error) -> {
            if (reportFailure(body, error)) {
                return;
            }
            try {
                JSONObject list = body.getJSONObject("countries");
                for (Iterator<String> it = list.keys(); it.hasNext(); ) {
                    String iso = it.next();
                    JSONArray types = list.getJSONArray(iso);
                    List<NVDocumentType> documentTypes = new ArrayList<>();
                    for (int i = 0; i < types.length(); i++) {
                        documentTypes.add(NVDocumentType.valueOf(types.getString(i)));
                    }
                    countries.put(iso, new JalratorCountry(iso, documentTypes));
                }
                listener.onJalratorCountriesReceived(countries, body.optString("userCountry"));
                if (body.has("scanSides")) {
                    loadScanSides(body);
                }
            } catch (JSONException | IllegalArgumentException e) {
                listener.onJalratorError("A00000", e.getMessage(), true, null, null);
            }
        });
    }

    public void setUserConsented() {
        consented = true;
    }

    /** Chooses the document to scan; the service answers with the parts to capture. */
    public void setDocumentConfiguration(JalratorCountry country, NVDocumentType type, NVDocumentVariant variant)
            throws SDKNotConfiguredException {
        checkConfigured();
        if (country.getDocumentTypes() == null || !country.getDocumentTypes().contains(type)) {
            throw new IllegalArgumentException(type + " is not accepted for " + country.getIsoCode());
        }
        try {
            byte[] request = new JSONObject().put("country", country.getIsoCode()).put("type", type.name())
                    .put("variant", variant.name()).toString().getBytes(StandardCharsets.UTF_8);
            sdk.call("POST", "/documents", request, "application/json", (body, error) -> {
                if (!reportFailure(body, error)) {
                    loadScanSides(body);
                }
            });
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public JalratorCustomScanPresenter initScanForPart(ScanSide side, JalratorCustomScanView scanView,
            JalratorCustomConfirmationView confirmationView, JalratorCustomScanInterface scanInterface)
            throws SDKNotConfiguredException {
        checkConfigured();
        if (!scanSides.contains(side) || scanView == null || scanInterface == null) {
            return null;
        }
        return new JalratorCustomScanPresenter(this, side, scanView, confirmationView, scanInterface);
    }

    /** Ends the session; the service answers with the reference of the verification. */
    public void finish() throws SDKNotConfiguredException {
        checkConfigured();
        sdk.call("POST", "/finish", new byte[0], "application/json", (body, error) -> {
            if (!reportFailure(body, error)) {
                Bundle result = new Bundle();
                result.putString(JalratorSDK.EXTRA_SCAN_REFERENCE, body.optString("scanReference"));
                listener.onJalratorFinished(result);
            }
        });
    }

    public void pause() throws SDKNotConfiguredException {
        checkConfigured();
    }

    public void resume() throws SDKNotConfiguredException {
        checkConfigured();
    }

    public void destroy() {
        destroyed = true;
    }

    /** Sends a captured frame of a part; the service accepts it or refuses it with an error code. */
    void upload(ScanSide side, byte[] frame, JalratorCustomScanInterface scanInterface, Runnable accepted) {
        if (!consented) {
            listener.onJalratorUserConsentRequried("The user has not consented to the scan");
            return;
        }
        if (frame == null) {
            scanInterface.onJalratorScanForPartCanceled(side, JalratorCancelReason.ERROR_GENERIC);
            return;
        }
        sdk.call("POST", "/scans/" + side.name(), frame, "image/png", (body, error) -> {
            if (!reportFailure(body, error)) {
                accepted.run();
            }
        });
    }

    /** Marks a part as captured; true once every part of the session is. */
    boolean partFinished(ScanSide side) {
        if (!scanned.contains(side)) {
            scanned.add(side);
        }
        return scanned.containsAll(scanSides);
    }

    private void loadScanSides(JSONObject body) {
        try {
            JSONArray sides = body.getJSONArray("scanSides");
            scanSides.clear();
            scanned.clear();
            for (int i = 0; i < sides.length(); i++) {
                scanSides.add(ScanSide.valueOf(sides.getString(i)));
            }
            listener.onJalratorResourcesLoaded(new ArrayList<>(scanSides));
        } catch (JSONException | IllegalArgumentException e) {
            listener.onJalratorError("A00000", e.getMessage(), true, null, null);
        }
    }

    /** Reports a failed call or a refusal of the service; true if there was one. */
    private boolean reportFailure(JSONObject body, IOException error) {
        if (destroyed) {
            return true;
        }
        if (error != null) {
            listener.onJalratorError("E00000", error.getMessage(), true, null, null);
            return true;
        }
        if (body.has("errorCode")) {
            listener.onJalratorError(body.optString("errorCode"), body.optString("message"),
                    body.optBoolean("retryPossible", true), body.optString("scanReference", null), null);
            return true;
        }
        return false;
    }

    private void checkConfigured() throws SDKNotConfiguredException {
        if (destroyed) {
            throw new SDKNotConfiguredException("The session has ended");
        }
    }
}

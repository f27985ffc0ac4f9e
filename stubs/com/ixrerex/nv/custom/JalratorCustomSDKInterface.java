// Stand-in for the ID-document scanning SDK (not served): events of a scanning session.
package com.ixrerex.nv.custom;

import android.os.Bundle;

import com.ixrerex.core.data.document.ScanSide;

import java.util.List;
import java.util.Map;

public interface JalratorCustomSDKInterface {
    void onJalratorCountriesReceived(Map<String, JalratorCountry> countryList, String userCountryCode);

    void onJalratorResourcesLoaded(List<ScanSide> scanSides);

    void onJalratorError(String errorCode, String errorMessage, boolean retryPossible, String scanReference,
            String merchantScanReference);

    void onJalratorFinished(Bundle jalratorResult);

    void onJalratorUserConsentRequried(String errorMessage);
}

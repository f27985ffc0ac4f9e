// Stand-in for the ID-document scanning SDK (not served): what the face-liveness screen shows, as
// IproovPresenter drives it.
package com.ixrerex.iproov.view.interactors;

import android.app.Activity;
import android.content.Context;
import android.text.Spanned;

import com.ixrerex.core.util.RotationManager;
import com.ixrerex.sdk.exception.IxrerexError;

public interface IproovView {
    Context getContext();

    Activity getActivity();

    RotationManager getRotationManager();

    void showUserConsent(Spanned consent);

    void displayRotated();

    void onConnecting();

    void onConnected();

    void onProgress(int progress, String message);

    void onSuccess();

    void onUserCancelled();

    void onError(IxrerexError error);
}

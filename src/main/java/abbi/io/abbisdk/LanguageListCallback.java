/*
 * Receives the list of available languages and hands it, together with the builder made in
 * showChangeLanguageDialog, to LanguageDialogTask. An error shows a failure alert unless its
 * message parses to 403.
 */
package abbi.io.abbisdk;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

class LanguageListCallback implements PromotionService.LanguagesCallback {

    final PreviewPresenter presenter;

    final AlertDialog.Builder builder;

    LanguageListCallback(PreviewPresenter presenter, AlertDialog.Builder builder) {
        this.presenter = presenter;
        this.builder = builder;
    }

    @Override
    public void onSuccess(HashMap<String, String> map) {
        // Posting to the main looper means the dialog is built on the UI thread, whatever thread
        // delivers the result.
        new Handler(Looper.getMainLooper()).post(new LanguageDialogTask(this, map));
    }

    @Override
    public void onError(Error error) {
        if (error == null || error.getMessage() == null || Integer.parseInt(error.getMessage()) != 403) {
            presenter.showError("Failed to get languages");
        }
    }
}

/*
 * Loads the translations fetched for a newly picked language, then refreshes the previewed
 * campaign with the auto steps dialog suppressed. An error is only logged; unlike fetchLanguageMap
 * in the presenter, no refresh follows a failure.
 */
package abbi.io.abbisdk;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

class LanguageFetchCallback implements ResponseCallback {

    final LanguageSelectListener listener;

    LanguageFetchCallback(LanguageSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(JSONObject response, Map<String, List<String>> headerFields) {
        Logger.debug("Fetching multi language map - httpCallCompletedWithOk");
        if (response != null) {
            Translator2.getInstance().load(response);
        }

        this.listener.task.callback.presenter.refreshCampaign(false);
    }

    @Override
    public void onError(JSONObject response, Error error) {
        Logger.error("Fetching multi language map - httpCallCompletedWithError");
    }
}

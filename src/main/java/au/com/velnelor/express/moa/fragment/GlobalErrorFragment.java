/*
 * Shows an error result page built from a Throwable and, once shown, opens a URL and logs
 * analytics. newInstance turns the error into a config through ErrorUtil, builds a warning Result
 * from its title, body and button, and stores the config's url and analyticAction in the second
 * and third argument slots. onViewCreated reads those slots back into fields. notifyWindowAttached
 * depends on it having run first, or url and analyticAction are unset.
 */
package au.com.velnelor.express.moa.fragment;

import android.os.Bundle;
import android.view.View;

import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.model.Result;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.general.ui.ResultFragment;
import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.moa.util.AppHelper;
import au.com.velnelor.express.moa.util.ErrorUtil;

public class GlobalErrorFragment extends ResultFragment {

    private int analyticAction;
    private String url;

    public static GlobalErrorFragment newInstance(Throwable error) {
        ErrorUtil.Config config = ErrorUtil.Config.fromThrowable(error);
        // The title goes through CMS.getValue, while the body and button are passed through
        // unchanged.
        Result result = new Result(Result.ResultType.WARNING, CMS.getValue(config.title));
        result.setContent(config.body);
        result.setPrimaryButton(config.button);

        GlobalErrorFragment fragment = new GlobalErrorFragment();
        return (GlobalErrorFragment) fragment.withArguments(result, config.url, config.analyticAction);
    }

    @Override
    public void notifyWindowAttached(View... views) {
        AppHelper.openUrlMaybeExternal(getActivity(), url, true);
        BaseAnalytics.logEventWithValues(2131953395, analyticAction, 2131953575);
    }

    @Override
    public void onViewCreated(View view, Bundle saved) {
        super.onViewCreated(view, saved);
        url = (String) getSerializableArgument(DataView.Arg.SECOND);
        // Unboxing a missing argument would throw here, so every instance must be created through
        // newInstance.
        analyticAction = (Integer) getSerializableArgument(DataView.Arg.THIRD);
    }
}

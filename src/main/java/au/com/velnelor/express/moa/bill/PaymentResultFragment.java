/*
 * Result screen that reads a ReportPayment argument and fills an extra header view with a call
 * line and a chat line chosen by the action. The header view is inflated into the base layout's
 * header container. Builder extends the base result builder so callers can set the action and call
 * target on the model.
 */
package au.com.velnelor.express.moa.bill;

import app.databinding.TwoStringBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;

import au.com.velnelor.express.common.messaging.model.MessagingQueueType;
import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.model.Result;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.general.ui.ResultFragment;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.model.ReportPayment;
import au.com.velnelor.express.moa.util.Service;

import app.databinding2.ResultMessageBinding;

public class PaymentResultFragment extends ResultFragment {

    /**
     * Inflated in onCreateView and filled in onViewCreated, so it is set before use.
     */
    private TwoStringBinding binding3;

    /**
     * Logs the contact tap, then detaches the fragment so the host can start the contact flow.
     */
    @SuppressWarnings("ConstantConditions")
    private void onContactClick(View view) {
        BaseAnalytics.logEventWithValues(2131953383, 2131953198, 2131953562);
        notifyFragmentDetached();
    }

    @Override
    public MessagingQueueType getMessagingQueueType() {
        return Service.isNonMobile() ? MessagingQueueType.FIXED_GENERAL : MessagingQueueType.MOBILE_GENERAL;
    }

    @Override
    public int getMessageId() {
        return Service.isNonMobile() ? 2131955626 : 2131955643;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // super.onCreateView runs first so the base binding and its header container exist. The
        // header is attached to that container, and the base root is returned.
        binding3 = DataBindingUtil.inflate(inflater, R.layout.view_report_payment, binding.headerContainer, true);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The argument must be a ReportPayment. A missing argument or a null action fails here,
        // and NONE matches no case, so both lines stay empty.
        ReportPayment data = (ReportPayment) getSerializableArgument(DataView.Arg.FIRST);
        Action action = data.getAction();
        CallOn callOn = data.getCallOn();
        switch (action) {
            case CALL:
                // The call target is a format argument of the string. CALL fills only the primary
                // line, CHAT and CHAT_INLINE only the secondary line, BOTH fills both.
                binding3.setPrimaryValue(AppUtils.getStringRes(2131957218, callOn));
                break;
            case CHAT:
                binding3.setSecondaryValue(AppUtils.getStringRes(2131957219));
                break;
            case CHAT_INLINE:
                binding3.setSecondaryValue(AppUtils.getStringRes(2131957224));
                break;
            case BOTH:
                binding3.setPrimaryValue(AppUtils.getStringRes(2131957218, callOn));
                binding3.setSecondaryValue(AppUtils.getStringRes(2131957219));
                break;
        }
        binding3.contactButton.setOnClickListener(this::onContactClick);
    }

    public static class Builder extends ResultFragment.Builder<PaymentResultFragment, ReportPayment> {

        /**
         * The title resource is resolved to text at construction time.
         */
        public Builder(Result.ResultType resultType, @StringRes int titleRes) {
            super(PaymentResultFragment.class, ReportPayment.class, resultType, AppUtils.getStringRes(titleRes));
        }

        public Builder withAction(Action action) {
            model.setAction(action);
            return this;
        }

        public Builder withCallOn(CallOn callOn) {
            model.setCallOn(callOn);
            return this;
        }
    }
}

/*
 * Payment-advice screen built on PaymentOptionsFragment. Submitting sends the advice through the
 * view model when the payment is full or the agreement was given. Otherwise it shows an
 * inline-chat result without any request. showData maps the response's message id onto the title,
 * message, result type and follow-up action, logs an analytics event and then shows the result.
 */
package au.com.velnelor.express.moa.bill;

import android.os.Bundle;
import android.view.View;

import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.model.Result;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.portal.express.mobileapi.model.payext.PaymentAdviceResponse;

public class PaymentAdviceFragment extends PaymentOptionsFragment<PaymentAdviceResponse, PaymentAdviceViewModel> {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setHighlighted(false);
        binding.headerRow.setSelected(true);
    }

    @Override
    public void submitPayment() {
        // A full payment skips the agreement check; a part payment needs the agreement set to YES.
        if (paymentMode.isFullPayment() || agreement.isAgreed()) {
            getPaymentController().sendPaymentAdvice(paymentMode.isFullPayment(), paymentType.toString());
        } else {
            action = Action.CHAT_INLINE;
            resultType = Result.ResultType.SUCCESS;
            titleRes = 2131957234;
            messageRes = 2131957229;
            notifyFragmentVisible();
        }
    }

    @Override
    public void showData(PaymentAdviceResponse data) {
        try {
            // An unknown id makes Enum.valueOf throw and a null id fails too, so both land in the
            // catch with failure texts. Ids with no case below keep the defaults set just above:
            // success title, CHAT action.
            ReportMessageID reportEnum = Enum.valueOf(ReportMessageID.class, data.getMessageId());
            titleRes = 2131957234;
            resultType = Result.ResultType.SUCCESS;
            action = Action.CHAT;
            switch (reportEnum) {
                case PAY_ADVICE_001:
                case PAY_ADVICE_002:
                    messageRes = 2131957206;
                    action = Action.NONE;
                    break;
                case PAY_ADVICE_003:
                    messageRes = 2131957207;
                    titleRes = 2131957232;
                    resultType = Result.ResultType.FAILURE;
                    // Unlike the other failures, this case sends the user to inline chat.
                    action = Action.CHAT_INLINE;
                    break;
                case PAY_ADVICE_004:
                    messageRes = 2131957208;
                    break;
                case PAY_ADVICE_007:
                    messageRes = 2131957209;
                    action = Action.BOTH;
                    callOn = CallOn.CALL_1509;
                    break;
                case PAY_ADVICE_008:
                    messageRes = 2131957210;
                    action = Action.NONE;
                    break;
                case PAY_ADVICE_009:
                    messageRes = 2131957211;
                    action = Action.NONE;
                    break;
            }
        } catch (Exception e) {
            titleRes = 2131957231;
            messageRes = 2131957230;
            resultType = Result.ResultType.FAILURE;
        }
        // A success logs a label built from the payment type, while a failure logs the text of the
        // chosen message.
        BaseAnalytics.logEventWithLabel(
                resultType == Result.ResultType.SUCCESS ? 2131953383 : 2131953395,
                2131953198,
                resultType == Result.ResultType.SUCCESS ? AppUtils.getStringRes(2131953563, paymentType.toString()) : AppUtils.getStringRes(messageRes));
        notifyFragmentVisible();
    }
}

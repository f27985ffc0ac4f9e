package au.com.velnelor.express.moa.recharge.creditcard;

import app.session.AppSession;
import au.com.velnelor.express.general.ui.BaseViewModel;
import au.com.velnelor.express.general.util.TextFormatter;
import au.com.velnelor.express.moa.recharge.RechargeUtil;
import au.com.velnelor.express.moa.usage.UsageCaller;
import au.com.velnelor.express.moa.usage.UsageManager;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance;

import java.io.Serializable;
import java.util.concurrent.CountDownLatch;

import kotlin.Unit;

import api.ApiServiceLocator;

/**
 * Loads the balance and discount eligibility in parallel and posts one combined model once both
 * are done.
 */
public class RechargeDataLoader extends BaseViewModel<Serializable> {

  private static Unit onBalanceResult(RechargeAppLinkModel stateModel,
                                      Serializable result) {
    if (result instanceof PrepaidBalance) {
      stateModel.setPrepaidBalance((PrepaidBalance) result);
    }

    return Unit.INSTANCE;
  }

  private static Unit onErrorResult(RechargeAppLinkModel stateModel,
                                    Throwable throwable) {
    stateModel.setThrowable(throwable);
    return Unit.INSTANCE;
  }

  private static Unit countDownOnResult(CountDownLatch countDownLatch, Boolean result) {
    countDownLatch.countDown();
    return Unit.INSTANCE;
  }

  private static void onDiscountError(RechargeAppLinkModel stateModel, Throwable throwable) {
    // A discount failure does not fail the load; the discount is just marked UNKNOWN.
    stateModel.setRechargeDiscount(RechargeUtil.RechargeDiscount.UNKNOWN);
  }

  private static void countDownOnCampaign(CountDownLatch countDownLatch, Boolean result) {
    countDownLatch.countDown();
  }

  /**
   * Calls to latch on the count down and posts data when ready.
   *
   * @param countDownLatch holds count down balance and eligibility data ready
   * @param stateModel holds state of balance and eligibility fetch operation and model
   * @param caller indicates calling fragment recipient result
   */
  private void awaitAndFinish(CountDownLatch countDownLatch, RechargeAppLinkModel stateModel, RechargeCaller caller) {
    try {
      countDownLatch.await();
      // Only the balance fetch records a throwable, so only that fetch can turn the result into an
      // error.
      if (stateModel.getThrowable() == null) {
        stateModel.setCaller(caller);
        postData(stateModel);
      } else {
        postError(stateModel.getThrowable());
      }
    } catch (InterruptedException e) {
      postError(e);
      // Restores the interrupt flag after reporting the error.
      Thread.currentThread().interrupt();
    }
  }

  /**
   * Clears the posted recharge state, so observers of a new recharge do not first receive the
   * previous recharge's RechargeAppLinkModel before loadRechargeData posts. Call on the main
   * thread.
   */
  public void resetState() {
    data.setValue(null);
  }

  public void loadRechargeData(RechargeCaller caller) {

    final int total = 2; // balance and eligibility
    // awaitAndFinish waits with no timeout, so both completion handlers must count down before
    // anything is posted.
    CountDownLatch countDownLatch = new CountDownLatch(total);
    showLoading(R.string.req_in_progress);

    RechargeAppLinkModel stateModel = new RechargeAppLinkModel();

    UsageManager.requestUsage(Service.getServiceId(), UsageCaller.APP, result -> onBalanceResult(
        stateModel, result), throwable -> onErrorResult(stateModel, throwable), result -> countDownOnResult(
        countDownLatch, result));

    fetchWithHandlers(ApiServiceLocator.provideRechargeService().discountCampaigns(Service.getServiceLabel(),
            TextFormatter.toCompactInternational(Service.getServiceId())),
            stateModel::updateDiscountEligibility, throwable -> onDiscountError(
            stateModel, throwable), result -> countDownOnCampaign(countDownLatch, result), false);

    // The blocking wait runs on the session executor, not on the calling thread.
    AppSession.getExecutor().execute(() -> awaitAndFinish(countDownLatch, stateModel, caller));
  }
}

/*
 * Balance card for a prepaid service using the expired-usage layout: it binds the balance from its
 * first argument after the view is created, and on each resume observes discount offers to show
 * how many days the discount has left. Data that is not a PrepaidBalance is ignored.
 */
package au.com.velnelor.express.moa.usage;

import fragments.BaseFragment;

import app.databinding.BalanceBinding;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.com.velnelor.express.general.ui.DataListener;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.general.util.DateUtil;
import au.com.velnelor.portal.express.mobileapi.model.campaign.PrepaidOffer;
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Date;

import app.logging.CollectionUtils;
import app.logging.Logger;

import campaigns.DiscountCampaigns;

public class PrepaidBalanceFragment extends BaseFragment<Serializable, PrepaidViewModel2, BalanceBinding> implements DataListener {
	private static boolean isDiscountOffer(@NonNull PrepaidOffer offer) {
		return offer.getOfferType() == PrepaidOffer.PrepaidOfferType.DISCOUNT;
	}

	/**
	 * Set only by onData and null while no PrepaidBalance has arrived, which showOfferExpiry
	 * treats as not loading.
	 */
	private PrepaidBalance balance;

	@Override
	protected int getLayoutResId() {
		return R.layout.usage_prepaid_expired;
	}

	@Override
	public int getTitleResId() {
		return R.string.usage_title_card;
	}

	@Override
	public void onData(@NonNull Serializable data) {
		if (data instanceof PrepaidBalance) {
			balance = (PrepaidBalance) data;

			binding.setLabel(UsageUtils.getExpiryMessage(balance));
			binding.setBalance(balance);
		}
	}

	/**
	 * 0 days gives the "today" string, a positive count the counted string, and a negative count
	 * leaves the value alone. Loading is set whenever the date parses: true only for a known
	 * balance that is not cancelled.
	 */
	public void showOfferExpiry(@Nullable DiscountCampaigns offerData) {
		if (offerData != null) {
			PrepaidOffer offer = CollectionUtils.findFirst(offerData.getOffers(),  PrepaidBalanceFragment::isDiscountOffer);
			if (offer != null) {
				try {
					int days = DateUtil.daysBetween(new Date(), DateUtil.parseDiscountDate(offer.getExpiryDate()));
					if (days >= 0) {
						int id = days == 0 ? R.string.usage_days_today : R.string.usage_days;
						binding.setValue(AppUtils.getStringRes(id, days));
					}
					binding.setLoading(balance != null && !balance.isCancelled());
				} catch (ParseException e) {
					Logger.logError("Failed parsing expiry date", e);
				}
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		getPaymentController().observeOffers(this::showOfferExpiry);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The argument is bound right after view creation, before onResume starts observing
		// offers.
		onData(getArgument(DataView.Arg.FIRST));
	}
}

/*
 * Result screen shown when no travel pack list is loaded. It has a WARNING header, an info block
 * inflated into the header area, and a back button. Tapping the info text downloads a PDF through
 * a profile view model and opens it with the PDF MIME type. Without a network connection, a
 * snackbar is shown instead.
 */
package au.com.velnelor.express.moa.roaming.travelpack;

import app.databinding.SingleTextBinding8;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding2.ResultMessageBinding;

import app.logging.DeviceUtils;

import au.com.velnelor.express.common.messaging.model.MessagingQueueType;
import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.model.Result;
import au.com.velnelor.express.general.ui.ResultFragment;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.general.util.FileUtil;
import au.com.velnelor.express.general.util.SnackbarHelper;
import au.com.velnelor.express.moa.myaccount.ProfileViewModel;
import au.com.velnelor.express.moa.util.AppHelper;

import java.io.File;

public class TravelPackPdfFragment extends ResultFragment {
	private SingleTextBinding8 contentBinding;
	private ProfileViewModel profileViewModel;

	@Override
	public MessagingQueueType getMessagingQueueType() {
		return MessagingQueueType.MOBILE_GENERAL;
	}

	@Override
	public int getMessageId() {
		return 2131955651;
	}

	@Override
	public int getLayoutId() {
		return 2131957333;
	}

	@Override
	public int getTitleResId() {
		return 2131957944;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// The info layout is attached into the header container of the parent's binding, which is
		// cast to ResultMessageBinding. super.onCreateView must run first so that binding exists.
		contentBinding = DataBindingUtil.inflate(inflater,
				R.layout.roaming_travel_pack_info,
				((ResultMessageBinding) binding).headerContainer,
				true);

		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		((ResultMessageBinding) binding).primaryButton.setOnClickListener(this::onBackClicked);
		contentBinding.textView.setOnClickListener(this::onDownloadClicked);
	}

	private void onDownloadClicked(View view) {
		BaseAnalytics.logEventWithValues(2131953462, 2131953209, 2131958411);

		if (DeviceUtils.isNetworkConnected()) {
			// Created on the first download and reused for later taps.
			if (profileViewModel == null) {
				profileViewModel = new ProfileViewModel();
			}
			profileViewModel.downloadCisPdf(this::openPdf);
		} else {
			new SnackbarHelper.Builder(binding.getRoot(), 2131953060, 2131953059, new Object[0]).show();
		}
	}

	private void openPdf(File file) {
		// The PDF opens only when the context is an Activity; otherwise the downloaded file is
		// left unopened.
		final Context context = getSafeContext();

		if (context instanceof Activity) {
			AppHelper.openPdfFile((Activity) context, file, FileUtil.FileType.PDF.getMime());
		}
	}

	private void onBackClicked(View view) {
		BaseAnalytics.logEventWithValues(2131953462, 2131953209, 2131952454);
		// The information activity finishes when this fragment detaches.
		notifyFragmentDetached();
	}

	public static class Builder extends ResultFragment.Builder<TravelPackPdfFragment, Result> {
		public Builder() {
			// Every fragment from this builder is a WARNING result with the same header string.
			super(TravelPackPdfFragment.class, Result.class, Result.ResultType.WARNING, AppUtils.getStringRes(2131958428));
		}
	}
}

package au.com.velnelor.express.moa;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AccountActivityItemBinding;
import app.databinding.ActionButtonBinding6;
import app.databinding.ChecklistItemBinding;
import app.databinding.CardTitleBindingImpl;
import app.databinding.ConnectionTypeBinding3;
import app.databinding.DailyUsageBinding2;
import app.databinding.DeviceConnectedBinding;
import app.databinding.DonutChartBinding4;
import app.databinding.EsimGuideBinding2;
import app.databinding.IconCardBinding;
import app.databinding.IconTextBinding6;
import app.databinding.ImageActionBindingImpl;
import app.databinding.ImageVisibilityBinding;
import app.databinding.ImageVisibilityBinding2;
import app.databinding.InsightsBinding;
import app.databinding.InsightsCategoryBinding;
import app.databinding.InsightsCategoryBinding3;
import app.databinding.InsightsDonutBinding;
import app.databinding.HyperionCardBinding;
import app.databinding.LaunchPadTypeBinding;
import app.databinding.LoadingRowBinding;
import app.databinding.MaliciousActivityBinding;
import app.databinding.ModemSetupBinding2;
import app.databinding.OnboardingBinding;
import app.databinding.OptOutPreferencesBinding;
import app.databinding.PageImageBinding2;
import app.databinding.PlanCardBinding4;
import app.databinding.PlanInclusionBinding2;
import app.databinding.PlanInclusionBinding4;
import app.databinding.PermissionRequestBinding;
import app.databinding.PrepaidRechargeBinding;
import app.databinding.RadioOptionBinding3;
import app.databinding.RechargePartitionBinding;
import app.databinding.ServiceBannerBinding;
import app.databinding.SimpleTextBinding5;
import app.databinding.SingleTabGroupBinding4;
import app.databinding.SingleTextBinding10;
import app.databinding.SlidingPagerBinding2;
import app.databinding.SpeedGuideBinding2;
import app.databinding.TextBinding5;
import app.databinding.TextContainerBinding;
import app.databinding.TipBinding;
import app.databinding.TitleTextBinding3;
import app.databinding.ToggleBinding6;
import app.databinding.ToggleImageBinding;
import app.databinding.UsageDonutBinding;
import app.databinding.UsageSummaryBinding;
import app.databinding.ViewPagerBinding3;
import app.databinding.VisibilityBinding3;
import app.databinding.WifiSecureListBinding;

// Generated mapper that turns a layout id and tag into the matching view binding for a layout.
public class DataBinderMapperImpl extends DataBinderMapper {
	/**
	 * Builds the binding for one layout id in the range 401 to 450. The id picks the case, and the
	 * tag must then be exactly the string that case expects, or an IllegalArgumentException is
	 * thrown instead of a binding. A new binding object is created on every call and nothing is
	 * cached here, so two calls with the same view give two separate bindings.
	 */
	private final ViewDataBinding createLayoutBinding2(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
		// Cases are keyed by the literal ids 401 through 450, one per layout, with no gaps and no
		// shared cases. Any other id skips the switch entirely and reaches the null return below
		// without the tag being looked at.
		switch (layoutId) {
				// Every case follows the same pattern: check the tag, construct the binding from
				// the component and the view, or throw. A new layout needs its own id, tag and
				// case in this same form.
				case 401: {
					// The literal is the receiver of equals, so a null tag raises no
					// NullPointerException; equals returns false and control falls through to the
					// throw. The tag must match in full, including the "layout/" prefix and the
					// "_0" suffix, so a tag with any other suffix is rejected the same way.
					if ("layout/hyperion_item_0".equals(tag)) {
						return new HyperionCardBinding(bindingComponent, view);
					}
					// Reached when the id is known but the tag is null, is not a String, or is a
					// different string. String concatenation prints "null" for a null tag, so the
					// message always shows what the view actually carried.
					throw new IllegalArgumentException("The tag for hyperion_item is invalid. Received: " + tag);
				}
				case 402: {
					if ("layout/include_esim_tips_0".equals(tag)) {
						return new ServiceBannerBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for include_esim_tips is invalid. Received: " + tag);
				}
				case 403: {
					if ("layout/include_recharge_header_0".equals(tag)) {
						return new PrepaidRechargeBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for include_recharge_header is invalid. Received: " + tag);
				}
				case 404: {
					if ("layout/include_user_details_0".equals(tag)) {
						return new PermissionRequestBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for include_user_details is invalid. Received: " + tag);
				}
				case 405: {
					if ("layout/insights_bill_cycle_0".equals(tag)) {
						return new SlidingPagerBinding2(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for insights_bill_cycle is invalid. Received: " + tag);
				}
				case 406: {
					if ("layout/insights_card_item_0".equals(tag)) {
						return new InsightsDonutBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for insights_card_item is invalid. Received: " + tag);
				}
				case 407: {
					if ("layout/insights_category_row_0".equals(tag)) {
						return new InsightsCategoryBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for insights_category_row is invalid. Received: " + tag);
				}
				case 408: {
					if ("layout/insights_chart_categories_0".equals(tag)) {
						return new UsageDonutBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for insights_chart_categories is invalid. Received: " + tag);
				}
				case 409: {
					if ("layout/insights_chart_daily_use_0".equals(tag)) {
						return new UsageSummaryBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for insights_chart_daily_use is invalid. Received: " + tag);
				}
				case 410: {
					if ("layout/insights_daily_category_row_0".equals(tag)) {
						return new MaliciousActivityBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for insights_daily_category_row is invalid. Received: " + tag);
				}
				case 411: {
					if ("layout/insights_daily_cats_0".equals(tag)) {
						return new InsightsCategoryBinding3(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for insights_daily_cats is invalid. Received: " + tag);
				}
				case 412: {
					if ("layout/insights_daily_chart_0".equals(tag)) {
						return new DonutChartBinding4(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for insights_daily_chart is invalid. Received: " + tag);
				}
				case 413: {
					if ("layout/insights_daily_usage_bar_0".equals(tag)) {
						return new DailyUsageBinding2(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for insights_daily_usage_bar is invalid. Received: " + tag);
				}
				case 414: {
					if ("layout/insights_day_view_0".equals(tag)) {
						return new ViewPagerBinding3(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for insights_day_view is invalid. Received: " + tag);
				}
				case 415: {
					if ("layout/insights_device_list_item_0".equals(tag)) {
						return new DeviceConnectedBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for insights_device_list_item is invalid. Received: " + tag);
				}
				case 416: {
					if ("layout/insights_device_list_item_footer_0".equals(tag)) {
						return new TextContainerBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for insights_device_list_item_footer is invalid. Received: " + tag);
				}
				case 417: {
					if ("layout/insights_no_data_view_0".equals(tag)) {
						return new CardTitleBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for insights_no_data_view is invalid. Received: " + tag);
				}
				case 418: {
					if ("layout/insights_tabs_0".equals(tag)) {
						return new SingleTabGroupBinding4(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for insights_tabs is invalid. Received: " + tag);
				}
				case 419: {
					if ("layout/insights_week_chart_0".equals(tag)) {
						// The binding class for a layout cannot be read off the layout's name.
						// Here insights_week_chart yields a WifiSecureListBinding. When changing
						// which binding a layout gets, go by the id and tag of the case, not by
						// the class name.
						return new WifiSecureListBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for insights_week_chart is invalid. Received: " + tag);
				}
				case 420: {
					if ("layout/insights_week_view_0".equals(tag)) {
						return new InsightsBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for insights_week_view is invalid. Received: " + tag);
				}
				case 421: {
					if ("layout/item_activation_plan_0".equals(tag)) {
						return new PlanCardBinding4(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_activation_plan is invalid. Received: " + tag);
				}
				case 422: {
					if ("layout/item_activation_plan_inclusion_0".equals(tag)) {
						return new IconTextBinding6(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_activation_plan_inclusion is invalid. Received: " + tag);
				}
				case 423: {
					if ("layout/item_activation_plan_info_0".equals(tag)) {
						return new TextBinding5(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_activation_plan_info is invalid. Received: " + tag);
				}
				case 424: {
					if ("layout/item_current_provider_0".equals(tag)) {
						return new RadioOptionBinding3(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_current_provider is invalid. Received: " + tag);
				}
				case 425: {
					if ("layout/item_header_entertainment_0".equals(tag)) {
						return new OptOutPreferencesBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_header_entertainment is invalid. Received: " + tag);
				}
				case 426: {
					if ("layout/item_mastercard_country_0".equals(tag)) {
						return new SingleTextBinding10(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_mastercard_country is invalid. Received: " + tag);
				}
				case 427: {
					if ("layout/item_mastercard_error_action_0".equals(tag)) {
						return new TitleTextBinding3(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_mastercard_error_action is invalid. Received: " + tag);
				}
				case 428: {
					if ("layout/item_mastercard_manage_id_activity_0".equals(tag)) {
						return new AccountActivityItemBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_mastercard_manage_id_activity is invalid. Received: " + tag);
				}
				case 429: {
					if ("layout/item_onboarding_page_0".equals(tag)) {
						return new OnboardingBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_onboarding_page is invalid. Received: " + tag);
				}
				case 430: {
					if ("layout/item_plan_extra_0".equals(tag)) {
						return new PlanInclusionBinding2(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_plan_extra is invalid. Received: " + tag);
				}
				case 431: {
					if ("layout/item_plan_inclusion_0".equals(tag)) {
						return new PlanInclusionBinding4(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_plan_inclusion is invalid. Received: " + tag);
				}
				case 432: {
					if ("layout/item_prepaid_recharge_0".equals(tag)) {
						return new ChecklistItemBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_prepaid_recharge is invalid. Received: " + tag);
				}
				case 433: {
					if ("layout/item_recharge_partition_0".equals(tag)) {
						return new RechargePartitionBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_recharge_partition is invalid. Received: " + tag);
				}
				case 434: {
					if ("layout/item_tip_0".equals(tag)) {
						return new TipBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_tip is invalid. Received: " + tag);
				}
				case 435: {
					if ("layout/item_view_all_0".equals(tag)) {
						return new PageImageBinding2(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_view_all is invalid. Received: " + tag);
				}
				case 436: {
					if ("layout/launch_pad_item_0".equals(tag)) {
						return new LaunchPadTypeBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for launch_pad_item is invalid. Received: " + tag);
				}
				case 437: {
					// The six 5g guide step layouts use the consecutive ids 437 to 442 in step
					// order. Each step still has its own tag and its own binding class, so a view
					// tagged for one step is rejected by every other step's case.
					if ("layout/layout_5g_guide_step1_0".equals(tag)) {
						return new VisibilityBinding3(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for layout_5g_guide_step1 is invalid. Received: " + tag);
				}
				case 438: {
					if ("layout/layout_5g_guide_step2_0".equals(tag)) {
						return new ToggleBinding6(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for layout_5g_guide_step2 is invalid. Received: " + tag);
				}
				case 439: {
					if ("layout/layout_5g_guide_step3_0".equals(tag)) {
						return new ImageVisibilityBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for layout_5g_guide_step3 is invalid. Received: " + tag);
				}
				case 440: {
					if ("layout/layout_5g_guide_step4_0".equals(tag)) {
						return new ImageVisibilityBinding2(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for layout_5g_guide_step4 is invalid. Received: " + tag);
				}
				case 441: {
					if ("layout/layout_5g_guide_step5_0".equals(tag)) {
						return new LoadingRowBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for layout_5g_guide_step5 is invalid. Received: " + tag);
				}
				case 442: {
					if ("layout/layout_5g_guide_step6_0".equals(tag)) {
						return new ToggleImageBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for layout_5g_guide_step6 is invalid. Received: " + tag);
				}
				case 443: {
					if ("layout/layout_alert_0".equals(tag)) {
						return new ImageActionBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for layout_alert is invalid. Received: " + tag);
				}
				case 444: {
					if ("layout/layout_connection_type_row_0".equals(tag)) {
						return new ConnectionTypeBinding3(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for layout_connection_type_row is invalid. Received: " + tag);
				}
				case 445: {
					if ("layout/layout_dc_speed_guide_row_0".equals(tag)) {
						return new SpeedGuideBinding2(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for layout_dc_speed_guide_row is invalid. Received: " + tag);
				}
				case 446: {
					if ("layout/layout_esim_footer_0".equals(tag)) {
						return new SimpleTextBinding5(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for layout_esim_footer is invalid. Received: " + tag);
				}
				case 447: {
					if ("layout/layout_esim_guide_steps_0".equals(tag)) {
						return new EsimGuideBinding2(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for layout_esim_guide_steps is invalid. Received: " + tag);
				}
				case 448: {
					if ("layout/layout_esim_guide_welcome_0".equals(tag)) {
						return new IconCardBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for layout_esim_guide_welcome is invalid. Received: " + tag);
				}
				case 449: {
					if ("layout/layout_fixi_connect_0".equals(tag)) {
						return new ModemSetupBinding2(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for layout_fixi_connect is invalid. Received: " + tag);
				}
				case 450: {
					if ("layout/layout_fixi_connect_lte_0".equals(tag)) {
						return new ActionButtonBinding6(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for layout_fixi_connect_lte is invalid. Received: " + tag);
				}
		}
		// Null means only that the id is not one this method handles. A known id with a bad tag
		// never gets here, because it throws instead. Callers must check for null before using the
		// result.
		return null;
	}

}

package au.com.velnelor.express.moa;

import app.databinding.AccountBinding;
import app.databinding.ActionPanelBinding;
import app.databinding.AddonPacksSelectorBinding;
import app.databinding.AutoRechargeBinding5;
import app.databinding.ButtonLayoutBinding12;
import app.databinding.ButtonPanelBinding;
import app.databinding.ContainerBinding;
import app.databinding.ContentDescriptionBinding2;
import app.databinding.DataBoostChooserBindingImpl;
import app.databinding.DeliveryDetailBinding;
import app.databinding.DetailRowBinding;
import app.databinding.DisclaimerBinding;
import app.databinding.DonutUsageBinding2;
import app.databinding.DualButtonBinding;
import app.databinding.FixedRatioImageBinding5;
import app.databinding.GamePathSuccessBinding;
import app.databinding.IconTextBinding2;
import app.databinding.IconTextBindingImpl;
import app.databinding.ImageOnlyBinding2;
import app.databinding.ImageTextBinding3;
import app.databinding.ImageTextBinding6;
import app.databinding.ImageTextBinding9;
import app.databinding.InfoBoxBinding5;
import app.databinding.InfoBoxBinding7;
import app.databinding.InfoBoxBinding9;
import app.databinding.InsuranceSubtitleBinding;
import app.databinding.LabelBinding3;
import app.databinding.OnboardingStepsBinding;
import app.databinding.PostpaidUsageBinding;
import app.databinding.PostpaidUsageBinding4;
import app.databinding.PostpaidUsageBinding7;
import app.databinding.PrepaidBalanceBinding;
import app.databinding.PrepaidUsageBinding;
import app.databinding.RadioItemBinding;
import app.databinding.ReceiptItemBinding2;
import app.databinding.RechargeDetailsBinding2;
import app.databinding.ScrollButtonsBinding;
import app.databinding.SectionHeaderBinding;
import app.databinding.ServiceTitleBinding;
import app.databinding.SmileyAnimationBinding;
import app.databinding.StatusTextBinding3;
import app.databinding.StatusTileBindingImpl;
import app.databinding.StepContentBinding;
import app.databinding.StepContentBinding2;
import app.databinding.StepsBinding2;
import app.databinding.StepsSuccessBindingImpl;
import app.databinding.TextOnlyBinding3;
import app.databinding.TextPairBinding5;
import app.databinding.TextPairBinding7;
import app.databinding.TextRowBinding;
import app.databinding.TitleSubtitleBinding3;
import app.databinding.TitleSubtitleBindingImpl;
import app.databinding.TopUpSuccessBinding;
import app.databinding.TwoLineTextBinding2;
import app.databinding.TwoLineTextBinding3;
import app.databinding.UsageBarBindingImpl;
import app.databinding.UsageBinding5;
import app.databinding.UsageCardBindingImpl;
import app.databinding.UsageDetailBinding;
import app.databinding.UsageEventsBinding;
import app.databinding.UsageFragmentBinding;
import app.databinding.UsageItemBinding;
import app.databinding.UsagePostpaidBinding;
import app.databinding.ViewPagerBinding5;
import app.databinding.WidgetSettingsBinding;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Maps a layout id and the tag found on that layout's root view to a newly built ViewDataBinding.
 * Each id accepts exactly one tag string. A wrong tag for a known id throws
 * IllegalArgumentException, while an id with no case returns null, so these two failures reach the
 * caller in different ways.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Layout ids 601 to 650: checks the view's tag and creates the matching binding.
  private final ViewDataBinding createBinding(DataBindingComponent component, View view,
      int layoutId, Object tag) {
      switch (layoutId) {
        // Ids are contiguous, from 601 through 650 here and 651 through 664 in createBinding5, for
        // 64 cases in all. A new layout id must go into the method whose range contains it, or
        // lookups for it return null.
        case 601: {
          // The literal is the receiver of equals, so a null tag or a non-String tag compares
          // false and reaches the throw below instead of raising a NullPointerException. The match
          // is exact and case-sensitive, including the "layout/" prefix and the "_0" suffix.
          if ("layout/usage_donut_my_plan_popup_0".equals(tag)) {
            return new RechargeDetailsBinding2(component, view);
          }
          // String concatenation prints a null tag as "null", so this message is built even when
          // the view carried no tag at all. The layout name here and the one inside the tag
          // literal above must stay in step when either is renamed.
          throw new IllegalArgumentException("The tag for usage_donut_my_plan_popup is invalid. Received: " + tag);
        }
        case 602: {
          if ("layout/usage_fixed_0".equals(tag)) {
            // Binding class names do not follow layout names; usage_fixed is paired with
            // UsageBinding5. When adding or moving a case, copy the pairing as it stands and do
            // not infer the class from the layout name.
            return new UsageBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for usage_fixed is invalid. Received: " + tag);
        }
        case 603: {
          if ("layout/usage_include_disclaimer_0".equals(tag)) {
            // usage_include_disclaimer builds LabelBinding3, while DisclaimerBinding belongs to
            // usage_postpaid_shared (id 623). Swapping them by name would pass the tag check and
            // only fail later, when the wrong binding class is built for the view.
            return new LabelBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for usage_include_disclaimer is invalid. Received: " + tag);
        }
        case 604: {
          if ("layout/usage_include_donut_0".equals(tag)) {
            return new DonutUsageBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for usage_include_donut is invalid. Received: " + tag);
        }
        case 605: {
          if ("layout/usage_include_excess_list_0".equals(tag)) {
            return new TextPairBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for usage_include_excess_list is invalid. Received: " + tag);
        }
        case 606: {
          if ("layout/usage_include_low_credit_warning_0".equals(tag)) {
            return new InfoBoxBinding7(component, view);
          }
          throw new IllegalArgumentException("The tag for usage_include_low_credit_warning is invalid. Received: " + tag);
        }
        case 607: {
          if ("layout/usage_include_my_credit_partition_0".equals(tag)) {
            return new TextRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for usage_include_my_credit_partition is invalid. Received: " + tag);
        }
        case 608: {
          if ("layout/usage_include_roaming_warning_0".equals(tag)) {
            return new InfoBoxBinding9(component, view);
          }
          throw new IllegalArgumentException("The tag for usage_include_roaming_warning is invalid. Received: " + tag);
        }
        case 609: {
          if ("layout/usage_include_tier_bar_0".equals(tag)) {
            return new UsageBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for usage_include_tier_bar is invalid. Received: " + tag);
        }
        case 610: {
          if ("layout/usage_include_tier_head_0".equals(tag)) {
            return new TextPairBinding7(component, view);
          }
          throw new IllegalArgumentException("The tag for usage_include_tier_head is invalid. Received: " + tag);
        }
        case 611: {
          if ("layout/usage_my_plan_alert_container_0".equals(tag)) {
            // Every successful branch constructs a new binding with new, so repeated calls for the
            // same view produce separate instances. Nothing in this class caches or reuses them.
            return new PostpaidUsageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for usage_my_plan_alert_container is invalid. Received: " + tag);
        }
        case 612: {
          if ("layout/usage_my_plan_disclaimer_0".equals(tag)) {
            return new ServiceTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for usage_my_plan_disclaimer is invalid. Received: " + tag);
        }
        case 613: {
          if ("layout/usage_popup_buy_more_data_0".equals(tag)) {
            return new ActionPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for usage_popup_buy_more_data is invalid. Received: " + tag);
        }
        case 614: {
          if ("layout/usage_popup_buy_more_data_confirm_0".equals(tag)) {
            return new DualButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for usage_popup_buy_more_data_confirm is invalid. Received: " + tag);
        }
        case 615: {
          if ("layout/usage_postpaid_aggregated_0".equals(tag)) {
            return new UsageFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for usage_postpaid_aggregated is invalid. Received: " + tag);
        }
        case 616: {
          if ("layout/usage_postpaid_legacy_0".equals(tag)) {
            return new UsageDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for usage_postpaid_legacy is invalid. Received: " + tag);
        }
        case 617: {
          if ("layout/usage_postpaid_legacy_component_0".equals(tag)) {
            return new UsageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for usage_postpaid_legacy_component is invalid. Received: " + tag);
        }
        case 618: {
          if ("layout/usage_postpaid_my_plan_0".equals(tag)) {
            return new PostpaidUsageBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for usage_postpaid_my_plan is invalid. Received: " + tag);
        }
        case 619: {
          if ("layout/usage_postpaid_my_plan_button_0".equals(tag)) {
            return new IconTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for usage_postpaid_my_plan_button is invalid. Received: " + tag);
        }
        case 620: {
          if ("layout/usage_postpaid_my_plan_buttons_container_0".equals(tag)) {
            return new UsagePostpaidBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for usage_postpaid_my_plan_buttons_container is invalid. Received: " + tag);
        }
        case 621: {
          if ("layout/usage_postpaid_my_plan_donut_0".equals(tag)) {
            return new PostpaidUsageBinding7(component, view);
          }
          throw new IllegalArgumentException("The tag for usage_postpaid_my_plan_donut is invalid. Received: " + tag);
        }
        case 622: {
          if ("layout/usage_postpaid_my_plan_inclusion_addon_item_0".equals(tag)) {
            return new UsageCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for usage_postpaid_my_plan_inclusion_addon_item is invalid. Received: " + tag);
        }
        case 623: {
          if ("layout/usage_postpaid_shared_0".equals(tag)) {
            // usage_postpaid_shared builds DisclaimerBinding, which is the class the name of id
            // 603 seems to suggest. Check both cases together before renaming either binding.
            return new DisclaimerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for usage_postpaid_shared is invalid. Received: " + tag);
        }
        case 624: {
          if ("layout/usage_prepaid_0".equals(tag)) {
            return new ButtonPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for usage_prepaid is invalid. Received: " + tag);
        }
        case 625: {
          if ("layout/usage_prepaid_expired_0".equals(tag)) {
            // usage_prepaid_expired builds PrepaidBalanceBinding, while PrepaidUsageBinding
            // belongs to usage_prepaid_tier_details_popup (id 626). The two neighbouring prepaid
            // cases are easy to swap by mistake.
            return new PrepaidBalanceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for usage_prepaid_expired is invalid. Received: " + tag);
        }
        case 626: {
          if ("layout/usage_prepaid_tier_details_popup_0".equals(tag)) {
            return new PrepaidUsageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for usage_prepaid_tier_details_popup is invalid. Received: " + tag);
        }
        case 627: {
          if ("layout/usage_prepaid_usage_tier_head_0".equals(tag)) {
            return new TwoLineTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for usage_prepaid_usage_tier_head is invalid. Received: " + tag);
        }
        case 628: {
          if ("layout/usage_prepaid_usage_tier_item_0".equals(tag)) {
            return new TitleSubtitleBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for usage_prepaid_usage_tier_item is invalid. Received: " + tag);
        }
        case 629: {
          if ("layout/usage_row_topup_option_0".equals(tag)) {
            return new RadioItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for usage_row_topup_option is invalid. Received: " + tag);
        }
        case 630: {
          if ("layout/view_activate_success_0".equals(tag)) {
            return new InfoBoxBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for view_activate_success is invalid. Received: " + tag);
        }
        case 631: {
          if ("layout/view_apprater_0".equals(tag)) {
            return new ScrollButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_apprater is invalid. Received: " + tag);
        }
        case 632: {
          if ("layout/view_bottom_intl_talk_text_selector_0".equals(tag)) {
            return new AddonPacksSelectorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_bottom_intl_talk_text_selector is invalid. Received: " + tag);
        }
        case 633: {
          if ("layout/view_data_addon_selector_row_0".equals(tag)) {
            return new AutoRechargeBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for view_data_addon_selector_row is invalid. Received: " + tag);
        }
        case 634: {
          if ("layout/view_data_boost_card_selection_0".equals(tag)) {
            return new ImageTextBinding6(component, view);
          }
          throw new IllegalArgumentException("The tag for view_data_boost_card_selection is invalid. Received: " + tag);
        }
        case 635: {
          if ("layout/view_data_boost_chooser_buy_0".equals(tag)) {
            return new DataBoostChooserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_data_boost_chooser_buy is invalid. Received: " + tag);
        }
        case 636: {
          if ("layout/view_data_boost_chooser_item_0".equals(tag)) {
            return new StatusTextBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for view_data_boost_chooser_item is invalid. Received: " + tag);
        }
        case 637: {
          if ("layout/view_data_boost_data_success_0".equals(tag)) {
            return new StepContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_data_boost_data_success is invalid. Received: " + tag);
        }
        case 638: {
          if ("layout/view_data_reset_success_0".equals(tag)) {
            return new TopUpSuccessBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_data_reset_success is invalid. Received: " + tag);
        }
        case 639: {
          if ("layout/view_delivery_track_0".equals(tag)) {
            return new DeliveryDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_delivery_track is invalid. Received: " + tag);
        }
        case 640: {
          if ("layout/view_dual_sim_info_box_0".equals(tag)) {
            return new IconTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dual_sim_info_box is invalid. Received: " + tag);
        }
        case 641: {
          if ("layout/view_game_path_success_0".equals(tag)) {
            return new GamePathSuccessBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_game_path_success is invalid. Received: " + tag);
        }
        case 642: {
          if ("layout/view_help_0".equals(tag)) {
            return new TextOnlyBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for view_help is invalid. Received: " + tag);
        }
        case 643: {
          if ("layout/view_intl_talk_text_result_no_options_0".equals(tag)) {
            return new ContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_intl_talk_text_result_no_options is invalid. Received: " + tag);
        }
        case 644: {
          if ("layout/view_intl_talk_text_result_success_0".equals(tag)) {
            return new OnboardingStepsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_intl_talk_text_result_success is invalid. Received: " + tag);
        }
        case 645: {
          if ("layout/view_mange_data_row_0".equals(tag)) {
            // The tag spelling "view_mange_data_row" must be kept exactly as written. Correcting
            // it here alone would make every view carrying the current tag throw.
            return new TitleSubtitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_mange_data_row is invalid. Received: " + tag);
        }
        case 646: {
          if ("layout/view_mc_logo_0".equals(tag)) {
            return new ImageOnlyBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for view_mc_logo is invalid. Received: " + tag);
        }
        case 647: {
          if ("layout/view_mcafee_result_success_0".equals(tag)) {
            return new StepsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for view_mcafee_result_success is invalid. Received: " + tag);
        }
        case 648: {
          if ("layout/view_modem_tile_0".equals(tag)) {
            return new StatusTileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_modem_tile is invalid. Received: " + tag);
        }
        case 649: {
          if ("layout/view_onboarding_header_label_0".equals(tag)) {
            return new DetailRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_onboarding_header_label is invalid. Received: " + tag);
        }
        case 650: {
          if ("layout/view_onboarding_permissions_0".equals(tag)) {
            return new ImageTextBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for view_onboarding_permissions is invalid. Received: " + tag);
        }
      }
      // Reached only when layoutId is outside 601 to 650. That includes 651 to 664, which
      // createBinding5 handles. Callers must treat null as "not handled here" and must not use it
      // as a binding.
      return null;
  }

  // Layout ids 651 to 664: checks the view's tag and creates the matching binding.
  private final ViewDataBinding createBinding5(DataBindingComponent component, View view,
      int layoutId, Object tag) {
      // Covers only 651 to 664. An id from 601 to 650 passed here falls through to null rather
      // than throwing, so ids must be sent to the method that owns their range.
      switch (layoutId) {
        case 651: {
          if ("layout/view_plan_no_insurance_0".equals(tag)) {
            // Ids 651 to 664 live in this second method. A layout whose id is renumbered across
            // the 650/651 boundary has to move between methods along with its id.
            return new InsuranceSubtitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_plan_no_insurance is invalid. Received: " + tag);
        }
        case 652: {
          if ("layout/view_plan_offer_0".equals(tag)) {
            // view_plan_offer builds SmileyAnimationBinding, while view_smiley_animation (id 659)
            // builds FixedRatioImageBinding5. Keep each class with its own id even though the
            // names suggest the reverse.
            return new SmileyAnimationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_plan_offer is invalid. Received: " + tag);
        }
        case 653: {
          if ("layout/view_receipt_0".equals(tag)) {
            return new ReceiptItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for view_receipt is invalid. Received: " + tag);
        }
        case 654: {
          if ("layout/view_report_payment_0".equals(tag)) {
            return new TwoLineTextBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for view_report_payment is invalid. Received: " + tag);
        }
        case 655: {
          if ("layout/view_request_extension_0".equals(tag)) {
            return new SectionHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_request_extension is invalid. Received: " + tag);
        }
        case 656: {
          if ("layout/view_roam_pass_success_0".equals(tag)) {
            return new StepContentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for view_roam_pass_success is invalid. Received: " + tag);
        }
        case 657: {
          if ("layout/view_rooted_extra_0".equals(tag)) {
            return new ContentDescriptionBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for view_rooted_extra is invalid. Received: " + tag);
        }
        case 658: {
          if ("layout/view_single_card_0".equals(tag)) {
            return new ViewPagerBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for view_single_card is invalid. Received: " + tag);
        }
        case 659: {
          if ("layout/view_smiley_animation_0".equals(tag)) {
            // Pairs with the note at id 652. This layout's binding is FixedRatioImageBinding5, not
            // SmileyAnimationBinding.
            return new FixedRatioImageBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for view_smiley_animation is invalid. Received: " + tag);
        }
        case 660: {
          if ("layout/view_sticky_button_0".equals(tag)) {
            return new ButtonLayoutBinding12(component, view);
          }
          throw new IllegalArgumentException("The tag for view_sticky_button is invalid. Received: " + tag);
        }
        case 661: {
          if ("layout/view_udd_result_success_0".equals(tag)) {
            return new StepsSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_udd_result_success is invalid. Received: " + tag);
        }
        case 662: {
          if ("layout/welcome_page_item_0".equals(tag)) {
            return new ImageTextBinding9(component, view);
          }
          throw new IllegalArgumentException("The tag for welcome_page_item is invalid. Received: " + tag);
        }
        case 663: {
          if ("layout/widget_configure_activity_0".equals(tag)) {
            return new WidgetSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_configure_activity is invalid. Received: " + tag);
        }
        case 664: {
          if ("layout/wifi_secure_insights_bar_0".equals(tag)) {
            return new UsageEventsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wifi_secure_insights_bar is invalid. Received: " + tag);
        }
      }
      // Reached for any id outside 651 to 664, including the 50 ids that createBinding owns. Null
      // here means "not this range", not "bad tag".
      return null;
  }

}

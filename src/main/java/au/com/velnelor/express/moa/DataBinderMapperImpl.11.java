package au.com.velnelor.express.moa;

import app.databinding.AccountSummaryBinding;
import app.databinding.PlanItemBinding;
import app.databinding.OnboardingBinding2;
import app.databinding.CheckableTextBinding;
import app.databinding.DirectDebitWebBinding;
import app.databinding.SimActivationFormBinding;
import app.databinding.ActivationFragmentBinding;
import app.databinding.SimpleLayoutBinding;
import app.databinding.ActivationSimNumberBinding;
import app.databinding.TitleSubtitleBinding;
import app.databinding.ToggleStateBinding2;
import app.databinding.PanelBinding;
import app.databinding.ActionButtonBinding;
import app.databinding.WebViewBinding4;
import app.databinding.ButtonPairBinding;
import app.databinding.WifiSecureBinding;
import app.databinding.WebViewBinding6;
import app.databinding.OnboardingHeaderBinding;
import app.databinding.DirectDebitBinding4;
import app.databinding.WifiSecureSettingsBinding;
import app.databinding.HeaderBinding3;
import app.databinding.SummaryBinding3;
import app.databinding.SubscriptionHeaderBinding;
import app.databinding.ContentCardBinding;
import app.databinding.ContactActionsBinding;
import app.databinding.ActionButtonBinding3;
import app.databinding.SubscriptionPlanBinding2;
import app.databinding.WifiBoosterGuideStepBinding;
import app.databinding.ServiceStatusBindingImpl;
import app.databinding.ToggleTextBindingImpl;
import app.databinding.ActionButtonBinding4;
import app.databinding.HeaderContentGroupBinding;
import app.databinding.ModemInfoBinding;
import app.databinding.VisibilityBinding4;
import app.databinding.HeaderItemBinding;
import app.databinding.VisibilityBinding5;
import app.databinding.DirectDebitBinding7;
import app.databinding.ClickableLabelBinding;
import app.databinding.AppointmentItemBinding;
import app.databinding.ActionButtonBinding5;
import app.databinding.DeliveryTrackBinding;
import app.databinding.AddonBinding2;
import app.databinding.OrderItemBinding;
import app.databinding.InsightsFragmentBinding;
import app.databinding.TmoMenuBinding;
import app.databinding.ProductDetailsBinding;
import app.databinding.CardInfoBinding;
import app.databinding.SetupGuideConnectionBinding;
import app.databinding.DetailsBinding2;
import app.databinding.RadioGroupBindingImpl;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Maps a layout id and its root view tag to the binding class for that layout; each id has exactly
 * one accepted tag and one binding type.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Covers only ids 351 through 400. Any other id falls through the switch and returns null
   * instead of throwing, so a null result means "not handled here", while an exception means the
   * id matched but the tag did not.
   */
  private final ViewDataBinding createBinding7(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Ids are contiguous with no gaps, so adding a layout in this range means adding a case.
    // Reusing an id sends one of the two layouts to the wrong binding class.
    switch(localizedLayoutId) {
      // Every case has the same shape: an exact, case-sensitive match on the full tag string,
      // "layout/" prefix and "_0" suffix included. A null tag fails the equals check, so it throws
      // with "null" in the message rather than causing a NullPointerException.
      case 351: {
        if ("layout/fragment_service_list_0".equals(tag)) {
          // The binding class name does not follow the layout name, so the pairing of tag and
          // class in each case is the only record of which binding belongs to which layout. Keep
          // each pair together when reordering.
          return new AccountSummaryBinding(component, view);
        }
        // The message names the layout without the "layout/" prefix or "_0" suffix, so searching
        // for the message text will not find the tag literal itself.
        throw new IllegalArgumentException("The tag for fragment_service_list is invalid. Received: " + tag);
      }
      case 352: {
        if ("layout/fragment_service_permissions_0".equals(tag)) {
          return new OnboardingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_permissions is invalid. Received: " + tag);
      }
      case 353: {
        if ("layout/fragment_setup_credit_card_0".equals(tag)) {
          return new DirectDebitWebBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setup_credit_card is invalid. Received: " + tag);
      }
      case 354: {
        if ("layout/fragment_sim_activation_confirmation_0".equals(tag)) {
          return new ActivationFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sim_activation_confirmation is invalid. Received: " + tag);
      }
      case 355: {
        if ("layout/fragment_sim_manual_entry_0".equals(tag)) {
          return new ActivationSimNumberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sim_manual_entry is invalid. Received: " + tag);
      }
      case 356: {
        if ("layout/fragment_smart_toggle_0".equals(tag)) {
          return new ToggleStateBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_smart_toggle is invalid. Received: " + tag);
      }
      case 357: {
        if ("layout/fragment_smb_service_charges_error_0".equals(tag)) {
          // ActionButtonBinding, ActionButtonBinding3, ActionButtonBinding4 and
          // ActionButtonBinding5 are separate classes bound to different layouts (ids 357, 389,
          // 366 and 396); they are not interchangeable.
          return new ActionButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_smb_service_charges_error is invalid. Received: " + tag);
      }
      case 358: {
        if ("layout/fragment_stored_credit_card_0".equals(tag)) {
          return new ButtonPairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stored_credit_card is invalid. Received: " + tag);
      }
      case 359: {
        if ("layout/fragment_subscription_add_card_0".equals(tag)) {
          return new WebViewBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_add_card is invalid. Received: " + tag);
      }
      case 360: {
        if ("layout/fragment_subscription_direct_debit_0".equals(tag)) {
          return new DirectDebitBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_direct_debit is invalid. Received: " + tag);
      }
      case 361: {
        if ("layout/fragment_subscription_direct_debit_terms_0".equals(tag)) {
          return new HeaderBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_direct_debit_terms is invalid. Received: " + tag);
      }
      case 362: {
        if ("layout/fragment_subscription_payment_0".equals(tag)) {
          return new SubscriptionHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_payment is invalid. Received: " + tag);
      }
      case 363: {
        if ("layout/fragment_subscription_payment_confirmation_0".equals(tag)) {
          return new ContactActionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_payment_confirmation is invalid. Received: " + tag);
      }
      case 364: {
        if ("layout/fragment_subscription_plan_0".equals(tag)) {
          return new SubscriptionPlanBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_plan is invalid. Received: " + tag);
      }
      case 365: {
        if ("layout/fragment_support_0".equals(tag)) {
          // Some binding classes end in "Impl" and others do not; here the exact class named is
          // the one constructed, so the suffix must not be dropped or added.
          return new ServiceStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_support is invalid. Received: " + tag);
      }
      case 366: {
        if ("layout/fragment_supported_document_0".equals(tag)) {
          return new ActionButtonBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_supported_document is invalid. Received: " + tag);
      }
      case 367: {
        if ("layout/fragment_supported_modems_0".equals(tag)) {
          return new ModemInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_supported_modems is invalid. Received: " + tag);
      }
      case 368: {
        if ("layout/fragment_supported_modems_row_0".equals(tag)) {
          // A row layout is mapped here, not only whole fragments, so this id can be reached for
          // each row view as well as for full screens.
          return new HeaderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_supported_modems_row is invalid. Received: " + tag);
      }
      case 369: {
        if ("layout/fragment_terms_conditions_0".equals(tag)) {
          return new DirectDebitBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_terms_conditions is invalid. Received: " + tag);
      }
      case 370: {
        if ("layout/fragment_tmo_fixed_appointment_row_0".equals(tag)) {
          return new AppointmentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tmo_fixed_appointment_row is invalid. Received: " + tag);
      }
      case 371: {
        if ("layout/fragment_tmo_fixed_delivery_details_0".equals(tag)) {
          return new DeliveryTrackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tmo_fixed_delivery_details is invalid. Received: " + tag);
      }
      case 372: {
        if ("layout/fragment_tmo_fixed_details_0".equals(tag)) {
          return new OrderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tmo_fixed_details is invalid. Received: " + tag);
      }
      case 373: {
        if ("layout/fragment_tmo_menu_0".equals(tag)) {
          return new TmoMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tmo_menu is invalid. Received: " + tag);
      }
      case 374: {
        if ("layout/fragment_tmo_menu_item_0".equals(tag)) {
          return new CardInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tmo_menu_item is invalid. Received: " + tag);
      }
      case 375: {
        if ("layout/fragment_troubleshooting_0".equals(tag)) {
          return new DetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_troubleshooting is invalid. Received: " + tag);
      }
      case 376: {
        if ("layout/fragment_usage_postpaid_my_plan_customize_0".equals(tag)) {
          // The class constructed here, RadioGroupBindingImpl, is the same one imported above
          // under that exact name.
          return new RadioGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_usage_postpaid_my_plan_customize is invalid. Received: " + tag);
      }
      case 377: {
        if ("layout/fragment_usage_report_0".equals(tag)) {
          return new PlanItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_usage_report is invalid. Received: " + tag);
      }
      case 378: {
        if ("layout/fragment_usage_warning_0".equals(tag)) {
          return new CheckableTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_usage_warning is invalid. Received: " + tag);
      }
      case 379: {
        if ("layout/fragment_verify_id_0".equals(tag)) {
          return new SimActivationFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verify_id is invalid. Received: " + tag);
      }
      case 380: {
        if ("layout/fragment_verify_token_0".equals(tag)) {
          return new SimpleLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verify_token is invalid. Received: " + tag);
      }
      case 381: {
        if ("layout/fragment_vpn_guide_0".equals(tag)) {
          return new TitleSubtitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vpn_guide is invalid. Received: " + tag);
      }
      case 382: {
        if ("layout/fragment_warning_with_chat_0".equals(tag)) {
          return new PanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_warning_with_chat is invalid. Received: " + tag);
      }
      case 383: {
        if ("layout/fragment_web_view_0".equals(tag)) {
          return new WebViewBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
      }
      case 384: {
        if ("layout/fragment_welcome_new_0".equals(tag)) {
          return new WifiSecureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_welcome_new is invalid. Received: " + tag);
      }
      case 385: {
        if ("layout/fragment_welcome_update_0".equals(tag)) {
          return new OnboardingHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_welcome_update is invalid. Received: " + tag);
      }
      case 386: {
        if ("layout/fragment_wifi_band_details_0".equals(tag)) {
          return new WifiSecureSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wifi_band_details is invalid. Received: " + tag);
      }
      case 387: {
        if ("layout/fragment_wifi_band_updated_0".equals(tag)) {
          return new SummaryBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wifi_band_updated is invalid. Received: " + tag);
      }
      case 388: {
        if ("layout/fragment_wifi_bands_0".equals(tag)) {
          return new ContentCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wifi_bands is invalid. Received: " + tag);
      }
      case 389: {
        if ("layout/fragment_wifi_booster_all_set_0".equals(tag)) {
          return new ActionButtonBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wifi_booster_all_set is invalid. Received: " + tag);
      }
      case 390: {
        if ("layout/fragment_wifi_booster_guide_0".equals(tag)) {
          return new WifiBoosterGuideStepBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wifi_booster_guide is invalid. Received: " + tag);
      }
      case 391: {
        if ("layout/fragment_wifi_booster_guide_step_pairing_0".equals(tag)) {
          return new ToggleTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wifi_booster_guide_step_pairing is invalid. Received: " + tag);
      }
      case 392: {
        if ("layout/fragment_wifi_booster_guide_step_positioning_0".equals(tag)) {
          return new HeaderContentGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wifi_booster_guide_step_positioning is invalid. Received: " + tag);
      }
      case 393: {
        if ("layout/fragment_wifi_booster_guide_step_power_on_0".equals(tag)) {
          return new VisibilityBinding4(component, view);
        }
        // Ids 393 and 394 map to VisibilityBinding4 and VisibilityBinding5. These classes differ
        // only by their numeric suffix, so a swapped digit compiles but binds the wrong view.
        throw new IllegalArgumentException("The tag for fragment_wifi_booster_guide_step_power_on is invalid. Received: " + tag);
      }
      case 394: {
        if ("layout/fragment_wifi_booster_guide_step_preparing_0".equals(tag)) {
          return new VisibilityBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wifi_booster_guide_step_preparing is invalid. Received: " + tag);
      }
      case 395: {
        if ("layout/fragment_wifi_booster_guide_step_test_0".equals(tag)) {
          return new ClickableLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wifi_booster_guide_step_test is invalid. Received: " + tag);
      }
      case 396: {
        if ("layout/fragment_wifi_booster_update_firmware_0".equals(tag)) {
          return new ActionButtonBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wifi_booster_update_firmware is invalid. Received: " + tag);
      }
      case 397: {
        if ("layout/fragment_wifi_secure_0".equals(tag)) {
          return new AddonBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wifi_secure is invalid. Received: " + tag);
      }
      case 398: {
        if ("layout/fragment_wifi_secure_insights_0".equals(tag)) {
          return new InsightsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wifi_secure_insights is invalid. Received: " + tag);
      }
      case 399: {
        if ("layout/fragment_wifi_secure_order_0".equals(tag)) {
          return new ProductDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wifi_secure_order is invalid. Received: " + tag);
      }
      // Id 400 is the upper bound of this method and the only case here whose tag is not a
      // fragment layout. An id above 400 reaches the null return below.
      case 400: {
        if ("layout/get_started_activity_0".equals(tag)) {
          return new SetupGuideConnectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for get_started_activity is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 351..400. Ids that do match a case never get here, because each
    // case either returns a binding or throws.
    return null;
  }

}

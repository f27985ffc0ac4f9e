package au.com.velnelor.express.moa;
import app.databinding.ServiceSummaryBinding;
import app.databinding.ServiceInfoBinding;
import app.databinding.ButtonRowBinding;
import app.databinding.HeaderContentBinding3;
import app.databinding.AccountBannerBinding;
import app.databinding.OnboardingPasswordBinding;
import app.databinding.ListItemBinding;
import app.databinding.ModemStatusBinding;
import app.databinding.OnboardingCardBinding;
import app.databinding.DeviceInfoBinding2;
import app.databinding.EntertainmentItemBinding;
import app.databinding.LoginFormBinding;
import app.databinding.TabsLayoutBinding;
import app.databinding.PrepaidSummaryBinding2;
import app.databinding.AccountInfoBinding2;
import app.databinding.SimpleTextBinding3;
import app.databinding.RecyclerContainerBinding;
import app.databinding.DualTextBinding2;
import app.databinding.ActionButtonBinding2;
import app.databinding.ServiceCardBinding;
import app.databinding.DocumentDetailsBindingImpl;
import app.databinding.ProfileDetailsBindingImpl;
import app.databinding.ButtonRowBinding4;
import app.databinding.LoginEmailBinding;
import app.databinding.PlanDetailBinding2;
import app.databinding.ManagePreferencesBinding;
import app.databinding.MastercardResultBinding;
import app.databinding.EditTextBinding;
import app.databinding.RelativeContentDescriptionBinding;
import app.databinding.SingleTabGroupBinding3;
import app.databinding.BarrierLayoutBinding;
import app.databinding.UsageChargesBinding;
import app.databinding.LoadingStateBinding;
import app.databinding.SetupGuideBinding;
import app.databinding.MastercardIdCardBinding;
import app.databinding.ManageCardsBinding;
import app.databinding.TabPagerBinding4;
import app.databinding.WebViewBinding9;
import app.databinding.MidsVerificationBinding2;
import app.databinding.FixedOrderBinding2;
import app.databinding.VerificationBinding2;
import app.databinding.SingleTabBinding4;
import app.databinding.ToggleOptionBinding;
import app.databinding.OrderSummaryBinding2;
import app.databinding.LottieInfoBinding;
import app.databinding.EsimInfoBinding;
import app.databinding.DocumentDetailsBinding;
import app.databinding.EditTextBinding4;
import app.databinding.SummaryBindingImpl2;
import app.databinding.PaymentHistoryDetailBindingImpl;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Turns a layout index, plus the tag stored on that layout's root view, into the binding object
 * for the layout. Each handled index pairs with exactly one accepted tag string and one binding
 * class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for layout indices 251..300 after checking the view's tag.
  private final ViewDataBinding bindLayout(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // The case numbers are the layout indices the caller passes in, so they must stay in step with
    // that numbering. If one case moved to its neighbour's number, the neighbour's view would fail
    // the tag check and throw. Binding class names do not follow the layout names: index 253,
    // fragment_manage_data_chooser, builds EntertainmentItemBinding. Read the pairing from the
    // case, not from the names.
    switch(layoutId) {
      case 251: {
        // The constant is the receiver of equals, so a null tag compares as false and ends in the
        // IllegalArgumentException below with "Received: null" in its message, never a
        // NullPointerException. Matching is exact and case-sensitive, and the folder prefix and
        // "_0" suffix are part of the required string.
        if ("layout/fragment_login_account_0".equals(tag)) {
          return new OnboardingPasswordBinding(component, view);
        }
        // The message names the layout without folder prefix or "_0" suffix and appends the
        // received tag, so a mismatch shows both sides. Every case fails the same way: after a
        // mismatch no other binding is tried.
        throw new IllegalArgumentException("The tag for fragment_login_account is invalid. Received: " + tag);
      }
      case 252: {
        if ("layout/fragment_login_recommendation_0".equals(tag)) {
          return new OnboardingCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_recommendation is invalid. Received: " + tag);
      }
      case 253: {
        if ("layout/fragment_manage_data_chooser_0".equals(tag)) {
          return new EntertainmentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manage_data_chooser is invalid. Received: " + tag);
      }
      case 254: {
        // Unlike every other case, the only tag accepted here has the "layout-v22/" folder prefix.
        // This index therefore expects a view inflated from that resource variant. A view tagged
        // "layout/fragment_manual_register_main_0" is rejected with the exception below, so
        // revisit this case if that layout gains or loses a variant folder.
        if ("layout-v22/fragment_manual_register_main_0".equals(tag)) {
          return new TabsLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manual_register_main is invalid. Received: " + tag);
      }
      case 255: {
        if ("layout/fragment_marketing_preferences_0".equals(tag)) {
          return new AccountInfoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_marketing_preferences is invalid. Received: " + tag);
      }
      case 256: {
        if ("layout/fragment_mastercard_country_list_0".equals(tag)) {
          return new RecyclerContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mastercard_country_list is invalid. Received: " + tag);
      }
      case 257: {
        if ("layout/fragment_mastercard_document_tips_0".equals(tag)) {
          return new ActionButtonBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mastercard_document_tips is invalid. Received: " + tag);
      }
      case 258: {
        if ("layout/fragment_mastercard_edit_details_0".equals(tag)) {
          // This index builds DocumentDetailsBindingImpl, while index 271 builds
          // DocumentDetailsBinding. The names are alike but they are two different classes, so
          // swapping them gives each layout a binding of the wrong type.
          return new DocumentDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mastercard_edit_details is invalid. Received: " + tag);
      }
      case 259: {
        if ("layout/fragment_mastercard_edit_tips_0".equals(tag)) {
          return new ButtonRowBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mastercard_edit_tips is invalid. Received: " + tag);
      }
      case 260: {
        if ("layout/fragment_mastercard_enrollment_0".equals(tag)) {
          return new PlanDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mastercard_enrollment is invalid. Received: " + tag);
      }
      case 261: {
        if ("layout/fragment_mastercard_error_0".equals(tag)) {
          return new MastercardResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mastercard_error is invalid. Received: " + tag);
      }
      case 262: {
        if ("layout/fragment_mastercard_explanation_0".equals(tag)) {
          return new RelativeContentDescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mastercard_explanation is invalid. Received: " + tag);
      }
      case 263: {
        if ("layout/fragment_mastercard_introduction_0".equals(tag)) {
          return new BarrierLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mastercard_introduction is invalid. Received: " + tag);
      }
      case 264: {
        if ("layout/fragment_mastercard_loading_0".equals(tag)) {
          return new LoadingStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mastercard_loading is invalid. Received: " + tag);
      }
      case 265: {
        if ("layout/fragment_mastercard_manage_id_0".equals(tag)) {
          return new MastercardIdCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mastercard_manage_id is invalid. Received: " + tag);
      }
      case 266: {
        if ("layout/fragment_mastercard_onboarding_0".equals(tag)) {
          return new TabPagerBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mastercard_onboarding is invalid. Received: " + tag);
      }
      case 267: {
        if ("layout/fragment_mastercard_reauth_0".equals(tag)) {
          return new MidsVerificationBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mastercard_reauth is invalid. Received: " + tag);
      }
      case 268: {
        if ("layout/fragment_mastercard_scan_0".equals(tag)) {
          return new VerificationBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mastercard_scan is invalid. Received: " + tag);
      }
      case 269: {
        if ("layout/fragment_mastercard_share_id_0".equals(tag)) {
          return new ToggleOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mastercard_share_id is invalid. Received: " + tag);
      }
      case 270: {
        if ("layout/fragment_mastercard_success_0".equals(tag)) {
          return new LottieInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mastercard_success is invalid. Received: " + tag);
      }
      case 271: {
        if ("layout/fragment_mastercard_verification_0".equals(tag)) {
          // This is the plain DocumentDetailsBinding, not the Impl class used at index 258.
          return new DocumentDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mastercard_verification is invalid. Received: " + tag);
      }
      case 272: {
        if ("layout/fragment_mastercard_verified_standalone_0".equals(tag)) {
          return new SummaryBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mastercard_verified_standalone is invalid. Received: " + tag);
      }
      case 273: {
        if ("layout/fragment_mastercard_verified_tprp_0".equals(tag)) {
          return new ServiceSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mastercard_verified_tprp is invalid. Received: " + tag);
      }
      case 274: {
        if ("layout/fragment_mastercard_video_0".equals(tag)) {
          return new ButtonRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mastercard_video is invalid. Received: " + tag);
      }
      case 275: {
        if ("layout/fragment_mcafee_0".equals(tag)) {
          return new AccountBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mcafee is invalid. Received: " + tag);
      }
      case 276: {
        if ("layout/fragment_menu_0".equals(tag)) {
          return new ListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu is invalid. Received: " + tag);
      }
      case 277: {
        if ("layout/fragment_modem_0".equals(tag)) {
          return new ModemStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_modem is invalid. Received: " + tag);
      }
      case 278: {
        if ("layout/fragment_modem_details_0".equals(tag)) {
          return new DeviceInfoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_modem_details is invalid. Received: " + tag);
      }
      case 279: {
        if ("layout/fragment_modem_login_0".equals(tag)) {
          return new LoginFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_modem_login is invalid. Received: " + tag);
      }
      case 280: {
        if ("layout/fragment_modem_trouble_communicating_0".equals(tag)) {
          return new PrepaidSummaryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_modem_trouble_communicating is invalid. Received: " + tag);
      }
      case 281: {
        if ("layout/fragment_modem_trouble_connecting_0".equals(tag)) {
          return new SimpleTextBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_modem_trouble_connecting is invalid. Received: " + tag);
      }
      case 282: {
        if ("layout/fragment_modem_type_0".equals(tag)) {
          return new DualTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_modem_type is invalid. Received: " + tag);
      }
      case 283: {
        if ("layout/fragment_more_0".equals(tag)) {
          return new ServiceCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
      }
      case 284: {
        if ("layout/fragment_my_account_contact_0".equals(tag)) {
          return new ProfileDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_account_contact is invalid. Received: " + tag);
      }
      case 285: {
        if ("layout/fragment_my_account_login_0".equals(tag)) {
          return new LoginEmailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_account_login is invalid. Received: " + tag);
      }
      case 286: {
        if ("layout/fragment_my_account_main_0".equals(tag)) {
          return new ManagePreferencesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_account_main is invalid. Received: " + tag);
      }
      case 287: {
        if ("layout/fragment_my_account_single_edit_0".equals(tag)) {
          return new EditTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_account_single_edit is invalid. Received: " + tag);
      }
      case 288: {
        if ("layout/fragment_my_account_tabs_0".equals(tag)) {
          return new SingleTabGroupBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_account_tabs is invalid. Received: " + tag);
      }
      case 289: {
        if ("layout/fragment_my_plan_excess_charges_0".equals(tag)) {
          return new UsageChargesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_plan_excess_charges is invalid. Received: " + tag);
      }
      case 290: {
        if ("layout/fragment_nbn_modem_guide_0".equals(tag)) {
          return new SetupGuideBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nbn_modem_guide is invalid. Received: " + tag);
      }
      case 291: {
        if ("layout/fragment_offers_0".equals(tag)) {
          return new ManageCardsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offers is invalid. Received: " + tag);
      }
      case 292: {
        if ("layout/fragment_velnelor_pause_web_0".equals(tag)) {
          return new WebViewBinding9(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_velnelor_pause_web is invalid. Received: " + tag);
      }
      case 293: {
        if ("layout/fragment_order_activities_0".equals(tag)) {
          return new FixedOrderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_activities is invalid. Received: " + tag);
      }
      case 294: {
        if ("layout/fragment_order_detail_container_0".equals(tag)) {
          return new SingleTabBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_detail_container is invalid. Received: " + tag);
      }
      case 295: {
        if ("layout/fragment_order_detail_product_0".equals(tag)) {
          return new OrderSummaryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_detail_product is invalid. Received: " + tag);
      }
      case 296: {
        if ("layout/fragment_order_detail_status_0".equals(tag)) {
          return new EsimInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_detail_status is invalid. Received: " + tag);
      }
      case 297: {
        if ("layout/fragment_order_number_0".equals(tag)) {
          return new EditTextBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_number is invalid. Received: " + tag);
      }
      case 298: {
        if ("layout/fragment_payment_detail_0".equals(tag)) {
          return new PaymentHistoryDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_detail is invalid. Received: " + tag);
      }
      case 299: {
        if ("layout/fragment_payment_extension_notes_0".equals(tag)) {
          return new ServiceInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_extension_notes is invalid. Received: " + tag);
      }
      case 300: {
        if ("layout/fragment_payment_extension_select_date_0".equals(tag)) {
          return new HeaderContentBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_extension_select_date is invalid. Received: " + tag);
      }
    }
    // A layoutId outside 251..300 falls through to null instead of throwing. Callers must read
    // null as "not handled here", not as a failed tag check. A wrong tag for a handled index
    // always throws instead.
    return null;
  }

}

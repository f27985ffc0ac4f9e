package au.com.velnelor.express.moa;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.AccessibleLabelBinding;
import app.databinding.ActivationHeaderBinding;
import app.databinding.AddonInfoBinding;
import app.databinding.AddonsBinding;
import app.databinding.AlignmentStatusBinding;
import app.databinding.ButtonBarBinding;
import app.databinding.ButtonLabelBinding;
import app.databinding.ButtonLayoutBinding6;
import app.databinding.ButtonLayoutBindingImpl;
import app.databinding.ButtonPairBindingImpl;
import app.databinding.CalendarBindingImpl;
import app.databinding.CardDetailsBinding;
import app.databinding.ContactInfoBinding3;
import app.databinding.CreditCardDetailBinding;
import app.databinding.DetailBinding2;
import app.databinding.DeviceStatusBinding;
import app.databinding.DonateBinding;
import app.databinding.DonateToolTipBinding;
import app.databinding.DonutChartBinding;
import app.databinding.EditTextBinding2;
import app.databinding.EmailFormBinding3;
import app.databinding.EmailFormBinding5;
import app.databinding.EmailFormBinding7;
import app.databinding.EntertainmentAppBinding;
import app.databinding.EsimActivationBinding2;
import app.databinding.FetchActivationBinding4;
import app.databinding.FrameContainerBindingImpl;
import app.databinding.HeaderContentBinding11;
import app.databinding.ItemDetailsBinding;
import app.databinding.LinkedServiceNicknameBinding;
import app.databinding.OnboardingListBinding;
import app.databinding.PageCardBinding;
import app.databinding.PageImageBinding3;
import app.databinding.PlanCardBinding2;
import app.databinding.RecyclerBinding5;
import app.databinding.RecyclerBinding7;
import app.databinding.ScrollInfoBinding;
import app.databinding.ScrollPagerBinding;
import app.databinding.ServiceDescriptionBinding;
import app.databinding.ServiceStatusBinding;
import app.databinding.SimpleTextBinding2;
import app.databinding.SuspendedNoteBinding;
import app.databinding.TextInputBinding;
import app.databinding.TextLabelBinding2;
import app.databinding.TextLabelsBinding;
import app.databinding.TextPairBinding;
import app.databinding.ToolTipBinding;
import app.databinding.ToolbarContainerBinding4;
import app.databinding.UsageChartBinding2;
import app.databinding.UsageChargeBinding2;

/**
 * Turns a layout id and the tag found on the inflated root view into a generated binding. Each
 * case ties one id to one tag string and one binding class. Changing any one of the three without
 * the other two either hands the view to the wrong binding or makes the tag check throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Creates the binding for layout ids 101 to 150 after checking the root view's tag.
  private final ViewDataBinding createLayoutBinding(DataBindingComponent dataBindingComponent,
      View view, int layoutId, Object tag) {
    // The layout id alone chooses the case, and the tag only confirms it. The ids here run without
    // gaps from 101 to 150. No case falls through into the next, because every branch ends in a
    // return or a throw.
    switch (layoutId) {
      case 101: {
        // The literal is the receiver of equals, so a null tag yields false rather than a
        // NullPointerException and reaches the throw below with "Received: null". The comparison
        // is on the whole string, including the "layout/" prefix and the "_0" suffix. For example,
        // id 101 with "layout/dialog_email_receipt_0" returns EmailFormBinding5, but the same id
        // with "layout/dialog_email_receipt_1" or "dialog_email_receipt_0" throws.
        if ("layout/dialog_email_receipt_0".equals(tag)) {
          // Binding class names do not follow layout names. Here dialog_email_receipt builds
          // EmailFormBinding5, so look up the class for a layout by its case, not by its name.
          return new EmailFormBinding5(dataBindingComponent, view);
        }
        // A mismatched tag throws instead of returning null, so a view inflated from some other
        // layout is never bound with this class. The message holds the expected layout name and
        // the tag actually received, which is what is needed to trace the mix-up.
        throw new IllegalArgumentException("The tag for dialog_email_receipt is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/dialog_extend_due_date_0".equals(tag)) {
          return new CalendarBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_extend_due_date is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/dialog_licence_0".equals(tag)) {
          return new DeviceStatusBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_licence is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/dialog_modem_login_details_0".equals(tag)) {
          return new ContactInfoBinding3(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_modem_login_details is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/dialog_modem_settings_0".equals(tag)) {
          return new ScrollInfoBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_modem_settings is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/dialog_nickname_0".equals(tag)) {
          return new EditTextBinding2(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_nickname is invalid. Received: " + tag);
      }
      case 107: {
        // dialog_nickname_modify is a different layout from dialog_nickname at 106, with its own
        // tag and class. Because the match is exact rather than a prefix match, a
        // "layout/dialog_nickname_0" tag arriving with id 107 throws rather than being accepted.
        if ("layout/dialog_nickname_modify_0".equals(tag)) {
          return new LinkedServiceNicknameBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_nickname_modify is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/dialog_roaming_ineligible_0".equals(tag)) {
          return new ButtonBarBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_roaming_ineligible is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/dialog_rooted_learn_more_0".equals(tag)) {
          return new ButtonLabelBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rooted_learn_more is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/dialog_udd_confirm_order_0".equals(tag)) {
          return new HeaderContentBinding11(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_udd_confirm_order is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/dialog_wifi_band_info_0".equals(tag)) {
          return new AccessibleLabelBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_wifi_band_info is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/direct_debit_header_0".equals(tag)) {
          return new ServiceStatusBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for direct_debit_header is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/direct_debit_saved_credit_card_0".equals(tag)) {
          return new CreditCardDetailBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for direct_debit_saved_credit_card is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/donate_confirmation_dialog_0".equals(tag)) {
          return new DonateToolTipBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for donate_confirmation_dialog is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/donate_tool_tip_dialog_0".equals(tag)) {
          return new DonateBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for donate_tool_tip_dialog is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/donate_tool_tip_info_row_0".equals(tag)) {
          return new ToolTipBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for donate_tool_tip_info_row is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/donut_tip_pager_donut_0".equals(tag)) {
          return new DonutChartBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for donut_tip_pager_donut is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/donut_tip_pager_tooltip_0".equals(tag)) {
          return new UsageChartBinding2(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for donut_tip_pager_tooltip is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/donut_tip_popup_0".equals(tag)) {
          return new ScrollPagerBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for donut_tip_popup is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/entertainment_activity_0".equals(tag)) {
          return new FrameContainerBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for entertainment_activity is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/entertainment_app_fragment_0".equals(tag)) {
          return new PlanCardBinding2(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for entertainment_app_fragment is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/entertainment_app_row_0".equals(tag)) {
          return new EntertainmentAppBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for entertainment_app_row is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/entertainment_service_fragment_0".equals(tag)) {
          return new AddonsBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for entertainment_service_fragment is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/entertainment_service_row_0".equals(tag)) {
          return new AddonInfoBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for entertainment_service_row is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/esim_activation_profile_card_0".equals(tag)) {
          return new EsimActivationBinding2(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for esim_activation_profile_card is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/eula_detail_0".equals(tag)) {
          return new TextLabelsBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for eula_detail is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/excess_charges_row_0".equals(tag)) {
          return new UsageChargeBinding2(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for excess_charges_row is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/feedback_dialog_0".equals(tag)) {
          return new ButtonPairBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for feedback_dialog is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/fetch_activation_list_row_0".equals(tag)) {
          return new FetchActivationBinding4(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fetch_activation_list_row is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/find_my_5g_activity_0".equals(tag)) {
          return new ToolbarContainerBinding4(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for find_my_5g_activity is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/find_my_5g_fragment_0".equals(tag)) {
          return new AlignmentStatusBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for find_my_5g_fragment is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/find_my_5g_fragment_address_item_0".equals(tag)) {
          return new TextLabelBinding2(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for find_my_5g_fragment_address_item is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/fingerprint_dialog_0".equals(tag)) {
          return new ServiceDescriptionBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fingerprint_dialog is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/for_you_carousel_section_0".equals(tag)) {
          return new RecyclerBinding5(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for for_you_carousel_section is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/for_you_item_0".equals(tag)) {
          return new PageCardBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for for_you_item is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/for_you_marketing_section_offers_0".equals(tag)) {
          return new RecyclerBinding7(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for for_you_marketing_section_offers is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/for_you_view_all_row_0".equals(tag)) {
          return new PageImageBinding3(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for for_you_view_all_row is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/fragment_account_access_0".equals(tag)) {
          // fragment_account_access builds EmailFormBinding7, while 101 builds EmailFormBinding5
          // and 144 builds EmailFormBinding3. These are three distinct classes, so the numeric
          // suffix must stay paired with its own layout when cases are edited.
          return new EmailFormBinding7(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_access is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/fragment_account_list_0".equals(tag)) {
          return new SuspendedNoteBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_list is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/fragment_account_permissions_0".equals(tag)) {
          return new OnboardingListBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_permissions is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/fragment_account_permissions_revoke_0".equals(tag)) {
          return new DetailBinding2(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_permissions_revoke is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/fragment_account_service_list_0".equals(tag)) {
          return new TextInputBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_service_list is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/fragment_activation_card_purchase_0".equals(tag)) {
          return new CardDetailsBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activation_card_purchase is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/fragment_activation_enter_email_0".equals(tag)) {
          return new EmailFormBinding3(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activation_enter_email is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/fragment_activation_esim_info_0".equals(tag)) {
          return new TextPairBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activation_esim_info is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/fragment_activation_esim_keep_number_info_0".equals(tag)) {
          // ButtonLayoutBindingImpl here and ButtonLayoutBinding6 at 150 are separate classes for
          // separate layouts. Swapping them between the two cases would still compile but would
          // bind the wrong view tree.
          return new ButtonLayoutBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activation_esim_keep_number_info is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/fragment_activation_fraud_detection_0".equals(tag)) {
          return new SimpleTextBinding2(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activation_fraud_detection is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/fragment_activation_keep_number_0".equals(tag)) {
          return new ItemDetailsBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activation_keep_number is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/fragment_activation_landing_0".equals(tag)) {
          return new ActivationHeaderBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activation_landing is invalid. Received: " + tag);
      }
      case 150: {
        if ("layout/fragment_activation_number_transfer_0".equals(tag)) {
          return new ButtonLayoutBinding6(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activation_number_transfer is invalid. Received: " + tag);
      }
    }
    // Any id outside 101 to 150 ends here with null rather than an exception, and its tag is never
    // examined. Callers therefore have to treat null as "not handled by this method" and must not
    // read it as a failed tag check, which always throws instead.
    return null;
  }

}

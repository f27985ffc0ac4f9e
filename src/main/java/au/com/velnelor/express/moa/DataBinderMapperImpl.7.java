package au.com.velnelor.express.moa;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActivationBinding;
import app.databinding.ActivationDetailsBinding;
import app.databinding.AddonInfoBinding3;
import app.databinding.AddonInfoBinding5;
import app.databinding.AddonSummaryItemBinding;
import app.databinding.AlertContentBinding;
import app.databinding.AlertSectionBinding;
import app.databinding.BillSummaryBinding2;
import app.databinding.BottomNavBinding;
import app.databinding.ButtonPairBinding2;
import app.databinding.ContainerBinding3;
import app.databinding.ContentDetailBinding;
import app.databinding.DataBoostBinding2;
import app.databinding.DataBoostOrderConfirmationBinding;
import app.databinding.DeliveryDetailsBinding;
import app.databinding.DirectDebitBinding;
import app.databinding.DirectDebitBinding6;
import app.databinding.ExpandableStepsBinding;
import app.databinding.FormFieldBinding;
import app.databinding.HeaderBinding;
import app.databinding.HeaderContentBinding4;
import app.databinding.HeaderContentBinding5;
import app.databinding.HeaderListBinding;
import app.databinding.HeaderToggleBinding;
import app.databinding.InfoBoxBinding3;
import app.databinding.InfoBoxBinding4;
import app.databinding.InfoContentBinding;
import app.databinding.LabelValueBinding;
import app.databinding.NumberPinBinding4;
import app.databinding.NumberPinScreenBinding;
import app.databinding.OnboardingBinding3;
import app.databinding.OnboardingPermissionsBinding;
import app.databinding.PasswordFormBindingImpl;
import app.databinding.PaymentSummaryBinding;
import app.databinding.PhoneEntryBinding2;
import app.databinding.PhoneFormBinding;
import app.databinding.PhoneNumberBinding;
import app.databinding.PsmsBannerBinding;
import app.databinding.RadioContentBinding;
import app.databinding.RecyclerProgressBinding2;
import app.databinding.ScrollDetailsBinding;
import app.databinding.SetupGuideListBinding;
import app.databinding.ShipmentItemBinding;
import app.databinding.SpeedGuideBinding4;
import app.databinding.StrategicSelectLimitBinding;
import app.databinding.SummaryBindingImpl;
import app.databinding.SurfaceBinding;
import app.databinding.TabIconBinding;
import app.databinding.TopupConfirmBinding;
import app.databinding.WebViewBinding2;

/**
 * Turns a layout id plus an inflated root view into the matching generated binding. The class
 * declares no fields, so results depend only on the arguments passed in.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for layout ids 151 to 200 after checking the root view's tag; other ids give null.
  private final ViewDataBinding createBindingForLayout(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Each case ties one layout id to one expected tag string and one binding class, and the three
    // must change together. The class comes from the case, not from the layout name: for example,
    // id 151 with tag "layout/fragment_activation_plan_0" yields ScrollDetailsBinding. If a layout
    // is renamed, update both the tag literal and the exception text in its case, or the message
    // will name the old layout.
    switch(layoutId) {
        // Every case is braced and ends in return or throw, so no id falls through into the next
        // one. A new case needs the same shape, or a matching id with a bad tag would run on into
        // the following case's check.
        case 151: {
          // The literal is the receiver of equals, so a null tag compares false and reaches the
          // throw below rather than raising a NullPointerException. The match is exact and
          // case-sensitive: a tag with a different numeric suffix, without the "layout/" prefix,
          // or with different letter case is rejected just the same.
          if ("layout/fragment_activation_plan_0".equals(tag)) {
            // A new binding is built on every call and nothing is cached here, so binding the same
            // view twice gives two separate objects. The component and view are handed to the
            // constructor as received.
            return new ScrollDetailsBinding(component, view);
          }
          // A known id with the wrong tag is an error, not a null result. That keeps "this method
          // has no entry for the id" (null) apart from "the view's tag does not name the expected
          // layout" (exception). The message includes the received tag, which prints as "null"
          // when the view had none.
          throw new IllegalArgumentException("The tag for fragment_activation_plan is invalid. Received: " + tag);
        }
        case 152: {
          if ("layout/fragment_activation_sim_choose_number_0".equals(tag)) {
            return new ActivationDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activation_sim_choose_number is invalid. Received: " + tag);
        }
        case 153: {
          if ("layout/fragment_activation_sim_scan_0".equals(tag)) {
            return new ActivationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activation_sim_scan is invalid. Received: " + tag);
        }
        case 154: {
          if ("layout/fragment_activation_summary_0".equals(tag)) {
            return new SummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activation_summary is invalid. Received: " + tag);
        }
        case 155: {
          if ("layout/fragment_activation_terms_conditions_0".equals(tag)) {
            return new PaymentSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activation_terms_conditions is invalid. Received: " + tag);
        }
        case 156: {
          if ("layout/fragment_activation_value_sim_error_0".equals(tag)) {
            return new ButtonPairBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activation_value_sim_error is invalid. Received: " + tag);
        }
        case 157: {
          if ("layout/fragment_activation_verify_id_0".equals(tag)) {
            return new InfoContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activation_verify_id is invalid. Received: " + tag);
        }
        case 158: {
          if ("layout/fragment_activity_messages_0".equals(tag)) {
            return new InfoBoxBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activity_messages is invalid. Received: " + tag);
        }
        case 159: {
          if ("layout/fragment_add_udd_0".equals(tag)) {
            return new AddonInfoBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_udd is invalid. Received: " + tag);
        }
        case 160: {
          if ("layout/fragment_addons_0".equals(tag)) {
            return new RecyclerProgressBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_addons is invalid. Received: " + tag);
        }
        case 161: {
          if ("layout/fragment_address_update_0".equals(tag)) {
            return new FormFieldBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address_update is invalid. Received: " + tag);
        }
        case 162: {
          if ("layout/fragment_auth_choice_0".equals(tag)) {
            return new PhoneEntryBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_choice is invalid. Received: " + tag);
        }
        case 163: {
          if ("layout/fragment_auth_he_0".equals(tag)) {
            return new NumberPinScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_he is invalid. Received: " + tag);
        }
        case 164: {
          if ("layout/fragment_auto_account_introduction_0".equals(tag)) {
            return new AlertContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auto_account_introduction is invalid. Received: " + tag);
        }
        case 165: {
          if ("layout/fragment_auto_account_mobile_number_0".equals(tag)) {
            return new PhoneNumberBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auto_account_mobile_number is invalid. Received: " + tag);
        }
        case 166: {
          if ("layout/fragment_auto_account_otp_0".equals(tag)) {
            return new NumberPinBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auto_account_otp is invalid. Received: " + tag);
        }
        case 167: {
          if ("layout/fragment_auto_account_permission_0".equals(tag)) {
            return new OnboardingBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auto_account_permission is invalid. Received: " + tag);
        }
        case 168: {
          if ("layout/fragment_auto_port_in_confirmation_0".equals(tag)) {
            return new ExpandableStepsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auto_port_in_confirmation is invalid. Received: " + tag);
        }
        case 169: {
          if ("layout/fragment_band_steering_info_0".equals(tag)) {
            return new LabelValueBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_band_steering_info is invalid. Received: " + tag);
        }
        case 170: {
          if ("layout/fragment_bank_account_0".equals(tag)) {
            return new DirectDebitBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bank_account is invalid. Received: " + tag);
        }
        case 171: {
          if ("layout/fragment_barcode_reader_0".equals(tag)) {
            return new SurfaceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_barcode_reader is invalid. Received: " + tag);
        }
        case 172: {
          if ("layout/fragment_bill_0".equals(tag)) {
            return new BillSummaryBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bill is invalid. Received: " + tag);
        }
        case 173: {
          if ("layout/fragment_bottom_nav_0".equals(tag)) {
            return new BottomNavBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_nav is invalid. Received: " + tag);
        }
        case 174: {
          if ("layout/fragment_call_translate_web_0".equals(tag)) {
            return new WebViewBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_call_translate_web is invalid. Received: " + tag);
        }
        case 175: {
          if ("layout/fragment_channel_pack_0".equals(tag)) {
            return new InfoBoxBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_channel_pack is invalid. Received: " + tag);
        }
        case 176: {
          if ("layout/fragment_check_upgrade_cost_0".equals(tag)) {
            return new HeaderContentBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_check_upgrade_cost is invalid. Received: " + tag);
        }
        case 177: {
          if ("layout/fragment_confirm_details_0".equals(tag)) {
            return new HeaderListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm_details is invalid. Received: " + tag);
        }
        case 178: {
          if ("layout/fragment_connection_type_0".equals(tag)) {
            return new SetupGuideListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_connection_type is invalid. Received: " + tag);
        }
        case 179: {
          if ("layout/fragment_contact_number_0".equals(tag)) {
            return new PhoneFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_number is invalid. Received: " + tag);
        }
        case 180: {
          if ("layout/fragment_create_account_0".equals(tag)) {
            return new PasswordFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_account is invalid. Received: " + tag);
        }
        case 181: {
          if ("layout/fragment_credit_card_0".equals(tag)) {
            return new DirectDebitBinding6(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_credit_card is invalid. Received: " + tag);
        }
        case 182: {
          if ("layout/fragment_data_addon_home_0".equals(tag)) {
            return new TabIconBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_data_addon_home is invalid. Received: " + tag);
        }
        case 183: {
          if ("layout/fragment_data_addon_order_0".equals(tag)) {
            return new ContentDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_data_addon_order is invalid. Received: " + tag);
        }
        case 184: {
          if ("layout/fragment_data_addon_purchase_history_0".equals(tag)) {
            return new ContainerBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_data_addon_purchase_history is invalid. Received: " + tag);
        }
        case 185: {
          if ("layout/fragment_data_addon_selector_0".equals(tag)) {
            return new AlertSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_data_addon_selector is invalid. Received: " + tag);
        }
        case 186: {
          if ("layout/fragment_data_addon_summary_0".equals(tag)) {
            return new AddonSummaryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_data_addon_summary is invalid. Received: " + tag);
        }
        case 187: {
          if ("layout/fragment_data_boost_chooser_0".equals(tag)) {
            return new DataBoostBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_data_boost_chooser is invalid. Received: " + tag);
        }
        case 188: {
          if ("layout/fragment_data_boost_order_confirmation_0".equals(tag)) {
            return new DataBoostOrderConfirmationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_data_boost_order_confirmation is invalid. Received: " + tag);
        }
        case 189: {
          if ("layout/fragment_data_break_down_0".equals(tag)) {
            return new HeaderToggleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_data_break_down is invalid. Received: " + tag);
        }
        case 190: {
          if ("layout/fragment_data_control_settings_0".equals(tag)) {
            return new RadioContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_data_control_settings is invalid. Received: " + tag);
        }
        case 191: {
          if ("layout/fragment_data_control_speed_guide_0".equals(tag)) {
            return new SpeedGuideBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_data_control_speed_guide is invalid. Received: " + tag);
        }
        case 192: {
          if ("layout/fragment_data_reset_confirmation_0".equals(tag)) {
            return new TopupConfirmBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_data_reset_confirmation is invalid. Received: " + tag);
        }
        case 193: {
          if ("layout/fragment_data_reset_summary_0".equals(tag)) {
            return new AddonInfoBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_data_reset_summary is invalid. Received: " + tag);
        }
        case 194: {
          if ("layout/fragment_dcb_0".equals(tag)) {
            return new PsmsBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dcb is invalid. Received: " + tag);
        }
        case 195: {
          if ("layout/fragment_dcb_limit_selector_0".equals(tag)) {
            return new StrategicSelectLimitBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dcb_limit_selector is invalid. Received: " + tag);
        }
        case 196: {
          if ("layout/fragment_deliveries_0".equals(tag)) {
            return new HeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_deliveries is invalid. Received: " + tag);
        }
        case 197: {
          if ("layout/fragment_delivery_0".equals(tag)) {
            return new DeliveryDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delivery is invalid. Received: " + tag);
        }
        case 198: {
          if ("layout/fragment_delivery_item_0".equals(tag)) {
            return new HeaderContentBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delivery_item is invalid. Received: " + tag);
        }
        case 199: {
          if ("layout/fragment_delivery_shipment_item_0".equals(tag)) {
            return new ShipmentItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delivery_shipment_item is invalid. Received: " + tag);
        }
        // This is the top of the range this method covers. An id above 200 added here would fall
        // outside the range stated above the method.
        case 200: {
          if ("layout/fragment_device_permissions_0".equals(tag)) {
            return new OnboardingPermissionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_permissions is invalid. Received: " + tag);
        }
    }
    // Reached only for ids outside 151 to 200, because every case above either returns or throws.
    // Null here only means the id has no entry in this method; a tag mismatch never ends up here.
    return null;
  }

}

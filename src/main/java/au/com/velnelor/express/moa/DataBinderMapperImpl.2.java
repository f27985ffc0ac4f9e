package au.com.velnelor.express.moa;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.AccountNumberBinding;
import app.databinding.ActivityCardBinding;
import app.databinding.ActivityCardBinding11;
import app.databinding.ActivityCardBinding13;
import app.databinding.ActivityCardBinding15;
import app.databinding.ActivityCardBinding17;
import app.databinding.ActivityCardBinding18;
import app.databinding.ActivityCardBinding3;
import app.databinding.ActivityCardBinding5;
import app.databinding.ActivityCardBinding7;
import app.databinding.ActivityCardBinding9;
import app.databinding.AddOnBinding2;
import app.databinding.BaseLayoutBinding;
import app.databinding.BankDetailsFormBinding;
import app.databinding.BillDetailsBindingImpl;
import app.databinding.BillReportBinding;
import app.databinding.BillServiceBinding3;
import app.databinding.BreakdownBinding;
import app.databinding.BreakdownBinding2;
import app.databinding.ButtonBinding;
import app.databinding.ButtonLabelBindingImpl;
import app.databinding.ButtonLayoutBinding7;
import app.databinding.ButtonTextBinding2;
import app.databinding.CardBindingImpl;
import app.databinding.CardStatusBinding2;
import app.databinding.CardTitleBinding;
import app.databinding.ChannelPackBinding;
import app.databinding.ConstraintButtonBinding;
import app.databinding.CreditCardDetailsBinding;
import app.databinding.CreditCardFormBinding;
import app.databinding.DataChoiceBinding;
import app.databinding.DonutUsageBinding;
import app.databinding.HyperionBinding2;
import app.databinding.HyperionDetailBinding2;
import app.databinding.ImageBinding2;
import app.databinding.ImageBinding3;
import app.databinding.MaskedCardBinding3;
import app.databinding.OneOffChangesBinding;
import app.databinding.PlanSummaryBindingImpl;
import app.databinding.PrimaryTextBinding;
import app.databinding.RadioGroupBinding2;
import app.databinding.RadioTextBinding;
import app.databinding.RecyclerBinding4;
import app.databinding.RelativeBindingImpl;
import app.databinding.ServiceUsageCardBinding;
import app.databinding.TextOnlyBinding;
import app.databinding.ToggleVisibilityBinding2;
import app.databinding.TotalChargesBinding;
import app.databinding.UsageBinding3;
import app.databinding.UsageCardBinding;

/**
 * Maps an internal layout id plus the root view's tag to the binding class for that layout. This
 * part covers ids 51 to 100. An id, its expected tag and its binding class must stay paired,
 * because a mismatch either throws or hands back a binding for the wrong layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Builds the binding for internal layout ids 51 to 100 after checking the view's layout tag.
  private final ViewDataBinding createBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // There is no default branch, so any id outside 51 to 100 skips every case and reaches the
    // null return at the end. Each case either returns or throws, so no case falls through into
    // the next one.
    switch(internalId) {
      // The ids follow the alphabetical order of the layout names, from bill_direct_debit at 51 to
      // dialog_edit_direct_debit at 100. A layout's id therefore depends on where it sits in that
      // order, and renumbering means moving every case to match.
      case  51: {
        // The literal is on the left of equals, so a null tag compares false and reaches the throw
        // instead of raising NullPointerException. The match is exact, so a tag with a different
        // suffix or prefix is rejected just like a wrong one.
        if ("layout/bill_direct_debit_0".equals(tag)) {
          return new BankDetailsFormBinding(component, view);
        }
        // Throwing here, instead of returning null, separates an id that is handled but has a
        // mismatched tag from an id this method does not handle. The message appends the received
        // tag, so a null tag shows as "Received: null".
        throw new IllegalArgumentException("The tag for bill_direct_debit is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/bill_linked_service_0".equals(tag)) {
          return new CardTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bill_linked_service is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/bill_linked_service_row_0".equals(tag)) {
          return new ImageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for bill_linked_service_row is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/bill_multi_service_section_0".equals(tag)) {
          return new RecyclerBinding4(component, view);
        } 
        throw new IllegalArgumentException("The tag for bill_multi_service_section is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/bill_pay_now_0".equals(tag)) {
          return new CreditCardDetailsBinding(component, view);
        } 
        throw new IllegalArgumentException("The tag for bill_pay_now is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/bill_pay_other_account_0".equals(tag)) {
          return new AccountNumberBinding(component, view);
        } 
        throw new IllegalArgumentException("The tag for bill_pay_other_account is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/bill_payment_extension_0".equals(tag)) {
          return new PlanSummaryBindingImpl(component, view);
        } 
        throw new IllegalArgumentException("The tag for bill_payment_extension is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/bill_report_payment_0".equals(tag)) {
          return new BillReportBinding(component, view);
        } 
        throw new IllegalArgumentException("The tag for bill_report_payment is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/bill_report_payment_include_bcc_0".equals(tag)) {
          return new ToggleVisibilityBinding2(component, view);
        } 
        throw new IllegalArgumentException("The tag for bill_report_payment_include_bcc is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/bill_row_stored_credit_card_0".equals(tag)) {
          return new MaskedCardBinding3(component, view);
        } 
        throw new IllegalArgumentException("The tag for bill_row_stored_credit_card is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/bill_summary_row_0".equals(tag)) {
          return new TotalChargesBinding(component, view);
        } 
        throw new IllegalArgumentException("The tag for bill_summary_row is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/billing_detail_fragment_0".equals(tag)) {
          // Only billing_detail_fragment maps to BillDetailsBindingImpl. The class chosen for each
          // tag is fixed per case and is not derived from the layout name.
          return new BillDetailsBindingImpl(component, view);
        } 
        throw new IllegalArgumentException("The tag for billing_detail_fragment is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/billing_detail_item_0".equals(tag)) {
          return new BillServiceBinding3(component, view);
        } 
        throw new IllegalArgumentException("The tag for billing_detail_item is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/billing_product_charge_item_0".equals(tag)) {
          // BreakdownBinding2 is tied only to billing_product_charge_item, while the similarly
          // named BreakdownBinding in case 91 belongs to charges_breakdown_item. Swapping them
          // would pair each view with the other layout's binding.
          return new BreakdownBinding2(component, view);
        } 
        throw new IllegalArgumentException("The tag for billing_product_charge_item is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/biometric_add_0".equals(tag)) {
          return new ButtonBinding(component, view);
        } 
        throw new IllegalArgumentException("The tag for biometric_add is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/bonus_data_pack_0".equals(tag)) {
          return new ActivityCardBinding(component, view);
        } 
        throw new IllegalArgumentException("The tag for bonus_data_pack is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/bottom_choose_number_sticky_view_0".equals(tag)) {
          return new ConstraintButtonBinding(component, view);
        } 
        throw new IllegalArgumentException("The tag for bottom_choose_number_sticky_view is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/bottom_roaming_inclusion_view_0".equals(tag)) {
          return new ButtonLabelBindingImpl(component, view);
        } 
        throw new IllegalArgumentException("The tag for bottom_roaming_inclusion_view is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/bottom_sheet_hyperion_detail_0".equals(tag)) {
          return new HyperionDetailBinding2(component, view);
        } 
        throw new IllegalArgumentException("The tag for bottom_sheet_hyperion_detail is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/bottom_sheet_hyperion_subscription_0".equals(tag)) {
          return new HyperionBinding2(component, view);
        } 
        throw new IllegalArgumentException("The tag for bottom_sheet_hyperion_subscription is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/bottom_sheet_manage_data_0".equals(tag)) {
          return new PrimaryTextBinding(component, view);
        } 
        throw new IllegalArgumentException("The tag for bottom_sheet_manage_data is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/bottom_sheet_next_estimated_0".equals(tag)) {
          return new BaseLayoutBinding(component, view);
        } 
        throw new IllegalArgumentException("The tag for bottom_sheet_next_estimated is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/bottom_sheet_plan_ctc_offer_0".equals(tag)) {
          return new ButtonLayoutBinding7(component, view);
        } 
        throw new IllegalArgumentException("The tag for bottom_sheet_plan_ctc_offer is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/bottom_sheet_postpaid_usage_0".equals(tag)) {
          return new UsageBinding3(component, view);
        } 
        throw new IllegalArgumentException("The tag for bottom_sheet_postpaid_usage is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/card_add_on_0".equals(tag)) {
          return new ActivityCardBinding3(component, view);
        } 
        throw new IllegalArgumentException("The tag for card_add_on is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/card_billing_0".equals(tag)) {
          return new CardBindingImpl(component, view);
        } 
        throw new IllegalArgumentException("The tag for card_billing is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/card_blank_0".equals(tag)) {
          return new ActivityCardBinding5(component, view);
        } 
        throw new IllegalArgumentException("The tag for card_blank is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/card_donate_tile_0".equals(tag)) {
          return new ActivityCardBinding7(component, view);
        } 
        throw new IllegalArgumentException("The tag for card_donate_tile is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/card_login_register_0".equals(tag)) {
          return new ActivityCardBinding9(component, view);
        } 
        throw new IllegalArgumentException("The tag for card_login_register is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/card_manage_plan_0".equals(tag)) {
          return new ActivityCardBinding11(component, view);
        } 
        throw new IllegalArgumentException("The tag for card_manage_plan is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/card_velnelor_pause_0".equals(tag)) {
          return new UsageCardBinding(component, view);
        } 
        throw new IllegalArgumentException("The tag for card_velnelor_pause is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/card_outage_0".equals(tag)) {
          return new ActivityCardBinding13(component, view);
        } 
        throw new IllegalArgumentException("The tag for card_outage is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/card_postpaid_0".equals(tag)) {
          return new DonutUsageBinding(component, view);
        } 
        throw new IllegalArgumentException("The tag for card_postpaid is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/card_prepaid_0".equals(tag)) {
          return new ServiceUsageCardBinding(component, view);
        } 
        throw new IllegalArgumentException("The tag for card_prepaid is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/card_prepaid_covid_data_offer_0".equals(tag)) {
          return new ActivityCardBinding15(component, view);
        } 
        throw new IllegalArgumentException("The tag for card_prepaid_covid_data_offer is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/card_prepaid_offer_0".equals(tag)) {
          return new ActivityCardBinding17(component, view);
        } 
        throw new IllegalArgumentException("The tag for card_prepaid_offer is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/card_service_0".equals(tag)) {
          return new ActivityCardBinding18(component, view);
        } 
        throw new IllegalArgumentException("The tag for card_service is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/card_udd_0".equals(tag)) {
          return new CardStatusBinding2(component, view);
        } 
        throw new IllegalArgumentException("The tag for card_udd is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/carousel_item_0".equals(tag)) {
          return new ImageBinding3(component, view);
        } 
        throw new IllegalArgumentException("The tag for carousel_item is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/channel_pack_row_0".equals(tag)) {
          return new ChannelPackBinding(component, view);
        } 
        throw new IllegalArgumentException("The tag for channel_pack_row is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/charges_breakdown_item_0".equals(tag)) {
          // This pairs with case 64. The two breakdown bindings are not interchangeable, even
          // though their class names differ only by a suffix.
          return new BreakdownBinding(component, view);
        } 
        throw new IllegalArgumentException("The tag for charges_breakdown_item is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/choose_number_row_0".equals(tag)) {
          return new RadioTextBinding(component, view);
        } 
        throw new IllegalArgumentException("The tag for choose_number_row is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/confirm_fragment_0".equals(tag)) {
          return new AddOnBinding2(component, view);
        } 
        throw new IllegalArgumentException("The tag for confirm_fragment is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/connection_type_activity_0".equals(tag)) {
          return new RelativeBindingImpl(component, view);
        } 
        throw new IllegalArgumentException("The tag for connection_type_activity is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/cross_sell_paragraph_0".equals(tag)) {
          return new TextOnlyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cross_sell_paragraph is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/datapacks_bottom_view_0".equals(tag)) {
          return new ButtonTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for datapacks_bottom_view is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/dcb_limit_item_0".equals(tag)) {
          return new RadioGroupBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dcb_limit_item is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/dialog_data_addon_info_0".equals(tag)) {
          return new OneOffChangesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_data_addon_info is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/dialog_data_control_confirmation_0".equals(tag)) {
          return new DataChoiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_data_control_confirmation is invalid. Received: " + tag);
      }
      case  100: {
        if ("layout/dialog_edit_direct_debit_0".equals(tag)) {
          return new CreditCardFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_direct_debit is invalid. Received: " + tag);
      }
    }
    // Null means the id is not one of 51 to 100. An id in that range never gets here, because its
    // case always returns or throws first.
    return null;
  }
}

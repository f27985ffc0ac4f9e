package au.com.velnelor.express.moa;
import databinding.FragmentPaymentHistoryBindingImpl;
import databinding.FragmentPaymentHistoryNoDataBindingImpl;
import databinding.FragmentPaymentNextEstimatedBindingImpl;
import databinding.FragmentPaymentsMainBindingImpl;
import databinding.FragmentPayoutFeesBindingImpl;
import databinding.FragmentPendingServicesBindingImpl;
import databinding.FragmentPlanContractTermBindingImpl;
import databinding.FragmentPlanCostToCancelBindingImpl;
import databinding.FragmentPlanCtcOfferBindingImpl;
import databinding.FragmentPlanDeviceBindingImpl;
import databinding.FragmentPlanDeviceInsuranceBindingImpl;
import databinding.FragmentPlanDeviceListBindingImpl;
import databinding.FragmentPlanDeviceRepaymentsBindingImpl;
import databinding.FragmentPlanFamilySimsBindingImpl;
import databinding.FragmentPlanFiveGFourGSelectionBindingImpl;
import databinding.FragmentPlanMainBindingImpl;
import databinding.FragmentPlanNoDevicesBindingImpl;
import databinding.FragmentPlanSelectionBindingImpl;
import databinding.FragmentPlanSubscriptionDevicesAccessoriesBindingImpl;
import databinding.FragmentPlanSubscriptionNoDevicesBindingImpl;
import databinding.FragmentPortInAccountNumberBindingImpl;
import databinding.FragmentPortInAccountTypeBindingImpl;
import databinding.FragmentPortInConfirmationBindingImpl;
import databinding.FragmentPortInCurrentNumberBindingImpl;
import databinding.FragmentPortInCurrentProviderBindingImpl;
import databinding.FragmentPortInEmailBindingImpl;
import databinding.FragmentPortInPinBindingImpl;
import databinding.FragmentPostRechargeDetailsBindingImpl;
import databinding.FragmentPostRechargeNewCcBindingImpl;
import databinding.FragmentPostpaidSharedPaginatedBindingImpl;
import databinding.FragmentPostpaidUddBindingImpl;
import databinding.FragmentProductsBindingImpl;
import databinding.FragmentProductsItemBindingImpl;
import databinding.FragmentProfilePasswordUpdateBindingImpl;
import databinding.FragmentRechargeMenuBindingImpl;
import databinding.FragmentRechargeMoreDetailsBindingImpl;
import databinding.FragmentRechargeOtherMobileErrorBindingImpl;
import databinding.FragmentRechargeSelectionBindingImpl;
import databinding.FragmentRegisterAccountBindingImpl;
import databinding.FragmentRequestAccessBindingImpl;
import databinding.FragmentResetPasswordBindingImpl;
import databinding.FragmentRoamingInclusionBindingImpl;
import databinding.FragmentRoamingInclusionConfirmationBindingImpl;
import databinding.FragmentRoamingInclusionsListBindingImpl;
import databinding.FragmentRoamingUpsellBindingImpl;
import databinding.FragmentRoamingUsageBccBindingImpl;
import databinding.FragmentRoamingUsageLegacyBindingImpl;
import databinding.FragmentSearchOrderBindingImpl;
import databinding.FragmentServiceAddonSettingBindingImpl;
import databinding.FragmentServiceBindingImpl;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Maps a layout id and a view's tag to the binding class for that layout. Only the ids 301 to 350
 * are handled in this class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Layout ids 301-350: checks the view's tag and creates the matching binding.
  private final ViewDataBinding createBinding6(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The ids rise with the alphabetical order of the layout names. For example, fragment_service
    // is 349 and fragment_service_addon_setting is 350. Each case label and its expected tag
    // string must stay paired. If one changes without the other, a correctly inflated view gets
    // the wrong binding or throws.
    switch (localizedLayoutId) {
      // Every case follows one pattern. If the tag matches, a new binding is built on the given
      // view. Otherwise the method throws. A case never falls through to the next one or to the
      // null return.
      case  301: {
        // The constant is the receiver of equals, so a null tag gives false here rather than a
        // NullPointerException. A view with no tag therefore ends in the exception below. The
        // expected tag is the resource folder, a slash, the layout name and the suffix _0.
        if ("layout/fragment_payment_history_0".equals(tag)) {
          return new FragmentPaymentHistoryBindingImpl(component, view);
        }
        // A known id with a tag that does not match is treated as an error, not as an unknown
        // layout. The message carries the received tag, which prints as "null" when the view has
        // none.
        throw new IllegalArgumentException("The tag for fragment_payment_history is invalid. Received: " + tag);
      }
      case  302: {
        if ("layout/fragment_payment_history_no_data_0".equals(tag)) {
          return new FragmentPaymentHistoryNoDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_history_no_data is invalid. Received: " + tag);
      }
      case  303: {
        if ("layout/fragment_payment_next_estimated_0".equals(tag)) {
          return new FragmentPaymentNextEstimatedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_next_estimated is invalid. Received: " + tag);
      }
      case  304: {
        if ("layout/fragment_payments_main_0".equals(tag)) {
          return new FragmentPaymentsMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payments_main is invalid. Received: " + tag);
      }
      case  305: {
        if ("layout/fragment_payout_fees_0".equals(tag)) {
          return new FragmentPayoutFeesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payout_fees is invalid. Received: " + tag);
      }
      case  306: {
        if ("layout/fragment_pending_services_0".equals(tag)) {
          return new FragmentPendingServicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pending_services is invalid. Received: " + tag);
      }
      case  307: {
        if ("layout/fragment_plan_contract_term_0".equals(tag)) {
          return new FragmentPlanContractTermBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plan_contract_term is invalid. Received: " + tag);
      }
      case  308: {
        if ("layout/fragment_plan_cost_to_cancel_0".equals(tag)) {
          return new FragmentPlanCostToCancelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plan_cost_to_cancel is invalid. Received: " + tag);
      }
      case  309: {
        if ("layout/fragment_plan_ctc_offer_0".equals(tag)) {
          return new FragmentPlanCtcOfferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plan_ctc_offer is invalid. Received: " + tag);
      }
      case  310: {
        if ("layout/fragment_plan_device_0".equals(tag)) {
          return new FragmentPlanDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plan_device is invalid. Received: " + tag);
      }
      case  311: {
        if ("layout/fragment_plan_device_insurance_0".equals(tag)) {
          return new FragmentPlanDeviceInsuranceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plan_device_insurance is invalid. Received: " + tag);
      }
      case  312: {
        if ("layout/fragment_plan_device_list_0".equals(tag)) {
          return new FragmentPlanDeviceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plan_device_list is invalid. Received: " + tag);
      }
      case  313: {
        if ("layout/fragment_plan_device_repayments_0".equals(tag)) {
          return new FragmentPlanDeviceRepaymentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plan_device_repayments is invalid. Received: " + tag);
      }
      case  314: {
        if ("layout/fragment_plan_family_sims_0".equals(tag)) {
          return new FragmentPlanFamilySimsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plan_family_sims is invalid. Received: " + tag);
      }
      case  315: {
        if ("layout/fragment_plan_five_g_four_g_selection_0".equals(tag)) {
          return new FragmentPlanFiveGFourGSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plan_five_g_four_g_selection is invalid. Received: " + tag);
      }
      case  316: {
        if ("layout/fragment_plan_main_0".equals(tag)) {
          return new FragmentPlanMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plan_main is invalid. Received: " + tag);
      }
      case  317: {
        if ("layout/fragment_plan_no_devices_0".equals(tag)) {
          return new FragmentPlanNoDevicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plan_no_devices is invalid. Received: " + tag);
      }
      case  318: {
        if ("layout/fragment_plan_selection_0".equals(tag)) {
          return new FragmentPlanSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plan_selection is invalid. Received: " + tag);
      }
      case  319: {
        if ("layout/fragment_plan_subscription_devices_accessories_0".equals(tag)) {
          return new FragmentPlanSubscriptionDevicesAccessoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plan_subscription_devices_accessories is invalid. Received: " + tag);
      }
      case  320: {
        if ("layout/fragment_plan_subscription_no_devices_0".equals(tag)) {
          return new FragmentPlanSubscriptionNoDevicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plan_subscription_no_devices is invalid. Received: " + tag);
      }
      case  321: {
        if ("layout/fragment_port_in_account_number_0".equals(tag)) {
          return new FragmentPortInAccountNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_port_in_account_number is invalid. Received: " + tag);
      }
      case  322: {
        if ("layout/fragment_port_in_account_type_0".equals(tag)) {
          return new FragmentPortInAccountTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_port_in_account_type is invalid. Received: " + tag);
      }
      case  323: {
        if ("layout/fragment_port_in_confirmation_0".equals(tag)) {
          return new FragmentPortInConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_port_in_confirmation is invalid. Received: " + tag);
      }
      case  324: {
        if ("layout/fragment_port_in_current_number_0".equals(tag)) {
          return new FragmentPortInCurrentNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_port_in_current_number is invalid. Received: " + tag);
      }
      case  325: {
        if ("layout/fragment_port_in_current_provider_0".equals(tag)) {
          return new FragmentPortInCurrentProviderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_port_in_current_provider is invalid. Received: " + tag);
      }
      case  326: {
        if ("layout/fragment_port_in_email_0".equals(tag)) {
          return new FragmentPortInEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_port_in_email is invalid. Received: " + tag);
      }
      case  327: {
        if ("layout/fragment_port_in_pin_0".equals(tag)) {
          return new FragmentPortInPinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_port_in_pin is invalid. Received: " + tag);
      }
      case  328: {
        if ("layout/fragment_post_recharge_details_0".equals(tag)) {
          return new FragmentPostRechargeDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_post_recharge_details is invalid. Received: " + tag);
      }
      case  329: {
        if ("layout/fragment_post_recharge_new_cc_0".equals(tag)) {
          return new FragmentPostRechargeNewCcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_post_recharge_new_cc is invalid. Received: " + tag);
      }
      case  330: {
        if ("layout/fragment_postpaid_shared_paginated_0".equals(tag)) {
          return new FragmentPostpaidSharedPaginatedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_postpaid_shared_paginated is invalid. Received: " + tag);
      }
      case  331: {
        if ("layout/fragment_postpaid_udd_0".equals(tag)) {
          return new FragmentPostpaidUddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_postpaid_udd is invalid. Received: " + tag);
      }
      case  332: {
        if ("layout/fragment_products_0".equals(tag)) {
          return new FragmentProductsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_products is invalid. Received: " + tag);
      }
      case  333: {
        if ("layout/fragment_products_item_0".equals(tag)) {
          return new FragmentProductsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_products_item is invalid. Received: " + tag);
      }
      case  334: {
        if ("layout/fragment_profile_password_update_0".equals(tag)) {
          return new FragmentProfilePasswordUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_password_update is invalid. Received: " + tag);
      }
      case  335: {
        if ("layout/fragment_recharge_menu_0".equals(tag)) {
          return new FragmentRechargeMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recharge_menu is invalid. Received: " + tag);
      }
      case  336: {
        if ("layout/fragment_recharge_more_details_0".equals(tag)) {
          return new FragmentRechargeMoreDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recharge_more_details is invalid. Received: " + tag);
      }
      case  337: {
        if ("layout/fragment_recharge_other_mobile_error_0".equals(tag)) {
          return new FragmentRechargeOtherMobileErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recharge_other_mobile_error is invalid. Received: " + tag);
      }
      case  338: {
        if ("layout/fragment_recharge_selection_0".equals(tag)) {
          return new FragmentRechargeSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recharge_selection is invalid. Received: " + tag);
      }
      case  339: {
        // This is the only case in the range whose tag starts with layout-v22/ rather than
        // layout/. A view of fragment_register_account with the tag
        // layout/fragment_register_account_0 does not match and throws.
        if ("layout-v22/fragment_register_account_0".equals(tag)) {
          return new FragmentRegisterAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register_account is invalid. Received: " + tag);
      }
      case  340: {
        // From here the tags go back to the plain layout/ prefix. Copying the case above as a
        // template would carry over the wrong prefix.
        if ("layout/fragment_request_access_0".equals(tag)) {
          return new FragmentRequestAccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_request_access is invalid. Received: " + tag);
      }
      case  341: {
        if ("layout/fragment_reset_password_0".equals(tag)) {
          return new FragmentResetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
      }
      case  342: {
        if ("layout/fragment_roaming_inclusion_0".equals(tag)) {
          return new FragmentRoamingInclusionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_roaming_inclusion is invalid. Received: " + tag);
      }
      case  343: {
        if ("layout/fragment_roaming_inclusion_confirmation_0".equals(tag)) {
          return new FragmentRoamingInclusionConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_roaming_inclusion_confirmation is invalid. Received: " + tag);
      }
      case  344: {
        if ("layout/fragment_roaming_inclusions_list_0".equals(tag)) {
          return new FragmentRoamingInclusionsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_roaming_inclusions_list is invalid. Received: " + tag);
      }
      // Any layout whose name sorts between fragment_payment_history and
      // fragment_service_addon_setting belongs in this block. Adding one means inserting a case at
      // its alphabetical position and keeping the ids and tags in step.
      case  345: {
        if ("layout/fragment_roaming_upsell_0".equals(tag)) {
          return new FragmentRoamingUpsellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_roaming_upsell is invalid. Received: " + tag);
      }
      case  346: {
        if ("layout/fragment_roaming_usage_bcc_0".equals(tag)) {
          return new FragmentRoamingUsageBccBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_roaming_usage_bcc is invalid. Received: " + tag);
      }
      case  347: {
        if ("layout/fragment_roaming_usage_legacy_0".equals(tag)) {
          return new FragmentRoamingUsageLegacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_roaming_usage_legacy is invalid. Received: " + tag);
      }
      case  348: {
        if ("layout/fragment_search_order_0".equals(tag)) {
          // fragment_service sorts before fragment_service_addon_setting, so it takes the lower id
          // even though its binding class is imported last.
          return new FragmentSearchOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_order is invalid. Received: " + tag);
      }
      case  349: {
        if ("layout/fragment_service_0".equals(tag)) {
          return new FragmentServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service is invalid. Received: " + tag);
      }
      // 350 is the upper bound of this method. A layout placed after this one needs a case outside
      // this switch.
      case  350: {
        if ("layout/fragment_service_addon_setting_0".equals(tag)) {
          return new FragmentServiceAddonSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_addon_setting is invalid. Received: " + tag);
      }
    }
    // Ids outside 301 to 350 reach this point without a check on the tag. The method returns null
    // rather than throwing, so the caller gets null for any id it does not cover.
    return null;
  }
}

package au.com.velnelor.express.moa;

import app.databinding.AccessibleButtonBinding;
import app.databinding.AccessibleLabelBinding;
import app.databinding.AccessibleVisibilityBinding;
import app.databinding.AccountActivityItemBinding;
import app.databinding.AccountBannerBinding;
import app.databinding.AccountInfoBinding2;
import app.databinding.AccountInfoBinding;
import app.databinding.AccountNumberBinding;
import app.databinding.AccountSummaryBinding;
import app.databinding.ActionButtonBinding2;
import app.databinding.ActionButtonBinding3;
import app.databinding.ActionButtonBinding4;
import app.databinding.ActionButtonBinding5;
import app.databinding.ActionButtonBinding6;
import app.databinding.ActionButtonBinding;
import app.databinding.ActionButtonsBinding;
import app.databinding.ActionPanelBinding2;
import app.databinding.ActionPanelBinding;
import app.databinding.ActivationBinding;
import app.databinding.ActivationDetailsBinding;
import app.databinding.ActivationFragmentBinding;
import app.databinding.ActivationHeaderBinding;
import app.databinding.ActivationSimNumberBinding;
import app.databinding.ActivityCardBinding11;
import app.databinding.ActivityCardBinding13;
import app.databinding.ActivityCardBinding15;
import app.databinding.ActivityCardBinding17;
import app.databinding.ActivityCardBinding18;
import app.databinding.ActivityCardBinding21;
import app.databinding.ActivityCardBinding3;
import app.databinding.ActivityCardBinding5;
import app.databinding.ActivityCardBinding7;
import app.databinding.ActivityCardBinding9;
import app.databinding.ActivityCardBinding;
import app.databinding.AddOnBinding2;
import app.databinding.AddOnBinding6;
import app.databinding.AddOnBinding7;
import app.databinding.AddOnBindingImpl;
import app.databinding.AddOnConfirmationBinding;
import app.databinding.AddOnDetailsBinding2;
import app.databinding.AddOnItemBinding;
import app.databinding.AddonBinding2;
import app.databinding.AddonCardBinding;
import app.databinding.AddonInfoBinding3;
import app.databinding.AddonInfoBinding5;
import app.databinding.AddonInfoBinding;
import app.databinding.AddonPackBinding;
import app.databinding.AddonPacksSelectorBinding;
import app.databinding.AddonSummaryItemBinding;
import app.databinding.AddonUpgradeBinding2;
import app.databinding.AddonsBinding;
import app.databinding.AddonBinding;
import app.databinding.ContentDescBinding;
import app.databinding.AlertContentBinding;
import app.databinding.AlertSectionBinding;
import app.databinding.AlignmentStatusBinding;
import app.databinding.AppointmentItemBinding;
import app.databinding.AutoRechargeBinding2;
import app.databinding.AutoRechargeBinding3;
import app.databinding.AutoRechargeBinding4;
import app.databinding.AutoRechargeBinding5;
import app.databinding.AutoRechargeBinding6;
import app.databinding.AutoRechargeBinding;
import app.databinding.AutoRechargeCardDetailsBinding;
import app.databinding.AutoRechargeDetailBindingImpl;
import app.databinding.AutoRechargeSetupBinding;
import app.databinding.BankDetailsFormBinding;
import app.databinding.BannerBinding;
import app.databinding.BarrierLayoutBinding;
import app.databinding.BaseLayoutBinding;
import app.databinding.BillDetailBinding;
import app.databinding.BillDetailsBindingImpl;
import app.databinding.BillReportBinding;
import app.databinding.BillServiceBinding2;
import app.databinding.BillServiceBinding3;
import app.databinding.BillSummaryBinding2;
import app.databinding.BillingAccountCardBinding;
import app.databinding.BottomLayoutBinding2;
import app.databinding.BottomLayoutBinding;
import app.databinding.BottomNavBinding;
import app.databinding.BreakdownBinding2;
import app.databinding.BreakdownBinding;
import app.databinding.ButtonBarBinding;
import app.databinding.ButtonBinding;
import app.databinding.ButtonDescriptionBinding;
import app.databinding.ButtonLabelBinding;
import app.databinding.ButtonLabelBindingImpl;
import app.databinding.ButtonTextBindingImpl;
import app.databinding.ButtonLayoutBindingImpl2;
import app.databinding.ListBindingImpl;
import app.databinding.ButtonImageBindingImpl;
import app.databinding.TabPagerBinding2Impl;
import app.databinding.TextValueBindingImpl;
import app.databinding.ConfirmDialogBindingImpl;
import app.databinding.RoamingSettingBinding;
import app.databinding.ContractCancellationBinding;
import app.databinding.HeadingBindingImpl;
import app.databinding.ProfileHeadersBindingImpl;
import app.databinding.ItemImageBindingImpl;
import app.databinding.ProfileHeaderBinding2Impl;
import app.databinding.SingleTabGroupBindingImpl;
import app.databinding.TextAttributeBinding2Impl;
import app.databinding.LabelBinding2Impl;
import app.databinding.EnableBiometricBindingImpl;
import app.databinding.ButtonLayoutBinding11;
import app.databinding.ButtonLayoutBinding12;
import app.databinding.ButtonLayoutBinding3;
import app.databinding.ButtonLayoutBinding6;
import app.databinding.ButtonLayoutBinding7;
import app.databinding.ButtonLayoutBindingImpl;
import app.databinding.ButtonListBinding;
import app.databinding.ButtonPairBinding2;
import app.databinding.ButtonPairBinding;
import app.databinding.ButtonPairBindingImpl;
import app.databinding.ButtonPanelBinding;
import app.databinding.ButtonRowBinding4;
import app.databinding.ButtonRowBinding5;
import app.databinding.ButtonRowBinding;
import app.databinding.ButtonTextBinding2;
import app.databinding.ButtonTextBinding5;
import app.databinding.ButtonTextBinding6;
import app.databinding.ButtonTextPairBinding;
import app.databinding.CablingOptionsBinding2;
import app.databinding.CablingOptionsBinding;
import app.databinding.CalendarBindingImpl;
import app.databinding.CardBindingImpl;
import app.databinding.CardDetailsBinding3;
import app.databinding.CardDetailsBinding4;
import app.databinding.CardDetailsBinding;
import app.databinding.CardDetailsBindingImpl;
import app.databinding.CardDrawableBinding;
import app.databinding.CardFrameBindingImpl;
import app.databinding.CardGroupBinding;
import app.databinding.CardIconBinding;
import app.databinding.CardInfoBinding;
import app.databinding.CardStatusBinding2;
import app.databinding.CardTitleBinding;
import app.databinding.CardTitleBindingImpl;
import app.databinding.CategoryTextBinding;
import app.databinding.ChannelPackBinding;
import app.databinding.CheckableTextBinding;
import app.databinding.CheckboxRowBinding;
import app.databinding.ChecklistItemBinding;
import app.databinding.ClickableLabelBinding;
import app.databinding.ClickableLayoutBinding;
import app.databinding.ClickableTextBinding;
import app.databinding.ConnectionTypeBinding3;
import app.databinding.ConnectionTypeSetUpBinding;
import app.databinding.ConsentCheckBinding;
import app.databinding.ConstrainedTextBinding;
import app.databinding.ConstraintButtonBinding;
import app.databinding.ConstraintTextBinding;
import app.databinding.ContactActionsBinding;
import app.databinding.ContactBinding;
import app.databinding.ContactFieldsBinding;
import app.databinding.ContactInfoBinding2;
import app.databinding.ContactInfoBinding3;
import app.databinding.ContactInfoBinding5;
import app.databinding.ContainerBinding3;
import app.databinding.ContainerBinding;
import app.databinding.ContentBinding;
import app.databinding.ContentBindingImpl;
import app.databinding.ContentCardBinding;
import app.databinding.ContentDescriptionBinding2;
import app.databinding.ContentDescriptionBinding;
import app.databinding.ContentDetailBinding;
import app.databinding.ContentRowBinding;
import app.databinding.ContentScrollBinding2;
import app.databinding.ContentScrollBinding;
import app.databinding.ContractPenaltyBinding2;
import app.databinding.CreditCardBinding2;
import app.databinding.CreditCardDetailBinding;
import app.databinding.CreditCardDetailsBinding;
import app.databinding.CreditCardFormBinding;
import app.databinding.DailyUsageBinding2;
import app.databinding.DataBoostBinding2;
import app.databinding.DataBoostChooserBindingImpl;
import app.databinding.DataBoostOrderConfirmationBinding;
import app.databinding.DataChoiceBinding;
import app.databinding.DataPackBinding;
import app.databinding.DataValueBinding2;
import app.databinding.DateOfBirthBinding;
import app.databinding.DateOfBirthFormBinding;
import app.databinding.DeliveryDetailBinding;
import app.databinding.DeliveryDetailsBinding;
import app.databinding.DeliveryTrackBinding;
import app.databinding.DescriptionRowBinding;
import app.databinding.DetailBinding2;
import app.databinding.DetailRowBinding;
import app.databinding.DetailsBinding2;
import app.databinding.DetailsBinding;
import app.databinding.DeviceBindingImpl;
import app.databinding.DeviceConnectedBinding;
import app.databinding.DeviceInfoBinding2;
import app.databinding.DeviceInsuranceBinding2;
import app.databinding.DeviceStatusBinding;
import app.databinding.DirectDebitBinding2;
import app.databinding.DirectDebitBinding4;
import app.databinding.DirectDebitBinding6;
import app.databinding.DirectDebitBinding7;
import app.databinding.DirectDebitBinding;
import app.databinding.DirectDebitWebBinding;
import app.databinding.DisclaimerBinding;
import app.databinding.DocumentDetailsBinding;
import app.databinding.DocumentDetailsBindingImpl;
import app.databinding.DonateBinding;
import app.databinding.DonateDataConfirmationBinding;
import app.databinding.DonateToolTipBindingImpl;
import app.databinding.DonutChartBinding3;
import app.databinding.DonutChartBinding4;
import app.databinding.DonutChartBinding;
import app.databinding.DonutUsageBinding2;
import app.databinding.DonutUsageBinding;
import app.databinding.DualButtonBinding;
import app.databinding.DualSimBinding2;
import app.databinding.DualSimBinding;
import app.databinding.DualSimSectionBinding;
import app.databinding.DualTextBinding2;
import app.databinding.EditFieldsBinding;
import app.databinding.EditTextBinding2;
import app.databinding.EditTextBinding4;
import app.databinding.EditTextBinding;
import app.databinding.EditTextFormBinding;
import app.databinding.EmailFieldBinding;
import app.databinding.EmailFormBinding3;
import app.databinding.EmailFormBinding4;
import app.databinding.EmailFormBinding5;
import app.databinding.EmailFormBinding7;
import app.databinding.EmailInputBinding;
import app.databinding.EntertainmentAppBinding;
import app.databinding.EntertainmentItemBinding2;
import app.databinding.EntertainmentItemBinding;
import app.databinding.EsimActivationBinding2;
import app.databinding.EsimGuideBinding2;
import app.databinding.EsimInfoBinding;
import app.databinding.EsimOnboardingBinding2;
import app.databinding.EulaBinding;
import app.databinding.ExpandableStepsBinding;
import app.databinding.ExternalAccountBinding2;
import app.databinding.FavouriteBinding2;
import app.databinding.FavouriteButtonsBinding;
import app.databinding.FetchActivationBinding2;
import app.databinding.FetchActivationBinding4;
import app.databinding.FixedOrderBinding2;
import app.databinding.FixedRatioImageBinding2;
import app.databinding.FixedRatioImageBinding4;
import app.databinding.FixedRatioImageBinding5;
import app.databinding.FormFieldBinding;
import app.databinding.FragmentContainerBinding2;
import app.databinding.FrameBinding2;
import app.databinding.FrameContainerBindingImpl;
import app.databinding.GamePathConfirmBinding;
import app.databinding.GamePathOverviewBinding;
import app.databinding.GamePathSuccessBinding;
import app.databinding.HeaderAnimationBinding;
import app.databinding.HeaderBinding3;
import app.databinding.HeaderBinding;
import app.databinding.HeaderContentBinding10;
import app.databinding.HeaderContentBinding11;
import app.databinding.HeaderContentBinding3;
import app.databinding.HeaderContentBinding4;
import app.databinding.HeaderContentBinding5;
import app.databinding.HeaderContentBinding6;
import app.databinding.HeaderContentGroupBinding;
import app.databinding.HeaderContentTextBinding;
import app.databinding.HeaderItemBinding;
import app.databinding.HeaderListBinding;
import app.databinding.HeaderToggleBinding;
import app.databinding.HyperionBinding2;
import app.databinding.HyperionCardBinding;
import app.databinding.HyperionDetailBinding2;
import app.databinding.HyperionDetailBinding3;
import app.databinding.IconCardBinding;
import app.databinding.IconLabelBinding2;
import app.databinding.IconTextBinding2;
import app.databinding.IconTextBinding6;
import app.databinding.IconTextBindingImpl;
import app.databinding.ImageActionBindingImpl;
import app.databinding.ImageBinding2;
import app.databinding.ImageBinding3;
import app.databinding.ImageCardBinding2;
import app.databinding.ImageCardBinding;
import app.databinding.ImageContentBinding3;
import app.databinding.ImageContentBinding5;
import app.databinding.ImageContentBinding6;
import app.databinding.ImageContentBinding;
import app.databinding.ImageOnlyBinding2;
import app.databinding.ImageTextBinding3;
import app.databinding.ImageTextBinding6;
import app.databinding.ImageTextBinding7;
import app.databinding.ImageTextBinding9;
import app.databinding.ImageTextBinding;
import app.databinding.ImageTextBindingImpl;
import app.databinding.ImageVisibilityBinding2;
import app.databinding.ImageVisibilityBinding;
import app.databinding.InfoBoxBinding2;
import app.databinding.InfoBoxBinding3;
import app.databinding.InfoBoxBinding4;
import app.databinding.InfoBoxBinding5;
import app.databinding.InfoBoxBinding7;
import app.databinding.InfoBoxBinding9;
import app.databinding.InfoContentBinding3;
import app.databinding.InfoContentBinding;
import app.databinding.InsightsBinding;
import app.databinding.InsightsCategoryBinding3;
import app.databinding.InsightsCategoryBinding;
import app.databinding.InsightsDonutBinding;
import app.databinding.InsightsFragmentBinding;
import app.databinding.InsuranceSubtitleBinding;
import app.databinding.IntlTalkBinding2;
import app.databinding.IntlTalkTextOrderBinding;
import app.databinding.ItemAddonPacksBinding;
import app.databinding.ItemDetailsBinding;
import app.databinding.LabelBindingImpl;
import app.databinding.LabelValueAppearanceBindingImpl;
import app.databinding.LabelValueBinding3;
import app.databinding.LabelValueBinding5;
import app.databinding.LabelValueBinding;
import app.databinding.LabelValueLayoutBinding;
import app.databinding.LabelValueOrderBinding;
import app.databinding.LaunchPadBinding2;
import app.databinding.LaunchPadTypeBinding;
import app.databinding.LinearLayoutBinding;
import app.databinding.LinearPairBinding;
import app.databinding.LinkedServiceItemBinding;
import app.databinding.LinkedServiceNicknameBinding;
import app.databinding.ListItemBinding3;
import app.databinding.ListItemBinding;
import app.databinding.ListSectionBinding2;
import app.databinding.LoadingRowBinding;
import app.databinding.LoadingStateBinding;
import app.databinding.LoginEmailBinding;
import app.databinding.LoginFormBinding;
import app.databinding.LottieBinding;
import app.databinding.LottieInfoBinding;
import app.databinding.LottieStatusBinding2;
import app.databinding.MaliciousActivityBinding;
import app.databinding.ManageCardsBinding;
import app.databinding.ManagePreferencesBinding;
import app.databinding.MaskedCardBinding3;
import app.databinding.MaskedCreditCardBinding;
import app.databinding.MastercardIdCardBinding;
import app.databinding.MastercardResultBinding;
import app.databinding.MenuItemBinding;
import app.databinding.MessageStatusBinding;
import app.databinding.MidsVerificationBinding2;
import app.databinding.Modem5gGuideStepBinding;
import app.databinding.ModemGuideBinding;
import app.databinding.ModemInfoBinding;
import app.databinding.ModemSetupBinding2;
import app.databinding.ModemSetupBinding;
import app.databinding.ModemSetupItemBinding;
import app.databinding.ModemStatusBinding2;
import app.databinding.ModemStatusBinding3;
import app.databinding.ModemStatusBinding;
import app.databinding.ModemTypeBinding2;
import app.databinding.ModemTypeBinding5;
import app.databinding.ModemTypeBindingImpl;
import app.databinding.NameEditTextBinding;
import app.databinding.NetworkOutageBinding2;
import app.databinding.NetworkOutageBinding3;
import app.databinding.NumberPinBinding4;
import app.databinding.NumberPinHeaderBinding;
import app.databinding.NumberPinScreenBinding;
import app.databinding.OfferItemBinding;
import app.databinding.OfflineModeMaintenanceBinding;
import app.databinding.OnboardingBinding2;
import app.databinding.OnboardingBinding3;
import app.databinding.OnboardingBinding;
import app.databinding.OnboardingCardBinding;
import app.databinding.OnboardingHeaderBinding;
import app.databinding.OnboardingLabelBinding;
import app.databinding.OnboardingListBinding;
import app.databinding.OnboardingPasswordBinding;
import app.databinding.OnboardingPermissionsBinding;
import app.databinding.OnboardingStepsBinding;
import app.databinding.OneOffChangesBinding;
import app.databinding.OptOutPreferencesBinding;
import app.databinding.OrderActivityBindingImpl;
import app.databinding.OrderItemBinding;
import app.databinding.OrderSummaryBinding2;
import app.databinding.OutageBinding2;
import app.databinding.PageCardBinding;
import app.databinding.PageImageBinding2;
import app.databinding.PageImageBinding3;
import app.databinding.PanelBinding;
import app.databinding.PasswordFormBindingImpl;
import app.databinding.PasswordSetupBinding;
import app.databinding.PasswordSetupBinding2;
import app.databinding.PaymentHistoryBinding;
import app.databinding.PaymentHistoryDetailBindingImpl;
import app.databinding.PaymentHistoryItemBinding;
import app.databinding.PaymentReceiptBindingImpl;
import app.databinding.PaymentSummaryBinding;
import app.databinding.PaymentsBinding2;
import app.databinding.PendingPermissionBinding;
import app.databinding.PendingPermissionsBinding2;
import app.databinding.PermissionRequestBinding;
import app.databinding.PhoneEntryBinding2;
import app.databinding.PhoneFormBinding;
import app.databinding.PhoneInputBinding;
import app.databinding.PhoneInputBindingImpl;
import app.databinding.PhoneNumberBinding;
import app.databinding.PinItemBinding;
import app.databinding.PlanCardBinding2;
import app.databinding.PlanCardBinding3;
import app.databinding.PlanCardBinding4;
import app.databinding.PlanCardBinding5;
import app.databinding.PlanCardBinding;
import app.databinding.PlanDetailBinding2;
import app.databinding.PlanInclusionBinding2;
import app.databinding.PlanInclusionBinding4;
import app.databinding.PlanInclusionBinding6;
import app.databinding.PlanItemBinding2;
import app.databinding.PlanItemBinding3;
import app.databinding.PlanItemBinding7;
import app.databinding.PlanItemBinding;
import app.databinding.PlanSummaryBindingImpl;
import app.databinding.PlanTileBinding2;
import app.databinding.PostpaidUsageBinding4;
import app.databinding.PostpaidUsageBinding7;
import app.databinding.PostpaidUsageBinding;
import app.databinding.PrepaidBalanceBinding;
import app.databinding.PrepaidBalanceBindingImpl;
import app.databinding.PrepaidBuy3Get3Binding;
import app.databinding.PrepaidRechargeBinding3;
import app.databinding.PrepaidRechargeBinding4;
import app.databinding.PrepaidRechargeBinding;
import app.databinding.PrepaidSummaryBinding2;
import app.databinding.PrepaidUsageBinding;
import app.databinding.PrimaryTextBinding;
import app.databinding.ProductDetailsBinding;
import app.databinding.PrepaidRechargeBinding8;
import app.databinding.ProductImageBinding;
import app.databinding.ProfileDetailsBindingImpl;
import app.databinding.ProgressBindingImpl2;
import app.databinding.ProgressBindingImpl;
import app.databinding.PsmsBannerBinding;
import app.databinding.RadioContentBinding;
import app.databinding.RadioGroupBinding2;
import app.databinding.RadioGroupBindingImpl;
import app.databinding.RadioItemBinding;
import app.databinding.RadioOptionBinding3;
import app.databinding.RadioOptionsBindingImpl;
import app.databinding.RadioTextBinding;
import app.databinding.RateFinderItemBinding;
import app.databinding.ReceiptBinding4;
import app.databinding.ReceiptDetailsBindingImpl;
import app.databinding.ReceiptItemBinding2;
import app.databinding.ReceiptItemBinding;
import app.databinding.RechargeAddOnBinding;
import app.databinding.RechargeBinding;
import app.databinding.RechargeBinding3;
import app.databinding.RechargeCheckoutBinding;
import app.databinding.RechargeDetailsBinding2;
import app.databinding.RechargeDetailsBinding;
import app.databinding.RechargeDiscountBinding;
import app.databinding.RechargeFormBinding;
import app.databinding.RechargeLevelBinding;
import app.databinding.RechargePartitionBinding;
import app.databinding.RecyclerBinding3;
import app.databinding.RecyclerBinding4;
import app.databinding.RecyclerBinding5;
import app.databinding.RecyclerBinding7;
import app.databinding.RecyclerBindingImpl;
import app.databinding.RecyclerContainerBinding;
import app.databinding.RecyclerListBinding4;
import app.databinding.RecyclerProgressBinding2;
import app.databinding.RecyclerRowBinding;
import app.databinding.RelativeBindingImpl;
import app.databinding.RelativeContentDescriptionBinding;
import app.databinding.RoamPassBinding;
import app.databinding.RoamPassUsageBindingImpl;
import app.databinding.RoamingBoltonBinding2;
import app.databinding.RoamingBoltonBinding4;
import app.databinding.RoamingHeaderBindingImpl;
import app.databinding.RoamingRateBinding;
import app.databinding.RoamingRatesBinding2;
import app.databinding.RoamingRatesBindingImpl;
import app.databinding.RoamingRowBinding2;
import app.databinding.RoamingRowBinding4;
import app.databinding.RoamingRowBinding6;
import app.databinding.RoamingUsageItemBinding;
import app.databinding.RoamxPassBinding;
import app.databinding.SandBoxEnvBinding;
import app.databinding.ScrollButtonsBinding;
import app.databinding.ScrollContentBinding2;
import app.databinding.ScrollDetailsBinding;
import app.databinding.ScrollInfoBinding;
import app.databinding.ScrollPagerBinding;
import app.databinding.ScrollTabBinding;
import app.databinding.SearchListBinding2;
import app.databinding.SectionHeaderBinding;
import app.databinding.SectionListBinding;
import app.databinding.ServiceBannerBinding;
import app.databinding.ServiceBinding;
import app.databinding.ServiceCardBinding;
import app.databinding.ServiceChargesBinding2;
import app.databinding.ServiceChargesBreakdownBinding2;
import app.databinding.ServiceContractBinding2;
import app.databinding.ServiceDescriptionBinding;
import app.databinding.ServiceInfoBinding2;
import app.databinding.ServiceInfoBinding;
import app.databinding.ServiceStatusBinding;
import app.databinding.ServiceStatusBindingImpl;
import app.databinding.ServiceSummaryBinding;
import app.databinding.ServiceTitleBinding;
import app.databinding.ServiceUsageCardBinding;
import app.databinding.SetUpStepsBinding;
import app.databinding.SettingsBinding;
import app.databinding.SettingsToggleBindingImpl;
import app.databinding.SetupGuideBinding;
import app.databinding.SetupGuideConnectionBinding;
import app.databinding.SetupGuideListBinding;
import app.databinding.SetupStepsBinding;
import app.databinding.ShipmentItemBinding;
import app.databinding.ShopCategoryBinding;
import app.databinding.SimActivationFormBinding;
import app.databinding.SimInfoItemBinding;
import app.databinding.SimpleLayoutBinding;
import app.databinding.SimpleTextBinding2;
import app.databinding.SimpleTextBinding3;
import app.databinding.SimpleTextBinding4;
import app.databinding.SimpleTextBinding5;
import app.databinding.SimpleTextBinding6;
import app.databinding.SimpleTextBinding;
import app.databinding.SingleLinearBinding;
import app.databinding.SingleTabBinding4;
import app.databinding.SingleTabBinding5;
import app.databinding.SingleTabBinding;
import app.databinding.SingleTabGroupBinding2;
import app.databinding.SingleTabGroupBinding3;
import app.databinding.SingleTabGroupBinding4;
import app.databinding.SingleTabGroupBinding8;
import app.databinding.SingleTextBinding10;
import app.databinding.SingleTextBindingImpl;
import app.databinding.SingleTextBinding5;
import app.databinding.SlidingPagerBinding2;
import app.databinding.SmileyAnimationBinding;
import app.databinding.SpeedGuideBinding2;
import app.databinding.SpeedGuideBinding4;
import app.databinding.SpinnerPanelBinding;
import app.databinding.SportBannerBindingImpl;
import app.databinding.StatusTextBinding3;
import app.databinding.StatusTextBinding;
import app.databinding.StatusTileBindingImpl;
import app.databinding.StepContentBinding2;
import app.databinding.StepContentBinding;
import app.databinding.StepIndicatorBinding2;
import app.databinding.StepsBinding2;
import app.databinding.StepsBinding3;
import app.databinding.StepsBinding;
import app.databinding.StepsSuccessBindingImpl;
import app.databinding.StrategicSelectLimitBinding;
import app.databinding.SubscriptionHeaderBinding;
import app.databinding.SubscriptionLinkBinding;
import app.databinding.SubscriptionPaymentsBinding;
import app.databinding.SubscriptionPlanBinding2;
import app.databinding.SubscriptionPlanBinding3;
import app.databinding.SummaryBinding2;
import app.databinding.SummaryBinding3;
import app.databinding.SummaryBindingImpl2;
import app.databinding.SummaryBindingImpl;
import app.databinding.SurfaceBinding;
import app.databinding.SuspendedFlagBinding;
import app.databinding.SuspendedNoteBinding;
import app.databinding.SwipeRefreshBinding;
import app.databinding.TabGroupBinding4;
import app.databinding.TabIconBinding;
import app.databinding.TabPagerBinding4;
import app.databinding.TabsBinding2;
import app.databinding.TabsBinding;
import app.databinding.TabsLayoutBinding;
import app.databinding.TextAttributesBinding;
import app.databinding.TextBinding5;
import app.databinding.TextContainerBinding;
import app.databinding.TextFieldBindingImpl;
import app.databinding.TextHeaderBinding;
import app.databinding.TextInputBinding;
import app.databinding.TextLabelBinding2;
import app.databinding.TextLabelBinding;
import app.databinding.TextLabelBindingImpl;
import app.databinding.TextLabelsBinding;
import app.databinding.TextOnlyBinding3;
import app.databinding.TextOnlyBinding;
import app.databinding.TextPairBinding3;
import app.databinding.TextPairBinding5;
import app.databinding.TextPairBinding7;
import app.databinding.TextPairBinding;
import app.databinding.TextRowBinding;
import app.databinding.TextScrollBinding;
import app.databinding.TextViewBinding2;
import app.databinding.ThreeImageBinding;
import app.databinding.TipBinding;
import app.databinding.TitleBinding;
import app.databinding.TitleButtonBinding;
import app.databinding.TitleRowBinding;
import app.databinding.TitleSubtitleBinding2;
import app.databinding.TitleSubtitleBinding3;
import app.databinding.TitleSubtitleBinding;
import app.databinding.TitleSubtitleBindingImpl;
import app.databinding.TitleTextBinding3;
import app.databinding.TitleTextBinding;
import app.databinding.TitledTextBinding;
import app.databinding.TmoMenuBinding;
import app.databinding.ToggleBinding4;
import app.databinding.ToggleBinding6;
import app.databinding.ToggleCardBinding;
import app.databinding.ToggleImageBinding;
import app.databinding.ToggleLabelBinding;
import app.databinding.ToggleOptionBinding;
import app.databinding.ToggleRelativeBinding;
import app.databinding.ToggleSettingsBinding;
import app.databinding.ToggleStateBinding2;
import app.databinding.ToggleTextBinding2;
import app.databinding.ToggleTextBinding;
import app.databinding.ToggleTextBindingImpl;
import app.databinding.ToggleVisibilityBinding2;
import app.databinding.ToggleVisibilityBinding;
import app.databinding.ToolTipBinding;
import app.databinding.ToolbarContainerBinding2;
import app.databinding.ToolbarContainerBinding3;
import app.databinding.ToolbarContainerBinding4;
import app.databinding.ToolbarContainerBinding;
import app.databinding.ToolbarLayoutBinding;
import app.databinding.TopUpBinding;
import app.databinding.TopUpSuccessBinding;
import app.databinding.TopupConfirmBinding;
import app.databinding.TotalChargesBinding;
import app.databinding.TravelPackBinding2;
import app.databinding.TroubleshootBinding2;
import app.databinding.TroubleshootBinding3;
import app.databinding.TroubleshootStepBindingImpl;
import app.databinding.TwoLineTextBinding2;
import app.databinding.TwoLineTextBinding3;
import app.databinding.UsageBarBinding2;
import app.databinding.UsageBarBindingImpl;
import app.databinding.UsageBinding3;
import app.databinding.UsageBinding5;
import app.databinding.UsageCardBinding;
import app.databinding.UsageCardBindingImpl;
import app.databinding.UsageChargeBinding2;
import app.databinding.UsageChargeBinding3;
import app.databinding.UsageChargesBinding;
import app.databinding.UsageChartBinding2;
import app.databinding.UsageDetailBinding;
import app.databinding.UsageDonutBinding;
import app.databinding.UsageEventsBinding;
import app.databinding.UsageFragmentBinding;
import app.databinding.UsageItemBinding;
import app.databinding.UsageLabelBinding;
import app.databinding.UsageOverviewBinding;
import app.databinding.UsagePostpaidBinding;
import app.databinding.UsageSummaryBinding;
import app.databinding.VerificationBinding2;
import app.databinding.VerifiedDetailsBinding;
import app.databinding.ViewPagerBinding3;
import app.databinding.ViewPagerBindingImpl;
import app.databinding.VisibilityBinding2;
import app.databinding.VisibilityBinding3;
import app.databinding.VisibilityBinding4;
import app.databinding.VisibilityBinding5;
import app.databinding.VisibilityBinding;
import app.databinding.VoucherBinding2;
import app.databinding.VoucherEntryBinding2;
import app.databinding.WebViewBinding2;
import app.databinding.WebViewBinding4;
import app.databinding.WebViewBinding6;
import app.databinding.WebViewBinding9;
import app.databinding.WelcomeBinding2;
import app.databinding.WidgetSettingsBinding;
import app.databinding.WifiBoosterGuideStepBinding;
import app.databinding.WifiSecureBinding;
import app.databinding.WifiSecureListBinding;
import app.databinding.WifiSecureSettingsBinding;
import databinding.FragmentPayoutFeesBindingImpl;
import databinding.FragmentPlanFamilySimsBindingImpl;
import databinding.FragmentPlanFiveGFourGSelectionBindingImpl;
import databinding.FragmentPlanMainBindingImpl;
import databinding.FragmentPlanNoDevicesBindingImpl;
import databinding.FragmentPortInCurrentProviderBindingImpl;
import databinding.FragmentPostpaidUddBindingImpl;
import databinding.FragmentRegisterAccountBindingImpl;
import databinding.FragmentRequestAccessBindingImpl;
import databinding.FragmentRoamingInclusionsListBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps a local layout number plus the root view's tag to one concrete ViewDataBinding class. The
 * number picks the case, and the tag then confirms that the inflated view really is that layout
 * before a binding is built on it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run densely from 1 to 50 in alphabetical order of the layout name. They
   * must stay compile-time constants and unique, because each is a case label in createBinding and
   * a duplicate value will not compile. No constant is 0, so a lookup that yields 0 reaches no
   * case.
   */
  private static final int LAYOUT_ACCOUNTDELEGATESITEM = 1;

  private static final int LAYOUT_ACCOUNTSERVICELISTROW = 2;

  private static final int LAYOUT_ACTIVATIONHEADERANIMATIONLAYOUT = 3;

  private static final int LAYOUT_ACTIVATIONHEADERLAYOUT = 4;

  private static final int LAYOUT_ACTIVITYAEM = 5;

  private static final int LAYOUT_ACTIVITYCARDCALLTRANSLATE = 6;

  private static final int LAYOUT_ACTIVITYEDITLAUNCHPAD = 7;

  private static final int LAYOUT_ACTIVITYMAINTENANCE = 8;

  private static final int LAYOUT_ACTIVITYMESSAGESROW = 9;

  private static final int LAYOUT_ACTIVITYNOTIFYME = 10;

  private static final int LAYOUT_ACTIVITYOUTAGE = 11;

  private static final int LAYOUT_ACTIVITYRECHARGESELECTION = 12;

  private static final int LAYOUT_ACTIVITYSANDBOXCONFIG = 13;

  private static final int LAYOUT_ACTIVITYSPLASH = 14;

  private static final int LAYOUT_ACTIVITYSPORTINFO = 15;

  private static final int LAYOUT_ACTIVITYVIEWALL = 16;

  private static final int LAYOUT_ADDONACTIONFRAGMENT = 17;

  private static final int LAYOUT_ADDONHEADER = 18;

  private static final int LAYOUT_ADDONPARTITIONLAYOUT = 19;

  private static final int LAYOUT_ADDONSITEM = 20;

  private static final int LAYOUT_ADDONSPARTITIONSDIALOG = 21;

  private static final int LAYOUT_ARANNIVERARYSETUP = 22;

  private static final int LAYOUT_ARLOWBALANCEWITHANNIVERSARYSETUP = 23;

  private static final int LAYOUT_ASSOCIATEDSERVICESDIALOGHEADER = 24;

  private static final int LAYOUT_ASSOCIATEDSERVICESDIALOGITEM = 25;

  private static final int LAYOUT_AUTOACCOUNTBOTTOMSHEETLIST = 26;

  private static final int LAYOUT_AUTORECHARGEACKNOWLEDGEMENT = 27;

  private static final int LAYOUT_AUTORECHARGEEDITAMOUNT = 28;

  private static final int LAYOUT_AUTORECHARGEEDITFREQUENCYDETAILS = 29;

  private static final int LAYOUT_AUTORECHARGEEDITSETTING = 30;

  private static final int LAYOUT_AUTORECHARGEEDITWITHNEWCC = 31;

  private static final int LAYOUT_AUTORECHARGEEDITWITHSTORECC = 32;

  private static final int LAYOUT_AUTORECHARGEEMAILVERIFICATION = 33;

  private static final int LAYOUT_AUTORECHARGELOWDATA = 34;

  private static final int LAYOUT_AUTORECHARGENEWCC = 35;

  private static final int LAYOUT_AUTORECHARGEPLANDETAIL = 36;

  private static final int LAYOUT_AUTORECHARGESETTINGSNONESETUP = 37;

  private static final int LAYOUT_AUTORECHARGESETUPOPTIONS = 38;

  private static final int LAYOUT_AUTORECHARGESTOREDCC = 39;

  private static final int LAYOUT_AUTORECHARGESUMMARY = 40;

  private static final int LAYOUT_BADGELAYOUT = 41;

  private static final int LAYOUT_BADGEMESSAGESLAYOUT = 42;

  private static final int LAYOUT_BASEACTIVITYCONTAINER = 43;

  private static final int LAYOUT_BASEACTIVITYCONTAINERNAVHOST = 44;

  private static final int LAYOUT_BASEACTIVITYCONTAINERNAVHOSTSCROLL = 45;

  private static final int LAYOUT_BASEACTIVITYCONTAINERSCROLL = 46;

  private static final int LAYOUT_BASEBOTTOMSHEET = 47;

  private static final int LAYOUT_BASEFRAGMENTCONTAINERSCROLL = 48;

  private static final int LAYOUT_BASEFRAGMENTCONTAINERSCROLLREFRESH = 49;

  private static final int LAYOUT_BILLBREAKDOWNITEM = 50;

  /**
   * Initial capacity only; a SparseIntArray grows past 664 entries on its own. Its get returns 0
   * for a missing key, and 0 matches no LAYOUT_ constant. Such a miss therefore ends in
   * createBinding's null return, not an exception.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(664);

  static {
    // Runs once at class load, so the array is filled before any instance can read it. The two
    // calls fill the same array in sequence.
    fillLayoutIdsFirstHalf();
    fillLayoutIdsSecondHalf();
  }

  /**
   * Builds the binding for one inflated view. Returns null when localizedLayoutId is not one of
   * the 50 constants. Throws IllegalArgumentException when the number is known but the tag does
   * not match, so a wrong view is rejected instead of bound.
   */
  private final ViewDataBinding createBinding(DataBindingComponent bindingComponent, View view, int localizedLayoutId,
      Object tag) {
    // Every case either returns a binding or throws, so none falls through to the next layout. The
    // braces give each case its own scope.
    switch(localizedLayoutId) {
      case  LAYOUT_ACCOUNTDELEGATESITEM: {
        // Equality is tested on the string literal, so a null tag gives false and the descriptive
        // exception rather than a NullPointerException. Each layout accepts exactly one tag,
        // "layout/<name>_0"; any other suffix is rejected.
        if ("layout/account_delegates_item_0".equals(tag)) {
          return new ContactBinding(bindingComponent, view);
        }
        // String concatenation prints a null tag as "null", so the message still shows what
        // arrived.
        throw new IllegalArgumentException("The tag for account_delegates_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOUNTSERVICELISTROW: {
        if ("layout/account_service_list_row_0".equals(tag)) {
          return new LinkedServiceItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for account_service_list_row is invalid. Received: " + tag);
      }
      // Two different layouts map to two different fixed-ratio image binding classes. The constant
      // decides which class is built, not the similarity of the names.
      case  LAYOUT_ACTIVATIONHEADERANIMATIONLAYOUT: {
        if ("layout/activation_header_animation_layout_0".equals(tag)) {
          return new FixedRatioImageBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activation_header_animation_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVATIONHEADERLAYOUT: {
        if ("layout/activation_header_layout_0".equals(tag)) {
          return new FixedRatioImageBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activation_header_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAEM: {
        if ("layout/activity_aem_0".equals(tag)) {
          return new EntertainmentItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_aem is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARDCALLTRANSLATE: {
        if ("layout/activity_card_call_translate_0".equals(tag)) {
          return new ToggleCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_card_call_translate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITLAUNCHPAD: {
        if ("layout/activity_edit_launchpad_0".equals(tag)) {
          return new RecyclerListBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_launchpad is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINTENANCE: {
        if ("layout/activity_maintenance_0".equals(tag)) {
          return new OutageBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_maintenance is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGESROW: {
        if ("layout/activity_messages_row_0".equals(tag)) {
          return new MessageStatusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_messages_row is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFYME: {
        if ("layout/activity_notify_me_0".equals(tag)) {
          return new OfflineModeMaintenanceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_notify_me is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOUTAGE: {
        if ("layout/activity_outage_0".equals(tag)) {
          return new NetworkOutageBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_outage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECHARGESELECTION: {
        if ("layout/activity_recharge_selection_0".equals(tag)) {
          return new TabGroupBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSANDBOXCONFIG: {
        if ("layout/activity_sandbox_config_0".equals(tag)) {
          return new EditFieldsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sandbox_config is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new LottieBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPORTINFO: {
        if ("layout/activity_sport_info_0".equals(tag)) {
          return new AccountInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sport_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIEWALL: {
        if ("layout/activity_view_all_0".equals(tag)) {
          return new RecyclerBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_view_all is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDONACTIONFRAGMENT: {
        if ("layout/addon_action_fragment_0".equals(tag)) {
          return new AddOnDetailsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for addon_action_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDONHEADER: {
        if ("layout/addon_header_0".equals(tag)) {
          return new ModemStatusBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for addon_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDONPARTITIONLAYOUT: {
        if ("layout/addon_partition_layout_0".equals(tag)) {
          return new PlanInclusionBinding6(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for addon_partition_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDONSITEM: {
        if ("layout/addons_item_0".equals(tag)) {
          return new ContentRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for addons_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDONSPARTITIONSDIALOG: {
        if ("layout/addons_partitions_dialog_0".equals(tag)) {
          return new PrepaidRechargeBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for addons_partitions_dialog is invalid. Received: " + tag);
      }
      // Tag strings are compared character for character. Spelling here, in the case name and in
      // the error text must stay as it is unless the layout's own tag changes with it.
      case  LAYOUT_ARANNIVERARYSETUP: {
        if ("layout/ar_anniverary_setup_0".equals(tag)) {
          return new AutoRechargeSetupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ar_anniverary_setup is invalid. Received: " + tag);
      }
      // The class built for a case need not resemble the layout name. Renaming or swapping a
      // binding class must keep the same case, or the view is bound by a class that expects other
      // child views.
      case  LAYOUT_ARLOWBALANCEWITHANNIVERSARYSETUP: {
        if ("layout/ar_low_balance_with_anniversary_setup_0".equals(tag)) {
          return new AutoRechargeBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ar_low_balance_with_anniversary_setup is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSOCIATEDSERVICESDIALOGHEADER: {
        if ("layout/associated_services_dialog_header_0".equals(tag)) {
          return new ImageTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for associated_services_dialog_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSOCIATEDSERVICESDIALOGITEM: {
        if ("layout/associated_services_dialog_item_0".equals(tag)) {
          return new SimpleTextBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for associated_services_dialog_item is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTOACCOUNTBOTTOMSHEETLIST: {
        if ("layout/auto_account_bottom_sheet_list_0".equals(tag)) {
          return new RecyclerRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for auto_account_bottom_sheet_list is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTORECHARGEACKNOWLEDGEMENT: {
        if ("layout/auto_recharge_acknowledgement_0".equals(tag)) {
          return new ContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for auto_recharge_acknowledgement is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTORECHARGEEDITAMOUNT: {
        if ("layout/auto_recharge_edit_amount_0".equals(tag)) {
          return new HeaderContentTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for auto_recharge_edit_amount is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTORECHARGEEDITFREQUENCYDETAILS: {
        if ("layout/auto_recharge_edit_frequency_details_0".equals(tag)) {
          return new HeaderContentBinding10(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for auto_recharge_edit_frequency_details is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTORECHARGEEDITSETTING: {
        if ("layout/auto_recharge_edit_setting_0".equals(tag)) {
          return new AutoRechargeBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for auto_recharge_edit_setting is invalid. Received: " + tag);
      }
      // auto_recharge_edit_with_newcc and auto_recharge_new_cc below are separate layouts with
      // separate tags and separate binding classes. Matching one name against the other's tag
      // throws.
      case  LAYOUT_AUTORECHARGEEDITWITHNEWCC: {
        if ("layout/auto_recharge_edit_with_newcc_0".equals(tag)) {
          return new CardDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for auto_recharge_edit_with_newcc is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTORECHARGEEDITWITHSTORECC: {
        if ("layout/auto_recharge_edit_with_storecc_0".equals(tag)) {
          return new AutoRechargeBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for auto_recharge_edit_with_storecc is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTORECHARGEEMAILVERIFICATION: {
        if ("layout/auto_recharge_email_verification_0".equals(tag)) {
          return new ConsentCheckBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for auto_recharge_email_verification is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTORECHARGELOWDATA: {
        if ("layout/auto_recharge_low_data_0".equals(tag)) {
          return new TopUpBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for auto_recharge_low_data is invalid. Received: " + tag);
      }
      // Compare with auto_recharge_edit_with_newcc above; the underscore placement differs, and
      // each tag must be matched exactly as written.
      case  LAYOUT_AUTORECHARGENEWCC: {
        if ("layout/auto_recharge_new_cc_0".equals(tag)) {
          return new AutoRechargeCardDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for auto_recharge_new_cc is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTORECHARGEPLANDETAIL: {
        if ("layout/auto_recharge_plan_detail_0".equals(tag)) {
          return new AutoRechargeDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for auto_recharge_plan_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTORECHARGESETTINGSNONESETUP: {
        if ("layout/auto_recharge_settings_none_setup_0".equals(tag)) {
          return new RechargeDiscountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for auto_recharge_settings_none_setup is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTORECHARGESETUPOPTIONS: {
        if ("layout/auto_recharge_setup_options_0".equals(tag)) {
          return new AutoRechargeBinding6(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for auto_recharge_setup_options is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTORECHARGESTOREDCC: {
        if ("layout/auto_recharge_stored_cc_0".equals(tag)) {
          return new AutoRechargeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for auto_recharge_stored_cc is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTORECHARGESUMMARY: {
        if ("layout/auto_recharge_summary_0".equals(tag)) {
          return new RechargeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for auto_recharge_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_BADGELAYOUT: {
        if ("layout/badge_layout_0".equals(tag)) {
          return new FrameBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for badge_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BADGEMESSAGESLAYOUT: {
        if ("layout/badge_messages_layout_0".equals(tag)) {
          return new CardFrameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for badge_messages_layout is invalid. Received: " + tag);
      }
      // The four base_activity_container variants each map to their own toolbar container binding.
      // They are not interchangeable, even though the binding names differ only by a trailing
      // number.
      case  LAYOUT_BASEACTIVITYCONTAINER: {
        if ("layout/base_activity_container_0".equals(tag)) {
          return new ToolbarLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for base_activity_container is invalid. Received: " + tag);
      }
      case  LAYOUT_BASEACTIVITYCONTAINERNAVHOST: {
        if ("layout/base_activity_container_nav_host_0".equals(tag)) {
          return new ToolbarContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for base_activity_container_nav_host is invalid. Received: " + tag);
      }
      case  LAYOUT_BASEACTIVITYCONTAINERNAVHOSTSCROLL: {
        if ("layout/base_activity_container_nav_host_scroll_0".equals(tag)) {
          return new ToolbarContainerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for base_activity_container_nav_host_scroll is invalid. Received: " + tag);
      }
      case  LAYOUT_BASEACTIVITYCONTAINERSCROLL: {
        if ("layout/base_activity_container_scroll_0".equals(tag)) {
          return new ToolbarContainerBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for base_activity_container_scroll is invalid. Received: " + tag);
      }
      case  LAYOUT_BASEBOTTOMSHEET: {
        if ("layout/base_bottom_sheet_0".equals(tag)) {
          return new ScrollContentBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for base_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_BASEFRAGMENTCONTAINERSCROLL: {
        if ("layout/base_fragment_container_scroll_0".equals(tag)) {
          return new ContentScrollBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for base_fragment_container_scroll is invalid. Received: " + tag);
      }
      // Only this container variant builds a swipe-refresh binding. The plain scroll variant above
      // builds a content-scroll binding.
      case  LAYOUT_BASEFRAGMENTCONTAINERSCROLLREFRESH: {
        if ("layout/base_fragment_container_scroll_refresh_0".equals(tag)) {
          return new SwipeRefreshBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for base_fragment_container_scroll_refresh is invalid. Received: " + tag);
      }
      // Highest local number in use. A further layout needs the next unused value, a matching
      // constant, and its own case here.
      case  LAYOUT_BILLBREAKDOWNITEM: {
        if ("layout/bill_breakdown_item_0".equals(tag)) {
          return new LabelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bill_breakdown_item is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers with no case, including 0. Callers must treat null as "not handled
    // by this mapper" rather than as a failed bind.
    return null;
  }

  // From DataBinderMapperImpl.2.java:
  // Maps an internal layout id plus the root view's tag to the binding class for that layout. This
  // part covers ids 51 to 100. An id, its expected tag and its binding class must stay paired,
  // because a mismatch either throws or hands back a binding for the wrong layout.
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
          return new ContentDescBinding(component, view);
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

  // From DataBinderMapperImpl.6.java:
  // Turns a layout id and the tag found on the inflated root view into a generated binding. Each
  // case ties one id to one tag string and one binding class. Changing any one of the three without
  // the other two either hands the view to the wrong binding or makes the tag check throw.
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
          return new DonateToolTipBindingImpl(dataBindingComponent, view);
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
          return new AddonBinding(dataBindingComponent, view);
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

  // From DataBinderMapperImpl.7.java:
  // Turns a layout id plus an inflated root view into the matching generated binding. The class
  // declares no fields, so results depend only on the arguments passed in.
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

  // From DataBinderMapperImpl.8.java:
  // Generated binder mapper. Builds the binding for a layout from its tag,
  // here covering fragment layouts from direct debit through login.
  /**
   * Builds the binding for internalId 201 to 250 from the root view's tag. The id selects the
   * case, and the tag must then equal that case's string exactly, including the folder prefix and
   * the trailing _0. Any other tag throws, even the valid tag of a different layout, so a view is
   * never bound with the class meant for another layout.
   */
  private final ViewDataBinding createBinding5(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // Each id accepts exactly one tag string and yields exactly one binding class. The class name
    // cannot be worked out from the layout name: fragment_direct_debit gives DirectDebitBinding2
    // and fragment_donate gives DonutChartBinding3. So the id, the tag and the class of a case
    // have to be changed together when a layout is renamed, split or removed.
    switch (internalId) {
      // Every case ends in a return or a throw. There is no fall-through between cases, so no
      // break is needed.
      case 201: {
        // The literal is on the left of equals, so a null tag does not raise NullPointerException
        // here. It falls to the IllegalArgumentException below, and the message reads "Received:
        // null". Every case in this switch behaves the same way.
        if ("layout/fragment_direct_debit_0".equals(tag)) {
          return new DirectDebitBinding2(component, view);
        }
        // The message names the layout the id expects and echoes the tag actually received. When
        // the two disagree, this shows whether the view was inflated from a different layout than
        // the id claims.
        throw new IllegalArgumentException("The tag for fragment_direct_debit is invalid. Received: " + tag);
      }
      case 202: {
        if ("layout/fragment_donate_0".equals(tag)) {
          return new DonutChartBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_donate is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/fragment_donate_error_0".equals(tag)) {
          return new SingleTextBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_donate_error is invalid. Received: " + tag);
      }
      case 204: {
        if ("layout/fragment_donate_info_0".equals(tag)) {
          return new PlanItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_donate_info is invalid. Received: " + tag);
      }
      case 205: {
        if ("layout/fragment_donate_thanks_0".equals(tag)) {
          return new DonateDataConfirmationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_donate_thanks is invalid. Received: " + tag);
      }
      case 206: {
        if ("layout/fragment_drivers_licence_state_selection_0".equals(tag)) {
          // The state selection layout maps to ContentBindingImpl, and case 232 maps to
          // TextLabelBindingImpl. These Impl classes are returned directly, like the numbered
          // ones, and are built with the same component and view arguments.
          return new ContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_drivers_licence_state_selection is invalid. Received: " + tag);
      }
      case 207: {
        if ("layout/fragment_dual_sim_landing_0".equals(tag)) {
          return new DualSimSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dual_sim_landing is invalid. Received: " + tag);
      }
      case 208: {
        // Calls and messaging use two distinct classes, DualSimBinding and DualSimBinding2,
        // although the layouts sit next to each other. Swapping the ids of cases 208 and 209 would
        // hand each screen the other's binding.
        if ("layout/fragment_dual_sim_plan_calls_0".equals(tag)) {
          return new DualSimBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dual_sim_plan_calls is invalid. Received: " + tag);
      }
      case 209: {
        if ("layout/fragment_dual_sim_plan_messaging_0".equals(tag)) {
          return new DualSimBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dual_sim_plan_messaging is invalid. Received: " + tag);
      }
      case 210: {
        if ("layout/fragment_dual_sim_plan_select_0".equals(tag)) {
          return new SingleTabGroupBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dual_sim_plan_select is invalid. Received: " + tag);
      }
      case 211: {
        if ("layout/fragment_email_entry_0".equals(tag)) {
          return new RechargeFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_email_entry is invalid. Received: " + tag);
      }
      case 212: {
        if ("layout/fragment_esim_complete_order_0".equals(tag)) {
          return new LottieStatusBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_esim_complete_order is invalid. Received: " + tag);
      }
      case 213: {
        if ("layout/fragment_esim_get_started_0".equals(tag)) {
          return new TabsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_esim_get_started is invalid. Received: " + tag);
      }
      case 214: {
        if ("layout/fragment_esim_landing_0".equals(tag)) {
          return new ImageCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_esim_landing is invalid. Received: " + tag);
      }
      case 215: {
        if ("layout/fragment_esim_new_customer_error_0".equals(tag)) {
          return new SetupStepsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_esim_new_customer_error is invalid. Received: " + tag);
      }
      case 216: {
        if ("layout/fragment_esim_not_capable_0".equals(tag)) {
          return new ButtonTextBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_esim_not_capable is invalid. Received: " + tag);
      }
      case 217: {
        if ("layout/fragment_esim_plan_list_0".equals(tag)) {
          return new EsimOnboardingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_esim_plan_list is invalid. Received: " + tag);
      }
      case 218: {
        if ("layout/fragment_esim_port_in_order_usim_fragment_0".equals(tag)) {
          return new ButtonLayoutBinding11(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_esim_port_in_order_usim_fragment is invalid. Received: " + tag);
      }
      case 219: {
        if ("layout/fragment_esim_summary_0".equals(tag)) {
          return new HeaderAnimationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_esim_summary is invalid. Received: " + tag);
      }
      case 220: {
        if ("layout/fragment_esim_verify_dob_0".equals(tag)) {
          return new DateOfBirthBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_esim_verify_dob is invalid. Received: " + tag);
      }
      case 221: {
        if ("layout/fragment_ethernet_connection_guide_0".equals(tag)) {
          return new LinearLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ethernet_connection_guide is invalid. Received: " + tag);
      }
      case 222: {
        if ("layout/fragment_eula_0".equals(tag)) {
          return new EulaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_eula is invalid. Received: " + tag);
      }
      case 223: {
        if ("layout/fragment_fetch_activation_0".equals(tag)) {
          return new InfoBoxBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fetch_activation is invalid. Received: " + tag);
      }
      case 224: {
        if ("layout/fragment_fetch_activation_detail_0".equals(tag)) {
          return new FetchActivationBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fetch_activation_detail is invalid. Received: " + tag);
      }
      case 225: {
        if ("layout/fragment_fetch_activation_item_0".equals(tag)) {
          return new SummaryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fetch_activation_item is invalid. Received: " + tag);
      }
      case 226: {
        if ("layout/fragment_fetch_activation_list_0".equals(tag)) {
          return new BannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fetch_activation_list is invalid. Received: " + tag);
      }
      case 227: {
        if ("layout/fragment_five_g_modem_guide_0".equals(tag)) {
          return new Modem5gGuideStepBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_five_g_modem_guide is invalid. Received: " + tag);
      }
      case 228: {
        if ("layout/fragment_flex_card_update_0".equals(tag)) {
          return new CardDetailsBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flex_card_update is invalid. Received: " + tag);
      }
      case 229: {
        if ("layout/fragment_flex_plan_0".equals(tag)) {
          return new ScrollTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flex_plan is invalid. Received: " + tag);
      }
      // This tag must match the layout file name character for character, spelling included.
      // Changing it on only one side makes this case throw on every inflation.
      case 230: {
        // The detail layout gets CablingOptionsBinding2, a different class from the
        // CablingOptionsBinding returned for 241. Code that casts the result has to expect the
        // class of its own case, not the similarly named neighbour.
        if ("layout/fragment_flex_plan_detail_0".equals(tag)) {
          return new PrepaidBuy3Get3Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flex_plan_detail is invalid. Received: " + tag);
      }
      case 231: {
        if ("layout/fragment_flex_plan_detail_active_0".equals(tag)) {
          return new RechargeDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flex_plan_detail_active is invalid. Received: " + tag);
      }
      case 232: {
        if ("layout/fragment_flex_terms_conditions_0".equals(tag)) {
          return new TextLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flex_terms_conditions is invalid. Received: " + tag);
      }
      case 233: {
        if ("layout/fragment_for_you_0".equals(tag)) {
          return new CardGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_for_you is invalid. Received: " + tag);
      }
      case 234: {
        if ("layout/fragment_for_you_tabs_0".equals(tag)) {
          return new SingleTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_for_you_tabs is invalid. Received: " + tag);
      }
      case 235: {
        if ("layout/fragment_forgot_password_0".equals(tag)) {
          return new DateOfBirthFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
      }
      case 236: {
        if ("layout/fragment_game_path_confirmation_0".equals(tag)) {
          return new GamePathConfirmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_path_confirmation is invalid. Received: " + tag);
      }
      case 237: {
        if ("layout/fragment_game_path_overview_0".equals(tag)) {
          return new GamePathOverviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_path_overview is invalid. Received: " + tag);
      }
      case 238: {
        if ("layout/fragment_grant_access_0".equals(tag)) {
          return new ContactInfoBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_grant_access is invalid. Received: " + tag);
      }
      case 239: {
        if ("layout/fragment_hyperion_0".equals(tag)) {
          return new HyperionDetailBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hyperion is invalid. Received: " + tag);
      }
      case 240: {
        if ("layout/fragment_ic_get_started_0".equals(tag)) {
          return new ButtonTextBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ic_get_started is invalid. Received: " + tag);
      }
      case 241: {
        if ("layout/fragment_ic_throubleshooting_connecting_type_0".equals(tag)) {
          return new CablingOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ic_throubleshooting_connecting_type is invalid. Received: " + tag);
      }
      case 242: {
        if ("layout/fragment_ic_throubleshooting_connecting_type_detail_0".equals(tag)) {
          return new CablingOptionsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ic_throubleshooting_connecting_type_detail is invalid. Received: " + tag);
      }
      case 243: {
        if ("layout/fragment_ic_troubleshoot_guide_0".equals(tag)) {
          return new TroubleshootBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ic_troubleshoot_guide is invalid. Received: " + tag);
      }
      case 244: {
        if ("layout/fragment_ic_troubleshooting_0".equals(tag)) {
          return new LinearPairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ic_troubleshooting is invalid. Received: " + tag);
      }
      case 245: {
        if ("layout/fragment_independent_modem_0".equals(tag)) {
          return new FragmentContainerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_independent_modem is invalid. Received: " + tag);
      }
      case 246: {
        if ("layout/fragment_intl_talk_text_0".equals(tag)) {
          return new AddOnBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_intl_talk_text is invalid. Received: " + tag);
      }
      case 247: {
        if ("layout/fragment_intl_talk_text_order_0".equals(tag)) {
          return new IntlTalkTextOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_intl_talk_text_order is invalid. Received: " + tag);
      }
      case 248: {
        if ("layout/fragment_intl_talk_text_selector_0".equals(tag)) {
          return new IntlTalkBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_intl_talk_text_selector is invalid. Received: " + tag);
      }
      case 249: {
        if ("layout/fragment_launch_pad_0".equals(tag)) {
          return new LaunchPadBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_launch_pad is invalid. Received: " + tag);
      }
      case 250: {
        // fragment_login has a layout-v22 variant and a plain one holding the same views; both
        // tags build WelcomeBinding2. Any other folder variant reaches the throw below.
        if ("layout-v22/fragment_login_0".equals(tag) || "layout/fragment_login_0".equals(tag)) {
          return new WelcomeBinding2(component, view);
        }
        // The message names fragment_login without its v22 folder. Only the echoed tag shows which
        // folder the view actually came from.
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
    }
    // This is reached only when internalId falls outside 201 to 250. Null therefore means that no
    // case here owns the id, while a known id with a mismatched tag throws instead. The two
    // outcomes tell apart a wrong id from a wrong tag.
    return null;
  }

  // From DataBinderMapperImpl.9.java:
  // Turns a layout index, plus the tag stored on that layout's root view, into the binding object
  // for the layout. Each handled index pairs with exactly one accepted tag string and one binding
  // class.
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
          return new databinding.FragmentLoginAccountBinding(component, view);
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

  // From DataBinderMapperImpl.10.java:
  // Maps a layout id and a view's tag to the binding class for that layout. Only the ids 301 to 350
  // are handled in this class.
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
          return new PaymentHistoryBinding(component, view);
        }
        // A known id with a tag that does not match is treated as an error, not as an unknown
        // layout. The message carries the received tag, which prints as "null" when the view has
        // none.
        throw new IllegalArgumentException("The tag for fragment_payment_history is invalid. Received: " + tag);
      }
      case  302: {
        if ("layout/fragment_payment_history_no_data_0".equals(tag)) {
          return new AccessibleButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_history_no_data is invalid. Received: " + tag);
      }
      case  303: {
        if ("layout/fragment_payment_next_estimated_0".equals(tag)) {
          return new SubscriptionPaymentsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_next_estimated is invalid. Received: " + tag);
      }
      case  304: {
        if ("layout/fragment_payments_main_0".equals(tag)) {
          return new PaymentsBinding2(component, view);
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
          return new OnboardingLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pending_services is invalid. Received: " + tag);
      }
      case  307: {
        if ("layout/fragment_plan_contract_term_0".equals(tag)) {
          return new ServiceContractBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plan_contract_term is invalid. Received: " + tag);
      }
      case  308: {
        if ("layout/fragment_plan_cost_to_cancel_0".equals(tag)) {
          return new ContractPenaltyBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plan_cost_to_cancel is invalid. Received: " + tag);
      }
      case  309: {
        if ("layout/fragment_plan_ctc_offer_0".equals(tag)) {
          return new OfferItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plan_ctc_offer is invalid. Received: " + tag);
      }
      case  310: {
        if ("layout/fragment_plan_device_0".equals(tag)) {
          return new DeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plan_device is invalid. Received: " + tag);
      }
      case  311: {
        if ("layout/fragment_plan_device_insurance_0".equals(tag)) {
          return new DeviceInsuranceBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plan_device_insurance is invalid. Received: " + tag);
      }
      case  312: {
        if ("layout/fragment_plan_device_list_0".equals(tag)) {
          return new PlanItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plan_device_list is invalid. Received: " + tag);
      }
      case  313: {
        if ("layout/fragment_plan_device_repayments_0".equals(tag)) {
          return new LabelValueBinding3(component, view);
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
          return new PlanCardBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plan_selection is invalid. Received: " + tag);
      }
      case  319: {
        if ("layout/fragment_plan_subscription_devices_accessories_0".equals(tag)) {
          return new SubscriptionPlanBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plan_subscription_devices_accessories is invalid. Received: " + tag);
      }
      case  320: {
        if ("layout/fragment_plan_subscription_no_devices_0".equals(tag)) {
          return new TitleButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plan_subscription_no_devices is invalid. Received: " + tag);
      }
      case  321: {
        if ("layout/fragment_port_in_account_number_0".equals(tag)) {
          return new ExternalAccountBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_port_in_account_number is invalid. Received: " + tag);
      }
      case  322: {
        if ("layout/fragment_port_in_account_type_0".equals(tag)) {
          return new SingleLinearBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_port_in_account_type is invalid. Received: " + tag);
      }
      case  323: {
        if ("layout/fragment_port_in_confirmation_0".equals(tag)) {
          return new InfoContentBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_port_in_confirmation is invalid. Received: " + tag);
      }
      case  324: {
        if ("layout/fragment_port_in_current_number_0".equals(tag)) {
          return new PhoneInputBindingImpl(component, view);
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
          return new EmailFormBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_port_in_email is invalid. Received: " + tag);
      }
      case  327: {
        if ("layout/fragment_port_in_pin_0".equals(tag)) {
          return new NumberPinHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_port_in_pin is invalid. Received: " + tag);
      }
      case  328: {
        if ("layout/fragment_post_recharge_details_0".equals(tag)) {
          return new PrepaidRechargeBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_post_recharge_details is invalid. Received: " + tag);
      }
      case  329: {
        if ("layout/fragment_post_recharge_new_cc_0".equals(tag)) {
          return new CardDetailsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_post_recharge_new_cc is invalid. Received: " + tag);
      }
      case  330: {
        if ("layout/fragment_postpaid_shared_paginated_0".equals(tag)) {
          return new BottomLayoutBinding(component, view);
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
          return new LabelValueOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_products is invalid. Received: " + tag);
      }
      case  333: {
        if ("layout/fragment_products_item_0".equals(tag)) {
          return new ProductImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_products_item is invalid. Received: " + tag);
      }
      case  334: {
        if ("layout/fragment_profile_password_update_0".equals(tag)) {
          return new PasswordSetupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_password_update is invalid. Received: " + tag);
      }
      case  335: {
        if ("layout/fragment_recharge_menu_0".equals(tag)) {
          return new RechargeBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recharge_menu is invalid. Received: " + tag);
      }
      case  336: {
        if ("layout/fragment_recharge_more_details_0".equals(tag)) {
          return new PrepaidRechargeBinding8(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recharge_more_details is invalid. Received: " + tag);
      }
      case  337: {
        if ("layout/fragment_recharge_other_mobile_error_0".equals(tag)) {
          return new ListItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recharge_other_mobile_error is invalid. Received: " + tag);
      }
      case  338: {
        if ("layout/fragment_recharge_selection_0".equals(tag)) {
          return new CreditCardBinding2(component, view);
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
          return new PasswordSetupBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
      }
      case  342: {
        if ("layout/fragment_roaming_inclusion_0".equals(tag)) {
          return new AddonCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_roaming_inclusion is invalid. Received: " + tag);
      }
      case  343: {
        if ("layout/fragment_roaming_inclusion_confirmation_0".equals(tag)) {
          return new ServiceInfoBinding2(component, view);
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
          return new RoamxPassBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_roaming_upsell is invalid. Received: " + tag);
      }
      case  346: {
        if ("layout/fragment_roaming_usage_bcc_0".equals(tag)) {
          return new UsageOverviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_roaming_usage_bcc is invalid. Received: " + tag);
      }
      case  347: {
        if ("layout/fragment_roaming_usage_legacy_0".equals(tag)) {
          return new SingleTabBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_roaming_usage_legacy is invalid. Received: " + tag);
      }
      case  348: {
        if ("layout/fragment_search_order_0".equals(tag)) {
          // fragment_service sorts before fragment_service_addon_setting, so it takes the lower id
          // even though its binding class is imported last.
          return new EditTextFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_order is invalid. Received: " + tag);
      }
      case  349: {
        if ("layout/fragment_service_0".equals(tag)) {
          return new ProgressBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service is invalid. Received: " + tag);
      }
      // 350 is the upper bound of this method. A layout placed after this one needs a case outside
      // this switch.
      case  350: {
        if ("layout/fragment_service_addon_setting_0".equals(tag)) {
          return new SingleTabGroupBinding8(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_addon_setting is invalid. Received: " + tag);
      }
    }
    // Ids outside 301 to 350 reach this point without a check on the tag. The method returns null
    // rather than throwing, so the caller gets null for any id it does not cover.
    return null;
  }

  // From DataBinderMapperImpl.11.java:
  // Maps a layout id and its root view tag to the binding class for that layout; each id has exactly
  // one accepted tag and one binding type.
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

  // From DataBinderMapperImpl.12.java:
  // Generated mapper that turns a layout id and tag into the matching view binding for a layout.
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

  // From DataBinderMapperImpl.13.java:
  // Maps layout ids 451 through 500 to their binding classes. Each id is tied to exactly one tag
  // string and one binding class. The id, the tag and the class must change together, because the
  // tag comparison is the only cross-check made here.
  // Creates the binding for layout ids 451 to 500, checking the view's tag first.
  private final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId, Object tag) {
    // Every case either returns a new binding or throws, so no case falls through to the next. An
    // id outside 451 to 500 matches no case and reaches the null return at the end.
    switch(layoutId) {
      // The binding class names do not follow the layout names; for example,
      // layout_fixi_connect_tn builds ActionPanelBinding2. This case table is the only link
      // between them, so don't move a class to another case because its name seems to fit better.
      case 451:{
        // The literal is the receiver of equals, so a null tag or a tag that is not a String
        // compares false instead of throwing NullPointerException. The match is exact and
        // case-sensitive, including the "layout/" prefix and the "_0" suffix.
        // "layout/layout_fixi_connect_tn" without the suffix would be rejected and lead to the
        // exception below.
        if ("layout/layout_fixi_connect_tn_0".equals(tag)) {
          // A new binding is built on every call and nothing is cached, so two calls with the same
          // view give two separate binding objects.
          return new ActionPanelBinding2(component, view);
        }
        // A wrong tag for an id in this range is an error, not a "not found": it throws instead of
        // returning null. The message names the layout without the "layout/" prefix and "_0"
        // suffix, followed by the tag received, or the word null when there was none.
        throw new IllegalArgumentException("The tag for layout_fixi_connect_tn is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 452:{
        if ("layout/layout_fixi_connect_v3_0".equals(tag)) {
          return new ButtonTextPairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fixi_connect_v3 is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 453:{
        if ("layout/layout_fixi_power_on_0".equals(tag)) {
          return new ModemGuideBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fixi_power_on is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 454:{
        if ("layout/layout_fixi_set_up_0".equals(tag)) {
          return new ConnectionTypeSetUpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fixi_set_up is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 455:{
        if ("layout/layout_fixi_test_0".equals(tag)) {
          return new ToggleVisibilityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fixi_test is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 456:{
        if ("layout/layout_header_steps_0".equals(tag)) {
          return new ThreeImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_header_steps is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 457:{
        if ("layout/layout_ic_cabling_fixed_wireless_0".equals(tag)) {
          return new AccessibleVisibilityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ic_cabling_fixed_wireless is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 458:{
        if ("layout/layout_ic_cabling_fttc_0".equals(tag)) {
          return new CategoryTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ic_cabling_fttc is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 459:{
        if ("layout/layout_ic_cabling_fttp_0".equals(tag)) {
          return new StatusTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ic_cabling_fttp is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 460:{
        if ("layout/layout_ic_cabling_fttp_reset_nbn_0".equals(tag)) {
          return new VisibilityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ic_cabling_fttp_reset_nbn is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 461:{
        if ("layout/layout_ic_cabling_hfc_0".equals(tag)) {
          return new VisibilityBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ic_cabling_hfc is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 462:{
        if ("layout/layout_ic_cabling_hfc_lights_0".equals(tag)) {
          return new ToggleBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ic_cabling_hfc_lights is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 463:{
        if ("layout/layout_ic_check_cable_0".equals(tag)) {
          return new ContentDescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ic_check_cable is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 464:{
        if ("layout/layout_ic_check_ethernet_0".equals(tag)) {
          return new TextPairBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ic_check_ethernet is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 465:{
        if ("layout/layout_ic_check_status_0".equals(tag)) {
          return new TextAttributesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ic_check_status is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 466:{
        if ("layout/layout_ic_check_wifi_0".equals(tag)) {
          return new ButtonDescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ic_check_wifi is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 467:{
        if ("layout/layout_ic_restart_device_0".equals(tag)) {
          return new DescriptionRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ic_restart_device is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 468:{
        if ("layout/layout_ic_restart_modem_0".equals(tag)) {
          return new ToggleTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ic_restart_modem is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 469:{
        if ("layout/layout_ic_troubleshoot_row_0".equals(tag)) {
          return new TroubleshootStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ic_troubleshoot_row is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 470:{
        if ("layout/layout_image_content_row_0".equals(tag)) {
          return new ImageContentBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_image_content_row is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 471:{
        if ("layout/layout_mastercard_manage_id_card_0".equals(tag)) {
          return new VerifiedDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mastercard_manage_id_card is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 472:{
        if ("layout/layout_mastercard_manage_id_tips_item_0".equals(tag)) {
          return new CardDrawableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mastercard_manage_id_tips_item is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 473:{
        if ("layout/layout_messaging_info_0".equals(tag)) {
          return new ButtonRowBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_messaging_info is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 474:{
        if ("layout/layout_modem_type_row_0".equals(tag)) {
          return new ModemTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_modem_type_row is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 475:{
        if ("layout/layout_plan_row_0".equals(tag)) {
          return new PlanItemBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_plan_row is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 476:{
        if ("layout/layout_receipt_detail_0".equals(tag)) {
          return new TitledTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_receipt_detail is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 477:{
        if ("layout/layout_result_bill_detail_0".equals(tag)) {
          return new BottomLayoutBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_result_bill_detail is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 478:{
        if ("layout/layout_result_details_0".equals(tag)) {
          return new ClickableTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_result_details is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 479:{
        if ("layout/layout_result_direct_debit_0".equals(tag)) {
          return new ContactFieldsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_result_direct_debit is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 480:{
        if ("layout/layout_result_wifi_secure_subscribed_0".equals(tag)) {
          return new SetUpStepsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_result_wifi_secure_subscribed is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 481:{
        if ("layout/layout_sandbox_item_0".equals(tag)) {
          return new SandBoxEnvBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sandbox_item is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 482:{
        if ("layout/layout_set_up_adsl_0".equals(tag)) {
          return new ModemSetupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_set_up_adsl is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 483:{
        if ("layout/layout_set_up_fttc_0".equals(tag)) {
          return new ModemTypeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_set_up_fttc is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 484:{
        if ("layout/layout_set_up_velnelor_cable_hfc_0".equals(tag)) {
          return new ModemSetupItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_set_up_velnelor_cable_hfc is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 485:{
        if ("layout/layout_set_up_type_a_0".equals(tag)) {
          return new ModemTypeBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_set_up_type_a is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 486:{
        if ("layout/layout_set_up_type_b_0".equals(tag)) {
          return new ModemStatusBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_set_up_type_b is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 487:{
        if ("layout/layout_step_indicator_0".equals(tag)) {
          return new StepIndicatorBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_step_indicator is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 488:{
        if ("layout/layout_subscription_header_0".equals(tag)) {
          return new DetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_subscription_header is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 489:{
        if ("layout/layout_suspended_flag_0".equals(tag)) {
          return new ToggleLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_suspended_flag is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 490:{
        if ("layout/layout_suspended_note_0".equals(tag)) {
          return new CardIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_suspended_note is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 491:{
        if ("layout/layout_troubleshoot_type_row_0".equals(tag)) {
          return new TroubleshootBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_troubleshoot_type_row is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 492:{
        // From here on the layout names no longer start with "layout_", but the tag still needs
        // the "layout/" prefix and the "_0" suffix.
        if ("layout/menu_item_0".equals(tag)) {
          return new MenuItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_item is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 493:{
        if ("layout/national_geographic_activity_0".equals(tag)) {
          return new AddonUpgradeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for national_geographic_activity is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 494:{
        if ("layout/offer_badge_0".equals(tag)) {
          return new ToggleRelativeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for offer_badge is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 495:{
        if ("layout/order_activities_row_0".equals(tag)) {
          return new OrderActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_activities_row is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 496:{
        if ("layout/outage_info_row_0".equals(tag)) {
          return new NetworkOutageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for outage_info_row is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 497:{
        if ("layout/overview_activity_0".equals(tag)) {
          return new TabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for overview_activity is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 498:{
        if ("layout/overview_page_fragment_0".equals(tag)) {
          return new ContentScrollBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for overview_page_fragment is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 499:{
        if ("layout/panel_item_view_0".equals(tag)) {
          return new PlanCardBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for panel_item_view is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 500:{
        // This is the highest id handled here. A layout whose id is above 500 needs its own case;
        // without one, its id reaches the null return and no binding is created.
        if ("layout/paperless_billing_bcc_fragment_0".equals(tag)) {
          return new RadioOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paperless_billing_bcc_fragment is invalid. Received: " + (tag == null ? "null" : tag));
      }
    }
    // Null means this method has no binding for the id; that is distinct from the exception thrown
    // for a known id with a wrong tag. Callers get null, not an exception, for ids outside 451 to
    // 500 and must check for it.
    return null;
  }

  // From DataBinderMapperImpl.3.java:
  // Maps the layout tags for internal layout ids 501 to 550 to their binding classes,
  // throwing when a tag is wrong.
  /**
   * Builds the binding for one layout id in the 501 to 550 range, given the tag stored on that
   * layout's root view. Each id accepts exactly one tag string and one binding class. A matching
   * tag always yields a new binding. A wrong or missing tag always throws. Only an id outside the
   * range returns null.
   */
  private final ViewDataBinding createBinding3(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // Each id is tied to one tag and one binding class. The class name need not echo the layout
    // name, as with payment_history_header and TextViewBinding2 under 501. Move the id, tag and
    // class together when editing. Swapping only the class builds a binding for the wrong view
    // tree.
    switch (internalId) {
      // Every case returns or throws inside its own block, so no case falls through to the next
      // one. The braces keep each block's scope separate.
      case 501: {
        // Calling equals on the literal lets a null tag fall through to the throw below with
        // "Received: null" in the message, where calling it on the tag would raise a
        // NullPointerException. Matching is exact, so only the "_0" variant of the tag is
        // accepted. Any other suffix, a missing "layout/" prefix or different letter case all
        // throw.
        if ("layout/payment_history_header_0".equals(tag)) {
          return new TextViewBinding2(component, view);
        }
        // The message drops the "layout/" prefix and the "_0" suffix and names the layout alone.
        // The rejected tag is appended as given, so a wrong or null tag can be traced.
        throw new IllegalArgumentException("The tag for payment_history_header is invalid. Received: " + tag);
      }
      case 502: {
        if ("layout/pending_approval_item_0".equals(tag)) {
          return new PendingPermissionsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for pending_approval_item is invalid. Received: " + tag);
      }
      case 503: {
        if ("layout/permissions_list_0".equals(tag)) {
          return new ListSectionBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for permissions_list is invalid. Received: " + tag);
      }
      case 504: {
        if ("layout/placeholder_card_0".equals(tag)) {
          return new ActivityCardBinding21(component, view);
        }
        throw new IllegalArgumentException("The tag for placeholder_card is invalid. Received: " + tag);
      }
      case 505: {
        if ("layout/plan_addon_item_0".equals(tag)) {
          return new ImageTextBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for plan_addon_item is invalid. Received: " + tag);
      }
      case 506: {
        if ("layout/plan_family_sim_row_0".equals(tag)) {
          return new SimInfoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for plan_family_sim_row is invalid. Received: " + tag);
      }
      case 507: {
        if ("layout/plan_row_0".equals(tag)) {
          return new PlanCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for plan_row is invalid. Received: " + tag);
      }
      case 508: {
        if ("layout/plan_tile_item_0".equals(tag)) {
          return new PlanTileBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for plan_tile_item is invalid. Received: " + tag);
      }
      case 509: {
        if ("layout/postpaid_usage_bottom_sheet_item_0".equals(tag)) {
          return new ImageContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for postpaid_usage_bottom_sheet_item is invalid. Received: " + tag);
      }
      case 510: {
        if ("layout/profile_address_row_0".equals(tag)) {
          return new TitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_address_row is invalid. Received: " + tag);
      }
      case 511: {
        if ("layout/profile_contact_email_edit_0".equals(tag)) {
          return new EmailInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_contact_email_edit is invalid. Received: " + tag);
      }
      case 512: {
        if ("layout/profile_contact_num_edit_0".equals(tag)) {
          return new PhoneInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_contact_num_edit is invalid. Received: " + tag);
      }
      case 513: {
        if ("layout/profile_login_email_edit_0".equals(tag)) {
          return new EmailFieldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_login_email_edit is invalid. Received: " + tag);
      }
      case 514: {
        if ("layout/profile_name_edit_0".equals(tag)) {
          return new NameEditTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_name_edit is invalid. Received: " + tag);
      }
      case 515: {
        if ("layout/receipt_data_row_0".equals(tag)) {
          // Some classes here end in "Impl" and others do not (515, 521, 526, 538). The
          // constructor is called the same way for both, with the component and view passed
          // straight through.
          return new ReceiptDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for receipt_data_row is invalid. Received: " + tag);
      }
      case 516: {
        if ("layout/recharge_card_details_0".equals(tag)) {
          return new RechargeAddOnBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recharge_card_details is invalid. Received: " + tag);
      }
      case 517: {
        if ("layout/recharge_daily_levels_details_item_0".equals(tag)) {
          return new RechargeLevelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recharge_daily_levels_details_item is invalid. Received: " + tag);
      }
      case 518: {
        if ("layout/recharge_discount_badge_0".equals(tag)) {
          return new TextLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recharge_discount_badge is invalid. Received: " + tag);
      }
      case 519: {
        if ("layout/recharge_favourite_list_item_0".equals(tag)) {
          return new FavouriteBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for recharge_favourite_list_item is invalid. Received: " + tag);
      }
      case 520: {
        if ("layout/recharge_favourites_0".equals(tag)) {
          return new FavouriteButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recharge_favourites is invalid. Received: " + tag);
      }
      case 521: {
        if ("layout/recharge_offer_receipt_0".equals(tag)) {
          return new PaymentReceiptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recharge_offer_receipt is invalid. Received: " + tag);
      }
      case 522: {
        if ("layout/recharge_payment_0".equals(tag)) {
          return new RechargeCheckoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recharge_payment is invalid. Received: " + tag);
      }
      case 523: {
        if ("layout/recharge_receipt_0".equals(tag)) {
          return new ReceiptBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for recharge_receipt is invalid. Received: " + tag);
      }
      case 524: {
        if ("layout/recharge_retail_voucher_0".equals(tag)) {
          return new VoucherEntryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for recharge_retail_voucher is invalid. Received: " + tag);
      }
      case 525: {
        if ("layout/recharge_save_favourite_0".equals(tag)) {
          return new ActionButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recharge_save_favourite is invalid. Received: " + tag);
      }
      case 526: {
        if ("layout/recharge_summary_0".equals(tag)) {
          return new PrepaidBalanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recharge_summary is invalid. Received: " + tag);
      }
      case 527: {
        if ("layout/recharge_universal_voucher_0".equals(tag)) {
          return new ButtonListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recharge_universal_voucher is invalid. Received: " + tag);
      }
      case 528: {
        if ("layout/recharge_voucher_item_0".equals(tag)) {
          return new VoucherBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for recharge_voucher_item is invalid. Received: " + tag);
      }
      case 529: {
        if ("layout/recharge_voucher_payment_0".equals(tag)) {
          return new ImageContentBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for recharge_voucher_payment is invalid. Received: " + tag);
      }
      case 530: {
        if ("layout/requested_account_access_item_0".equals(tag)) {
          return new PendingPermissionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for requested_account_access_item is invalid. Received: " + tag);
      }
      case 531: {
        if ("layout/result_data_addon_added_0".equals(tag)) {
          // Ids 531 and 533 use two different classes with a shared name stem. The number is part
          // of the class name and must stay paired with result_data_addon_added.
          return new StepsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for result_data_addon_added is invalid. Received: " + tag);
      }
      case 532: {
        if ("layout/result_ic_connection_failure_0".equals(tag)) {
          return new TextHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for result_ic_connection_failure is invalid. Received: " + tag);
      }
      case 533: {
        if ("layout/result_roaming_inclusion_0".equals(tag)) {
          return new StepsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for result_roaming_inclusion is invalid. Received: " + tag);
      }
      case 534: {
        if ("layout/roaming_inclusion_list_row_0".equals(tag)) {
          return new DataPackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for roaming_inclusion_list_row is invalid. Received: " + tag);
      }
      case 535: {
        if ("layout/roaming_rate_finder_0".equals(tag)) {
          return new SearchListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for roaming_rate_finder is invalid. Received: " + tag);
      }
      case 536: {
        if ("layout/roaming_rate_finder_header_0".equals(tag)) {
          return new SimpleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for roaming_rate_finder_header is invalid. Received: " + tag);
      }
      case 537: {
        if ("layout/roaming_rate_finder_item_0".equals(tag)) {
          return new RoamingRateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for roaming_rate_finder_item is invalid. Received: " + tag);
      }
      case 538: {
        // This match is exact, not a prefix check. A view tagged "layout/roaming_rate_view_bcc_0"
        // under id 538 throws rather than being taken for this layout. The same holds for 539 to
        // 541, which share this stem.
        if ("layout/roaming_rate_view_0".equals(tag)) {
          return new RoamingRatesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for roaming_rate_view is invalid. Received: " + tag);
      }
      case 539: {
        if ("layout/roaming_rate_view_bcc_0".equals(tag)) {
          return new RoamingRatesBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for roaming_rate_view_bcc is invalid. Received: " + tag);
      }
      case 540: {
        if ("layout/roaming_rate_view_bcc_header_0".equals(tag)) {
          return new RateFinderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for roaming_rate_view_bcc_header is invalid. Received: " + tag);
      }
      case 541: {
        if ("layout/roaming_rate_view_bcc_item_0".equals(tag)) {
          return new HeaderContentBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for roaming_rate_view_bcc_item is invalid. Received: " + tag);
      }
      case 542: {
        if ("layout/roaming_result_details_0".equals(tag)) {
          return new SubscriptionLinkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for roaming_result_details is invalid. Received: " + tag);
      }
      case 543: {
        if ("layout/roaming_table_content_0".equals(tag)) {
          // Ids 543, 544 and 545 map three different layouts to three distinct classes whose names
          // differ only by their number. Keep each number with its own layout.
          return new RoamingRowBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for roaming_table_content is invalid. Received: " + tag);
      }
      case 544: {
        if ("layout/roaming_table_footer_0".equals(tag)) {
          return new RoamingRowBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for roaming_table_footer is invalid. Received: " + tag);
      }
      case 545: {
        if ("layout/roaming_table_header_0".equals(tag)) {
          return new RoamingRowBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for roaming_table_header is invalid. Received: " + tag);
      }
      case 546: {
        if ("layout/roaming_tnc_dialog_0".equals(tag)) {
          return new TextScrollBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for roaming_tnc_dialog is invalid. Received: " + tag);
      }
      case 547: {
        if ("layout/roaming_travel_pack_0".equals(tag)) {
          // roaming_travel_pack and its confirm, details and info variants are separate ids, 547
          // to 550. Each variant must carry its own full tag, because none of them share a match.
          return new SpinnerPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for roaming_travel_pack is invalid. Received: " + tag);
      }
      case 548: {
        if ("layout/roaming_travel_pack_confirm_0".equals(tag)) {
          return new TravelPackBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for roaming_travel_pack_confirm is invalid. Received: " + tag);
      }
      case 549: {
        if ("layout/roaming_travel_pack_details_0".equals(tag)) {
          return new RoamingBoltonBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for roaming_travel_pack_details is invalid. Received: " + tag);
      }
      case 550: {
        if ("layout/roaming_travel_pack_info_0".equals(tag)) {
          return new SimpleTextBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for roaming_travel_pack_info is invalid. Received: " + tag);
      }
    }
    // This is reached only when the id has no case here, meaning it is below 501 or above 550.
    // Callers must treat null as "not handled in this range", not as a bad tag, which throws
    // instead.
    return null;
  }

  // From DataBinderMapperImpl.4.java:
  // Maps internal layout ids to binding classes for the ids 551..600. Each id pairs with exactly one
  // expected tag string and one binding class. The class names do not follow the layout names
  // (roaming_warning builds CheckboxRowBinding), so the pairing can only be read from the switch in
  // createBinding4.
  /**
   * Ids run contiguously from 551 to 600, one per layout, with no gaps. They are used as switch
   * labels, so two constants with the same value would not compile. The range stated on
   * createBinding4 assumes every constant stays between 551 and 600.
   */
  private static final int LAYOUT_ROAMINGTRAVELPACKINFORMATION = 551;

  private static final int LAYOUT_ROAMINGUSAGEPAYG = 552;

  private static final int LAYOUT_ROAMINGUSAGEROAMPASS = 553;

  private static final int LAYOUT_ROAMINGUSAGETRAVELPACK = 554;

  private static final int LAYOUT_ROAMINGWARNING = 555;

  private static final int LAYOUT_ROWADDONDETAIL = 556;

  private static final int LAYOUT_ROWINFODETAIL = 557;

  private static final int LAYOUT_ROWINTLTALKTEXTCOUNTRYSELECTOR = 558;

  private static final int LAYOUT_ROWINTLTALKTEXTPACKSELECTOR = 559;

  private static final int LAYOUT_ROWPAYMENTDETAIL = 560;

  private static final int LAYOUT_ROWPAYMENTDETAILHEADER = 561;

  private static final int LAYOUT_ROWPAYMENTDETAILTOTAL = 562;

  private static final int LAYOUT_ROWPAYMENTHISTORY = 563;

  private static final int LAYOUT_ROWPAYMENTNEXTESTIMATEDHEADER = 564;

  private static final int LAYOUT_ROWPAYMENTNEXTESTIMATEDITEM = 565;

  private static final int LAYOUT_ROWPAYMENTNEXTESTIMATEDTOTAL = 566;

  private static final int LAYOUT_ROWPURCHASEHISTORY = 567;

  private static final int LAYOUT_SECONDARYACCESSITEM = 568;

  private static final int LAYOUT_SECTIONDONATEDATA = 569;

  private static final int LAYOUT_SECTIONEMAIL = 570;

  private static final int LAYOUT_SECTIONOPTUSPAUSE = 571;

  private static final int LAYOUT_SECTIONPAYMENTVIA = 572;

  private static final int LAYOUT_SECTIONRETRY = 573;

  private static final int LAYOUT_SECTIONSUBSCRIPTIONWARNING = 574;

  private static final int LAYOUT_SERVICEACTIVITY = 575;

  private static final int LAYOUT_SERVICECHARGEBREAKDOWNITEM = 576;

  private static final int LAYOUT_SERVICECHARGESBREAKDOWNFRAGMENT = 577;

  private static final int LAYOUT_SERVICELISTFOOTER = 578;

  private static final int LAYOUT_SERVICELISTROW = 579;

  private static final int LAYOUT_SERVICESWITCHACCOUNTITEM = 580;

  private static final int LAYOUT_SETTING5GFRAGMENT = 581;

  private static final int LAYOUT_SETTINGSCALLDIVERSIONS = 582;

  private static final int LAYOUT_SETTINGSFRAGMENT = 583;

  private static final int LAYOUT_SETTINGSINTERNATIONALROAMING = 584;

  private static final int LAYOUT_SETTINGSINTERNATIONALROAMINGBCC = 585;

  private static final int LAYOUT_SETTINGSPIN = 586;

  private static final int LAYOUT_SHOPCATEGORIESITEM = 587;

  private static final int LAYOUT_SHOPCATEGORYSECTION = 588;

  private static final int LAYOUT_SHOPLOGINDIALOG = 589;

  private static final int LAYOUT_SINGLETEXTROW = 590;

  private static final int LAYOUT_SMBBILLINGDETAILFRAGMENT = 591;

  private static final int LAYOUT_SMBBILLINGDETAILITEM = 592;

  private static final int LAYOUT_SPORTACTIVATEBUYFRAGMENT = 593;

  private static final int LAYOUT_SPORTCONFIRMORDERFRAGMENT = 594;

  private static final int LAYOUT_SPORTREMOVEFRAGMENT = 595;

  private static final int LAYOUT_SPORTSUCCESSFRAGMENT = 596;

  private static final int LAYOUT_SUBMENUROW = 597;

  private static final int LAYOUT_SUBSCRIPTIONDIRECTDEBITCARD = 598;

  private static final int LAYOUT_USAGEADAPTEREXCESS = 599;

  /**
   * This is the last id handled here: 600 - 551 + 1 = 50 constants, matched by 50 cases. Adding a
   * layout means adding a constant, a case and its tag string together; a constant with no case
   * returns null from createBinding4 instead of a binding.
   */
  private static final int LAYOUT_USAGEADAPTERPARTITION = 600;

  // Builds the binding for layout ids 551..600 after checking the root tag; null for other ids.
  private final ViewDataBinding createBinding4(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every case below either returns a new binding or throws, so none can fall through to the
    // next label even though there are no break statements. A new case must keep that shape, or a
    // matching id would drop into the following case's tag check and throw with the wrong layout
    // name.
    switch(internalId) {
      // Each case follows one pattern. It compares the root tag with "layout/<layout name>_0", and
      // on a match it builds that layout's binding from the given component and view. The layout
      // name in the error message is the same name without the "layout/" prefix and the suffix.
      case  LAYOUT_ROAMINGTRAVELPACKINFORMATION: {
        // The literal sits on the left of equals, so a null tag compares false instead of throwing
        // NullPointerException. A null or mismatched tag then reaches the throw below, and the
        // message shows "Received: null" or the tag that was actually found.
        if ("layout/roaming_travel_pack_information_0".equals(tag)) {
          return new RoamingBoltonBinding4(component, view);
        }
        // A known id with the wrong tag is a hard error, not a miss. A view inflated from another
        // layout, or a tag that differs in any character including the "_0" suffix, fails here
        // instead of being bound by a class built for a different view tree.
        throw new IllegalArgumentException("The tag for roaming_travel_pack_information is invalid. Received: " + tag);
      }
      // The tag says roaming_usage_payg but the class is RoamingHeaderBindingImpl. When either
      // side is renamed, the tag literal, the error message and the constructed class all have to
      // be checked here.
      case  LAYOUT_ROAMINGUSAGEPAYG: {
        if ("layout/roaming_usage_payg_0".equals(tag)) {
          return new RoamingHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for roaming_usage_payg is invalid. Received: " + tag);
      }
      case  LAYOUT_ROAMINGUSAGEROAMPASS: {
        if ("layout/roaming_usage_roam_pass_0".equals(tag)) {
          return new RoamPassBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for roaming_usage_roam_pass is invalid. Received: " + tag);
      }
      case  LAYOUT_ROAMINGUSAGETRAVELPACK: {
        if ("layout/roaming_usage_travel_pack_0".equals(tag)) {
          return new RoamingUsageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for roaming_usage_travel_pack is invalid. Received: " + tag);
      }
      case  LAYOUT_ROAMINGWARNING: {
        if ("layout/roaming_warning_0".equals(tag)) {
          return new CheckboxRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for roaming_warning is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWADDONDETAIL: {
        if ("layout/row_addon_detail_0".equals(tag)) {
          return new LabelValueBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for row_addon_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWINFODETAIL: {
        if ("layout/row_info_detail_0".equals(tag)) {
          return new ImageContentBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for row_info_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWINTLTALKTEXTCOUNTRYSELECTOR: {
        if ("layout/row_intl_talk_text_country_selector_0".equals(tag)) {
          return new ItemAddonPacksBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_intl_talk_text_country_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWINTLTALKTEXTPACKSELECTOR: {
        if ("layout/row_intl_talk_text_pack_selector_0".equals(tag)) {
          return new AddonPackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_intl_talk_text_pack_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPAYMENTDETAIL: {
        if ("layout/row_payment_detail_0".equals(tag)) {
          return new ReceiptItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_payment_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPAYMENTDETAILHEADER: {
        if ("layout/row_payment_detail_header_0".equals(tag)) {
          return new ImageTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_payment_detail_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPAYMENTDETAILTOTAL: {
        if ("layout/row_payment_detail_total_0".equals(tag)) {
          return new ConstrainedTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_payment_detail_total is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPAYMENTHISTORY: {
        if ("layout/row_payment_history_0".equals(tag)) {
          return new PaymentHistoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_payment_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPAYMENTNEXTESTIMATEDHEADER: {
        if ("layout/row_payment_next_estimated_header_0".equals(tag)) {
          return new IconLabelBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for row_payment_next_estimated_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPAYMENTNEXTESTIMATEDITEM: {
        if ("layout/row_payment_next_estimated_item_0".equals(tag)) {
          return new TitleSubtitleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for row_payment_next_estimated_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPAYMENTNEXTESTIMATEDTOTAL: {
        if ("layout/row_payment_next_estimated_total_0".equals(tag)) {
          return new ConstraintTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_payment_next_estimated_total is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPURCHASEHISTORY: {
        if ("layout/row_purchase_history_0".equals(tag)) {
          return new LabelValueAppearanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_purchase_history is invalid. Received: " + tag);
      }
      case  LAYOUT_SECONDARYACCESSITEM: {
        if ("layout/secondary_access_item_0".equals(tag)) {
          return new ContactInfoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for secondary_access_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONDONATEDATA: {
        if ("layout/section_donate_data_0".equals(tag)) {
          return new ServiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for section_donate_data is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONEMAIL: {
        if ("layout/section_email_0".equals(tag)) {
          return new ToggleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for section_email is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONOPTUSPAUSE: {
        if ("layout/section_velnelor_pause_0".equals(tag)) {
          return new ClickableLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for section_velnelor_pause is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONPAYMENTVIA: {
        if ("layout/section_payment_via_0".equals(tag)) {
          return new TitleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for section_payment_via is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONRETRY: {
        if ("layout/section_retry_0".equals(tag)) {
          return new ImageCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for section_retry is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONSUBSCRIPTIONWARNING: {
        if ("layout/section_subscription_warning_0".equals(tag)) {
          return new UsageLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for section_subscription_warning is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEACTIVITY: {
        if ("layout/service_activity_0".equals(tag)) {
          return new AddOnBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for service_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICECHARGEBREAKDOWNITEM: {
        if ("layout/service_charge_breakdown_item_0".equals(tag)) {
          return new ServiceChargesBreakdownBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for service_charge_breakdown_item is invalid. Received: " + tag);
      }
      // service_charges_breakdown_fragment and service_charge_breakdown_item differ only by "s"
      // and the last word. Swapping the two tags between cases would make each layout throw on its
      // own id.
      case  LAYOUT_SERVICECHARGESBREAKDOWNFRAGMENT: {
        if ("layout/service_charges_breakdown_fragment_0".equals(tag)) {
          return new ServiceChargesBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for service_charges_breakdown_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICELISTFOOTER: {
        if ("layout/service_list_footer_0".equals(tag)) {
          return new ProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_list_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICELISTROW: {
        if ("layout/service_list_row_0".equals(tag)) {
          return new SuspendedFlagBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for service_list_row is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICESWITCHACCOUNTITEM: {
        if ("layout/service_switch_account_item_0".equals(tag)) {
          return new BillingAccountCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for service_switch_account_item is invalid. Received: " + tag);
      }
      // This tag starts with "setting_" with no s, unlike the settings_ layouts that follow. It is
      // compared exactly, so it must match the tag on the inflated root character for character.
      case  LAYOUT_SETTING5GFRAGMENT: {
        if ("layout/setting_5g_fragment_0".equals(tag)) {
          return new SettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_5g_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSCALLDIVERSIONS: {
        if ("layout/settings_call_diversions_0".equals(tag)) {
          return new LabelValueLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_call_diversions is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSFRAGMENT: {
        if ("layout/settings_fragment_0".equals(tag)) {
          return new SettingsToggleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSINTERNATIONALROAMING: {
        if ("layout/settings_international_roaming_0".equals(tag)) {
          return new ToggleSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_international_roaming is invalid. Received: " + tag);
      }
      // The "_bcc" tag is a different layout from settings_international_roaming just above and
      // builds a different class, RoamPassUsageBindingImpl. Neither tag is a prefix match, so each
      // id accepts only its own tag.
      case  LAYOUT_SETTINGSINTERNATIONALROAMINGBCC: {
        if ("layout/settings_international_roaming_bcc_0".equals(tag)) {
          return new RoamPassUsageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_international_roaming_bcc is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSPIN: {
        if ("layout/settings_pin_0".equals(tag)) {
          return new PinItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_pin is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPCATEGORIESITEM: {
        if ("layout/shop_categories_item_0".equals(tag)) {
          return new ShopCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_categories_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPCATEGORYSECTION: {
        if ("layout/shop_category_section_0".equals(tag)) {
          return new SectionListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_category_section is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPLOGINDIALOG: {
        if ("layout/shop_login_dialog_0".equals(tag)) {
          return new ButtonLayoutBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_login_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_SINGLETEXTROW: {
        if ("layout/single_text_row_0".equals(tag)) {
          return new DataValueBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for single_text_row is invalid. Received: " + tag);
      }
      case  LAYOUT_SMBBILLINGDETAILFRAGMENT: {
        if ("layout/smb_billing_detail_fragment_0".equals(tag)) {
          return new BillDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for smb_billing_detail_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SMBBILLINGDETAILITEM: {
        if ("layout/smb_billing_detail_item_0".equals(tag)) {
          return new BillServiceBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for smb_billing_detail_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SPORTACTIVATEBUYFRAGMENT: {
        if ("layout/sport_activate_buy_fragment_0".equals(tag)) {
          return new AddOnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sport_activate_buy_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SPORTCONFIRMORDERFRAGMENT: {
        if ("layout/sport_confirm_order_fragment_0".equals(tag)) {
          return new AddOnConfirmationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sport_confirm_order_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SPORTREMOVEFRAGMENT: {
        if ("layout/sport_remove_fragment_0".equals(tag)) {
          return new AddOnItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sport_remove_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SPORTSUCCESSFRAGMENT: {
        if ("layout/sport_success_fragment_0".equals(tag)) {
          return new SportBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sport_success_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBMENUROW: {
        if ("layout/sub_menu_row_0".equals(tag)) {
          return new TitleRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sub_menu_row is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBSCRIPTIONDIRECTDEBITCARD: {
        if ("layout/subscription_direct_debit_card_0".equals(tag)) {
          return new MaskedCreditCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for subscription_direct_debit_card is invalid. Received: " + tag);
      }
      case  LAYOUT_USAGEADAPTEREXCESS: {
        if ("layout/usage_adapter_excess_0".equals(tag)) {
          return new UsageChargeBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for usage_adapter_excess is invalid. Received: " + tag);
      }
      case  LAYOUT_USAGEADAPTERPARTITION: {
        if ("layout/usage_adapter_partition_0".equals(tag)) {
          return new UsageBarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for usage_adapter_partition is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 551..600, because all fifty ids in that range have a case
    // above. Returning null means "not handled here", which differs from a wrong tag on a handled
    // id: that one always throws.
    return null;
  }

  // From DataBinderMapperImpl.5.java:
  // Maps a layout id and the tag found on that layout's root view to a newly built ViewDataBinding.
  // Each id accepts exactly one tag string. A wrong tag for a known id throws
  // IllegalArgumentException, while an id with no case returns null, so these two failures reach the
  // caller in different ways.
  // Layout ids 601 to 650: checks the view's tag and creates the matching binding.
  private final ViewDataBinding createBinding8(DataBindingComponent component, View view,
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
            return new TextFieldBindingImpl(component, view);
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

  // Layout ids 651 to 731: checks the view's tag and creates the matching binding.
  private final ViewDataBinding createBinding9(DataBindingComponent component, View view,
      int layoutId, Object tag) {
      // Covers only 651 to 731. An id from 601 to 650 passed here falls through to null rather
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
            return new ViewPagerBindingImpl(component, view);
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
        case 665: {
          if ("layout/esim_prepaid_new_customer_error_0".equals(tag)) {
            return new databinding.EsimPrepaidNewCustomerErrorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for esim_prepaid_new_customer_error is invalid. Received: " + tag);
        }
        case 666: {
          if ("layout/phone_input_0".equals(tag)) {
            return new PhoneEntryBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_input is invalid. Received: " + tag);
        }
        case 667: {
          if ("layout/image_content_0".equals(tag)) {
            return new ImageCardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for image_content is invalid. Received: " + tag);
        }
        case 668: {
          if ("layout/password_setup_0".equals(tag)) {
            return new PasswordSetupBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for password_setup is invalid. Received: " + tag);
        }
        case 669: {
          if ("layout/button_text_0".equals(tag)) {
            return new ButtonTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for button_text is invalid. Received: " + tag);
        }
        case 670: {
          if ("layout/enable_biometric_0".equals(tag)) {
            return new EnableBiometricBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for enable_biometric is invalid. Received: " + tag);
        }
        case 671: {
          if ("layout/scrollable_content_2_0".equals(tag)) {
            return new ScrollContentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for scrollable_content_2 is invalid. Received: " + tag);
        }
        case 672: {
          if ("layout/spn_simple_item_0".equals(tag)) {
            return new SandBoxEnvBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for spn_simple_item is invalid. Received: " + tag);
        }
        case 673: {
          if ("layout/network_outage_0".equals(tag)) {
            return new NetworkOutageBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for network_outage is invalid. Received: " + tag);
        }
        case 674: {
          if ("layout/button_layout_0".equals(tag)) {
            return new ButtonLayoutBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for button_layout is invalid. Received: " + tag);
        }
        case 675: {
          if ("layout/list_support_0".equals(tag)) {
            return new ListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_support is invalid. Received: " + tag);
        }
        case 676: {
          if ("layout/content_button_image_0".equals(tag)) {
            return new ButtonImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_button_image is invalid. Received: " + tag);
        }
        case 677: {
          if ("layout/tab_pager_0".equals(tag)) {
            return new TabPagerBinding2Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_pager is invalid. Received: " + tag);
        }
        case 678: {
          if ("layout/contract_cancellation_0".equals(tag)) {
            return new ContractCancellationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for contract_cancellation is invalid. Received: " + tag);
        }
        case 679: {
          if ("layout/heading_0".equals(tag)) {
            return new HeadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for heading is invalid. Received: " + tag);
        }
        case 680: {
          if ("layout/profile_headers_0".equals(tag)) {
            return new ProfileHeadersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_headers is invalid. Received: " + tag);
        }
        case 681: {
          if ("layout/single_tab_group_0".equals(tag)) {
            return new SingleTabGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for single_tab_group is invalid. Received: " + tag);
        }
        case 682: {
          if ("layout/modem_band_steering_info_0".equals(tag)) {
            return new TextAttributeBinding2Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for modem_band_steering_info is invalid. Received: " + tag);
        }
        case 683: {
          if ("layout/modem_forgot_password_0".equals(tag)) {
            return new LabelBinding2Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for modem_forgot_password is invalid. Received: " + tag);
        }
        case 684: {
          if ("layout/activity_addon_details_0".equals(tag)) {
            return new AddOnDetailsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_addon_details is invalid. Received: " + tag);
        }
        case 685: {
          if ("layout/activity_toolbar_alert_and_addon_detail_0".equals(tag)) {
            return new GamePathOverviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_toolbar_alert_and_addon_detail is invalid. Received: " + tag);
        }
        case 686: {
          if ("layout/add_on_0".equals(tag)) {
            return new AddOnBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for add_on is invalid. Received: " + tag);
        }
        case 687: {
          if ("layout/add_on_details_action_0".equals(tag)) {
            return new ServiceInfoBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for add_on_details_action is invalid. Received: " + tag);
        }
        case 688: {
          if ("layout/addon_detail_0".equals(tag)) {
            return new AddonInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for addon_detail is invalid. Received: " + tag);
        }
        case 689: {
          if ("layout/addon_info_0".equals(tag)) {
            return new AddonInfoBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for addon_info is invalid. Received: " + tag);
        }
        case 690: {
          if ("layout/addon_pack_0".equals(tag)) {
            return new AddonPackBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for addon_pack is invalid. Received: " + tag);
        }
        case 691: {
          if ("layout/addon_packs_0".equals(tag)) {
            return new ItemAddonPacksBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for addon_packs is invalid. Received: " + tag);
        }
        case 692: {
          if ("layout/animation_message_0".equals(tag)) {
            return new StepsSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for animation_message is invalid. Received: " + tag);
        }
        case 693: {
          if ("layout/checkable_text_0".equals(tag)) {
            return new AutoRechargeBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for checkable_text is invalid. Received: " + tag);
        }
        case 694: {
          if ("layout/data_boost_chooser_0".equals(tag)) {
            return new DataBoostBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for data_boost_chooser is invalid. Received: " + tag);
        }
        case 695: {
          if ("layout/data_packs_0".equals(tag)) {
            return new DataPackBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for data_packs is invalid. Received: " + tag);
        }
        case 696: {
          if ("layout/datapacks_confirm_0".equals(tag)) {
            return new DataBoostOrderConfirmationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for datapacks_confirm is invalid. Received: " + tag);
        }
        case 697: {
          if ("layout/datapacks_item_0".equals(tag)) {
            return new StatusTextBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for datapacks_item is invalid. Received: " + tag);
        }
        case 698: {
          if ("layout/detail_0".equals(tag)) {
            return new ContentDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for detail is invalid. Received: " + tag);
        }
        case 699: {
          if ("layout/donut_chart2_0".equals(tag)) {
            return new InsightsDonutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for donut_chart2 is invalid. Received: " + tag);
        }
        case 700: {
          if ("layout/dual_text_0".equals(tag)) {
            return new PrimaryTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dual_text is invalid. Received: " + tag);
        }
        case 701: {
          if ("layout/dual_text_button_0".equals(tag)) {
            return new TopupConfirmBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dual_text_button is invalid. Received: " + tag);
        }
        case 702: {
          if ("layout/ex_billing_addon_info_0".equals(tag)) {
            return new AddonInfoBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for ex_billing_addon_info is invalid. Received: " + tag);
        }
        case 703: {
          if ("layout/fragment_add_on_item_0".equals(tag)) {
            return new AddonBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_on_item is invalid. Received: " + tag);
        }
        case 704: {
          if ("layout/fragment_label_add_on_0".equals(tag)) {
            return new AccountBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_label_add_on is invalid. Received: " + tag);
        }
        case 705: {
          if ("layout/fragment_sport_info_0".equals(tag)) {
            return new SportBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sport_info is invalid. Received: " + tag);
        }
        case 706: {
          if ("layout/fragment_sport_order_confirmation_0".equals(tag)) {
            return new AddOnConfirmationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sport_order_confirmation is invalid. Received: " + tag);
        }
        case 707: {
          if ("layout/icon_0".equals(tag)) {
            return new FetchActivationBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for icon is invalid. Received: " + tag);
        }
        case 708: {
          if ("layout/icon_toggle_0".equals(tag)) {
            return new InfoBoxBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for icon_toggle is invalid. Received: " + tag);
        }
        case 709: {
          if ("layout/item_single_label_value_0".equals(tag)) {
            return new LabelValueAppearanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_single_label_value is invalid. Received: " + tag);
        }
        case 710: {
          if ("layout/label_value_0".equals(tag)) {
            return new LabelValueBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for label_value is invalid. Received: " + tag);
        }
        case 711: {
          if ("layout/layout_icon_label_close_0".equals(tag)) {
            return new GamePathSuccessBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_icon_label_close is invalid. Received: " + tag);
        }
        case 712: {
          if ("layout/layout_image_label_0".equals(tag)) {
            return new ImageContentBinding6(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_image_label is invalid. Received: " + tag);
        }
        case 713: {
          if ("layout/manage_data_chooser_0".equals(tag)) {
            return new EntertainmentItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for manage_data_chooser is invalid. Received: " + tag);
        }
        case 714: {
          if ("layout/parameter_0".equals(tag)) {
            return new ChannelPackBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for parameter is invalid. Received: " + tag);
        }
        case 715: {
          if ("layout/section_0".equals(tag)) {
            return new InfoBoxBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for section is invalid. Received: " + tag);
        }
        case 716: {
          if ("layout/security_alert_0".equals(tag)) {
            return new MaliciousActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for security_alert is invalid. Received: " + tag);
        }
        case 717: {
          if ("layout/subtitle_0".equals(tag)) {
            return new FetchActivationBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for subtitle is invalid. Received: " + tag);
        }
        case 718: {
          if ("layout/tab_0".equals(tag)) {
            return new TabIconBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tab is invalid. Received: " + tag);
        }
        case 719: {
          if ("layout/tab_design_0".equals(tag)) {
            return new AlertSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_design is invalid. Received: " + tag);
        }
        case 720: {
          if ("layout/text_label_linear_0".equals(tag)) {
            return new ImageContentBinding6(component, view);
          }
          throw new IllegalArgumentException("The tag for text_label_linear is invalid. Received: " + tag);
        }
        case 721: {
          if ("layout/usage_0".equals(tag)) {
            return new UsageEventsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for usage is invalid. Received: " + tag);
        }
        case 722: {
          if ("layout/wifi_secure_daily_chart_page_fragment_0".equals(tag)) {
            return new DonutChartBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for wifi_secure_daily_chart_page_fragment is invalid. Received: " + tag);
        }
        case 723: {
          if ("layout/addon_summary_base_0".equals(tag)) {
            return new AddonSummaryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for addon_summary_base is invalid. Received: " + tag);
        }
        case 724: {
          if ("layout/list_item_address_search_0".equals(tag)) {
            return new databinding.SearchItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_address_search is invalid. Received: " + tag);
        }
        case 725: {
          if ("layout/fragment_roaming_setting_0".equals(tag)) {
            return new RoamingSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_roaming_setting is invalid. Received: " + tag);
        }
        case 726: {
          if ("layout/layout_7f0d0587_0".equals(tag)) {
            return new ScrollButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_7f0d0587 is invalid. Received: " + tag);
        }
        case 727: {
          if ("layout/dialog_feedback_0".equals(tag)) {
            return new ButtonPairBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_feedback is invalid. Received: " + tag);
        }
        case 728: {
          if ("layout/image_message_0".equals(tag)) {
            return new LabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_message is invalid. Received: " + tag);
        }
        case 729: {
          if ("layout/text_value_0".equals(tag)) {
            return new TextValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for text_value is invalid. Received: " + tag);
        }
        case 730: {
          if ("layout/confirm_dialog_0".equals(tag)) {
            return new ConfirmDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for confirm_dialog is invalid. Received: " + tag);
        }
        case 731: {
          if ("layout/fragment_mastercard_supported_document_0".equals(tag)) {
            return new ButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mastercard_supported_document is invalid. Received: " + tag);
        }
        case 732: {
          if ("layout/text_container_0".equals(tag)) {
            return new ContentDescriptionBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for text_container is invalid. Received: " + tag);
        }
        case 733: {
          if ("layout/simple_action_0".equals(tag)) {
            return new ButtonLabelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for simple_action is invalid. Received: " + tag);
        }
        case 734: {
          if ("layout/view_landing_page_new_0".equals(tag)) {
            return new WifiSecureBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_landing_page_new is invalid. Received: " + tag);
        }
        case 735: {
          if ("layout/two_line_text_layout_0".equals(tag)) {
            return new ButtonTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for two_line_text_layout is invalid. Received: " + tag);
        }
        case 736: {
          if ("layout/two_label_0".equals(tag)) {
            return new ContainerBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for two_label is invalid. Received: " + tag);
        }
        case 737: {
          if ("layout/single_text_0".equals(tag)) {
            return new SingleTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for single_text is invalid. Received: " + tag);
        }
        case 738: {
          if ("layout/recycler_0".equals(tag)) {
            return new RecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler is invalid. Received: " + tag);
        }
        case 739: {
          if ("layout/count_label_0".equals(tag)) {
            return new ImageContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for count_label is invalid. Received: " + tag);
        }
        case 740: {
          if ("layout/subtitle_details_0".equals(tag)) {
            return new ItemImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subtitle_details is invalid. Received: " + tag);
        }
        case 741: {
          if ("layout/profile_header_2_0".equals(tag)) {
            return new ProfileHeaderBinding2Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_header_2 is invalid. Received: " + tag);
        }
      }
      // Reached for any id outside 651 to 664, including the 50 ids that createBinding owns. Null
      // here means "not this range", not "bad tag".
      return null;
  }

  // From DataBinderMapperImpl.14.java:
  // Lookup table from Android layout resource ids to small int indices, kept in a static
  // SparseIntArray. The keys are raw resource ids, so they only match the layout ids of the same
  // build. If resource ids are renumbered, every key here has to change with them, or lookups for
  // those layouts fall through to the not-found value.
    // Maps layout resource ids to the binder's internal layout indices 1 to 500.
    private static void fillLayoutIdsFirstHalf() {
        // This local shadows the static field but holds the same reference, so every put below
        // writes into the shared static map. Nothing is copied. SparseIntArray has no locking, so
        // these puts must finish before another thread reads layoutIds.
        SparseIntArray layoutIds = DataBinderMapperImpl.layoutIds;
        // Indices start at 1 because SparseIntArray.get(key) returns 0 for a key that was never
        // put. 0 therefore means "layout not registered". Giving any layout index 0 would make it
        // indistinguishable from a missing one.
        layoutIds.put(2131558428, 1);
        // Keys are written in strictly ascending order, so each put lands after the last stored
        // key and no existing entries shift. A key out of order would still be found, because put
        // inserts at its binary-search position and get searches the same way. It only costs a
        // shift of the later entries.
        layoutIds.put(2131558429, 2);
        layoutIds.put(2131558430, 3);
        layoutIds.put(2131558431, 4);
        layoutIds.put(2131558432, 5);
        // Resource id 2131558433 is not listed, so get(2131558433) returns 0, while 2131558434
        // maps to 6. The index is the entry's position in this list, not the id minus a base. For
        // example, 2131558434 - 2131558427 would give 7, not 6.
        layoutIds.put(2131558434, 6);
        layoutIds.put(2131558436, 7);
        layoutIds.put(2131558437, 8);
        layoutIds.put(2131558438, 9);
        layoutIds.put(2131558441, 10);
        layoutIds.put(2131558442, 11);
        layoutIds.put(2131558443, 12);
        layoutIds.put(2131558444, 13);
        layoutIds.put(2131558445, 14);
        layoutIds.put(2131558446, 15);
        layoutIds.put(2131558447, 16);
        layoutIds.put(2131558448, 17);
        layoutIds.put(2131558449, 18);
        layoutIds.put(2131558450, 19);
        layoutIds.put(2131558451, 20);
        layoutIds.put(2131558452, 21);
        // Two ids (2131558453 and 2131558454) are skipped here, yet the index goes straight from
        // 21 to 22. Any layout left out of this list simply gets 0 from get, with no error.
        layoutIds.put(2131558455, 22);
        layoutIds.put(2131558456, 23);
        layoutIds.put(2131558457, 24);
        layoutIds.put(2131558458, 25);
        layoutIds.put(2131558460, 26);
        layoutIds.put(2131558461, 27);
        layoutIds.put(2131558462, 28);
        layoutIds.put(2131558463, 29);
        layoutIds.put(2131558464, 30);
        layoutIds.put(2131558465, 31);
        layoutIds.put(2131558466, 32);
        layoutIds.put(2131558467, 33);
        layoutIds.put(2131558468, 34);
        layoutIds.put(2131558469, 35);
        layoutIds.put(2131558470, 36);
        layoutIds.put(2131558471, 37);
        layoutIds.put(2131558472, 38);
        layoutIds.put(2131558473, 39);
        layoutIds.put(2131558474, 40);
        layoutIds.put(2131558475, 41);
        layoutIds.put(2131558476, 42);
        layoutIds.put(2131558477, 43);
        layoutIds.put(2131558478, 44);
        layoutIds.put(2131558479, 45);
        layoutIds.put(2131558480, 46);
        layoutIds.put(2131558481, 47);
        layoutIds.put(2131558482, 48);
        layoutIds.put(2131558483, 49);
        layoutIds.put(2131558484, 50);
        layoutIds.put(2131558485, 51);
        layoutIds.put(2131558486, 52);
        layoutIds.put(2131558487, 53);
        layoutIds.put(2131558488, 54);
        layoutIds.put(2131558489, 55);
        layoutIds.put(2131558490, 56);
        layoutIds.put(2131558491, 57);
        layoutIds.put(2131558492, 58);
        layoutIds.put(2131558493, 59);
        layoutIds.put(2131558494, 60);
        layoutIds.put(2131558495, 61);
        layoutIds.put(2131558496, 62);
        layoutIds.put(2131558497, 63);
        layoutIds.put(2131558498, 64);
        layoutIds.put(2131558499, 65);
        layoutIds.put(2131558500, 66);
        layoutIds.put(2131558501, 67);
        layoutIds.put(2131558502, 68);
        // A run of skipped ids ends here. The index still only advances by one, from 68 to 69.
        // Indices count registered layouts, not resource ids.
        layoutIds.put(2131558506, 69);
        layoutIds.put(2131558507, 70);
        layoutIds.put(2131558509, 71);
        layoutIds.put(2131558510, 72);
        layoutIds.put(2131558511, 73);
        layoutIds.put(2131558512, 74);
        layoutIds.put(2131558515, 75);
        layoutIds.put(2131558516, 76);
        layoutIds.put(2131558517, 77);
        layoutIds.put(2131558518, 78);
        layoutIds.put(2131558519, 79);
        layoutIds.put(2131558520, 80);
        layoutIds.put(2131558521, 81);
        layoutIds.put(2131558522, 82);
        layoutIds.put(2131558523, 83);
        layoutIds.put(2131558524, 84);
        layoutIds.put(2131558525, 85);
        layoutIds.put(2131558526, 86);
        layoutIds.put(2131558527, 87);
        layoutIds.put(2131558528, 88);
        layoutIds.put(2131558529, 89);
        layoutIds.put(2131558530, 90);
        layoutIds.put(2131558531, 91);
        layoutIds.put(2131558532, 92);
        layoutIds.put(2131558533, 93);
        layoutIds.put(2131558534, 94);
        layoutIds.put(2131558537, 95);
        layoutIds.put(2131558539, 96);
        layoutIds.put(2131558541, 97);
        // The ids jump from 2131558541 to 2131558558 while the index moves from 97 to 98. Skipped
        // ids never consume an index.
        layoutIds.put(2131558558, 98);
        layoutIds.put(2131558559, 99);
        layoutIds.put(2131558560, 100);
        layoutIds.put(2131558561, 101);
        layoutIds.put(2131558562, 102);
        layoutIds.put(2131558563, 103);
        layoutIds.put(2131558565, 104);
        layoutIds.put(2131558566, 105);
        layoutIds.put(2131558568, 106);
        layoutIds.put(2131558569, 107);
        layoutIds.put(2131558570, 108);
        layoutIds.put(2131558571, 109);
        layoutIds.put(2131558572, 110);
        layoutIds.put(2131558573, 111);
        layoutIds.put(2131558574, 112);
        layoutIds.put(2131558575, 113);
        layoutIds.put(2131558576, 114);
        layoutIds.put(2131558577, 115);
        layoutIds.put(2131558578, 116);
        layoutIds.put(2131558579, 117);
        layoutIds.put(2131558580, 118);
        layoutIds.put(2131558581, 119);
        layoutIds.put(2131558583, 120);
        layoutIds.put(2131558584, 121);
        layoutIds.put(2131558585, 122);
        layoutIds.put(2131558586, 123);
        layoutIds.put(2131558587, 124);
        layoutIds.put(2131558588, 125);
        layoutIds.put(2131558589, 126);
        layoutIds.put(2131558590, 127);
        layoutIds.put(2131558591, 128);
        layoutIds.put(2131558592, 129);
        layoutIds.put(2131558593, 130);
        layoutIds.put(2131558594, 131);
        layoutIds.put(2131558595, 132);
        layoutIds.put(2131558596, 133);
        layoutIds.put(2131558599, 134);
        layoutIds.put(2131558600, 135);
        layoutIds.put(2131558601, 136);
        layoutIds.put(2131558602, 137);
        layoutIds.put(2131558603, 138);
        layoutIds.put(2131558604, 139);
        layoutIds.put(2131558605, 140);
        layoutIds.put(2131558606, 141);
        layoutIds.put(2131558607, 142);
        layoutIds.put(2131558608, 143);
        layoutIds.put(2131558609, 144);
        layoutIds.put(2131558610, 145);
        layoutIds.put(2131558611, 146);
        layoutIds.put(2131558612, 147);
        layoutIds.put(2131558613, 148);
        layoutIds.put(2131558614, 149);
        layoutIds.put(2131558615, 150);
        layoutIds.put(2131558616, 151);
        layoutIds.put(2131558617, 152);
        layoutIds.put(2131558618, 153);
        layoutIds.put(2131558619, 154);
        layoutIds.put(2131558620, 155);
        layoutIds.put(2131558621, 156);
        layoutIds.put(2131558622, 157);
        layoutIds.put(2131558623, 158);
        layoutIds.put(2131558624, 159);
        layoutIds.put(2131558625, 160);
        layoutIds.put(2131558626, 161);
        layoutIds.put(2131558627, 162);
        layoutIds.put(2131558628, 163);
        layoutIds.put(2131558629, 164);
        layoutIds.put(2131558630, 165);
        layoutIds.put(2131558631, 166);
        layoutIds.put(2131558632, 167);
        layoutIds.put(2131558633, 168);
        layoutIds.put(2131558634, 169);
        layoutIds.put(2131558635, 170);
        layoutIds.put(2131558636, 171);
        layoutIds.put(2131558637, 172);
        layoutIds.put(2131558638, 173);
        layoutIds.put(2131558639, 174);
        layoutIds.put(2131558640, 175);
        layoutIds.put(2131558641, 176);
        layoutIds.put(2131558642, 177);
        layoutIds.put(2131558643, 178);
        layoutIds.put(2131558644, 179);
        layoutIds.put(2131558645, 180);
        layoutIds.put(2131558646, 181);
        layoutIds.put(2131558647, 182);
        layoutIds.put(2131558648, 183);
        layoutIds.put(2131558649, 184);
        layoutIds.put(2131558650, 185);
        layoutIds.put(2131558651, 186);
        layoutIds.put(2131558652, 187);
        layoutIds.put(2131558653, 188);
        layoutIds.put(2131558654, 189);
        layoutIds.put(2131558655, 190);
        layoutIds.put(2131558656, 191);
        layoutIds.put(2131558657, 192);
        layoutIds.put(2131558658, 193);
        layoutIds.put(2131558659, 194);
        layoutIds.put(2131558660, 195);
        layoutIds.put(2131558661, 196);
        layoutIds.put(2131558662, 197);
        layoutIds.put(2131558663, 198);
        layoutIds.put(2131558664, 199);
        layoutIds.put(2131558665, 200);
        layoutIds.put(2131558666, 201);
        layoutIds.put(2131558667, 202);
        layoutIds.put(2131558668, 203);
        layoutIds.put(2131558669, 204);
        layoutIds.put(2131558670, 205);
        layoutIds.put(2131558671, 206);
        layoutIds.put(2131558672, 207);
        layoutIds.put(2131558673, 208);
        layoutIds.put(2131558674, 209);
        layoutIds.put(2131558675, 210);
        layoutIds.put(2131558676, 211);
        layoutIds.put(2131558677, 212);
        layoutIds.put(2131558678, 213);
        layoutIds.put(2131558679, 214);
        layoutIds.put(2131558680, 215);
        layoutIds.put(2131558681, 216);
        layoutIds.put(2131558682, 217);
        layoutIds.put(2131558683, 218);
        layoutIds.put(2131558684, 219);
        layoutIds.put(2131558685, 220);
        layoutIds.put(2131558686, 221);
        layoutIds.put(2131558687, 222);
        layoutIds.put(2131558688, 223);
        layoutIds.put(2131558689, 224);
        layoutIds.put(2131558690, 225);
        layoutIds.put(2131558691, 226);
        layoutIds.put(2131558692, 227);
        layoutIds.put(2131558693, 228);
        layoutIds.put(2131558694, 229);
        layoutIds.put(2131558695, 230);
        layoutIds.put(2131558696, 231);
        layoutIds.put(2131558697, 232);
        layoutIds.put(2131558698, 233);
        layoutIds.put(2131558699, 234);
        layoutIds.put(2131558700, 235);
        layoutIds.put(2131558701, 236);
        layoutIds.put(2131558702, 237);
        layoutIds.put(2131558703, 238);
        layoutIds.put(2131558704, 239);
        layoutIds.put(2131558705, 240);
        layoutIds.put(2131558706, 241);
        layoutIds.put(2131558707, 242);
        layoutIds.put(2131558708, 243);
        layoutIds.put(2131558709, 244);
        layoutIds.put(2131558710, 245);
        layoutIds.put(2131558712, 246);
        layoutIds.put(2131558713, 247);
        layoutIds.put(2131558714, 248);
        layoutIds.put(2131558716, 249);
        layoutIds.put(2131558717, 250);
        layoutIds.put(2131558718, 251);
        layoutIds.put(2131558719, 252);
        layoutIds.put(2131558720, 253);
        layoutIds.put(2131558721, 254);
        layoutIds.put(2131558722, 255);
        layoutIds.put(2131558723, 256);
        layoutIds.put(2131558724, 257);
        layoutIds.put(2131558725, 258);
        layoutIds.put(2131558726, 259);
        layoutIds.put(2131558727, 260);
        layoutIds.put(2131558728, 261);
        layoutIds.put(2131558729, 262);
        layoutIds.put(2131558730, 263);
        layoutIds.put(2131558731, 264);
        layoutIds.put(2131558732, 265);
        layoutIds.put(2131558733, 266);
        layoutIds.put(2131558734, 267);
        layoutIds.put(2131558735, 268);
        layoutIds.put(2131558736, 269);
        layoutIds.put(2131558737, 270);
        layoutIds.put(2131558738, 271);
        layoutIds.put(2131558739, 272);
        layoutIds.put(2131558740, 273);
        layoutIds.put(2131558741, 274);
        layoutIds.put(2131558742, 275);
        layoutIds.put(2131558743, 276);
        layoutIds.put(2131558744, 277);
        layoutIds.put(2131558745, 278);
        layoutIds.put(2131558746, 279);
        layoutIds.put(2131558747, 280);
        layoutIds.put(2131558748, 281);
        layoutIds.put(2131558749, 282);
        layoutIds.put(2131558750, 283);
        layoutIds.put(2131558751, 284);
        layoutIds.put(2131558752, 285);
        layoutIds.put(2131558753, 286);
        layoutIds.put(2131558754, 287);
        layoutIds.put(2131558755, 288);
        layoutIds.put(2131558756, 289);
        layoutIds.put(2131558757, 290);
        layoutIds.put(2131558759, 291);
        layoutIds.put(2131558760, 292);
        layoutIds.put(2131558761, 293);
        layoutIds.put(2131558762, 294);
        layoutIds.put(2131558763, 295);
        layoutIds.put(2131558764, 296);
        layoutIds.put(2131558765, 297);
        layoutIds.put(2131558766, 298);
        layoutIds.put(2131558767, 299);
        layoutIds.put(2131558768, 300);
        layoutIds.put(2131558769, 301);
        layoutIds.put(2131558770, 302);
        layoutIds.put(2131558771, 303);
        layoutIds.put(2131558772, 304);
        layoutIds.put(2131558773, 305);
        layoutIds.put(2131558774, 306);
        layoutIds.put(2131558775, 307);
        layoutIds.put(2131558776, 308);
        layoutIds.put(2131558777, 309);
        layoutIds.put(2131558778, 310);
        layoutIds.put(2131558779, 311);
        layoutIds.put(2131558780, 312);
        layoutIds.put(2131558781, 313);
        layoutIds.put(2131558782, 314);
        layoutIds.put(2131558783, 315);
        layoutIds.put(2131558784, 316);
        layoutIds.put(2131558785, 317);
        layoutIds.put(2131558786, 318);
        layoutIds.put(2131558787, 319);
        layoutIds.put(2131558788, 320);
        layoutIds.put(2131558789, 321);
        layoutIds.put(2131558790, 322);
        layoutIds.put(2131558791, 323);
        layoutIds.put(2131558792, 324);
        layoutIds.put(2131558793, 325);
        layoutIds.put(2131558794, 326);
        layoutIds.put(2131558795, 327);
        layoutIds.put(2131558796, 328);
        layoutIds.put(2131558797, 329);
        layoutIds.put(2131558798, 330);
        layoutIds.put(2131558799, 331);
        layoutIds.put(2131558800, 332);
        layoutIds.put(2131558801, 333);
        layoutIds.put(2131558802, 334);
        layoutIds.put(2131558803, 335);
        layoutIds.put(2131558804, 336);
        layoutIds.put(2131558805, 337);
        layoutIds.put(2131558806, 338);
        layoutIds.put(2131558807, 339);
        layoutIds.put(2131558808, 340);
        layoutIds.put(2131558809, 341);
        layoutIds.put(2131558811, 342);
        layoutIds.put(2131558812, 343);
        layoutIds.put(2131558813, 344);
        layoutIds.put(2131558814, 345);
        layoutIds.put(2131558815, 346);
        layoutIds.put(2131558816, 347);
        layoutIds.put(2131558817, 348);
        layoutIds.put(2131558818, 349);
        layoutIds.put(2131558819, 350);
        layoutIds.put(2131558820, 351);
        layoutIds.put(2131558821, 352);
        layoutIds.put(2131558822, 353);
        layoutIds.put(2131558823, 354);
        layoutIds.put(2131558824, 355);
        layoutIds.put(2131558825, 356);
        layoutIds.put(2131558826, 357);
        layoutIds.put(2131558827, 358);
        layoutIds.put(2131558828, 359);
        layoutIds.put(2131558829, 360);
        layoutIds.put(2131558830, 361);
        layoutIds.put(2131558831, 362);
        layoutIds.put(2131558832, 363);
        layoutIds.put(2131558833, 364);
        layoutIds.put(2131558834, 365);
        layoutIds.put(2131558835, 366);
        layoutIds.put(2131558836, 367);
        layoutIds.put(2131558837, 368);
        layoutIds.put(2131558838, 369);
        layoutIds.put(2131558839, 370);
        layoutIds.put(2131558840, 371);
        layoutIds.put(2131558841, 372);
        layoutIds.put(2131558842, 373);
        layoutIds.put(2131558843, 374);
        layoutIds.put(2131558844, 375);
        layoutIds.put(2131558845, 376);
        layoutIds.put(2131558846, 377);
        layoutIds.put(2131558847, 378);
        layoutIds.put(2131558848, 379);
        layoutIds.put(2131558849, 380);
        layoutIds.put(2131558850, 381);
        layoutIds.put(2131558851, 382);
        layoutIds.put(2131558852, 383);
        layoutIds.put(2131558853, 384);
        layoutIds.put(2131558854, 385);
        layoutIds.put(2131558855, 386);
        // Each key must appear only once. put replaces the value for an existing key, so a
        // repeated id would keep its later index. The earlier index would then no longer be
        // returned for any key.
        layoutIds.put(2131558856, 387);
        layoutIds.put(2131558857, 388);
        layoutIds.put(2131558858, 389);
        layoutIds.put(2131558859, 390);
        layoutIds.put(2131558860, 391);
        layoutIds.put(2131558861, 392);
        layoutIds.put(2131558862, 393);
        layoutIds.put(2131558863, 394);
        layoutIds.put(2131558864, 395);
        layoutIds.put(2131558865, 396);
        layoutIds.put(2131558866, 397);
        layoutIds.put(2131558867, 398);
        layoutIds.put(2131558868, 399);
        layoutIds.put(2131558869, 400);
        layoutIds.put(2131558870, 401);
        layoutIds.put(2131558871, 402);
        layoutIds.put(2131558872, 403);
        layoutIds.put(2131558874, 404);
        layoutIds.put(2131558875, 405);
        layoutIds.put(2131558876, 406);
        layoutIds.put(2131558877, 407);
        layoutIds.put(2131558878, 408);
        layoutIds.put(2131558879, 409);
        layoutIds.put(2131558880, 410);
        layoutIds.put(2131558881, 411);
        layoutIds.put(2131558882, 412);
        layoutIds.put(2131558883, 413);
        layoutIds.put(2131558884, 414);
        layoutIds.put(2131558885, 415);
        layoutIds.put(2131558886, 416);
        layoutIds.put(2131558887, 417);
        layoutIds.put(2131558888, 418);
        layoutIds.put(2131558889, 419);
        layoutIds.put(2131558890, 420);
        layoutIds.put(2131558894, 421);
        layoutIds.put(2131558895, 422);
        layoutIds.put(2131558896, 423);
        layoutIds.put(2131558897, 424);
        layoutIds.put(2131558898, 425);
        layoutIds.put(2131558899, 426);
        layoutIds.put(2131558900, 427);
        layoutIds.put(2131558901, 428);
        layoutIds.put(2131558902, 429);
        layoutIds.put(2131558903, 430);
        layoutIds.put(2131558904, 431);
        layoutIds.put(2131558905, 432);
        layoutIds.put(2131558906, 433);
        layoutIds.put(2131558907, 434);
        layoutIds.put(2131558908, 435);
        layoutIds.put(2131558911, 436);
        layoutIds.put(2131558912, 437);
        layoutIds.put(2131558913, 438);
        layoutIds.put(2131558914, 439);
        layoutIds.put(2131558915, 440);
        layoutIds.put(2131558916, 441);
        layoutIds.put(2131558917, 442);
        layoutIds.put(2131558918, 443);
        layoutIds.put(2131558919, 444);
        layoutIds.put(2131558921, 445);
        layoutIds.put(2131558922, 446);
        layoutIds.put(2131558923, 447);
        layoutIds.put(2131558924, 448);
        layoutIds.put(2131558925, 449);
        layoutIds.put(2131558926, 450);
        layoutIds.put(2131558927, 451);
        layoutIds.put(2131558928, 452);
        layoutIds.put(2131558929, 453);
        layoutIds.put(2131558930, 454);
        layoutIds.put(2131558931, 455);
        layoutIds.put(2131558932, 456);
        layoutIds.put(2131558933, 457);
        layoutIds.put(2131558934, 458);
        layoutIds.put(2131558935, 459);
        layoutIds.put(2131558936, 460);
        layoutIds.put(2131558937, 461);
        layoutIds.put(2131558938, 462);
        layoutIds.put(2131558939, 463);
        layoutIds.put(2131558940, 464);
        layoutIds.put(2131558941, 465);
        layoutIds.put(2131558942, 466);
        layoutIds.put(2131558943, 467);
        layoutIds.put(2131558944, 468);
        layoutIds.put(2131558945, 469);
        layoutIds.put(2131558946, 470);
        layoutIds.put(2131558948, 471);
        layoutIds.put(2131558949, 472);
        // The ids jump from 2131558949 to 2131558956, and the index continues at 473 without a
        // gap. Inserting a layout anywhere above this point would shift every later index by one.
        // Any code that matches on these indices would have to shift with it.
        layoutIds.put(2131558956, 473);
        layoutIds.put(2131558959, 474);
        layoutIds.put(2131558960, 475);
        layoutIds.put(2131558961, 476);
        layoutIds.put(2131558962, 477);
        layoutIds.put(2131558963, 478);
        layoutIds.put(2131558964, 479);
        layoutIds.put(2131558965, 480);
        layoutIds.put(2131558966, 481);
        layoutIds.put(2131558967, 482);
        layoutIds.put(2131558968, 483);
        layoutIds.put(2131558969, 484);
        layoutIds.put(2131558970, 485);
        layoutIds.put(2131558971, 486);
        layoutIds.put(2131558974, 487);
        layoutIds.put(2131558975, 488);
        layoutIds.put(2131558976, 489);
        layoutIds.put(2131558977, 490);
        layoutIds.put(2131558979, 491);
        // This is the largest gap in the list, from 2131558979 to 2131559076. The index runs on
        // from 491 to 492, consistent with indices following list order only.
        layoutIds.put(2131559076, 492);
        layoutIds.put(2131559109, 493);
        // From here the ids are consecutive again (2131559144 to 2131559150), so the indices 494
        // to 500 rise in step with them.
        layoutIds.put(2131559144, 494);
        layoutIds.put(2131559145, 495);
        layoutIds.put(2131559146, 496);
        layoutIds.put(2131559147, 497);
        layoutIds.put(2131559148, 498);
        layoutIds.put(2131559149, 499);
        // After this put the map holds exactly 500 entries, indices 1 to 500 with no gaps, and its
        // keys are strictly ascending. Running the method again leaves the map unchanged, since
        // every put writes the same value for the same key.
        layoutIds.put(2131559150, 500);
    }

  // From DataBinderMapperImpl.15.java:
  // Holds two static, id-keyed tables, one for layout ids and one for binding variable names. Being
  // static, they are shared by every instance of this mapper rather than built per instance.
  // Binding variable names, keyed by their ids.
  private static class BrIdLookup {
    /**
     * The 856 is a starting capacity, not a limit, so puts beyond it still succeed. Keys are the
     * int ids, kept sorted by SparseArray. A get for an id that was never put returns null, so
     * callers must handle a missing name.
     */
    static final SparseArray<String> names = new SparseArray<String>(856);

    /**
     * Fills the id-to-name table. It must run before any lookup, or every get returns null.
     * Running it again re-puts the same pairs: SparseArray.put replaces an existing key's value,
     * so the size stays the same. Ids are put in ascending order, so each put lands after every
     * existing key and nothing has to shift.
     */
    private static void fillNames() {
      // Id 0 is the data binding "_all" entry. It stands for every property of an observable at
      // once, not for one variable, which is why the named variables start at 1.
      BrIdLookup.names.put(0, "_all");
      // From here on, ids are dense and follow the case-sensitive ASCII order of the names.
      // Inserting a name out of that order, or renaming one, moves every later name to a different
      // id. Any id-based lookup would then return the wrong string.
      BrIdLookup.names.put(1, "ableToRequest");
      BrIdLookup.names.put(2, "accChargesBreakDownAdapter");
      BrIdLookup.names.put(3, "acceptButtonLabel");
      BrIdLookup.names.put(4, "accessibilityContent");
      BrIdLookup.names.put(5, "accessory");
      BrIdLookup.names.put(6, "accountName");
      BrIdLookup.names.put(7, "accountNumber");
      BrIdLookup.names.put(8, "action");
      BrIdLookup.names.put(9, "actionAdapter");
      BrIdLookup.names.put(10, "activationCode");
      BrIdLookup.names.put(11, "activationStatus");
      BrIdLookup.names.put(12, "activationSummaryModel");
      BrIdLookup.names.put(13, "active");
      BrIdLookup.names.put(14, "activity");
      BrIdLookup.names.put(15, "activityList");
      BrIdLookup.names.put(16, "adapter");
      // "addOn" (17) and "addon" (24) are separate keys that differ only in case. "addOn" sorts
      // earlier because 'O' (79) comes before 'e' (101) in "addedData". Each keeps its own id, and
      // neither overwrites the other.
      BrIdLookup.names.put(17, "addOn");
      BrIdLookup.names.put(18, "addOnDesc");
      BrIdLookup.names.put(19, "addOnDetail");
      BrIdLookup.names.put(20, "addOnFirst");
      BrIdLookup.names.put(21, "addOnInfo");
      BrIdLookup.names.put(22, "addOns");
      BrIdLookup.names.put(23, "addedData");
      BrIdLookup.names.put(24, "addon");
      BrIdLookup.names.put(25, "addonAdapter");
      BrIdLookup.names.put(26, "addonInfo");
      BrIdLookup.names.put(27, "address");
      BrIdLookup.names.put(28, "alertContainerVisibility");
      BrIdLookup.names.put(29, "alertDrawable");
      BrIdLookup.names.put(30, "allCalls");
      BrIdLookup.names.put(31, "allowance");
      BrIdLookup.names.put(32, "alreadyActive");
      BrIdLookup.names.put(33, "alternativeClickListener");
      BrIdLookup.names.put(34, "alternativeVisible");
      BrIdLookup.names.put(35, "amount");
      BrIdLookup.names.put(36, "amountDue");
      BrIdLookup.names.put(37, "angle");
      BrIdLookup.names.put(38, "appVersion");
      BrIdLookup.names.put(39, "appleMusicPrice");
      BrIdLookup.names.put(40, "appleMusicStatus");
      BrIdLookup.names.put(41, "appointment");
      BrIdLookup.names.put(42, "appointmentAdapter");
      BrIdLookup.names.put(43, "args");
      BrIdLookup.names.put(44, "articleAndGuidesAdapter");
      BrIdLookup.names.put(45, "attacks");
      BrIdLookup.names.put(46, "attacksCount");
      BrIdLookup.names.put(47, "attributes");
      BrIdLookup.names.put(48, "ausPassportSelected");
      BrIdLookup.names.put(49, "autoAccount");
      BrIdLookup.names.put(50, "autoRecharge");
      BrIdLookup.names.put(51, "availableNumbersAdapter");
      BrIdLookup.names.put(52, "backgroundImg");
      BrIdLookup.names.put(53, "badgeText");
      BrIdLookup.names.put(54, "balance");
      BrIdLookup.names.put(55, "bankAccount");
      BrIdLookup.names.put(56, "bannerImageUrl");
      BrIdLookup.names.put(57, "bannerUrl");
      BrIdLookup.names.put(58, "bccVisibility");
      BrIdLookup.names.put(59, "billAmount");
      BrIdLookup.names.put(60, "billCardClickListener");
      BrIdLookup.names.put(61, "billCardStatus");
      BrIdLookup.names.put(62, "billServiceAdapter");
      BrIdLookup.names.put(63, "billingAccount");
      BrIdLookup.names.put(64, "billingAccountName");
      BrIdLookup.names.put(65, "billingAccountNum");
      BrIdLookup.names.put(66, "billingAccountNumber");
      BrIdLookup.names.put(67, "billingDate");
      BrIdLookup.names.put(68, "billingEndDate");
      BrIdLookup.names.put(69, "billingPrimary");
      BrIdLookup.names.put(70, "billingSecondary");
      BrIdLookup.names.put(71, "billingStartDate");
      BrIdLookup.names.put(72, "bills");
      BrIdLookup.names.put(73, "blankCardClickListener");
      BrIdLookup.names.put(74, "body");
      BrIdLookup.names.put(75, "bodyText");
      BrIdLookup.names.put(76, "bonus");
      BrIdLookup.names.put(77, "boosterNumber");
      BrIdLookup.names.put(78, "bottomSheetAdapter");
      BrIdLookup.names.put(79, "bottomText");
      BrIdLookup.names.put(80, "breakdown");
      BrIdLookup.names.put(81, "browsePrimary");
      BrIdLookup.names.put(82, "browseSecondary");
      BrIdLookup.names.put(83, "bsb");
      BrIdLookup.names.put(84, "businessConnectPrimary");
      BrIdLookup.names.put(85, "businessConnectSim");
      BrIdLookup.names.put(86, "buttonAction");
      BrIdLookup.names.put(87, "buttonPrimaryText");
      BrIdLookup.names.put(88, "buttonSecondaryText");
      BrIdLookup.names.put(89, "buttonText");
      BrIdLookup.names.put(90, "cablingOption");
      BrIdLookup.names.put(91, "callText");
      BrIdLookup.names.put(92, "canEdit");
      BrIdLookup.names.put(93, "canEditEmail");
      BrIdLookup.names.put(94, "canProceed");
      BrIdLookup.names.put(95, "cancelDetail");
      BrIdLookup.names.put(96, "cancelledData");
      BrIdLookup.names.put(97, "cardClickListener");
      BrIdLookup.names.put(98, "cardDetailsChanged");
      BrIdLookup.names.put(99, "cardEnding");
      BrIdLookup.names.put(100, "cardNumber");
      BrIdLookup.names.put(101, "cardStatus");
      BrIdLookup.names.put(102, "category");
      BrIdLookup.names.put(103, "categoryAdapter");
      BrIdLookup.names.put(104, "changeVisible");
      BrIdLookup.names.put(105, "charges");
      BrIdLookup.names.put(106, "chatClickListener");
      BrIdLookup.names.put(107, "chatQueue");
      BrIdLookup.names.put(108, "chatText");
      BrIdLookup.names.put(109, "checkBoxText");
      BrIdLookup.names.put(110, "chevronLabel");
      BrIdLookup.names.put(111, "chevronVisibility");
      BrIdLookup.names.put(112, "cisUrl");
      BrIdLookup.names.put(113, "city");
      BrIdLookup.names.put(114, "clickIcon");
      BrIdLookup.names.put(115, "clickListener");
      BrIdLookup.names.put(116, "color");
      BrIdLookup.names.put(117, "column1");
      BrIdLookup.names.put(118, "column1Value");
      BrIdLookup.names.put(119, "column2");
      BrIdLookup.names.put(120, "column2Value");
      BrIdLookup.names.put(121, "componentAdapter");
      BrIdLookup.names.put(122, "confirmationType");
      BrIdLookup.names.put(123, "connectionType");
      BrIdLookup.names.put(124, "contact");
      BrIdLookup.names.put(125, "contactName");
      BrIdLookup.names.put(126, "contactNumber");
      BrIdLookup.names.put(127, "contactUsAdapter");
      BrIdLookup.names.put(128, "content");
      BrIdLookup.names.put(129, "contentDescription");
      BrIdLookup.names.put(130, "contents");
      BrIdLookup.names.put(131, "contractDetails");
      BrIdLookup.names.put(132, "copiedListener");
      BrIdLookup.names.put(133, "cost");
      BrIdLookup.names.put(134, "country");
      BrIdLookup.names.put(135, "countryAdapter");
      BrIdLookup.names.put(136, "countryName");
      BrIdLookup.names.put(137, "coverageMapVisibility");
      BrIdLookup.names.put(138, "creditCard");
      BrIdLookup.names.put(139, "crossSellMainParagraph");
      BrIdLookup.names.put(140, "crossSellOfferAdapter");
      BrIdLookup.names.put(141, "ctaBannerButtonText");
      BrIdLookup.names.put(142, "ctaBannerImage");
      BrIdLookup.names.put(143, "ctaBannerText");
      BrIdLookup.names.put(144, "ctaBannerTitle");
      BrIdLookup.names.put(145, "currentAddress");
      BrIdLookup.names.put(146, "currentWifiSSID");
      BrIdLookup.names.put(147, "dailyLevelsAdapter");
      BrIdLookup.names.put(148, "dailyUsage");
      BrIdLookup.names.put(149, "data");
      BrIdLookup.names.put(150, "dataAmount");
      BrIdLookup.names.put(151, "dataBreakDown");
      BrIdLookup.names.put(152, "dataLeft");
      BrIdLookup.names.put(153, "dataPerDay");
      BrIdLookup.names.put(154, "dataRemaining");
      BrIdLookup.names.put(155, "dataRemainingMsg");
      BrIdLookup.names.put(156, "dataTopUp");
      BrIdLookup.names.put(157, "dataTopUpVisible");
      BrIdLookup.names.put(158, "dataUsed");
      BrIdLookup.names.put(159, "dataValue");
      BrIdLookup.names.put(160, "date");
      BrIdLookup.names.put(161, "dateOfBirth");
      BrIdLookup.names.put(162, "dateRange");
      BrIdLookup.names.put(163, "days");
      BrIdLookup.names.put(164, "daysAdded");
      BrIdLookup.names.put(165, "daysLeft");
      BrIdLookup.names.put(166, "daysRemaining");
      BrIdLookup.names.put(167, "daysRemainingMsg");
      BrIdLookup.names.put(168, "defaultBanner");
      BrIdLookup.names.put(169, "defaultDrawable");
      BrIdLookup.names.put(170, "defaultError");
      BrIdLookup.names.put(171, "deliveredDate");
      BrIdLookup.names.put(172, "deliveriesAdapter");
      BrIdLookup.names.put(173, "delivery");
      BrIdLookup.names.put(174, "deliveryStatus");
      BrIdLookup.names.put(175, "description");
      BrIdLookup.names.put(176, "descriptionText");
      BrIdLookup.names.put(177, "detail");
      BrIdLookup.names.put(178, "detailsString");
      BrIdLookup.names.put(179, "device");
      BrIdLookup.names.put(180, "deviceDetailAdapter");
      BrIdLookup.names.put(181, "deviceInfo");
      BrIdLookup.names.put(182, "deviceListAdapter");
      BrIdLookup.names.put(183, "deviceType");
      BrIdLookup.names.put(184, "devices");
      BrIdLookup.names.put(185, "didUserConsent");
      BrIdLookup.names.put(186, "directDebitSetup");
      BrIdLookup.names.put(187, "disabled");
      BrIdLookup.names.put(188, "disclaimer");
      BrIdLookup.names.put(189, "discount");
      BrIdLookup.names.put(190, "discountPrice");
      BrIdLookup.names.put(191, "discountedPriceText");
      BrIdLookup.names.put(192, "displayNumbers");
      BrIdLookup.names.put(193, "displayType");
      BrIdLookup.names.put(194, "docType");
      BrIdLookup.names.put(195, "documentData");
      BrIdLookup.names.put(196, "donateLimitation");
      BrIdLookup.names.put(197, "donateToolTipInfoAdapter");
      BrIdLookup.names.put(198, "donatedValue");
      BrIdLookup.names.put(199, "donation");
      BrIdLookup.names.put(200, "donationLimit");
      BrIdLookup.names.put(201, "donationValue");
      BrIdLookup.names.put(202, "donutData");
      BrIdLookup.names.put(203, "drawable");
      BrIdLookup.names.put(204, "driversSelected");
      BrIdLookup.names.put(205, "dueDate");
      BrIdLookup.names.put(206, "duration");
      BrIdLookup.names.put(207, "editAmount");
      BrIdLookup.names.put(208, "eliteCustomer");
      BrIdLookup.names.put(209, "email");
      BrIdLookup.names.put(210, "emailAddress");
      BrIdLookup.names.put(211, "emailEnabled");
      BrIdLookup.names.put(212, "enableToggle");
      BrIdLookup.names.put(213, "enabled");
      BrIdLookup.names.put(214, "encouragingMsg");
      BrIdLookup.names.put(215, "encouragingMsgCaption");
      BrIdLookup.names.put(216, "endDate");
      BrIdLookup.names.put(217, "equipment");
      BrIdLookup.names.put(218, "error");
      BrIdLookup.names.put(219, "errorMessage");
      BrIdLookup.names.put(220, "errorMsg");
      BrIdLookup.names.put(221, "errorString");
      BrIdLookup.names.put(222, "errorTitle");
      BrIdLookup.names.put(223, "excessItem");
      BrIdLookup.names.put(224, "expiringDate");
      BrIdLookup.names.put(225, "expiry");
      BrIdLookup.names.put(226, "extendedDueDate");
      BrIdLookup.names.put(227, "extensionAcceptanceDate");
      BrIdLookup.names.put(228, "extensionDate");
      BrIdLookup.names.put(229, "extra");
      BrIdLookup.names.put(230, "extrasAdapter");
      BrIdLookup.names.put(231, "faceScanViewVisibility");
      BrIdLookup.names.put(232, "fairGoVisibility");
      BrIdLookup.names.put(233, "familyChild");
      BrIdLookup.names.put(234, "familyKid");
      BrIdLookup.names.put(235, "familyParent");
      BrIdLookup.names.put(236, "favourite");
      BrIdLookup.names.put(237, "fetchActivationDetails");
      BrIdLookup.names.put(238, "fetchChannelPackDetails");
      BrIdLookup.names.put(239, "finalBumpedVisibility");
      BrIdLookup.names.put(240, "finalVisibility");
      BrIdLookup.names.put(241, "fingerprintMessage");
      BrIdLookup.names.put(242, "fixed");
      BrIdLookup.names.put(243, "fixedData");
      BrIdLookup.names.put(244, "footerText");
      BrIdLookup.names.put(245, "footerVisibility");
      BrIdLookup.names.put(246, "foregroundImg");
      BrIdLookup.names.put(247, "formattedBAN");
      BrIdLookup.names.put(248, "formattedServiceId");
      BrIdLookup.names.put(249, "frequency");
      BrIdLookup.names.put(250, "frequencyVisibility");
      BrIdLookup.names.put(251, "fullName");
      BrIdLookup.names.put(252, "fullPriceText");
      BrIdLookup.names.put(253, "goDeliveryDetailsOnClickListener");
      BrIdLookup.names.put(254, "handler");
      BrIdLookup.names.put(255, "hasActiveAddon");
      BrIdLookup.names.put(256, "hasActiveSubscription");
      BrIdLookup.names.put(257, "hasApprovedRequest");
      BrIdLookup.names.put(258, "hasAutoRechargeSetup");
      BrIdLookup.names.put(259, "hasBroughtForward");
      BrIdLookup.names.put(260, "hasBusinessPlusServices");
      BrIdLookup.names.put(261, "hasCountdownOffer");
      BrIdLookup.names.put(262, "hasDirectDebit");
      BrIdLookup.names.put(263, "hasFamily");
      BrIdLookup.names.put(264, "hasFamilyServices");
      BrIdLookup.names.put(265, "hasForgotPin");
      BrIdLookup.names.put(266, "hasIncompleteAutoRechargeSetup");
      BrIdLookup.names.put(267, "hasInformation");
      BrIdLookup.names.put(268, "hasOneItem");
      BrIdLookup.names.put(269, "hasOtherServices");
      BrIdLookup.names.put(270, "hasPackUsage");
      BrIdLookup.names.put(271, "hasPaygUsage");
      BrIdLookup.names.put(272, "hasPendingAndApproved");
      BrIdLookup.names.put(273, "hasPendingRequests");
      BrIdLookup.names.put(274, "hasPostpaidServices");
      BrIdLookup.names.put(275, "hasPromotion");
      BrIdLookup.names.put(276, "hasServices");
      BrIdLookup.names.put(277, "hasSmb");
      BrIdLookup.names.put(278, "hasSmbServices");
      BrIdLookup.names.put(279, "hasSuspended");
      BrIdLookup.names.put(280, "header");
      BrIdLookup.names.put(281, "headerCaptionText");
      BrIdLookup.names.put(282, "headerMessage");
      BrIdLookup.names.put(283, "headerText");
      BrIdLookup.names.put(284, "heading");
      BrIdLookup.names.put(285, "hideAddButton");
      BrIdLookup.names.put(286, "hideButton");
      BrIdLookup.names.put(287, "hideChevron");
      BrIdLookup.names.put(288, "hideData");
      BrIdLookup.names.put(289, "hideDirectDebit");
      BrIdLookup.names.put(290, "hideDonut");
      BrIdLookup.names.put(291, "hideInsights");
      BrIdLookup.names.put(292, "hideLayout");
      BrIdLookup.names.put(293, "hidePager");
      BrIdLookup.names.put(294, "hidePool");
      BrIdLookup.names.put(295, "hidePush");
      BrIdLookup.names.put(296, "hideQuickRecharge");
      BrIdLookup.names.put(297, "hideWarning");
      BrIdLookup.names.put(298, "highlighted");
      BrIdLookup.names.put(299, "hyperion");
      BrIdLookup.names.put(300, "hyperionViewModel");
      BrIdLookup.names.put(301, "icon");
      BrIdLookup.names.put(302, "iconDrawable");
      BrIdLookup.names.put(303, "iconResource");
      BrIdLookup.names.put(304, "iconStep1");
      BrIdLookup.names.put(305, "iconStep2");
      BrIdLookup.names.put(306, "iconStep3");
      BrIdLookup.names.put(307, "iconUrl");
      BrIdLookup.names.put(308, "idTypeSelected");
      BrIdLookup.names.put(309, "imageUrl");
      BrIdLookup.names.put(310, "inDetails");
      BrIdLookup.names.put(311, "inExcess");
      BrIdLookup.names.put(312, "inPager");
      BrIdLookup.names.put(313, "includeInternationalMins");
      BrIdLookup.names.put(314, "includedDataWarning");
      BrIdLookup.names.put(315, "includedUsage");
      BrIdLookup.names.put(316, "inclusion");
      BrIdLookup.names.put(317, "inclusionAdapter");
      BrIdLookup.names.put(318, "inclusionsAdapter");
      BrIdLookup.names.put(319, "infoBoxMessage");
      BrIdLookup.names.put(320, "infoText");
      BrIdLookup.names.put(321, "infoVisible");
      BrIdLookup.names.put(322, "inputCVV");
      BrIdLookup.names.put(323, "insightsData");
      BrIdLookup.names.put(324, "insurance");
      BrIdLookup.names.put(325, "interceptLocation");
      BrIdLookup.names.put(326, "interceptPhone");
      BrIdLookup.names.put(327, "internationalAmount");
      BrIdLookup.names.put(328, "internationalPassportSelected");
      BrIdLookup.names.put(329, "introText");
      // "is5G" takes 330, ahead of "isAccountHolder" at 331, because the digit '5' sorts before
      // any letter in ASCII order.
      BrIdLookup.names.put(330, "is5G");
      BrIdLookup.names.put(331, "isAccountHolder");
      BrIdLookup.names.put(332, "isActivation");
      BrIdLookup.names.put(333, "isActive");
      BrIdLookup.names.put(334, "isAdd");
      BrIdLookup.names.put(335, "isAddOn");
      BrIdLookup.names.put(336, "isAddonList");
      BrIdLookup.names.put(337, "isAutoAccount");
      BrIdLookup.names.put(338, "isBandSteeringEnabled");
      BrIdLookup.names.put(339, "isBandSteeringOn");
      BrIdLookup.names.put(340, "isBundle");
      BrIdLookup.names.put(341, "isChecking");
      BrIdLookup.names.put(342, "isClickable");
      BrIdLookup.names.put(343, "isCompleted");
      BrIdLookup.names.put(344, "isCountdownOffer");
      BrIdLookup.names.put(345, "isCreditCardAsId");
      BrIdLookup.names.put(346, "isCreditCardNotEligible");
      BrIdLookup.names.put(347, "isCrimsonFlex5G");
      BrIdLookup.names.put(348, "isCrimsonStatus");
      BrIdLookup.names.put(349, "isCurrentAmount");
      BrIdLookup.names.put(350, "isDYD");
      BrIdLookup.names.put(351, "isDataPartition");
      BrIdLookup.names.put(352, "isDeleteCard");
      BrIdLookup.names.put(353, "isDevice");
      BrIdLookup.names.put(354, "isDeviceError");
      BrIdLookup.names.put(355, "isDevicePushSettingOn");
      BrIdLookup.names.put(356, "isDevicesConnected");
      BrIdLookup.names.put(357, "isDisabled");
      BrIdLookup.names.put(358, "isDiscount");
      BrIdLookup.names.put(359, "isEditMode");
      BrIdLookup.names.put(360, "isEligibleUser");
      BrIdLookup.names.put(361, "isError");
      BrIdLookup.names.put(362, "isEsim");
      BrIdLookup.names.put(363, "isEsimCompatible");
      BrIdLookup.names.put(364, "isEsimPrepaidEnabled");
      BrIdLookup.names.put(365, "isExpired");
      BrIdLookup.names.put(366, "isExpiredCreditCard");
      BrIdLookup.names.put(367, "isFindOut");
      BrIdLookup.names.put(368, "isFingerprintEnabled");
      BrIdLookup.names.put(369, "isFixiFeatureFlag");
      BrIdLookup.names.put(370, "isFlex");
      BrIdLookup.names.put(371, "isFlexCrimson5G");
      BrIdLookup.names.put(372, "isFree");
      BrIdLookup.names.put(373, "isFromDeliveryList");
      BrIdLookup.names.put(374, "isGenericPending");
      BrIdLookup.names.put(375, "isGstIncluded");
      BrIdLookup.names.put(376, "isHardFailure");
      BrIdLookup.names.put(377, "isInTowerRange");
      BrIdLookup.names.put(378, "isIncludeInPlan");
      BrIdLookup.names.put(379, "isInternationalPartition");
      BrIdLookup.names.put(380, "isLastPage");
      BrIdLookup.names.put(381, "isLatestAttack");
      BrIdLookup.names.put(382, "isListEmpty");
      BrIdLookup.names.put(383, "isLoading");
      BrIdLookup.names.put(384, "isLoggedIn");
      BrIdLookup.names.put(385, "isLowCredit");
      BrIdLookup.names.put(386, "isModemSupported");
      BrIdLookup.names.put(387, "isMultiService");
      BrIdLookup.names.put(388, "isNew");
      BrIdLookup.names.put(389, "isNewPrepaidCustomer");
      BrIdLookup.names.put(390, "isNotifyMeEnabled");
      BrIdLookup.names.put(391, "isOfflineMode");
      BrIdLookup.names.put(392, "isOnboarding");
      // "isOnceOff" (393) and "isOneOff" (394) are distinct names with adjacent ids. A lookup by
      // either id returns only its own spelling.
      BrIdLookup.names.put(393, "isOnceOff");
      BrIdLookup.names.put(394, "isOneOff");
      BrIdLookup.names.put(395, "isVelnelorModem");
      BrIdLookup.names.put(396, "isOverdue");
      BrIdLookup.names.put(397, "isPassport");
      BrIdLookup.names.put(398, "isPending");
      BrIdLookup.names.put(399, "isPendingHfc");
      BrIdLookup.names.put(400, "isPinAvailable");
      BrIdLookup.names.put(401, "isPinSet");
      BrIdLookup.names.put(402, "isPlanActive");
      BrIdLookup.names.put(403, "isPrepaid");
      BrIdLookup.names.put(404, "isPrepaidActivation");
      BrIdLookup.names.put(405, "isPromotion");
      BrIdLookup.names.put(406, "isPushOptionFailed");
      BrIdLookup.names.put(407, "isReauthenticationFlow");
      BrIdLookup.names.put(408, "isReducedImageMarginTop");
      BrIdLookup.names.put(409, "isRequiresLicenceCardNumber");
      BrIdLookup.names.put(410, "isReturningUser");
      BrIdLookup.names.put(411, "isServiceLevelAuth");
      // "isSetUp" (412) comes before "isSetup" (413) because uppercase 'U' (85) sorts ahead of
      // lowercase 'u' (117). Both stay as separate entries, so a binding must use the exact
      // spelling its id was assigned to.
      BrIdLookup.names.put(412, "isSetUp");
      BrIdLookup.names.put(413, "isSetup");
      BrIdLookup.names.put(414, "isSlidable");
      BrIdLookup.names.put(415, "isSlowSpeedDialog");
      BrIdLookup.names.put(416, "isStale");
      BrIdLookup.names.put(417, "isSuspended");
      BrIdLookup.names.put(418, "isThereAnyIssue");
      BrIdLookup.names.put(419, "isTileEnabled");
      BrIdLookup.names.put(420, "isTrialActivation");
      BrIdLookup.names.put(421, "isUDD");
      BrIdLookup.names.put(422, "isUltraWifiModem");
      BrIdLookup.names.put(423, "isUnlimitedData");
      BrIdLookup.names.put(424, "isUserLoggedIn");
      BrIdLookup.names.put(425, "isValidForAutoRecharge");
      BrIdLookup.names.put(426, "isValueSim");
      BrIdLookup.names.put(427, "isVisible");
      // "isVvType726" follows "isVisible" because 'v' sorts after 'i' in the fourth character. The
      // digits in the name take no part in where it sorts.
      BrIdLookup.names.put(428, "isVvType726");
      BrIdLookup.names.put(429, "isWarning");
      BrIdLookup.names.put(430, "isWeekView");
      BrIdLookup.names.put(431, "isWidget");
      BrIdLookup.names.put(432, "isWifiBoosterNew");
      BrIdLookup.names.put(433, "issueWithConnectionListener");
      BrIdLookup.names.put(434, "item");
      BrIdLookup.names.put(435, "itemAdapter");
      BrIdLookup.names.put(436, "itemClickListener");
      BrIdLookup.names.put(437, "label");
      BrIdLookup.names.put(438, "lastAmount");
      BrIdLookup.names.put(439, "lastRecharge");
      BrIdLookup.names.put(440, "lastUpdated");
      BrIdLookup.names.put(441, "lastUpdatedTime");
      BrIdLookup.names.put(442, "lastUpdatedTimeAndDate");
      BrIdLookup.names.put(443, "layoutVisibility");
      BrIdLookup.names.put(444, "layoutVisible");
      BrIdLookup.names.put(445, "levelDescription");
      BrIdLookup.names.put(446, "licenceCardDescription");
      BrIdLookup.names.put(447, "linkClickListener");
      BrIdLookup.names.put(448, "linkText");
      BrIdLookup.names.put(449, "linkedService");
      BrIdLookup.names.put(450, "listener");
      BrIdLookup.names.put(451, "loading");
      BrIdLookup.names.put(452, "loadingMessage");
      BrIdLookup.names.put(453, "loadingState");
      BrIdLookup.names.put(454, "loggedIn");
      BrIdLookup.names.put(455, "loggingOut");
      BrIdLookup.names.put(456, "loginCardClickListener");
      BrIdLookup.names.put(457, "loginCardStatus");
      BrIdLookup.names.put(458, "lowBalanceThreshold");
      BrIdLookup.names.put(459, "lowCredit");
      BrIdLookup.names.put(460, "lowCreditAmount");
      BrIdLookup.names.put(461, "lowData");
      BrIdLookup.names.put(462, "lowDataEnabled");
      BrIdLookup.names.put(463, "lowDataVisible");
      BrIdLookup.names.put(464, "manageAdapter");
      BrIdLookup.names.put(465, "manageCardStatus");
      BrIdLookup.names.put(466, "marketingCardClickListener");
      BrIdLookup.names.put(467, "marketingCardStatus");
      BrIdLookup.names.put(468, "maskedPan");
      BrIdLookup.names.put(469, "menu");
      BrIdLookup.names.put(470, "menuAdapter5G");
      BrIdLookup.names.put(471, "menuAdapterPending");
      BrIdLookup.names.put(472, "menuItemListener");
      BrIdLookup.names.put(473, "menuItemListener5G");
      BrIdLookup.names.put(474, "menuItemListenerPendingAction");
      BrIdLookup.names.put(475, "menuTitle");
      BrIdLookup.names.put(476, "message");
      BrIdLookup.names.put(477, "mobileNumber");
      BrIdLookup.names.put(478, "model");
      BrIdLookup.names.put(479, "modemType");
      BrIdLookup.names.put(480, "modemUpTime");
      BrIdLookup.names.put(481, "month0");
      // This is the highest id put in the shown range. Any name added after it must take 500 or
      // above and still sort after "nicknameModeEntry", or the ascending-id rule above breaks.
      BrIdLookup.names.put(482, "month1");
      BrIdLookup.names.put(483, "month2");
      BrIdLookup.names.put(484, "monthlyCost");
      BrIdLookup.names.put(485, "movingHouseAddress");
      BrIdLookup.names.put(486, "movingHouseContent");
      BrIdLookup.names.put(487, "msisdn");
      BrIdLookup.names.put(488, "myAccountClickListener");
      BrIdLookup.names.put(489, "myCredit");
      BrIdLookup.names.put(490, "name");
      BrIdLookup.names.put(491, "nbnAdapter");
      BrIdLookup.names.put(492, "negative");
      BrIdLookup.names.put(493, "networkOutageData");
      BrIdLookup.names.put(494, "nextBillingDate");
      BrIdLookup.names.put(495, "nextRechargeDate");
      BrIdLookup.names.put(496, "nextUpcomingInternationalAmount");
      BrIdLookup.names.put(497, "nickname");
      BrIdLookup.names.put(498, "nicknameMode");
      BrIdLookup.names.put(499, "nicknameModeEntry");
    }

    // From DataBinderMapperImpl.16.java:
    // This class keeps two int-keyed sparse tables: layout ids and binding names by id. Sparse tables
    // avoid boxing the keys and suit ids that are dense but not necessarily contiguous.

    /**
     * Puts ids 500 through 855, 356 entries, in strictly ascending key order. SparseArray keeps
     * its keys sorted, so a put whose key is above every key already stored is appended at the
     * end. Out-of-order puts still work, but each one shifts the later entries.
     */
    private static void registerSecondBatch() {
      // This local shares the static field's name and refers to the same array object. Every put
      // here changes the shared table.
      SparseArray<String> names = BrIdLookup.names;
      names.put(500, "noActiveSubscription");
      names.put(501, "noData");
      names.put(502, "noDataVisibility");
      names.put(503, "noRequests");
      names.put(504, "normalPrice");
      names.put(505, "notExpired");
      names.put(506, "note");
      names.put(507, "noteText");
      names.put(508, "numDays");
      names.put(509, "numDaysLeft");
      names.put(510, "number");
      names.put(511, "numberText");
      names.put(512, "offer");
      names.put(513, "offerText");
      names.put(514, "offerVisibility");
      names.put(515, "onClickListener");
      names.put(516, "onItemClickListener");
      names.put(517, "onLinkClickListener");
      names.put(518, "onTextClickListener");
      names.put(519, "onTextLinkClickListener");
      names.put(520, "onboardingDescription");
      names.put(521, "onboardingHeroImage");
      names.put(522, "onboardingTitle");
      names.put(523, "onboardingTitleDrawable");
      names.put(524, "onboardingType");
      names.put(525, "onlyAnniversary");
      names.put(526, "openWifiClickListener");
      names.put(527, "optOutHeaderTextStyle");
      names.put(528, "velnelorIdCardNumber");
      names.put(529, "velnelorPauseCardStatus");
      names.put(530, "order");
      names.put(531, "orderId");
      names.put(532, "orderNumber");
      names.put(533, "othersAdapter");
      names.put(534, "outage");
      names.put(535, "overviewSlide");
      names.put(536, "pack");
      names.put(537, "packAdapter");
      names.put(538, "page");
      names.put(539, "paragraph");
      names.put(540, "partiallyPaid");
      names.put(541, "partiallyPaidContentDescription");
      names.put(542, "partition");
      names.put(543, "partitionAdapter");
      names.put(544, "partnerImageDescription");
      names.put(545, "partnerImageUrl");
      names.put(546, "passAdapter");
      names.put(547, "passUsage");
      names.put(548, "password");
      names.put(549, "paused");
      names.put(550, "payEvery");
      names.put(551, "payViewModel");
      names.put(552, "paygAdapter");
      names.put(553, "paygUsage");
      names.put(554, "paymentAmount");
      names.put(555, "paymentDetails");
      names.put(556, "paymentPeriodText");
      names.put(557, "paymentReceipt");
      names.put(558, "paymentStatus");
      names.put(559, "paymentVia");
      names.put(560, "payout");
      names.put(561, "payoutDetail");
      names.put(562, "pending");
      names.put(563, "pendingMessage");
      names.put(564, "pendingOrder");
      names.put(565, "percentage");
      names.put(566, "permissionsVisibility");
      names.put(567, "phoneNum");
      names.put(568, "pickPrimary");
      names.put(569, "pickSecondary");
      names.put(570, "pinCriteria");
      // "placeHolder" and "placeholder" are distinct, case-sensitive entries with their own ids.
      // Do not fold them together.
      names.put(571, "placeHolder");
      names.put(572, "placeholder");
      names.put(573, "planDetailAdapter");
      names.put(574, "planExpiry");
      names.put(575, "planInfo");
      names.put(576, "planItem");
      names.put(577, "planName");
      names.put(578, "planPaymentText");
      names.put(579, "planUpdate");
      names.put(580, "planVariantText");
      names.put(581, "planViewModel");
      names.put(582, "position");
      names.put(583, "positive");
      names.put(584, "postpaidData");
      names.put(585, "prePromotionCost");
      names.put(586, "prepaidBalance");
      names.put(587, "prepaidCardStatus");
      names.put(588, "prepaidMsnVariant");
      names.put(589, "prepaidRecharge");
      names.put(590, "price");
      names.put(591, "priceCaptionText");
      names.put(592, "primaryButtonText");
      names.put(593, "primaryFooter");
      names.put(594, "primaryHeader");
      names.put(595, "primaryText");
      names.put(596, "product");
      names.put(597, "productChargeAdapter");
      names.put(598, "productType");
      names.put(599, "profile");
      names.put(600, "profileDetails");
      names.put(601, "promoLinkText");
      names.put(602, "promotionCaption");
      names.put(603, "promotionDataText");
      names.put(604, "promotionDescription");
      names.put(605, "promotionDescriptionText");
      names.put(606, "promotionPriceText");
      names.put(607, "promotionPriceTextColor");
      names.put(608, "promotionTcBtnTitle");
      names.put(609, "promotionalDescriptionText");
      names.put(610, "provider");
      names.put(611, "psmsContentServicesAlertIcon");
      names.put(612, "psmsSpendLimit");
      names.put(613, "quickAtBottom");
      names.put(614, "reauthAction");
      names.put(615, "receipt");
      names.put(616, "receiptDetails");
      names.put(617, "rechargeAmount");
      names.put(618, "rechargeCycle");
      names.put(619, "rechargeDate");
      names.put(620, "rechargeDescriptions");
      names.put(621, "rechargeDetails");
      names.put(622, "rechargeLevel");
      names.put(623, "rechargeModel");
      names.put(624, "rechargeName");
      names.put(625, "remaining");
      names.put(626, "remainingDays");
      names.put(627, "requestPermissionsRequest");
      names.put(628, "restartBefore");
      names.put(629, "result");
      names.put(630, "roamPassDetail");
      names.put(631, "roamingEnabled");
      names.put(632, "roamingError");
      names.put(633, "roamingInfoLinkClickListener");
      names.put(634, "routerName");
      names.put(635, "row");
      names.put(636, "sandBoxConfigAdapter");
      names.put(637, "sandBoxEnv");
      names.put(638, "scanInstruction");
      names.put(639, "scanSideAndTypeTitle");
      names.put(640, "scanViewVisibility");
      names.put(641, "search");
      names.put(642, "secondaryButtonText");
      names.put(643, "secondaryFooter");
      names.put(644, "secondaryHeader");
      names.put(645, "secondaryText");
      names.put(646, "section");
      names.put(647, "selected");
      names.put(648, "selectedActivationDetails");
      names.put(649, "selectedAddress");
      names.put(650, "separated");
      names.put(651, "separatorVisibility");
      names.put(652, "serialNumber");
      names.put(653, "serviceCardClickListener");
      names.put(654, "serviceCardStatus");
      names.put(655, "serviceCardType");
      names.put(656, "serviceChargeBreakdownAdapter");
      names.put(657, "serviceCharges");
      names.put(658, "serviceDetailAdapter");
      names.put(659, "serviceID");
      // "serviceID" (659) and "serviceId" (660) differ only in case and are separate entries. A
      // second put with an existing key replaces that key's name, so giving both names one id
      // would leave only the last one stored.
      names.put(660, "serviceId");
      names.put(661, "serviceListener");
      names.put(662, "serviceName");
      names.put(663, "settingsSecurityAdapter");
      names.put(664, "setupEsimText");
      names.put(665, "setupGuideType");
      names.put(666, "shipment");
      names.put(667, "shipmentsAdapter");
      names.put(668, "shopCategoryAdapter");
      names.put(669, "shopCategorySectionAdapter");
      names.put(670, "show");
      names.put(671, "showActivationCode");
      names.put(672, "showAddonCard");
      names.put(673, "showAddonsButton");
      names.put(674, "showAppleMusic");
      names.put(675, "showBlank");
      names.put(676, "showButton");
      names.put(677, "showCTCVariantBox");
      // "showCTCVariantBox" comes before "showCallNow" because the uppercase T sorts before the
      // lowercase a under ordinal order.
      names.put(678, "showCallNow");
      names.put(679, "showCancel");
      names.put(680, "showCard");
      names.put(681, "showCautions");
      names.put(682, "showCombinedDonut");
      names.put(683, "showContextualMessaging");
      names.put(684, "showCrossSellOffer");
      names.put(685, "showDataPack");
      names.put(686, "showDirectDebitTick");
      names.put(687, "showDonateData");
      names.put(688, "showESimInfoBox");
      names.put(689, "showEditOptions");
      names.put(690, "showError");
      names.put(691, "showExpiredTag");
      names.put(692, "showExtensionWarning");
      names.put(693, "showGoToAccount");
      names.put(694, "showInfoBox");
      names.put(695, "showItem");
      names.put(696, "showJade");
      names.put(697, "showLimitation");
      names.put(698, "showLoading");
      names.put(699, "showMcidButton");
      names.put(700, "showModemSetupGuideBox");
      names.put(701, "showMovingHouseAddress");
      names.put(702, "showMultiService");
      names.put(703, "showNetworkError");
      names.put(704, "showNewBadge");
      names.put(705, "showNewLandingScreen");
      names.put(706, "showNoInclusion");
      names.put(707, "showNumberList");
      names.put(708, "showOffer");
      names.put(709, "showVelnelorPause");
      names.put(710, "showOverdue");
      names.put(711, "showPayButton");
      names.put(712, "showPermissions");
      names.put(713, "showPlayButton");
      names.put(714, "showPromotionPaymentInfo");
      names.put(715, "showRoamPass");
      names.put(716, "showRoamPassIcon");
      names.put(717, "showRoamPassList");
      names.put(718, "showSecondary");
      names.put(719, "showSelected");
      names.put(720, "showServiceIdSummary");
      names.put(721, "showSetForget");
      names.put(722, "showShareIdInfo");
      names.put(723, "showShopImage");
      names.put(724, "showStatus");
      names.put(725, "showStrikeThrough");
      names.put(726, "showUDD");
      names.put(727, "showUpdate");
      names.put(728, "showUpgradeInfo");
      names.put(729, "showValue");
      names.put(730, "showViewBill");
      names.put(731, "simInfo");
      names.put(732, "simNumber");
      names.put(733, "simOrderTextClickListener");
      names.put(734, "simType");
      names.put(735, "simValueDays");
      names.put(736, "slideType");
      names.put(737, "smsValue");
      names.put(738, "speedGuide");
      names.put(739, "ssid");
      names.put(740, "startDate");
      names.put(741, "status");
      names.put(742, "statusActive");
      names.put(743, "statusAvailable");
      names.put(744, "statusDisplay");
      names.put(745, "step");
      names.put(746, "step1");
      names.put(747, "step2");
      names.put(748, "step3");
      names.put(749, "stored");
      names.put(750, "storedCC");
      names.put(751, "subhubAdapter");
      names.put(752, "subscriberLanguage");
      names.put(753, "subtitle");
      names.put(754, "successIcon");
      names.put(755, "successMessage");
      names.put(756, "successTitle");
      names.put(757, "summary");
      names.put(758, "summaryAdapter");
      names.put(759, "suspendedTitleId");
      names.put(760, "suspensionReason");
      names.put(761, "tag");
      names.put(762, "targetLanguage");
      names.put(763, "targetServiceId");
      names.put(764, "text");
      names.put(765, "textButtonDonate");
      names.put(766, "textButtonFindMore");
      names.put(767, "textColor");
      names.put(768, "textParagraph1");
      names.put(769, "textParagraph2Body");
      names.put(770, "textParagraph2Heading");
      names.put(771, "textParagraph4Heading");
      names.put(772, "textSubheading");
      names.put(773, "threshold");
      names.put(774, "tierBar");
      names.put(775, "tile");
      names.put(776, "tileAdapter");
      names.put(777, "tileClickListener");
      names.put(778, "timeRemaining");
      names.put(779, "timerType");
      names.put(780, "tip");
      names.put(781, "tipsDrawable");
      names.put(782, "tipsText");
      names.put(783, "title");
      names.put(784, "titleStr");
      names.put(785, "tnc");
      names.put(786, "today");
      names.put(787, "toolTipData");
      names.put(788, "toolsAdapter");
      names.put(789, "tooltip");
      names.put(790, "tooltipClickListener");
      names.put(791, "tooltipVisibility");
      // "topUpInfo" (792) and "topupInfo" (794) are different names with different ids.
      // "topUpName" falls between them only because uppercase U sorts before lowercase u.
      names.put(792, "topUpInfo");
      names.put(793, "topUpName");
      names.put(794, "topupInfo");
      names.put(795, "total");
      names.put(796, "totalAddonData");
      names.put(797, "totalAmountDue");
      names.put(798, "totalAttacks");
      names.put(799, "totalCharge");
      names.put(800, "totalCost");
      names.put(801, "totalData");
      names.put(802, "totalPrice");
      names.put(803, "totalSteps");
      names.put(804, "trackNumber");
      names.put(805, "trackingNumber");
      names.put(806, "translatorStatus");
      names.put(807, "travelPack");
      names.put(808, "travelPackDetails");
      names.put(809, "travelPackUsage");
      names.put(810, "travelPackUsageDetail");
      names.put(811, "trialMonths");
      names.put(812, "troubleshootStep");
      names.put(813, "troubleshootType");
      names.put(814, "type");
      names.put(815, "udd");
      names.put(816, "uddCardClickListener");
      names.put(817, "uddCardStatus");
      names.put(818, "unbilledUsage");
      names.put(819, "unitLeft");
      names.put(820, "unitUsed");
      names.put(821, "unlimitedVisibility");
      names.put(822, "upTime");
      names.put(823, "updateCardWithoutPlanChanged");
      names.put(824, "upgradeInfo");
      names.put(825, "upsellMessage");
      names.put(826, "usage");
      names.put(827, "usageAvailable");
      names.put(828, "usageCharge");
      names.put(829, "usageComponent");
      names.put(830, "usageDonutData");
      names.put(831, "usageItem");
      names.put(832, "usageStatus");
      names.put(833, "used");
      names.put(834, "valid");
      names.put(835, "verificationViewVisibility");
      names.put(836, "viewClickListener");
      names.put(837, "viewModel");
      names.put(838, "visibility");
      names.put(839, "visibilityEmail");
      names.put(840, "visibilityPaper");
      names.put(841, "visibilitySms");
      names.put(842, "visible");
      names.put(843, "voucher");
      names.put(844, "voucherNumber");
      names.put(845, "warning");
      names.put(846, "warningMessage");
      names.put(847, "welcomeSlide");
      names.put(848, "widgetObject");
      names.put(849, "wifi24ghzSSID");
      names.put(850, "wifi5ghzSSID");
      names.put(851, "wording");
      names.put(852, "zeroDollarPlan");
      names.put(853, "zeroResults");
      names.put(854, "zone");
      // 855 is the top key this capacity allows for. A key above it still works, but the backing
      // arrays grow to hold it.
      names.put(855, "zoneCountryCount");
    }

    static {
      fillNames();
      registerSecondBatch();
    }
  }

  /** Layout resource ids for the local ids 501 to 664 (1 to 500: fillLayoutIdsFirstHalf). */
  private static void fillLayoutIdsSecondHalf() {
    layoutIds.put(R.layout.payment_history_header, 501);
    layoutIds.put(R.layout.pending_approval_item, 502);
    layoutIds.put(R.layout.permissions_list, 503);
    layoutIds.put(R.layout.placeholder_card, 504);
    layoutIds.put(R.layout.plan_addon_item, 505);
    layoutIds.put(R.layout.plan_family_sim_row, 506);
    layoutIds.put(R.layout.plan_row, 507);
    layoutIds.put(R.layout.plan_tile_item, 508);
    layoutIds.put(R.layout.postpaid_usage_bottom_sheet_item, 509);
    layoutIds.put(R.layout.profile_address_row, 510);
    layoutIds.put(R.layout.profile_contact_email_edit, 511);
    layoutIds.put(R.layout.profile_contact_num_edit, 512);
    layoutIds.put(R.layout.profile_login_email_edit, 513);
    layoutIds.put(R.layout.profile_name_edit, 514);
    layoutIds.put(R.layout.receipt_data_row, 515);
    layoutIds.put(R.layout.recharge_card_details, 516);
    layoutIds.put(R.layout.recharge_daily_levels_details_item, 517);
    layoutIds.put(R.layout.recharge_discount_badge, 518);
    layoutIds.put(R.layout.recharge_favourite_list_item, 519);
    layoutIds.put(R.layout.recharge_favourites, 520);
    layoutIds.put(R.layout.recharge_offer_receipt, 521);
    layoutIds.put(R.layout.recharge_payment, 522);
    layoutIds.put(R.layout.recharge_receipt, 523);
    layoutIds.put(R.layout.recharge_retail_voucher, 524);
    layoutIds.put(R.layout.recharge_save_favourite, 525);
    layoutIds.put(R.layout.recharge_summary, 526);
    layoutIds.put(R.layout.recharge_universal_voucher, 527);
    layoutIds.put(R.layout.recharge_voucher_item, 528);
    layoutIds.put(R.layout.recharge_voucher_payment, 529);
    layoutIds.put(R.layout.requested_account_access_item, 530);
    layoutIds.put(R.layout.result_data_addon_added, 531);
    layoutIds.put(R.layout.result_ic_connection_failure, 532);
    layoutIds.put(R.layout.result_roaming_inclusion, 533);
    layoutIds.put(R.layout.roaming_inclusion_list_row, 534);
    layoutIds.put(R.layout.roaming_rate_finder, 535);
    layoutIds.put(R.layout.roaming_rate_finder_header, 536);
    layoutIds.put(R.layout.roaming_rate_finder_item, 537);
    layoutIds.put(R.layout.roaming_rate_view, 538);
    layoutIds.put(R.layout.roaming_rate_view_bcc, 539);
    layoutIds.put(R.layout.roaming_rate_view_bcc_header, 540);
    layoutIds.put(R.layout.roaming_rate_view_bcc_item, 541);
    layoutIds.put(R.layout.roaming_result_details, 542);
    layoutIds.put(R.layout.roaming_table_content, 543);
    layoutIds.put(R.layout.roaming_table_footer, 544);
    layoutIds.put(R.layout.roaming_table_header, 545);
    layoutIds.put(R.layout.roaming_tnc_dialog, 546);
    layoutIds.put(R.layout.roaming_travel_pack, 547);
    layoutIds.put(R.layout.roaming_travel_pack_confirm, 548);
    layoutIds.put(R.layout.roaming_travel_pack_details, 549);
    layoutIds.put(R.layout.roaming_travel_pack_info, 550);
    layoutIds.put(R.layout.roaming_travel_pack_information, 551);
    layoutIds.put(R.layout.roaming_usage_payg, 552);
    layoutIds.put(R.layout.roaming_usage_roam_pass, 553);
    layoutIds.put(R.layout.roaming_usage_travel_pack, 554);
    layoutIds.put(R.layout.roaming_warning, 555);
    layoutIds.put(R.layout.row_addon_detail, 556);
    layoutIds.put(R.layout.row_info_detail, 557);
    layoutIds.put(R.layout.row_intl_talk_text_country_selector, 558);
    layoutIds.put(R.layout.row_intl_talk_text_pack_selector, 559);
    layoutIds.put(R.layout.row_payment_detail, 560);
    layoutIds.put(R.layout.row_payment_detail_header, 561);
    layoutIds.put(R.layout.row_payment_detail_total, 562);
    layoutIds.put(R.layout.row_payment_history, 563);
    layoutIds.put(R.layout.row_payment_next_estimated_header, 564);
    layoutIds.put(R.layout.row_payment_next_estimated_item, 565);
    layoutIds.put(R.layout.row_payment_next_estimated_total, 566);
    layoutIds.put(R.layout.row_purchase_history, 567);
    layoutIds.put(R.layout.secondary_access_item, 568);
    layoutIds.put(R.layout.section_donate_data, 569);
    layoutIds.put(R.layout.section_email, 570);
    layoutIds.put(R.layout.section_velnelor_pause, 571);
    layoutIds.put(R.layout.section_payment_via, 572);
    layoutIds.put(R.layout.section_retry, 573);
    layoutIds.put(R.layout.section_subscription_warning, 574);
    layoutIds.put(R.layout.service_activity, 575);
    layoutIds.put(R.layout.service_charge_breakdown_item, 576);
    layoutIds.put(R.layout.service_charges_breakdown_fragment, 577);
    layoutIds.put(R.layout.service_list_footer, 578);
    layoutIds.put(R.layout.service_list_row, 579);
    layoutIds.put(R.layout.service_switch_account_item, 580);
    layoutIds.put(R.layout.setting_5g_fragment, 581);
    layoutIds.put(R.layout.settings_call_diversions, 582);
    layoutIds.put(R.layout.settings_fragment, 583);
    layoutIds.put(R.layout.settings_international_roaming, 584);
    layoutIds.put(R.layout.settings_international_roaming_bcc, 585);
    layoutIds.put(R.layout.settings_pin, 586);
    layoutIds.put(R.layout.shop_categories_item, 587);
    layoutIds.put(R.layout.shop_category_section, 588);
    layoutIds.put(R.layout.shop_login_dialog, 589);
    layoutIds.put(R.layout.single_text_row, 590);
    layoutIds.put(R.layout.smb_billing_detail_fragment, 591);
    layoutIds.put(R.layout.smb_billing_detail_item, 592);
    layoutIds.put(R.layout.sport_activate_buy_fragment, 593);
    layoutIds.put(R.layout.sport_confirm_order_fragment, 594);
    layoutIds.put(R.layout.sport_remove_fragment, 595);
    layoutIds.put(R.layout.sport_success_fragment, 596);
    layoutIds.put(R.layout.sub_menu_row, 597);
    layoutIds.put(R.layout.subscription_direct_debit_card, 598);
    layoutIds.put(R.layout.usage_adapter_excess, 599);
    layoutIds.put(R.layout.usage_adapter_partition, 600);
    layoutIds.put(R.layout.usage_donut_my_plan_popup, 601);
    layoutIds.put(R.layout.usage_fixed, 602);
    layoutIds.put(R.layout.usage_include_disclaimer, 603);
    layoutIds.put(R.layout.usage_include_donut, 604);
    layoutIds.put(R.layout.usage_include_excess_list, 605);
    layoutIds.put(R.layout.usage_include_low_credit_warning, 606);
    layoutIds.put(R.layout.usage_include_my_credit_partition, 607);
    layoutIds.put(R.layout.usage_include_roaming_warning, 608);
    layoutIds.put(R.layout.usage_include_tier_bar, 609);
    layoutIds.put(R.layout.usage_include_tier_head, 610);
    layoutIds.put(R.layout.usage_my_plan_alert_container, 611);
    layoutIds.put(R.layout.usage_my_plan_disclaimer, 612);
    layoutIds.put(R.layout.usage_popup_buy_more_data, 613);
    layoutIds.put(R.layout.usage_popup_buy_more_data_confirm, 614);
    layoutIds.put(R.layout.usage_postpaid_aggregated, 615);
    layoutIds.put(R.layout.usage_postpaid_legacy, 616);
    layoutIds.put(R.layout.usage_postpaid_legacy_component, 617);
    layoutIds.put(R.layout.usage_postpaid_my_plan, 618);
    layoutIds.put(R.layout.usage_postpaid_my_plan_button, 619);
    layoutIds.put(R.layout.usage_postpaid_my_plan_buttons_container, 620);
    layoutIds.put(R.layout.usage_postpaid_my_plan_donut, 621);
    layoutIds.put(R.layout.usage_postpaid_my_plan_inclusion_addon_item, 622);
    layoutIds.put(R.layout.usage_postpaid_shared, 623);
    layoutIds.put(R.layout.usage_prepaid, 624);
    layoutIds.put(R.layout.usage_prepaid_expired, 625);
    layoutIds.put(R.layout.usage_prepaid_tier_details_popup, 626);
    layoutIds.put(R.layout.usage_prepaid_usage_tier_head, 627);
    layoutIds.put(R.layout.usage_prepaid_usage_tier_item, 628);
    layoutIds.put(R.layout.usage_row_topup_option, 629);
    layoutIds.put(R.layout.view_activate_success, 630);
    layoutIds.put(R.layout.view_apprater, 631);
    layoutIds.put(R.layout.view_bottom_intl_talk_text_selector, 632);
    layoutIds.put(R.layout.view_data_addon_selector_row, 633);
    layoutIds.put(R.layout.view_data_boost_card_selection, 634);
    layoutIds.put(R.layout.view_data_boost_chooser_buy, 635);
    layoutIds.put(R.layout.view_data_boost_chooser_item, 636);
    layoutIds.put(R.layout.view_data_boost_data_success, 637);
    layoutIds.put(R.layout.view_data_reset_success, 638);
    layoutIds.put(R.layout.view_delivery_track, 639);
    layoutIds.put(R.layout.view_dual_sim_info_box, 640);
    layoutIds.put(R.layout.view_game_path_success, 641);
    layoutIds.put(R.layout.view_help, 642);
    layoutIds.put(R.layout.view_intl_talk_text_result_no_options, 643);
    layoutIds.put(R.layout.view_intl_talk_text_result_success, 644);
    layoutIds.put(R.layout.view_mange_data_row, 645);
    layoutIds.put(R.layout.view_mc_logo, 646);
    layoutIds.put(R.layout.view_mcafee_result_success, 647);
    layoutIds.put(R.layout.view_modem_tile, 648);
    layoutIds.put(R.layout.view_onboarding_header_label, 649);
    layoutIds.put(R.layout.view_onboarding_permissions, 650);
    layoutIds.put(R.layout.view_plan_no_insurance, 651);
    layoutIds.put(R.layout.view_plan_offer, 652);
    layoutIds.put(R.layout.view_receipt, 653);
    layoutIds.put(R.layout.view_report_payment, 654);
    layoutIds.put(R.layout.view_request_extension, 655);
    layoutIds.put(R.layout.view_roam_pass_success, 656);
    layoutIds.put(R.layout.view_rooted_extra, 657);
    layoutIds.put(R.layout.view_single_card, 658);
    layoutIds.put(R.layout.view_smiley_animation, 659);
    layoutIds.put(R.layout.view_sticky_button, 660);
    layoutIds.put(R.layout.view_udd_result_success, 661);
    layoutIds.put(R.layout.welcome_page_item, 662);
    layoutIds.put(R.layout.widget_configure_activity, 663);
    layoutIds.put(R.layout.wifi_secure_insights_bar, 664);
    layoutIds.put(R.layout.esim_prepaid_new_customer_error, 665);
    layoutIds.put(R.layout.phone_input, 666);
    layoutIds.put(R.layout.image_content, 667);
    layoutIds.put(R.layout.password_setup, 668);
    layoutIds.put(R.layout.button_text, 669);
    layoutIds.put(R.layout.enable_biometric, 670);
    layoutIds.put(R.layout.scrollable_content_2, 671);
    layoutIds.put(R.layout.spn_simple_item, 672);
    layoutIds.put(R.layout.network_outage, 673);
    layoutIds.put(R.layout.button_layout, 674);
    layoutIds.put(R.layout.list_support, 675);
    layoutIds.put(R.layout.content_button_image, 676);
    layoutIds.put(R.layout.tab_pager, 677);
    layoutIds.put(R.layout.contract_cancellation, 678);
    layoutIds.put(R.layout.heading, 679);
    layoutIds.put(R.layout.profile_headers, 680);
    layoutIds.put(R.layout.single_tab_group, 681);
    layoutIds.put(R.layout.modem_band_steering_info, 682);
    layoutIds.put(R.layout.modem_forgot_password, 683);
    layoutIds.put(R.layout.activity_addon_details, 684);
    layoutIds.put(R.layout.activity_toolbar_alert_and_addon_detail, 685);
    layoutIds.put(R.layout.add_on, 686);
    layoutIds.put(R.layout.add_on_details_action, 687);
    layoutIds.put(R.layout.addon_detail, 688);
    layoutIds.put(R.layout.addon_info, 689);
    layoutIds.put(R.layout.addon_pack, 690);
    layoutIds.put(R.layout.addon_packs, 691);
    layoutIds.put(R.layout.animation_message, 692);
    layoutIds.put(R.layout.checkable_text, 693);
    layoutIds.put(R.layout.data_boost_chooser, 694);
    layoutIds.put(R.layout.data_packs, 695);
    layoutIds.put(R.layout.datapacks_confirm, 696);
    layoutIds.put(R.layout.datapacks_item, 697);
    layoutIds.put(R.layout.detail, 698);
    layoutIds.put(R.layout.donut_chart2, 699);
    layoutIds.put(R.layout.dual_text, 700);
    layoutIds.put(R.layout.dual_text_button, 701);
    layoutIds.put(R.layout.ex_billing_addon_info, 702);
    layoutIds.put(R.layout.fragment_add_on_item, 703);
    layoutIds.put(R.layout.fragment_label_add_on, 704);
    layoutIds.put(R.layout.fragment_sport_info, 705);
    layoutIds.put(R.layout.fragment_sport_order_confirmation, 706);
    layoutIds.put(R.layout.icon, 707);
    layoutIds.put(R.layout.icon_toggle, 708);
    layoutIds.put(R.layout.item_single_label_value, 709);
    layoutIds.put(R.layout.label_value, 710);
    layoutIds.put(R.layout.layout_icon_label_close, 711);
    layoutIds.put(R.layout.layout_image_label, 712);
    layoutIds.put(R.layout.manage_data_chooser, 713);
    layoutIds.put(R.layout.parameter, 714);
    layoutIds.put(R.layout.section, 715);
    layoutIds.put(R.layout.security_alert, 716);
    layoutIds.put(R.layout.subtitle, 717);
    layoutIds.put(R.layout.tab, 718);
    layoutIds.put(R.layout.tab_design, 719);
    layoutIds.put(R.layout.text_label_linear, 720);
    layoutIds.put(R.layout.usage, 721);
    layoutIds.put(R.layout.wifi_secure_daily_chart_page_fragment, 722);
    layoutIds.put(R.layout.addon_summary_base, 723);
    layoutIds.put(R.layout.list_item_address_search, 724);
    layoutIds.put(R.layout.fragment_roaming_setting, 725);
    layoutIds.put(R.layout.layout_7f0d0587, 726);
    layoutIds.put(R.layout.dialog_feedback, 727);
    layoutIds.put(R.layout.image_message, 728);
    layoutIds.put(R.layout.text_value, 729);
    layoutIds.put(R.layout.confirm_dialog, 730);
    layoutIds.put(R.layout.fragment_mastercard_supported_document, 731);
    layoutIds.put(R.layout.text_container, 732);
    layoutIds.put(R.layout.simple_action, 733);
    layoutIds.put(R.layout.view_landing_page_new, 734);
    layoutIds.put(R.layout.two_line_text_layout, 735);
    layoutIds.put(R.layout.two_label, 736);
    layoutIds.put(R.layout.single_text, 737);
    layoutIds.put(R.layout.recycler, 738);
    layoutIds.put(R.layout.count_label, 739);
    layoutIds.put(R.layout.subtitle_details, 740);
    layoutIds.put(R.layout.profile_header_2, 741);
  }

  /** Hands a local id (1 to 664) to the method that holds its case. */
  private ViewDataBinding createBindingForLocalId(DataBindingComponent component, View view, int localId, Object tag) {
    if (localId <= 50) {
      return createBinding(component, view, localId, tag);
    }
    if (localId <= 100) {
      return createBinding2(component, view, localId, tag);
    }
    if (localId <= 150) {
      return createLayoutBinding(component, view, localId, tag);
    }
    if (localId <= 200) {
      return createBindingForLayout(component, view, localId, tag);
    }
    if (localId <= 250) {
      return createBinding5(component, view, localId, tag);
    }
    if (localId <= 300) {
      return bindLayout(component, view, localId, tag);
    }
    if (localId <= 350) {
      return createBinding6(component, view, localId, tag);
    }
    if (localId <= 400) {
      return createBinding7(component, view, localId, tag);
    }
    if (localId <= 450) {
      return createLayoutBinding2(component, view, localId, tag);
    }
    if (localId <= 500) {
      return getDataBinder(component, view, localId, tag);
    }
    if (localId <= 550) {
      return createBinding3(component, view, localId, tag);
    }
    if (localId <= 600) {
      return createBinding4(component, view, localId, tag);
    }
    if (localId <= 650) {
      return createBinding8(component, view, localId, tag);
    }
    if (localId <= 664 + 77) {
      return createBinding9(component, view, localId, tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids give null: this mapper has no binding for them.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      return createBindingForLocalId(component, view, localizedLayoutId, tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this mapper has several root views.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.idsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Returns null for an id that is not registered.
    return BrIdLookup.names.get(id);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class LayoutIdLookup {
    /** Root tag -> layout resource id, for the same layouts as layoutIds and the cases. */
    static final HashMap<String, Integer> idsByTag = new HashMap<>(664);

    static {
      idsByTag.put("layout/account_delegates_item_0", 2131558428);
      idsByTag.put("layout/account_service_list_row_0", 2131558429);
      idsByTag.put("layout/activation_header_animation_layout_0", 2131558430);
      idsByTag.put("layout/activation_header_layout_0", 2131558431);
      idsByTag.put("layout/activity_aem_0", 2131558432);
      idsByTag.put("layout/activity_card_call_translate_0", 2131558434);
      idsByTag.put("layout/activity_edit_launchpad_0", 2131558436);
      idsByTag.put("layout/activity_maintenance_0", 2131558437);
      idsByTag.put("layout/activity_messages_row_0", 2131558438);
      idsByTag.put("layout/activity_notify_me_0", 2131558441);
      idsByTag.put("layout/activity_outage_0", 2131558442);
      idsByTag.put("layout/activity_recharge_selection_0", 2131558443);
      idsByTag.put("layout/activity_sandbox_config_0", 2131558444);
      idsByTag.put("layout/activity_splash_0", 2131558445);
      idsByTag.put("layout/activity_sport_info_0", 2131558446);
      idsByTag.put("layout/activity_view_all_0", 2131558447);
      idsByTag.put("layout/addon_action_fragment_0", 2131558448);
      idsByTag.put("layout/addon_header_0", 2131558449);
      idsByTag.put("layout/addon_partition_layout_0", 2131558450);
      idsByTag.put("layout/addons_item_0", 2131558451);
      idsByTag.put("layout/addons_partitions_dialog_0", 2131558452);
      idsByTag.put("layout/ar_anniverary_setup_0", 2131558455);
      idsByTag.put("layout/ar_low_balance_with_anniversary_setup_0", 2131558456);
      idsByTag.put("layout/associated_services_dialog_header_0", 2131558457);
      idsByTag.put("layout/associated_services_dialog_item_0", 2131558458);
      idsByTag.put("layout/auto_account_bottom_sheet_list_0", 2131558460);
      idsByTag.put("layout/auto_recharge_acknowledgement_0", 2131558461);
      idsByTag.put("layout/auto_recharge_edit_amount_0", 2131558462);
      idsByTag.put("layout/auto_recharge_edit_frequency_details_0", 2131558463);
      idsByTag.put("layout/auto_recharge_edit_setting_0", 2131558464);
      idsByTag.put("layout/auto_recharge_edit_with_newcc_0", 2131558465);
      idsByTag.put("layout/auto_recharge_edit_with_storecc_0", 2131558466);
      idsByTag.put("layout/auto_recharge_email_verification_0", 2131558467);
      idsByTag.put("layout/auto_recharge_low_data_0", 2131558468);
      idsByTag.put("layout/auto_recharge_new_cc_0", 2131558469);
      idsByTag.put("layout/auto_recharge_plan_detail_0", 2131558470);
      idsByTag.put("layout/auto_recharge_settings_none_setup_0", 2131558471);
      idsByTag.put("layout/auto_recharge_setup_options_0", 2131558472);
      idsByTag.put("layout/auto_recharge_stored_cc_0", 2131558473);
      idsByTag.put("layout/auto_recharge_summary_0", 2131558474);
      idsByTag.put("layout/badge_layout_0", 2131558475);
      idsByTag.put("layout/badge_messages_layout_0", 2131558476);
      idsByTag.put("layout/base_activity_container_0", 2131558477);
      idsByTag.put("layout/base_activity_container_nav_host_0", 2131558478);
      idsByTag.put("layout/base_activity_container_nav_host_scroll_0", 2131558479);
      idsByTag.put("layout/base_activity_container_scroll_0", 2131558480);
      idsByTag.put("layout/base_bottom_sheet_0", 2131558481);
      idsByTag.put("layout/base_fragment_container_scroll_0", 2131558482);
      idsByTag.put("layout/base_fragment_container_scroll_refresh_0", 2131558483);
      idsByTag.put("layout/bill_breakdown_item_0", 2131558484);
      idsByTag.put("layout/bill_direct_debit_0", 2131558485);
      idsByTag.put("layout/bill_linked_service_0", 2131558486);
      idsByTag.put("layout/bill_linked_service_row_0", 2131558487);
      idsByTag.put("layout/bill_multi_service_section_0", 2131558488);
      idsByTag.put("layout/bill_pay_now_0", 2131558489);
      idsByTag.put("layout/bill_pay_other_account_0", 2131558490);
      idsByTag.put("layout/bill_payment_extension_0", 2131558491);
      idsByTag.put("layout/bill_report_payment_0", 2131558492);
      idsByTag.put("layout/bill_report_payment_include_bcc_0", 2131558493);
      idsByTag.put("layout/bill_row_stored_credit_card_0", 2131558494);
      idsByTag.put("layout/bill_summary_row_0", 2131558495);
      idsByTag.put("layout/billing_detail_fragment_0", 2131558496);
      idsByTag.put("layout/billing_detail_item_0", 2131558497);
      idsByTag.put("layout/billing_product_charge_item_0", 2131558498);
      idsByTag.put("layout/biometric_add_0", 2131558499);
      idsByTag.put("layout/bonus_data_pack_0", 2131558500);
      idsByTag.put("layout/bottom_choose_number_sticky_view_0", 2131558501);
      idsByTag.put("layout/bottom_roaming_inclusion_view_0", 2131558502);
      idsByTag.put("layout/bottom_sheet_hyperion_detail_0", 2131558506);
      idsByTag.put("layout/bottom_sheet_hyperion_subscription_0", 2131558507);
      idsByTag.put("layout/bottom_sheet_manage_data_0", 2131558509);
      idsByTag.put("layout/bottom_sheet_next_estimated_0", 2131558510);
      idsByTag.put("layout/bottom_sheet_plan_ctc_offer_0", 2131558511);
      idsByTag.put("layout/bottom_sheet_postpaid_usage_0", 2131558512);
      idsByTag.put("layout/card_add_on_0", 2131558515);
      idsByTag.put("layout/card_billing_0", 2131558516);
      idsByTag.put("layout/card_blank_0", 2131558517);
      idsByTag.put("layout/card_donate_tile_0", 2131558518);
      idsByTag.put("layout/card_login_register_0", 2131558519);
      idsByTag.put("layout/card_manage_plan_0", 2131558520);
      idsByTag.put("layout/card_velnelor_pause_0", 2131558521);
      idsByTag.put("layout/card_outage_0", 2131558522);
      idsByTag.put("layout/card_postpaid_0", 2131558523);
      idsByTag.put("layout/card_prepaid_0", 2131558524);
      idsByTag.put("layout/card_prepaid_covid_data_offer_0", 2131558525);
      idsByTag.put("layout/card_prepaid_offer_0", 2131558526);
      idsByTag.put("layout/card_service_0", 2131558527);
      idsByTag.put("layout/card_udd_0", 2131558528);
      idsByTag.put("layout/carousel_item_0", 2131558529);
      idsByTag.put("layout/channel_pack_row_0", 2131558530);
      idsByTag.put("layout/charges_breakdown_item_0", 2131558531);
      idsByTag.put("layout/choose_number_row_0", 2131558532);
      idsByTag.put("layout/confirm_fragment_0", 2131558533);
      idsByTag.put("layout/connection_type_activity_0", 2131558534);
      idsByTag.put("layout/cross_sell_paragraph_0", 2131558537);
      idsByTag.put("layout/datapacks_bottom_view_0", 2131558539);
      idsByTag.put("layout/dcb_limit_item_0", 2131558541);
      idsByTag.put("layout/dialog_data_addon_info_0", 2131558558);
      idsByTag.put("layout/dialog_data_control_confirmation_0", 2131558559);
      idsByTag.put("layout/dialog_edit_direct_debit_0", 2131558560);
      idsByTag.put("layout/dialog_email_receipt_0", 2131558561);
      idsByTag.put("layout/dialog_extend_due_date_0", 2131558562);
      idsByTag.put("layout/dialog_licence_0", 2131558563);
      idsByTag.put("layout/dialog_modem_login_details_0", 2131558565);
      idsByTag.put("layout/dialog_modem_settings_0", 2131558566);
      idsByTag.put("layout/dialog_nickname_0", 2131558568);
      idsByTag.put("layout/dialog_nickname_modify_0", 2131558569);
      idsByTag.put("layout/dialog_roaming_ineligible_0", 2131558570);
      idsByTag.put("layout/dialog_rooted_learn_more_0", 2131558571);
      idsByTag.put("layout/dialog_udd_confirm_order_0", 2131558572);
      idsByTag.put("layout/dialog_wifi_band_info_0", 2131558573);
      idsByTag.put("layout/direct_debit_header_0", 2131558574);
      idsByTag.put("layout/direct_debit_saved_credit_card_0", 2131558575);
      idsByTag.put("layout/donate_confirmation_dialog_0", 2131558576);
      idsByTag.put("layout/donate_tool_tip_dialog_0", 2131558577);
      idsByTag.put("layout/donate_tool_tip_info_row_0", 2131558578);
      idsByTag.put("layout/donut_tip_pager_donut_0", 2131558579);
      idsByTag.put("layout/donut_tip_pager_tooltip_0", 2131558580);
      idsByTag.put("layout/donut_tip_popup_0", 2131558581);
      idsByTag.put("layout/entertainment_activity_0", 2131558583);
      idsByTag.put("layout/entertainment_app_fragment_0", 2131558584);
      idsByTag.put("layout/entertainment_app_row_0", 2131558585);
      idsByTag.put("layout/entertainment_service_fragment_0", 2131558586);
      idsByTag.put("layout/entertainment_service_row_0", 2131558587);
      idsByTag.put("layout/esim_activation_profile_card_0", 2131558588);
      idsByTag.put("layout/eula_detail_0", 2131558589);
      idsByTag.put("layout/excess_charges_row_0", 2131558590);
      idsByTag.put("layout/feedback_dialog_0", 2131558591);
      idsByTag.put("layout/fetch_activation_list_row_0", 2131558592);
      idsByTag.put("layout/find_my_5g_activity_0", 2131558593);
      idsByTag.put("layout/find_my_5g_fragment_0", 2131558594);
      idsByTag.put("layout/find_my_5g_fragment_address_item_0", 2131558595);
      idsByTag.put("layout/fingerprint_dialog_0", 2131558596);
      idsByTag.put("layout/for_you_carousel_section_0", 2131558599);
      idsByTag.put("layout/for_you_item_0", 2131558600);
      idsByTag.put("layout/for_you_marketing_section_offers_0", 2131558601);
      idsByTag.put("layout/for_you_view_all_row_0", 2131558602);
      idsByTag.put("layout/fragment_account_access_0", 2131558603);
      idsByTag.put("layout/fragment_account_list_0", 2131558604);
      idsByTag.put("layout/fragment_account_permissions_0", 2131558605);
      idsByTag.put("layout/fragment_account_permissions_revoke_0", 2131558606);
      idsByTag.put("layout/fragment_account_service_list_0", 2131558607);
      idsByTag.put("layout/fragment_activation_card_purchase_0", 2131558608);
      idsByTag.put("layout/fragment_activation_enter_email_0", 2131558609);
      idsByTag.put("layout/fragment_activation_esim_info_0", 2131558610);
      idsByTag.put("layout/fragment_activation_esim_keep_number_info_0", 2131558611);
      idsByTag.put("layout/fragment_activation_fraud_detection_0", 2131558612);
      idsByTag.put("layout/fragment_activation_keep_number_0", 2131558613);
      idsByTag.put("layout/fragment_activation_landing_0", 2131558614);
      idsByTag.put("layout/fragment_activation_number_transfer_0", 2131558615);
      idsByTag.put("layout/fragment_activation_plan_0", 2131558616);
      idsByTag.put("layout/fragment_activation_sim_choose_number_0", 2131558617);
      idsByTag.put("layout/fragment_activation_sim_scan_0", 2131558618);
      idsByTag.put("layout/fragment_activation_summary_0", 2131558619);
      idsByTag.put("layout/fragment_activation_terms_conditions_0", 2131558620);
      idsByTag.put("layout/fragment_activation_value_sim_error_0", 2131558621);
      idsByTag.put("layout/fragment_activation_verify_id_0", 2131558622);
      idsByTag.put("layout/fragment_activity_messages_0", 2131558623);
      idsByTag.put("layout/fragment_add_udd_0", 2131558624);
      idsByTag.put("layout/fragment_addons_0", 2131558625);
      idsByTag.put("layout/fragment_address_update_0", 2131558626);
      idsByTag.put("layout/fragment_auth_choice_0", 2131558627);
      idsByTag.put("layout/fragment_auth_he_0", 2131558628);
      idsByTag.put("layout/fragment_auto_account_introduction_0", 2131558629);
      idsByTag.put("layout/fragment_auto_account_mobile_number_0", 2131558630);
      idsByTag.put("layout/fragment_auto_account_otp_0", 2131558631);
      idsByTag.put("layout/fragment_auto_account_permission_0", 2131558632);
      idsByTag.put("layout/fragment_auto_port_in_confirmation_0", 2131558633);
      idsByTag.put("layout/fragment_band_steering_info_0", 2131558634);
      idsByTag.put("layout/fragment_bank_account_0", 2131558635);
      idsByTag.put("layout/fragment_barcode_reader_0", 2131558636);
      idsByTag.put("layout/fragment_bill_0", 2131558637);
      idsByTag.put("layout/fragment_bottom_nav_0", 2131558638);
      idsByTag.put("layout/fragment_call_translate_web_0", 2131558639);
      idsByTag.put("layout/fragment_channel_pack_0", 2131558640);
      idsByTag.put("layout/fragment_check_upgrade_cost_0", 2131558641);
      idsByTag.put("layout/fragment_confirm_details_0", 2131558642);
      idsByTag.put("layout/fragment_connection_type_0", 2131558643);
      idsByTag.put("layout/fragment_contact_number_0", 2131558644);
      idsByTag.put("layout/fragment_create_account_0", 2131558645);
      idsByTag.put("layout/fragment_credit_card_0", 2131558646);
      idsByTag.put("layout/fragment_data_addon_home_0", 2131558647);
      idsByTag.put("layout/fragment_data_addon_order_0", 2131558648);
      idsByTag.put("layout/fragment_data_addon_purchase_history_0", 2131558649);
      idsByTag.put("layout/fragment_data_addon_selector_0", 2131558650);
      idsByTag.put("layout/fragment_data_addon_summary_0", 2131558651);
      idsByTag.put("layout/fragment_data_boost_chooser_0", 2131558652);
      idsByTag.put("layout/fragment_data_boost_order_confirmation_0", 2131558653);
      idsByTag.put("layout/fragment_data_break_down_0", 2131558654);
      idsByTag.put("layout/fragment_data_control_settings_0", 2131558655);
      idsByTag.put("layout/fragment_data_control_speed_guide_0", 2131558656);
      idsByTag.put("layout/fragment_data_reset_confirmation_0", 2131558657);
      idsByTag.put("layout/fragment_data_reset_summary_0", 2131558658);
      idsByTag.put("layout/fragment_dcb_0", 2131558659);
      idsByTag.put("layout/fragment_dcb_limit_selector_0", 2131558660);
      idsByTag.put("layout/fragment_deliveries_0", 2131558661);
      idsByTag.put("layout/fragment_delivery_0", 2131558662);
      idsByTag.put("layout/fragment_delivery_item_0", 2131558663);
      idsByTag.put("layout/fragment_delivery_shipment_item_0", 2131558664);
      idsByTag.put("layout/fragment_device_permissions_0", 2131558665);
      idsByTag.put("layout/fragment_direct_debit_0", 2131558666);
      idsByTag.put("layout/fragment_donate_0", 2131558667);
      idsByTag.put("layout/fragment_donate_error_0", 2131558668);
      idsByTag.put("layout/fragment_donate_info_0", 2131558669);
      idsByTag.put("layout/fragment_donate_thanks_0", 2131558670);
      idsByTag.put("layout/fragment_drivers_licence_state_selection_0", 2131558671);
      idsByTag.put("layout/fragment_dual_sim_landing_0", 2131558672);
      idsByTag.put("layout/fragment_dual_sim_plan_calls_0", 2131558673);
      idsByTag.put("layout/fragment_dual_sim_plan_messaging_0", 2131558674);
      idsByTag.put("layout/fragment_dual_sim_plan_select_0", 2131558675);
      idsByTag.put("layout/fragment_email_entry_0", 2131558676);
      idsByTag.put("layout/fragment_esim_complete_order_0", 2131558677);
      idsByTag.put("layout/fragment_esim_get_started_0", 2131558678);
      idsByTag.put("layout/fragment_esim_landing_0", 2131558679);
      idsByTag.put("layout/fragment_esim_new_customer_error_0", 2131558680);
      idsByTag.put("layout/fragment_esim_not_capable_0", 2131558681);
      idsByTag.put("layout/fragment_esim_plan_list_0", 2131558682);
      idsByTag.put("layout/fragment_esim_port_in_order_usim_fragment_0", 2131558683);
      idsByTag.put("layout/fragment_esim_summary_0", 2131558684);
      idsByTag.put("layout/fragment_esim_verify_dob_0", 2131558685);
      idsByTag.put("layout/fragment_ethernet_connection_guide_0", 2131558686);
      idsByTag.put("layout/fragment_eula_0", 2131558687);
      idsByTag.put("layout/fragment_fetch_activation_0", 2131558688);
      idsByTag.put("layout/fragment_fetch_activation_detail_0", 2131558689);
      idsByTag.put("layout/fragment_fetch_activation_item_0", 2131558690);
      idsByTag.put("layout/fragment_fetch_activation_list_0", 2131558691);
      idsByTag.put("layout/fragment_five_g_modem_guide_0", 2131558692);
      idsByTag.put("layout/fragment_flex_card_update_0", 2131558693);
      idsByTag.put("layout/fragment_flex_plan_0", 2131558694);
      idsByTag.put("layout/fragment_flex_plan_detail_0", 2131558695);
      idsByTag.put("layout/fragment_flex_plan_detail_active_0", 2131558696);
      idsByTag.put("layout/fragment_flex_terms_conditions_0", 2131558697);
      idsByTag.put("layout/fragment_for_you_0", 2131558698);
      idsByTag.put("layout/fragment_for_you_tabs_0", 2131558699);
      idsByTag.put("layout/fragment_forgot_password_0", 2131558700);
      idsByTag.put("layout/fragment_game_path_confirmation_0", 2131558701);
      idsByTag.put("layout/fragment_game_path_overview_0", 2131558702);
      idsByTag.put("layout/fragment_grant_access_0", 2131558703);
      idsByTag.put("layout/fragment_hyperion_0", 2131558704);
      idsByTag.put("layout/fragment_ic_get_started_0", 2131558705);
      idsByTag.put("layout/fragment_ic_throubleshooting_connecting_type_0", 2131558706);
      idsByTag.put("layout/fragment_ic_throubleshooting_connecting_type_detail_0", 2131558707);
      idsByTag.put("layout/fragment_ic_troubleshoot_guide_0", 2131558708);
      idsByTag.put("layout/fragment_ic_troubleshooting_0", 2131558709);
      idsByTag.put("layout/fragment_independent_modem_0", 2131558710);
      idsByTag.put("layout/fragment_intl_talk_text_0", 2131558712);
      idsByTag.put("layout/fragment_intl_talk_text_order_0", 2131558713);
      idsByTag.put("layout/fragment_intl_talk_text_selector_0", 2131558714);
      idsByTag.put("layout/fragment_launch_pad_0", 2131558716);
      idsByTag.put("layout-v22/fragment_login_0", 2131558717);
      idsByTag.put("layout/fragment_login_0", 2131558717);
      idsByTag.put("layout/fragment_login_account_0", 2131558718);
      idsByTag.put("layout/fragment_login_recommendation_0", 2131558719);
      idsByTag.put("layout/fragment_manage_data_chooser_0", 2131558720);
      idsByTag.put("layout-v22/fragment_manual_register_main_0", 2131558721);
      idsByTag.put("layout/fragment_marketing_preferences_0", 2131558722);
      idsByTag.put("layout/fragment_mastercard_country_list_0", 2131558723);
      idsByTag.put("layout/fragment_mastercard_document_tips_0", 2131558724);
      idsByTag.put("layout/fragment_mastercard_edit_details_0", 2131558725);
      idsByTag.put("layout/fragment_mastercard_edit_tips_0", 2131558726);
      idsByTag.put("layout/fragment_mastercard_enrollment_0", 2131558727);
      idsByTag.put("layout/fragment_mastercard_error_0", 2131558728);
      idsByTag.put("layout/fragment_mastercard_explanation_0", 2131558729);
      idsByTag.put("layout/fragment_mastercard_introduction_0", 2131558730);
      idsByTag.put("layout/fragment_mastercard_loading_0", 2131558731);
      idsByTag.put("layout/fragment_mastercard_manage_id_0", 2131558732);
      idsByTag.put("layout/fragment_mastercard_onboarding_0", 2131558733);
      idsByTag.put("layout/fragment_mastercard_reauth_0", 2131558734);
      idsByTag.put("layout/fragment_mastercard_scan_0", 2131558735);
      idsByTag.put("layout/fragment_mastercard_share_id_0", 2131558736);
      idsByTag.put("layout/fragment_mastercard_success_0", 2131558737);
      idsByTag.put("layout/fragment_mastercard_verification_0", 2131558738);
      idsByTag.put("layout/fragment_mastercard_verified_standalone_0", 2131558739);
      idsByTag.put("layout/fragment_mastercard_verified_tprp_0", 2131558740);
      idsByTag.put("layout/fragment_mastercard_video_0", 2131558741);
      idsByTag.put("layout/fragment_mcafee_0", 2131558742);
      idsByTag.put("layout/fragment_menu_0", 2131558743);
      idsByTag.put("layout/fragment_modem_0", 2131558744);
      idsByTag.put("layout/fragment_modem_details_0", 2131558745);
      idsByTag.put("layout/fragment_modem_login_0", 2131558746);
      idsByTag.put("layout/fragment_modem_trouble_communicating_0", 2131558747);
      idsByTag.put("layout/fragment_modem_trouble_connecting_0", 2131558748);
      idsByTag.put("layout/fragment_modem_type_0", 2131558749);
      idsByTag.put("layout/fragment_more_0", 2131558750);
      idsByTag.put("layout/fragment_my_account_contact_0", 2131558751);
      idsByTag.put("layout/fragment_my_account_login_0", 2131558752);
      idsByTag.put("layout/fragment_my_account_main_0", 2131558753);
      idsByTag.put("layout/fragment_my_account_single_edit_0", 2131558754);
      idsByTag.put("layout/fragment_my_account_tabs_0", 2131558755);
      idsByTag.put("layout/fragment_my_plan_excess_charges_0", 2131558756);
      idsByTag.put("layout/fragment_nbn_modem_guide_0", 2131558757);
      idsByTag.put("layout/fragment_offers_0", 2131558759);
      idsByTag.put("layout/fragment_velnelor_pause_web_0", 2131558760);
      idsByTag.put("layout/fragment_order_activities_0", 2131558761);
      idsByTag.put("layout/fragment_order_detail_container_0", 2131558762);
      idsByTag.put("layout/fragment_order_detail_product_0", 2131558763);
      idsByTag.put("layout/fragment_order_detail_status_0", 2131558764);
      idsByTag.put("layout/fragment_order_number_0", 2131558765);
      idsByTag.put("layout/fragment_payment_detail_0", 2131558766);
      idsByTag.put("layout/fragment_payment_extension_notes_0", 2131558767);
      idsByTag.put("layout/fragment_payment_extension_select_date_0", 2131558768);
      idsByTag.put("layout/fragment_payment_history_0", 2131558769);
      idsByTag.put("layout/fragment_payment_history_no_data_0", 2131558770);
      idsByTag.put("layout/fragment_payment_next_estimated_0", 2131558771);
      idsByTag.put("layout/fragment_payments_main_0", 2131558772);
      idsByTag.put("layout/fragment_payout_fees_0", 2131558773);
      idsByTag.put("layout/fragment_pending_services_0", 2131558774);
      idsByTag.put("layout/fragment_plan_contract_term_0", 2131558775);
      idsByTag.put("layout/fragment_plan_cost_to_cancel_0", 2131558776);
      idsByTag.put("layout/fragment_plan_ctc_offer_0", 2131558777);
      idsByTag.put("layout/fragment_plan_device_0", 2131558778);
      idsByTag.put("layout/fragment_plan_device_insurance_0", 2131558779);
      idsByTag.put("layout/fragment_plan_device_list_0", 2131558780);
      idsByTag.put("layout/fragment_plan_device_repayments_0", 2131558781);
      idsByTag.put("layout/fragment_plan_family_sims_0", 2131558782);
      idsByTag.put("layout/fragment_plan_five_g_four_g_selection_0", 2131558783);
      idsByTag.put("layout/fragment_plan_main_0", 2131558784);
      idsByTag.put("layout/fragment_plan_no_devices_0", 2131558785);
      idsByTag.put("layout/fragment_plan_selection_0", 2131558786);
      idsByTag.put("layout/fragment_plan_subscription_devices_accessories_0", 2131558787);
      idsByTag.put("layout/fragment_plan_subscription_no_devices_0", 2131558788);
      idsByTag.put("layout/fragment_port_in_account_number_0", 2131558789);
      idsByTag.put("layout/fragment_port_in_account_type_0", 2131558790);
      idsByTag.put("layout/fragment_port_in_confirmation_0", 2131558791);
      idsByTag.put("layout/fragment_port_in_current_number_0", 2131558792);
      idsByTag.put("layout/fragment_port_in_current_provider_0", 2131558793);
      idsByTag.put("layout/fragment_port_in_email_0", 2131558794);
      idsByTag.put("layout/fragment_port_in_pin_0", 2131558795);
      idsByTag.put("layout/fragment_post_recharge_details_0", 2131558796);
      idsByTag.put("layout/fragment_post_recharge_new_cc_0", 2131558797);
      idsByTag.put("layout/fragment_postpaid_shared_paginated_0", 2131558798);
      idsByTag.put("layout/fragment_postpaid_udd_0", 2131558799);
      idsByTag.put("layout/fragment_products_0", 2131558800);
      idsByTag.put("layout/fragment_products_item_0", 2131558801);
      idsByTag.put("layout/fragment_profile_password_update_0", 2131558802);
      idsByTag.put("layout/fragment_recharge_menu_0", 2131558803);
      idsByTag.put("layout/fragment_recharge_more_details_0", 2131558804);
      idsByTag.put("layout/fragment_recharge_other_mobile_error_0", 2131558805);
      idsByTag.put("layout/fragment_recharge_selection_0", 2131558806);
      idsByTag.put("layout-v22/fragment_register_account_0", 2131558807);
      idsByTag.put("layout/fragment_request_access_0", 2131558808);
      idsByTag.put("layout/fragment_reset_password_0", 2131558809);
      idsByTag.put("layout/fragment_roaming_inclusion_0", 2131558811);
      idsByTag.put("layout/fragment_roaming_inclusion_confirmation_0", 2131558812);
      idsByTag.put("layout/fragment_roaming_inclusions_list_0", 2131558813);
      idsByTag.put("layout/fragment_roaming_upsell_0", 2131558814);
      idsByTag.put("layout/fragment_roaming_usage_bcc_0", 2131558815);
      idsByTag.put("layout/fragment_roaming_usage_legacy_0", 2131558816);
      idsByTag.put("layout/fragment_search_order_0", 2131558817);
      idsByTag.put("layout/fragment_service_0", 2131558818);
      idsByTag.put("layout/fragment_service_addon_setting_0", 2131558819);
      idsByTag.put("layout/fragment_service_list_0", 2131558820);
      idsByTag.put("layout/fragment_service_permissions_0", 2131558821);
      idsByTag.put("layout/fragment_setup_credit_card_0", 2131558822);
      idsByTag.put("layout/fragment_sim_activation_confirmation_0", 2131558823);
      idsByTag.put("layout/fragment_sim_manual_entry_0", 2131558824);
      idsByTag.put("layout/fragment_smart_toggle_0", 2131558825);
      idsByTag.put("layout/fragment_smb_service_charges_error_0", 2131558826);
      idsByTag.put("layout/fragment_stored_credit_card_0", 2131558827);
      idsByTag.put("layout/fragment_subscription_add_card_0", 2131558828);
      idsByTag.put("layout/fragment_subscription_direct_debit_0", 2131558829);
      idsByTag.put("layout/fragment_subscription_direct_debit_terms_0", 2131558830);
      idsByTag.put("layout/fragment_subscription_payment_0", 2131558831);
      idsByTag.put("layout/fragment_subscription_payment_confirmation_0", 2131558832);
      idsByTag.put("layout/fragment_subscription_plan_0", 2131558833);
      idsByTag.put("layout/fragment_support_0", 2131558834);
      idsByTag.put("layout/fragment_supported_document_0", 2131558835);
      idsByTag.put("layout/fragment_supported_modems_0", 2131558836);
      idsByTag.put("layout/fragment_supported_modems_row_0", 2131558837);
      idsByTag.put("layout/fragment_terms_conditions_0", 2131558838);
      idsByTag.put("layout/fragment_tmo_fixed_appointment_row_0", 2131558839);
      idsByTag.put("layout/fragment_tmo_fixed_delivery_details_0", 2131558840);
      idsByTag.put("layout/fragment_tmo_fixed_details_0", 2131558841);
      idsByTag.put("layout/fragment_tmo_menu_0", 2131558842);
      idsByTag.put("layout/fragment_tmo_menu_item_0", 2131558843);
      idsByTag.put("layout/fragment_troubleshooting_0", 2131558844);
      idsByTag.put("layout/fragment_usage_postpaid_my_plan_customize_0", 2131558845);
      idsByTag.put("layout/fragment_usage_report_0", 2131558846);
      idsByTag.put("layout/fragment_usage_warning_0", 2131558847);
      idsByTag.put("layout/fragment_verify_id_0", 2131558848);
      idsByTag.put("layout/fragment_verify_token_0", 2131558849);
      idsByTag.put("layout/fragment_vpn_guide_0", 2131558850);
      idsByTag.put("layout/fragment_warning_with_chat_0", 2131558851);
      idsByTag.put("layout/fragment_web_view_0", 2131558852);
      idsByTag.put("layout/fragment_welcome_new_0", 2131558853);
      idsByTag.put("layout/fragment_welcome_update_0", 2131558854);
      idsByTag.put("layout/fragment_wifi_band_details_0", 2131558855);
      idsByTag.put("layout/fragment_wifi_band_updated_0", 2131558856);
      idsByTag.put("layout/fragment_wifi_bands_0", 2131558857);
      idsByTag.put("layout/fragment_wifi_booster_all_set_0", 2131558858);
      idsByTag.put("layout/fragment_wifi_booster_guide_0", 2131558859);
      idsByTag.put("layout/fragment_wifi_booster_guide_step_pairing_0", 2131558860);
      idsByTag.put("layout/fragment_wifi_booster_guide_step_positioning_0", 2131558861);
      idsByTag.put("layout/fragment_wifi_booster_guide_step_power_on_0", 2131558862);
      idsByTag.put("layout/fragment_wifi_booster_guide_step_preparing_0", 2131558863);
      idsByTag.put("layout/fragment_wifi_booster_guide_step_test_0", 2131558864);
      idsByTag.put("layout/fragment_wifi_booster_update_firmware_0", 2131558865);
      idsByTag.put("layout/fragment_wifi_secure_0", 2131558866);
      idsByTag.put("layout/fragment_wifi_secure_insights_0", 2131558867);
      idsByTag.put("layout/fragment_wifi_secure_order_0", 2131558868);
      idsByTag.put("layout/get_started_activity_0", 2131558869);
      idsByTag.put("layout/hyperion_item_0", 2131558870);
      idsByTag.put("layout/include_esim_tips_0", 2131558871);
      idsByTag.put("layout/include_recharge_header_0", 2131558872);
      idsByTag.put("layout/include_user_details_0", 2131558874);
      idsByTag.put("layout/insights_bill_cycle_0", 2131558875);
      idsByTag.put("layout/insights_card_item_0", 2131558876);
      idsByTag.put("layout/insights_category_row_0", 2131558877);
      idsByTag.put("layout/insights_chart_categories_0", 2131558878);
      idsByTag.put("layout/insights_chart_daily_use_0", 2131558879);
      idsByTag.put("layout/insights_daily_category_row_0", 2131558880);
      idsByTag.put("layout/insights_daily_cats_0", 2131558881);
      idsByTag.put("layout/insights_daily_chart_0", 2131558882);
      idsByTag.put("layout/insights_daily_usage_bar_0", 2131558883);
      idsByTag.put("layout/insights_day_view_0", 2131558884);
      idsByTag.put("layout/insights_device_list_item_0", 2131558885);
      idsByTag.put("layout/insights_device_list_item_footer_0", 2131558886);
      idsByTag.put("layout/insights_no_data_view_0", 2131558887);
      idsByTag.put("layout/insights_tabs_0", 2131558888);
      idsByTag.put("layout/insights_week_chart_0", 2131558889);
      idsByTag.put("layout/insights_week_view_0", 2131558890);
      idsByTag.put("layout/item_activation_plan_0", 2131558894);
      idsByTag.put("layout/item_activation_plan_inclusion_0", 2131558895);
      idsByTag.put("layout/item_activation_plan_info_0", 2131558896);
      idsByTag.put("layout/item_current_provider_0", 2131558897);
      idsByTag.put("layout/item_header_entertainment_0", 2131558898);
      idsByTag.put("layout/item_mastercard_country_0", 2131558899);
      idsByTag.put("layout/item_mastercard_error_action_0", 2131558900);
      idsByTag.put("layout/item_mastercard_manage_id_activity_0", 2131558901);
      idsByTag.put("layout/item_onboarding_page_0", 2131558902);
      idsByTag.put("layout/item_plan_extra_0", 2131558903);
      idsByTag.put("layout/item_plan_inclusion_0", 2131558904);
      idsByTag.put("layout/item_prepaid_recharge_0", 2131558905);
      idsByTag.put("layout/item_recharge_partition_0", 2131558906);
      idsByTag.put("layout/item_tip_0", 2131558907);
      idsByTag.put("layout/item_view_all_0", 2131558908);
      idsByTag.put("layout/launch_pad_item_0", 2131558911);
      idsByTag.put("layout/layout_5g_guide_step1_0", 2131558912);
      idsByTag.put("layout/layout_5g_guide_step2_0", 2131558913);
      idsByTag.put("layout/layout_5g_guide_step3_0", 2131558914);
      idsByTag.put("layout/layout_5g_guide_step4_0", 2131558915);
      idsByTag.put("layout/layout_5g_guide_step5_0", 2131558916);
      idsByTag.put("layout/layout_5g_guide_step6_0", 2131558917);
      idsByTag.put("layout/layout_alert_0", 2131558918);
      idsByTag.put("layout/layout_connection_type_row_0", 2131558919);
      idsByTag.put("layout/layout_dc_speed_guide_row_0", 2131558921);
      idsByTag.put("layout/layout_esim_footer_0", 2131558922);
      idsByTag.put("layout/layout_esim_guide_steps_0", 2131558923);
      idsByTag.put("layout/layout_esim_guide_welcome_0", 2131558924);
      idsByTag.put("layout/layout_fixi_connect_0", 2131558925);
      idsByTag.put("layout/layout_fixi_connect_lte_0", 2131558926);
      idsByTag.put("layout/layout_fixi_connect_tn_0", 2131558927);
      idsByTag.put("layout/layout_fixi_connect_v3_0", 2131558928);
      idsByTag.put("layout/layout_fixi_power_on_0", 2131558929);
      idsByTag.put("layout/layout_fixi_set_up_0", 2131558930);
      idsByTag.put("layout/layout_fixi_test_0", 2131558931);
      idsByTag.put("layout/layout_header_steps_0", 2131558932);
      idsByTag.put("layout/layout_ic_cabling_fixed_wireless_0", 2131558933);
      idsByTag.put("layout/layout_ic_cabling_fttc_0", 2131558934);
      idsByTag.put("layout/layout_ic_cabling_fttp_0", 2131558935);
      idsByTag.put("layout/layout_ic_cabling_fttp_reset_nbn_0", 2131558936);
      idsByTag.put("layout/layout_ic_cabling_hfc_0", 2131558937);
      idsByTag.put("layout/layout_ic_cabling_hfc_lights_0", 2131558938);
      idsByTag.put("layout/layout_ic_check_cable_0", 2131558939);
      idsByTag.put("layout/layout_ic_check_ethernet_0", 2131558940);
      idsByTag.put("layout/layout_ic_check_status_0", 2131558941);
      idsByTag.put("layout/layout_ic_check_wifi_0", 2131558942);
      idsByTag.put("layout/layout_ic_restart_device_0", 2131558943);
      idsByTag.put("layout/layout_ic_restart_modem_0", 2131558944);
      idsByTag.put("layout/layout_ic_troubleshoot_row_0", 2131558945);
      idsByTag.put("layout/layout_image_content_row_0", 2131558946);
      idsByTag.put("layout/layout_mastercard_manage_id_card_0", 2131558948);
      idsByTag.put("layout/layout_mastercard_manage_id_tips_item_0", 2131558949);
      idsByTag.put("layout/layout_messaging_info_0", 2131558956);
      idsByTag.put("layout/layout_modem_type_row_0", 2131558959);
      idsByTag.put("layout/layout_plan_row_0", 2131558960);
      idsByTag.put("layout/layout_receipt_detail_0", 2131558961);
      idsByTag.put("layout/layout_result_bill_detail_0", 2131558962);
      idsByTag.put("layout/layout_result_details_0", 2131558963);
      idsByTag.put("layout/layout_result_direct_debit_0", 2131558964);
      idsByTag.put("layout/layout_result_wifi_secure_subscribed_0", 2131558965);
      idsByTag.put("layout/layout_sandbox_item_0", 2131558966);
      idsByTag.put("layout/layout_set_up_adsl_0", 2131558967);
      idsByTag.put("layout/layout_set_up_fttc_0", 2131558968);
      idsByTag.put("layout/layout_set_up_velnelor_cable_hfc_0", 2131558969);
      idsByTag.put("layout/layout_set_up_type_a_0", 2131558970);
      idsByTag.put("layout/layout_set_up_type_b_0", 2131558971);
      idsByTag.put("layout/layout_step_indicator_0", 2131558974);
      idsByTag.put("layout/layout_subscription_header_0", 2131558975);
      idsByTag.put("layout/layout_suspended_flag_0", 2131558976);
      idsByTag.put("layout/layout_suspended_note_0", 2131558977);
      idsByTag.put("layout/layout_troubleshoot_type_row_0", 2131558979);
      idsByTag.put("layout/menu_item_0", 2131559076);
      idsByTag.put("layout/national_geographic_activity_0", 2131559109);
      idsByTag.put("layout/offer_badge_0", 2131559144);
      idsByTag.put("layout/order_activities_row_0", 2131559145);
      idsByTag.put("layout/outage_info_row_0", 2131559146);
      idsByTag.put("layout/overview_activity_0", 2131559147);
      idsByTag.put("layout/overview_page_fragment_0", 2131559148);
      idsByTag.put("layout/panel_item_view_0", 2131559149);
      idsByTag.put("layout/paperless_billing_bcc_fragment_0", 2131559150);
      idsByTag.put("layout/payment_history_header_0", R.layout.payment_history_header);
      idsByTag.put("layout/pending_approval_item_0", R.layout.pending_approval_item);
      idsByTag.put("layout/permissions_list_0", R.layout.permissions_list);
      idsByTag.put("layout/placeholder_card_0", R.layout.placeholder_card);
      idsByTag.put("layout/plan_addon_item_0", R.layout.plan_addon_item);
      idsByTag.put("layout/plan_family_sim_row_0", R.layout.plan_family_sim_row);
      idsByTag.put("layout/plan_row_0", R.layout.plan_row);
      idsByTag.put("layout/plan_tile_item_0", R.layout.plan_tile_item);
      idsByTag.put("layout/postpaid_usage_bottom_sheet_item_0", R.layout.postpaid_usage_bottom_sheet_item);
      idsByTag.put("layout/profile_address_row_0", R.layout.profile_address_row);
      idsByTag.put("layout/profile_contact_email_edit_0", R.layout.profile_contact_email_edit);
      idsByTag.put("layout/profile_contact_num_edit_0", R.layout.profile_contact_num_edit);
      idsByTag.put("layout/profile_login_email_edit_0", R.layout.profile_login_email_edit);
      idsByTag.put("layout/profile_name_edit_0", R.layout.profile_name_edit);
      idsByTag.put("layout/receipt_data_row_0", R.layout.receipt_data_row);
      idsByTag.put("layout/recharge_card_details_0", R.layout.recharge_card_details);
      idsByTag.put("layout/recharge_daily_levels_details_item_0", R.layout.recharge_daily_levels_details_item);
      idsByTag.put("layout/recharge_discount_badge_0", R.layout.recharge_discount_badge);
      idsByTag.put("layout/recharge_favourite_list_item_0", R.layout.recharge_favourite_list_item);
      idsByTag.put("layout/recharge_favourites_0", R.layout.recharge_favourites);
      idsByTag.put("layout/recharge_offer_receipt_0", R.layout.recharge_offer_receipt);
      idsByTag.put("layout/recharge_payment_0", R.layout.recharge_payment);
      idsByTag.put("layout/recharge_receipt_0", R.layout.recharge_receipt);
      idsByTag.put("layout/recharge_retail_voucher_0", R.layout.recharge_retail_voucher);
      idsByTag.put("layout/recharge_save_favourite_0", R.layout.recharge_save_favourite);
      idsByTag.put("layout/recharge_summary_0", R.layout.recharge_summary);
      idsByTag.put("layout/recharge_universal_voucher_0", R.layout.recharge_universal_voucher);
      idsByTag.put("layout/recharge_voucher_item_0", R.layout.recharge_voucher_item);
      idsByTag.put("layout/recharge_voucher_payment_0", R.layout.recharge_voucher_payment);
      idsByTag.put("layout/requested_account_access_item_0", R.layout.requested_account_access_item);
      idsByTag.put("layout/result_data_addon_added_0", R.layout.result_data_addon_added);
      idsByTag.put("layout/result_ic_connection_failure_0", R.layout.result_ic_connection_failure);
      idsByTag.put("layout/result_roaming_inclusion_0", R.layout.result_roaming_inclusion);
      idsByTag.put("layout/roaming_inclusion_list_row_0", R.layout.roaming_inclusion_list_row);
      idsByTag.put("layout/roaming_rate_finder_0", R.layout.roaming_rate_finder);
      idsByTag.put("layout/roaming_rate_finder_header_0", R.layout.roaming_rate_finder_header);
      idsByTag.put("layout/roaming_rate_finder_item_0", R.layout.roaming_rate_finder_item);
      idsByTag.put("layout/roaming_rate_view_0", R.layout.roaming_rate_view);
      idsByTag.put("layout/roaming_rate_view_bcc_0", R.layout.roaming_rate_view_bcc);
      idsByTag.put("layout/roaming_rate_view_bcc_header_0", R.layout.roaming_rate_view_bcc_header);
      idsByTag.put("layout/roaming_rate_view_bcc_item_0", R.layout.roaming_rate_view_bcc_item);
      idsByTag.put("layout/roaming_result_details_0", R.layout.roaming_result_details);
      idsByTag.put("layout/roaming_table_content_0", R.layout.roaming_table_content);
      idsByTag.put("layout/roaming_table_footer_0", R.layout.roaming_table_footer);
      idsByTag.put("layout/roaming_table_header_0", R.layout.roaming_table_header);
      idsByTag.put("layout/roaming_tnc_dialog_0", R.layout.roaming_tnc_dialog);
      idsByTag.put("layout/roaming_travel_pack_0", R.layout.roaming_travel_pack);
      idsByTag.put("layout/roaming_travel_pack_confirm_0", R.layout.roaming_travel_pack_confirm);
      idsByTag.put("layout/roaming_travel_pack_details_0", R.layout.roaming_travel_pack_details);
      idsByTag.put("layout/roaming_travel_pack_info_0", R.layout.roaming_travel_pack_info);
      idsByTag.put("layout/roaming_travel_pack_information_0", R.layout.roaming_travel_pack_information);
      idsByTag.put("layout/roaming_usage_payg_0", R.layout.roaming_usage_payg);
      idsByTag.put("layout/roaming_usage_roam_pass_0", R.layout.roaming_usage_roam_pass);
      idsByTag.put("layout/roaming_usage_travel_pack_0", R.layout.roaming_usage_travel_pack);
      idsByTag.put("layout/roaming_warning_0", R.layout.roaming_warning);
      idsByTag.put("layout/row_addon_detail_0", R.layout.row_addon_detail);
      idsByTag.put("layout/row_info_detail_0", R.layout.row_info_detail);
      idsByTag.put("layout/row_intl_talk_text_country_selector_0", R.layout.row_intl_talk_text_country_selector);
      idsByTag.put("layout/row_intl_talk_text_pack_selector_0", R.layout.row_intl_talk_text_pack_selector);
      idsByTag.put("layout/row_payment_detail_0", R.layout.row_payment_detail);
      idsByTag.put("layout/row_payment_detail_header_0", R.layout.row_payment_detail_header);
      idsByTag.put("layout/row_payment_detail_total_0", R.layout.row_payment_detail_total);
      idsByTag.put("layout/row_payment_history_0", R.layout.row_payment_history);
      idsByTag.put("layout/row_payment_next_estimated_header_0", R.layout.row_payment_next_estimated_header);
      idsByTag.put("layout/row_payment_next_estimated_item_0", R.layout.row_payment_next_estimated_item);
      idsByTag.put("layout/row_payment_next_estimated_total_0", R.layout.row_payment_next_estimated_total);
      idsByTag.put("layout/row_purchase_history_0", R.layout.row_purchase_history);
      idsByTag.put("layout/secondary_access_item_0", R.layout.secondary_access_item);
      idsByTag.put("layout/section_donate_data_0", R.layout.section_donate_data);
      idsByTag.put("layout/section_email_0", R.layout.section_email);
      idsByTag.put("layout/section_velnelor_pause_0", R.layout.section_velnelor_pause);
      idsByTag.put("layout/section_payment_via_0", R.layout.section_payment_via);
      idsByTag.put("layout/section_retry_0", R.layout.section_retry);
      idsByTag.put("layout/section_subscription_warning_0", R.layout.section_subscription_warning);
      idsByTag.put("layout/service_activity_0", R.layout.service_activity);
      idsByTag.put("layout/service_charge_breakdown_item_0", R.layout.service_charge_breakdown_item);
      idsByTag.put("layout/service_charges_breakdown_fragment_0", R.layout.service_charges_breakdown_fragment);
      idsByTag.put("layout/service_list_footer_0", R.layout.service_list_footer);
      idsByTag.put("layout/service_list_row_0", R.layout.service_list_row);
      idsByTag.put("layout/service_switch_account_item_0", R.layout.service_switch_account_item);
      idsByTag.put("layout/setting_5g_fragment_0", R.layout.setting_5g_fragment);
      idsByTag.put("layout/settings_call_diversions_0", R.layout.settings_call_diversions);
      idsByTag.put("layout/settings_fragment_0", R.layout.settings_fragment);
      idsByTag.put("layout/settings_international_roaming_0", R.layout.settings_international_roaming);
      idsByTag.put("layout/settings_international_roaming_bcc_0", R.layout.settings_international_roaming_bcc);
      idsByTag.put("layout/settings_pin_0", R.layout.settings_pin);
      idsByTag.put("layout/shop_categories_item_0", R.layout.shop_categories_item);
      idsByTag.put("layout/shop_category_section_0", R.layout.shop_category_section);
      idsByTag.put("layout/shop_login_dialog_0", R.layout.shop_login_dialog);
      idsByTag.put("layout/single_text_row_0", R.layout.single_text_row);
      idsByTag.put("layout/smb_billing_detail_fragment_0", R.layout.smb_billing_detail_fragment);
      idsByTag.put("layout/smb_billing_detail_item_0", R.layout.smb_billing_detail_item);
      idsByTag.put("layout/sport_activate_buy_fragment_0", R.layout.sport_activate_buy_fragment);
      idsByTag.put("layout/sport_confirm_order_fragment_0", R.layout.sport_confirm_order_fragment);
      idsByTag.put("layout/sport_remove_fragment_0", R.layout.sport_remove_fragment);
      idsByTag.put("layout/sport_success_fragment_0", R.layout.sport_success_fragment);
      idsByTag.put("layout/sub_menu_row_0", R.layout.sub_menu_row);
      idsByTag.put("layout/subscription_direct_debit_card_0", R.layout.subscription_direct_debit_card);
      idsByTag.put("layout/usage_adapter_excess_0", R.layout.usage_adapter_excess);
      idsByTag.put("layout/usage_adapter_partition_0", R.layout.usage_adapter_partition);
      idsByTag.put("layout/usage_donut_my_plan_popup_0", R.layout.usage_donut_my_plan_popup);
      idsByTag.put("layout/usage_fixed_0", R.layout.usage_fixed);
      idsByTag.put("layout/usage_include_disclaimer_0", R.layout.usage_include_disclaimer);
      idsByTag.put("layout/usage_include_donut_0", R.layout.usage_include_donut);
      idsByTag.put("layout/usage_include_excess_list_0", R.layout.usage_include_excess_list);
      idsByTag.put("layout/usage_include_low_credit_warning_0", R.layout.usage_include_low_credit_warning);
      idsByTag.put("layout/usage_include_my_credit_partition_0", R.layout.usage_include_my_credit_partition);
      idsByTag.put("layout/usage_include_roaming_warning_0", R.layout.usage_include_roaming_warning);
      idsByTag.put("layout/usage_include_tier_bar_0", R.layout.usage_include_tier_bar);
      idsByTag.put("layout/usage_include_tier_head_0", R.layout.usage_include_tier_head);
      idsByTag.put("layout/usage_my_plan_alert_container_0", R.layout.usage_my_plan_alert_container);
      idsByTag.put("layout/usage_my_plan_disclaimer_0", R.layout.usage_my_plan_disclaimer);
      idsByTag.put("layout/usage_popup_buy_more_data_0", R.layout.usage_popup_buy_more_data);
      idsByTag.put("layout/usage_popup_buy_more_data_confirm_0", R.layout.usage_popup_buy_more_data_confirm);
      idsByTag.put("layout/usage_postpaid_aggregated_0", R.layout.usage_postpaid_aggregated);
      idsByTag.put("layout/usage_postpaid_legacy_0", R.layout.usage_postpaid_legacy);
      idsByTag.put("layout/usage_postpaid_legacy_component_0", R.layout.usage_postpaid_legacy_component);
      idsByTag.put("layout/usage_postpaid_my_plan_0", R.layout.usage_postpaid_my_plan);
      idsByTag.put("layout/usage_postpaid_my_plan_button_0", R.layout.usage_postpaid_my_plan_button);
      idsByTag.put("layout/usage_postpaid_my_plan_buttons_container_0", R.layout.usage_postpaid_my_plan_buttons_container);
      idsByTag.put("layout/usage_postpaid_my_plan_donut_0", R.layout.usage_postpaid_my_plan_donut);
      idsByTag.put("layout/usage_postpaid_my_plan_inclusion_addon_item_0", R.layout.usage_postpaid_my_plan_inclusion_addon_item);
      idsByTag.put("layout/usage_postpaid_shared_0", R.layout.usage_postpaid_shared);
      idsByTag.put("layout/usage_prepaid_0", R.layout.usage_prepaid);
      idsByTag.put("layout/usage_prepaid_expired_0", R.layout.usage_prepaid_expired);
      idsByTag.put("layout/usage_prepaid_tier_details_popup_0", R.layout.usage_prepaid_tier_details_popup);
      idsByTag.put("layout/usage_prepaid_usage_tier_head_0", R.layout.usage_prepaid_usage_tier_head);
      idsByTag.put("layout/usage_prepaid_usage_tier_item_0", R.layout.usage_prepaid_usage_tier_item);
      idsByTag.put("layout/usage_row_topup_option_0", R.layout.usage_row_topup_option);
      idsByTag.put("layout/view_activate_success_0", R.layout.view_activate_success);
      idsByTag.put("layout/view_apprater_0", R.layout.view_apprater);
      idsByTag.put("layout/view_bottom_intl_talk_text_selector_0", R.layout.view_bottom_intl_talk_text_selector);
      idsByTag.put("layout/view_data_addon_selector_row_0", R.layout.view_data_addon_selector_row);
      idsByTag.put("layout/view_data_boost_card_selection_0", R.layout.view_data_boost_card_selection);
      idsByTag.put("layout/view_data_boost_chooser_buy_0", R.layout.view_data_boost_chooser_buy);
      idsByTag.put("layout/view_data_boost_chooser_item_0", R.layout.view_data_boost_chooser_item);
      idsByTag.put("layout/view_data_boost_data_success_0", R.layout.view_data_boost_data_success);
      idsByTag.put("layout/view_data_reset_success_0", R.layout.view_data_reset_success);
      idsByTag.put("layout/view_delivery_track_0", R.layout.view_delivery_track);
      idsByTag.put("layout/view_dual_sim_info_box_0", R.layout.view_dual_sim_info_box);
      idsByTag.put("layout/view_game_path_success_0", R.layout.view_game_path_success);
      idsByTag.put("layout/view_help_0", R.layout.view_help);
      idsByTag.put("layout/view_intl_talk_text_result_no_options_0", R.layout.view_intl_talk_text_result_no_options);
      idsByTag.put("layout/view_intl_talk_text_result_success_0", R.layout.view_intl_talk_text_result_success);
      idsByTag.put("layout/view_mange_data_row_0", R.layout.view_mange_data_row);
      idsByTag.put("layout/view_mc_logo_0", R.layout.view_mc_logo);
      idsByTag.put("layout/view_mcafee_result_success_0", R.layout.view_mcafee_result_success);
      idsByTag.put("layout/view_modem_tile_0", R.layout.view_modem_tile);
      idsByTag.put("layout/view_onboarding_header_label_0", R.layout.view_onboarding_header_label);
      idsByTag.put("layout/view_onboarding_permissions_0", R.layout.view_onboarding_permissions);
      idsByTag.put("layout/view_plan_no_insurance_0", R.layout.view_plan_no_insurance);
      idsByTag.put("layout/view_plan_offer_0", R.layout.view_plan_offer);
      idsByTag.put("layout/view_receipt_0", R.layout.view_receipt);
      idsByTag.put("layout/view_report_payment_0", R.layout.view_report_payment);
      idsByTag.put("layout/view_request_extension_0", R.layout.view_request_extension);
      idsByTag.put("layout/view_roam_pass_success_0", R.layout.view_roam_pass_success);
      idsByTag.put("layout/view_rooted_extra_0", R.layout.view_rooted_extra);
      idsByTag.put("layout/view_single_card_0", R.layout.view_single_card);
      idsByTag.put("layout/view_smiley_animation_0", R.layout.view_smiley_animation);
      idsByTag.put("layout/view_sticky_button_0", R.layout.view_sticky_button);
      idsByTag.put("layout/view_udd_result_success_0", R.layout.view_udd_result_success);
      idsByTag.put("layout/welcome_page_item_0", R.layout.welcome_page_item);
      idsByTag.put("layout/widget_configure_activity_0", R.layout.widget_configure_activity);
      idsByTag.put("layout/wifi_secure_insights_bar_0", R.layout.wifi_secure_insights_bar);
      idsByTag.put("layout/esim_prepaid_new_customer_error_0", R.layout.esim_prepaid_new_customer_error);
      idsByTag.put("layout/phone_input_0", R.layout.phone_input);
      idsByTag.put("layout/image_content_0", R.layout.image_content);
      idsByTag.put("layout/password_setup_0", R.layout.password_setup);
      idsByTag.put("layout/button_text_0", R.layout.button_text);
      idsByTag.put("layout/enable_biometric_0", R.layout.enable_biometric);
      idsByTag.put("layout/scrollable_content_2_0", R.layout.scrollable_content_2);
      idsByTag.put("layout/spn_simple_item_0", R.layout.spn_simple_item);
      idsByTag.put("layout/network_outage_0", R.layout.network_outage);
      idsByTag.put("layout/button_layout_0", R.layout.button_layout);
      idsByTag.put("layout/list_support_0", R.layout.list_support);
      idsByTag.put("layout/content_button_image_0", R.layout.content_button_image);
      idsByTag.put("layout/tab_pager_0", R.layout.tab_pager);
      idsByTag.put("layout/contract_cancellation_0", R.layout.contract_cancellation);
      idsByTag.put("layout/heading_0", R.layout.heading);
      idsByTag.put("layout/profile_headers_0", R.layout.profile_headers);
      idsByTag.put("layout/single_tab_group_0", R.layout.single_tab_group);
      idsByTag.put("layout/modem_band_steering_info_0", R.layout.modem_band_steering_info);
      idsByTag.put("layout/modem_forgot_password_0", R.layout.modem_forgot_password);
      idsByTag.put("layout/activity_addon_details_0", R.layout.activity_addon_details);
      idsByTag.put("layout/activity_toolbar_alert_and_addon_detail_0", R.layout.activity_toolbar_alert_and_addon_detail);
      idsByTag.put("layout/add_on_0", R.layout.add_on);
      idsByTag.put("layout/add_on_details_action_0", R.layout.add_on_details_action);
      idsByTag.put("layout/addon_detail_0", R.layout.addon_detail);
      idsByTag.put("layout/addon_info_0", R.layout.addon_info);
      idsByTag.put("layout/addon_pack_0", R.layout.addon_pack);
      idsByTag.put("layout/addon_packs_0", R.layout.addon_packs);
      idsByTag.put("layout/animation_message_0", R.layout.animation_message);
      idsByTag.put("layout/checkable_text_0", R.layout.checkable_text);
      idsByTag.put("layout/data_boost_chooser_0", R.layout.data_boost_chooser);
      idsByTag.put("layout/data_packs_0", R.layout.data_packs);
      idsByTag.put("layout/datapacks_confirm_0", R.layout.datapacks_confirm);
      idsByTag.put("layout/datapacks_item_0", R.layout.datapacks_item);
      idsByTag.put("layout/detail_0", R.layout.detail);
      idsByTag.put("layout/donut_chart2_0", R.layout.donut_chart2);
      idsByTag.put("layout/dual_text_0", R.layout.dual_text);
      idsByTag.put("layout/dual_text_button_0", R.layout.dual_text_button);
      idsByTag.put("layout/ex_billing_addon_info_0", R.layout.ex_billing_addon_info);
      idsByTag.put("layout/fragment_add_on_item_0", R.layout.fragment_add_on_item);
      idsByTag.put("layout/fragment_label_add_on_0", R.layout.fragment_label_add_on);
      idsByTag.put("layout/fragment_sport_info_0", R.layout.fragment_sport_info);
      idsByTag.put("layout/fragment_sport_order_confirmation_0", R.layout.fragment_sport_order_confirmation);
      idsByTag.put("layout/icon_0", R.layout.icon);
      idsByTag.put("layout/icon_toggle_0", R.layout.icon_toggle);
      idsByTag.put("layout/item_single_label_value_0", R.layout.item_single_label_value);
      idsByTag.put("layout/label_value_0", R.layout.label_value);
      idsByTag.put("layout/layout_icon_label_close_0", R.layout.layout_icon_label_close);
      idsByTag.put("layout/layout_image_label_0", R.layout.layout_image_label);
      idsByTag.put("layout/manage_data_chooser_0", R.layout.manage_data_chooser);
      idsByTag.put("layout/parameter_0", R.layout.parameter);
      idsByTag.put("layout/section_0", R.layout.section);
      idsByTag.put("layout/security_alert_0", R.layout.security_alert);
      idsByTag.put("layout/subtitle_0", R.layout.subtitle);
      idsByTag.put("layout/tab_0", R.layout.tab);
      idsByTag.put("layout/tab_design_0", R.layout.tab_design);
      idsByTag.put("layout/text_label_linear_0", R.layout.text_label_linear);
      idsByTag.put("layout/usage_0", R.layout.usage);
      idsByTag.put("layout/wifi_secure_daily_chart_page_fragment_0", R.layout.wifi_secure_daily_chart_page_fragment);
      idsByTag.put("layout/addon_summary_base_0", R.layout.addon_summary_base);
      idsByTag.put("layout/list_item_address_search_0", R.layout.list_item_address_search);
      idsByTag.put("layout/fragment_roaming_setting_0", R.layout.fragment_roaming_setting);
      idsByTag.put("layout/layout_7f0d0587_0", R.layout.layout_7f0d0587);
      idsByTag.put("layout/dialog_feedback_0", R.layout.dialog_feedback);
      idsByTag.put("layout/image_message_0", R.layout.image_message);
      idsByTag.put("layout/text_value_0", R.layout.text_value);
      idsByTag.put("layout/confirm_dialog_0", R.layout.confirm_dialog);
      idsByTag.put("layout/fragment_mastercard_supported_document_0", R.layout.fragment_mastercard_supported_document);
      idsByTag.put("layout/text_container_0", R.layout.text_container);
      idsByTag.put("layout/simple_action_0", R.layout.simple_action);
      idsByTag.put("layout/view_landing_page_new_0", R.layout.view_landing_page_new);
      idsByTag.put("layout/two_line_text_layout_0", R.layout.two_line_text_layout);
      idsByTag.put("layout/two_label_0", R.layout.two_label);
      idsByTag.put("layout/single_text_0", R.layout.single_text);
      idsByTag.put("layout/recycler_0", R.layout.recycler);
      idsByTag.put("layout/count_label_0", R.layout.count_label);
      idsByTag.put("layout/subtitle_details_0", R.layout.subtitle_details);
      idsByTag.put("layout/profile_header_2_0", R.layout.profile_header_2);
    }
  }
}

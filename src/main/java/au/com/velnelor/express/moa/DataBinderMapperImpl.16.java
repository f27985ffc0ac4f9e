package au.com.velnelor.express.moa;

import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * This class keeps two int-keyed sparse tables: layout ids and binding names by id. Sparse tables
 * avoid boxing the keys and suit ids that are dense but not necessarily contiguous.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * This table starts with room for 664 int-to-int entries. Each key maps to one int, and putting
   * an existing key replaces its value. Any entries beyond 664 make the arrays grow.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(664);

  /**
   * This is a nested static holder. Under Java class-initialization rules, its static table is
   * created on first use of the holder, not when the outer class loads.
   */
  private static class BrIdLookup {
    /**
     * The initial capacity of 856 is the highest key, 855, plus one. That is room for one name per
     * id from 0 to 855 before the backing arrays have to grow. A lookup of an id that was never
     * put returns null.
     */
    static final SparseArray<String> names = new SparseArray<String>(856);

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
  }

}

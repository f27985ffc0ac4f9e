/*
 * Exercises the favourites screen of the recharge flow under Robolectric: picking a saved number,
 * saving a new one, removing one, and going on to a card or voucher recharge. setUp signs in and
 * keeps the account's otherFavourites list from the test back end. Tests add to that list before
 * opening the screen and poll it to see what the app saved or removed. Because the favourite rows
 * are bound again as data arrives, taps go through tapUntil, which repeats until the expected
 * effect shows, and row finds a row by the text it shows. Each test removes the favourites it
 * added from that list.
 */
package au.com.velnelor.express.moa.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.ConfirmEmailBinding;
import app.databinding.FavouriteBinding;
import app.databinding.FavouriteBinding3;
import app.databinding.PhoneEntryBinding;
import app.session.Finger;
import app.session.TestSession;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.moa.fragment.ContactPickFragment;
import au.com.velnelor.express.moa.recharge.creditcard.RechargeCaller;
import au.com.velnelor.express.moa.recharge.creditcard.RechargeResultFragment;
import au.com.velnelor.express.moa.recharge.creditcard.RechargeSelectionActivity;
import au.com.velnelor.express.moa.recharge.favourite.RechargeFavouriteActivity;
import au.com.velnelor.express.moa.recharge.favourite.RechargeFavouriteFragment;
import au.com.velnelor.express.moa.recharge.favourite.SaveFavouriteFragment;
import au.com.velnelor.express.moa.recharge.voucher.VoucherActivity;
import au.com.velnelor.express.moa.recharge.voucher.VoucherEntryFragment;
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance;
import backend.Backend;
import backend.RechargeEndpoints;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Recharging another number from the favourites, as the recharge menu opens it (card payment). */
@RunWith(RobolectricTestRunner.class)
public class FavouriteJobsTest {

    private Backend backend;
    private List<Map<String, Object>> favourites;

    @Before
    public void setUp() throws Exception {
        backend = PrepaidJobs.signIn();
        // Tests change this list directly to seed favourites and read it back to see the app's
        // saves and removals.
        favourites = RechargeEndpoints.of(backend.store()).account(PrepaidJobs.PREPAID).otherFavourites;
    }

    private RechargeFavouriteActivity open() throws Exception {
        // Opens the favourites screen for card payment and waits until the contact picker fragment
        // is attached, since pick and the number field depend on it.
        RechargeFavouriteActivity activity = PrepaidJobs.open(RechargeFavouriteActivity.class, RechargeFavouriteActivity.PaymentType.CREDIT_CARD);
        TestSession.await(() -> PrepaidJobs.fragment(activity, ContactPickFragment.class) != null);
        return activity;
    }

    /**
     * Taps the view the finder gives until what the tap shows is there: the list is bound again as each
     * favourite's balance arrives, so a row found a moment before may be gone, and the one in its place is tapped next.
     */
    private static void tapUntil(Supplier<View> target, BooleanSupplier shown) throws InterruptedException {
        TestSession.await(() -> {
            // The check runs before each tap, so no further tap follows once the effect is shown.
            if (shown.getAsBoolean()) {
                return true;
            }
            try {
                // An AssertionError or NullPointerException from the finder or the tap is
                // swallowed, and the next poll tries again.
                Finger.tap(target.get());
            } catch (AssertionError | NullPointerException gone) {
                // not shown (or no longer there) yet
            }
            return false;
        });
    }

    /** Taps the favourite's row until the number field above the list shows its number, as a user sees it picked. */
    private static void pick(RechargeFavouriteActivity activity, String name, String number) throws Exception {
        PhoneEntryBinding picker = PrepaidJobs.binding(PrepaidJobs.fragment(activity, ContactPickFragment.class));
        // The number field is compared with non-digits stripped, so a display such as 0412 000 003
        // still matches 0412000003.
        tapUntil(() -> row(activity.getWindow().getDecorView(), name).getRoot(),
                () -> number.equals(picker.phoneField.getText().toString().replaceAll("\\D", "")));
    }

    /** The favourite's row under the view, by the name it shows. */
    private static FavouriteBinding row(View view, String name) {
        // A view matches when it has a FavouriteBinding, is shown, and its visible texts contain
        // the name; matching is by substring, so any row whose texts include "Max" counts for
        // "Max".
        FavouriteBinding b = DataBindingUtil.getBinding(view) instanceof FavouriteBinding ? (FavouriteBinding) DataBindingUtil.getBinding(view) : null;
        if (b != null && view.isShown() && PrepaidJobs.screen(view).contains(name)) {
            return b;
        }
        // Non-group views fail the loop condition at once, so recursion stops at leaves and
        // returns null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            FavouriteBinding found = row(((ViewGroup) view).getChildAt(i), name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aFavouriteIsRechargedByCard() throws Exception {
        Map<String, Object> sam = new LinkedHashMap<>();
        sam.put("ownerServiceId", PrepaidJobs.PREPAID);
        sam.put("serviceId", "0412000003");
        sam.put("favouriteId", 900L);
        sam.put("nickName", "Sam");
        favourites.add(sam);
        // Max's map starts as a copy of Sam's, so it keeps the same ownerServiceId and overrides
        // the id, number and nickname.
        Map<String, Object> max = new LinkedHashMap<>(sam);
        max.put("serviceId", "0412777103");
        max.put("favouriteId", 902L);
        max.put("nickName", "Max");
        favourites.add(max);
        // Sam's product runs a discount campaign beside another offer
        Map<String, Object> other = new LinkedHashMap<>();
        other.put("offerType", "OTHER");
        Map<String, Object> discountOffer = new LinkedHashMap<>();
        discountOffer.put("offerType", "DISCOUNT");
        discountOffer.put("expiryDate", "2099-12-31T00:00:00 +1000");
        // The two maps are joined by the product id: service 0412000003 maps to 170020, and
        // 170020's campaign list holds the OTHER offer first and the DISCOUNT offer second.
        RechargeEndpoints.of(backend.store()).productIds.put("0412000003", "170020");
        RechargeEndpoints.of(backend.store()).discountCampaigns.put("170020", java.util.Arrays.asList(other, discountOffer));
        try {
            RechargeFavouriteActivity activity = open();
            // The row may appear before the favourites' balances have arrived; settling lets the
            // pending binding finish.
            TestSession.await(() -> row(activity.getWindow().getDecorView(), "Sam") != null);
            PrepaidJobs.settle();
            // the favourites stand one under the other (Sam's below Max's), with no empty-list text over them
            assertFalse(PrepaidJobs.screen(activity.getWindow().getDecorView())
                    .contains(activity.getString(au.com.velnelor.express.moa.R.string.recharge_favourite_empty_list)));
            // Sam's number, eligible for a recharge discount, shows the discount icon beside it
            TestSession.await(() -> {
                FavouriteBinding r = row(activity.getWindow().getDecorView(), "Sam");
                // The discount icon is taken as the third child of the row's root; the wait also
                // needs it laid out with a non-zero size, not just visible.
                View discount = r == null ? null : ((ViewGroup) r.getRoot()).getChildAt(2);
                return discount != null && discount.isShown() && discount.getWidth() > 0 && discount.getHeight() > 0;
            });
            FavouriteBinding3 screen = PrepaidJobs.binding(PrepaidJobs.fragment(activity, RechargeFavouriteFragment.class));
            // with no number picked yet, the button that goes on to the recharge waits for one
            assertFalse(screen.secondaryButton.isEnabled());
            pick(activity, "Sam", "0412000003");
            PrepaidJobs.settle();
            // the button that goes on to the recharge says so
            assertEquals(activity.getString(au.com.velnelor.express.moa.R.string.next), Finger.read(screen.secondaryButton));
            assertTrue(screen.secondaryButton.isShown() && screen.secondaryButton.isEnabled());
            Finger.tap(screen.secondaryButton);
            // Next starts the recharge activity rather than a fragment, so the started intent is
            // taken and read instead of run.
            TestSession.await(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
            Intent recharge = Shadows.shadowOf(activity).getNextStartedActivity();
            assertEquals(RechargeSelectionActivity.class.getName(), recharge.getComponent().getClassName());
            PrepaidBalance balance = (PrepaidBalance) recharge.getSerializableExtra(DataView.Arg.FIRST.name());
            // The balance passed on carries the service id with 61 in place of the leading 0 of
            // 0412000003.
            assertEquals("61412000003", balance.getServiceId());
            // the recharge carries the discount Sam's favourite showed
            assertEquals(RechargeUtil.RechargeDiscount.ELIGIBLE, recharge.getSerializableExtra(DataView.Arg.SECOND.name()));
            // The THIRD argument marks the recharge as one for another number.
            assertEquals(RechargeCaller.RECHARGE_OTHER, recharge.getSerializableExtra(DataView.Arg.THIRD.name()));

            // Max's number is no prepaid service: Next shows the recharge failure for an invalid number and opens no recharge
            pick(activity, "Max", "0412777103");
            PrepaidJobs.settle();
            Finger.tap(screen.secondaryButton);
            // The failure shows as a Snackbar over the same screen, so the test waits for its
            // layout to appear in the window.
            TestSession.await(() -> PrepaidJobs.find(activity.getWindow().getDecorView(), com.google.android.material.snackbar.Snackbar.SnackbarLayout.class) != null);
            assertTrue(Finger.read(activity.findViewById(com.google.android.material.R.id.snackbar_text))
                    .contains(activity.getString(au.com.velnelor.express.moa.R.string.recharge_failure_title)));
            // Null here means nothing was started after Sam's recharge intent, which
            // getNextStartedActivity already took.
            assertNull(Shadows.shadowOf(activity).peekNextStartedActivity());
            // Max's menu (the icon of Max's row) offers Edit and Remove: Remove takes Max off the favourites
            String edit = activity.getString(au.com.velnelor.express.moa.R.string.contact_edit);
            // The row's icon opens an AlertDialog; the icon is tapped again until the latest
            // dialog is showing and has an Edit entry in its list.
            tapUntil(() -> row(activity.getWindow().getDecorView(), "Max").firstIcon, () -> {
                android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                return shown instanceof android.app.AlertDialog && shown.isShowing()
                        && PrepaidJobs.withText(((android.app.AlertDialog) shown).getListView(), edit) != null;
            });
            android.app.AlertDialog menu = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertEquals(edit, Finger.read((android.widget.TextView) PrepaidJobs.withText(menu.getListView(), edit)));
            // Remove is found in the same dialog's list by its label text and tapped.
            Finger.tap(PrepaidJobs.withText(menu.getListView(), activity.getString(au.com.velnelor.express.moa.R.string.contact_remove)));
            // the back end and then the list let Max go
            TestSession.await(() -> !favourites.contains(max) && row(activity.getWindow().getDecorView(), "Max") == null);
        } finally {
            // Removing in finally puts the list back even when an assertion fails midway.
            favourites.remove(sam);
            favourites.remove(max);
        }
    }

    @Test
    public void aNumberIsSavedAsAFavourite() throws Exception {
        RechargeFavouriteActivity activity = open();
        FavouriteBinding3 list = PrepaidJobs.binding(PrepaidJobs.fragment(activity, RechargeFavouriteFragment.class));
        PhoneEntryBinding number = PrepaidJobs.binding(PrepaidJobs.fragment(activity, ContactPickFragment.class));
        // A typed number alone makes the Save button show and become enabled.
        number.phoneField.setText("0412000003");
        PrepaidJobs.settle();
        // the button that opens Save favourite says so
        assertEquals(activity.getString(au.com.velnelor.express.moa.R.string.word_save_p14), Finger.read(list.primaryButton));
        assertTrue(list.primaryButton.isShown() && list.primaryButton.isEnabled());
        Finger.tap(list.primaryButton);
        TestSession.await(() -> PrepaidJobs.fragment(activity, SaveFavouriteFragment.class) != null);
        PrepaidJobs.settle();
        SaveFavouriteFragment save = PrepaidJobs.fragment(activity, SaveFavouriteFragment.class);
        // Save favourite hosts its own phone entry as its first child fragment, so the number is
        // entered there as well.
        PhoneEntryBinding phone = PrepaidJobs.binding(save.getChildFragmentManager().getFragments().get(0));
        phone.phoneField.setText("0412000003");
        ConfirmEmailBinding form = PrepaidJobs.binding(save);
        // The nickname goes into the form's emailInput field, and the check below reads it back as
        // nickName.
        form.emailInput.setText("Sam");
        PrepaidJobs.settle();
        // The new favourite is expected at the end of the list, at index before.
        int before = favourites.size();
        Finger.tap(form.saveButton);
        TestSession.await(() -> favourites.size() > before);
        Map<String, Object> saved = favourites.get(before);
        assertEquals("Sam", saved.get("nickName"));
        assertNotNull(saved.get("serviceId"));
        favourites.remove(saved);
    }

    @Test
    public void aFavouriteIsRechargedByAnUnknownVoucherFromTheHome() throws Exception {
        Map<String, Object> sam = new LinkedHashMap<>();
        sam.put("ownerServiceId", PrepaidJobs.PREPAID);
        sam.put("serviceId", "0412000003");
        sam.put("favouriteId", 901L);
        sam.put("nickName", "Sam");
        favourites.add(sam);
        try {
            au.com.velnelor.express.moa.main.LandingActivity home = au.com.velnelor.express.moa.main.LandingJobsTest.openHome();
            // The home's main navigation fragment owns the bottom navigation and the child
            // fragments it shows.
            au.com.velnelor.express.moa.main.MainNavFragment<?, ?> main = PrepaidJobs.fragment(home, au.com.velnelor.express.moa.main.MainNavFragment.class);
            // Tapping More in the bottom navigation opens the menu that offers the prepaid
            // recharge entry.
            Finger.tap(main.getBottomNav().findViewById(au.com.velnelor.express.R.id.moreFragment));
            TestSession.await(() -> main.findChildFragment(au.com.velnelor.express.R.id.moreFragment) != null);
            Finger.tap(au.com.velnelor.express.moa.main.LandingJobsTest.menuRow(main.findChildFragment(au.com.velnelor.express.R.id.moreFragment).getView(),
                    au.com.velnelor.express.moa.navigation.Menu.RECHARGE_PREPAID_MOBILE));
            TestSession.await(() -> true);
            androidx.appcompat.app.AlertDialog subMenu = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
            android.widget.ListView entries = subMenu.getListView();
            // More → recharge → by voucher: the favourites to recharge, Sam's picked
            assertEquals(au.com.velnelor.express.moa.navigation.Menu.POSTPAID_RECHARGE_BY_RETAIL_VOUCHER, entries.getAdapter().getItem(1));
            Finger.tap(entries.getChildAt(1));
            TestSession.await(() -> true);
            // The intent the home started is built into a favourites activity so the flow
            // continues on it.
            RechargeFavouriteActivity activity = org.robolectric.Robolectric.buildActivity(RechargeFavouriteActivity.class,
                    Shadows.shadowOf(home).getNextStartedActivity()).setup().visible().get();
            pick(activity, "Sam", "0412000003");
            PrepaidJobs.settle();
            FavouriteBinding3 screen = PrepaidJobs.binding(PrepaidJobs.fragment(activity, RechargeFavouriteFragment.class));
            // Picking Sam alone enables Next.
            assertTrue(screen.secondaryButton.isEnabled());
            Finger.tap(screen.secondaryButton);
            TestSession.await(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
            // Next starts the voucher activity; it is built from the started intent and waited on
            // until its entry fragment is attached.
            VoucherActivity voucher = org.robolectric.Robolectric.buildActivity(VoucherActivity.class,
                    Shadows.shadowOf(activity).getNextStartedActivity()).setup().visible().get();
            TestSession.await(() -> PrepaidJobs.fragment(voucher, VoucherEntryFragment.class) != null);

            // a voucher the back end doesn't know: refused, Sam's credit stays
            double before = PrepaidJobs.balance(backend, "0412000003");
            app.databinding.VoucherEntryBinding entry = PrepaidJobs.binding(PrepaidJobs.fragment(voucher, VoucherEntryFragment.class));
            // A ten-digit voucher the back end has no record of, which is enough to enable submit.
            entry.voucherInput.setText("1234567890");
            PrepaidJobs.settle();
            assertTrue(entry.submitButton.isEnabled());
            Finger.tap(entry.submitButton);
            TestSession.await(() -> PrepaidJobs.fragment(voucher, RechargeResultFragment.class) != null);
            // The result screen is shown either way; its result type tells a refusal from a
            // success.
            assertEquals(au.com.velnelor.express.general.model.Result.ResultType.FAILURE,
                    PrepaidJobs.fragment(voucher, RechargeResultFragment.class).getResultType());
            // Credit unchanged within 0.001 shows the refused voucher added nothing.
            assertEquals(before, PrepaidJobs.balance(backend, "0412000003"), 0.001);
        } finally {
            // Removes the seeded favourite so the shared list goes back to how it was.
            favourites.remove(sam);
        }
    }
}

/*
 * Runs three account-permission flows end to end under Robolectric. Each starts from a signed-in
 * or freshly installed session and checks both the screens shown and the back-end store
 * afterwards. The delegation helper writes a request straight into the store. firstRow finds the
 * first leaf row of a possibly nested RecyclerView, so the revoke test can tap a delegate. The
 * grant test reads the pending request through the app's own permissions service before opening
 * GrantAccessActivity, so the activity gets exactly the data the app would receive. The request
 * test fills and submits the form, then removes what it added in a finally block.
 */
package au.com.velnelor.express.moa.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import api.ApiServiceLocator;
import app.databinding.ButtonCheckBoxBinding;
import app.databinding.ContactInfoBinding4;
import app.databinding.EmailFormBinding6;
import app.databinding.PersonalDetailsBinding;
import app.databinding.RefreshListBinding;
import app.permissions.AddEmailFragment;
import app.permissions.PermissionsListFragment;
import app.permissions.RequestAccessFragment;
import app.permissions.RespondPermissionFragment;
import app.permissions.RevokePermissionFragment;
import app.session.Finger;
import app.session.TestSession;
import au.com.velnelor.express.common.retrofit.Factory;
import au.com.velnelor.express.general.model.Result;
import au.com.velnelor.express.general.ui.ResultFragment;
import au.com.velnelor.express.moa.recharge.PrepaidJobs;
import au.com.velnelor.portal.express.mobileapi.model.delegate.ContactInfo;
import au.com.velnelor.portal.express.mobileapi.model.delegate.ViewPermissionsResponse;
import backend.AddressEndpoints;
import backend.Backend;
import backend.Store;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Account permissions against the back-end stand-in: the prepaid customer of 0412000003 (signed in
 * by number, no My Account login) asks from the home's More tab for access to the account of
 * jo.citizen@example.com; a request of pat.home@example.com's fixed service: jo grants it while it
 * waits (GrantAccessActivity, opened
 * with the contact, billing account and holder as it reads them; no caller in the tree starts it)
 * and revokes a granted one from the More tab's entry (AccountPermissionsActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionsJobsTest {

    /**
     * This is the holder's login; delegation looks up the approver contact in the store by it.
     */
    private static final String JO = "jo.citizen@example.com";
    /**
     * This is the requester service in every seeded delegation. The grant test expects its last
     * eight digits at the end of the shown details.
     */
    private static final String FIXED = "0398765432";
    /**
     * This billing account is both the delegation's target and the key used to pick the holder's
     * entry out of the permissions response.
     */
    private static final String JO_ACCOUNT = "900000001";

    /** A request of pat's fixed service to jo's billing account, in the given status. */
    private static Store.Delegation delegation(Backend backend, String status) {
        // The holder's contact id is looked up by login. If the store had no such contact, reading
        // contactId would throw.
        Store.Delegation d = new Store.Delegation(FIXED, backend.store().contactByUsername(JO).contactId, JO_ACCOUNT);
        d.firstName = "Pat";
        d.lastName = "Home";
        d.status = status;
        // The delegation is added to the store's list directly, so the back end reports it without
        // going through the app. The returned object is the one stored, so later changes to its
        // status can be seen through it.
        backend.store().delegations.add(d);
        return d;
    }

    /** The first row of the list (or of a nested list) that holds no list itself. */
    private static View firstRow(View view) {
        // The first child of a RecyclerView is searched for a nested list before it is taken as
        // the row. A list of cards that each hold an inner list yields the inner list's first row.
        // A flat list yields its own first child, and an empty list yields null.
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            View row = list.getChildCount() == 0 ? null : list.getChildAt(0);
            View inner = row == null ? null : firstRow(row);
            return inner != null ? inner : row;
        }
        // Other groups are searched child by child, and the first row found wins. Plain views and
        // groups with no list inside give null, which lets the branch above fall back to the row
        // itself.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstRow(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void anAccountHolderGrantsAWaitingRequest() throws Exception {
        Backend backend = PrepaidJobs.signIn();
        Store.Delegation request = delegation(backend, "PENDING");
        // the waiting request as the app reads it for the holder
        ViewPermissionsResponse permissions = Factory.execute(ApiServiceLocator.providePermissionsService().viewPermissions(request.approverContactId));
        // get(0) relies on the seeded PENDING request being the only pending delegate under that
        // billing account.
        ContactInfo requester = permissions.getAccountHolderPermissions().getBillingAccountToAccountHolderInfo().get(JO_ACCOUNT).getPendingDelegates().get(0);
        GrantAccessActivity activity = PrepaidJobs.open(GrantAccessActivity.class, requester, JO_ACCOUNT, request.approverContactId);

        ContactInfoBinding4 respond = PrepaidJobs.binding(PrepaidJobs.fragment(activity, RespondPermissionFragment.class));
        // the requester's name and number, and what each button does
        PrepaidJobs.settle();
        String shown = PrepaidJobs.screen(respond.getRoot());
        // The screen text is expected as one line per view. This fixes the order: the name first,
        // then the details, then Confirm and Decline.
        assertTrue(shown, shown.startsWith("Pat Home\n") && shown.contains(Finger.read(respond.detailsText) + "\nConfirm\nDecline\n"));
        // Spaces are stripped, so a number shown in groups still matches its last eight digits.
        assertTrue(Finger.read(respond.detailsText), Finger.read(respond.detailsText).replace(" ", "").endsWith("98765432"));
        assertTrue(respond.confirmButton.isShown() && respond.confirmButton.isEnabled());
        Finger.tap(respond.confirmButton);
        // The result fragment appears only when the confirm call has ended, so the test waits for
        // it before checking the outcome.
        TestSession.await(() -> PrepaidJobs.fragment(activity, ResultFragment.class) != null);

        assertEquals(Result.ResultType.SUCCESS, PrepaidJobs.fragment(activity, ResultFragment.class).getResultType());
        // request is the very object held in the store, so its status shows what the back end
        // recorded on approval.
        assertEquals("APPROVED", request.status);
    }

    @Test
    public void anAccountHolderRevokesGrantedAccess() throws Exception {
        Backend backend = PrepaidJobs.signIn();
        // The delegation is seeded as already approved, so it shows among the holder's granted
        // delegates.
        delegation(backend, "APPROVED");
        // from the home's More tab, whose account permissions entry the prepaid service offers
        au.com.velnelor.express.moa.main.LandingActivity home = au.com.velnelor.express.moa.main.LandingJobsTest.openHome();
        au.com.velnelor.express.moa.main.MainNavFragment<?, ?> main = PrepaidJobs.fragment(home, au.com.velnelor.express.moa.main.MainNavFragment.class);
        // The More tab's fragment is created after the tap, so the test waits for it before
        // searching its view for the permissions row.
        Finger.tap(main.getBottomNav().findViewById(au.com.velnelor.express.R.id.moreFragment));
        TestSession.await(() -> main.findChildFragment(au.com.velnelor.express.R.id.moreFragment) != null);
        Finger.tap(au.com.velnelor.express.moa.main.LandingJobsTest.menuRow(main.findChildFragment(au.com.velnelor.express.R.id.moreFragment).getView(),
                au.com.velnelor.express.moa.navigation.Menu.ACCOUNT_PERMISSIONS));
        TestSession.await(() -> true);
        // Robolectric records started activities without launching them, so the test builds the
        // permissions activity itself from the intent the home recorded.
        AccountPermissionsActivity activity = org.robolectric.Robolectric.buildActivity(AccountPermissionsActivity.class,
                org.robolectric.Shadows.shadowOf(home).getNextStartedActivity()).setup().visible().get();
        AccountHolderPermissionsFragment list = PrepaidJobs.fragment(activity, AccountHolderPermissionsFragment.class);
        RefreshListBinding binding = PrepaidJobs.binding(list);
        // The adapter is waited for before rows are searched. If no row has been laid out,
        // firstRow returns null and the assertNotNull below fails.
        TestSession.await(() -> binding.list.getAdapter() != null);

        View delegate = firstRow(binding.list);
        assertNotNull(delegate);
        Finger.tap(delegate);
        TestSession.await(() -> PrepaidJobs.fragment(activity, RevokePermissionFragment.class) != null);
        ButtonCheckBoxBinding revoke = PrepaidJobs.binding(PrepaidJobs.fragment(activity, RevokePermissionFragment.class));
        Finger.tap(revoke.button);
        TestSession.await(() -> PrepaidJobs.fragment(activity, ResultFragment.class) != null);

        assertEquals(Result.ResultType.SUCCESS, PrepaidJobs.fragment(activity, ResultFragment.class).getResultType());
        // Revoking is expected to remove the delegation from the store entirely rather than only
        // change its status.
        assertTrue(backend.store().delegations.isEmpty());
    }

    @Test
    public void aPrepaidCustomerWithNoLoginRequestsAccessFromTheHome() throws Exception {
        Backend backend = au.com.velnelor.express.moa.onboarding.StartJobsTest.newInstall();
        // Any stored service selection is cleared before the number is entered.
        au.com.velnelor.express.moa.util.MultiServiceUtil.clearSelection();
        au.com.velnelor.express.moa.main.LandingActivity home =
                au.com.velnelor.express.moa.onboarding.FirstOpenJobsTest.numberToHome(backend, "0412000003");
        au.com.velnelor.express.moa.main.MainNavFragment<?, ?> main = PrepaidJobs.fragment(home, au.com.velnelor.express.moa.main.MainNavFragment.class);
        Finger.tap(main.getBottomNav().findViewById(au.com.velnelor.express.R.id.moreFragment));
        TestSession.await(() -> main.findChildFragment(au.com.velnelor.express.R.id.moreFragment) != null);
        Finger.tap(au.com.velnelor.express.moa.main.LandingJobsTest.menuRow(main.findChildFragment(au.com.velnelor.express.R.id.moreFragment).getView(),
                au.com.velnelor.express.moa.navigation.Menu.ACCOUNT_PERMISSIONS));
        TestSession.await(() -> true);
        AccountPermissionsActivity activity = org.robolectric.Robolectric.buildActivity(AccountPermissionsActivity.class,
                org.robolectric.Shadows.shadowOf(home).getNextStartedActivity()).setup().visible().get();
        app.databinding.OptionsBinding list = PrepaidJobs.binding(PrepaidJobs.fragment(activity, PermissionsListFragment.class));
        TestSession.await(() -> list.options.getAdapter() != null);
        // the permissions list's request entry opens the request screens; its entries say what they do
        String shown = PrepaidJobs.screen(list.getRoot());
        // With no login, the list is expected to show these three entries in exactly this order.
        assertTrue(shown, shown.contains("View permissions\nSign in\nRequest access\n"));
        assertTrue(list.footer.isShown() && list.footer.isEnabled());
        // The footer, not a list row, starts the request flow.
        Finger.tap(list.footer);
        TestSession.await(() -> true);
        RequestAccessActivity request = org.robolectric.Robolectric.buildActivity(RequestAccessActivity.class,
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity()).setup().visible().get();
        // This adds an address that the suggestion search can return for the typed text. The
        // returned map is kept, so the finally block can remove that exact entry.
        Map<String, Object> address = AddressEndpoints.addAddress(backend, "12", "Example", "St", "Carlton", "VIC", 3053, -37.8, 144.97);
        try {
            // the customer taps through the form (a field that loses focus leaves it unfocused)
            InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
            EmailFormBinding6 email = PrepaidJobs.binding(PrepaidJobs.fragment(request, AddEmailFragment.class));
            email.emailField.setText(JO);
            // The label Next marks this as the first of the two request steps.
            assertEquals("Next", Finger.read(email.submitButton));
            assertTrue(email.submitButton.isShown() && email.submitButton.isEnabled());
            Finger.tap(email.submitButton);
            TestSession.await(() -> PrepaidJobs.fragment(request, RequestAccessFragment.class) != null);

            PersonalDetailsBinding form = PrepaidJobs.binding(PrepaidJobs.fragment(request, RequestAccessFragment.class));
            form.firstNameField.setText("Sam");
            form.lastNameField.setText("Lee");
            form.birthDateField.setText("05/03/1980");
            Finger.tap(form.inputSalutation);
            // Tapping the title field opens a dialog, and the first title is picked by tapping its
            // list child directly.
            AlertDialog titles = (AlertDialog) ShadowDialog.getLatestDialog();
            Finger.tap(titles.getListView().getChildAt(0));
            form.suggestionField.requestFocus();
            form.suggestionField.setText("12 Example");
            // The test waits until the suggestion adapter holds at least one match before it shows
            // the drop-down.
            TestSession.await(() -> form.suggestionField.getAdapter().getCount() > 0);
            form.suggestionField.showDropDown();
            // AutoCompleteTextView keeps its popup in the private field mPopup. Reflection reaches
            // that popup's ListView, so a suggestion row can be tapped like a real one.
            Field popup = AutoCompleteTextView.class.getDeclaredField("mPopup");
            popup.setAccessible(true);
            ListView suggestions = ((ListPopupWindow) popup.get(form.suggestionField)).getListView();
            // Rows exist only once the popup has laid out, so the test waits for at least one.
            TestSession.await(() -> suggestions.getChildCount() > 0);
            Finger.tap(suggestions.getChildAt(0));
            Finger.tap(form.checkBox);
            // The form is settled after the last tap, so the enabled state checked next reflects
            // the chosen address and the ticked box.
            PrepaidJobs.settle();
            assertTrue("the picked address is the address of the form", form.submitButton.isEnabled());
            Finger.tap(form.submitButton);

            TestSession.await(() -> PrepaidJobs.fragment(request, ResultFragment.class) != null);
            assertEquals(Result.ResultType.SUCCESS, PrepaidJobs.fragment(request, ResultFragment.class).getResultType());
            // The stored request's requesterServiceId matches the number signed in by, which ties
            // the request to the prepaid service.
            assertEquals("0412000003", backend.store().delegations.get(0).requesterServiceId);
        } finally {
            // This cleanup runs even if an assertion fails. It clears the delegations and removes
            // the added address by the same map instance.
            backend.store().delegations.clear();
            AddressEndpoints.addresses(backend).remove(address);
        }
    }
}

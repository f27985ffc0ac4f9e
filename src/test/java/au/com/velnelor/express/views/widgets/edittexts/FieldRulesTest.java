/*
 * Robolectric tests for the validating form fields. Each test builds a field on a live activity
 * and feeds it text in one of two ways: through the enter helper, which moves focus in and out
 * like a user, or by calling validateInput directly. It then checks the boolean result, the error
 * text or message resource id, and any listener reports. Paired fields, for password and email
 * confirmation, are linked with setPartner and are checked against the partner's current text.
 * Dates are built from the current year, so the expected outcomes hold whenever the tests run.
 */
package au.com.velnelor.express.views.widgets.edittexts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.session.Finger;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import au.com.velnelor.express.views.layouts.CardDetailsView;
import resources.StringIds;

/** The rules of the form fields: card form, expiry picker, passwords, date of birth, emails. */
@RunWith(RobolectricTestRunner.class)
public class FieldRulesTest {
    private AppCompatActivity activity;
    private FrameLayout root;
    /**
     * This is the current calendar year, read once per test instance. Calling substring(2) on it,
     * or on the year plus or minus one, keeps the last two digits for the MM/yy form.
     */
    private final int year = Calendar.getInstance().get(Calendar.YEAR);

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        root = new FrameLayout(activity);
        // Without this, root could not take focus in touch mode, and enter would leave the field
        // still focused.
        root.setFocusableInTouchMode(true);
        activity.setContentView(root);
    }

    /** Types {@code text} into the field and leaves it, as a person would. */
    private void enter(EditText field, String text) {
        field.requestFocus();
        field.setText(text);
        // Moving focus to root takes it from the field, as a person leaving the field would.
        root.requestFocus();
    }

    @Test
    public void cardFormTellsItsListenerOnceEveryFieldPasses() {
        CardDetailsView card = new CardDetailsView(activity, null);
        root.addView(card);
        List<Boolean> formValid = new ArrayList<>();
        // Each report records whether the whole form passes at that moment, so the last element
        // tracks the latest state.
        card.setListener(fields -> formValid.add(fields.isValid()));
        List<ValidatedEditText> fields = card.getFields();

        // Fields are used by position: 0 takes the card number, 1 the expiry as MM/yy, and 2 the
        // three-digit code.
        enter(fields.get(0), "4111111111111111");
        assertFalse(formValid.get(formValid.size() - 1));
        // December of next year is always in the future, so the expiry passes whatever today's
        // month is.
        enter(fields.get(1), "12/" + String.valueOf(year + 1).substring(2));
        enter(fields.get(2), "123");

        assertTrue(formValid.get(formValid.size() - 1));
        assertEquals("4111111111111111", card.getCardNumber());
        // The month comes back as the two-character part before the slash.
        assertEquals("12", card.getExpiryMonth());

        // one digit off fails the card number's check digit
        enter(fields.get(0), "4111111111111112");
        assertFalse(formValid.get(formValid.size() - 1));
        assertEquals("Please enter a valid card number", String.valueOf(fields.get(0).getError()));
    }

    @Test
    public void expiryFieldIsFilledFromThePickerAndRefusesPastOrImpossibleMonths() {
        CardExpiryEditText expiry = new CardExpiryEditText(activity, null);
        root.addView(expiry);

        // Tapping the field opens a picker dialog. Accepting it unchanged should fill the field
        // with the current month and year.
        Finger.tap(expiry);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        Finger.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // Idling the main looper runs the work posted by the dialog, so the picked value reaches
        // the field before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The MM/yy pattern with Locale.ENGLISH gives zero-padded two-digit parts, so month 3 is
        // expected as 03.
        assertEquals(new SimpleDateFormat("MM/yy", Locale.ENGLISH).format(new Date()), Finger.read(expiry));

        String nextYear = String.valueOf(year + 1).substring(2);
        assertTrue(expiry.validateInput("01/" + nextYear));
        assertEquals("01", expiry.getExpiryMonth());
        // Month 13 is refused even in a future year, and it reports the invalid-expiry message id.
        assertFalse(expiry.validateInput("13/" + nextYear));
        assertEquals(StringIds.cc_txt_err_expiry_invalid, expiry.getMessageResId());
        // December of last year is past whatever today is, so it fails too.
        assertFalse(expiry.validateInput("12/" + String.valueOf(year - 1).substring(2)));
    }

    @Test
    public void confirmationMustMatchAPasswordThatPassesItsPattern() {
        PasswordEditText password = new PasswordEditText(activity, null);
        ConfirmPasswordEditText confirm = new ConfirmPasswordEditText(activity);
        confirm.setPartner(password);
        // The confirmation gets the password's own pattern, so it checks format as well as match.
        confirm.setValidationRegExp(PasswordEditText.PASSWORD_PATTERN.pattern());
        confirm.setMismatchMessage("Passwords differ");

        // The two inputs differ only in the upper-case G. The one without it is refused with the
        // invalid-format id; the one with it passes.
        assertFalse(password.validateInput("abcdefgh1"));
        assertEquals(StringIds.INVALID_FORMAT, password.getMessageResId());
        // The confirmation compares against this text, so the password's text must be set before
        // confirm is validated.
        password.setText("abcdefG1");
        assertTrue(password.validateInput("abcdefG1"));

        confirm.setText("abcdefG2");
        assertFalse(confirm.validateInput(confirm.getText()));
        // With an empty argument, formatMessage gives back the mismatch message set above.
        assertEquals("Passwords differ", confirm.formatMessage(""));

        // a matching confirmation also clears the password's own error
        password.setSuppressed(false);
        // Suppression was cleared just before, so the true from shouldSuppressError below comes
        // from this matching confirmation.
        confirm.setText("abcdefG1");
        assertTrue(confirm.validateInput(confirm.getText()));
        assertTrue(password.shouldSuppressError());
    }

    @Test
    public void dateOfBirthMustBeARealDateAtLeastFourteenYearsBack() {
        DateOfBirthEditText birth = new DateOfBirthEditText(activity);

        // 31 February does not exist, so a well-formed but impossible date fails. The format is
        // day/month/year.
        assertFalse(birth.validateInput("31/02/2000"));
        // Ten years back is under the fourteen-year minimum and fails with the age message. Thirty
        // years back passes.
        assertFalse(birth.validateInput("01/01/" + (year - 10)));
        assertEquals(StringIds.date_of_birth_age_error, birth.getMessageResId());
        assertTrue(birth.validateInput("01/01/" + (year - 30)));

        birth.setText("05/03/2000");
        Calendar born = Calendar.getInstance();
        born.setTime(birth.getDate());
        // Calendar months start at 0, so 2 is March. The date is read day first: the fifth of
        // March.
        assertEquals(2, born.get(Calendar.MONTH));
    }

    @Test
    public void confirmationEmailMustMatchItsPartner() {
        EmailEditText email = new EmailEditText(activity, null);
        EmailEditText confirm = new EmailEditText(activity, null);
        confirm.setPartner(email);
        email.setText("Jo@Example.com");

        // An incomplete address fails on format, with the invalid-message id.
        assertFalse(confirm.validateInput("jo@"));
        assertEquals(StringIds.txt_err_invalid_msg, confirm.getMessageResId());
        confirm.setText("jo@other.com");
        // A valid address that is not the partner's fails.
        assertFalse(confirm.validateInput(confirm.getText()));
        confirm.setText("jo@example.com ");
        assertTrue(confirm.validateInput(confirm.getText()));
    }
}

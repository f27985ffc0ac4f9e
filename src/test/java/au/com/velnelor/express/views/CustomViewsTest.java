/*
 * Robolectric tests that build custom views on a live activity and check what they show or report.
 * Each test gets a fresh activity from setUp, whose content is an empty FrameLayout. The
 * label/value view and the postcode field are added to that root before use, so focus and layout
 * work as they would on screen. The tests cover three things: the texts a view shows, the hiding
 * of text that is empty or never set, and the error and listener reports a field gives as focus
 * leaves and returns.
 */
package au.com.velnelor.express.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.style.URLSpan;
import android.text.Spanned;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.session.Finger;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.layouts.LabelValueView;
import au.com.velnelor.express.views.widgets.edittexts.PostcodeEditText;
import res.Ids;

@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {
    private AppCompatActivity activity;
    private FrameLayout root;

    @Before
    public void setUp() {
        // setup() takes the activity through its lifecycle to resumed, so views added under it can
        // take focus.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        root = new FrameLayout(activity);
        activity.setContentView(root);
    }

    @Test
    public void labelValueViewInflatesItsLayoutAndShowsItsTexts() {
        LabelValueView view = new LabelValueView(activity, null);
        root.addView(view);
        view.setLabel("Data left");
        view.setValue("12 GB");

        TextView label = view.findViewById(Ids.LABEL_VIEW);
        TextView value = view.findViewById(Ids.VALUE_VIEW);
        assertEquals("Data left", Finger.read(label));
        assertEquals("12 GB", Finger.read(value));
        // a text never set (null attribute) hides its view
        assertEquals(View.GONE, view.findViewById(Ids.MIDDLE_TEXT).getVisibility());
    }

    @Test
    public void textValueWithHtmlBecomesLinkedText() {
        TextView text = new TextView(activity);
        // The third argument is null here. The test expects the anchor markup to become one
        // URLSpan, and the visible text to keep no tags.
        TextAttributeAdapter.setTextValue(text, "See <a href=\"https://example.invalid/plans\">plans</a>", null);
        Spanned spanned = (Spanned) text.getText();
        assertEquals("See plans", spanned.toString());
        assertEquals(1, spanned.getSpans(0, spanned.length(), URLSpan.class).length);

        // An empty string counts as no text: the same view is hidden rather than left showing
        // nothing.
        TextAttributeAdapter.setTextValueOrHide(text, "", null);
        assertEquals(View.GONE, text.getVisibility());
    }

    @Test
    public void postcodeFieldReportsTooShortWhenLeftAndPassesWithFourDigits() {
        PostcodeEditText field = new PostcodeEditText(activity);
        root.addView(field);
        List<Boolean> validity = new ArrayList<>();
        // Every report is appended, so the last element holds the field's latest verdict.
        field.setListener((f, valid) -> validity.add(valid));

        field.requestFocus();
        field.setText("20");
        // root is not focusable in touch mode here, so clearFocus is what makes sure the field
        // loses focus. The too-short error is expected only after the field has been left.
        root.requestFocus();
        field.clearFocus();

        assertEquals("Please enter a valid postcode (at least 4 characters)", String.valueOf(field.getError()));
        assertFalse(validity.get(validity.size() - 1));

        // Four digits pass. The error is cleared and the latest report is true without the field
        // being left again.
        field.setText("2000");
        field.requestFocus();
        assertNull(field.getError());
        assertTrue(validity.get(validity.size() - 1));
    }
}

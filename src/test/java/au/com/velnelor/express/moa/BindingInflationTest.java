/*
 * Exercises data binding in three ways. The first test reads the mapper's private static layoutIds
 * table by reflection and inflates every layout it keys through DataBindingUtil, gathering
 * failures instead of stopping at the first. The other tests set values on particular bindings and
 * compare the flattened text that texts builds. In that text each TextView adds its text followed
 * by "|", so "Data|2 GB|" means two TextViews holding those texts in that order.
 */
package au.com.velnelor.express.moa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.CharSequenceBinding;
import app.databinding.LabelTextBinding;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Every layout that the app's mapper maps inflates through DataBindingUtil into its binding; a
 * bound layout shows its data and rebinds what changed.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingInflationTest {

    @Test
    public void everyMappedLayoutInflatesThroughItsBinding() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The parent only supplies layout parameters. With attachToRoot false nothing is added to
        // it, so one parent serves every layout.
        FrameLayout parent = new FrameLayout(activity);
        java.lang.reflect.Field field = DataBinderMapperImpl.class.getDeclaredField("layoutIds");
        field.setAccessible(true);
        // The field is static, so it is read with a null instance.
        SparseIntArray layouts = (SparseIntArray) field.get(null);
        List<String> failed = new ArrayList<>();
        // Only the keys, the layout resource ids, are used; the mapped values are not read.
        for (int i = 0; i < layouts.size(); i++) {
            int layout = layouts.keyAt(i);
            // Each layout is tried on its own. A null binding or a RuntimeException records the
            // layout's entry name and the reason, and the loop continues, so one run lists every
            // layout that fails.
            try {
                if (DataBindingUtil.inflate(LayoutInflater.from(activity), layout, parent, false) == null) {
                    failed.add(activity.getResources().getResourceEntryName(layout) + ": no binding");
                }
            } catch (RuntimeException e) {
                failed.add(activity.getResources().getResourceEntryName(layout) + ": " + e);
            }
        }
        // The joined failures form the message, and the test passes only when the list is empty.
        assertEquals(String.join("\n", failed), 0, failed.size());
    }

    @Test
    public void aBoundLayoutShowsItsDataAndRebindsWhatChanged() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CharSequenceBinding head = DataBindingUtil.inflate(LayoutInflater.from(activity),
                au.com.velnelor.express.R.layout.usage_prepaid_usage_tier_head, new FrameLayout(activity), false);
        head.setLeftText("Data");
        head.setRightText("2 GB");
        // Setters only schedule the update; executePendingBindings applies it now, otherwise the
        // views would still show the old text.
        head.executePendingBindings();
        assertEquals("Data|2 GB|", texts(head.getRoot()));

        head.setRightText("1 GB");
        head.executePendingBindings();
        // Only the right text was changed; the left stays "Data", so the rebind applied just the
        // new value.
        assertEquals("Data|1 GB|", texts(head.getRoot()));

        LabelTextBinding row = DataBindingUtil.inflate(LayoutInflater.from(activity),
                au.com.velnelor.express.R.layout.view_onboarding_header_label, new FrameLayout(activity), false);
        row.setLabel("Step 1");
        row.executePendingBindings();
        // Checked with contains because the row holds other TextViews. The bar before "Step 1"
        // requires another TextView, possibly empty, to come first.
        assertTrue(texts(row.getRoot()), texts(row.getRoot()).contains("|Step 1|"));

        // the other pack of bindings (package databinding)
        databinding.SearchItemBinding address = DataBindingUtil.inflate(LayoutInflater.from(activity),
                au.com.velnelor.express.R.layout.list_item_address_search, new FrameLayout(activity), false);
        address.setLabel("12 Example St");
        address.executePendingBindings();
        // An exact match means this layout contains a single TextView.
        assertEquals("12 Example St|", texts(address.getRoot()));
        address.setLabel("14 Example St");
        address.executePendingBindings();
        assertEquals("14 Example St|", texts(address.getRoot()));
    }

    /** Numbers the code reads resolve to the resources meant, not to named ones aapt2 put there. */
    @Test
    public void numbersTheCodeReadsResolveToTheirOwnResources() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // the troubleshooting result's header, inflated by number as TroubleshootResultFragment does
        ViewDataBinding header = DataBindingUtil.inflate(LayoutInflater.from(activity), 2131559182, new FrameLayout(activity), false);
        header.executePendingBindings();
        // Bars on both sides mean the whole text of one TextView must match, not part of one.
        assertTrue(texts(header.getRoot()), texts(header.getRoot()).contains("|Text 7f130a16|"));
        // the bill tab's due date text takes the date it is given
        assertEquals("Text 7f1302f0 12Mar", activity.getString(2131952368, "12Mar"));
        // the identity document's label of a passport is the passport label
        assertEquals(activity.getString(au.com.velnelor.express.R.string.passport), activity.getString(2131955230));
        // the retry section's badge text is the view the binding looks up by number
        app.databinding.BadgeBinding retry = DataBindingUtil.inflate(LayoutInflater.from(activity),
                au.com.velnelor.express.R.layout.section_retry, new FrameLayout(activity), false);
        // A non-null field shows the binding found that view when it was inflated.
        assertNotNull(retry.titleView);
    }

    /**
     * A TextView, including subclasses such as buttons, returns its text plus "|" and is not
     * descended into. Visibility is ignored, so hidden views count too.
     */
    private static String texts(View view) {
        if (view instanceof android.widget.TextView) {
            return ((android.widget.TextView) view).getText() + "|";
        }
        StringBuilder out = new StringBuilder();
        // The instanceof test runs on every pass, so a view that is neither a TextView nor a group
        // yields an empty string.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}

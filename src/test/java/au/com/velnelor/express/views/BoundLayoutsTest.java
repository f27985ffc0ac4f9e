/*
 * Robolectric tests of data-bound layouts and custom views. Each test builds a view inside the
 * FrameLayout that setUp makes the content of a fresh AppCompatActivity, drives it through setters
 * or timers, and idles the main looper so pending bindings and posted callbacks run before it
 * reads texts and visibilities. The mapper test calls DataBinderMapperImpl directly with a view
 * whose tag it sets, checking how a layout id and the root's tag must agree.
 */
package au.com.velnelor.express.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.session.Finger;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.binding2.ButtonsLayoutBinding;
import au.com.velnelor.express.views.layouts.TimerLayout;
import au.com.velnelor.express.views.widgets.SlidingTextStrip;
import res.LayoutIds;

/** Layouts of app.binding2 inflated through DataBindingUtil and the views' mapper. */
@RunWith(RobolectricTestRunner.class)
public class BoundLayoutsTest {
    /**
     * Recreated before every test, so no view or binding state carries from one test to the next.
     */
    private AppCompatActivity activity;
    private FrameLayout root;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        root = new FrameLayout(activity);
        activity.setContentView(root);
    }

    @Test
    public void messageDialogLayoutShowsItsBoundTexts() {
        ButtonsLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                LayoutIds.dialog_message, root, true);
        binding.setTitle("Data pack added");
        binding.setFooter("It lasts <b>30 days</b>");
        binding.setPrimaryButtonText("OK");
        // The setters only queue a rebind; idling the main looper runs it, so the views hold the
        // new values before the assertions read them.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Data pack added", Finger.read(binding.titleView));
        assertEquals("Data pack added, heading", binding.titleView.getContentDescription().toString());
        // The footer was given a bold tag, yet reads as plain "It lasts 30 days", so the markup is
        // rendered rather than shown as literal text.
        assertEquals("It lasts 30 days", Finger.read(binding.footerView));
        assertEquals(View.VISIBLE, binding.footerView.getVisibility());
        // no secondary text: only one button shows, and the button row stays
        assertEquals(View.VISIBLE, binding.buttonLayout.getVisibility());
        assertEquals(1, visibleButtons(binding));

        // A null footer and an empty primary text hide both the footer and the whole button row,
        // while one non-empty button text kept the row visible.
        binding.setFooter(null);
        binding.setPrimaryButtonText("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, binding.footerView.getVisibility());
        assertEquals(View.GONE, binding.buttonLayout.getVisibility());
    }

    /**
     * Gives 0, 1 or 2; a button that is INVISIBLE or GONE counts as not shown.
     */
    private static int visibleButtons(ButtonsLayoutBinding binding) {
        return (binding.primaryButton.getVisibility() == View.VISIBLE ? 1 : 0)
                + (binding.secondaryButton.getVisibility() == View.VISIBLE ? 1 : 0);
    }

    @Test
    public void timerShowsTheCountdownInItsNestedIncludes() {
        TimerLayout timer = new TimerLayout(activity, null);
        root.addView(timer);

        // (1 * 60 + 2) * 60 + 5 = 3725 seconds, times 1000 = 3,725,000 ms, which is 1 hour, 2
        // minutes and 5 seconds, read back as the digits "010205".
        timer.updateDisplay(((1 * 60 + 2) * 60 + 5) * 1000L);
        shadowOf(Looper.getMainLooper()).idle();

        StringBuilder digits = new StringBuilder();
        // Relies on the timer's digit views having ids 0 to 5 in display order, two per unit for
        // hours, minutes and seconds.
        for (int id = 0; id < 6; id++) {
            digits.append(Finger.read((TextView) timer.findViewById(id)));
        }
        assertEquals("010205", digits.toString());
        LinearLayout units = (LinearLayout) timer.getChildAt(0);
        assertEquals("1 hours 2 minutes 5 seconds left", units.getContentDescription().toString());
    }

    @Test
    public void countdownReportsItsProgressAndEndsAtZero() {
        TimerLayout timer = new TimerLayout(activity, null);
        root.addView(timer);
        List<Integer> progress = new ArrayList<>();
        List<String> finished = new ArrayList<>();
        timer.setCallback(new TimerLayout.TimerCallback() {
            @Override
            public void onFinish() {
                finished.add("done");
            }

            @Override
            public void onProgress(int percent) {
                progress.add(percent);
            }
        });

        // nothing left to count: no timer starts
        timer.startCountdown(0, 6000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two seconds of idling later, neither callback has fired.
        assertTrue(progress.isEmpty());
        assertTrue(finished.isEmpty());

        // 3000 ms left of 6000 gives a first progress of 50; four idle seconds outlast the
        // remaining three, so later reports fall below 50, finish fires exactly once and the last
        // digit reads "0".
        timer.startCountdownWithInterval(3000, 6000, 1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        assertEquals(Integer.valueOf(50), progress.get(0));
        assertFalse(progress.get(progress.size() - 1) >= 50);
        assertEquals(1, finished.size());
        assertEquals("0", Finger.read((TextView) timer.findViewById(5)));
    }

    @Test
    public void slidingStripShowsThePagersCurrentTitle() {
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return "Page " + position;
            }
        });
        SlidingTextStrip strip = new SlidingTextStrip(activity, null);
        root.addView(strip);

        // The strip takes its title from the adapter's getPageTitle, so page 0 shows "Page 0" in
        // its first child.
        strip.setViewPager(pager);

        // the merge layout leaves two bound roots: the current title and the incoming one
        assertEquals(2, strip.getChildCount());
        assertEquals("Page 0", Finger.read((TextView) strip.getChildAt(0)));
    }

    @Test
    public void mapperRefusesARootWithoutItsLayoutTag() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        LinearLayout untagged = new LinearLayout(activity);
        // With no tag the mapper throws; with a tag for another layout it throws an
        // IllegalArgumentException whose message names the requested layout.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, untagged, LayoutIds.timer));

        untagged.setTag("layout/view_pin_0");
        IllegalArgumentException wrongTag = assertThrows(IllegalArgumentException.class,
                () -> mapper.getDataBinder(null, untagged, LayoutIds.timer));
        assertTrue(wrongTag.getMessage().contains("timer"));
        // a layout it does not bind is left to other mappers
        assertNull(mapper.getDataBinder(null, untagged, LayoutIds.LABEL_VALUE_LAYOUT));
        // Maps a tag string back to its layout id, the reverse of the tag check above.
        assertEquals(LayoutIds.view_pin, mapper.getLayoutId("layout/view_pin_0"));
    }
}

/*
 * Shows a ViewPager's current page title and, during a swipe, slides a second title in beside it
 * so both labels track the drag. setViewPager needs a pager that already has an adapter, whose
 * getPageTitle supplies every title. It registers a listener that compares each scroll position
 * with the last settled page to tell a forward swipe from a backward one.
 */
package au.com.velnelor.express.views.widgets;

import res.Attr;
import res.LayoutIds;

import app.binding2.DualTextBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class SlidingTextStrip extends FrameLayout {
    private ViewPager pager;
    private PagerAdapter adapter;
    private DualTextBinding binding;

    public SlidingTextStrip(Context context, AttributeSet attrs) {
        this(context, attrs, Attr.slidingTitleStripStyle);
    }

    public SlidingTextStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // In the layout editor nothing is inflated, so binding stays null.
        if (!isInEditMode()) {
            LayoutInflater inflater = LayoutInflater.from(context);
            binding = DataBindingUtil.inflate(inflater, LayoutIds.sliding_title, this, true);
        }
    }

    public void setViewPager(ViewPager viewPager) {
        // A null pager or one without an adapter throws, since every title comes from the adapter.
        if (viewPager == null || viewPager.getAdapter() == null) {
            throw new UnsupportedOperationException();
        }
        pager = viewPager;
        adapter = viewPager.getAdapter();
        pager.addOnPageChangeListener(new PageChangeListener(viewPager.getCurrentItem()));
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        private int position;

        public PageChangeListener(int initialPage) {
            position = initialPage;
            binding.primaryText.setText(titleFor(initialPage));
        }

        private CharSequence titleFor(int page) {
            return adapter.getPageTitle(page);
        }

        @Override
        public void onPageScrolled(int currentPage, float positionOffset, int positionOffsetPixels) {
            float scrollPosition = currentPage + positionOffset;
            // Forward swipe: from settled page 2, offset 0.25 gives 2.25, so secondaryText shows
            // page 3 (ceil) and primaryText page 2 (floor); a whole-page value is left to the last
            // branch.
            if (scrollPosition > position && scrollPosition != currentPage) {
                binding.secondaryText.setText(titleFor((int) Math.ceil(scrollPosition)));
                binding.primaryText.setText(titleFor((int) Math.floor(scrollPosition)));
                binding.primaryText.setTranslationX(-positionOffsetPixels);
                binding.secondaryText.setTranslationX(pager.getRight() - positionOffsetPixels + binding.primaryText.getWidth() - binding.secondaryText.getWidth());
            } else if (scrollPosition < position) {
                // Backward swipe: from page 2, currentPage 1 with offset 0.75 gives 1.75, so
                // secondaryText shows page 1 and primaryText page 2.
                binding.secondaryText.setText(titleFor((int) Math.floor(scrollPosition)));
                binding.primaryText.setText(titleFor((int) Math.ceil(scrollPosition)));
                binding.secondaryText.setTranslationX(-positionOffsetPixels + binding.primaryText.getWidth() - binding.secondaryText.getWidth());
                binding.primaryText.setTranslationX(pager.getRight() - positionOffsetPixels);
            } else {
                // A whole page, such as 3.0 after leaving page 2, becomes the new settled page.
                position = currentPage;
                binding.primaryText.setText(titleFor(position));
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // Resyncs the settled page once scrolling stops.
                position = pager.getCurrentItem();
            }
        }

        @Override
        public void onPageSelected(int position) {
            // No Operation
        }
    }
}

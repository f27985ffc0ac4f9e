/*
 * Feeds a horizontal image carousel of Page objects, repeating the list so it can be scrolled
 * without reaching an end. Each bound position is folded back onto the page list. The image view
 * is then sized for the current layout size, given a placeholder background and a content
 * description, and handed to ImageLoaderHelper to load. Taps on an image go through the optional
 * PageClickListener, and setPages swaps the list and rebinds every row.
 */
package au.com.velnelor.express.moa.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FixedRatioImageBinding;

import app.menu3.ImageLoaderHelper;

import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.views.util.LayoutSize;
import au.com.velnelor.portal.express.mobileapi.model.content.Page;

import network.BackgroundFactory;

import swipe.PageClickListener;

import java.util.List;

public class ImageCarouselAdapter extends RecyclerView.Adapter<ImageCarouselAdapter.CarouselViewHolder> {

    private List<Page> pages;
    private BackgroundFactory backgroundFactory;
    private PageClickListener<Page> clickListener;
    /**
     * Fixed width used for images on medium and large layouts, read once when the adapter is
     * created.
     */
    private int defaultWidth = (int) AppUtils.getDimension(R.dimen.mobile_one_third_minus_margins);

    public ImageCarouselAdapter(List<Page> pages, PageClickListener<Page> clickListener) {
        this.pages = pages;
        this.backgroundFactory = new BackgroundFactory();
        this.clickListener = clickListener;
    }

    private void onImageClick(Page page, View view) {
        dispatchClick(page);
    }

    private void dispatchClick(Page page) {
        // The listener may be null, in which case taps are ignored.
        if (clickListener != null)
            clickListener.onPageClick(page);
    }

    static class CarouselViewHolder extends RecyclerView.ViewHolder {
        CarouselViewHolder(View v) {
            super(v);
        }
    }

    @Override
    public int getItemCount() {
        // With two or more pages the count is effectively unbounded so the carousel wraps; a
        // single page or an empty list yields its real size, so there is no scrolling loop.
        return (pages.size() > 1) ? Integer.MAX_VALUE : pages.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CarouselViewHolder viewHolder, int position) {
        // Maps the virtual position back to a real page, e.g. with 3 pages position 7 gives index
        // 1; that index is also written onto the Page itself.
        int dataIndex = position % pages.size();
        Page page = pages.get(dataIndex);
        page.setIndex(dataIndex);

        FixedRatioImageBinding binding = DataBindingUtil.getBinding(viewHolder.itemView);
        if (binding != null) {

            // set image width for tablet
            ViewGroup.LayoutParams layoutParams = binding.image.getLayoutParams();
            layoutParams.width = (LayoutSize.isMedium() || LayoutSize.isLarge()) ? defaultWidth : ViewGroup.LayoutParams.MATCH_PARENT;
            binding.image.setLayoutParams(layoutParams);

            // set background
            binding.image.setImageDrawable(backgroundFactory.createDrawable());

            // set content description
            binding.image.setContentDescription(page.getImageDescription());

            // load image
            ImageLoaderHelper.loadImage(binding.image, page);

            // set click listener
            binding.image.setOnClickListener(view -> this.onImageClick(page, view));
        }
    }

    @NonNull
    @Override
    public CarouselViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FixedRatioImageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.activation_header_animation_layout, parent, false);
        return new CarouselViewHolder(binding.getRoot());
    }

    public void setPages(List<Page> pages) {
        this.pages = pages;
        notifyDataSetChanged();
    }
}

/*
 * Feeds a ViewPager with one page per widget. Each page view is built from the promotion model
 * when it is instantiated and removed when it is destroyed. The returned view itself serves as the
 * page key.
 */
package abbi.io.abbisdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.List;

import abbi.io.abbisdk.model.Promotion2;

public class StepPagerAdapter extends androidx.viewpager.widget.PagerAdapter
{
    private Context context;
    private List<Widget> items;
    private Promotion2 model;
    private RelativeLayout.LayoutParams layoutParams;
    private CallToAction.CtaListener listener;
    private String direction;


    public StepPagerAdapter(Context context, List<Widget> items, Promotion2 model, RelativeLayout.LayoutParams layoutParams,
                                        CallToAction.CtaListener listener, String direction)
    {
        this.context = context;
        this.items = items;
        this.model = model;
        this.layoutParams = layoutParams;
        this.listener = listener;
        this.direction = direction;
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view)
    {
        collection.removeView((View) view);
    }

    @Override
    public int getCount()
    {
        // The adapter keeps the caller's list rather than a copy, so changes to it need
        // notifyDataSetChanged.
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position)
    {
        // Nothing is added to the container when no view is built, and a blank View is returned as
        // the key instead.
        View view = ViewLayoutHelper.createElementView(context, model, items.get(position), layoutParams, false, listener);
        if (view!=null) {
            // right-to-left layouts are mirrored
            if (direction!=null && direction.equals("rtl"))
                view.setRotationY(180);

            collection.addView(view);
        }

        return view==null?new View(context):view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }
}

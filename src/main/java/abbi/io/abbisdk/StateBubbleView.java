/*
 * Shows a circular colored bubble with an icon, chosen by setState from an int code. The
 * constructor builds one oval GradientDrawable and one centered ImageView, both size dp across;
 * setState recolors that same drawable, sets it as the image's background and loads the icon
 * through AssetsCache.
 */
package abbi.io.abbisdk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class StateBubbleView extends RelativeLayout {

    private int state;
    private ImageView bubbleImage;
    private GradientDrawable background;

    public StateBubbleView(Context context, int size, int marginInDp) {
        super(context);

        // Margins are set on LinearLayout params, so they take effect when this view is placed in
        // a LinearLayout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = ViewUtils.dpToPx(marginInDp);
        params.rightMargin = ViewUtils.dpToPx(marginInDp);
        setLayoutParams(params);

        int calculatedSize = ViewUtils.dpToPx(size);

        background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setSize(calculatedSize, calculatedSize);

        bubbleImage = new ImageView(context);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(calculatedSize, calculatedSize);
        imageParams.addRule(CENTER_IN_PARENT);
        bubbleImage.setLayoutParams(imageParams);
        androidx.core.view.ViewCompat.setElevation(bubbleImage, 12.0F);
        addView(bubbleImage);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;

        int padding;
        String imagePath = null;

        // Codes 3 and 4 show the info icon on the success or rose color with 7 dp padding (5 dp on
        // the left); code 2 shows the cancel icon on the danger color and keeps whatever padding
        // an earlier state set. Any other code keeps the old color and icon, reapplies the
        // background and only logs.
        switch (state)
        {
            case 3:
                padding = ViewUtils.dpToPx(7);
                bubbleImage.setPadding(ViewUtils.dpToPx(5), padding, padding, padding);
                background.setColor(Color.parseColor(UiDefaults.successColor));
                imagePath = ImageAssets.infoPath;
                break;
            case 4:
                padding = ViewUtils.dpToPx(7);
                bubbleImage.setPadding(ViewUtils.dpToPx(5), padding, padding, padding);
                background.setColor(Color.parseColor(UiDefaults.roseColor));
                imagePath = ImageAssets.infoPath;
                break;
            case 2:
                background.setColor(Color.parseColor(UiDefaults.dangerColor));
                imagePath = ImageAssets.cancelWhitePath;
                break;
        }

        ViewUtils.setViewBackground(bubbleImage, background);
        if (imagePath != null) {
            AssetsCache.getInstance().loadImage(imagePath, bubbleImage);
        } else {
            Logger.log("Failed to load secondary bubble image");
        }
    }
}

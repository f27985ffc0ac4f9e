/*
 * A panel built on BasePanel with two action buttons. Discard dismisses the panel and then
 * notifies the listener. Save calls saveAll(false) and then notifies the listener, leaving the
 * panel open. The buttons are built into panelLayout in the constructor and are attached only when
 * the base class has provided a container. Its icon is the edit image on a rose-coloured oval.
 */
package abbi.io.abbisdk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import abbi.io.abbisdk.model.Promotion2;

public class EditModePanel extends BasePanel {

    public interface EditModeListener extends PanelListener {

        void onDiscardEdits();
        void onSaveEdits();
    }

    /**
     * The same object passed to the base class, kept here with its narrower type so the button
     * handlers can call onDiscardEdits and onSaveEdits.
     */
    private EditModeListener listener4;

    public EditModePanel(Context context, Promotion2 promotion2, EditModeListener editModeListener, boolean canDeselectButton) {
        super(context, promotion2, editModeListener, canDeselectButton);

        listener4 = editModeListener;

        List<ActionPanel.ActionButtonItem> actionButtonItemList = new ArrayList<>();
        ActionPanel.ActionButtonItem discardItem = new ActionPanel.ActionButtonItem("DISCARD EDITS", ImageAssets.discardEditsPath, new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();

                if (listener4 != null) listener4.onDiscardEdits();
            }
        });
        actionButtonItemList.add(discardItem);


        ActionPanel.ActionButtonItem saveItem = new ActionPanel.ActionButtonItem("SAVE ALL EDITS", ImageAssets.saveEditsPath, new View.OnClickListener() {
            public void onClick(View v) {
                // Saving runs before onSaveEdits, so the listener is called only after
                // saveAll(false) has finished.
                saveAll(false);

                if (listener4 != null) listener4.onSaveEdits();
            }
        });
        actionButtonItemList.add(saveItem);

        panelLayout = buildButtons(context, actionButtonItemList);
        if (container != null) container.addView(panelLayout);
    }

    @Override
    protected int getLayoutType() {
        return 1;
    }

    @Override
    protected String getMainTitle() {
        return "EDITING";
    }

    @Override
    protected void onSelectionChanged(int selectedButtonIndex, String label) {
    }

    @Override
    protected ImageView createIcon(Context context) {

        ImageView image = SdkUtils.createImageView(ViewUtils.dpToPx(1), ImageAssets.editWtPath, null, context);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(Color.parseColor(UiDefaults.roseColor));

        ViewUtils.setViewBackground(image, drawable);

        // CENTER_INSIDE scales the image down if needed so it sits fully within the oval without
        // cropping.
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        return image;
    }
}

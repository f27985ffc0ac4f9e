/*
 * Builds a non-cancelable alert on the activity AppInspector reports, with up to two buttons
 * coloured from UiDefaults. The title and message are set in the constructor. setDialogView and
 * addButton then shape the shared builder. show creates the dialog itself, so getDialog returns
 * null before show, and the enable, disable and dismiss methods do nothing until then. Each call
 * to show creates a new dialog from the builder and replaces the stored one.
 */
package abbi.io.abbisdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

public class PromptDialog  {
    private AlertDialog dialog;
    private final AlertDialog.Builder builder;
    private boolean positiveAdded;

    public PromptDialog(String title) {
        this(title, null);
    }

    public PromptDialog(String title, String message) {
        // The activity is looked up once, here, and the dialog belongs to it.
        Activity activity = AppInspector.getInstance().getActivity();
        builder = new AlertDialog.Builder(
                activity,
                UiDefaults.DIALOG_ALERT_THEME
        );
        builder.setTitle(title);
        builder.setMessage(message);
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    public void setDialogView(View view) {
        builder.setView(view);
    }

    public void addButton(String label, DialogInterface.OnClickListener listener) {
        // The first call sets the positive button, and every later call replaces the negative one.
        // For example, "OK", "Cancel", "Back" ends with positive OK and negative Back.
        if (!positiveAdded) {
            positiveAdded = true;
            builder.setPositiveButton(label, listener);
        }
        else builder.setNegativeButton(label, listener);
    }

    public void show(boolean showDisabled) {
        try {
            dialog = builder.create();

            // The null check covers dialogs that have no list.
            ListView listView = dialog.getListView();
            if (listView != null) {
                listView.setDivider(new ColorDrawable(Color.parseColor(UiDefaults.dividerColor)));
                listView.setDividerHeight(2);
            }

            // With both flags off, the dialog closes only through its buttons or dismiss().
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            // The colours are applied on show because AlertDialog creates its buttons only when
            // the dialog is shown.
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    if (dialog == null) return;

                    Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    if (negative != null) {
                        negative.setTextColor(Color.parseColor(UiDefaults.hintColor));
                    }

                    Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    if (positive != null) {
                        positive.setTextColor(Color.parseColor(UiDefaults.primaryColor));
                    }
                }
            });
            Logger.debug("getPromotions mSelectAdminDialog");
            dialog.show();

            // Must run after dialog.show(). Before that, getButton returns null and
            // disablePositiveButton returns early.
            if (showDisabled) disablePositiveButton();
        } catch (Exception e) {
            Logger.error(e);
            Logger.error("Error: " + e.getMessage());
        }
    }

    public void disablePositiveButton() {
        // Does nothing before show, or when addButton was never called.
        if (dialog == null || dialog.getButton(DialogInterface.BUTTON_POSITIVE) == null)
            return;
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
    }

    public void enablePositiveButton() {
        if (dialog == null || dialog.getButton(DialogInterface.BUTTON_POSITIVE) == null)
            return;
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
    }

    public void dismiss() {
        try {
            if (dialog == null) return;
            // Dismisses only a showing dialog. Any failure is logged, not thrown.
            if (dialog.isShowing()) dialog.dismiss();
        } catch (Exception e) {
            Logger.error("dismiss() failed. message: %s", e.getMessage());
        }
    }
}

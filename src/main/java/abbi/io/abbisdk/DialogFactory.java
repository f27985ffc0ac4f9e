/*
 * Static helpers that build styled dialog builders and text fields, using AppInspector's current
 * activity as the context. buildLoginDialog lays out a prompt above two caller-supplied input
 * fields and adds LOGIN and Cancel buttons. buildProgressDialog puts a logo above a row holding a
 * message and an optional progress bar. createEditText gives a field whose underline colour
 * follows focus. Callers get builders back, so creating and showing the dialog is left to them.
 */
package abbi.io.abbisdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class DialogFactory {

    public static AlertDialog.Builder buildLoginDialog(EditText usernameText, EditText passwordText) {
        // Unlike buildProgressDialog, there is no fallback here when AppInspector has no activity.
        Activity activity = AppInspector.getInstance().getActivity();
        LinearLayout body = new LinearLayout(activity);

        // Side paddings are converted from dp. The message layout's bottom padding of 60 is in raw
        // pixels.
        body.setPadding(ViewUtils.dpToPx(24), 0, ViewUtils.dpToPx(20), ViewUtils.dpToPx(8));
        body.setOrientation(LinearLayout.VERTICAL);

        TextView message = new TextView(activity);
        message.setTextSize(15);
        message.setLineSpacing(1, 1);
        message.setText("\nLogin with your Acme credentials\nto activate Power Mode");
        message.setTextColor(Color.BLACK);

        LinearLayout messageLayout = new LinearLayout(activity);
        messageLayout.setPadding(ViewUtils.dpToPx(1), 0, 0, 60);
        messageLayout.setOrientation(LinearLayout.VERTICAL);

        messageLayout.addView(message);
        body.addView(messageLayout);

        LinearLayout inputLayout = new LinearLayout(activity);
        inputLayout.setPadding(0, 0, 0, ViewUtils.dpToPx(8));
        inputLayout.setOrientation(LinearLayout.VERTICAL);

        // Only the username field is wrapped, giving it an 8dp gap below. The password field is
        // added directly to the body.
        inputLayout.addView(usernameText);
        body.addView(inputLayout);
        body.addView(passwordText);

        ViewUtils.setCursorColor(passwordText, Color.GRAY);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, UiDefaults.DIALOG_ALERT_THEME);
        builder.setView(body);
        // Both click listeners are empty, so either button just dismisses the dialog, as
        // AlertDialog does by default.
        builder.setPositiveButton("LOGIN", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        return builder;
    }

    public static AlertDialog.Builder buildProgressDialog(TextView message, ProgressBar progressBar) {
        Context activity = AppInspector.getInstance().getActivity();

        // Falls back to the message view's own context, so message must not be null.
        if (activity == null) {
            activity = message.getContext();
        }

        LinearLayout body = new LinearLayout(activity);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        body.setLayoutParams(lp);

        // These paddings and the 70 top margin below are raw pixels, so their size on screen
        // depends on density.
        body.setPadding(100, 100, 100, 100);
        body.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams imgLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imgLayout.gravity = Gravity.TOP|Gravity.CENTER_HORIZONTAL;

        ImageView img = SdkUtils.createImageView(0, ImageAssets.brandLogoTitlePath, imgLayout, activity);

        LinearLayout.LayoutParams progressLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        progressLayoutParams.gravity = Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;
        progressLayoutParams.topMargin = 70;

        LinearLayout progressLayout = new LinearLayout(activity);
        progressLayout.setOrientation(LinearLayout.HORIZONTAL);
        progressLayout.setLayoutParams(progressLayoutParams);

        message.setTextSize(18);
        message.setLineSpacing(1, 1);
        message.setTextColor(Color.BLACK);

        // A View can have only one parent, and addView throws if it already has one. Detaching
        // first lets the same message and bar be reused across calls.
        if (message.getParent() != null) {
            ((ViewGroup) message.getParent()).removeView(message);
        }
        if (progressBar != null && progressBar.getParent() != null) {
            ((ViewGroup) progressBar.getParent()).removeView(progressBar);
        }

        progressLayout.addView(message);
        // The progress bar is optional. With null, the row holds only the message.
        if (progressBar != null) {
            progressLayout.addView(progressBar);
        }

        body.addView(img);
        body.addView(progressLayout);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, UiDefaults.DIALOG_ALERT_THEME);
        builder.setView(body);
        return builder;
    }

    public static EditText createEditText(final String text, final String hint, final int inputType) {
        Activity activity = AppInspector.getInstance().getActivity();

        EditText editText = new EditText(activity);
        editText.setInputType(inputType);
        editText.setTextColor(Color.BLACK);
        editText.setHintTextColor(Color.GRAY);

        // Failures setting hint or text are logged and the field is still returned. An empty or
        // null text leaves the field blank.
        try {
            editText.setHint(hint);
            if (!TextUtils.isEmpty(text)) {
                editText.setText(text);
            }
        } catch (Exception e) {
            Logger.error(e.toString());
        }

        // mutate() gives this field its own background drawable, so tinting it does not recolour
        // other fields that share the same drawable.
        editText.getBackground().mutate().setColorFilter(Color.parseColor(UiDefaults.borderColor), PorterDuff.Mode.SRC_ATOP);
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus switches the underline to the primary colour; losing focus restores the
                // border colour.
                v.getBackground().mutate().setColorFilter(Color.parseColor(hasFocus ? UiDefaults.primaryColor : UiDefaults.borderColor),
                        PorterDuff.Mode.SRC_ATOP);
            }
        });
        ViewUtils.setCursorColor(editText, Color.GRAY);

        return editText;
    }

    public interface LoginListener {
        void onLogin(String username, String password);

        void onCancel();
    }
}

/*
 * Text input for survey elements that reports its value as text and validates against a mandatory
 * flag. After each edit, it clears the listener's error and passes the new value to its host
 * element. Both the listener and the host are held through weak references, so the widget does not
 * keep them alive.
 */
package abbi.io.abbisdk;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

import java.lang.ref.WeakReference;

public class TextInputWidget extends AppCompatEditText implements TextWatcher, CtaElement {

    private long ctaId;
    private WeakReference<TrackerEventListener> listenerRef;
    private boolean mandatory = false;
    private WeakReference<SurveyInputElement> host;

    public TextInputWidget(final Context context) {
        super(context);

        // The widget registers itself as its own watcher, so afterTextChanged runs on every edit,
        // including text set through setValue.
        addTextChangedListener(this);
    }

    @Override
    public long getCtaId() {
        return ctaId;
    }

    // a mandatory field is valid only when it has text
    @Override
    public boolean isValid() {
        return !mandatory || !TextUtils.isEmpty(getText().toString());
    }

    public void setCtaId(long ctaId) {
        this.ctaId = ctaId;
    }

    @Override
    public void setListener(TrackerEventListener listener) {
        listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Either target may be unset or already collected, so each one is checked before use.
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().onErrorCleared(this);
        }

        if(host != null && host.get() != null) {
            host.get().onValueChanged((Object) getValue());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public String getType() {
        return "text";
    }

    @Override
    public String getValue() {
        return this.getText().toString();
    }

    public void setMandatory(boolean input) {
        mandatory = input;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void setValue(final Object obj) {
        // A null value leaves the current text and triggers no notifications.
        if (obj != null) {
            setText(obj.toString());
        }
    }

    @Override
    public void setWidget(final SurveyInputElement host) {
        this.host = new WeakReference<>(host);
    }
}

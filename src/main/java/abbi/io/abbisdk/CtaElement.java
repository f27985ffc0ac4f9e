/*
 * Contract for a call-to-action element that holds, validates and reports a value.
 */
package abbi.io.abbisdk;

public interface CtaElement {

    void setValue(Object value);

    Object getValue();

    String getType();

    void setWidget(SurveyInputElement widget);

    boolean isValid();

    long getCtaId();

    void setListener(TrackerEventListener listener);
}

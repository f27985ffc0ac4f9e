/*
 * Gives the view ids of the card form and of the small bound layouts one home, copying each from
 * R.id so binding code can name them through this class.
 */
package app;

/** View ids of the card form and the small bound layouts (app.binding2). */
public final class ViewIds {
    private ViewIds() {}

    /**
     * Each value is whatever the resource build assigns to the matching R.id name.
     */
    public static final int cardIcon = R.id.cardIcon;
    public static final int cardNumberField = R.id.cardNumberField;
    public static final int container = R.id.container;
    public static final int cvvField = R.id.cvvField;
    public static final int endLabel = R.id.endLabel;
    public static final int errorLabel = R.id.errorLabel;
    public static final int expiryField = R.id.expiryField;
    public static final int expiryLabel = R.id.expiryLabel;
    public static final int labelText = R.id.labelText;
    public static final int nameField = R.id.nameField;
    public static final int titleLabel = R.id.titleLabel;
}

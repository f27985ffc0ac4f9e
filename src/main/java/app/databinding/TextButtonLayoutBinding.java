/*
 * Abstract binding that holds four views of a layout, a title, continue and back buttons and a
 * notes container, with no bindable variables; the constructor only stores each view it receives.
 */
package app.databinding;

import androidx.annotation.NonNull;

public abstract class TextButtonLayoutBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.Button continueButton;
    @NonNull
    public final android.widget.LinearLayout notesContainer;
    @NonNull
    public final android.widget.Button backButton;

    /**
     * Views must be passed in title, continue, notes, back order; each is stored unchecked in a
     * final field.
     */
    protected TextButtonLayoutBinding(Object bindingComponent, android.view.View root,
        int localFieldCount
        , android.widget.TextView titleView
        , android.widget.Button continueButton
        , android.widget.LinearLayout notesContainer
        , android.widget.Button backButton
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.continueButton = continueButton;
        this.notesContainer = notesContainer;
        this.backButton = backButton;
    }
}

/*
 * Abstract binding base for a delivery layout. It keeps a description string and a DeliveryModel
 * as bindable fields, and exposes its views as public final fields set once in the constructor,
 * including an included detail binding, two ConstraintLayout groups and a barrier. The two setters
 * are abstract, so storing values and updating views is left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.tmo.models.DeliveryModel;

public abstract class DeliveryBinding2 extends ViewDataBinding {
    
    // BINDING FIELDS
    
    @Bindable
    protected String description;
    
    @Bindable
    protected DeliveryModel delivery;
    
    // VIEW VALUES
    
    public final android.view.View divider;
    
    /**
     * A ConstraintLayout Group changes the visibility of every view it references together, so one
     * call shows or hides a whole set.
     */
    public final Group groupOne;
    
    public final LinearLayout container;
    
    /**
     * A binding for an included layout, not a view; its own views are reached through it.
     */
    public final AbstractDeliveryDetailBinding summaryView;
    
    /**
     * A Barrier draws nothing; it positions constrained views past the furthest edge of the views
     * it references.
     */
    public final Barrier barrier;
    
    public final TextView dateText;
    
    public final Group groupTwo;
    
    public final ImageView iconOne;
    
    public final TextView labelOne;
    
    public final TextView valueOne;
    
    public final android.view.View divider2;
    
    public final TextView labelTwo;
    
    public final TextView valueTwo;
    
    public final TextView labelThree;
    
    public final ImageView iconTwo;
    
    public final android.view.View divider3;
    
    public final ImageView iconThree;
    
    public final TextView textOne;
    
    public final TextView textTwo;
    
    public final TextView textThree;
    
    // CONSTRUCTORS
    
    protected DeliveryBinding2(Object bindingComponent, View root, int localFieldCount, View divider, Group groupOne, LinearLayout container, AbstractDeliveryDetailBinding summaryView, Barrier barrier, TextView dateText, Group groupTwo, ImageView iconOne, TextView labelOne, TextView valueOne, View divider2, TextView labelTwo, TextView valueTwo, TextView labelThree, ImageView iconTwo, View divider3, ImageView iconThree, TextView textOne, TextView textTwo, TextView textThree) {
        // Parameters follow field order and each is stored as passed, so a null here stays null in
        // the public final field.
        super(bindingComponent, root, localFieldCount);
        
        /* android.view.View */
        this.divider = divider;
        
        /* androidx.constraintlayout.widget.Group */
        this.groupOne = groupOne;
        
        /* view */
        this.container = container;
        
        this.summaryView = summaryView;
        
        /* androidx.constraintlayout.widget.Barrier */
        this.barrier = barrier;
        
        this.dateText = dateText;
        
        /* androidx.constraintlayout.widget.Group */
        this.groupTwo = groupTwo;
        
        /* android.widget.ImageView */
        this.iconOne = iconOne;
        
        this.labelOne = labelOne;
        
        this.valueOne = valueOne;
        
        /* android.view.View */
        this.divider2 = divider2;
        
        this.labelTwo = labelTwo;
        
        this.valueTwo = valueTwo;
        
        this.labelThree = labelThree;
        
        /* android.widget.ImageView */
        this.iconTwo = iconTwo;
        
        /* android.view.View */
        this.divider3 = divider3;
        
        /* android.widget.ImageView */
        this.iconThree = iconThree;
        
        this.textOne = textOne;
        
        this.textTwo = textTwo;
        
        this.textThree = textThree;
    }
    
    // SETTER AND GETTER
    
    public abstract void setDescription(String value);
    /**
     * No public getters are declared, so outside callers cannot read description or delivery back
     * through this class.
     */
    public abstract void setDelivery(DeliveryModel value);
}

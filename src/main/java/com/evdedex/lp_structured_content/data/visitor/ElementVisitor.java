/*
 * Has one overload per concrete element and action type. Each accept implementation calls
 * visit(this), so Java overload resolution picks the method that matches the object's type. Adding
 * an overload here makes every implementing class supply it.
 */
package com.evdedex.lp_structured_content.data.visitor;

import com.evdedex.lp_structured_content.data.model.actions.LinkAction;
import com.evdedex.lp_structured_content.data.model.actions.PublishTextAction;
import com.evdedex.lp_structured_content.data.model.elements.basic.ButtonElement;
import com.evdedex.lp_structured_content.data.model.elements.basic.ImageElement;
import com.evdedex.lp_structured_content.data.model.elements.basic.MapElement;
import com.evdedex.lp_structured_content.data.model.elements.basic.TextElement;
import com.evdedex.lp_structured_content.data.model.elements.complex.CarouselElement;
import com.evdedex.lp_structured_content.data.model.elements.complex.LayoutElement;
import com.evdedex.lp_structured_content.data.model.elements.complex.QuickRepliesElement;

/** Visits the elements of structured content and the actions of a tapped element. */
public interface ElementVisitor {
    void visit(ButtonElement buttonElement);

    void visit(ImageElement imageElement);

    void visit(MapElement mapElement);

    void visit(TextElement textElement);

    void visit(CarouselElement carouselElement);

    void visit(LayoutElement layoutElement);

    void visit(QuickRepliesElement quickRepliesElement);

    /**
     * Action overloads are reached through BaseAction.accept, which makes no call when the visitor
     * is null.
     */
    void visit(LinkAction linkAction);

    void visit(PublishTextAction publishTextAction);
}

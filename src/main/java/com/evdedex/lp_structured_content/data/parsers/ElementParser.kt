/*
 * Maps structured content JSON to element model classes by its "type" string, and reports whether
 * a vertical or horizontal layout has no child elements. Both methods catch JSONException and log
 * a warning instead of throwing. In those cases parse yields null and the emptiness check yields
 * false. Other exception types are not caught here and pass to the caller.
 */
package com.evdedex.lp_structured_content.data.parsers

import com.evdedex.lp_structured_content.data.model.elements.SimpleElement
import com.evdedex.lp_structured_content.data.model.elements.basic.ButtonElement
import com.evdedex.lp_structured_content.data.model.elements.basic.ImageElement
import com.evdedex.lp_structured_content.data.model.elements.basic.MapElement
import com.evdedex.lp_structured_content.data.model.elements.basic.TextElement
import com.evdedex.lp_structured_content.data.model.elements.complex.CarouselElement
import com.evdedex.lp_structured_content.data.model.elements.complex.LayoutElement
import com.evdedex.lp_structured_content.data.model.elements.complex.QuickRepliesElement
import com.evdedex.lp_structured_content.logger.SCLogHandler
import org.json.JSONException
import org.json.JSONObject

@Suppress("SpellCheckingInspection")
class ElementParser {
    companion object {
        /**
         * This method will parse the json string and create a structured content elements
         *
         * @param jsonObject a json containing the structured content json object
         * @return regarding the type a structured content element will be created. If element cannot be passed to
         * specific element, null will be returned.
         */
        fun parse(jsonObject: JSONObject?): SimpleElement? {
            // Starting from null means any path that assigns nothing, including an unmatched type,
            // returns null.
            var element: SimpleElement? = null
            try {
                // getString throws JSONException when "type" is missing or cannot be read as a
                // string. The catch below turns that into a null result.
                val elementType =
                    if (jsonObject == null) null else jsonObject.getString("type")
                if (elementType != null) {
                    // Matching is exact and case-sensitive, so "Carousel" or an unlisted type such
                    // as "checkbox" leaves element null. "vertical" and "horizontal" both map to
                    // LayoutElement, which receives the whole object.
                    when (elementType) {
                        "vertical" -> element =
                            LayoutElement(
                                jsonObject
                            )
                        "horizontal" -> element =
                            LayoutElement(
                                jsonObject
                            )
                        "carousel" -> element =
                            CarouselElement(jsonObject)
                        "button" -> element =
                            ButtonElement(jsonObject)
                        "text" -> element =
                            TextElement(jsonObject)
                        "image" -> element =
                            ImageElement(jsonObject)
                        "map" -> element =
                            MapElement(jsonObject)
                        "quickReplies" -> element =
                            QuickRepliesElement(jsonObject)
                    }
                }
            } catch (e: JSONException) {
                // Only JSONException is handled here, whether it comes from reading "type" or from
                // an element constructor that throws it.
                SCLogHandler.w("ElementParser", "parse: Error parsing json. Either missing mandatory element or incorrect json. jsonObject: $e")
            }
            return element
        }

        /**
         * {"type":"vertical","elements":[]} gives true. One child element, any other type such as
         * "carousel", and null input (whose type is null) all give false. A layout without an
         * "elements" array throws inside the try and also ends in false.
         */
        fun isStructuredContentEmpty(jsonObject: JSONObject?): Boolean {
            try {
                val type = jsonObject?.getString("type")
                return if (type == "vertical" || type == "horizontal") {
                    val elements = jsonObject?.getJSONArray("elements")
                    elements?.length() == 0
                } else {
                    false
                }
            } catch (e: JSONException) {
                SCLogHandler.w("ElementParser", "parse: Error parsing json. Either missing mandatory element or incorrect json. jsonObject: $e")
            }
            // This line is reached only after a JSONException has been caught, so any parse error
            // counts as not empty.
            return false
        }
    }
}

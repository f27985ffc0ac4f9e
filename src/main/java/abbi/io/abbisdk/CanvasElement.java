/*
 * Models one element drawn on a canvas. It can be read from a JSON object or built from explicit
 * values, and can be written back to JSON under the same keys. The type is held as an ElementType
 * whose string values are the wire form. Visibility is mutable after construction through
 * setVisible.
 */
package abbi.io.abbisdk;

import org.json.JSONException;
import org.json.JSONObject;

public class CanvasElement {

	/**
	 * The string values are what parseType matches and what toJson writes under "type".
	 */
	public enum ElementType {
		// tooltip
		COMPONENT_TYPE_TOOLTIP("tooltip"),
		// mask
		COMPONENT_TYPE_MASK("mask"),
		// backcover
		COMPONENT_TYPE_BACKCOVER("backcover"),
		// promotion
		COMPONENT_TYPE_PROMOTION("promotion"),
		// scroll
		COMPONENT_TYPE_SCROLL("scroll");

		private final String value;

		ElementType(String value) {
			this.value = value;
		}

		/**
		 * Returns the string representation of the type
		 */
		public String getValue() {
			return value;
		}
	}

	private long elementId;
	private ElementType type;
	private int canvasId;
	private boolean hideOnTap;
	/**
	 * Starts true, so the four-argument constructor and a JSON object without "isVisible" both
	 * give a visible element.
	 */
	private boolean visible = true;

	/**
	 * Construct a Canvas model object with JSONObject.
	 */
	public CanvasElement(JSONObject json) {
		elementId = json.optLong("elementid");
		this.type = parseType(json.optString("type"));
		canvasId = json.optInt("canvasid");
		hideOnTap = json.optBoolean("hideOnTap");
		visible = json.optBoolean("isVisible", true);
	}

	public CanvasElement(long elementId, ElementType type, int canvasId, boolean hideOnTap) {
		this.elementId = elementId;
		this.type = type;
		this.canvasId = canvasId;
		this.hideOnTap = hideOnTap;
	}

	/**
	 * An unknown or empty type maps to PROMOTION. optString returns an empty string for a missing
	 * "type" key, so an element without a type becomes a promotion.
	 */
	private ElementType parseType(String type) {
		return switch (type) {
			case "tooltip" -> ElementType.COMPONENT_TYPE_TOOLTIP;
			case "mask" -> ElementType.COMPONENT_TYPE_MASK;
			case "backcover" -> ElementType.COMPONENT_TYPE_BACKCOVER;
			case "scroll" -> ElementType.COMPONENT_TYPE_SCROLL;
			case "promotion" -> ElementType.COMPONENT_TYPE_PROMOTION;
			default -> ElementType.COMPONENT_TYPE_PROMOTION;
		};
	}

	/**
	 * Convert the Canvas model object to a JSONObject.
	 */
	public JSONObject toJson() {
		// A JSONException from put is logged, and the partly filled object is still returned.
		JSONObject canvasJson = new JSONObject();
		try {
			canvasJson.put("elementid", elementId);
			canvasJson.put("type", type.getValue());
			canvasJson.put("canvasid", canvasId);
			canvasJson.put("hideOnTap", hideOnTap);
		} catch (JSONException e) {
			Logger.error("JSONException: " + e.getMessage());
		}
		return canvasJson;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public ElementType getType() {
		return type;
	}

	public int getCanvasId() {
		return canvasId;
	}

	public boolean isHideOnTap()
	{
		return hideOnTap;
	}

	public boolean isVisible()
	{
		return visible;
	}

}

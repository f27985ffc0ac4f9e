/*
 * Defines three enums that pair analytics label strings with constants, and turns incoming label
 * text back into those constants. Each enum keeps its label in value, and its companion fromValue
 * lowercases the input with the default locale and compares it with lowercased literals, so
 * matching ignores case but not spacing or extra characters. Any text that matches no branch,
 * including "unknown" itself, falls to else and yields UNKNOWN, so fromValue never throws. Some
 * labels, such as "displayed | toaster", appear in two enums, so the enum whose fromValue is
 * called decides which constant comes back.
 */
package au.com.velnelor.express.general.analytics

import java.util.Locale

class FAPAnalyticsParams {

    enum class DisplayedActionElement(val value: String) {
        SNACK_BAR_DISPLAYED("snack bar | displayed"),
        DISPLAYED_TEXT("displayed | text"),
        DISPLAYED_TOASTER("displayed | toaster"),
        // this is to track the display of the bottom sheet
        BOTTOM_SHEET_DISPLAYED("bottom sheet | displayed"),
        // this is to track the display of the pop-up
        POPUP_DISPLAYED("pop-up | displayed"),
        DISPLAYED_ACTIVITY_CARD("displayed | activity card"),
        DISPLAYED_DIALOG("displayed | dialog"),
        DISPLAYED_FULL_SCREEN("displayed | full screen"),
        DISPLAYED_PUSH("displayed | push"),
        DISPLAYED_SERVICE("displayed | services"),
        DISPLAYED("displayed"),
        UNKNOWN("unknown")
        ;

        companion object {
            /**
             * Example: "Snack Bar | Displayed" lowercases to "snack bar | displayed" and returns
             * SNACK_BAR_DISPLAYED. Both "displayed" and "presented" give DISPLAYED, so the second
             * spelling is accepted on input, but DISPLAYED.value still reports "displayed".
             */
            fun fromValue(value: String): DisplayedActionElement =
                when (value.lowercase(Locale.getDefault())) {
                    "snack bar | displayed".lowercase() -> SNACK_BAR_DISPLAYED
                    "displayed | text".lowercase() -> DISPLAYED_TEXT
                    "displayed | toaster".lowercase() -> DISPLAYED_TOASTER
                    "bottom sheet | displayed".lowercase() -> BOTTOM_SHEET_DISPLAYED
                    "pop-up | displayed".lowercase() -> POPUP_DISPLAYED
                    "displayed | activity card".lowercase() -> DISPLAYED_ACTIVITY_CARD
                    "displayed | dialog".lowercase() -> DISPLAYED_DIALOG
                    "displayed | full screen".lowercase() -> DISPLAYED_FULL_SCREEN
                    "displayed | push".lowercase() -> DISPLAYED_PUSH
                    "displayed | services".lowercase() -> DISPLAYED_SERVICE
                    "displayed".lowercase() -> DISPLAYED
                    "presented".lowercase() -> DISPLAYED

                    else -> UNKNOWN
                }
        }

    }

    enum class InteractionClickElement(val value: String) {
        ACTIVITY_CARD_TAPPED("activity card | tapped"),
        BUTTON_TAPPED("button | tapped"),
        BUTTON_DRAGGED("button | dragged"),
        BUTTON_DROPPED("button | dropped"),
        SNACK_BAR_TAPPED("snack bar | tapped"),
        TABLE_ROW_TAPPED("table row | tapped"),
        CHECKBOX_TAPPED("check box | tapped"),
        PERMISSION_DIALOG_TAPPED("permission dialog | tapped"),
        RADIO_BUTTON_SELECTED("radio button | selected"),
        LINK_TAPPED_EXTERNAL("link | tapped | external"),
        LINK_TAPPED_INTERNAL("link | tapped | internal"),
        OPENED_INTERNAL("opened | internal"),
        OPENED_EXTERNAL("opened | external"),
        ACTIVITY_CARD_CLICKS("activity card clicks"),
        LONG_PRESS("long press"),
        SWITCHED("switched"),
        SELECTED("selected"),
        UNKNOWN("unknown")
        ;

        companion object {
            /**
             * Every constant's value maps back to that constant here; the "check Box" literal
             * lowercases to "check box | tapped", which equals CHECKBOX_TAPPED.value. Input is not
             * trimmed, so " switched" with a leading space returns UNKNOWN.
             */
            fun fromValue(value: String): InteractionClickElement =
                when (value.lowercase(Locale.getDefault())) {
                    "activity card | tapped".lowercase() -> ACTIVITY_CARD_TAPPED
                    "button | tapped".lowercase() -> BUTTON_TAPPED
                    "button | dragged".lowercase() -> BUTTON_DRAGGED
                    "button | dropped".lowercase() -> BUTTON_DROPPED
                    "snack bar | tapped".lowercase() -> SNACK_BAR_TAPPED
                    "table row | tapped".lowercase() -> TABLE_ROW_TAPPED
                    "check Box | tapped".lowercase() -> CHECKBOX_TAPPED
                    "permission dialog | tapped".lowercase() -> PERMISSION_DIALOG_TAPPED
                    "radio button | selected".lowercase() -> RADIO_BUTTON_SELECTED
                    "link | tapped | external".lowercase() -> LINK_TAPPED_EXTERNAL
                    "link | tapped | internal".lowercase() -> LINK_TAPPED_INTERNAL
                    "opened | internal".lowercase() -> OPENED_INTERNAL
                    "opened | external".lowercase() -> OPENED_EXTERNAL
                    "activity card clicks".lowercase() -> ACTIVITY_CARD_CLICKS
                    "long press".lowercase() -> LONG_PRESS
                    "switched".lowercase() -> SWITCHED
                    "selected".lowercase() -> SELECTED

                    else -> UNKNOWN
                }
        }

    }

    /**
     * DISPLAYED_HIDDEN_CACHING and DISPLAYED_CACHING differ only by the word "hidden", so
     * fromValue needs that word exactly to tell them apart.
     */
    enum class ErrorType(val value: String) {
        BACKEND("backend"),
        DISPLAYED("displayed"),
        DISPLAYED_HIDDEN_CACHING("displayed hidden | caching"),
        DISPLAYED_CACHING("displayed | caching"),
        DISPLAYED_FULL_SCREEN("displayed | full screen"),
        DISPLAYED_TOASTER("displayed | toaster"),
        DISPLAYED_TEXT("displayed | text"),
        DIAGNOSTIC_INFO("diagnostic info"),
        SDK("sdk"),
        SNACK_BAR_DISPLAYED("snack bar | displayed"),
        UNKNOWN("unknown")
        ;

        companion object {
            /**
             * The branches run in a different order from the constants, but each of the ten
             * non-UNKNOWN values has one branch and no two literals are equal, so order has no
             * effect. Example: "SDK" becomes "sdk" and returns SDK.
             */
            fun fromValue(value: String): ErrorType =
                when (value.lowercase(Locale.getDefault())) {
                    "backend".lowercase() -> BACKEND
                    "displayed | caching".lowercase() -> DISPLAYED_CACHING
                    "snack bar | displayed".lowercase() -> SNACK_BAR_DISPLAYED
                    "displayed hidden | caching".lowercase() -> DISPLAYED_HIDDEN_CACHING
                    "sdk".lowercase() -> SDK
                    "displayed".lowercase() -> DISPLAYED
                    "displayed | full screen".lowercase() -> DISPLAYED_FULL_SCREEN
                    "diagnostic info".lowercase() -> DIAGNOSTIC_INFO
                    "displayed | toaster".lowercase() -> DISPLAYED_TOASTER
                    "displayed | text".lowercase() -> DISPLAYED_TEXT
                    else -> UNKNOWN
                }
        }
    }


}

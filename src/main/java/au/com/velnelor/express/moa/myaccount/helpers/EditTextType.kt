/*
 * Lists the profile fields that can be edited. Each entry carries resource ids for its edit
 * layout, title, input label, screen name, page title and content text, and getters expose them.
 * All constructor parameters default to 0, so any value an entry leaves out reads back as 0.
 */
package au.com.velnelor.express.moa.myaccount.helpers

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

/**
 * Arguments are positional in the order layout, title, input label, screen name, page title,
 * content; swapping two ids compiles but shows the wrong text.
 */
enum class EditTextType(
    @LayoutRes private val layout: Int = 0,
    @StringRes private val titleText: Int = 0,
    @StringRes private val inputLabel: Int = 0,
    @StringRes private val screenName: Int = 0,
    @StringRes private val pageTitle: Int = 0,
    @StringRes private val content: Int = 0
) {
    /**
     * ADDRESS, BILLING_ADDRESS and LOGIN_PASSWORD take no arguments, so every getter returns 0 for
     * them.
     */
    ADDRESS,
    BILLING_ADDRESS,
    /**
     * The title here is 0, and the same id is used for both the input label and the page title.
     */
    CONTACT_EMAIL(
        R.layout.profile_contact_email_edit,
        0,
        2131956948,
        R.string.profile_edit_screen_email,
        2131956948,
        R.string.profile_edit_hint_email
    ),
    CONTACT_NUMBER(
        R.layout.profile_contact_num_edit,
        2131956951,
        R.string.profile_edit_label_phone,
        R.string.profile_edit_screen_phone,
        2131956952,
        R.string.profile_edit_hint_phone
    ),
    /**
     * Only five arguments are given, so getContentRes returns 0 for this entry.
     */
    LOGIN_EMAIL(
        R.layout.profile_login_email_edit,
        R.string.profile_edit_title_login,
        R.string.profile_edit_label_email,
        R.string.profile_edit_screen_login,
        R.string.profile_edit_label_email
    ),
    LOGIN_PASSWORD,
    NAME(
        R.layout.profile_name_edit,
        2131956967,
        R.string.profile_edit_label_name,
        R.string.profile_edit_screen_name,
        2131956968
    );

    @LayoutRes
    fun getLayoutRes(): Int {
        return layout
    }

    @StringRes
    fun getTitleTextRes(): Int {
        return titleText
    }

    @StringRes
    fun getInputLabelRes(): Int {
        return inputLabel
    }

    @StringRes
    fun getScreenNameRes(): Int {
        return screenName
    }

    @StringRes
    fun getPageTitleRes(): Int {
        return pageTitle
    }

    @StringRes
    fun getContentRes(): Int {
        return content
    }
}

package au.com.velnelor.express.moa.widget

/**
 * Why a widget is being redrawn: it picks the layout AccountWidgetProvider shows.
 */
enum class UpdateType {
    NORMAL, REFRESH, ERROR, NO_AUTH, LOGOUT, DISABLE_OTHER_ACCOUNT
}

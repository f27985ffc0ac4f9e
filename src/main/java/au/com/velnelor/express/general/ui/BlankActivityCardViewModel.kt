package au.com.velnelor.express.general.ui

/**
 * The model of a screen that loads nothing itself: its host shows the content at once.
 */
open class BlankActivityCardViewModel : BaseVoidPresenter()

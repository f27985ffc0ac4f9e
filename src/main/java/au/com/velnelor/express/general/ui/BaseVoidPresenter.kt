/*
 * Extends BaseViewModel with Void as its type argument.
 */
package au.com.velnelor.express.general.ui

open class BaseVoidPresenter: BaseViewModel<Void>()

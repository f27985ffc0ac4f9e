/*
 * Concrete cancellable view model for screens whose data payload is Void.
 */
package au.com.velnelor.express.moa.common

class CancellableVoidViewModel : CancellableViewModel<Void>()

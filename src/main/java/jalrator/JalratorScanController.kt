/*
 * Delegates each scan lifecycle call straight to the wrapped presenter and returns its result,
 * adding no state or checks of its own.
 */
package jalrator

import com.ixrerex.nv.custom.JalratorCustomScanPresenter

/**
 * Forwards scan controls to the wrapped presenter.
 */
class JalratorScanController(
	private val presenter: JalratorCustomScanPresenter
) {
	fun startScan() = presenter.startScan()

	fun stopScan() = presenter.stopScan()

	fun pause() = presenter.pause()

	fun resume() = presenter.resume()

	fun retryScan() = presenter.retryScan()

	fun confirmScan() = presenter.confirmScan()

	fun destroy() = presenter.destroy()
}

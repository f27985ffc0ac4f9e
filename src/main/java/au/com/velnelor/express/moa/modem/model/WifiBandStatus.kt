/*
 * The two states a Wi-Fi band's Status value can take: up or down.
 */
package au.com.velnelor.express.moa.modem.model

enum class WifiBandStatus {
	UP,
	DOWN
}

package au.com.velnelor.express.moa.modem.viewmodel

/**
 * Result of checkVelnelorModem; Unavailable means no Wi-Fi.
 */
sealed class ModemUiState {
    object Ready: ModemUiState()
    object Connected: ModemUiState()
    object Disconnected: ModemUiState()
    object Unavailable: ModemUiState()
}

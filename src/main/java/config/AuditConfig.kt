package config

/** Global switch of the SDK's audit log; managers given no audit data log nothing either way. */
object AuditConfig {
    const val ENABLE_AUDIT = true
}

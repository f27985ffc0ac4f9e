/*
 * Names three Hyperion kinds: custom, default and generic.
 */
package au.com.velnelor.express.moa.model

enum class HyperionType {
    CUSTOM_HYPERION,
    DEFAULT_HYPERION,
    GENERIC_HYPERION
}

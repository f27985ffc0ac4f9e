/*
 * Two-valued answer whose constant maps to a plain agreed/not-agreed flag.
 */
package au.com.velnelor.express.moa.bill

enum class Agreement(val isAgreed: Boolean) {
    YES(true),
    NO(false);
}

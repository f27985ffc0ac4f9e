package au.com.velnelor.express.moa.model

enum class SuspensionReason
{
    VOL, DEFPER, LNS, FRAUD, OTHER;

    companion object
    {
        // Returns the reason whose name equals the given one, or null.
        @JvmStatic
        fun matches(aName: String?): SuspensionReason?
        {
            // Matching is exact and case-sensitive; a null or unknown name gives null instead of
            // throwing.
            return values().firstOrNull { it.name == aName }
        }
    }
}

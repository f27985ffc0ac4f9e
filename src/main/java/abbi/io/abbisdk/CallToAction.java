package abbi.io.abbisdk;

/**
 * Represents a Call-To-Action.
 */
public interface CallToAction
{
    /**
     * Get the Id of the Call-To-Action.
     *
     * @return The Call-To-Action id.
     */
    long getCtaId();

    String getCta();

    /**
     * Interface notified of different Call-To-Action events.
     */
    interface CtaListener
    {
        void onCtaLoaded(CallToAction cta);

        /**
         * ctaId is a String here, while onCtaClicked and onCtaDismissed take an int and getCtaId
         * returns a long.
         */
        void onCtaEvent(long eventType, String ctaId, long selectedIndex);

        void onCtaClicked(int ctaId, Integer type, int selectedValue);

        void onCtaDismissed(int ctaId, Integer type, int customerId);
    }
}

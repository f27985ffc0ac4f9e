/*
 * Pay advice message identifiers; toString gives the identifier string, for example PAY_ADVICE_001
 * gives "Pay_Advice_001".
 */
package au.com.velnelor.express.moa.bill;

/**
 * Pay Advice message ID
 */
enum ReportMessageID {
    PAY_ADVICE_001("Pay_Advice_001"),
    PAY_ADVICE_002("Pay_Advice_002"),
    PAY_ADVICE_003("Pay_Advice_003"),
    PAY_ADVICE_004("Pay_Advice_004"),
    PAY_ADVICE_007("Pay_Advice_007"),
    PAY_ADVICE_008("Pay_Advice_008"),
    PAY_ADVICE_009("Pay_Advice_009");

    private final String messageId;

    ReportMessageID(final String messageId) {
        this.messageId = messageId;
    }

    @Override
    public String toString() {
        return messageId;
    }
}

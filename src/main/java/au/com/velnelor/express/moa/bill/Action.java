/*
 * Defines five fixed choices: BOTH, CALL, CHAT, CHAT_INLINE and NONE.
 */
package au.com.velnelor.express.moa.bill;

public enum Action {
    BOTH, CALL, CHAT, CHAT_INLINE, NONE;
}

/*
 * Checks the rules that decide campaigns against the SDK started before each test: the expression
 * evaluator alone and with APP() attributes substituted, lifetime impression caps and per-session
 * display counts, capping windows after a campaign is answered, and the editor role read from a
 * login response. The SDK keeps its state in singletons, so each test uses campaign IDs that no
 * other test touches.
 */
package abbi.io.abbisdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import abbi.io.abbisdk.model.Promotion2;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the campaign jobs rest on: display conditions, impression caps and capping windows. */
@RunWith(RobolectricTestRunner.class)
public class CampaignRulesTest {

    @Before
    public void startSdk() throws Exception {
        SdkWorld.start(RuntimeEnvironment.getApplication());
    }

    @Test
    public void conditionsEvaluateComparisonsLogicAndFailClosedOnBadInput() {
        // The evaluator returns the strings "true" or "false" and handles comparisons, &&, ||,
        // NOT(), parentheses and arithmetic.
        assertEquals("true", JsExpressionEvaluator.evaluate("5 > 2 && NOT(false)"));
        assertEquals("true", JsExpressionEvaluator.evaluate("'gold' == 'gold' || 1 >= 2"));
        assertEquals("false", JsExpressionEvaluator.evaluate("'gold' != 'gold' || (3 <= 2)"));
        assertEquals("true", JsExpressionEvaluator.evaluate("(1 + 2) * 2 == 6"));
        // An empty condition passes, while a missing left operand or an unterminated quote yields
        // "false" instead of an exception.
        assertEquals("true", JsExpressionEvaluator.evaluate(""));
        assertEquals("false", JsExpressionEvaluator.evaluate(" == 'gold'"));
        assertEquals("false", JsExpressionEvaluator.evaluate("'gold"));
    }

    @Test
    public void userAttributesEnterConditionsQuotedByType() {
        ABBI.setUserAttribute("visits", 5);
        ABBI.setUserAttribute("tier", "silver");

        // APP(name) is replaced by the attribute's value: numbers as they are and strings in
        // single quotes. An unknown attribute becomes empty text, which the evaluator then treats
        // as "false".
        assertEquals("5 > 3", ExpressionResolver.resolveExpression("APP(visits) > 3"));
        assertEquals("'silver' == 'gold'", ExpressionResolver.resolveExpression("APP(tier) == 'gold'"));
        assertEquals(" == 'x'", ExpressionResolver.resolveExpression("APP(unknown) == 'x'"));
        assertEquals("false", JsExpressionEvaluator.evaluate(ExpressionResolver.resolveExpression("APP(tier) == 'gold'")));
        assertEquals("true", JsExpressionEvaluator.evaluate(ExpressionResolver.resolveExpression("APP(visits) >= 5 && APP(tier) == 'silver'")));
    }

    @Test
    public void impressionCapsCountRecordedImpressionsAndMinusOneIsUnlimited() throws Exception {
        // cap counts lifetime impressions and -1 means no cap. The frequency object sets a
        // per-session limit that counts increaseDisplayCount calls on the object, not recorded
        // impressions.
        Promotion2 twice = new Promotion2(new JSONObject().put("_id", 9001).put("cap", 2));
        Promotion2 unlimited = new Promotion2(new JSONObject().put("_id", 9002).put("cap", -1));
        Promotion2 thricePerSession = new Promotion2(new JSONObject().put("_id", 9003)
                .put("frequency", new JSONObject().put("inSession", new JSONObject().put("type", "impressions").put("interval", 3))));

        // The lifetime cap reads impressions recorded by ID in UserDataManager. With cap 2, the
        // first impression leaves it unreached and the second reaches it.
        UserDataManager.getInstance().recordImpression(9001L);
        assertFalse(twice.didReachCappingLimit());
        UserDataManager.getInstance().recordImpression(9001L);
        assertTrue(twice.didReachCappingLimit());

        // Five impressions still leave a cap of -1 unreached.
        for (int i = 0; i < 5; i++) {
            UserDataManager.getInstance().recordImpression(9002L);
        }
        assertFalse(unlimited.didReachCappingLimit());

        // One display leaves the in-session limit unreached, and two reach it.
        thricePerSession.increaseDisplayCount();
        assertFalse(thricePerSession.didReachInSessionCappingLimit());
        thricePerSession.increaseDisplayCount();
        assertTrue(thricePerSession.didReachInSessionCappingLimit());
    }

    @Test
    public void cappingWindowsHoldAnAnsweredCampaignBackForTheirTimeOrSessions() {
        long closed = 9101;
        long maybe = 9102;
        // updatePromoStatus stores each campaign's answer as its action URL with a time.
        UserDataManager.getInstance().updatePromoStatus(closed, "abbi://close");
        UserDataManager.getInstance().updatePromoStatus(maybe, "abbi://maybe");

        // A 0-day window passes at once and a 1-day window fails just after the answer, while an
        // ID with no stored answer (9199) always passes.
        assertTrue(CapChecker.isWithinCap(closed, 0, "days"));
        assertFalse(CapChecker.isWithinCap(closed, 1, "days"));
        assertTrue(CapChecker.isWithinCap(9199, 1, "days"));
        // A 2-session window fails until two session increments follow the answer.
        assertFalse(CapChecker.isWithinCap(closed, 2, "sessions"));
        UserDataManager.getInstance().incrementSessionCounters();
        UserDataManager.getInstance().incrementSessionCounters();
        assertTrue(CapChecker.isWithinCap(closed, 2, "sessions"));

        // "maybe" waits out the app's maybe period (2 hours here); other answers don't.
        assertFalse(CapChecker.isMaybePeriodElapsed(maybe));
        assertTrue(CapChecker.isMaybePeriodElapsed(closed));
        // For a maybe answer, the stored time is the end of the wait: now plus the 2 hours from
        // maybe_frequency in the app definition, checked to within a minute.
        long until = UserDataManager.getInstance().getPromoStatuses().get(maybe).getTime();
        long twoHours = 2 * 60 * 60 * 1000L;
        assertTrue(Math.abs(until - System.currentTimeMillis() - twoHours) < 60_000);
    }

    @Test
    public void onlyAnEditorsRoleFromTheLoginMayEditContent() throws Exception {
        UserSession session = new UserSession();
        // Without a role in the user object, content can't be edited; the role contentEditor
        // allows it.
        try {
            session.loadFromResponse(new JSONObject().put("user", new JSONObject()));
            assertFalse(session.canEditContent());
            session.loadFromResponse(new JSONObject().put("user", new JSONObject().put("role", "contentEditor")));
            assertTrue(session.canEditContent());
        } finally {
            session.clearSavedToken();
            ApiClient.setProxyKey(null);
        }
    }
}

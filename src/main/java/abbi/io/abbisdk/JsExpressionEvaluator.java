/*
 * Evaluates an expression with ExpressionParser and reports the outcome as the string "true" or
 * "false", either returned or passed to a callback. Both methods are static synchronized, so only
 * one evaluation runs at a time.
 */
package abbi.io.abbisdk;

import java.math.BigDecimal;

public class JsExpressionEvaluator
{

    public interface ResultCallback
    {
        /**
         * Receives "true" or "false".
         */
        void onResult(String result);
    }

    /**
     * An empty expression gives "true" and a parse or evaluation error gives "false". A null exp
     * throws at isEmpty, which the outer catch turns into "true".
     */
    public static synchronized String evaluate(String exp)
    {
        try
        {
            boolean result = true;
            if (!exp.isEmpty())
            {
                try
                {
                    ExpressionParser parser = new ExpressionParser(exp);
                    BigDecimal res = parser.evaluate();
                    // The value is cut toward zero before the test: 0.9 becomes 0 and gives
                    // "false", 2.5 becomes 2 and gives "true", and -3 gives "false".
                    if (res.toBigInteger().intValue() < 1)
                    {
                        result = false;
                    }
                    Logger.debug("JS Eval Result : [exp : [" + exp + " , res : " + result + "]");

                }
                catch (Exception e)
                {
                    result = false;
                    Logger.error("Failed to evalJS : " + e.getLocalizedMessage());
                }
            } else
            {

                Logger.info("Expression is empty, return true");
            }

            return (result ? "" + true : "" + false);
        }
        catch (Exception e)
        {
            Logger.logException(e);
            Logger.error("===ERR evalJS " + exp + " , " + e.getLocalizedMessage());
        }
        return "" + true;
    }

    /**
     * Follows the same rules as evaluate, but the callback runs on the calling thread before this
     * method returns. For a non-empty expression, the finally block reports the result even after
     * a parse error.
     */
    public static synchronized void evaluateAsync(String exp, JsExpressionEvaluator.ResultCallback callback)
    {
        try
        {
            boolean result = true;
            if (!exp.isEmpty())
            {
                try
                {
                    ExpressionParser parser = new ExpressionParser(exp);
                    BigDecimal res = parser.evaluate();
                    if (res.toBigInteger().intValue() < 1)
                    {
                        result = false;
                    }
                    Logger.debug("JS Eval Result : [exp : [" + exp + " , res : " + result + "]");
                }
                catch (Exception e)
                {
                    result = false;
                    Logger.error("Failed to evalJS : " + e.getLocalizedMessage());
                }
                finally
                {
                    // The result is reported even when evaluation fails unexpectedly
                    callback.onResult(result ? "" + true : "" + false);
                }
            } else
            {
                Logger.info("Expression is empty, return true");
                callback.onResult("" + true);
            }
        }
        catch (Exception e)
        {
            Logger.logException(e);
            Logger.error("===ERR evalJS " + exp + " , " + e.getLocalizedMessage());
            callback.onResult("" + true);
        }
    }
}

/*
 * Evaluates a condition string in two stages: the constructor splits it into tokens, then evaluate
 * runs a recursive-descent parse over that list with a shared cursor. There is one method per
 * precedence level, from || (lowest) through &&, equality, comparison, + -, and * / % to unary
 * operators, literals and parentheses. Intermediate values are either BigDecimal or String (quoted
 * text or bare words), converted when needed by number and truth. Tokenizing errors are thrown
 * from the constructor and parse errors from evaluate, both as IllegalArgumentException.
 */
package abbi.io.abbisdk;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;

/**
 * Evaluates a resolved condition such as "5 > 2 && NOT(false)" or "'gold' == 'gold'". Numbers,
 * true/false, quoted strings and bare words; ( ), NOT(x), !, && (AND), || (OR), == (=), !=, <, >,
 * <=, >=, + - * / %. The result is a number: a comparison or logical operator gives 1 or 0.
 */
public class ExpressionParser {
    private final List<String> tokens = new ArrayList<>();
    /**
     * Index of the next unread token, shared by every parse method and reset by evaluate.
     */
    private int pos;

    public ExpressionParser(String expression) {
        tokenize(expression);
    }

    private void tokenize(String s) {
        int i = 0;
        while (i < s.length()) {
            char c = s.charAt(i);
            if (Character.isWhitespace(c)) {
                i++;
            } else if (c == '\'' || c == '"') {
                int end = s.indexOf(c, i + 1);
                if (end < 0) throw new IllegalArgumentException("unclosed string at " + i);
                // Quoted text is stored with a leading double-quote marker so primary can tell
                // 'AND' from the keyword AND; there are no escapes, and the string ends at the
                // next matching quote.
                tokens.add("\"" + s.substring(i + 1, end));
                i = end + 1;
            } else if (Character.isDigit(c) || (c == '.' && i + 1 < s.length() && Character.isDigit(s.charAt(i + 1)))) {
                int start = i;
                while (i < s.length() && (Character.isDigit(s.charAt(i)) || s.charAt(i) == '.')) i++;
                tokens.add(s.substring(start, i));
            } else if (Character.isLetter(c) || c == '_') {
                int start = i;
                while (i < s.length() && (Character.isLetterOrDigit(s.charAt(i)) || s.charAt(i) == '_')) i++;
                tokens.add(s.substring(start, i));
            } else {
                // Two-character operators are checked first, so "<=" becomes one token rather than
                // "<" followed by "="; a lone & or | ends in the error below.
                String two = i + 1 < s.length() ? s.substring(i, i + 2) : "";
                if (two.equals("&&") || two.equals("||") || two.equals("==") || two.equals("!=")
                        || two.equals("<=") || two.equals(">=")) {
                    tokens.add(two);
                    i += 2;
                } else if ("()!<>+-*/%=,".indexOf(c) >= 0) {
                    tokens.add(String.valueOf(c));
                    i++;
                } else {
                    throw new IllegalArgumentException("unexpected '" + c + "'");
                }
            }
        }
    }

    private String peek() {
        return pos < tokens.size() ? tokens.get(pos) : null;
    }

    private boolean accept(String... options) {
        String token = peek();
        if (token == null) return false;
        for (String option : options) {
            // Case is ignored, so "and", "Or" and "not" also act as keywords, and a bare word
            // spelled that way is never a value.
            if (token.equalsIgnoreCase(option)) {
                pos++;
                return true;
            }
        }
        return false;
    }

    public BigDecimal evaluate() {
        pos = 0;
        Object value = or();
        // Leftover tokens mean the input was not a single expression; for example "1 2" stops
        // after 1 and fails here.
        if (pos != tokens.size()) {
            throw new IllegalArgumentException("unexpected '" + peek() + "'");
        }
        return number(value);
    }

    private static BigDecimal bool(boolean b) {
        return b ? BigDecimal.ONE : BigDecimal.ZERO;
    }

    private static boolean truth(Object value) {
        if (value instanceof BigDecimal) return ((BigDecimal) value).signum() != 0;
        // Every non-BigDecimal value is a String here; only "", "false" and "null" (in any case)
        // are false, so 'gold' is true.
        String s = (String) value;
        return !s.isEmpty() && !s.equalsIgnoreCase("false") && !s.equalsIgnoreCase("null");
    }

    private static BigDecimal number(Object value) {
        if (value instanceof BigDecimal) return (BigDecimal) value;
        try {
            return new BigDecimal(((String) value).trim());
        } catch (NumberFormatException e) {
            // Text that isn't a number becomes 1 or 0, so 'a' + 1 gives 2.
            return bool(truth(value));
        }
    }

    private Object or() {
        Object left = and();
        while (accept("||", "OR")) {
            Object right = and();
            left = bool(truth(left) || truth(right));
        }
        return left;
    }

    private Object and() {
        Object left = equality();
        while (accept("&&", "AND")) {
            Object right = equality();
            left = bool(truth(left) && truth(right));
        }
        return left;
    }

    private static int compare(Object a, Object b) {
        if (a instanceof BigDecimal && b instanceof BigDecimal) {
            return ((BigDecimal) a).compareTo((BigDecimal) b);
        }
        // Textual operands compare as numbers when both parse, so '10' > '9' is true; otherwise
        // they compare lexicographically, so '10' < 'x'.
        try {
            return new BigDecimal(String.valueOf(a).trim()).compareTo(new BigDecimal(String.valueOf(b).trim()));
        } catch (Exception e) {
            return String.valueOf(a).compareTo(String.valueOf(b));
        }
    }

    private static boolean same(Object a, Object b) {
        // With a number on either side, both operands must parse as numbers: 5 == '5.0' gives 1,
        // but 1 == 'yes' gives 0 even though number turns 'yes' into 1. Two strings compare
        // exactly, including case.
        if (a instanceof BigDecimal || b instanceof BigDecimal) {
            try {
                return number(a).compareTo(new BigDecimal(String.valueOf(b).trim())) == 0
                        && number(b).compareTo(new BigDecimal(String.valueOf(a).trim())) == 0;
            } catch (Exception e) {
                return false;
            }
        }
        return String.valueOf(a).equals(String.valueOf(b));
    }

    private Object equality() {
        Object left = relation();
        while (true) {
            if (accept("==", "=")) {
                left = bool(same(left, relation()));
            } else if (accept("!=")) {
                left = bool(!same(left, relation()));
            } else {
                return left;
            }
        }
    }

    private Object relation() {
        Object left = sum();
        while (true) {
            // Comparisons chain left to right: 3 > 2 > 1 becomes 1 > 1, which is 0.
            if (accept("<=")) left = bool(compare(left, sum()) <= 0);
            else if (accept(">=")) left = bool(compare(left, sum()) >= 0);
            else if (accept("<")) left = bool(compare(left, sum()) < 0);
            else if (accept(">")) left = bool(compare(left, sum()) > 0);
            else return left;
        }
    }

    private Object sum() {
        Object left = product();
        while (true) {
            if (accept("+")) left = number(left).add(number(product()));
            else if (accept("-")) left = number(left).subtract(number(product()));
            else return left;
        }
    }

    private Object product() {
        Object left = unary();
        while (true) {
            if (accept("*")) left = number(left).multiply(number(unary()));
            else if (accept("/")) left = number(left).divide(number(unary()), MathContext.DECIMAL64);
            else if (accept("%")) left = number(left).remainder(number(unary()));
            else return left;
        }
    }

    private Object unary() {
        // ! binds tighter than comparison: !x == 0 means (!x) == 0.
        if (accept("!")) return bool(!truth(unary()));
        if (accept("-")) return number(unary()).negate();
        // NOT needs parentheses; NOT x without them fails in expect.
        if (accept("NOT")) {
            expect("(");
            Object inner = or();
            expect(")");
            return bool(!truth(inner));
        }
        return primary();
    }

    private void expect(String token) {
        if (!accept(token)) throw new IllegalArgumentException("expected '" + token + "'");
    }

    private Object primary() {
        String token = peek();
        if (token == null) throw new IllegalArgumentException("unexpected end");
        pos++;
        if (token.equals("(")) {
            Object value = or();
            expect(")");
            return value;
        }
        if (token.startsWith("\"")) return token.substring(1);
        if (token.equalsIgnoreCase("true")) return BigDecimal.ONE;
        if (token.equalsIgnoreCase("false") || token.equalsIgnoreCase("null")) return BigDecimal.ZERO;
        if (Character.isDigit(token.charAt(0)) || token.charAt(0) == '.') return new BigDecimal(token);
        // An operator where a value is due, such as the * in "1 + * 2", is rejected here instead
        // of being read as a word.
        if ("()!<>+-*/%=,&&||==!=<=>=".contains(token)) throw new IllegalArgumentException("unexpected '" + token + "'");
        // Any other word evaluates to its own text, so gold == 'gold' gives 1.
        return token;
    }
}

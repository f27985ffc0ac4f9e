/*
 * Turns a rich-text JSON object, whose "ops" array lists text runs with optional formatting
 * attributes, into a styled SpannableStringBuilder. buildRichText walks the runs in order, styles
 * each through buildSpannableString, and buffers them until a run containing a newline ends the
 * line. That ending run carries the line's list and align attributes: a bullet or running number
 * is written before the line, and an alignment span is chosen with help from detectDirection.
 * Mention inserts are replaced by the value resolveMentionText gets from ExpressionResolver.
 */
package abbi.io.abbisdk;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import org.json.JSONArray;
import org.json.JSONObject;

class RichTextParser {

  /**
   * Detects text direction, returns 0 for ltr (default) and 1 for rtl.
   */
  private static int detectDirection(SpannableStringBuilder text) {

    // Returns on the first character whose class is the plain strong left-to-right or
    // right-to-left type; every other class is skipped. For "  42 abc" the spaces and digits are
    // passed over and 'a' gives 0; an empty or all-neutral string falls through to 0.
    try {
      for (int i = 0; i < text.length(); i++) {
        if (Character.getDirectionality(text.charAt(i)) == Character.DIRECTIONALITY_LEFT_TO_RIGHT) {
          return 0;
        } else if (Character.getDirectionality(text.charAt(i)) == Character.DIRECTIONALITY_RIGHT_TO_LEFT) {
          return 1;
        }
      }
    } catch (Exception e) {
      Logger.log("Failed to check string direction " + e.getMessage());
    }

    return 0;
  }

  /**
   * Formats a string according to json passed with style and links if needed.
   */
  private static SpannableString buildSpannableString(String stringText,
                                                      JSONObject jsonString,
                                                      long promotionId,
                                                      CallToAction.CtaListener callback) {
    try {
      // Every style below spans the whole run, from 0 to its length, so one op gets one uniform
      // style.
      SpannableString spannableStringText = new SpannableString(stringText);
      JSONObject attrs = jsonString.optJSONObject("attributes");
      if (attrs != null) {
        // A non-empty link creates a ClickableCtaText over this run with CTA id -1 and the
        // promotion id; the listener is attached only when one is given.
        if (!attrs.optString("link").isEmpty()) {
          ClickableCtaText linkEvent = new ClickableCtaText(spannableStringText);
          linkEvent.setCtaId(-1L);
          linkEvent.setCta(attrs.optString("link"));
          linkEvent.setPromotionId(promotionId);

          if (callback != null) {
            linkEvent.setCtaListener(callback);
          }
        }

        if (attrs.optBoolean("bold")) {
          spannableStringText.setSpan(
              new StyleSpan(Typeface.BOLD), 0, spannableStringText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (attrs.optBoolean("italic")) {
          spannableStringText.setSpan(
              new StyleSpan(Typeface.ITALIC), 0, spannableStringText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (attrs.optBoolean("underline")) {
          spannableStringText.setSpan(
              new UnderlineSpan(), 0, spannableStringText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!attrs.optString("font").isEmpty()) {
          try {
            spannableStringText.setSpan(
                new CustomTypefaceSpan(attrs.optString("font")),
                0,
                spannableStringText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          } catch (Exception e) {
            Logger.log("failed to set font typeface " + e.getMessage());
          }
        }
        if (!attrs.optString("size").isEmpty()) {
          int textSize = SdkUtils.parseDimension("fontSize", attrs.optString("size"), 1);
          spannableStringText.setSpan(
              new AbsoluteSizeSpan(textSize), 0, spannableStringText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The color is parsed with full alpha; a value that parses to null adds no span, so the
        // run keeps its default color.
        if (!attrs.optString("color").isEmpty() &&
            ViewUtils.parseColorWithAlpha(attrs.optString("color"), 1.0f) != null) {
          spannableStringText.setSpan(
              new ForegroundColorSpan(ViewUtils.parseColorWithAlpha(attrs.optString("color"), 1.0f)),
              0,
              spannableStringText.length(),
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
      }

      return spannableStringText;
    } catch (Exception e) {
      // Any failure drops this run's text and styling: an empty string is returned, so the op adds
      // nothing to the output.
      Logger.log("Failed to buildSpannableString " + e.getMessage());
      return new SpannableString("");
    }
  }

  /**
   * Formats a string from richtext json passed to Spannable object.
   */
  static SpannableStringBuilder buildRichText(JSONObject richText,
                                              long promotionId,
                                              CallToAction.CtaListener callback) {
    // spannableOutputText holds finished lines; spannableText buffers the runs of the line in
    // progress until a newline-bearing run closes it.
    SpannableStringBuilder spannableOutputText = new SpannableStringBuilder();
    SpannableStringBuilder spannableText = new SpannableStringBuilder();

    try {
      JSONArray richTextArray = richText.optJSONArray("ops");

      if (richTextArray != null) {
        String list;
        // Running number for ordered list lines; reset by bullet lines, by lines whose ending run
        // has no list attribute or no attributes at all, and by leading-newline breaks.
        int orderedListCount = 0;
        // start offset of the current line in the output text
        int switchCount = 0;

        for (int i = 0; i < richTextArray.length(); i++) {
          // richtext is json values containing the Spannable formatting styles in nested jsonObjects
          // parse the style and apply the respective SpannableString
          JSONObject richTextObj = richTextArray.getJSONObject(i);
          JSONObject richTextObjInsert = richTextObj.optJSONObject("insert");

          String text = "";
          // An object insert contributes text only when it holds a mention; any other object
          // insert yields an empty run.
          if (richTextObjInsert != null) {
            JSONObject mentionObj = richTextObjInsert.optJSONObject("mention");
            if (mentionObj != null) {
              text = resolveMentionText(mentionObj.optString("id"));
            }
          } else {
            text = richTextObj.optString("insert");
          }

          // handle case where the text string starts with a newLine
          if (text.startsWith("\n") && text.length() > 2) {
            // end the current line and drop the leading newline from the text
            spannableOutputText.append(spannableText);
            spannableText.clear();
            spannableOutputText.append("\n");
            switchCount = spannableOutputText.length();
            // Example: "\nabc" (length 4) flushes the buffered line without list or align, writes
            // the newline and continues with "abc"; a text of just "\n" or "\na" is not split
            // here.
            text = text.substring(1);
            orderedListCount = 0;
          }

          list = "";
          // The run, including any newline it holds, joins the line buffer before the line's block
          // attributes are examined.
          spannableText.append(buildSpannableString(text, richTextObj, promotionId, callback));

          // Runs without a newline stay buffered; text after the last newline-bearing run is never
          // moved into the output.
          if (text.contains("\n")) {
            JSONObject attribute = richTextObj.optJSONObject("attributes");

            if (attribute != null) {
              if (!attribute.optString("list").isEmpty()) {
                if (attribute.optString("list").equals("bullet")) {
                  // Example: three consecutive ordered lines get "1.  ", "2.  ", "3.  "; a bullet
                  // line between them resets the count, so the next ordered line starts again at
                  // "1.  ".
                  list = "\u2022 ";
                  orderedListCount = 0;
                } else if (attribute.optString("list").equals("ordered")) {
                  orderedListCount += 1;
                  list = orderedListCount + ".  ";
                }

                // The prefix is written before the buffered line, so it lands at the line start
                // and inside the alignment span that begins at switchCount.
                spannableOutputText.append(list);
              } else {
                orderedListCount = 0;
              }

              spannableOutputText.append(spannableText);

              // handle align
              if (!attribute.optString("align").isEmpty()) {
                Layout.Alignment align;
                // Direction comes from the first strong character of the whole output so far, not
                // only this line, so an earlier left-to-right line decides for later lines as
                // well.
                int direction = detectDirection(spannableOutputText);
                switch (attribute.optString("align")) {
                  case "left":
                    if (direction == 1) {
                      // In right-to-left text "left" is the side opposite the paragraph start,
                      // hence ALIGN_OPPOSITE; "right" mirrors this below. Align values other than
                      // left, center and right add no span.
                      align = Layout.Alignment.ALIGN_OPPOSITE;
                    } else {
                      align = Layout.Alignment.ALIGN_NORMAL;
                    }
                    spannableOutputText.setSpan(
                        new AlignmentSpan.Standard(align),
                        switchCount,
                        spannableOutputText.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                  case "center":
                    align = Layout.Alignment.ALIGN_CENTER;
                    spannableOutputText.setSpan(
                        new AlignmentSpan.Standard(align),
                        switchCount,
                        spannableOutputText.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                  case "right":
                    if (direction == 1) {
                      align = Layout.Alignment.ALIGN_NORMAL;
                    } else {
                      align = Layout.Alignment.ALIGN_OPPOSITE;
                    }
                    spannableOutputText.setSpan(
                        new AlignmentSpan.Standard(align),
                        switchCount,
                        spannableOutputText.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                }
              }

              switchCount = spannableOutputText.length();

              spannableText.clear();
            } else {
              // A newline run with no attributes flushes the line without prefix or alignment and
              // ends any ordered list.
              spannableOutputText.append(spannableText);
              switchCount = spannableOutputText.length();
              spannableText.clear();
              orderedListCount = 0;
            }
          }
        }

        // Delete the trailing newline of the output text
        if (spannableOutputText.length() > 0) {
          // Removes the output's last character, which is the final line's newline when the ops
          // end with one.
          spannableOutputText.delete(spannableOutputText.length() - 1, spannableOutputText.length());
        }
      }
    } catch (Exception e) {
      // On failure the lines built so far are returned and the trailing-character removal is
      // skipped.
      Logger.log(e.getMessage());
    }

    return spannableOutputText;
  }

  private static String resolveMentionText(String mention) {
    // An empty result becomes a single space; a result wrapped in single quotes loses them, e.g.
    // 'abc' becomes abc.
    String text = ExpressionResolver.resolveExpression(mention);
    if (TextUtils.isEmpty(text)) {
      text = " ";
    } else if (text.startsWith("'") && text.endsWith("'")) {
      text = text.substring(1, text.length() - 1);
    }

    return text;
  }
}

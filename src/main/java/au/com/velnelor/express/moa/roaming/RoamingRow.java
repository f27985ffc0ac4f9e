/*
 * Holds one row of a roaming table: title, summary and amount text, a highlight flag, and a type
 * that tells RoamingAdapter whether the row is a header, footer or content. All values are set
 * once in the constructor and exposed only through getters.
 */
package au.com.velnelor.express.moa.roaming;

public class RoamingRow
{
    /**
     * RoamingAdapter uses these ordinals as view types, so reordering the constants changes the
     * view type numbers.
     */
    public enum Type
    {
        HEADER,
        FOOTER,
        CONTENT
    }

    private CharSequence title;
    private CharSequence summary;
    private CharSequence amount;
    private boolean highlighted;
    private Type type;

    /**
     * Shorthand for a CONTENT row.
     */
    public RoamingRow(CharSequence title, CharSequence summary, CharSequence amount, boolean highlighted)
    {
        this(title, summary, amount, highlighted, Type.CONTENT);
    }

    public RoamingRow(CharSequence title, CharSequence summary, CharSequence amount, boolean highlighted,
                      Type type)
    {
        this.title = title;
        this.summary = summary;
        this.amount = amount;
        this.highlighted = highlighted;
        this.type = type;
    }

    public CharSequence getAmount()
    {
        return amount;
    }

    public CharSequence getTitle()
    {
        return title;
    }

    public Type getType()
    {
        return type;
    }

    public CharSequence getSummary()
    {
        return summary;
    }

    public boolean isHighlighted()
    {
        return highlighted;
    }
}

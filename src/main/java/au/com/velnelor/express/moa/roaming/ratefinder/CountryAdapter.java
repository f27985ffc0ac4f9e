/*
 * Lists roaming countries with letter headers and supports a search filter. Without a query,
 * updateSections sorts the countries, inserts a header row before the first country of each
 * initial letter and records each letter's position for the fast-scroll index. With a query,
 * filter ranks names that start with the text, then names containing it, then countries matched
 * only through an alias, and records for each row the alias that matched. itemTypes runs parallel
 * to the displayed items and drives both view type and layout, so it is rebuilt whenever the items
 * change.
 */
package au.com.velnelor.express.moa.roaming.ratefinder;

import app.databinding.HeadingBinding;
import app.databinding.CountryBinding;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.general.util.TextFormatter;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.portal.express.mobileapi.model.profile.RoamingRates;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.logging.CollectionUtils;

import swipe.ActionListener;
import swipe.PageClickListener;

public class CountryAdapter extends ActionListener<RoamingRates.Country, ViewDataBinding>
        implements SectionIndexer
{
    enum ItemType
    {
        HEADER,
        CONTENT
    }

    /**
     * Normalised filter text from the last updateSections call; null means the unfiltered,
     * sectioned list.
     */
    private String query;
    /**
     * Constructor's list without header rows, sorted in place by the constructor's updateSections
     * call; filter always searches this list, not the rows currently shown.
     */
    private List<RoamingRates.Country> countries;
    private List<ItemType> itemTypes;
    /**
     * Maps each initial letter to the index of its header row in the shown list.
     */
    private Map<Character, Integer> sectionPositions;
    /**
     * For each shown row, the alias that matched the query, or null; the whole list is null for
     * the sectioned view.
     */
    private List<String> aliasMatches;
    /**
     * Sorted section letters returned by getSections.
     */
    private Character[] sections;
    private boolean showAliases;
    /**
     * Row most recently passed to getView; getLayoutRes reads it because it takes no position
     * argument.
     */
    private int currentPosition;
    /**
     * Only changes the initial capacities in updateSections; it is still false during the
     * constructor's call.
     */
    private boolean alphabetical;

    public CountryAdapter(Context context, List<RoamingRates.Country> countries,
                          PageClickListener<RoamingRates.Country> listener)
    {
        super(context, countries, listener);
        updateSections(countries, null);
        this.countries = countries;
        this.alphabetical = true;
    }

    // Remove whitespace and compare case-insensitive
    private static boolean containsAliasIgnoreCase(String filter, String alias)
    {
        // Expects filter to be upper-cased and stripped already, as filter produces it; e.g. alias
        // "New York" becomes "NEWYORK", which contains "WYO".
        alias = TextFormatter.removeWhitespace(alias.toUpperCase());
        return alias.contains(filter);
    }

    // Remove whitespace and compare case-insensitive
    private static boolean startsWithAliasIgnoreCase(String filter, String alias)
    {
        alias = TextFormatter.removeWhitespace(alias.toUpperCase());
        return alias.startsWith(filter);
    }

    private static boolean containsNormalized(String filter, String alias)
    {
        alias = TextFormatter.removeWhitespace(alias.toUpperCase());
        return alias.contains(filter);
    }

    private static int compareByCountry(RoamingRates.Country lhs, RoamingRates.Country rhs)
    {
        // Plain String comparison, so ordering is case-sensitive.
        return lhs.getCountry().compareTo(rhs.getCountry());
    }

    private void sortCountries(List<RoamingRates.Country> countries)
    {
        Collections.sort(countries, (lhs, rhs) -> compareByCountry(lhs, rhs));
    }

    @Override
    protected int getLayoutRes()
    {
        // Depends on currentPosition having been set by getView for this row.
        return getItemViewType(currentPosition) == ItemType.CONTENT.ordinal() ? R.layout.roaming_rate_finder_item
                : R.layout.heading;
    }

    @Override
    public int getItemViewType(int position)
    {
        // itemTypes is built by updateSections in the same order as the items, so a position maps
        // straight to its type.
        return itemTypes.get(position).ordinal();
    }

    @Override
    public int getPositionForSection(int section)
    {
        // Returns the header row of the section's letter; e.g. with sections [A, B] and three A
        // countries, section 1 maps to position 4 (header A at 0, countries at 1 to 3, header B at
        // 4).
        return sectionPositions.get(sections[section]);
    }

    @Override
    public int getSectionForPosition(int position)
    {
        return 0;
    }

    @Override
    public Object[] getSections()
    {
        return sections;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        currentPosition = position;
        return super.getView(position, convertView, parent);
    }

    @Override
    public int getViewTypeCount()
    {
        // Two view types: header and content.
        return ItemType.values().length;
    }

    @Override
    protected void bind(ViewDataBinding binding, RoamingRates.Country country, int position)
    {
        // Header rows are placeholder Country objects whose name is the section letter.
        if (getItemViewType(position) == ItemType.HEADER.ordinal())
            ((HeadingBinding) binding).setHeading(country.getCountry());

        else
        {
            CountryBinding countryBinding = ((CountryBinding) binding);
            countryBinding.setCountryName(query);
            countryBinding.setCountry(country);
            // Alias text is shown only for rows that have an entry; in the sectioned list
            // aliasMatches is null, so none is shown.
            countryBinding.setRateDescription(aliasMatches != null && aliasMatches.size() > position ?
                    aliasMatches.get(position)
                    : null);
            // The flag needs both showAliases and a roaming pass on the country.
            countryBinding.setFlagVisible(showAliases && country.getRoamingPass());
            countryBinding.setRoamingEnabled(showAliases);

        }
    }

    List<RoamingRates.Country> filter(String text)
    {
        // Build an ordered list of all country which start with or contain the search phrase
        final String filter = TextFormatter.removeWhitespace(text.toUpperCase());
        List<RoamingRates.Country> all = new ArrayList<>();

        List<RoamingRates.Country> starting = new ArrayList<>();
        List<RoamingRates.Country> containing = new ArrayList<>();
        List<RoamingRates.Country> aliases = new ArrayList<>();

        // Countries with a null name are skipped.
        for (RoamingRates.Country country : countries)
            if (country.getCountry() != null)
            {
                String name = TextFormatter.removeWhitespace(country.getCountry().toUpperCase());

                // An empty name or an empty filter matches nothing, so a blank query returns an
                // empty list.
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(filter))
                {
                    // Each country lands in the first bucket whose test passes; e.g. filter
                    // "GUINEA" puts "Guinea" in starting and "Papua New Guinea" in containing.
                    if (name.startsWith(filter))
                        starting.add(country);
                    else if (name.contains(filter))
                        containing.add(country);
                    else if (CollectionUtils.anyMatch(country.getAliasList(), alias -> containsAliasIgnoreCase
                            (filter, alias)))
                        aliases.add(country);
                }
            }

        // Buckets are sorted separately so prefix matches always come before substring matches,
        // and those before alias matches.
        sortCountries(starting);
        sortCountries(containing);
        sortCountries(aliases);

        all.addAll(starting);
        all.addAll(containing);
        all.addAll(aliases);

        // Passes the normalised filter, so updateSections takes the search branch; an empty filter
        // still counts as a query because it is not null.
        updateSections(all, filter);
        return all;
    }

    // If query is null the list is rebuilt with section headers
    public void updateSections(List<RoamingRates.Country> countries, String query)
    {
        // Stored even when the list is empty.
        this.query = query;

        // If list is empty don't bother updating sections
        if (!countries.isEmpty())
        {
            if (query == null)
            {
                int headerCount = 0;
                // Only a capacity hint.
                int size = alphabetical ? 1 : 26;

                List<RoamingRates.Country> updated = new ArrayList<>(countries.size() + size);
                itemTypes = new ArrayList<>(size);
                sectionPositions = new HashMap<>(size);
                aliasMatches = null;

                // Rebuild with Header items included
                sortCountries(countries);
                int count = countries.size();

                for (int i = 0; i < count; i++)
                {
                    RoamingRates.Country country = countries.get(i);
                    // Each country name must be non-null and non-empty here, because its first
                    // character is read.
                    Character letter = Character.toUpperCase(country.getCountry().charAt(0));

                    // Start a new section
                    if (sectionPositions.get(letter) == null)
                    {
                        // Add a new section header
                        RoamingRates.Country header = new RoamingRates.Country();
                        header.setCountry(String.valueOf(letter));
                        updated.add(header);
                        // i + headerCount is the header's index in updated, since headerCount
                        // earlier headers come before it.
                        sectionPositions.put(letter, i + headerCount);
                        itemTypes.add(ItemType.HEADER);
                        headerCount++;
                    }

                    itemTypes.add(ItemType.CONTENT);
                    updated.add(country);
                }

                countries = updated;
                // Sets the list with headers and returns, skipping the setItems at the end of the
                // method.
                setItems(countries);

                // HashMap keys have no order, so the letters are sorted for the fast-scroll index.
                List<Character> sectionList = new ArrayList<>(sectionPositions.keySet());
                Collections.sort(sectionList);

                sections = new Character[sectionList.size()];
                sectionList.toArray(sections);
                return;
            }

            else
            {
                // Search results have no headers, so every row is content.
                itemTypes = new ArrayList<>();
                aliasMatches = new ArrayList<>();

                for (RoamingRates.Country country : countries)
                {
                    itemTypes.add(ItemType.CONTENT);

                    String hit = null;

                    // If the country already contains the filter then it can be shown.
                    Set<String> aliases = country.getAliasList();
                    if (!TextFormatter.removeWhitespace(country.getCountry())
                            .toUpperCase().contains(query))
                    {
                        // Find the first alias starting with the query, then one containing it.
                        hit = CollectionUtils.findFirst(aliases, alias -> startsWithAliasIgnoreCase(query, alias));
                        if (TextUtils.isEmpty(hit))
                            hit = CollectionUtils.findFirst(aliases, alias -> containsNormalized(query, alias));
                    }

                    // One entry per row, null when the name itself matched, so aliasMatches stays
                    // aligned with row positions.
                    aliasMatches.add(hit);
                }
            }
        }

        setItems(countries);
    }

    public void setShowAliases(boolean show)
    {
        // Also controls whether bind shows the flag and the roaming-enabled state.
        showAliases = show;
    }
}

/*
 * Keeps a two-level map of tracking counts, rebuilt or trimmed from lists of menu sections.
 * populatePages must run before retainPages or getPageCounts return anything useful. The returned
 * map is live, and callers such as TrackingHandler add to and modify it in place.
 */
package au.com.velnelor.express.moa.analytics;

import au.com.velnelor.portal.express.mobileapi.model.content.Page;
import au.com.velnelor.portal.express.mobileapi.model.personalised.marketing.MenuNavDisplaySectionItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Tracking counts per page, keyed by the page's offer common name, then by track type.
 */
public class PageTrackingRegistry
{
    /**
     * Null until populatePages runs.
     */
    private Map<String, Map<String, List<Long>>> pageCounts;

    public Map<String, Map<String, List<Long>>> getPageCounts()
    {
        return pageCounts;
    }

    public void populatePages(List<MenuNavDisplaySectionItem> pageSection)
    {
        // Replaces the whole map and discards all earlier counts. Pages that share an offer common
        // name collapse into one entry.
        pageCounts = new HashMap<>(pageSection.size());

        for(MenuNavDisplaySectionItem section: pageSection)
        {
            List<Page> pages = section.getPages();
            for(Page page: pages)
            {
                pageCounts.put(page.getOfferCommonName(), new HashMap<>());
            }
        }
    }

    /**
     * Unlike populatePages, this keeps existing counts for names still listed, adds empty maps for
     * new names and drops names no longer listed. It needs pageCounts to be non-null already.
     */
    public void retainPages(List<MenuNavDisplaySectionItem> pageSection)
    {
        List<String> pageNames = new ArrayList<>();
        for(MenuNavDisplaySectionItem section: pageSection)
        {
            List<Page> pages = section.getPages();
            for(Page page: pages)
            {
                pageNames.add(page.getOfferCommonName());
                if(!pageCounts.containsKey(page.getOfferCommonName()))
                {
                    pageCounts.put(page.getOfferCommonName(), new HashMap<>());
                }
            }
        }
        // Entries are removed through the iterator so that the map can change while it is being
        // walked.
        Iterator<Map.Entry<String,Map<String,List<Long>>>> iterator = pageCounts.entrySet().iterator();
        while(iterator.hasNext())
        {
            Map.Entry<String,Map<String,List<Long>>> entry = iterator.next();
            if(!pageNames.contains(entry.getKey()))
            {
                iterator.remove();
            }
        }
    }
}

/*
 * Feeds user identity and attributes from external fetchers into SdkApi. runFetchers stores the
 * element getters as attribute mappings, collects the getter arguments meant for the app API, and
 * starts one polling task for each fetcher config named sf_vars or wd_vars, all using those keys.
 * Each task reports through a listener from createFetchCallback, which reads attributeMappings
 * only when data arrives. A later runFetchers call therefore changes the mappings that earlier,
 * still-pending tasks use.
 */
package abbi.io.abbisdk;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class PluginDataProcessor
{
    /**
     * On data, an id key in any case sets the user id. Any other key is compared
     * case-insensitively with each mapping's getter argument and, on a match, stored under the
     * getter's own spelling as a public or private attribute. Example: key Email with a public
     * getter email calls setUserAttribute with email and the value. A key matching two getters is
     * stored twice, and an exception stops the remaining keys.
     */
    private DataLoaderListener createFetchCallback()
    {
        return new DataLoaderListener()
        {
            @Override
            public void onDataLoaded(JSONObject json)
            {
                try
                {
                    Iterator<String> iterator = json.keys();
                    while(iterator.hasNext())
                    {
                        String key = iterator.next();
                        if(key.equalsIgnoreCase("id"))
                        {
                            SdkApi.setUserId(json.optString(key));
                        }
                        else
                        {
                            if(attributeMappings != null)
                            {
                                for(ElementGetter elementGetter : attributeMappings)
                                {
                                    if(elementGetter.getGetterArgument() != null && elementGetter.getGetterArgument().toLowerCase().equals(key.toLowerCase()))
                                    {
                                        if(elementGetter.isAppPublic())
                                        {
                                            SdkApi.setUserAttribute(elementGetter.getGetterArgument(), json.optString(key));
                                        }
                                        else
                                        {
                                            SdkApi.setPrivateUserAttribute(elementGetter.getGetterArgument(), json.optString(key));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                catch(Exception ex)
                {
                    Logger.log(ex.getMessage());
                }
            }

            @Override
            public void onLoadFailed()
            {
                Logger.log("WMPlugin data-fetching had failed");
            }
        };
    }


    /**
     * Keeps getters with no data source or the source app_api, in input order. For sources null,
     * app_api and other with arguments a, b and c, the result is a, b.
     */
    private String[] getAppApiKeys(ArrayList<ElementGetter> elementGetters)
    {
        ArrayList<String> keys = new ArrayList<>();

        for (ElementGetter elementGetter : elementGetters)
        {
            if (elementGetter.getDataSource() == null ||
                    elementGetter.getDataSource().equals("app_api"))
            {
                keys.add(elementGetter.getGetterArgument());
            }
        }

        return keys.toArray(new String[keys.size()]);
    }

    private ArrayList<ElementGetter> attributeMappings;

    public void runFetchers
            (
                    JSONArray fetcherConfigs,
                    ArrayList<ElementGetter> elementGetters
            )
    {
        // Both inputs must be non-empty; otherwise nothing runs and the earlier mappings stay in
        // place.
        if((elementGetters != null) && elementGetters.size() > 0 &&
                (fetcherConfigs != null) && (fetcherConfigs.length() > 0))
        {
            // Set before the key check, so the mappings change even when no task starts.
            attributeMappings = elementGetters;
            try
            {
                String[] queryAttributes = getAppApiKeys(elementGetters);
                if (queryAttributes == null || queryAttributes.length == 0)
                {
                    return;
                }

                PollingTask task;

                for (int i = 0; i < fetcherConfigs.length(); ++i)
                {
                    // getJSONObject throws on a non-object entry, and the catch below then skips
                    // every later config.
                    JSONObject fetcherJson = fetcherConfigs.getJSONObject(i);
                    // optString gives an empty string for a missing name, which reaches the
                    // default case and starts no task.
                    String name = fetcherJson.optString("name");

                    if (name != null)
                    {
                        task = null;
                        // Each task gets its own listener, though all listeners read the same
                        // attributeMappings field.
                        DataLoaderListener fetchListener = createFetchCallback();

                        switch (name)
                        {
                            case "sf_vars": {
                                task = new SalesforceUserQuery(queryAttributes, fetchListener);
                                break;
                            }
                            case "wd_vars": {
                                task = new UserDataLoader(queryAttributes, fetchListener);
                                break;
                            }
                            default:
                                break;
                        }

                        if (null != task)
                        {
                            task.poll();
                        }
                    }
                }
            }
            catch(Exception ex)
            {
                Logger.log(ex.getMessage());
            }
        }
    }
}

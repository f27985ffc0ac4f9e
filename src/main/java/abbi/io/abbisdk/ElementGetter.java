/*
 * Holds the id, getter script and data source read from one JSON object, and extracts from the
 * getter script its first parenthesised argument and its APP_PUBLIC prefix.
 */
package abbi.io.abbisdk;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class ElementGetter {

    private String elementId;
    private String dataSource;
    private String getterScript;

    public ElementGetter(JSONObject json){
        try{

            // optString gives an empty string for an absent key. If json itself is null, the
            // exception is swallowed and all three fields stay null.
            elementId = json.optString("_id");
            getterScript = json.optString("getter");
            dataSource = json.optString("data_source");

        }catch(Exception e){

        }
    }

    public String getElementId(){
        return elementId;
    }

    public String getGetterScript(){
        return getterScript;
    }

    // Returns the text between the first pair of parentheses in the getter script
    public String getGetterArgument(){

        try {
            // The match is non-greedy, so "APP_PUBLIC(price)(x)" gives "price" and "f()" gives an
            // empty string. A script with no parentheses, or a null script, gives null.
            Pattern regexPattern = Pattern.compile("\\((.*?)\\)");

            if (getterScript != null) {

                Matcher matcher = regexPattern.matcher(getterScript);

                if (matcher.find() && matcher.groupCount() > 0) {

                    String argument = matcher.group(1);
                    return  argument;
                }

            }

        }catch(Exception e){

        }

        return null;

    }

    public boolean isAppPublic(){
        return getterScript != null && getterScript.startsWith("APP_PUBLIC");
    }

    public String getDataSource(){
        return dataSource;
    }




}

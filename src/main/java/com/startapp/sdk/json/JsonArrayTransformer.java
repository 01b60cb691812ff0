/*
 * Abstract step that turns one JSONArray into another and may throw JSONException.
 */
package com.startapp.sdk.json;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class JsonArrayTransformer {

    public abstract JSONArray transform(JSONArray states) throws JSONException;
}

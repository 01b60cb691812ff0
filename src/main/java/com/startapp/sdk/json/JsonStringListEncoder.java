/*
 * Reads one string field from each state object in input order, gathers the values into a list,
 * and returns that list encoded as one string inside a new array.
 */
package com.startapp.sdk.json;

import shared.core.util.text.format.ListEncoder;

import com.startapp.sdk.adsbase.strings.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Transforms input states to a single-element array holding
 * {@link ListEncoder#encode(java.util.List)} of the keyed value of each state. */
public final class JsonStringListEncoder extends JsonArrayTransformer {
    /**
     * Decoded once at class load and shared by every call.
     */
    private static final String VALUE_KEY = StringDecoder.decode(new int[]{101, -15, 2, 8, -10, 6, -2, -23, 19,
            12, -8});

    @Override
    public final JSONArray transform(JSONArray states) throws JSONException {
        JSONArray result = new JSONArray();
        ArrayList<String> valueList = new ArrayList<>(states.length());
        for (int i = 0, count = states.length(); i < count; ++i) {
            JSONObject state = states.getJSONObject(i);
            if (null != state) {
                // A state missing this key makes getString throw, aborting the whole transform.
                valueList.add(state.getString(VALUE_KEY));
            }
        }
        // Empty input still yields one element, the encoding of an empty list.
        result.put(ListEncoder.encode(valueList));
        return result;
    }
}

package com.startapp.sdk.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.Test;

public class JsonStringListEncoderTest {

    private static final String KEY = "\"[101, -15, 2, 8, -10, 6, -2, -23, 19, 12, -8]\"";

    @Test
    public void statesGiveOneElementHoldingTheirJoinedValues() throws JSONException {
        JsonStringListEncoder encoder = new JsonStringListEncoder();
        assertEquals("[\"a,b\"]", encoder.transform(new JSONArray("[{" + KEY + ":\"a\"},{" + KEY + ":\"b\"}]")).toString());
        assertEquals("[\"\"]", encoder.transform(new JSONArray()).toString());
        assertThrows(JSONException.class, () -> encoder.transform(new JSONArray("[{" + KEY + ":\"a\"},{\"other\":\"b\"}]")));
    }
}

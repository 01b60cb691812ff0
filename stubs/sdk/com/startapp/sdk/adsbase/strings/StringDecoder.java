// Stand-in for the StartApp SDK's StringDecoder. The SDK hides its strings, and they are not to be
// decoded here: decode writes the codes out as text, which is then the key that callers use.
package com.startapp.sdk.adsbase.strings;

import java.util.Arrays;

public final class StringDecoder {

    public static String decode(int[] codes) {
        return Arrays.toString(codes);
    }
}

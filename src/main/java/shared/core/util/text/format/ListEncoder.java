package shared.core.util.text.format;

import java.util.List;

public final class ListEncoder {

    /** The list's plainest text form: its items joined with commas. */
    public static String encode(List<String> items) {
        return String.join(",", items);
    }
}

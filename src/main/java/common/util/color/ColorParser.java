package common.util.color;

import android.graphics.Color;

/**
 * Parses hex colours written without the leading '#'.
 */
public class ColorParser {

    public static int hexToColor(String hex) {
        return Color.parseColor("#" + hex);
    }
}

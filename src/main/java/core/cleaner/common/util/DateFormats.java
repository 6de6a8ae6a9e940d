package core.cleaner.common.util;

/**
 * Date patterns for day keys; ONLY_DAY is the calendar day.
 */
public enum DateFormats {
    ONLY_DAY("yyyy-MM-dd");

    private final String pattern;

    DateFormats(String pattern) {
        this.pattern = pattern;
    }

    public String getPattern() {
        return pattern;
    }
}

/*
 * Static helpers that return a new, mutable StringBuilder, either seeded with one string or
 * holding several strings appended in order.
 */
package ads.util.text.builder;

/**
 * StringBuilder factories.
 */
public class StringBuilders {

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}

/*
 * Appends value to text; Java string concatenation turns null into "null".
 */
package app.util.text.common;

public final class Strings {
    public static String concat(String text, Object value) {
        return text + value;
    }
}

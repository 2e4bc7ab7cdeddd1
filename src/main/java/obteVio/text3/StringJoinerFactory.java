/*
 * Wraps the StringJoiner constructor; before anything is added, the joiner's text is just prefix
 * followed by suffix.
 */
package obteVio.text3;

import java.util.StringJoiner;

public abstract class StringJoinerFactory {

    public static StringJoiner newJoiner(
            CharSequence delimiter,
            CharSequence prefix,
            CharSequence suffix
    ) {
        return new StringJoiner(delimiter, prefix, suffix);
    }
}

package tuple;

import android.util.Pair;

/**
 * A pair with public first and second: android.util.Pair.
 */
public final class ValuePair extends Pair {
    public ValuePair(Object first, Object second) {
        super(first, second);
    }
}

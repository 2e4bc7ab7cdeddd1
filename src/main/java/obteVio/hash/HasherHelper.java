/*
 * Feeds one byte into a Guava Hasher and returns the sink that call yields.
 */
package obteVio.hash;

import com.google.common.hash.Hasher;
import com.google.common.hash.PrimitiveSink;

public abstract class HasherHelper {
    public static PrimitiveSink putByte(Hasher hasher, byte value) {
        return hasher.putByte(value);
    }
}

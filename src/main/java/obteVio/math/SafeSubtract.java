package obteVio.math;

public abstract class SafeSubtract {
    /**
     * For example, Long.MIN_VALUE minus 1 throws instead of wrapping to Long.MAX_VALUE.
     */
    public static long subtractExact(final long lhs, final long rhs) {
        final long result = lhs - rhs;
        // Overflow when the operands differ in sign and the result's sign differs from lhs
        if (((lhs ^ rhs) & (lhs ^ result)) < 0L) {
            throw new ArithmeticException();
        }
        return result;
    }
}

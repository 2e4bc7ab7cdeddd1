package obteVio.math;

public abstract class SafeAdd {
    /**
     * For example, Long.MAX_VALUE plus 1 throws instead of wrapping to Long.MIN_VALUE.
     */
    public static long addExact(final long lhs, final long rhs) {
        final long result = lhs + rhs;
        // Overflow when the operands share a sign and the result's sign differs from lhs
        if ((~(lhs ^ rhs) & (lhs ^ result)) < 0L) {
            throw new ArithmeticException();
        }
        return result;
    }
}

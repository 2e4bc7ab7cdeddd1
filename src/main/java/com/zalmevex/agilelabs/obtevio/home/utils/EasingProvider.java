/*
 * Turns a linear progress value into an eased one for animation timing. interpolate picks a curve
 * from the Ease constant and either computes it inline or passes it to one of the private helpers,
 * which share no state. The power helpers cover the quad, cubic, quart and quint families with
 * exponents 2 to 5. The in-out variants run the first half of the range through the in curve and
 * the second half through a mirrored out curve. Everything is static and keeps no state, so calls
 * can come in any order.
 */
package com.zalmevex.agilelabs.obtevio.home.utils;

class EasingProvider {
    /**
     * Nothing clamps t. The BACK and ELASTIC results can leave the range 0 to 1 even for inputs
     * inside it. A constant with no case here falls out of the switch and returns t unchanged. A
     * null ease throws NullPointerException at the switch.
     */
    static float interpolate(Ease ease, float t) {
        float shifted;
        switch (ease) {
            case QUAD_IN:
                t = powerIn(t, 2.0);
                break;
            case QUAD_OUT:
                t = powerOut(t, 2.0);
                break;
            case QUAD_IN_OUT:
                t = powerInOut(t, 2.0);
                break;
            case CUBIC_IN:
                t = powerIn(t, 3.0);
                break;
            case CUBIC_OUT:
                t = powerOut(t, 3.0);
                break;
            case CUBIC_IN_OUT:
                t = powerInOut(t, 3.0);
                break;
            case QUART_IN:
                t = powerIn(t, 4.0);
                break;
            case QUART_OUT:
                t = powerOut(t, 4.0);
                break;
            case QUART_IN_OUT:
                t = powerInOut(t, 4.0);
                break;
            case QUINT_IN:
                t = powerIn(t, 5.0);
                break;
            case QUINT_OUT:
                t = powerOut(t, 5.0);
                break;
            case QUINT_IN_OUT:
                t = powerInOut(t, 5.0);
                break;
            case SINE_IN:
                // At t = 1 this gives 1 - cos(pi/2) = 1, and at t = 0 it gives 0, so the
                // quarter-wave lands exactly on both ends.
                t = (float)(1.0D - Math.cos(t * 3.141592653589793D / 2.0D));
                break;
            case SINE_OUT:
                t = (float)Math.sin(t * 3.141592653589793D / 2.0D);
                break;
            case SINE_IN_OUT:
                t = (float)((Math.cos(t * 3.141592653589793D) - 1.0D) * -0.5D);
                break;
            case BACK_IN:
                // The 2.7 is 1 + 1.7, the overshoot. At t = 0.5 the result is 0.25 * (1.35 - 1.7)
                // = -0.0875, so the curve first dips below 0 before rising to 1.
                t = (float)(t * t * (t * 2.7D - 1.7D));
                break;
            case BACK_OUT:
                // This mirrors BACK_IN around the end. At t = 0, shifted = -1 gives 1 * (-2.7 +
                // 1.7) + 1 = 0, and at t = 1, shifted = 0 gives 1. In between it rises above 1.
                shifted = t - 1.0F;
                t = shifted * shifted;
                t = (float)(t * (shifted * 2.7D + 1.7D) + 1.0D);
                break;
            case BACK_IN_OUT:
                t = backInOut(t, 1.7F);
                break;
            case CIRC_IN:
                t = (float)(-(Math.sqrt((1.0F - t * t)) - 1.0D));
                break;
            case CIRC_OUT:
                t -= 1.0F;
                t = (float)Math.sqrt((1.0F - t * t));
                break;
            case CIRC_IN_OUT:
                // Doubling t lets each half reuse a full quarter-circle. The results are halved,
                // and 0.5 is added on the second half, so the halves meet at 0.5.
                t *= 2.0F;
                if (t < 1.0F) {
                    t = (float)((Math.sqrt((1.0F - t * t)) - 1.0D) * -0.5D);
                    break;
                }

                t -= 2.0F;
                t = (float)((Math.sqrt((1.0F - t * t)) + 1.0D) * 0.5D);
                break;
            case BOUNCE_IN:
                t = bounceIn(t);
                break;
            case BOUNCE_OUT:
                t = bounceOut(t);
                break;
            case BOUNCE_IN_OUT:
                // Each half squeezes the whole bounce into half the range. At t = 0.5 the second
                // branch gives bounceOut(0) * 0.5 + 0.5 = 0.5, which joins the first half.
                if (t < 0.5F) {
                    t = bounceIn(t * 2.0F) * 0.5F;
                } else {
                    t = bounceOut(t * 2.0F - 1.0F) * 0.5F + 0.5F;
                }
                break;
            case ELASTIC_IN:
                t = elasticIn(t, 1.0D, 0.3D);
                break;
            case ELASTIC_OUT:
                t = elasticOut(t, 1.0D, 0.3D);
                break;
            case ELASTIC_IN_OUT:
                t = elasticInOut(t, 1.0D, 0.45D);
                break;
            case EASE_IN_EXPO:
                // At t = 0 this gives 2^-10, about 0.000977, not exactly 0. At t = 1 it gives
                // exactly 1.
                t = (float)Math.pow(2.0D, 10.0F * (t - 1.0F));
                break;
            case EASE_OUT_EXPO:
                t = (float)-Math.pow(2.0D, t * -10.0F) + 1.0F;
                break;
            case EASE_IN_OUT_EXPO:
                t *= 2.0F;
                if (t < 1.0F) {
                    t = 0.5F * (float)Math.pow(2.0D, 10.0F * (t - 1.0F));
                } else {
                    t = (float)(0.5D * (-Math.pow(2.0D, -10.0F * (t - 1.0F)) + 2.0D));
                }
        }

        return t;
    }

    private static float backInOut(float t, float overshoot) {
        // The overshoot is scaled before use: 1.7 * 1.525 = 2.5925. With that scaling the in-out
        // curve overshoots by a similar amount to the one-sided back curves.
        overshoot = (float)((double)overshoot * 1.525D);
        t *= 2.0F;
        double result;
        if (t < 1.0F) {
            result = t * t * ((1.0F + overshoot) * t - overshoot);
        } else {
            t -= 2.0F;
            result = t * t * ((1.0F + overshoot) * t + overshoot) + 2.0F;
        }

        return (float)(result * 0.5D);
    }

    private static float bounceIn(float t) {
        return 1.0F - bounceOut(1.0F - t);
    }

    /**
     * The curve is built from four parabolas with the same steepness 7.5625. The first reaches
     * 7.5625 * 0.3636...^2 = 1.0 at its boundary. Each later one bottoms out at its base (0.75,
     * 0.9375, 0.984375) at its centre offset. For example, t = 0.5454... gives 0.75. The casts to
     * float round each offset to float precision before squaring.
     */
    private static float bounceOut(float t) {
        double value = (double)t;
        if (value < 0.36363636363636365D) {
            value = 7.5625D * value * value;
        } else {
            double offset;
            double base;
            if (value < 0.7272727272727273D) {
                offset = (double)(float)(value - 0.5454545454545454D);
                value = 7.5625D * offset * offset;
                base = 0.75D;
            } else if (value < 0.9090909090909091D) {
                offset = (double)(float)(value - 0.8181818181818182D);
                value = 7.5625D * offset * offset;
                base = 0.9375D;
            } else {
                offset = (double)(float)(value - 0.9545454545454546D);
                value = 7.5625D * offset * offset;
                base = 0.984375D;
            }

            value += base;
        }

        return (float)value;
    }

    private static float elasticIn(float t, double amplitude, double period) {
        // The ends are returned exactly, so the exponential and sine terms never leave a small
        // residue at 0 or 1.
        if (t == 0.0F || t == 1.0F) {
            return t;
        } else {
            // With amplitude 1, asin(1) = pi/2, so the phase is period / 4. For a period of 0.3
            // that is 0.075, which shifts the sine so it is at its peak when t = 1.
            double phase = period / 6.283185307179586D * Math.asin(1.0D / amplitude);
            t = -((float)(amplitude * Math.pow(2.0D, 10.0F * (t - 1.0F)) * Math.sin(((double)(t - 1.0F) - phase) * 6.283185307179586D / period)));
            return t;
        }
    }

    /**
     * There is no early return here, so the ends come from the formula. The 0.5 * 2^-10 factor
     * keeps them within about 0.0005 of 0 and 1.
     */
    private static float elasticInOut(float t, double amplitude, double period) {
        double phase = period / 6.283185307179586D * Math.asin(1.0D / amplitude);
        t *= 2.0F;
        double result;
        if (t < 1.0F) {
            result = amplitude * Math.pow(2.0D, 10.0F * (t - 1.0F)) * Math.sin(((double)(t - 1.0F) - phase) * 6.283185307179586D / period) * -0.5D;
        } else {
            result = amplitude * Math.pow(2.0D, -10.0F * (t - 1.0F)) * Math.sin(((double)(t - 1.0F) - phase) * 6.283185307179586D / period) * 0.5D + 1.0D;
        }

        return (float)result;
    }

    private static float elasticOut(float t, double amplitude, double period) {
        if (t == 0.0F || t == 1.0F) {
            return t;
        } else {
            double phase = period / 6.283185307179586D * Math.asin(1.0D / amplitude);
            t = (float)(amplitude * Math.pow(2.0D, -10.0F * t) * Math.sin(((double)t - phase) * 6.283185307179586D / period) + 1.0D);
            return t;
        }
    }

    private static float powerIn(float t, double exponent) {
        return (float)Math.pow((double)t, exponent);
    }

    /**
     * For exponent 2, t = 0.25 gives 0.5^2 * 0.5 = 0.125 and t = 0.75 gives 1 - 0.5^2 * 0.5 =
     * 0.875. The halves meet at 0.5.
     */
    private static float powerInOut(float t, double exponent) {
        t *= 2.0F;
        return t < 1.0F ? (float)(Math.pow((double)t, exponent) * 0.5D) : (float)(1.0D - Math.abs(Math.pow((double)(2.0F - t), exponent)) * 0.5D);
    }

    private static float powerOut(float t, double exponent) {
        // The power curve is flipped on both axes. For exponent 3, t = 0.5 gives 1 - 0.125 =
        // 0.875.
        return (float)(1.0D - Math.pow((double)(1.0F - t), exponent));
    }
}

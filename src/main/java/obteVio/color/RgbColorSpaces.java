package obteVio.color;

import android.graphics.ColorSpace;

import java.util.function.DoubleUnaryOperator;

/**
 * Static holder for color space construction; it is abstract so it is never instantiated and keeps
 * no state.
 */
public abstract class RgbColorSpaces {

  // Builds an RGB color space from its primaries, white point and transfer functions.
  public static ColorSpace.Rgb newRgbColorSpace(String name, float[] primaries, float[] whitePoint,
      DoubleUnaryOperator oetf, DoubleUnaryOperator eotf, float min, float max) {

    // The arguments pass through unchanged, so any validation of primaries, white point or range
    // happens only in ColorSpace.Rgb.
    return new ColorSpace.Rgb(name, primaries, whitePoint, oetf, eotf, min, max);
  }
}

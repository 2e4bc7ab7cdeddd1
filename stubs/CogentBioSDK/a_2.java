// Stand-in for the Cogent fingerprint extraction/matching engine (vendor SDK, not served): no engine ships, so every call reports -1 (not available) or no template.
package CogentBioSDK;

public final class a_2 {
    private static final int NOT_AVAILABLE = -1;

    private a_2() {
    }

    /** Initializes extraction. */
    public static int a() {
        return NOT_AVAILABLE;
    }

    /** Initializes matching. */
    public static int b() {
        return NOT_AVAILABLE;
    }

    /** ISO template of a raw image; null without the engine. */
    public static byte[] a(byte[] rawImage, int width, int height, int resX, int resY, int format) {
        return null;
    }

    /** Match score of two ISO templates. */
    public static int a(byte[] reference, byte[] claimed, int referenceSize, int claimedSize) {
        return NOT_AVAILABLE;
    }

    /** NFIQ quality of a template. */
    public static int a(byte[] template, int templateSize, int resX) {
        return NOT_AVAILABLE;
    }
}

// Stand-in for the BioComponent fingerprint template engine (vendor SDK, not served): no engine ships, so no template is made.
package com.biocomponent;

public class FPComponent {
    /** NFIQ result without the engine. */
    private static final int NOT_AVAILABLE = -1;

    /** FMR (minutiae) template of a raw image; null without the engine. */
    public byte[] ExtractFMR(byte[] rawImage, int width, int height, int options) {
        return null;
    }

    /** FIR (image record) of a raw image; null without the engine. */
    public byte[] ExtractFIR(byte[] rawImage, int width, int height, int options) {
        return null;
    }

    public int NFIQQuality() {
        return NOT_AVAILABLE;
    }
}

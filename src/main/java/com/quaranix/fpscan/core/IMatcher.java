/*
 * Declares SDK setup, scoring of a reference image against a claimed one in BMP, RAW or ISO form,
 * RAW-to-ISO conversion and NFIQ scoring.
 */
package com.quaranix.fpscan.core;

public interface IMatcher {

    void initSDK();

    int getMatchScoreFromBMP(byte[] reference, byte[] claimed);
    int getMatchScoreFromRAW(byte[] reference, byte[] claimed);
    int getMatchScoreFromISO(byte[] reference, byte[] claimed);

    byte[] getISOImageFromRAW(byte[] raw);

    int getNfiqScore(byte[] template, int baseTemplateSize, int format);
}

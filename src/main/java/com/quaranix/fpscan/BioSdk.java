package com.quaranix.fpscan;

/**
 * Fingerprint template extraction and matching.
 */
public interface BioSdk {
    /**
     * Gets the maximum size of a fingerprint template.
     *
     * @return Maximum size of a fingerprint template.
     * @throws BioSdkException Fingerprint template exception.
     */
    int getMaxTemplateSize() throws BioSdkException;

    /**
     * Extracts a template from the specified fingerprint image.
     *
     * @return Extracted fingerprint template.
     * @throws BioSdkException Fingerprint template exception.
     */
    byte[] extractTemplate(byte[] image, int width, int height, int dpi_x, int dpi_y, int position) throws BioSdkException;

    /**
     * Matches the specified reference template against the claimed one.
     *
     * @return Match score for the fingerprint templates.
     * @throws BioSdkException Fingerprint template exception.
     */
    double matchTemplate(byte[] referenceTemplate, byte[] claimedTemplate) throws BioSdkException;
}

package com.quaranix.fpscan;

/**
 * Template extraction and matching through the native library that the provider loaded.
 */
class DefaultBioSdk implements BioSdk {
    /**
     * The provider whose native library serves these calls; it must stay loaded while this is used.
     */
    private final DefaultProvider provider;

    DefaultBioSdk(final DefaultProvider provider) {
        this.provider = provider;
    }

    @Override
    public int getMaxTemplateSize() throws BioSdkException {
        return DefaultProvider.getMaxTemplateSize();
    }

    @Override
    public byte[] extractTemplate(final byte[] image, final int width, final int height, final int dpi_x, final int dpi_y, final int position) throws BioSdkException {
        // The provider takes the height before the width.
        return DefaultProvider.extractTemplate(image, height, width, dpi_x, dpi_y, position);
    }

    @Override
    public double matchTemplate(final byte[] referenceTemplate, final byte[] claimedTemplate) throws BioSdkException {
        return DefaultProvider.matchTemplate(referenceTemplate, claimedTemplate);
    }
}

package com.zalmevex.agilelabs.prepaid.model.appdata;

/**
 * Pairs a document key with the location of its stored image.
 */
public class DocumentDetails {
    /**
     * Composite key object; both fields stay null until set.
     */
    private DocumentDetailPKBean id;
    private String imageUrl;

    /**
     * @return the id
     */
    public DocumentDetailPKBean getId() {
        return id;
    }

    /**
     * @return the imageUrl
     */
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * @param id the id to set
     */
    public void setId(DocumentDetailPKBean id) {
        this.id = id;
    }

    /**
     * @param imageUrl the imageUrl to set
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

}

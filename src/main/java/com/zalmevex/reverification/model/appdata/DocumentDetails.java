/*
 * Holds one document's key, a DocumentDetailPKBean, together with the URL of its image, through
 * plain getters and setters that do no checking and carry no JSON mapping.
 */
package com.zalmevex.reverification.model.appdata;

import com.zalmevex.agilelabs.prepaid.model.appdata.DocumentDetailPKBean;

public class DocumentDetails {

    private DocumentDetailPKBean id;

    private String imageUrl;

    public DocumentDetailPKBean getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setId(DocumentDetailPKBean id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }


}

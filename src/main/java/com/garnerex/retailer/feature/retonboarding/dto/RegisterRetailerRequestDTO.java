/*
 * Request body for registering a retailer, carrying ids, tokens and a list of e-signed documents;
 * Gson turns the annotated fields into JSON keys. It also implements Parcelable so it can pass
 * between Android components. writeToParcel and the Parcel constructor carry only customerId and
 * the document list, in that order, so retailerId, verToken and authToken come back null after a
 * round trip. Documents are added one at a time with addDocument() or replaced as a whole list.
 */
package com.garnerex.retailer.feature.retonboarding.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RegisterRetailerRequestDTO extends GenericRequestDTO implements Parcelable {
    @SerializedName("retailerId")
    private String retailerId;

    @SerializedName("verToken")
    private String verToken;

    @SerializedName("authToken")
    private String authToken;

    @SerializedName("customerId")
    private String customerId;

    /**
     * Starts as an empty list, so addDocument() works without a setter call and a request with no
     * documents serializes this key as an empty array.
     */
    @SerializedName("esignDocuments")
    private List<Document> esignDocuments = new ArrayList<>();

    public RegisterRetailerRequestDTO() {
    }

    /**
     * A non-static inner class, so each Document is tied to an enclosing request instance; code
     * outside this class creates one with request.new Document().
     */
    public class Document implements Parcelable {
        @SerializedName("documentName")
        private String documentName;

        /**
         * The JSON key differs from the Java field name: the JSON carries esignResponseXml while
         * Java code uses the esignRequestXml accessors.
         */
        @SerializedName("esignResponseXml")
        private String esignRequestXml;

        @SerializedName("errorFlag")
        private String errorFlag;

        public Document() {}

        public String getDocumentName() {
            return documentName;
        }

        public String getErrorFlag() {
            return errorFlag;
        }

        public String getEsignRequestXml() {
            return esignRequestXml;
        }

        public void setDocumentName(String documentName) {
            this.documentName = documentName;
        }

        public void setErrorFlag(String errorFlag) {
            this.errorFlag = errorFlag;
        }

        public void setEsignRequestXml(String esignRequestXml) {
            this.esignRequestXml = esignRequestXml;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.documentName);
            dest.writeString(this.esignRequestXml);
            dest.writeString(this.errorFlag);
        }

        protected Document(Parcel in) {
            this.documentName = in.readString();
            this.esignRequestXml = in.readString();
            this.errorFlag = in.readString();
        }

        public Parcelable.Creator<Document> CREATOR = new Parcelable.Creator<Document>() {
            @Override
            public Document createFromParcel(Parcel source) {
                return new Document(source);
            }

            @Override
            public Document[] newArray(int size) {
                return new Document[size];
            }
        };
    }

    /**
     * Appends to the current list; after setEsignDocuments(null) this throws a
     * NullPointerException.
     */
    public void addDocument(Document doc){
        esignDocuments.add(doc);
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getCustomerId() {
        return customerId;
    }

    public List<Document> getEsignDocuments() {
        return esignDocuments;
    }

    public String getRetailerId() {
        return retailerId;
    }

    public String getVerToken() {
        return verToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setEsignDocuments(List<Document> esignDocuments) {
        this.esignDocuments = esignDocuments;
    }

    public void setRetailerId(String retailerId) {
        this.retailerId = retailerId;
    }

    public void setVerToken(String verToken) {
        this.verToken = verToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.customerId);
        // Must stay in step with the constructor below: customerId first, then the list.
        dest.writeList(this.esignDocuments);
    }

    protected RegisterRetailerRequestDTO(Parcel in) {
        this.customerId = in.readString();
        this.esignDocuments = in.readArrayList(Document.class.getClassLoader());
    }

    public static final Parcelable.Creator<RegisterRetailerRequestDTO> CREATOR = new Parcelable.Creator<RegisterRetailerRequestDTO>() {
        @Override
        public RegisterRetailerRequestDTO createFromParcel(Parcel source) {
            return new RegisterRetailerRequestDTO(source);
        }

        @Override
        public RegisterRetailerRequestDTO[] newArray(int size) {
            return new RegisterRetailerRequestDTO[size];
        }
    };
}

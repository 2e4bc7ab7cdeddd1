/*
 * Models the JSON reply to an attachment request as three nested levels. The outer object carries
 * status strings, imageData wraps a single note_attachment, and that holds the file and its
 * identifiers. Gson fills the fields by matching the @SerializedName keys, so a key missing from
 * the reply leaves its field null. Each level must therefore be checked before descending, as in
 * getImageData().getNoteAttachment().getFile().
 */
package com.garnerex.retailer.feature.helpsupport.sr.dto;

import com.google.gson.annotations.SerializedName;

public class CaseAttachmentResponseDTO {

    @SerializedName("appVersion")
    private String appVersion;

    /**
     * code, errorCode and messageText are kept as raw strings, and this class does not decide what
     * counts as success.
     */
    @SerializedName("code")
    private String code;

    @SerializedName("errorCode")
    private String errorCode;

    @SerializedName("imageData")
    private ImageData imageData;

    @SerializedName("messageText")
    private String messageText;

    public String getAppVersion() {
        return appVersion;
    }

    public String getCode() {
        return code;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public ImageData getImageData() {
        return imageData;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setImageData(ImageData imageData) {
        this.imageData = imageData;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }



    /**
     * A non-static inner class, so code that builds one by hand needs an enclosing instance, as in
     * response.new ImageData().
     */
    public class ImageData{

        @SerializedName("note_attachment")
        private NoteAttachment noteAttachment;

        public NoteAttachment getNoteAttachment() {
            return noteAttachment;
        }

        public void setNoteAttachment(NoteAttachment noteAttachment) {
            this.noteAttachment = noteAttachment;
        }
    }

    public class NoteAttachment{

        /**
         * The file content is held as a plain String, and no decoding or size check happens here.
         */
        @SerializedName("file")
        private String file;

        @SerializedName("filename")
        private String filename;

        @SerializedName("id")
        private String id;

        /**
         * The snake_case JSON keys are mapped to camelCase fields, so renaming the Java field does
         * not change the key that Gson reads.
         */
        @SerializedName("related_module_id")
        private String relatedModuleId;

        @SerializedName("related_module_name")
        private String relatedModuleName;


        public String getFile() {
            return file;
        }

        public String getFilename() {
            return filename;
        }

        public String getId() {
            return id;
        }

        public String getRelatedModuleId() {
            return relatedModuleId;
        }

        public String getRelatedModuleName() {
            return relatedModuleName;
        }

        public void setFile(String file) {
            this.file = file;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRelatedModuleId(String relatedModuleId) {
            this.relatedModuleId = relatedModuleId;
        }

        public void setRelatedModuleName(String relatedModuleName) {
            this.relatedModuleName = relatedModuleName;
        }
    }
}

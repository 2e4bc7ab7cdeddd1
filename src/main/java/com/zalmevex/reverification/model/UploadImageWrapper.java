/*
 * Holds one image for upload with the location it carries, the view that shows it and its document
 * type, plus flags that callers set after construction and a STATUS that starts at NON_STARTED.
 * The constructors differ in what they take: only the DeviceOCRBean one keeps an OCR bean, only
 * the isEkyc one sets ekyc, and the copy constructor carries status and isSame over from another
 * wrapper. Every constructor leaves hasAnchor, the face-match, sim-swap and reverification flags
 * and copyImageType at false or null until their setters run.
 */
package com.zalmevex.reverification.model;

import android.location.Location;

import com.zalmevex.reverification.ui.widgets.ProgressImageView;
import com.library.applicationcontroller.model.DeviceOCRBean;

import java.util.Locale;

public class UploadImageWrapper {
  private final String imageName;
  private final Location location;
  private final ProgressImageView imageView;
  /**
   * Set only by the constructor that takes a DeviceOCRBean; every other constructor, the copy one
   * included, makes it null.
   */
  private final DeviceOCRBean deviceOCRBean;
  private boolean hasAnchor;
  private boolean ekyc;
  private boolean isReverification;
  private STATUS status = STATUS.NON_STARTED;
  private String imageType;
  private String copyImageType;
  private boolean isSame;
  private String docType;
  private boolean isFaceMatchEnabled;
  private boolean isSimSwap;
  private boolean faceMatchedFromCommons;
  public String getCopyImageType() {
    return copyImageType;
  }

  public DeviceOCRBean getDeviceOCRBean() {
    return deviceOCRBean;
  }

  public String getDocType() {
    return docType;
  }

  public String getImageName() {
    return imageName;
  }

  public String getImageType() {
    return imageType;
  }

  public ProgressImageView getImageView() {
    return imageView;
  }

  public Location getLocation() {
    return location;
  }

  public STATUS getStatus() {
    return status;
  }

  public boolean hasAnchor() {
    return hasAnchor;
  }

  public boolean isEkyc() {
    return ekyc;
  }

  public boolean isFaceMatchEnabled() {
    return isFaceMatchEnabled;
  }


  public boolean isFaceMatchedFromCommons() {
    return faceMatchedFromCommons;
  }

  public boolean isReverification() {
    return isReverification;
  }

  public boolean isSame() {
    return isSame;
  }
  public boolean isSimSwap() {
    return isSimSwap;
  }
  /**
   * The only way hasAnchor becomes true; no constructor sets it.
   */
  public void setAnchor(boolean anchor) {
    hasAnchor = anchor;
  }


  public void setCopyImageType(String copyImageType) {
    this.copyImageType = copyImageType;
  }

  public void setDocType(String docType) {
    this.docType = docType;
  }

  public void setEkyc(boolean ekyc) {
    this.ekyc = ekyc;
  }

  public void setFaceMatchEnabled(boolean faceMatchEnabled) {
    isFaceMatchEnabled = faceMatchEnabled;
  }

  public void setFaceMatchedFromCommons(boolean faceMatchedFromCommons) {
    this.faceMatchedFromCommons = faceMatchedFromCommons;
  }

  /**
   * Lowercases with the English locale so the stored type does not depend on the device locale (a
   * Turkish locale would turn "I" into a dotless i); the constructors store imageType exactly as
   * passed, so only this setter normalises it, and a null type throws NullPointerException here.
   */
  public void setImageType(String imageType) {
    this.imageType = imageType.toLowerCase(Locale.ENGLISH);
  }

  public void setReverification(boolean reverification) {
    isReverification = reverification;
  }

  public void setSame(boolean same) {
    isSame = same;
  }
  public void setSimSwap(boolean simSwap) {
    isSimSwap = simSwap;
  }
  public void setStatus(STATUS status) {
    this.status = status;
  }

  /**
   * Prints the identity fields, status and the eKYC and face-match flags; hasAnchor,
   * isReverification, isSimSwap and copyImageType are not part of the text.
   */
  @Override
  public String toString() {
    return "UploadImageWrapper{" +
        "imageName='" + imageName + '\'' +
        ", location=" + location +
        ", imageView=" + imageView +
        ", deviceOCRBean=" + deviceOCRBean +
        ", ekyc=" + ekyc +
        ", status=" + status +
        ", imageType='" + imageType + '\'' +
        ", isSame=" + isSame +
        ", docType='" + docType + '\'' +
        ", isFaceMatchEnabled='" + isFaceMatchEnabled + '\'' +
        ", faceMatchedFromCommons='" + faceMatchedFromCommons + '\'' +
        '}';
  }

  /**
   * The anchor flag stays false here, as in the other
   * constructors leave hasAnchor false.
   */
  public UploadImageWrapper(String imageType, String imageName, Location location, ProgressImageView imageView,String docType) {
    this.imageType = imageType;
    this.imageName = imageName;
    this.location = location;
    this.imageView = imageView;
    this.docType=docType;
    // This form takes no OCR bean, and as the field is final it stays null for the wrapper's whole
    // life.
    this.deviceOCRBean = null;
  }

  /**
   * Copies type, name, location, view, docType, status and isSame; location and view are shared
   * references, the OCR bean becomes null, and the ekyc, anchor, face-match, sim-swap,
   * reverification and copy-type values are not carried over, so they start at their defaults.
   */
  public UploadImageWrapper(UploadImageWrapper imageWrapper) {
    this.imageType = imageWrapper.imageType;
    this.imageName = imageWrapper.imageName;
    this.location = imageWrapper.location;
    this.imageView = imageWrapper.imageView;
    this.docType= imageWrapper.docType;
    this.status = imageWrapper.status;
    this.isSame=imageWrapper.isSame;
    this.deviceOCRBean = null;
  }

  public UploadImageWrapper(String imageType, String imageName, Location location, ProgressImageView imageView,String docType,boolean isEkyc) {
    this.imageType = imageType;
    this.imageName = imageName;
    this.location = location;
    this.imageView = imageView;
    this.docType=docType;
    this.deviceOCRBean = null;
    this.ekyc=isEkyc;
  }

  /**
   * The only constructor that keeps an OCR bean; ekyc stays false here.
   */
  public UploadImageWrapper(String imageType, String imageName, Location location, ProgressImageView imageView,String docType, DeviceOCRBean deviceOCRBean) {
    this.imageType = imageType;
    this.imageName = imageName;
    this.location = location;
    this.imageView = imageView;
    this.docType=docType;
    this.deviceOCRBean = deviceOCRBean;
  }

  public enum STATUS {
    NON_STARTED, SYNCING, SYNCED
  }
}

/*
 * Carries one integer code per form or document field, mapped from JSON keys through Gson's
 * @SerializedName. Every field is also marked @Expose, so all of them are kept by a Gson that
 * excludes unexposed fields. The class defines no meaning for the codes and checks no range. A key
 * absent from the JSON leaves the field at 0, which cannot be told apart from an explicit 0.
 */
package com.zalmevex.agilelabs.basedata.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable lets it travel inside a serialized RetailerInfo; it has only int fields, so it
 * needs nothing further.
 */
public class FieldAccess implements Serializable {

    @Expose
    @SerializedName("name")
    private int name;
    @Expose
    @SerializedName("fatherOrHusbandName")
    private int fatherOrHusbandName;
    @Expose
    @SerializedName("poi")
    private int poi;
    /**
     * The JSON key "poa_poi" differs from the Java name. Renaming the field is harmless while the
     * annotation stays, but changing the annotation string stops the value from being read.
     */
    @Expose
    @SerializedName("poa_poi")
    private int poaPoi;
    @Expose
    @SerializedName("livePhoto")
    private int livePhoto;
    @Expose
    @SerializedName("posName")
    private int posName;
    @Expose
    @SerializedName("entity")
    private int entity;
    @Expose
    @SerializedName("shopAddress")
    private int shopAddress;
    @Expose
    @SerializedName("gst")
    private int gst;
    @Expose
    @SerializedName("pan")
    private int pan;
    @Expose
    @SerializedName("localAddress")
    private int localAddress;


    /**
     * These four fields list their annotations in the opposite order; the order has no effect on
     * mapping.
     */
    @SerializedName("posDoc")
    @Expose
    private int posDoc;
    @SerializedName("posPvDoc")
    @Expose
    private int posPvDoc;
    @SerializedName("posLocalDoc")
    @Expose
    private int posLocalDoc;
    @SerializedName("posShopDoc")
    @Expose
    private int posShopDoc;



    /**
     * Each getter returns the raw stored code unchanged.
     */
    public int getEntity() {
        return entity;
    }

    public int getFatherOrHusbandName() {
        return fatherOrHusbandName;
    }

    public int getGst() {
        return gst;
    }

    public int getLivePhoto() {
        return livePhoto;
    }

    public int getLocalAddress() {
        return localAddress;
    }

    public int getName() {
        return name;
    }

    public int getPan() {
        return pan;
    }

    public int getPoaPoi() {
        return poaPoi;
    }

    public int getPoi() {
        return poi;
    }

    public int getPosName() {
        return posName;
    }

    public int getShopAddress() {
        return shopAddress;
    }

    public void setEntity(int entity) {
        this.entity = entity;
    }

    public void setFatherOrHusbandName(int fatherOrHusbandName) {
        this.fatherOrHusbandName = fatherOrHusbandName;
    }

    public void setGst(int gst) {
        this.gst = gst;
    }

    public void setLivePhoto(int livePhoto) {
        this.livePhoto = livePhoto;
    }

    public void setLocalAddress(int localAddress) {
        this.localAddress = localAddress;
    }

    public void setName(int name) {
        this.name = name;
    }

    public void setPan(int pan) {
        this.pan = pan;
    }

    public void setPoaPoi(int poaPoi) {
        this.poaPoi = poaPoi;
    }

    public void setPoi(int poi) {
        this.poi = poi;
    }

    public void setPosName(int posName) {
        this.posName = posName;
    }

    public void setShopAddress(int shopAddress) {
        this.shopAddress = shopAddress;
    }

    
    /**
     * The four document-code accessors follow the same plain pattern as those above.
     */
    public int getPosDoc() {
        return posDoc;
    }

    
    public void setPosDoc(int posDoc) {
        this.posDoc = posDoc;
    }

    
    public int getPosPvDoc() {
        return posPvDoc;
    }

    
    public void setPosPvDoc(int posPvDoc) {
        this.posPvDoc = posPvDoc;
    }

    
    public int getPosLocalDoc() {
        return posLocalDoc;
    }

    
    public void setPosLocalDoc(int posLocalDoc) {
        this.posLocalDoc = posLocalDoc;
    }

    
    public int getPosShopDoc() {
        return posShopDoc;
    }

    
    public void setPosShopDoc(int posShopDoc) {
        this.posShopDoc = posShopDoc;
    }
}

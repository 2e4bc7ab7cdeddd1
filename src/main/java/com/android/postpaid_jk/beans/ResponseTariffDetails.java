/*
 * Groups tariff entries into five lists (voice, message, roaming, video and data), each starting
 * as an empty ArrayList, so the getters return an empty list rather than null on a fresh object.
 */
package com.android.postpaid_jk.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResponseTariffDetails implements Serializable {

    /**
     * A setter can still replace any list with null, after which the matching getter returns null;
     * the getters return the stored list itself, so adding to it changes this object.
     */
    private List<TariffDetails> voice=new ArrayList<>();
    private List<TariffDetails> message=new ArrayList<>();
    private List<TariffDetails> roaming=new ArrayList<>();
    private List<TariffDetails> video=new ArrayList<>();
    private List<TariffDetails> data=new ArrayList<>();

    public List<TariffDetails> getDataTariffDetailsList() {
        return data;
    }

    public List<TariffDetails> getMessageTariffDetailsList() {
        return message;
    }

    public List<TariffDetails> getRoamingTariffDetailsList() {
        return roaming;
    }

    public List<TariffDetails> getVideoTariffDetailsList() {
        return video;
    }

    public List<TariffDetails> getVoiceTariffDetailsList() {
        return voice;
    }

    public void setDataTariffDetails(List<TariffDetails> data) {
        this.data = data;
    }

    public void setMessageTariffDetails(List<TariffDetails> message) {
        this.message = message;
    }

    public void setRoamingTariffDetails(List<TariffDetails> roaming) {
        this.roaming = roaming;
    }

    public void setVideoTariffDetails(List<TariffDetails> video) {
        this.video = video;
    }

    public void setVoiceTariffDetails(List<TariffDetails> voice) {
        this.voice = voice;
    }
}

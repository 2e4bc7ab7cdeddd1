/*
 * Holds the billers returned by the server and turns them into ordered name lists. getBillerList
 * sorts the billers by name and returns their names, and each Biller's getCicleNameList does the
 * same for its circles. Both sort in place, so after the call name i matches getBillers().get(i)
 * or getCircles().get(i). Each biller also has two reference holders: Ref, with a PlaceHolder and
 * a Validation that includes browsePlan, and Reference, with the shorter ValidationV. Their limits
 * are strings for the caller to parse.
 */
package com.zalmevex.apblib.recharge.dto;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.dto.GenericResponseDTO;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;

public class FetchBillersResponseDTO extends GenericResponseDTO {

    @SerializedName("billers")
    private ArrayList<Biller> billers;

    /**
     * Has no SerializedName annotation; getBillerList rebuilds it on every call and overwrites any
     * value passed to setBillerList.
     */
    private ArrayList<String> billerList;


    /**
     * Sorts billers in place through Biller.compareTo before copying names, so getBillers() then
     * has the same order. Example: names "Zeta", "alpha", "Beta" come out as "Beta", "Zeta",
     * "alpha", because String.compareTo orders by character code and upper case comes first.
     * billers must be non-null, and every biller needs a non-null name for the sort.
     */
    public ArrayList<String> getBillerList() {
        Collections.sort(billers);
        billerList = new ArrayList<>();
        for (Biller biller : billers) {
            billerList.add(biller.getBillerName());
        }
        return billerList;
    }

    public ArrayList<Biller> getBillers() {
        return billers;
    }

    public void setBillerList(ArrayList<String> billerList) {
        this.billerList = billerList;
    }

    public void setBillers(ArrayList<Biller> billers) {
        this.billers = billers;
    }

    /**
     * An inner, non-static class like every nested type here, so building one directly needs an
     * enclosing instance, as in response.new Biller().
     */
    public class Biller implements Comparable<Biller> {

        @SerializedName("bbpsStatus")
        private String bbpsStatus;
        @SerializedName("biller")
        private String biller;
        @SerializedName("billerCode")
        private String billerCode;

        @SerializedName("billerName")
        private String billerName;

        /**
         * Filled by getCicleNameList; like refObject and referenceObject below, it has no
         * SerializedName annotation.
         */
        private ArrayList<String> cicleNameList = null;

        @SerializedName("circles")
        private ArrayList<Circle> circles = null;

        @SerializedName("isBbps")
        private boolean isBbps;

        @SerializedName("isNPCIBillerEnable")
        private boolean isNPCIBillerEnable;
        /**
         * Ref pairs an id and label with a PlaceHolder and a Validation that has browsePlan;
         * Reference pairs them with ValidationV, which has no browsePlan.
         */
        private Ref refObject;
        private Reference referenceObject;

        public String getBbpsStatus() {
            return bbpsStatus;
        }

        public String getBiller() {
            return biller;
        }

        public String getBillerCode() {
            return billerCode;
        }

        public String getBillerName() {
            return billerName;
        }

        /**
         * When circles is present, this sorts it in place by circleName and builds a new name
         * list, so name i matches getCircles().get(i). When circles is null, it returns
         * cicleNameList unchanged: null at first, or whatever setCicleNameList stored.
         */
        public ArrayList<String> getCicleNameList() {
            if (circles != null) {
                Collections.sort(circles);
                cicleNameList = new ArrayList<>();
                for (Circle circle : circles) {
                    cicleNameList.add(circle.getCircleName());
                }
            }
            return cicleNameList;
        }

        public ArrayList<Circle> getCircles() {
            return circles;
        }

        public Ref getRefObject() {
            return refObject;
        }

        public Reference getReferenceObject() {
            return referenceObject;
        }

        /**
         * isBbps and isNPCIBillerEnable are primitive booleans, so a key missing from the JSON
         * reads as false, never null.
         */
        public boolean isBbps() {
            return isBbps;
        }

        public boolean isNPCIBillerEnable() {
            return isNPCIBillerEnable;
        }

        public void setBbps(boolean bbps) {
            isBbps = bbps;
        }

        public void setBbpsStatus(String bbpsStatus) {
            this.bbpsStatus = bbpsStatus;
        }

        public void setBiller(String biller) {
            this.biller = biller;
        }

        public void setBillerCode(String billerCode) {
            this.billerCode = billerCode;
        }

        public void setBillerName(String billerName) {
            this.billerName = billerName;
        }

        public void setCicleNameList(ArrayList<String> cicleNameList) {
            this.cicleNameList = cicleNameList;
        }

        public void setCircles(ArrayList<Circle> circles) {
            this.circles = circles;
        }

        public void setNPCIBillerEnable(boolean NPCIBillerEnable) {
            isNPCIBillerEnable = NPCIBillerEnable;
        }

        public void setRefObject(Ref refObject) {
            this.refObject = refObject;
        }

        public void setReferenceObject(Reference referenceObject) {
            this.referenceObject = referenceObject;
        }

        /**
         * Orders billers by billerName with String.compareTo, which is case-sensitive, goes by
         * character code and applies no locale rules.
         */
        @Override
        public int compareTo(@NonNull Biller o) {
            return billerName.compareTo(o.billerName);
        }
    }

    public class Circle implements Comparable<Circle> {

        @SerializedName("circle")
        private String circle;
        @SerializedName("circleName")
        private String circleName;

        public String getCircle() {
            return circle;
        }

        public String getCircleName() {
            return circleName;
        }

        public void setCircle(String circle) {
            this.circle = circle;
        }

        public void setCircleName(String circleName) {
            this.circleName = circleName;
        }

        /**
         * Uses the same ordering as Biller, on circleName; a null circleName on either side throws
         * during the sort.
         */
        @Override
        public int compareTo(@NonNull Circle o) {
            return circleName.compareTo(o.circleName);
        }
    }

    public class Ref {

        @SerializedName("id")
        private String id;

        @SerializedName("label")
        private String label;

        @SerializedName("placeHolder")
        private PlaceHolder placeHolder;

        @SerializedName("validation")
        private Validation validation;


        public String getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public PlaceHolder getPlaceHolder() {
            return placeHolder;
        }

        public Validation getValidation() {
            return validation;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setPlaceHolder(PlaceHolder placeHolder) {
            this.placeHolder = placeHolder;
        }

        public void setValidation(Validation validation) {
            this.validation = validation;
        }
    }

    public class PlaceHolder {

        /**
         * length and value are strings, so a caller that needs the length as a number parses it.
         */
        @SerializedName("length")
        private String length;
        @SerializedName("value")
        private String value;

        public String getLength() {
            return length;
        }

        public String getValue() {
            return value;
        }

        public void setLength(String length) {
            this.length = length;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public class Reference {

        @SerializedName("id")
        private String id;
        @SerializedName("label")
        private String label;
        @SerializedName("validation")
        private ValidationV validation;

        public String getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public ValidationV getValidation() {
            return validation;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setValidation(ValidationV validation) {
            this.validation = validation;
        }
    }

    /**
     * min, max and fixed are strings, not numbers, and type and browsePlan are free text; nothing
     * here checks or converts them.
     */
    public class Validation {

        @SerializedName("type")
        private String type;
        @SerializedName("min")
        private String min;
        @SerializedName("max")
        private String max;

        @SerializedName("fixed")
        private String fixed;
        @SerializedName("browsePlan")
        private String browsePlan;

        public String getBrowsePlan() {
            return browsePlan;
        }

        public String getFixed() {
            return fixed;
        }

        public String getMax() {
            return max;
        }

        public String getMin() {
            return min;
        }

        public String getType() {
            return type;
        }

        public void setBrowsePlan(String browsePlan) {
            this.browsePlan = browsePlan;
        }

        public void setFixed(String fixed) {
            this.fixed = fixed;
        }

        public void setMax(String max) {
            this.max = max;
        }

        public void setMin(String min) {
            this.min = min;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * The same fields as Validation without browsePlan; Reference uses this type, while Ref uses
     * Validation.
     */
    public class ValidationV {

        @SerializedName("type")
        private String type;
        @SerializedName("min")
        private String min;
        @SerializedName("max")
        private String max;
        @SerializedName("fixed")
        private String fixed;


        public String getFixed() {
            return fixed;
        }

        public String getMax() {
            return max;
        }

        public String getMin() {
            return min;
        }

        public String getType() {
            return type;
        }

        public void setFixed(String fixed) {
            this.fixed = fixed;
        }

        public void setMax(String max) {
            this.max = max;
        }

        public void setMin(String min) {
            this.min = min;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}

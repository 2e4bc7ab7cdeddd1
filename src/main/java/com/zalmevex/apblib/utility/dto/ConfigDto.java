package com.zalmevex.apblib.utility.dto;

import java.util.ArrayList;

/**
 * The dependent input rules of a biller whose fields depend on earlier choices: one Config per
 * combination of reference values (configString, "*" where a reference is open), each with the
 * rule of the next field. Built by hand from the bill-fetch reply.
 */
public class ConfigDto {

    private ArrayList<Config> config;

    public ArrayList<Config> getConfig() {
        return config;
    }

    public void setConfig(ArrayList<Config> config) {
        this.config = config;
    }

    public class Config {
        private String reference1;
        private String reference2;
        private String reference3;
        private String reference4;
        private String configString;
        private String label;
        private ValidationC validationC;

        public String getReference1() {
            return reference1;
        }

        public void setReference1(String reference1) {
            this.reference1 = reference1;
        }

        public String getReference2() {
            return reference2;
        }

        public void setReference2(String reference2) {
            this.reference2 = reference2;
        }

        public String getReference3() {
            return reference3;
        }

        public void setReference3(String reference3) {
            this.reference3 = reference3;
        }

        public String getReference4() {
            return reference4;
        }

        public void setReference4(String reference4) {
            this.reference4 = reference4;
        }

        public String getConfigString() {
            return configString;
        }

        public void setConfigString(String configString) {
            this.configString = configString;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public ValidationC getValidationC() {
            return validationC;
        }

        public void setValidationC(ValidationC validationC) {
            this.validationC = validationC;
        }
    }

    /**
     * The rule of one field: length limits, type ("D" for a drop-down) and its fixed choices or
     * fixed length.
     */
    public class ValidationC {
        private String id;
        private String label;
        private String min;
        private String max;
        private String type;
        private ArrayList<LabelValuePair> fixed;
        private String fixedStr;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getMin() {
            return min;
        }

        public void setMin(String min) {
            this.min = min;
        }

        public String getMax() {
            return max;
        }

        public void setMax(String max) {
            this.max = max;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public ArrayList<LabelValuePair> getFixed() {
            return fixed;
        }

        public void setFixed(ArrayList<LabelValuePair> fixed) {
            this.fixed = fixed;
        }

        public String getFixedStr() {
            return fixedStr;
        }

        public void setFixedStr(String fixedStr) {
            this.fixedStr = fixedStr;
        }

        /**
         * The labels of the fixed choices, for a drop-down; null when the choices are not a list.
         */
        public ArrayList<String> getFixList() {
            if (fixed == null) {
                return null;
            }
            ArrayList<String> labels = new ArrayList<>();
            for (LabelValuePair pair : fixed) {
                labels.add(pair.getLabel());
            }
            return labels;
        }
    }

    /** One fixed choice: the label shown and the value sent. */
    public class LabelValuePair {
        private String label;
        private String value;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}

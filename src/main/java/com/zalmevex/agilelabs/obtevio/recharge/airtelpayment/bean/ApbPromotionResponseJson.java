/*
 * Gson model for promotion content: a title with icon and text, a top-level icon, a list of
 * benefit entries, and variables that carry cashback and commission strings. The outer fields use
 * @Expose and @SerializedName. The nested BenefitList and Title fields have no annotations, so
 * they map by field name under a default Gson. A Gson built with
 * excludeFieldsWithoutExposeAnnotation would skip them.
 */
package com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApbPromotionResponseJson {

    @Expose
    @SerializedName("list")
    private List<BenefitList> list;
    @Expose
    @SerializedName("icon")
    private String icon;
    @Expose
    @SerializedName("variables")
    private Variables variables;
    @Expose
    @SerializedName("title")
    private Title title;

    public String getIcon ()
    {
        return icon;
    }

    public List<BenefitList> getList() {
        return list;
    }

    public Title getTitle() {
        return title;
    }

    public void setIcon (String icon)
    {
        this.icon = icon;
    }

    public void setList(List<BenefitList> list) {
        this.list = list;
    }

    public void setTitle(Title title) {
        this.title = title;
    }

    public void setVariables(Variables variables) {
        this.variables = variables;
    }

    public Variables getVariables() {

        return variables;
    }

    /**
     * Static nested class, so Gson can create it without an enclosing instance; ApbBenefitsAdapter
     * reads its text and icon for each row.
     */
    public static class BenefitList {
        private String icon;

        private String text;

        public String getIcon ()
        {
            return icon;
        }

        public String getText ()
        {
            return text;
        }

        public void setIcon (String icon)
        {
            this.icon = icon;
        }

        public void setText (String text)
        {
            this.text = text;
        }


    }

    public static class Title {
        private String icon;
        private String text;

        public String getIcon ()
        {
            return icon;
        }

        public String getText ()
        {
            return text;
        }

        public void setIcon (String icon)
        {
            this.icon = icon;
        }

        public void setText (String text)
        {
            this.text = text;
        }

        @Override
        public String toString()
        {
            // A title with only its text set to "Save" prints as ClassPojo [icon = null, text =
            // Save].
            return "ClassPojo [icon = "+icon+", text = "+text+"]";
        }
    }

    /**
     * Keeps cashback and commission as strings, exactly as received, with no numeric conversion.
     */
    public static class Variables {
        @Expose
        @SerializedName("cashback")
        private String cashback;
        @Expose
        @SerializedName("commission")
        private String commission;

        public String getCashback() {
            return cashback;
        }

        public String getCommission() {
            return commission;
        }

        public void setCashback(String cashback) {
            this.cashback = cashback;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }


    }
}

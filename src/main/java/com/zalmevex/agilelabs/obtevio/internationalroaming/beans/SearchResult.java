/*
 * Groups search locations under a section title. Equality and hashing are keyed on the title
 * alone, so sections can be found or merged by title.
 */
package com.zalmevex.agilelabs.obtevio.internationalroaming.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResult {

    @SerializedName("sectionTitle")
    @Expose
    private String sectionTitle;
    @SerializedName("locations")
    @Expose
    private List<SearchCountryResponse.Location> locations = null;

    public SearchResult(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    /**
     * Two results with the same title are equal whatever their locations, so a List.indexOf or
     * HashSet lookup with new SearchResult(title) finds an existing section.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof SearchResult) {
            SearchResult searchResult = (SearchResult) obj;
            return searchResult.sectionTitle.equals(this.sectionTitle);
        } else {
            return false;
        }
    }

    public List<SearchCountryResponse.Location> getLocations() {
        return locations;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    /**
     * Matches equals by hashing only the title; a null title gives 17 * 7 + 0 = 119.
     */
    public int hashCode() {
        int hash = 7;
        hash = 17 * hash + (null == sectionTitle ? 0 : sectionTitle.hashCode());
        return hash;
    }

    public void setLocations(List<SearchCountryResponse.Location> locations) {
        this.locations = locations;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }
}

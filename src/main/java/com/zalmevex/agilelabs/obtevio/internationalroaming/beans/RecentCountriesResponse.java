package com.zalmevex.agilelabs.obtevio.internationalroaming.beans;

/**
 * Holds the country item type shared by the recent- and all-countries lists.
 */
public class RecentCountriesResponse {

    /**
     * One country of the list: the name shown and the code sent on selection.
     */
    public static class Data {
        private String countryName;
        private String countryCode;

        public String getCountryName() {
            return countryName;
        }

        public String getCountryCode() {
            return countryCode;
        }
    }
}

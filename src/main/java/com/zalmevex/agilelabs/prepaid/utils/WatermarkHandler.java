/*
 * Maps a layout code to a renderer: "2" selects WaterMarkController2, while "1", null or any other
 * code selects WaterMarkController.
 */
package com.zalmevex.agilelabs.prepaid.utils;

class WatermarkHandler {

    public static WatermarkInterface createController(String simBindingLayout) {
        // Switching on a null String throws NullPointerException, so null is mapped first.
        if (simBindingLayout == null) {
            simBindingLayout = "1";
        }
        switch (simBindingLayout) {
            case "1":
            default:
                return new WaterMarkController();
            case "2":
                return new WaterMarkController2();
        }
    }
}

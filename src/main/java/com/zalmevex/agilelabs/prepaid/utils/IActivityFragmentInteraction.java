package com.zalmevex.agilelabs.prepaid.utils;

/**
 * Passes data between an activity and a fragment.
 */
public interface IActivityFragmentInteraction {

    /**
     * The meaning of data depends on the implementing activity.
     */
    void notifyActivity(Object data);
}

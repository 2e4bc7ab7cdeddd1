/*
 * Single callback through which a result object is passed back.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices.fragment.cyn;

public interface IActivityFragmentInteraction {
    void onResult(Object object);
}

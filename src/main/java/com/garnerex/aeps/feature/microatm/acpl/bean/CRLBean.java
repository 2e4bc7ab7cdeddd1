package com.garnerex.aeps.feature.microatm.acpl.bean;

import com.garnerex.aeps.feature.microatm.acpl.utils.tlv.TLVList;

/**
 * A certificate revocation list record of the CRL parameter file.
 */
public class CRLBean extends XmlDataBean {
    public CRLBean(TLVList tlvList) {
        super(tlvList);
    }
}

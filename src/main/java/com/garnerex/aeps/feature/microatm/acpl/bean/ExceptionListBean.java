package com.garnerex.aeps.feature.microatm.acpl.bean;

import com.garnerex.aeps.feature.microatm.acpl.utils.tlv.TLVList;

/**
 * A card exception list record (blocked PANs) of the exception list parameter file.
 */
public class ExceptionListBean extends XmlDataBean {
    public ExceptionListBean(TLVList tlvList) {
        super(tlvList);
    }
}

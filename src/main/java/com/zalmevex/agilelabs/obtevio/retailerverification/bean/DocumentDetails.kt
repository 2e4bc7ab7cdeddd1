/*
 * Names each document category with its display text; ENTITY's "Entity" is the name
 * DocumentImagesAdapter matches, ignoring case, to title front and back side slots.
 */
package com.zalmevex.agilelabs.obtevio.retailerverification.bean

enum class DocumentDetails (val value : String?){
    POI("POS Proof of Identity"),
    AGENT_LOCAL_ADDRESS("Agent local address proof"),
    AGENT_SHOP_ADDRESS("Agent Shop address proof"),
    RETAILER_LOCAL_ADDRESS("Retailer local address proof"),
    RETAILER_SHOP_ADDRESS("Retailer Shop address proof"),
    PAN("PAN"),
    GST("GST"),
    ENTITY("Entity"),
    AFFIDAVIT("Affidavit")
}

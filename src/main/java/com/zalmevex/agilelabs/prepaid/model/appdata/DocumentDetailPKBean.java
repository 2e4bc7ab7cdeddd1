package com.zalmevex.agilelabs.prepaid.model.appdata;

/**
 * Gson target of a saved document's key ("id" block); no caller reads its fields.
 */
public class DocumentDetailPKBean {
}

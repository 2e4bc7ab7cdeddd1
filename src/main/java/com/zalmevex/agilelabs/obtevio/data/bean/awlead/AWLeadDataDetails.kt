package com.zalmevex.agilelabs.obtevio.data.bean.awlead

/**
 * The "data" block of a lead handed over by the partner app, kept key by key as it came, so it is
 * passed on unchanged when the lead is serialised again.
 */
class AWLeadDataDetails : HashMap<String, Any?>()

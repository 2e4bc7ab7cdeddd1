package com.zalmevex.agilelabs.obtevio.composerevamp.view.complaint

// Builds the key of a list item from its index and the item at that index
class ComplaintListScreenComplaintsListScreenInvokeLambdaLambdaInlinedItemsIndexedDefaultClosure2x1x1x2x1x2x1x1 protected constructor() :
    Function1<Int, Any> {

    lateinit var key: Function2<Int, Any?, Any>
    lateinit var items: List<Any?>

    /**
     * The index must lie within items, otherwise the list lookup throws before the key function
     * runs.
     */
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}

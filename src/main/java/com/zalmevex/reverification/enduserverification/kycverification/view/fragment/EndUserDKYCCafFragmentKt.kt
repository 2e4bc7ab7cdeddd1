package com.zalmevex.reverification.enduserverification.kycverification.view.fragment

/** Joins every item's text except the first and last, trimmed. */
fun List<*>.middleItemsText(): String =
    if (size < 3) "" else drop(1).dropLast(1).joinToString(separator = " ").trim()

/** Text of the first item, or "" when the list has fewer than two items. */
fun List<*>.firstItemText(): String =
    if (size >= 2) (first() ?: "").toString().trim() else ""

/** Text of the last item, or "" when the list has fewer than two items. */
fun List<*>.lastItemText(): String =
    if (size >= 2) (last() ?: "").toString().trim() else ""

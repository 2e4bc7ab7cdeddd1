/*
 * Replaces each literal two-character backslash-n sequence, not real newline characters, with the
 * JVM line separator. Null passes through as null.
 */
package com.zalmevex.agilelabs.prepaid.utils

fun String?.toPlatformNewlines(): String? {
    if (this == null) {
        return null
    }
    val lineSeparator = System.getProperty("line.separator")
    return this.replace("\\n", lineSeparator)
}

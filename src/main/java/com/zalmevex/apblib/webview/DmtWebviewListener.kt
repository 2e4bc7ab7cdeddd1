/*
 * Keeps the DmtWebviewInterface passed to its constructor and declares no members of its own.
 */
package com.zalmevex.apblib.webview

class DmtWebviewListener(private var dmtInterface: DmtWebviewInterface) {
}

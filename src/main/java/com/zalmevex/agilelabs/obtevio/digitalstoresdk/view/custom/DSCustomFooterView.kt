/*
 * Memberless LinearLayout subclass whose only constructor is protected and passes a null context.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.custom

import android.widget.LinearLayout

class DSCustomFooterView protected constructor() : LinearLayout(null)

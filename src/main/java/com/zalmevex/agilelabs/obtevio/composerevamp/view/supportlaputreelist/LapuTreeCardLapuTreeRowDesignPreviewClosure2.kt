package com.zalmevex.agilelabs.obtevio.composerevamp.view.supportlaputreelist

// No-op click handler used by the preview
internal object LapuTreeCardLapuTreeRowDesignPreviewClosure2 : (String) -> Unit {
    /**
     * Ignores the code, so preview clicks do nothing.
     */
    override fun invoke(it: String) {
    }
}

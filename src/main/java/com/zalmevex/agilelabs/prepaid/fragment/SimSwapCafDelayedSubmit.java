/*
 * Runnable posted one second after a successful recreation-initiate reply. It hands the saved
 * details and the current proof-document data to the parent container to load the recreation CAF.
 */
package com.zalmevex.agilelabs.prepaid.fragment;

class SimSwapCafDelayedSubmit implements Runnable {
    final SimSwapCAFFragmentClosure28 listener;

    SimSwapCafDelayedSubmit(final SimSwapCAFFragmentClosure28 listener) {
        this.listener = listener;

    }

    @Override
    public void run() {
        // During the delay the fragment may have been detached, or may lack a parent; in that case
        // the task returns without doing anything.
        if (!listener.fragment.isAdded() || listener.fragment.getParentFragment() == null) {
            return;
        }
        listener.fragment.hideLoader();
        ((PrepaidContainerFragment) listener.fragment.getParentFragment()).loadRecreationCaf(listener.customerDetails, listener.profileRequest, listener.fragment.proofDocumentView
                .getProofDocumentData());

    }
}

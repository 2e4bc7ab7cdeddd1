/*
 * Shows a bottom sheet whose content comes entirely from the bottomsheet_find_eid layout; create()
 * is the only factory, and onViewCreated adds no behaviour, so any text or controls in the sheet
 * are defined in XML.
 */
package com.zalmevex.agilelabs.obtevio.esim.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalmevex.agilelabs.obtevio.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FindEIDBottomSheetFragment : BottomSheetDialogFragment() {
    companion object {
        /**
         * Create a new instance of FindEIDBottomSheetFragment
         *
         * @return A new instance of FindEIDBottomSheetFragment
         */
        @JvmStatic
        fun create(): FindEIDBottomSheetFragment {
            return FindEIDBottomSheetFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        return inflater.inflate(R.layout.bottomsheet_find_eid, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }
}

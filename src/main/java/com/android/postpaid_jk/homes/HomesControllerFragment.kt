/*
 * Shows a fragment that only inflates a fixed layout and keeps no state of its own.
 */
package com.android.postpaid_jk.homes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.android.postaid_jnk.R

class HomesControllerFragment : Fragment() {
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Passing container gives the root its layout params, while false leaves attaching to the
        // fragment manager, which adds the returned view itself.
        val view = inflater.inflate(R.layout.postpaid_homes_controller, container, false)
        return view
    }
}

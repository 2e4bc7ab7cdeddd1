/*
 * Shows a fixed layout; the fragment keeps no state and sets up no listeners.
 */
package com.zalmevex.apblib.sendmoney.newui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zalmevex.apblib.R

class AadharInfoFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves adding the view to the container to the fragment manager.
        return inflater.inflate(R.layout.fragment_aadhar_info, container, false)
    }
}

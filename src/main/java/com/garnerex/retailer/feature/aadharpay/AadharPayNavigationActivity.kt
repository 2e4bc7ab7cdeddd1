package com.garnerex.retailer.feature.aadharpay

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.zalmevex.apblib.APBBaseActivity
import com.zalmevex.apblib.R
import com.zalmevex.apblib.databinding.ActivityCommonNavigationBinding

/**
 * Host of the Aadhaar Pay merchant registration ("BAM"): bank details, then shop category, then
 * the application result. Started for a result; FragmentSuccessApplication sets it.
 */
class AadharPayNavigationActivity : APBBaseActivity() {
    lateinit var binding: ActivityCommonNavigationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommonNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.oldToolbar.appToolbar.visibility = View.GONE
        binding.newToolbar.imgBackIcon.setOnClickListener { onBackPressed() }
        if (savedInstanceState == null) {
            openFragment(FragmentBankDetails(), intent.extras, getString(R.string.title_be_a_merchant))
        }
    }

    /**
     * Shows the fragment in content_frame with the given toolbar title; each step goes on the back
     * stack, and back from the first step closes the activity.
     */
    fun openFragment(fragment: Fragment, data: Bundle?, title: String) {
        if (data != null) {
            fragment.arguments = data
        }
        binding.newToolbar.newToolbarHome.visibility = View.VISIBLE
        binding.newToolbar.tvToolbarBack.text = title
        supportFragmentManager.beginTransaction()
            .replace(R.id.content_frame, fragment)
            .addToBackStack(null)
            .commit()
    }

    fun hideToolbar() {
        binding.newToolbar.newToolbarHome.visibility = View.GONE
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount <= 1) {
            finish()
        } else {
            supportFragmentManager.popBackStack()
        }
    }
}

/*
 * Hosts the reports screens in a single fragment container. A fresh launch clears the two stored
 * selection keys and opens FragmentGenerateReport. Every fragment shown through loadFragment goes
 * onto the back stack, so back presses pop screens until one is left, then close the activity.
 */
package com.garnerex.retailer.feature.reports.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.zalmevex.apblib.APBBaseActivity
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.ActivityReportsBinding
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.garnerex.retailer.feature.reports.fragment.FragmentGenerateReport

class ReportsActivity : APBBaseActivity() {
    private lateinit var binding: ActivityReportsBinding

    override fun getEventScreenName(): FirebaseScreenName? =
            null

    override fun getEventJourneyName(): FirebaseJourneyName? =
            null

    /**
     * The arguments are set before the transaction commits, so the fragment has them when it is
     * created. Because of addToBackStack, even the first fragment counts as a back stack entry.
     */
    fun loadFragment(fragment: Fragment, arguments: Bundle?) {
        fragment.arguments = arguments
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        transaction.addToBackStack(null)
        transaction.replace(binding.fragContainerReports.id, fragment).commit()
    }

    /**
     * A count of 1 means only the starting fragment is showing. Finishing here keeps back from
     * popping it and leaving an empty container.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReportsBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // Only a fresh start resets the selections and adds the first fragment. After recreation
        // the fragment manager restores the existing stack, so adding again would stack a
        // duplicate.
        if (savedInstanceState == null) {
            APBSharedPrefrenceUtil.putString("selReportType", "")
            APBSharedPrefrenceUtil.putString("selDateRange", "")
            loadFragment(FragmentGenerateReport(), null)
        }
    }
}

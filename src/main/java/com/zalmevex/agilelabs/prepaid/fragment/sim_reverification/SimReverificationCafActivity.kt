/*
 * Hosts the SIM reverification CAF steps in container R.id.Y. onCreate turns the ten string extras
 * into a SimReverificationCaffFragment on the back stack, showSuccessScreen swaps the top entry
 * for the success fragment, and onBackPressed pops fragments, leaving the activity only when the
 * stack empties.
 */
package com.zalmevex.agilelabs.prepaid.fragment.sim_reverification

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zalmevex.agilelabs.prepaid.R
import com.zalmevex.agilelabs.prepaid.utils.Utils

class SimReverificationCafActivity : AppCompatActivity() {

    fun showSuccessScreen(customerName: String?, cafNo: String) {
        val fragment = SimReverificationSuccessFragment.create(customerName, cafNo)
        try {
            // Popping the form first makes the success screen replace it, so Back from the success
            // screen does not return to the submitted form.
            supportFragmentManager.popBackStackImmediate()
            supportFragmentManager.beginTransaction()
                .add(R.id.Y, fragment)
                .addToBackStack(null)
                .commit()
        } catch (e: Exception) {
            // A failed transaction, such as a commit after state is saved, is only printed, and
            // the success screen is then not shown.
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount >= 1) {
            supportFragmentManager.popBackStackImmediate()
            // With one entry, the pop leaves zero, so the same press also runs the default back
            // handling instead of showing an empty container.
            if (supportFragmentManager.backStackEntryCount == 0) {
                super.onBackPressed()
            }
        } else if (supportFragmentManager.backStackEntryCount == 0) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.c)
        val intent: Intent? = intent
        if (null != intent) {
            val posName: String? = intent.getStringExtra("posName")
            val posAgentName: String? = intent.getStringExtra("posAgentName")
            val agentLapuNumber = intent.getStringExtra("agentLapuNumber")
            val posStreetAddress = intent.getStringExtra("posStreetAddress")
            val customerName = intent.getStringExtra("customerName")
            val interactionId = intent.getStringExtra("interactionId")
            val customerMobileNumber = intent.getStringExtra("customerMobileNumber")
            val cafNumber = intent.getStringExtra("cafNumber")
            val latitude = intent.getStringExtra("latitude")
            val longitude = intent.getStringExtra("longitude")
            val fragment = SimReverificationCaffFragment.newInstance(
                customerName,
                customerMobileNumber,
                interactionId,
                cafNumber,
                posName,
                posAgentName,
                agentLapuNumber,
                posStreetAddress,
                latitude,
                longitude
            )
            // On recreation the fragment manager restores the earlier fragments, so the fragment
            // built above is added only on a first start.
            if (savedInstanceState == null) try {
                supportFragmentManager.beginTransaction()
                    .add(R.id.Y, fragment)
                    .addToBackStack(null)
                    .commit()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            Utils.showToast("Internal Server Error")
        }
    }
}

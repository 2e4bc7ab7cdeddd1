/*
 * Hosts the notification list screen. onCreate inflates the binding, sets it as content and calls
 * initUI. initUI makes the header back button finish the activity and places AlertListFragment in
 * fragment_container. The overrides give the base activity its analytics journey and screen names,
 * and launchActivity starts the screen from another activity.
 */
package com.zalmevex.apblib.notifications.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.zalmevex.apblib.APBBaseActivity
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.ActivityNotificationBinding
import com.zalmevex.apblib.notifications.fragments.AlertListFragment

import java.lang.ref.WeakReference

class NotificationActivity : APBBaseActivity() {

    private lateinit var binding: ActivityNotificationBinding

    override fun getEventJourneyName(): FirebaseJourneyName = FirebaseJourneyName.DASHBOARD

    override fun getEventScreenName(): FirebaseScreenName = FirebaseScreenName.NOTIFICATION_LIST

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI(binding)
    }

    private fun initUI(binding: ActivityNotificationBinding) {
        binding.llHeader.ivBack.setOnClickListener {
            finish()
        }
        val fManager = supportFragmentManager
        // The fragment is added only when the container is empty, as on first creation. After
        // recreation the fragment manager restores the existing fragment, and adding again would
        // stack a second AlertListFragment.
        if (fManager.findFragmentById(R.id.fragment_container) == null) {
            val transaction= fManager.beginTransaction()
            transaction.add(R.id.fragment_container, AlertListFragment()).commit()
        }
    }

    companion object {

        /**
         * Both the Intent's context and the startActivity call come from the activity held by the
         * reference.
         */
        fun launchActivity(weakReference: WeakReference<Activity>) {
            val intent = Intent(weakReference.get(), NotificationActivity::class.java)
            weakReference.get()?.startActivity(intent)
        }
    }
}

/*
 * Hosts a flow that starts at MitraCustomerLoginFragment. setupViews binds the toolbar title and
 * back icon, and places the login fragment when the intent carries a "bundle" extra. The icon and
 * system back both go through onBackPressed, which uses the top back-stack entry to choose between
 * resetting the title and popping through appRouter.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.mitrahome

import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature
import com.zalmevex.agilelab.bossdth.sdk.view.BaseActivity
import com.zalmevex.agilelab.bossdth.sdk.view.mitrahome.fragment.MitraCustomerLoginFragment
import com.zalmevex.agilelab.bossdth.sdk.view.single.SingleViewModel

internal class MitraNewFlowBaseActivity: BaseActivity<SingleViewModel>() {
    private lateinit var toolbarTextView: TextView
    private lateinit var ivBack: ImageView

    override fun createViewModel(): SingleViewModel {
        return ViewModelProvider(this).get(SingleViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.mboss_activity_mitra_new_flow
    }

    override fun setupViews() {
        // Both lookups assert non-null, so the layout must contain these ids or setup throws.
        toolbarTextView = findViewById<TextView>(R.id.Z7)!!
        ivBack = findViewById<ImageView>(R.id.r1)!!
        ivBack.setOnClickListener { onBackPressed() }
        val bundle = intent.getBundleExtra("bundle")
        if (bundle != null) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            val mitraCustomerLoginFragment = MitraCustomerLoginFragment.newInstance(bundle)
            // This replacement is not added to the back stack, so it stays as the base screen
            // under later entries.
            fragmentTransaction.replace(R.id.l1, mitraCustomerLoginFragment);
            fragmentTransaction.commit()
        }
    }


    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount >= 1) {
            val backStackCount = supportFragmentManager.backStackEntryCount
            val fragment = supportFragmentManager.getBackStackEntryAt(backStackCount - 1)
            // When the top entry's name equals the segmented offer feature id, the toolbar title
            // is reset to R.string.z before the default pop.
            if (fragment.name == AppFeature.SEGMENTED_OFFER_FLOW.featureId) {
                toolbarTextView.text = resources.getString(R.string.z)
                super.onBackPressed()
            } else {
                // For other entries, appRouter.popFragment() runs first. Default back handling follows only
                // if the back stack is then empty.
                appRouter.popFragment()
                if (supportFragmentManager.backStackEntryCount == 0) {
                    super.onBackPressed()
                }

            }
        } else {
            // The outer check failed, so the stack is empty here and default back handling runs.
            if (supportFragmentManager.backStackEntryCount == 0) {
                super.onBackPressed()
            }
        }

    }

    /**
     * The backing field is lateinit, so calling this before setupViews throws.
     */
    fun getToolbarTextView(): TextView {
        return toolbarTextView
    }
}

/*
 * Hosts a web view fragment under a toolbar that can show the retailer balance. onCreate inflates
 * the layout and runs init only when the launching intent carries extras; otherwise the activity
 * finishes at once. init styles the toolbar, passes the intent's load_url to the fragment under
 * the key REDIRECTURL, and adds that fragment once. Fragments may then call hideShowBalance or
 * setToolBarBalance, which work on the toolbar views bound in onCreate and init.
 */
package com.zalmevex.apblib.utility.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zalmevex.apblib.R
import com.zalmevex.apblib.databinding.ActivityUtilityCommonWebViewBinding
import com.zalmevex.apblib.util.Util
import com.zalmevex.apblib.utility.fragment.FragmentUtilityCommonWebView

class UtilityCommonWebViewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityUtilityCommonWebViewBinding
    private var mTvBalance: TextView? = null
    private var mTypeText: TextView? = null
    /**
     * Holds the intent extras; when they are null, the activity finishes instead of building its
     * content.
     */
    protected var mArguments: Bundle? = null


    private fun init() {
        setSupportActionBar(binding.toolBarAm.appToolbar)
        binding.toolBarAm.toolbar.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.primary_color
            )
        )
        binding.toolBarAm.appToolbar.visibility = View.VISIBLE
        mTvBalance = binding.toolBarAm.tvToolbarBalance
        mTypeText = binding.toolBarAm.tvToolbarAvailable

        mTvBalance!!.typeface = Util.getTondoRegularTypeFace(this)
        mTypeText!!.typeface = Util.getTondoRegularTypeFace(this)
        val fragment: Fragment = FragmentUtilityCommonWebView()

        val bundle = Bundle()
        val loadUrl = this.intent?.extras?.getString("load_url")
        bundle.putString("REDIRECTURL", loadUrl)
        fragment.arguments = bundle
        // After a recreation, the restored fragment is already in the container, so a second copy
        // is not added.
        if (supportFragmentManager.findFragmentById(R.id.frag_container) == null) {
            openFragment(fragment, null)
        }
    }

    /**
     * add fragment to this activity and push the transaction to the back stack
     * @param fragment Fragment Instance to add over [R.id.frag_container]
     * @param tag String? tag of the fragment and name of the back stack entry
     */
    private fun openFragment(fragment: Fragment, tag: String?) {
        // Committing after the state is saved would throw, so the add is skipped then, and also
        // while the activity is finishing.
        if (this.isFinishing || supportFragmentManager.isStateSaved)
            return

        val fragmentManager: FragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // Because the add is on the back stack, the first back press pops the fragment and leaves
        // the container empty before the activity closes.
        fragmentTransaction.addToBackStack(tag)
        if (tag != null) {
            fragmentTransaction.add(R.id.frag_container, fragment, tag)

        } else {
            fragmentTransaction.add(R.id.frag_container, fragment, tag)
        }
        fragmentTransaction.commit()
    }

    /**
     * Hide-Show retailer balance
     * @param boolean [boolean] visible true or false
     */
    fun hideShowBalance(boolean: Boolean) {
        binding.toolBarAm.tvToolbarBalance.visibility = if (boolean) View.VISIBLE else View.GONE
        binding.toolBarAm.tvToolbarAvailable.visibility = if (boolean) View.VISIBLE else View.GONE
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUtilityCommonWebViewBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        mArguments = this.intent.extras
        if (mArguments != null) {
            init()
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * Fills the toolbar balance views bound in init, using the label Retailer Balance.
     */
    fun setToolBarBalance() {
        Util.setToolBarBalance(mTvBalance, mTypeText, "Retailer Balance", this)
    }
}

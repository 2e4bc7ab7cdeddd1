/*
 * Shows the result of a bill payment. It reads the launching intent's extras into a UtilityBlock,
 * stores that block back into the same extras Bundle under "utilityblock", and hands the Bundle to
 * a FragmentUtilityResult placed in fragment_container. onCreate also sets up the toolbar and
 * binds the two balance TextViews, which setToolBarBalance and hideShowBalance act on later, so
 * those two only work after onCreate has run. The activity is passed to ScreenRecordingDisable
 * before any content is filled in.
 */
package com.zalmevex.apblib.reactnative

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction

import com.zalmevex.apblib.R
import com.zalmevex.apblib.util.Util
import com.zalmevex.apblib.utility.dto.UtilityBlock
import com.zalmevex.apblib.utility.fragment.FragmentUtilityResult
import com.garnerex.core.apbutil.ScreenRecordingDisable

class BBPSPaymentResultActivity : AppCompatActivity() {
    private var mTvBalance: TextView? = null
    private var mTypeText: TextView? = null

    /**
     * Switches both toolbar balance views between VISIBLE and GONE, so hidden views take no space.
     * The safe calls skip any view the current layout lacks.
     */
    fun hideShowBalance(isVisible:Boolean){
        findViewById<View>(R.id.tv_toolbar_balance)?.setVisibility(if(isVisible) View.VISIBLE else View.GONE)
        findViewById<View>(R.id.tv_toolbar_available)?.setVisibility(if(isVisible) View.VISIBLE else View.GONE)
    }
    /**
     * Built once per activity instance; onCreate fills it and parcels it into the fragment's
     * arguments.
     */
    private val utilityBlock = UtilityBlock()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.zalmevex.apblib.R.layout.activity_bbpspayment_result)
        ScreenRecordingDisable.screenRecordingDisable(this)

        val intent = intent
        val extras = intent.extras

        utilityBlock!!.fromBBPS = true
        // Each string field below takes its extra only when Util.isValidString accepts it, and
        // otherwise falls back to the empty string.
        utilityBlock!!.bbpsRefNumber = if (Util.isValidString(extras?.getString("bbpsRefNo"))) extras?.getString(
            "bbpsRefNo"
        ) else ""
        utilityBlock!!.bbpsRefNo = if (Util.isValidString(extras?.getString("bbpsRefNumber"))) extras?.getString(
            "bbpsRefNumber"
        ) else ""
        utilityBlock!!.txnId = if (Util.isValidString(extras?.getString("txnId"))) extras?.getString(("txnId")) else ""
        utilityBlock!!.txnDateTime =
            if (Util.isValidString(extras?.getString("txnDateTime"))) extras?.getString(
                "txnDateTime"
            ) else ""
        // Bundle.getBoolean returns false for a missing key, so the elvis default only matters
        // when the intent has no extras at all.
        utilityBlock!!.isSucess = extras?.getBoolean("isSuccess") ?:false
        utilityBlock!!.ccf = if (Util.isValidString(extras?.getString("ccf"))) extras?.getString("ccf") else ""
        utilityBlock!!.dueAmount =
            if (Util.isValidString(extras?.getString("billAmount"))) extras?.getString(
                "billAmount"
            ) else ""
        utilityBlock!!.customerName =
            if (Util.isValidString(extras?.getString("customerName"))) extras?.getString(
                "customerName"
            ) else ""
        utilityBlock!!.customerId =
            if (Util.isValidString(extras?.getString("customerMobileNo"))) extras?.getString(
                "customerMobileNo"
            ) else ""
        // When there are no extras the default here is true, but a Bundle that lacks "isBBPS"
        // still yields false from getBoolean.
        utilityBlock!!.isBBPS = extras?.getBoolean("isBBPS") ?: true
        utilityBlock!!.isTimeOut = extras?.getBoolean("isTimeOut") ?:false
        utilityBlock!!.billerName =
            if (Util.isValidString(extras?.getString("billerName"))) extras?.getString(
                "billerName"
            ) else ""

        utilityBlock!!.customerMobileNo =
            if (Util.isValidString(extras?.getString("customerMobileNo"))) extras?.getString(
                "customerMobileNo"
            ) else ""
        // Reference, fee and note fields use a plain null check instead of Util.isValidString, so
        // any non-null string is kept as is, including an empty one.
        utilityBlock!!.ref1Label = extras?.getString("ref1Label") ?:""
        utilityBlock!!.ref1Value = extras?.getString("ref1Value") ?:""

        // The shown value starts as a copy of the raw ref1Value, and ref2 to ref5 follow the same
        // pattern.
        utilityBlock!!.ref1ShownLevelValue = extras?.getString("ref1Value") ?:""

        utilityBlock!!.ref2Label = extras?.getString("ref2Label") ?: ""
        utilityBlock!!.ref2Value = extras?.getString("ref2Value") ?:""

        utilityBlock!!.ref2ShownLevelValue = extras?.getString("ref2Value") ?: ""

        utilityBlock!!.ref3Label = extras?.getString("ref3Label") ?: ""
        utilityBlock!!.ref3Value = extras?.getString("ref3Value") ?: ""

        utilityBlock!!.ref3ShownLevelValue = extras?.getString("ref3Value") ?:""

        utilityBlock!!.ref4Label = extras?.getString("ref4Label") ?: ""
        utilityBlock!!.ref4Value = extras?.getString("ref4Value") ?: ""

        utilityBlock!!.ref4ShownLevelValue = extras?.getString("ref4Value") ?:""

        utilityBlock!!.ref5Label = extras?.getString("ref5Label") ?: ""
        utilityBlock!!.ref5Value = extras?.getString("ref5Value") ?:""

        utilityBlock!!.ref5ShownLevelValue = extras?.getString("ref5Value") ?:""

        utilityBlock!!.ccf1Label = extras?.getString("ccf1Label") ?: ""
        utilityBlock!!.ccf1Value = extras?.getString("ccf1Value") ?:""
        utilityBlock!!.ccf2Label = extras?.getString("ccf2Label") ?: ""
        utilityBlock!!.ccf2Value = extras?.getString("ccf2Value") ?: ""
        utilityBlock!!.note1 = extras?.getString("note1") ?: ""
        utilityBlock!!.note2 = extras?.getString("note2") ?: ""
        // If the intent carried no extras, this does nothing and the fragment below gets null
        // arguments without the block.
        extras?.putParcelable("utilityblock", utilityBlock)
        val fragment = FragmentUtilityResult()

        // The layout must contain tool_bar_am, or the non-null assertion throws. It becomes the
        // support action bar before its inner layout and colour are adjusted.
        val tool_bar_am = findViewById<Toolbar>(com.zalmevex.apblib.R.id.tool_bar_am)!!
        setSupportActionBar(tool_bar_am)
        val relativeLayout = tool_bar_am.findViewById<RelativeLayout>(com.zalmevex.apblib.R.id.app_toolbar)
        tool_bar_am.setBackgroundColor(ContextCompat.getColor(this, com.zalmevex.apblib.R.color.primary_color))
        relativeLayout?.setVisibility(View.VISIBLE)

        mTvBalance = findViewById<TextView>(com.zalmevex.apblib.R.id.tv_toolbar_balance)
        mTypeText = findViewById<TextView>(com.zalmevex.apblib.R.id.tv_toolbar_available)

        // Both views were bound just above and are asserted non-null, so the layout must contain
        // them.
        mTvBalance!!.setTypeface(Util.getTondoRegularTypeFace(this))
        mTypeText!!.setTypeface(Util.getTondoRegularTypeFace(this))


        // The fragment receives the same Bundle, which now holds the parcelled block alongside the
        // raw extras.
        fragment.arguments = extras
        showFragment(fragment)
    }

    /**
     * Passes the views bound in onCreate to Util with the label "Retailer Balance"; before
     * onCreate runs, it passes nulls.
     */
    fun setToolBarBalance() {
        Util.setToolBarBalance(mTvBalance, mTypeText, "Retailer Balance", this)
    }

    /**
     * Replaces any fragment already in fragment_container. commit only schedules the transaction,
     * so the fragment is attached on a later main-thread pass.
     */
    fun showFragment(fragment: FragmentUtilityResult) {
        val fragmentManager = supportFragmentManager
        val ft: FragmentTransaction = fragmentManager.beginTransaction()
        ft.replace(com.zalmevex.apblib.R.id.fragment_container, fragment)
        ft.commit()
    }
}

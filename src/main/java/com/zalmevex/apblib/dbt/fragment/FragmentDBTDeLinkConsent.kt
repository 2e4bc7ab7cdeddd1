/*
 * Shows a consent screen for a DBT link or delink action and sends the user on from it.
 * newInstance packs the customer details, the action string, the title, the description and an
 * optional sweep flag into the fragment arguments. onCreate reads them back into fields, and
 * onViewCreated calls initView, which picks the heading, icon and visible buttons from the action
 * string. onClick then either replaces this screen with FragmentDBTLink or FragmentDBTStatus,
 * finishes the activity, or shows a dialog whose OK button finishes it. isLinking drives both the
 * heading and the analytics journey and screen names.
 */
package com.zalmevex.apblib.dbt.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentDbtConsentBinding
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.Resource
import com.zalmevex.apblib.util.Util

class FragmentDBTDeLinkConsent : FragmentAPBBase(), View.OnClickListener {
    private var binding: FragmentDbtConsentBinding? = null
    /**
     * These fields are filled only from the arguments in onCreate, so they stay null when the
     * fragment has no arguments.
     */
    private var mCustomerMsisdn: String? = null
    private var mCustomerID: String? = null
    private var mDBTAction: String? = null
    private var mDbtRefToken: String? = null
    private var title: String? = null
    private var description: String? = null
    private var sweepAccountFlag: Boolean? = null

    /**
     * Used as the OK handler of the decline dialog in onClick. It finishes the host activity only
     * when one is attached and not already finishing.
     */
    var okButtonClickListener: DialogInterface.OnClickListener =
        DialogInterface.OnClickListener { _, _ ->
            if (activity != null && !activity!!.isFinishing) {
                activity?.finish()
            }
        }

    private fun initView() {
        // A null or unknown action also gets the delink heading. For example, "DELINK" gives the
        // delink title, while "FIRST_TIME_LINK" or "DBT_LINK_REQUEST_IN_PROGRESS" gives the link
        // title.
        if(!isLinking() && "DBT_LINK_REQUEST_IN_PROGRESS" != mDBTAction){
            binding?.tvFragDbtTitle?.text = Resource.toString(R.string.dbt_title_delink)
        }
        else{
        binding?.tvFragDbtTitle?.text = Resource.toString(R.string.dbt_title_link)
        }
        val tf = Util.getTondoRegularTypeFace(context)
        val tfStyle = Util.getTondoBoldTypeFace(context)
        binding?.tvTitle?.typeface = tfStyle
        binding?.tvDescription?.typeface = tf
        binding?.btnDbtYes?.setOnClickListener(this)
        binding?.btnDbtNo?.setOnClickListener(this)
        binding?.btnDbtOk?.setOnClickListener(this)
        // Everything is hidden first, so an action matching neither branch below shows only the
        // title, with no buttons and no icon set here.
        binding?.btnDbtYes?.visibility = View.GONE
        binding?.btnDbtNo?.visibility = View.GONE
        binding?.btnDbtOk?.visibility = View.GONE
        binding?.tvDescription?.visibility = View.GONE
        binding?.tvTitle?.text = title
        binding?.tvDescription?.text = description
        if (mDBTAction != null) {
            when (mDBTAction) {
                "DBT_DELINK_REQUEST_IN_PROGRESS", "DBT_LINK_REQUEST_IN_PROGRESS" -> {
                    // In-progress states offer only OK, which just closes the activity.
                    binding?.btnDbtOk?.visibility = View.VISIBLE
                    binding?.tvDescription?.visibility = View.VISIBLE
                    binding?.imgIcon?.setBackgroundResource(R.drawable.vector_yellow_info_icon)
                }
                "DO_NOT_WANT_DBT_IN_ANY_BANK", "DELINK_AND_LINK", "DO_NOT_WANT_DBT_IN_APB", "FIRST_TIME_LINK", "DELINK" ->
                {
                    // Decision actions show Yes labelled proceed and No labelled home. These are
                    // the only cases where Yes can be clicked, so onClick's Yes branch sees just
                    // these five actions.
                    binding?.btnDbtYes?.visibility = View.VISIBLE
                    binding?.btnDbtNo?.visibility = View.VISIBLE
                    binding?.tvDescription?.visibility = View.VISIBLE
                    binding?.btnDbtYes?.text = Resource.toString(R.string.proceed)
                    binding?.btnDbtNo?.text = Resource.toString(R.string.btn_home)
                    binding?.imgIcon?.setBackgroundResource(R.drawable.vector_green_tick)
                }
            }
        }
    }

    private fun isLinking(): Boolean {
        return "FIRST_TIME_LINK" == mDBTAction || "DELINK_AND_LINK" == mDBTAction
    }

    override fun getEventJourneyName(): FirebaseJourneyName {
        return if (isLinking()) FirebaseJourneyName.DBT_LINK else FirebaseJourneyName.DBT_DELINK
    }

    override fun getEventScreenName(): FirebaseScreenName {
        // isLinking is either true or false, so linking actions report ACTIVE and every other
        // action reports INACTIVE.
        return if (isLinking()) FirebaseScreenName.ACTIVE else if (!isLinking()) FirebaseScreenName.INACTIVE else FirebaseScreenName.PENDING
    }

    override fun onClick(v: View) {
        if (v.id == R.id.btn_dbt_yes) {
            eventClick(FirebaseEventType.PROCEED.name)
            // The three delink-style actions go to FragmentDBTLink with two empty strings in the
            // middle parameters. The other visible-Yes actions, FIRST_TIME_LINK and
            // DELINK_AND_LINK, go to FragmentDBTStatus.
            if ("DO_NOT_WANT_DBT_IN_APB" == mDBTAction || "DO_NOT_WANT_DBT_IN_ANY_BANK" == mDBTAction || "DELINK" == mDBTAction) {
                val activity = activity
                if (activity != null) {
                    val transaction = activity.supportFragmentManager
                        .beginTransaction()
                    val fragment = FragmentDBTLink.newInstance(
                        mCustomerMsisdn,
                        mCustomerID,
                        mDBTAction,
                        mDbtRefToken,
                        "",
                        "",
                        sweepAccountFlag
                    )
                    // The pop runs at once, before this transaction commits, so the replace
                    // applies to the back stack as it stands after the pop. Its entry is then
                    // recorded under "fingerprint".
                    transaction.addToBackStack("fingerprint")
                    activity.supportFragmentManager.popBackStackImmediate()
                    transaction.replace(R.id.frag_container, fragment).commit()
                }
            } else {
                val activity = activity
                if (activity != null) {
                    val transaction = activity.supportFragmentManager
                        .beginTransaction()
                    val fragment = FragmentDBTStatus.newInstanceLinkDeLink(
                        mDBTAction,
                        mCustomerMsisdn,
                        mCustomerID, mDbtRefToken,sweepAccountFlag
                    )
                    transaction.addToBackStack("fingerprint")
                    activity.supportFragmentManager.popBackStackImmediate()
                    transaction.replace(R.id.frag_container, fragment).commit()
                }
            }
        } else if (v.id == R.id.btn_dbt_no) {
            eventClick(FirebaseEventType.NO.name)
            // When linking, declining closes the activity straight away. When delinking, it shows
            // a dialog with the customer ID formatted into the message, and that dialog's OK
            // closes the activity through okButtonClickListener.
            if (isLinking()) {
                if (activity != null) {
                    activity?.finish()
                }
            } else {
                DialogUtil.showHomeDialogWithIconWithTitle(
                    activity,
                    R.drawable.dbtlogo,
                    String.format(
                        getString(R.string.you_have_chosen_not_to_delink_aadhaar),mCustomerID),
                    "",
                    "",
                    getString(R.string.btn_ok),
                    false,
                    okButtonClickListener
                )
            }
        } else if (v.id == R.id.btn_dbt_ok) {
            // OK appears only for the in-progress states.
            eventClick(FirebaseEventType.OK.name)
            if (activity != null) {
                activity?.finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = this.arguments
        if (bundle != null) {
            mCustomerMsisdn = bundle.getString("customerMsisdn")
            mCustomerID = bundle.getString("customerID")
            mDBTAction = bundle.getString("dbtAction")
            mDbtRefToken = bundle.getString("dbtRefToken")
            title = bundle.getString("title")
            description = bundle.getString("description")
            // getBoolean returns false for a missing key. Because newInstance leaves the key out
            // for a null flag, a null flag passed in comes back here as false.
            sweepAccountFlag = bundle.getBoolean("sweepAccountFlag")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDbtConsentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Clearing the listeners stops the binding's buttons from keeping a reference to this fragment
     * once it is detached.
     */
    override fun onDetach() {
        super.onDetach()
        binding?.btnDbtYes?.setOnClickListener(null)
        binding?.btnDbtNo?.setOnClickListener(null)
        binding?.btnDbtOk?.setOnClickListener(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    companion object {
        /**
         * Every value travels through the arguments Bundle, so it is restored with the fragment
         * rather than held in constructor state.
         */
        fun newInstance(
            customerMsisdn: String?,
            customerID: String?,
            DBT_ACTION: String?,
            DBT_REF_TOKEN: String?,
            title: String?,
            description: String?,
            sweepAccountFlag: Boolean?
        ): FragmentDBTDeLinkConsent {
            val frag = FragmentDBTDeLinkConsent()
            val bundle = Bundle()
            bundle.putString("customerMsisdn", customerMsisdn)
            bundle.putString("customerID", customerID)
            bundle.putString("dbtAction", DBT_ACTION)
            bundle.putString("dbtRefToken", DBT_REF_TOKEN)
            bundle.putString("title", title)
            bundle.putString("description", description)
            // A Bundle cannot hold a null primitive boolean, so the key is simply left out, and
            // onCreate then reads false.
            if(sweepAccountFlag != null){
                bundle.putBoolean("sweepAccountFlag", sweepAccountFlag)
            }
            frag.arguments = bundle
            return frag
        }
    }
}

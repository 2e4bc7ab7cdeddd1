/*
 * Shows an order summary as an expandable list in which each element of items is an
 * OrderSummaryItem, drawn as a header with exactly one child below it. Group 0's child is a
 * read-only customer form filled from a CustomerAccount. Every other group's child is a nested
 * RecyclerView that lists TopUpDetailVO rows through PackInfoViewAdapter. getGroup and getChild
 * return the same element, so a header and its child always come from one item. Child views are
 * inflated fresh on every call, while header views are reused through the binding kept in their
 * tag. maskIdentifiers decides whether phone numbers go through ValidationUtil.maskSegment before
 * display.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq.ordersummary

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossCustomerOrderChildBinding
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossOrderSummaryHeaderBinding
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossPackViewChildBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccount
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.ordersummarymodel.TopUpDetailVO
import com.zalmevex.agilelab.bossdth.sdk.utility.ValidationUtil
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel

/**
 * items must be non-null once the list view asks for data, since getGroupCount and getGroup
 * dereference it with !!. Each element must be an OrderSummaryItem, or the casts in getChildView
 * and getGroupView throw ClassCastException.
 */
class OrderSummaryAdapter(private val maskIdentifiers: Boolean, private val activity: FragmentActivity?, private val items: List<*>?) :
    BaseExpandableListAdapter() {

    /**
     * Holds only the most recently inflated customer child, because getChildView overwrites it
     * each time group 0 is drawn.
     */
    private lateinit var customerOrderBinding: MbossCustomerOrderChildBinding
    private lateinit var packViewBinding: MbossPackViewChildBinding
    /**
     * Clears each keyListener so no keyboard input reaches the fields, and disables them, which
     * makes the form display-only. The MDU result view is set to GONE here, so any text
     * bindCustomerOrder later puts in it stays hidden.
     */
    private fun disableFields(
        customerOrderBinding: MbossCustomerOrderChildBinding
    ) {
        customerOrderBinding.baseInformationForm.etFirstName.keyListener = null
        customerOrderBinding.baseInformationForm.etFirstName.isEnabled = false

        customerOrderBinding.baseInformationForm.etLastName.keyListener = null
        customerOrderBinding.baseInformationForm.etLastName.isEnabled = false

        customerOrderBinding.baseInformationForm.etPrimaryMobile.isEnabled = false
        customerOrderBinding.baseInformationForm.etPrimaryMobile.keyListener = null

        customerOrderBinding.baseInformationForm.etDob.keyListener = null
        customerOrderBinding.baseInformationForm.etDob.isEnabled = false

        customerOrderBinding.baseInformationForm.etSecondaryMobile.isEnabled = false
        customerOrderBinding.baseInformationForm.etSecondaryMobile.keyListener = null

        customerOrderBinding.addressForm.etPrimaryAddress.isEnabled = false
        customerOrderBinding.addressForm.etPrimaryAddress.keyListener = null

        customerOrderBinding.addressForm.etSecondaryAddress.keyListener = null
        customerOrderBinding.addressForm.etSecondaryAddress.isEnabled = false

        customerOrderBinding.addressForm.etPinCode.keyListener = null
        customerOrderBinding.addressForm.etPinCode.isEnabled = false

        customerOrderBinding.addressForm.addressLine1Input.keyListener = null
        customerOrderBinding.addressForm.addressLine1Input.isEnabled = false

        customerOrderBinding.addressForm.stateInput.keyListener = null
        customerOrderBinding.addressForm.stateInput.isEnabled = false

        customerOrderBinding.baseInformationForm.etEmail.isEnabled = false
        customerOrderBinding.baseInformationForm.etEmail.keyListener = null

        customerOrderBinding.addressForm.etLandmark.isEnabled = false
        customerOrderBinding.addressForm.etLandmark.keyListener = null

        customerOrderBinding.addressForm.tvMduResult.isEnabled = false
        customerOrderBinding.addressForm.tvMduResult.visibility = View.GONE
        customerOrderBinding.addressForm.tvMduResult.keyListener = null

        customerOrderBinding.addressForm.noRadio.isEnabled = false
        customerOrderBinding.addressForm.noRadio.keyListener = null

        customerOrderBinding.addressForm.rbMdu.isEnabled = false
        customerOrderBinding.addressForm.rbMdu.keyListener = null

        customerOrderBinding.baseInformationForm.noRadio.isEnabled = false
        customerOrderBinding.baseInformationForm.yesRadio.isEnabled = false
    }

    /**
     * childPosition is ignored and the whole group item is returned, which works because
     * getChildrenCount reports one child per group.
     */
    override fun getChild(groupPosition: Int, childPosititon: Int): Any? {
        return items!![groupPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    /**
     * Replaced each time a pack child is built, so it refers only to the adapter of the last pack
     * group drawn.
     */
    lateinit var packInfoAdapter: PackInfoViewAdapter

    /**
     * convertView is never reused: each call inflates a new binding. A recycled view therefore
     * never carries radio checks or text from another group. Position 0 selects the customer form
     * and any other position selects the pack list.
     */
    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View? {
        val childItem = getChild(groupPosition, childPosition)
        val childItemData = childItem as OrderViewModel.OrderSummaryItem<*>
        val view: View?
        if (groupPosition == 0) {//view for customer order info

            customerOrderBinding =
                MbossCustomerOrderChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            bindCustomerOrder(customerOrderBinding, childItemData)

            view = customerOrderBinding.root
        } else {//view to display livePack info

            // The unchecked cast is not verified here; a wrong element type only fails when
            // PackInfoViewAdapter binds that row.
            val livePackInfo = childItemData.child as List<TopUpDetailVO>
            packViewBinding = MbossPackViewChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Each pack child gets its own vertical list and a new PackInfoViewAdapter over that
            // group's top-up details.
            packViewBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
            packInfoAdapter = PackInfoViewAdapter(livePackInfo!!)
            packViewBinding.recyclerView.adapter = packInfoAdapter
            view = packViewBinding.root
        }
        return view
    }

    /**
     * Fields are disabled first and then filled. setText still works on disabled views, so the
     * form shows the data but cannot be edited.
     */
    private fun bindCustomerOrder(mbossCustomerOrderChildBinding: MbossCustomerOrderChildBinding, orderSummaryItems:
    OrderViewModel.OrderSummaryItem<*>) {
        val customerAccountList = orderSummaryItems.child as CustomerAccount
        disableFields(mbossCustomerOrderChildBinding)

        mbossCustomerOrderChildBinding.baseInformationForm.etFirstName.setText(customerAccountList.firstName)
        mbossCustomerOrderChildBinding.baseInformationForm.etLastName.setText(
            customerAccountList.lastName)

        mbossCustomerOrderChildBinding.baseInformationForm.etDob.setText(
            customerAccountList.dob)
        // When masking, rtn must be non-null or the !! throws. The values 2 and 6 are passed
        // unchanged to maskSegment.
        if (maskIdentifiers) {
            mbossCustomerOrderChildBinding.baseInformationForm.etPrimaryMobile.setText(ValidationUtil.maskSegment(customerAccountList.rtn!!,2,6))
        } else {
            mbossCustomerOrderChildBinding.baseInformationForm.etPrimaryMobile.setText(customerAccountList.rtn)
        }
        mbossCustomerOrderChildBinding.addressForm.etPrimaryAddress.setText(
            customerAccountList.address1)
        mbossCustomerOrderChildBinding.addressForm.etSecondaryAddress.setText(
            customerAccountList.address2)

        mbossCustomerOrderChildBinding.addressForm.etPinCode.setText(
            customerAccountList.pin)

        mbossCustomerOrderChildBinding.addressForm.addressLine1Input.setText(
            customerAccountList.city)
        mbossCustomerOrderChildBinding.addressForm.stateInput.setText(
            customerAccountList.state)
        mbossCustomerOrderChildBinding.baseInformationForm.etEmail.setText(
            customerAccountList.email)

        mbossCustomerOrderChildBinding.addressForm.tvMduResult.text = customerAccountList.dwellingUnit
        mbossCustomerOrderChildBinding.addressForm.etLandmark.setText(
            customerAccountList.landmark)

        // When masking and alternateRtn is null, the field is left as inflated. Without masking,
        // the value is passed as is, null included.
        if (maskIdentifiers) {
            if(customerAccountList.alternateRtn!=null) {
                mbossCustomerOrderChildBinding.baseInformationForm.etSecondaryMobile.setText(ValidationUtil.maskSegment(customerAccountList.alternateRtn!!,2,6))
            }

        } else {
            mbossCustomerOrderChildBinding.baseInformationForm.etSecondaryMobile.setText(customerAccountList.alternateRtn)

        }

        // A null or empty dwellingType, or one containing "SDU" in any case, checks noRadio and
        // clears the MDU text. Any other value checks rbMdu and shows mduId. For example, "sdu"
        // gives noRadio and "MDU" gives rbMdu with mduId.
        if (!TextUtils.isEmpty(customerAccountList.dwellingType)) {
            if (!TextUtils.isEmpty(customerAccountList.dwellingType) && customerAccountList.dwellingType!!.contains("SDU", true)) {
                mbossCustomerOrderChildBinding.addressForm.noRadio.isChecked = true
                mbossCustomerOrderChildBinding.addressForm.tvMduResult.text = null
            } else {
                mbossCustomerOrderChildBinding.addressForm.rbMdu.isChecked = true
                mbossCustomerOrderChildBinding.addressForm.tvMduResult.text =
                    customerAccountList.mduId
            }
        } else {
            mbossCustomerOrderChildBinding.addressForm.noRadio.isChecked = true
            mbossCustomerOrderChildBinding.addressForm.tvMduResult.text = null
        }

        // The match ignores case and looks for "Mr" anywhere, so "Mr" and "Mrs" both check
        // noRadio, while "Ms" checks yesRadio. A null or empty prefix leaves both radios
        // unchecked.
        if (!TextUtils.isEmpty(customerAccountList.namePrefix)) {
            if (customerAccountList.namePrefix!!.contains("Mr", true)) {
                mbossCustomerOrderChildBinding.baseInformationForm.noRadio.isChecked = true
            } else {
                mbossCustomerOrderChildBinding.baseInformationForm.yesRadio.isChecked = true
            }
        }
    }

    /**
     * Exactly one child per group: the customer form for group 0 and the pack list for the others.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        return 1
    }

    override fun getGroup(groupPosition: Int): Any? {
        return items!![groupPosition]
    }

    override fun getGroupCount(): Int {
        return items!!.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View? {
        val view: View
        val binding: MbossOrderSummaryHeaderBinding
        if (convertView == null) {
            binding = MbossOrderSummaryHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            view = binding.root
        } else {
            view = convertView
            binding = view.tag as MbossOrderSummaryHeaderBinding
        }
        val groupItem = getGroup(groupPosition)
        val groupItemData = groupItem as OrderViewModel.OrderSummaryItem<*>
        binding.titleText.text=groupItemData.header

        view.tag = binding
        return view
    }

    /**
     * Ids are plain positions, so they are not stable across data changes.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * Children report as selectable, so the fragment's child click listener receives their clicks.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }
}

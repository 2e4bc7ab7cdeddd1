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
 * Each entry of items is one group with exactly one child, and getChild returns the same entry as
 * getGroup; group 0 must hold a CustomerAccount and every later group a List<TopUpDetailVO>, or
 * the casts in getChildView throw.
 */
class OrderSummaryAdapter(private val maskIdentifiers: Boolean, private val activity: FragmentActivity?, private val items: List<*>?) :
    BaseExpandableListAdapter() {

    private lateinit var customerOrderBinding: MbossCustomerOrderChildBinding
    private lateinit var packViewBinding: MbossPackViewChildBinding
    /**
     * Clearing keyListener stops typing even if a field is later re-enabled; isEnabled alone would
     * still let a focused field take input.
     */
    private fun disableFields(
        customerOrderBinding: MbossCustomerOrderChildBinding
    ) {
        customerOrderBinding.baseInformationForm.firstNameInput.keyListener = null
        customerOrderBinding.baseInformationForm.firstNameInput.isEnabled = false

        customerOrderBinding.baseInformationForm.lastNameInput.keyListener = null
        customerOrderBinding.baseInformationForm.lastNameInput.isEnabled = false

        customerOrderBinding.baseInformationForm.rtnInput.isEnabled = false
        customerOrderBinding.baseInformationForm.rtnInput.keyListener = null

        customerOrderBinding.baseInformationForm.dobInput.keyListener = null
        customerOrderBinding.baseInformationForm.dobInput.isEnabled = false

        customerOrderBinding.baseInformationForm.alternateRtnInput.isEnabled = false
        customerOrderBinding.baseInformationForm.alternateRtnInput.keyListener = null

        customerOrderBinding.addressForm.address1Input.isEnabled = false
        customerOrderBinding.addressForm.address1Input.keyListener = null

        customerOrderBinding.addressForm.address2Input.keyListener = null
        customerOrderBinding.addressForm.address2Input.isEnabled = false

        customerOrderBinding.addressForm.pinInput.keyListener = null
        customerOrderBinding.addressForm.pinInput.isEnabled = false

        customerOrderBinding.addressForm.cityInput.keyListener = null
        customerOrderBinding.addressForm.cityInput.isEnabled = false

        customerOrderBinding.addressForm.stateInput.keyListener = null
        customerOrderBinding.addressForm.stateInput.isEnabled = false

        customerOrderBinding.baseInformationForm.emailInput.isEnabled = false
        customerOrderBinding.baseInformationForm.emailInput.keyListener = null

        customerOrderBinding.addressForm.landmarkInput.isEnabled = false
        customerOrderBinding.addressForm.landmarkInput.keyListener = null

        customerOrderBinding.addressForm.dwellingUnitInput.isEnabled = false
        // The dwelling unit field is hidden here, so the mduId written into it by
        // bindCustomerOrder is never shown.
        customerOrderBinding.addressForm.dwellingUnitInput.visibility = View.GONE
        customerOrderBinding.addressForm.dwellingUnitInput.keyListener = null

        customerOrderBinding.addressForm.sduRadioButton.isEnabled = false
        customerOrderBinding.addressForm.sduRadioButton.keyListener = null

        customerOrderBinding.addressForm.mduRadioButton.isEnabled = false
        customerOrderBinding.addressForm.mduRadioButton.keyListener = null

        customerOrderBinding.baseInformationForm.mrRadioButton.isEnabled = false
        customerOrderBinding.baseInformationForm.otherPrefixRadioButton.isEnabled = false
    }

    /**
     * childPosition is ignored because getChildrenCount is always 1, so the child is the group's
     * own item.
     */
    override fun getChild(groupPosition: Int, childPosititon: Int): Any? {
        return items!![groupPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    lateinit var packInfoAdapter: PackInfoViewAdapter

    /**
     * convertView is never reused: a fresh binding is inflated on every call, and the lateinit
     * fields only keep the latest one.
     */
    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View? {
        val childItem = getChild(groupPosition, childPosition)
        // Throws ClassCastException if the item is not an OrderSummaryItem, including when it is
        // null.
        val childItemData = childItem as OrderViewModel.OrderSummaryItem<*>
        val view: View?
        if (groupPosition == 0) {//view for customer order info

            customerOrderBinding =
                MbossCustomerOrderChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            bindCustomerOrder(customerOrderBinding, childItemData)

            view = customerOrderBinding.root
        } else {//view to display livePack info

            // Unchecked cast; a value of another type fails only when PackInfoViewAdapter binds a
            // row as TopUpDetailVO, not here.
            val livePackInfo = childItemData.getValue() as List<TopUpDetailVO>
            packViewBinding = MbossPackViewChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            packViewBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
            packInfoAdapter = PackInfoViewAdapter(livePackInfo!!)
            packViewBinding.recyclerView.adapter = packInfoAdapter
            view = packViewBinding.root
        }
        return view
    }

    private fun bindCustomerOrder(mbossCustomerOrderChildBinding: MbossCustomerOrderChildBinding, orderSummaryItems:
    OrderViewModel.OrderSummaryItem<*>) {
        // Throws if the value is not a CustomerAccount.
        val customerAccountList = orderSummaryItems.getValue() as CustomerAccount
        disableFields(mbossCustomerOrderChildBinding)

        mbossCustomerOrderChildBinding.baseInformationForm.firstNameInput.text = customerAccountList.firstName
        mbossCustomerOrderChildBinding.baseInformationForm.lastNameInput.text =
            customerAccountList.lastName

        mbossCustomerOrderChildBinding.baseInformationForm.dobInput.text =
            customerAccountList.dob
        // rtn is asserted non-null only when masking; unmasked, a null rtn just leaves the field
        // empty.
        if (maskIdentifiers) {
            mbossCustomerOrderChildBinding.baseInformationForm.rtnInput.text = ValidationUtil.maskSegment(customerAccountList.rtn!!,2,6)
        } else {
            mbossCustomerOrderChildBinding.baseInformationForm.rtnInput.text = customerAccountList.rtn
        }
        mbossCustomerOrderChildBinding.addressForm.address1Input.text =
            customerAccountList.address1
        mbossCustomerOrderChildBinding.addressForm.address2Input.text =
            customerAccountList.address2

        mbossCustomerOrderChildBinding.addressForm.pinInput.text =
            customerAccountList.pin

        mbossCustomerOrderChildBinding.addressForm.cityInput.text =
            customerAccountList.city
        mbossCustomerOrderChildBinding.addressForm.stateInput.text =
            customerAccountList.state
        mbossCustomerOrderChildBinding.baseInformationForm.emailInput.text =
            customerAccountList.email

        mbossCustomerOrderChildBinding.addressForm.dwellingUnitInput.text = customerAccountList.dwellingUnit
        mbossCustomerOrderChildBinding.addressForm.landmarkInput.text =
            customerAccountList.landmark;

        // When masking and alternateRtn is null, the field is left untouched rather than cleared,
        // since the view is always freshly inflated.
        if (maskIdentifiers) {
            if(customerAccountList.alternateRtn!=null) {
                mbossCustomerOrderChildBinding.baseInformationForm.alternateRtnInput.text = ValidationUtil.maskSegment(customerAccountList.alternateRtn!!,2,6)
            }

        } else {
            mbossCustomerOrderChildBinding.baseInformationForm.alternateRtnInput.text = customerAccountList.alternateRtn

        }

        // Blank or missing dwellingType defaults to SDU; any other value not containing "SDU"
        // (case-insensitive) counts as MDU.
        if (!TextUtils.isEmpty(customerAccountList.dwellingType)) {
            if (!TextUtils.isEmpty(customerAccountList.dwellingType) && customerAccountList.dwellingType!!.contains("SDU", true)) {
                mbossCustomerOrderChildBinding.addressForm.sduRadioButton.isChecked = true
                mbossCustomerOrderChildBinding.addressForm.dwellingUnitInput.text = null
            } else {
                mbossCustomerOrderChildBinding.addressForm.mduRadioButton.isChecked = true
                mbossCustomerOrderChildBinding.addressForm.dwellingUnitInput.text =
                    customerAccountList.mduId
            }
        } else {
            mbossCustomerOrderChildBinding.addressForm.sduRadioButton.isChecked = true
            mbossCustomerOrderChildBinding.addressForm.dwellingUnitInput.text = null
        }

        if (!TextUtils.isEmpty(customerAccountList.namePrefix)) {
            // The match is a case-insensitive substring, so "Mrs" and "MR." also select the Mr
            // button; a blank prefix leaves both buttons unchecked.
            if (customerAccountList.namePrefix!!.contains("Mr", true)) {
                mbossCustomerOrderChildBinding.baseInformationForm.mrRadioButton.isChecked = true
            } else {
                mbossCustomerOrderChildBinding.baseInformationForm.otherPrefixRadioButton.isChecked = true
            }
        }
    }

    /**
     * Always one child per group.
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
        // The header binding is stored in the view's tag so a recycled header skips inflation; the
        // tag is set on every call at the end.
        if (convertView == null) {
            binding = MbossOrderSummaryHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            view = binding.root
        } else {
            view = convertView
            binding = view.tag as MbossOrderSummaryHeaderBinding
        }
        val groupItem = getGroup(groupPosition)
        val groupItemData = groupItem as OrderViewModel.OrderSummaryItem<*>
        binding.titleText.text=groupItemData.getShowName()

        view.tag = binding
        return view
    }

    /**
     * false because ids are plain positions, which change if items are reordered.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }
}

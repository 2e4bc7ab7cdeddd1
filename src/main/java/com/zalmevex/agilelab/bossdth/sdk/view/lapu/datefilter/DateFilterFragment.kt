/*
 * Dialog that lets the user pick one date through three radio choices (today, yesterday, custom)
 * and a calendar, then hands it to a DateFilterListener on apply. Every change of choice or
 * calendar day goes through updateDate. That method stores selectedDate and dateLabel and checks
 * the matching radio button, and the apply handler sends those two fields to the listener. The
 * starting date comes from the "PreviousSelect" argument. The listener must be set through
 * setListener before apply for the choice to be delivered.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.lapu.datefilter

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CalendarView
import android.widget.CompoundButton
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossDateFilterDialogBinding
import com.zalmevex.agilelab.bossdth.sdk.utility.AppUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateFilterFragment : DialogFragment() {

    private var binding: MbossDateFilterDialogBinding? = null

    /**
     * Held only in a field, not in the arguments, so a fragment recreated by the system has no
     * listener and apply then only dismisses.
     */
    private var listener: DateFilterListener? = null

    /**
     * The numeric dd-MM-yyyy value sent to the listener. It stays empty until updateDate first
     * runs, and while empty, apply shows a toast instead.
     */
    private var selectedDate = ""
    /**
     * Display text sent alongside selectedDate: either dd MMM yyyy in the default locale, or
     * "Today" or "Yesterday".
     */
    private var dateLabel = ""

    private val getBinding: MbossDateFilterDialogBinding
        get() = binding!!

    fun setListener(dateFilterListener: DateFilterListener?) {
        listener = dateFilterListener
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?,
    ): View {
        binding = MbossDateFilterDialogBinding.inflate(layoutInflater, viewGroup, false)
        return this.getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val binding = this.getBinding
        val arguments = arguments
        // Without arguments the calendar keeps its default and no date is selected until the user
        // changes one.
        if (arguments != null) {
            val string = arguments.getString("PreviousSelect")
            if ((string == null) || (string == "")) {
                binding.calendar.date = System.currentTimeMillis()
                updateDate(Date(binding.calendar.date))
            } else if (string.contains("today", ignoreCase = true)) {
                binding.calendar.date = System.currentTimeMillis()
                updateDate(Date(binding.calendar.date))
            } else if (string.contains("yesterday", ignoreCase = true)) {
                // 86400000 ms is 24 hours, so this is the same clock time one day back.
                binding.calendar.date = System.currentTimeMillis() - 86400000
                updateDate(Date(binding.calendar.date))
            } else {
                // Any other text is read as dd MMM yyyy in the default locale, the same format
                // dateLabel uses. An unparseable text falls back to now.
                val parse: Date? = try {
                    SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).parse(string)
                } catch (e: ParseException) {
                    null
                }
                if (parse != null) {
                    binding.calendar.date = parse.time
                } else {
                    binding.calendar.date = System.currentTimeMillis()
                }
                updateDate(Date(binding.calendar.date))
            }
        }

        // Listeners are attached after the initial updateDate above, so the radio check made there
        // fires no handler.
        binding.secondRadioButton.setOnCheckedChangeListener { compoundButton: CompoundButton, isChecked: Boolean ->
            this.onTodayChecked(
                binding,
                this,
                compoundButton,
                isChecked
            )
        }
        binding.firstRadioButton.setOnCheckedChangeListener { compoundButton: CompoundButton, isChecked: Boolean ->
            this.onCustomDateChecked(
                binding,
                compoundButton,
                isChecked
            )
        }
        binding.thirdRadioButton.setOnCheckedChangeListener { compoundButton: CompoundButton, isChecked: Boolean ->
            this.onYesterdayChecked(
                binding,
                this,
                compoundButton,
                isChecked
            )
        }
        binding.calendar.setOnDateChangeListener { calendarView: CalendarView, year: Int, month: Int, dayOfMonth: Int ->
            this.onCalendarDateChanged(
                this,
                calendarView,
                year,
                month,
                dayOfMonth
            )
        }
        binding.titleText.setOnClickListener { v ->
            this.onCancelClick(
                this,
                v
            )
        }
        binding.confirmButton.setOnClickListener { v ->
            this.onApplyClick(
                this,
                v
            )
        }
    }

    /**
     * The other radio buttons are unchecked by hand to keep a single choice. A check made inside
     * updateDate can re-enter here; the nested updateDate then finds the button already checked,
     * fires nothing and returns.
     */
    private fun onTodayChecked(
        binding: MbossDateFilterDialogBinding,
        fragment: DateFilterFragment,
        button: CompoundButton,
        isChecked: Boolean,
    ) {
        if (isChecked) {
            binding.firstRadioButton.isChecked = false
            binding.thirdRadioButton.isChecked = false
            binding.calendar.date = System.currentTimeMillis()
            updateDate(Date(binding.calendar.date))
        }
    }

    /**
     * Only clears the other choices. The calendar and the selected date stay as they are until the
     * user taps a day.
     */
    private fun onCustomDateChecked(
        binding: MbossDateFilterDialogBinding,
        button: CompoundButton,
        isChecked: Boolean,
    ) {
        if (isChecked) {
            binding.secondRadioButton.isChecked = false
            binding.thirdRadioButton.isChecked = false
        }
    }

    private fun onYesterdayChecked(
        binding: MbossDateFilterDialogBinding,
        fragment: DateFilterFragment,
        button: CompoundButton,
        isChecked: Boolean,
    ) {
        if (isChecked) {
            binding.secondRadioButton.isChecked = false
            binding.firstRadioButton.isChecked = false
            binding.calendar.date = System.currentTimeMillis() - 86400000
            updateDate(Date(binding.calendar.date))
        }
    }

    private fun onCalendarDateChanged(
        fragment: DateFilterFragment,
        calendarView: CalendarView,
        year: Int,
        month: Int,
        dayOfMonth: Int,
    ) {
        val instance = Calendar.getInstance()
        // Sets year, zero-based month and day on the current time, keeping the time of day.
        // CalendarView reports the month zero-based, as Calendar expects.
        instance[year, month] = dayOfMonth
        val time = instance.time
        updateDate(time)
    }

    private fun onCancelClick(
        dateFilterFragment: DateFilterFragment,
        view: View,
    ) {
        dateFilterFragment.dismiss()
    }

    private fun onApplyClick(
        fragment: DateFilterFragment,
        view: View,
    ) {
        // Empty only when no date was ever set, for example when opened without arguments and no
        // choice was made.
        if (fragment.selectedDate.isEmpty()) {
            Toast.makeText(fragment.context, "Please select date", Toast.LENGTH_SHORT)
                .show()
        } else {
            val listener = fragment.listener
            listener?.onFilterApplied(fragment.selectedDate, fragment.dateLabel)
            fragment.dismiss()
        }
    }

    private fun updateDate(date: Date) {
        // Formatted with a fixed numeric pattern for the listener, separately from the
        // locale-dependent display label.
        selectedDate =
            SimpleDateFormat("dd-MM-yyyy", Locale("")).format(date)
        val isToday = DateUtils.isToday(date.time)
        val isTomorrow = AppUtils.isTomorrow(date.time)
        dateLabel =
            SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(date)
        val binding = this.getBinding
        binding.secondLabel.text = dateLabel
        val weekDay = SimpleDateFormat("EE", Locale.getDefault()).format(date)
        // For today the second button is checked, the weekday goes to thirdLabel and dateLabel
        // becomes "Today". The dd MMM yyyy text stays in secondLabel.
        if (isToday) {
            binding.secondRadioButton.isChecked = true
            binding.thirdLabel.text = weekDay
            binding.fourthLabel.text = "-"
            dateLabel = "Today"
            return
        }

        // When AppUtils.isTomorrow reports true, the third button is checked, the weekday moves to
        // fourthLabel and dateLabel becomes "Yesterday".
        if (isTomorrow) {
            binding.thirdRadioButton.isChecked = true
            binding.fourthLabel.text = weekDay
            binding.thirdLabel.text = "-"
            dateLabel = "Yesterday"
            return
        }

        // Any other date checks the custom button; if it was not already checked, its handler
        // unchecks the others. Both weekday labels show "-".
        binding.firstRadioButton.isChecked = true
        binding.thirdLabel.text = "-"
        binding.fourthLabel.text = "-"
    }

    interface DateFilterListener {
        fun onFilterApplied(selectedDate: String?, dateLabel: String?)
    }

    companion object {
        fun newInstance(bundle: Bundle?): DateFilterFragment {
            val dateFilterFragment = DateFilterFragment()
            dateFilterFragment.arguments = bundle
            return dateFilterFragment
        }
    }
}

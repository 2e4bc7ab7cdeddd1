/*
 * Shows a bottom panel where the user picks a service problem and fills in a short form.
 * showProblems refills the problems list and clears the old selection; a row click posts the
 * chosen problem and hides the panel. Submitting checks both fields, then posts a map with the
 * keys num and desc and hides the panel. showLoader and hideLoader switch between the two inner
 * layouts, and each real visibility change plays the show or hide animation.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.servicerequest

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.recyclerview.widget.LinearLayoutManager

import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossBottomSheetProblemRowBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.sr.ServiceProblem
import com.zalmevex.agilelab.bossdth.sdk.utility.ValidationUtil
import com.zalmevex.agilelab.bossdth.sdk.view.RecyclerOnItemClickListener
import com.zalmevex.agilelab.bossdth.sdk.view.hideKeyboard
import com.zalmevex.agilelab.bossdth.sdk.view.servicerequest.adapter.SrProblemsAdapter

import java.util.ArrayList
import java.util.HashMap

/**
 * context!! throws NullPointerException if a null context reaches the constructor.
 */
class SrProblemBottomView(context: Context?, attrs: AttributeSet?) : ConstraintLayout(
    context!!, attrs
) {
    private lateinit var viewBinding: MbossBottomSheetProblemRowBinding
    private var showAnimation: Animation? = null
    private var hideAnimation: Animation? = null
    private var adapter: SrProblemsAdapter? = null
    /**
     * This is the same list object given to the adapter in initView; showProblems refills it in
     * place rather than replacing it.
     */
    private val problems: MutableList<ServiceProblem> = ArrayList()
    private val selectedProblemData = MediatorLiveData<ServiceProblem?>()
    private val srFormDataLiveData = MediatorLiveData<Map<String, String>>()
    private val itemClickListener = RecyclerOnItemClickListener { objects: Array<Any?> ->
        val position = objects[0] as Int
        // objects[0] is read as the row position; -1, or a position past the end of the list, is
        // ignored and nothing is posted.
        if (position != -1 && position < problems.size) {
            selectedProblemData.postValue(problems[position])
            this.visibility = GONE
        }
    }

    private fun initView() {
        viewBinding =
            MbossBottomSheetProblemRowBinding.inflate(LayoutInflater.from(context), this, true)
        viewBinding.problemList.layoutManager = LinearLayoutManager(context)
        adapter = SrProblemsAdapter(problems, itemClickListener)
        viewBinding.problemList.adapter = adapter
        showAnimation = AnimationUtils.loadAnimation(context, R.anim.show_animation)
        hideAnimation = AnimationUtils.loadAnimation(context, R.anim.hide_animation)
        viewBinding.submitButton.setOnClickListener {
            this.hideKeyboard()
            submitForm()
        }
    }

    fun showLoader() {
        viewBinding.firstLayout.visibility = GONE
        viewBinding.secondLayout.visibility = VISIBLE
        this.visibility = VISIBLE
    }

    fun showProblems(title: String?, problems: List<ServiceProblem?>?) {
        // setValue, unlike postValue, clears the old selection at once, so this must run on the
        // main thread.
        selectedProblemData.setValue(null)
        this.visibility = VISIBLE
        viewBinding.titleText.text = title
        this.problems.clear()
        // A null list throws after the old rows are already cleared; a null element throws with
        // the earlier elements already added.
        for (problem in problems!!) {
            this.problems.add(problem!!)
        }
        // The adapter refresh waits 50 ms on the main looper, after the panel has already been
        // made visible.
        Handler(Looper.getMainLooper()).postDelayed({ adapter!!.notifyDataSetChanged() }, 50)
    }

    fun hideLoader() {
        viewBinding.firstLayout.visibility = VISIBLE
        viewBinding.secondLayout.visibility = GONE
        this.visibility = VISIBLE
    }

    fun getSelectedProblem(): LiveData<ServiceProblem?> {
        return selectedProblemData
    }

    val srFormData: LiveData<Map<String, String>>
        get() = srFormDataLiveData

    override fun setVisibility(visibility: Int) {
        // The animation plays only when the visibility really changes, so repeated GONE calls do
        // not replay it; the null checks cover any call made before initView loads the animations.
        if (this.visibility != visibility) {
            when (visibility) {
                View.VISIBLE -> if (showAnimation != null) {
                    this.startAnimation(showAnimation)
                }

                View.INVISIBLE, View.GONE -> if (hideAnimation != null) {
                    this.startAnimation(hideAnimation)
                }
            }
        }
        super.setVisibility(visibility)
    }

    private fun submitForm() {
        // trim with it <= ' ' strips spaces and control characters from both ends; for example "
        // 123 " becomes "123".
        var serviceNumber = viewBinding.secondEditText.text.toString().trim { it <= ' ' }
        // validateRtn is given the field itself, not the trimmed text; when it returns false,
        // nothing is posted.
        if (!ValidationUtil.validateRtn(
                viewBinding.secondEditText
            )
        ) {
            return
        }
        val problemDescription = viewBinding.firstEditText.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(problemDescription)) {
            Toast.makeText(
                context,
                "Please write some details about problem to help us to analyse problem in details.",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        val map = HashMap<String, String>()
        map["num"] = serviceNumber
        map["desc"] = problemDescription
        srFormDataLiveData.postValue(map)
        this.visibility = GONE
    }

    /**
     * This runs after the property initializers above it, so itemClickListener and problems
     * already exist when initView passes them to the adapter.
     */
    init {
        this.initView()
    }
}

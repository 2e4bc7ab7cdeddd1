/*
 * Hosts the change-order flow. setupViews reads the launch extras and asks appRouter to place the
 * CHANGE_ORDER screen in container D2, forwarding any location parcel. It also wires the search
 * field, the clear button and a back stack listener. Typed text is posted to the public
 * queryLiveData, whose values are mirrored into query, and clearQuery resets both. The search
 * container starts hidden and is shown only while the top back stack entry carries the PACKS_ADD
 * or BROWSE_MOVIE feature id. onBackPressed uses the back stack depth and the stored extras to
 * choose between popping and finishing.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.chg

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.NavigationStackAction
import com.zalmevex.agilelab.bossdth.sdk.view.BaseActivity
import com.zalmevex.agilelab.bossdth.sdk.view.hideView
import com.zalmevex.agilelab.bossdth.sdk.view.setViewVisible
import com.zalmevex.agilelab.bossdth.sdk.view.single.SingleViewModel
import com.google.android.material.textfield.TextInputEditText

/**
 * Activity with a fragment container and search field.
 */
class ChangeOrderActivity : BaseActivity<SingleViewModel>() {

    override fun getLayoutId(): Int = R.layout.mboss_activity_change_order

    private var clearButton: ImageView? = null
    private var searchField: TextInputEditText? = null
    private var containerLayout: ConstraintLayout? = null

    /**
     * These are set once from launch extras in setupViews, read by onBackPressed and exposed
     * through the getters below.
     */
    private var isFromZeeplexFlow = false
    private var selectedSiForMovie: String? = null
    private var rechargeAmount: String? = null
    val queryLiveData = MutableLiveData<String>()

    /**
     * Holds the last value seen from queryLiveData; clearQuery checks it to do nothing when the
     * query is already empty.
     */
    private var query = ""

    override fun setupViews() {
        val backButton = findViewById<ImageView>(R.id.z)
        clearButton = findViewById(R.id.F1)
        searchField = findViewById(R.id.Z0)
        containerLayout = findViewById(R.id.E2)
        
        backButton?.setOnClickListener { onBackPressed() }

        // Handle incoming intent for Zeeplex flow
        if (intent.hasExtra("is_from_zeeplex_flow") && 
            intent.getBooleanExtra("is_from_zeeplex_flow", false)) {
            // The flag counts only when it is present and true, and the movie id is read only in
            // that case.
            isFromZeeplexFlow = true
            if (intent.hasExtra("selected_si_for_movie")) {
                selectedSiForMovie = intent.getStringExtra("selected_si_for_movie")
            }
        }

        // Handle recharge amount flow
        if (intent.hasExtra("recharge_amount") && intent.getStringExtra("recharge_amount") != null) {
            // Kept only when the extra holds a non-null string; a non-null value makes back at
            // depth two finish the activity.
            rechargeAmount = intent?.getStringExtra("recharge_amount")
        }

        // Load the change order screen into the container
        val bundle = Bundle()
        // Only the location parcel is forwarded to the container screen; the other extras stay on
        // the activity.
        if (intent.hasExtra("dth_location_data")) {
            bundle.putParcelable("dth_location_data", intent.getParcelableExtra("dth_location_data"))
        }
        
        appRouter.navigateToContainer(
            AppFeature.CHANGE_ORDER,
            R.id.D2,
            bundle,
            NavigationStackAction.ADD_TO_ORIGIN
        )

        // The activity is the lifecycle owner, so the mirror into query stops receiving updates
        // once the activity is destroyed.
        queryLiveData.observe(this) { newQuery -> query = newQuery }

        clearButton?.hideView()

        searchField?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                clearButton?.hideView()
                // postValue dispatches later on the main thread, so query briefly lags the field
                // text.
                queryLiveData.postValue(editable.toString())
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        // Setting empty text fires afterTextChanged, which posts an empty query to observers.
        clearButton?.setOnClickListener { searchField?.setText("") }

        supportFragmentManager.addOnBackStackChangedListener {
            try {
                // With an empty stack the index is -1, so getBackStackEntryAt throws and the catch
                // leaves the container as it was.
                val index = supportFragmentManager.backStackEntryCount -1
                val backEntry = supportFragmentManager.getBackStackEntryAt(index)
                if (backEntry.name == AppFeature.PACKS_ADD.featureId || backEntry.name == AppFeature.BROWSE_MOVIE.featureId) {
                    setContainerVisible(true)
                } else {
                    setContainerVisible(false)
                }
            } catch (_: Exception) {
                // The back stack may be empty
            }
        }
        
        // Starts hidden until a tagged entry reaches the top of the stack.
        setContainerVisible(false)
    }

    override fun onBackPressed() {
        // At depth 1, appRouter.popFragment runs before default back handling. At depth 2, the
        // flow flag or a stored recharge amount closes the activity instead of going back to the
        // first screen. Any other depth gets default handling.
        when {
            supportFragmentManager.backStackEntryCount == 1 -> {
                appRouter.popFragment()
                super.onBackPressed()
            }
            supportFragmentManager.backStackEntryCount == 2 && isFromZeeplexFlow -> {
                finish()
            }
            supportFragmentManager.backStackEntryCount == 2 && rechargeAmount != null -> {
                finish()
            }
            else -> {
                super.onBackPressed()
            }
        }
    }

    override fun createViewModel(): SingleViewModel {
        return ViewModelProvider(this)[SingleViewModel::class.java]
    }

    fun clearQuery() {
        if (query.isEmpty()) return
        // Setting value directly updates observers at once, unlike the postValue used by the text
        // watcher.
        queryLiveData.value = ""
        clearInput()
    }

    private fun clearInput() {
        searchField?.setText(null)
    }

    fun setContainerVisible(visible: Boolean) {
        // A null container, for example before setupViews has run, makes this call do nothing.
        containerLayout?.setViewVisible(visible)
    }

    fun getSelectedSiForMovie(): String? {
        return selectedSiForMovie
    }

    fun isFromZeeplexFlow(): Boolean {
        return isFromZeeplexFlow
    }

    fun getRechargeAmount(): String? {
        return rechargeAmount
    }

    companion object
}

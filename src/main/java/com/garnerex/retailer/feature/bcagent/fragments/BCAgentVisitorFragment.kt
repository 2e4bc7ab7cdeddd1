/*
 * Shows a paged list of agent visitors, five per page, loaded through a view model, with a button
 * that opens the add-visitor screen. Each resume clears the list and requests page 0. Scrolling to
 * the last item requests the next page, and the `loader` flag blocks a second request while one is
 * pending. Two observed streams, one for data and one for errors, both hide the progress views and
 * re-arm `loader`. `dataList` is the one backing list given to the adapter, and each arriving page
 * is appended to it.
 */
package com.garnerex.retailer.feature.bcagent.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentBCAjentVisitorBinding
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.Util
import com.garnerex.core.apbutil.ScreenRecordingDisable
import com.garnerex.retailer.feature.bcagent.adapter.BCAgentVisitorAdapter
import com.garnerex.retailer.feature.bcagent.model.AgentVisitorResult
import com.garnerex.retailer.feature.bcagent.viewmodel.BCAgentVisitorViewModel

class BCAgentVisitorFragment : FragmentAPBBase() {
    private var _binding: FragmentBCAjentVisitorBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because `_binding` is null outside that
     * span and this getter would then throw.
     */
    private val binding get() = _binding!!

    private lateinit var bcAgentVisitorViewModel: BCAgentVisitorViewModel
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var visitorAdapter: BCAgentVisitorAdapter
    private val dataList = ArrayList<AgentVisitorResult>()
    private val TAG = BCAgentVisitorFragment::class.java.name

    /**
     * Index of the last page requested; scroll requests increment it and failed scroll requests
     * roll it back.
     */
    private var pageCount = 0
    /**
     * True once a response or error has arrived. It starts false, so scrolling can request nothing
     * until the first page returns.
     */
    private var loader = false

    @SuppressLint("NotifyDataSetChanged")
    private fun fetchData() {
        // Tied to the view lifecycle so callbacks stop after onDestroyView and never touch a null
        // binding.
        bcAgentVisitorViewModel.visitorListResponseData.observe(viewLifecycleOwner) {
            DialogUtil.dismissLoadingDialog()
            binding.smallProgress.visibility = View.GONE
            loader = true
            // A non-empty page is appended. An empty or null page shows the no-data view only when
            // nothing is loaded yet, so reaching the end of the data simply stops the list from
            // growing.
            if (it != null && it.visitorresult != null && it.visitorresult!!.size > 0) {
                binding.bczAjentRv.visibility = View.VISIBLE
                binding.tvNoData.visibility = View.GONE
                dataList.addAll(it.visitorresult!!)
                // The same list instance is passed every time, so notifyDataSetChanged below
                // forces the full redraw.
                visitorAdapter.submitList(dataList)
                visitorAdapter.notifyDataSetChanged()
            } else if (dataList.size <= 0) {
                binding.tvNoData.visibility =View.VISIBLE
                binding.bczAjentRv.visibility =View.GONE

            }

        }
        bcAgentVisitorViewModel.errorMutableData.observe(viewLifecycleOwner) {
            DialogUtil.dismissLoadingDialog()
            binding.smallProgress.visibility = View.GONE
            // A failed scroll request (`loader` still false) undoes its increment. For example, if
            // page 2 fails, `pageCount` goes back to 1 and the next scroll asks for page 2 again.
            if (!loader && pageCount > 0) pageCount--
            loader = true
            Util.showToastS(it ?: getString(R.string.server_error))
        }
    }

    private fun initCallInitiate() {
        // Resets paging and empties the list before page 0 arrives, so the first page is not
        // appended to old rows.
        pageCount=0
        DialogUtil.showLoadingDialog(activity)
        dataList.clear()
        bcAgentVisitorViewModel.getAgentVisitorsList(pageNo = 0, pageSize = 5)
    }

    internal fun onItemClick(result: AgentVisitorResult) {
    }

    private fun setListener() {
        binding.bczAjentRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Request the next page once the list is scrolled down to its end
                if (dy > 0) {
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

                    // Example: with 3 rows visible, the first visible at position 2 and 5 items in
                    // total, 3 + 2 >= 5 triggers the next page.
                    if (loader && (visibleItemCount + firstVisibleItem) >= totalItemCount) {
                        pageCount++
                        loader = false
                        LogUtils.errorLog(TAG, " totoalItemCount $totalItemCount")
                        binding.smallProgress.visibility = View.VISIBLE
                        bcAgentVisitorViewModel.getAgentVisitorsList(pageNo = pageCount, pageSize = 5)
                    }
                }
            }
        })
    }

    private fun setupRecyclerView() {
        // Must be assigned before setListener, since the scroll callback reads it.
        layoutManager = LinearLayoutManager(requireContext())
        visitorAdapter = BCAgentVisitorAdapter(requireContext()){
            onItemClick(it)
        }
        binding.bczAjentRv.layoutManager = layoutManager
        binding.bczAjentRv.adapter = visitorAdapter
        setListener()
    }

    override fun getEventScreenName(): FirebaseScreenName? {
        return FirebaseScreenName.BC_AGENT_VISITOR
    }

    override fun getEventJourneyName(): FirebaseJourneyName? {
        return FirebaseJourneyName.BC_AGENT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentBCAjentVisitorBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bcAgentVisitorViewModel = ViewModelProvider(this)[BCAgentVisitorViewModel::class.java]

        binding.btnBcAdd.setOnClickListener {
            eventClick(FirebaseEventType.ADD_AGENT.name)
            startTransaction()
        }
        setupRecyclerView()
        // Runs after setupRecyclerView because the observers use `visitorAdapter`.
        fetchData()

    }

    private fun startTransaction() {
        val visitorofragment = BCAgentAddVisitorFragment()
        // Replaces this screen and adds it to the back stack, so returning resumes this fragment
        // and reloads from page 0.
        activity?.supportFragmentManager?.beginTransaction()?.addToBackStack("BC Agent Visit Register")
            ?.replace(R.id.frag_container, visitorofragment, "BC Agent Visit Register")
            ?.commit()
    }

    override fun onPause() {
        super.onPause()
        // Emptied on pause so the reload on resume starts from an empty list.
        dataList.clear()
    }

    override fun onResume() {
        super.onResume()
        initCallInitiate()
    }
}

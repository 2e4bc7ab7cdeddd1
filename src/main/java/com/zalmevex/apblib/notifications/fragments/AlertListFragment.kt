/*
 * Shows the retailer's notices in a RecyclerView and loads them page by page from
 * NotificationViewModel. The first load starts in onViewCreated. After that, the scroll listener
 * asks for more when the user scrolls down to the last row. The isLoading flag, cleared by either
 * the list observer or the error observer, keeps one request in flight at a time. Tapping a notice
 * marks it read if needed, reports the event through the view model and opens its details in a
 * bottom sheet whose download button starts the attachment download.
 */
package com.zalmevex.apblib.notifications.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.databinding.FragmentAlertListBinding
import com.zalmevex.apblib.notifications.adapter.NotificationListAdapter
import com.zalmevex.apblib.notifications.bottomsheet.NoticesDetailsBottomSheet
import com.zalmevex.apblib.notifications.model.NotificationDataDTO
import com.zalmevex.apblib.notifications.viewmodel.NotificationViewModel

/**
 * The retailer's notices, a page at a time: scrolling to the end loads the next page. Opening an
 * unread notice marks it read; its details open in a bottom sheet, from which an attachment can be
 * downloaded.
 */
class AlertListFragment : Fragment() {

    private var _binding: FragmentAlertListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the non-null assertion throws outside
     * that span.
     */
    private val binding get() = _binding!!
    private lateinit var viewModel: NotificationViewModel
    private lateinit var adapter: NotificationListAdapter
    private var isLoading = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAlertListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the view model and its data outlive a recreated view but not
        // the fragment.
        viewModel = ViewModelProvider(this).get(NotificationViewModel::class.java)
        adapter = NotificationListAdapter { notice, _ -> openNotice(notice) }
        val layoutManager = LinearLayoutManager(requireContext())
        binding.rvNotices.layoutManager = layoutManager
        binding.rvNotices.adapter = adapter
        binding.rvNotices.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls count. With 20 rows, seeing row index 19 asks for the next
                // page, and further scrolls do nothing while that page loads.
                if (dy > 0 && !isLoading && layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 1) {
                    isLoading = true
                    viewModel.getNotificationList()
                }
            }
        })

        viewModel.notificationList.observe(viewLifecycleOwner) { response ->
            isLoading = false
            val alerts = response?.alerts.orEmpty()
            // An empty page leaves the list as it was, so the empty view appears only if no rows
            // were ever added.
            if (alerts.isNotEmpty()) adapter.setListData(alerts)
            binding.ltEmpty.root.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
        }
        viewModel.error.observe(viewLifecycleOwner) { message ->
            isLoading = false
            // A toast appears only when the error has a message; the empty view still follows the
            // row count.
            binding.ltEmpty.root.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
            if (!message.isNullOrEmpty()) Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }

        isLoading = true
        viewModel.getNotificationList(true)
    }

    private fun openNotice(notice: NotificationDataDTO?) {
        if (notice == null) return
        // Only notices not yet read (false or null) that have an id are updated; the flag is set
        // locally first, so the row reads as read without waiting for the server.
        if (notice.isRead != true && notice.id != null) {
            notice.isRead = true
            viewModel.updateStatus(notice.id, notice.source.orEmpty())
        }
        viewModel.notificationEvent(NotificationViewModel.STATUS_NOTICE, notice)
        NoticesDetailsBottomSheet(notice, object : NoticesDetailsBottomSheet.NoticesDetailsListener {
            override fun onDownloadClick() {
                viewModel.notificationEvent(NotificationViewModel.NOTICE_DWN, notice)
                // A missing attachment URL is passed as an empty string.
                viewModel.startDownload(requireContext(), notice.attachmentUrl.orEmpty(), notice.title, notice.attachmentType)
            }
        }).show(childFragmentManager, NoticesDetailsBottomSheet.TAG)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held while the fragment lives on.
        _binding = null
    }
}

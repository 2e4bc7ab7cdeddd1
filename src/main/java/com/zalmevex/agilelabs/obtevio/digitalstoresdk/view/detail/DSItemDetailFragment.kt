/*
 * Shows a store item's detail screen. It has a timed banner carousel, the item's texts and FAQ/T&C
 * cards, a selectable product list and per-product detail cards, all backed by an activity-scoped
 * DSViewModel. initView clears any earlier selection, fills the header from viewModel.homeItem
 * through populateCatalogue, then observes the selectable products. When they arrive, the first
 * one is selected and its serviceId picks the matching catalogue to show. Picking a product stores
 * it in selectedProductLiveData and switches the catalogue the same way, and the purchase button
 * reads that value before adding the cart fragment on top.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.detail

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.DigitalStoreSDK
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.R
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.carousel.StoriesProgressView
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.DSSelectProductItem
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.staticcatalogue.Catalogue
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.databinding.DsFragmentDetailBinding
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.util.hide
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.util.show
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.DSViewModel
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.base.DSBaseFragment
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.cart.DSCartFragment
import com.bumptech.glide.Glide

class DSItemDetailFragment : DSBaseFragment<DSViewModel>(),
    View.OnClickListener, StoriesProgressView.StoriesListener {
    /**
     * Set in createView and cleared in onDestroyView; every callback dereferences it with !!, so
     * they must only run while the view exists.
     */
    private var binding: DsFragmentDetailBinding? = null
    private lateinit var dsProductDetailAdapter: DSProductDetailAdapter
    private lateinit var dsSelectProductAdapter: DSSelectProductAdapter
    /**
     * Index into imageUrls of the banner shown in image1; startStories resets it to 0, and onNext
     * and onPrevious move it.
     */
    private var storyIndex = 0
    /**
     * Time of the last ACTION_DOWN, which touchListener uses to measure how long the press lasted.
     */
    private var startTime: Long = 0
    /**
     * True when the catalogues carry at most one distinct commission value; populateCatalogue
     * computes it and the select-product adapter receives it when it is built.
     */
    private var singleCommission = true
    /**
     * Number of banner urls loadBanners collected on its last run; -1 until it has run.
     */
    private var storiesCount = -1
    /**
     * Banner urls for the carousel; loadBanners inserts at positions 0 to i-1, so each run's urls
     * go in front of any older entries.
     */
    private var imageUrls: MutableList<String> = mutableListOf()

    /*
    * Pauses the stories while pressed; a release after more than 500 ms is consumed
    * so that it does not count as a click.
    * */
    private val touchListener = View.OnTouchListener { view, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startTime = System.currentTimeMillis()
                binding!!.storiesProgress.pauseCurrent()
                // Returning false lets the view's own touch handling run, which is what later
                // turns the release into a click.
                return@OnTouchListener false
            }
            MotionEvent.ACTION_UP -> {
                val now: Long = System.currentTimeMillis()
                binding!!.storiesProgress.resumeCurrent()
                // Example: down at t=1000 and up at t=1700 gives 700, so true; up at t=1300 gives
                // 300, false, and the view's click listener still runs.
                return@OnTouchListener 500 < now - startTime
            }
        }
        false
    }

    /*
    * Callback for Back Press of returning UI
    * */
    private val onSelectProductCloseButtonClicked: (View) -> Unit = {
        activity?.onBackPressed()
    }
    /*
    * Callback for purchase Now Click
    * */
    private val onPurchaseNowClicked: (View) -> Unit = {
        if (isProductSelected()) {
            // isProductSelected has just checked this value is non-null, so the three values come
            // from the selected product.
            viewModel.selectedProductLiveData.value?.let {
                DigitalStoreSDK.communicator?.onRecharge("PROP3", it.serviceId)
                DigitalStoreSDK.communicator?.onRecharge("PROP4", it.duration)
                DigitalStoreSDK.communicator?.onRecharge("PROP5", it.price)
            }
            DigitalStoreSDK.communicator?.onBillPayment(
                "Mitra",
                "SHOP_DetailPageLoad",
                "PurchaseNow_Click"
            )
            navigateToCart()

        } else {
            // Without a selection nothing is reported and the cart is not opened.
            Toast.makeText(context, "Please select a product", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The divider and separator click handlers below only fire when touchListener did not consume
     * ACTION_UP, that is, on presses of 500 ms or less.
     */
    private val onStoryPause: (View) -> Unit = {
        binding!!.storiesProgress.release()
    }


    private val onStoryResume: (View) -> Unit = {
        binding!!.storiesProgress.press()
    }

    /**
     * Closes this screen when the no-product dialog's button is pressed; both arguments are
     * ignored.
     */
    private val onDialogOk: (dialog: DialogInterface, button: Int) -> Unit = { _: DialogInterface, _: Int ->
        activity?.onBackPressed()
    }

    companion object {
        fun newInstance(): DSItemDetailFragment {
            return DSItemDetailFragment()
        }
    }

    override fun createViewModel(): DSViewModel {
        // Scoped to the activity, so the selection, catalogue and homeItem are shared with any
        // fragment that asks the same activity's provider for DSViewModel.
        return ViewModelProvider(requireActivity()).get(DSViewModel::class.java)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        DigitalStoreSDK.communicator?.onError("SHOP_DetailPage")
        binding = DsFragmentDetailBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    private fun isProductSelected(): Boolean = viewModel.selectedProductLiveData.value != null
    private fun navigateToCart() {
        // Adds rather than replaces, so this fragment stays underneath; the back-stack entry lets
        // a back press remove the cart and return here.
        val transaction = activity?.supportFragmentManager?.beginTransaction()
        transaction?.add(
            R.id.fragment_container,
            DSCartFragment.newInstance()
        )
        transaction?.addToBackStack("DSCartFragment")
        transaction?.commit()
    }

    private fun observeProductDetails() {
        // An empty list hides the detail card and list; otherwise the adapter gets a copy of the
        // items.
        viewModel.loadProductDetails().observe(this, Observer { product ->
            if (product.isNotEmpty()) {
                binding!!.card1.show()
                binding!!.offerList.show()
                dsProductDetailAdapter.setItems(product.toList())
            } else {
                binding!!.card1.hide()
                binding!!.offerList.hide()
            }
        })
    }

    override fun initView(view: View) {
        // Clears the shared selection first, because the activity-scoped view model may still hold
        // one from an earlier visit.
        viewModel.selectedProductLiveData.value=null
        binding!!.image2.setOnClickListener(onSelectProductCloseButtonClicked)
        binding!!.primaryText.setOnClickListener(onPurchaseNowClicked)
        binding!!.divider.setOnClickListener(onStoryPause)
        binding!!.divider.setOnTouchListener(touchListener)
        binding!!.separator.setOnClickListener(onStoryResume)
        binding!!.separator.setOnTouchListener(touchListener)
        // Must run before setUpProductRecyclerView, because it computes singleCommission, which
        // the adapter takes when it is constructed.
        populateCatalogue()
        binding!!.text8.setOnClickListener(this)
        binding!!.text9.setOnClickListener(this)
        setUpProductRecyclerView()
    }

    /*
    *
    * Set-upProduct Details (i.e. the cards after select product)
    * */
    private fun setUpProductDetails() {
        binding!!.offerList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        dsProductDetailAdapter = DSProductDetailAdapter()
        binding!!.offerList.adapter = dsProductDetailAdapter
        observeProductDetails()
    }

    /*
    *
    * Set-up selectable product list
    * */
    private fun setUpProductRecyclerView() {
        binding!!.productList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // A product toggled on becomes the shared selection and switches the shown catalogue to
        // the one with its serviceId. A product toggled off clears the selection but leaves the
        // catalogue as it is.
        dsSelectProductAdapter = DSSelectProductAdapter(
            singleCommission,
            requireContext()
        ) { product ->
            if (product.isSelected) {
                viewModel.selectedProductLiveData.value = product
                selectCatalogue(product.serviceId)
            } else {
                viewModel.selectedProductLiveData.value = null
            }
        }
        binding!!.productList.adapter=dsSelectProductAdapter

        val observer = Observer<List<DSSelectProductItem>> {
            if (it.isNotEmpty()) {
                binding!!.text1.show()
                binding!!.productList.show()
                binding!!.layout.show()
                dsSelectProductAdapter.setItems(it.toList())
                // Selects the first item through the adapter and shows the catalogue matching its
                // serviceId.
                notifySelectedProduct()
            } else {
                binding!!.text1.hide()
                binding!!.productList.hide()
                binding!!.layout.hide()
                // An empty list hides the whole product section and shows a dialog whose Ok button
                // leaves the screen.
                showNoProductDialog("We currently do not have any product for you.")
            }

        }
        viewModel.loadSelectProductItems().observe(this, observer)
    }

    private fun populateCatalogue(){
        val homeItem = viewModel.homeItem
        val catalogues = homeItem?.catalogues
        // Runs only when there is a home item with at least one catalogue; otherwise the header,
        // banners and detail list are left untouched and setUpProductDetails is not called.
        if(homeItem!=null && (catalogues!=null && catalogues.isNotEmpty())){
            context?.let {
                Glide.with(it)
                    .load(homeItem.iconUrl)
                    .into(binding!!.image3)
                loadBanners(catalogues[0], homeItem.imageUrl)
            }
            binding!!.text6.text = homeItem.name
            binding!!.text4.text = homeItem.description
            // Distinct commission values across catalogues; catalogues without a value are
            // skipped. E.g. values 5.0, 5.0 and null give one entry, so singleCommission is true;
            // 5.0 and 7.5 give two, so it is false.
            val commissionTypes = HashSet<Double>()
            catalogues.forEach {
                it.commissionDetails?.value?.let{ value->
                    commissionTypes.add(value)
                }
            }
            singleCommission = commissionTypes.size <= 1
            // Commission text is shown only in the single case, taken from the first catalogue,
            // and only when getCommissionHtml returns non-null.
            if(singleCommission) {
                DsUtils.getCommissionHtml(catalogues[0].commissionDetails?.value,catalogues[0].commissionDetails?.commissionType)?.let{
                    binding!!.text2.show()
                    DsUtils.setHtmlText(binding!!.text2,it)
                }
            }
            binding!!.text5.text = catalogues[0].description?.longDescription
            viewModel.homeItem?.catalogues?.get(0)?.description?.faqLink?.let {
                binding!!.card3.show()
            } ?: binding!!.card3.hide()

            viewModel.homeItem?.catalogues?.get(0)?.description?.tncLink?.let {
                binding!!.card4.show()
            } ?: binding!!.card4.hide()

            // The only place the detail adapter is created; showCatalogue reaches
            // observeProductDetails, which needs that adapter.
            setUpProductDetails()
        }

    }

    private fun showCatalogue(catalogue: Catalogue) {
        // Records the shown catalogue in the view model; onClick reads the T&C and FAQ links from
        // there.
        viewModel.catalogue = catalogue
        context?.let {
            Glide.with(it)
                .load(catalogue.imageDetails?.logoImage)
                .into(binding!!.image3)
            // Unlike populateCatalogue, the fallback banner here is the catalogue's own banner
            // image, not the home item's image.
            loadBanners(catalogue, catalogue.imageDetails?.bannerImage)
        }
        binding!!.text6.text = catalogue.displayName
        binding!!.text4.text = catalogue.description?.shortDescription
        binding!!.text5.text = catalogue.description?.longDescription
        catalogue.description?.faqLink?.let {
            binding!!.card3.show()
        } ?: binding!!.card3.hide()

        catalogue.description?.tncLink?.let {
            binding!!.card4.show()
        } ?: binding!!.card4.hide()

        observeProductDetails()
    }

    private fun loadBanners(catalogue: Catalogue, defaultImage: String?) {
        // i counts the urls added on this run and is also the insert position, which keeps them in
        // order at the front of imageUrls.
        var i = 0
        try {
            if (catalogue.imageDetails?.bannerList != null && !catalogue.imageDetails?.bannerList.isNullOrEmpty()) {
                catalogue.imageDetails!!.bannerList!!.forEach { imageDetail ->
                    val url: String? = imageDetail.url
                    if (imageDetail.type.equals("image", ignoreCase = true) && url != null) {
                        imageUrls.add(i, url)
                        i++
                    }
                }
            }
            // With no usable banner the default image becomes the single story. If defaultImage is
            // null the !! throws; the catch also finds it null and adds nothing, so i stays 0.
            if (i == 0) {
                imageUrls.add(0, defaultImage!!)
                i = 1
            }
        } catch (e: Exception) {
            if (defaultImage != null) {
                imageUrls.add(i, defaultImage)
                i++
            }
        }
        storiesCount = i
        // Zero urls clears the progress bars and the image instead of starting the carousel.
        if (i > 0) {
            startStories()
        } else {
            binding!!.storiesProgress.clearAnimations()
            binding!!.image1.setImageDrawable(null)
        }
    }

    private fun startStories() {
        // Rebuilds the bars with storiesCount segments of 3000 ms each, so two banners take 6000
        // ms in all.
        binding!!.storiesProgress.restart()
        binding!!.storiesProgress.setStoriesCount(storiesCount)
        binding!!.storiesProgress.setStoryDuration(3000L)
        // The listener is set before startFirstBar so that bar changes reach onNext and onPrevious
        // here.
        binding!!.storiesProgress.setStoriesListener(this)
        storyIndex = 0
        val url: String = imageUrls[storyIndex]
        context?.let {
            Glide.with(it)
                    .load(url)
                    .into(binding!!.image1)
        }
        binding!!.storiesProgress.startFirstBar()
    }

    override fun onNext() {
        // Increments before reading, so after startStories sets 0 the first call loads
        // imageUrls[1].
        val url: String = imageUrls[++storyIndex]
        context?.let {
            Glide.with(it)
                    .load(url)
                    .into(binding!!.image1)
        }
    }

    override fun onPrevious() {
        // On the first story there is nothing earlier, so the index stays 0 and the image is
        // unchanged.
        if (storyIndex - 1 < 0) return
        val url: String = imageUrls[--storyIndex]
        context?.let {
            Glide.with(it)
                    .load(url)
                    .into(binding!!.image1)
        }
    }

    /**
     * Nothing happens when the last bar finishes.
     */
    override fun onComplete() {}

    private fun notifySelectedProduct() {
        //get the first product selected while loading the product list.
        viewModel.selectedProductLiveData.value = dsSelectProductAdapter.selectFirstItem()
        // A null selection or serviceId falls back to populateCatalogue, which redraws the header
        // from homeItem.
        viewModel.selectedProductLiveData.value?.serviceId?.let {
            selectCatalogue(it)
        } ?: selectCatalogue(null)
    }
    /**
     * A serviceId that matches no catalogue changes nothing. On the first match, the home item's
     * name is overwritten with the catalogue's display name, so a later populateCatalogue shows
     * that name.
     */
    private fun selectCatalogue(serviceId:String?){
        if(serviceId!=null) {
            val homeItem = viewModel.homeItem
            val catalogues = homeItem?.catalogues
            if (homeItem == null || catalogues == null || catalogues.isEmpty()) {
                populateCatalogue()
            } else {
                for (catalogue in catalogues) {
                    if (serviceId == catalogue.serviceId) {
                        homeItem.name = catalogue.displayName!!
                        showCatalogue(catalogue)
                        break
                    }
                }
            }
        } else {
            populateCatalogue()
        }
    }
    private fun openWebView(url: String, from: String) {
        // Passes the url and a label under the keys url and type, and adds the web view fragment
        // on top with its own back-stack entry, like navigateToCart.
        val transaction = activity?.supportFragmentManager?.beginTransaction()
        val args = Bundle()
        args.putString("url", url)
        args.putString("type",from)
        transaction?.add(
            R.id.fragment_container,
            DSWebViewFragment.newInstance(args)
        )
        transaction?.addToBackStack("WebViewFragment")
        transaction?.commit()
    }

    private fun showNoProductDialog(msg: String) {
        DigitalStoreSDK.communicator?.onBillPayment("Mitra", "SHOP_DetailPageLoad", "No_ProductPopUp")
        // Choosing Ok runs onDialogOk, which backs out of this screen.
        dialogUtils.showDialog("No Product Available", msg, "Ok", onDialogOk)
    }

    override fun onClick(v: View?) {
        // Matches the clicked view by id: one id opens the current catalogue's T&C link and the
        // other its FAQ link, both read from viewModel.catalogue.
        when(v?.id){
            R.id.Y0->{
                openWebView(viewModel.catalogue?.description?.tncLink!!,"T&Cs")
            }
            R.id.X0->{
                openWebView(viewModel.catalogue?.description?.faqLink!!,"FAQs")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The bars are cleared while the binding still exists; the binding is then dropped so the
        // fragment no longer holds the destroyed view.
        binding!!.storiesProgress.clearAnimations()
        binding = null
    }
}

/*
 * Runs the remove-ads purchase screen: it builds a hand-made view binding, drives billing state,
 * and shows one page of a ViewFlipper for each purchase state. In onCreate, some views are
 * optional and passed through as null, while the rest are required and raise an exception naming
 * the first one missing. onResume resets the flipper, registers as a purchase listener with
 * BillingManager and starts a query. The billing callbacks then funnel into refreshPurchaseState
 * or showStatus, which records purchaseState, writes the texts and, once the loading container
 * animation finishes, switches the flipper page. A successful purchase marks ads as removed and
 * closes the screen after two seconds; onStop and onBillingDisconnected unregister the listener.
 */
package com.bravovik.remoteforsamsung.removeads

import adsmanager.AdsManager
import anim.showAnimated
import android.os.Bundle
import android.view.View
import android.widget.ViewFlipper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import billing.BillingEvent
import billing.BillingManager
import billing.BillingStateListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.ProductDetails
import com.github.ybq.android.spinkit.SpinKitView
import com.bravovik.remoteforsamsung.ads.inapp.InAppPurchaseCallback
import com.bravovik.remoteforsamsung.viewsused.AppButtonView
import com.bravovik.remoteforsamsung.viewsused.AppToolbarView
import databinding.ActivityRemoveAdsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.removeads.purchase.PurchaseState
import app.removeads.purchase.RemoveAdsClickListener
import app.touch.TouchListener as ScaleTouchListener

class RemoveAdsActivity : AppCompatActivity(), BillingStateListener, InAppPurchaseCallback {

    /**
     * A purchase can start only once this is non-null, and only its first element is used.
     */
    var skuDetails: List<ProductDetails>? = null

    lateinit var binding: ActivityRemoveAdsBinding
    /**
     * Written by showStatus and read when the loading animation finishes to pick the flipper page.
     */
    var purchaseState = PurchaseState.DID_NOT_PURCHASE
    /**
     * Starts at 1 and is incremented each time refreshPurchaseState launches its status update.
     */
    var loadAttempts = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131558437, null, false)
        // These two views are optional: they may be null, which is why later code reaches them
        // with ?..
        val subStatusLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131361870)
        val subStatusView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131361871)
        // Tracks the ID currently being checked so the final exception names the first required
        // view that is missing.
        var missingId = 2131361895
        val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131361895)
        if (contentLayout != null) {
            missingId = 2131362035
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362035) != null) {
                missingId = 2131362036
                val flipper = ViewBindings.findChildViewById<ViewFlipper>(view, 2131362036)
                if (flipper != null) {
                    missingId = 2131362065
                    val descriptionView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362065)
                    if (descriptionView != null) {
                        missingId = 2131362266
                        val buyView = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362266)
                        if (buyView != null) {
                            // This view is looked up but not required, so its absence does not
                            // stop setup.
                            ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362298)
                            missingId = 2131362326
                            val loadingContainer = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131362326)
                            if (loadingContainer != null) {
                                ViewBindings.findChildViewById<SpinKitView>(view, 2131362327)
                                missingId = 2131362651
                                val loadingView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362651)
                                if (loadingView != null) {
                                    // The button, toolbar and title are optional and go into the
                                    // binding even when null.
                                    val buttonView = ViewBindings.findChildViewById<AppButtonView>(view, 2131362656)
                                    val toolbarView = ViewBindings.findChildViewById<AppToolbarView>(view, 2131362713)
                                    val titleView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362714)
                                    val root = view as ConstraintLayout
                                    binding = ActivityRemoveAdsBinding(
                                        root, subStatusLayout, subStatusView, contentLayout, flipper,
                                        descriptionView, buyView, loadingContainer, loadingView, buttonView,
                                        toolbarView, titleView
                                    )
                                    setContentView(root)
                                    setSupportActionBar(binding.toolbar)
                                    // An empty title hides the default label. Home-as-up sends the
                                    // up button to onSupportNavigateUp, which finishes the
                                    // activity.
                                    supportActionBar?.title = ""
                                    supportActionBar?.setDisplayHomeAsUpEnabled(true)
                                    supportActionBar?.setDisplayShowHomeEnabled(true)

                                    // Each flipper page change slides the new page in from the
                                    // left and the old one out to the right.
                                    binding.viewFlipper.setInAnimation(this, android.R.anim.slide_in_left)
                                    binding.viewFlipper.setOutAnimation(this, android.R.anim.slide_out_right)


                                    binding.subStatusLayout?.setOnTouchListener(closeTouchListener)
                                    binding.buyButton.setOnTouchListener(buyTouchListener)
                                    // A new RemoveAdsClickListener is built and invoked with the
                                    // clicked view on every click; the action button passes 1 and
                                    // the illustration passes 0.
                                    binding.actionButton?.setOnClickListener { RemoveAdsClickListener(this, 1)(it) }
                                    binding.illuIV.setOnClickListener { RemoveAdsClickListener(this, 0)(it) }

                                    window.statusBarColor = ContextCompat.getColor(this, 2131099815)
                                    window.navigationBarColor = ContextCompat.getColor(this, 2131099815)
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    override fun onPurchaseResult(responseCode: Int, purchase: Purchase?) {
        // In the Play Billing library, response code 0 is OK. Any other code is ignored and leaves
        // the screen as it is.
        if (responseCode == 0) {
            AdsManager.getInstance().markNoAdsPurchased()
            showPurchasedState()
            // Because it runs in lifecycleScope, the delayed finish is cancelled if the activity
            // is destroyed before the 2000 ms pass.
            lifecycleScope.launch(Dispatchers.Main) {
                delay(2000L)
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume starts on page 0 with the loading text, until billing callbacks pick the
        // real state.
        binding.viewFlipper.displayedChild = 0
        binding.loadingTV.text = getString(2131886649)

        // Added here and removed in onStop, so the listener is registered only while the screen is
        // visible.
        BillingManager.getInstance().addPurchaseListener(this)
        BillingManager.getInstance().queryActivity(this)
    }

    override fun onConnectionRestored() {
        // we got connection, show loading and refresh required state
        refreshPurchaseState()
    }

    override fun onNoInternet() {
        showStatus(PurchaseState.NO_INTERNET, getString(2131886707), getString(2131886706))
    }

    /**
     * Unregisters from both the billing listener list and the purchase listeners; the !! is
     * guarded by the preceding null check.
     */
    override fun onBillingDisconnected(event: BillingEvent) {
        val manager = BillingManager.getInstance()
        val listeners = manager.billingListeners
        if (listeners != null && listeners.contains(this)) {
            manager.billingListeners!!.remove(this)
        }
        BillingManager.getInstance().removePurchaseListener(this)
    }


    fun showPurchasedState() {
        // The status is two strings joined together. Passing a null sub-status hides the
        // sub-status layout.
        showStatus(PurchaseState.PURCHASED, getString(2131886708) + getString(2131886709), null)
    }

    val closeTouchListener = ScaleTouchListener({ v ->
        finish()
    })

    /**
     * A tap does nothing until skuDetails is set. An empty list would make the [0] access throw
     * IndexOutOfBoundsException.
     */
    val buyTouchListener =
        ScaleTouchListener({ v ->
            if (skuDetails == null)
                return@ScaleTouchListener Unit
            BillingManager.getInstance().runPurchase(this, skuDetails!![0], this)
        }, 0.5f)

    override fun onStop() {
        super.onStop()
        BillingManager.getInstance().removePurchaseListener(this)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Stores the state before animating, so the completion lambda reads purchaseState when the
     * animation ends. If a second call comes first, the lambda uses the newer state. Pages map as
     * NO_INTERNET to 0, DID_NOT_PURCHASE to 1 and PURCHASED to 2; any other state leaves the page
     * unchanged.
     */
    fun showStatus(state: PurchaseState, status: String, subStatus: String?) {
        purchaseState = state

        com.bumptech.glide.e_2.a(
            binding.descriptionTV, null, status, null,
            ContextCompat.getColor(this, 2131099776),
            ContextCompat.getColor(this, 2131099758), 0, 77
        )

        // A null sub-status hides the whole sub-status layout; a non-null one sets its text and
        // shows it.
        if (subStatus != null) {
            binding.subStatusTV?.text = subStatus
            binding.subStatusLayout?.visibility = View.VISIBLE
        } else {
            binding.subStatusLayout?.visibility = View.GONE
        }
        // show in animation
        binding.loadingContainer.showAnimated {
            when (purchaseState) {
                PurchaseState.DID_NOT_PURCHASE -> binding.viewFlipper.displayedChild = 1
                PurchaseState.NO_INTERNET -> binding.viewFlipper.displayedChild = 0
                PurchaseState.PURCHASED -> binding.viewFlipper.displayedChild = 2
                else -> {}
            }
        }
    }

    /**
     * After a successful purchase, the purchased flag is checked again rather than assumed.
     */
    override fun onPurchaseSuccess() { refreshPurchaseState() }

    fun refreshPurchaseState() {
        // check if we purchased
        if (AdsManager.getInstance().isNoAdsPurchased) {
            showPurchasedState()
            return
        }
        binding.loadingTV.text = getString(2131886705)
        // The launch runs on lifecycleScope's main dispatcher, so showStatus touches views on the
        // UI thread.
        lifecycleScope.launch {
            loadAttempts++
            showStatus(PurchaseState.DID_NOT_PURCHASE, getString(2131886705), null)
        }
    }

    companion object {
        /**
         * Equals the flipper page that onResume shows first.
         */
        const val DEFAULT_PAGE = 0
    }
}

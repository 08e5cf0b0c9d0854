/*
 * Routes clicks from many screens through one View.OnClickListener. Each instance pairs a target
 * object with a kind number, and onClick casts target to the type that kind expects before running
 * that kind's handler. Kinds 0 to 15 are handled inline, kinds 16 to 28 delegate to private
 * helpers, and any other kind treats target as the recent-apps adapter. Most handlers read a row
 * position or key from the clicked view's tag, look the item up in the target's items, and then
 * pass it to the target's listener or start an Activity. A target whose type does not match its
 * kind fails at the cast with ClassCastException.
 */
package app.clicks

import actions.ActionFragment
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.text.method.PasswordTransformationMethod
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.allapps.AppsAdapter as AllAppsAdapter
import app.allapps.AllAppsFragment as AppsPanel
import app.allapps.ConnectLastDeviceContinuation as RecentAppsAdapter
import b2.u_2
import bridges.ViewBridge
import callbacks.CallbackDispatcher
import versions.VersionsBundle
import choices.ChoiceItem
import choices.ChoicesAdapter
import choices.ChoicesCallback
import com.google.android.material.datepicker.p_2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.bravovik.remoteforsamsung.App
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.addtomodulesssss.views.floatingrecycleview.FloatingRecycleView
import com.bravovik.remoteforsamsung.help.HelpSelectionActivity
import com.bravovik.remoteforsamsung.help.objs.DBHelpItem
import com.bravovik.remoteforsamsung.instructionsnew.InstructionsActivityNew
import com.bravovik.remoteforsamsung.vellator.VellaTorActivity
import com.bravovik.remoteforsamsung.search.SearchActivityNew
import com.bravovik.remoteforsamsung.topbar.TopBarView
import com.bravovik.remoteforsamsung.viewsused.IfYouNeedHelpView
import com.bravovik.remoteforsamsung.voicecommand.states.appmodule.VoiceCommandExplainerActivity
import app.multiplex.MultiHandler as RemoteConfigHolder
import ui.dialog.OkDialogView as ConfirmOverlayView
import app.connection2.ConnectedState
import app.model.SelectionState as VellaTorBundle
import databinding.DownloadsOverlayBinding
import devicedetails.DeviceDetailsComponentsItem as DetailItem
import details.DeviceDetailItem
import devicedetails.DeviceDetailsAdapter
import devices.DevicesOverlayView as DeviceListHost
import devices.DevicesOverlayView
import app.dialog.BaseDialogLayout as BottomCustomChoiceListDialogView
import ui.dialog.choice.ChoiceItemAdapter as ChoiceListAdapter
import ui.dialog.choice.ChoiceListDialogView as ChoiceListWrapperView
import app.slideshow2.DownloadState as DownloadAction
import app.slideshow2.SlideshowMusicTrack as DownloadItem
import app.slideshow.music.ProgressViewHolder as DownloadViewHolder
import app.slideshow.music.RecyclerAdapter as DownloadsAdapter
import app.ui.selection.SelectableAdapter as FloatingListAdapter
import floatinglist.addRow
import app.topbar.items.FunctionReferenceAdapter
import app.topbar.items.TopBarItemAdapter
import guide.GuideAdapter
import helplist.HelpListAdapter
import app.ads2.MainActivity as HomeActivity
import app.instructions.InstructionalBundle
import instructions.PreviousActivity
// the fragment whose link opens the IR transmitter search: the headset page, or the learn-more page
import androidx.fragment.app.Fragment as TalvoLinFragment
import java.util.Locale
import java.util.zip.GZIPInputStream
import app.model.ListItem
import mail.EmailUtils
import app.topstrip.ui.BaseStripItem as OptionItem
import app.topstrip.ui.StripAdapter as OptionsAdapter
import org.json.JSONArray
import overlays.BaseOverlayView
import app.cast.media.DispatchRunnable as RunnableDispatcher
import samsung.SamsungTvAdapter
import samsung.appsModule
import samsung.appsView
import samsung.prefsKeys
import samsung.voiceModule
import app.ads2.MainActivity as ScreenHost
import H5.PreviewFragment as SettingsFragment
import app.items.ItemsAdapter as SimpleListAdapter
import remotes.RemoteItem as StoredItem
import tasks.TaskDispatcher
import app.topbar.items.FloatingLayoutRunnable as CapabilitiesListRunnable
import app.topbar.items.TaskRunnable as FeaturesListRunnable
import topbarmenu.FloatingListHelper
import app.topbar.items.TopBarListItem as TopBarRow
import topbarmenu.TopBarRowFactory
import app.topbar.items.TopBarItemType as TopBarSection
import app.pelratro.PelraTroListItemInflater as TvRowFactory
import app.pelratro.RemoteControlFragment as TvSelectorFragment
import app.pelratro.ListHost as TvSelectorHost
import shared.FeatureUpdates
import utils.ViewUtils
import voice.ui.VoiceInputView as VoiceItemView
import wifi.WifiAdapter
import wifi.WifiListView
import wifi.WifiSelectionTask
import x9.D_2
import x9.M_2

/**
 * Nothing checks that target and kind match, so whoever builds the listener must supply the exact
 * type that onClick casts to for that kind.
 */
class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            // Kind 0: the listener receives the row item and its byte array only when clicks are
            // enabled and bytesByKey holds an array for the item's key.
            0 -> {
                val context = target as ByteItemsAdapter
                if (context.clickEnabled) {
                    // A view without an Int tag is ignored and does not fail.
                    val selectedPosition = v.tag as? Int ?: return
                    val selectedItem = context.items[selectedPosition] as StoredItem
                    // The row's key selects the bytes. A missing array makes the click a no-op.
                    val selectedBytes = context.bytesByKey[selectedItem.key] as ByteArray?
                    selectedBytes?.let {
                        context.listener?.onItemChosen(selectedItem, selectedBytes)
                    }
                }
            }
            // Kind 1 collects four pairing prompt string resources in this order and sends them
            // inside the bundle to VellaTorActivity under "manual_connection_bundle".
            1 -> {
                val context = target as SearchActivityNew
                val pairings = arrayListOf(
                    R.string.prompt_pairing_no_code,
                    R.string.res_pairing_select_samsung,
                    R.string.res_pairing_outdated_models,
                    R.string.res_pairing_enter_ip_address
                )
                val generalBundle = VellaTorBundle(pairings)
                val intent = Intent(context, VellaTorActivity::class.java)
                intent.putExtra("manual_connection_bundle", generalBundle)
                context.startActivity(intent)
            }
            2 -> {
                (target as ActionFragment).onActionClicked()
            }
            3 -> {
                // Kind 3 closes the innermost layer. An open overlay dialog is dismissed first,
                // and the host activity's back stack pops only when no dialog is open.
                val bottomSheetActivity = target as SettingsFragment
                val dialog = bottomSheetActivity.dialogHolder.currentDialog()
                if (dialog != null) {
                    BaseOverlayView.dismiss(dialog, false, null, 3)
                } else {
                    // Without an attached activity, getActivity() is null and the click does
                    // nothing.
                    bottomSheetActivity.getActivity()?.supportFragmentManager?.popBackStack()
                }
            }
            // Kind 4 acts on a download row. The view holder must be bound on screen, because
            // findViewHolderForAdapterPosition returns null otherwise, and in that case the click
            // is dropped.
            4 -> {
                val aVar = target as DownloadsAdapter
                val clickedItemPosition = v.tag as? Int ?: return
                if (aVar.clicksEnabled) {
                    val currentDialog = aVar.screen?.currentOverlay()
                    // The recycler is reached through the screen's current overlay binding. If no
                    // downloads overlay is showing, the click ends here.
                    val recyclerView = (currentDialog?.binding as DownloadsOverlayBinding?)?.recyclerView
                    if (recyclerView != null) {
                        val viewHolder = recyclerView.findViewHolderForAdapterPosition(clickedItemPosition) as? DownloadViewHolder
                        if (viewHolder != null) {
                            // block any further clicks on this item
                            aVar.clicksEnabled = false
                            val clickedPackage = aVar.items[clickedItemPosition] as DownloadItem
                            val downloadView = viewHolder.downloadView
                            // The row's current action decides the step. DOWNLOAD switches the row
                            // to CANCEL_DOWNLOAD before starting, CANCEL_DOWNLOAD only re-enables
                            // clicks, and any other action shows progress.
                            when (downloadView.currAction) {
                                DownloadAction.DOWNLOAD -> {
                                    // start a download!
                                    downloadView.applyAction(DownloadAction.CANCEL_DOWNLOAD)
                                    aVar.startDownload(downloadView, clickedPackage)
                                    // activeDownloads stores adapter positions, so each entry is
                                    // the row index at the time of the click.
                                    aVar.activeDownloads.add(clickedItemPosition) // track this download
                                    aVar.clicksEnabled = true
                                }
                                DownloadAction.CANCEL_DOWNLOAD -> {
                                    aVar.clicksEnabled = true
                                }
                                else -> {
                                    // On this path this handler leaves clicksEnabled false.
                                    aVar.showProgress(clickedItemPosition, recyclerView)
                                }
                            }
                        }
                    }
                }
            }
            // Kind 5 needs a listener. The bottom choice sheet is found by its tag inside the
            // host's container and dismissed, and then the host receives the chosen item. If no
            // sheet is found, the choice is still delivered.
            5 -> {
                val aVar = target as ChoicesAdapter
                val position = v.tag as? Int ?: return
                val currentResolution = aVar.items[position] as ChoiceItem
                aVar.listener?.let { callback ->
                    val host = (callback as ChoicesCallback).host
                    // The host is read through the listener as SettingsFragment. A null host skips
                    // both the dismissal and the delivery.
                    val container = (host as SettingsFragment?)?.binding?.container
                    val bottomSheetDialog = container
                            ?.findViewWithTag<BottomCustomChoiceListDialogView>("BottomCustomChoiceListDialogView")
                    bottomSheetDialog?.let { BaseOverlayView.dismiss(it, true, null, 2) }
                    (host as SettingsFragment?)?.onOptionSelected(currentResolution)
                }
            }
            6 -> {
                val bVar = target as SimpleListAdapter
                // Kind 6 returns before reading the tag when no listener is set.
                if (bVar.listener == null) return

                val item = bVar.items[v.tag as Int]
                // no element of the expected item type can exist, so every element fails the cast
                if (item != null) throw ClassCastException()
                throw NullPointerException()
            }
            // Kind 7 opens the floating list for one top bar section.
            7 -> {
                val topBarView = target as TopBarView
                // The tag must equal some TopBarSection id. Otherwise the click is ignored.
                val subSection = TopBarSection.entries.firstOrNull { it.id == v.tag as? Int } ?: return
                val prefsRepo = topBarView.floatingHelper
                val binding = topBarView.binding
                // The helper must be ready and no floating list may be showing, so a second tap
                // while a list is open does nothing.
                if (!prefsRepo.isReady || prefsRepo.findShownList(topBarView, binding) != null) return
                FirebaseCrashlytics.getInstance().log("TBFRVH: preparing to show floating rv...")
                // Without a callback nothing is built. The callback must be the home activity,
                // whose binding owns the floating recycler.
                val callback = topBarView.callback ?: return
                val floatingRecyclerView =
                        (callback as HomeActivity).getActivityBinding().topBarRV as FloatingRecycleView
                // isReady is cleared before the list is built, so taps during setup take the early
                // return above.
                prefsRepo.isReady = false
                // The recycler's tag keeps the section id, tying the shown list to the section
                // that opened it.
                floatingRecyclerView.tag = subSection.id
                val clickListener = FloatingListAdapter(TopBarRowFactory, floatingRecyclerView)
                floatingRecyclerView.setAdapter(clickListener)
                floatingRecyclerView.layoutManager = LinearLayoutManager(floatingRecyclerView.context)
                // Row clicks from the new adapter go to the helper, which is set as the listener.
                clickListener.listener = prefsRepo
                when (subSection) {
                    TopBarSection.FEATURES -> {
                        val onConstraintsSet = prefsRepo::onConstraintsSet
                        FirebaseCrashlytics.getInstance().log("TBFRVH: showing features floating rv")
                        val features = topBarView.features ?: return
                        features.forEach { feature ->
                            val lastUpdateCount = com.bumptech.glide.f.z().getInt(feature.name + "_last_updates_count", 0)
                            val isNew = FeatureUpdates.updatesFor(feature).size != lastUpdateCount
                            val name = topBarView.context.getString(feature.titleRes)
                            // A row is marked selected when its name equals the title currently
                            // shown in titleTV.
                            FloatingListAdapter.addRow(
                                clickListener,
                                TopBarRow(TopBarSection.FEATURES, name, feature.titleRes, null),
                                binding.titleTV.text.toString() == name, null, isNew, 8
                            )
                        }
                        FloatingListHelper.rotateExpandIcon(binding.featuresExpandIV)
                        // Building the list's constraints is deferred by posting to the root
                        // layout, so it runs on a later turn of the main thread's message queue
                        // with onConstraintsSet in hand.
                        binding.rootLayout.post(FeaturesListRunnable(floatingRecyclerView, binding, clickListener, onConstraintsSet, 0))
                    }
                    TopBarSection.CAPABILITIES -> {
                        // Here onConstraintsSet is a function reference object wrapping the
                        // helper's onConstraintsSet. It is handed to the posted runnable and also
                        // called directly at the end of this branch.
                        val onConstraintsSet = FunctionReferenceAdapter(1, prefsRepo, TopBarItemAdapter::class.java, "onConstraintsSet", "onConstraintsSet(Lcom/bravovik/remoteforsamsung/addtomodulesssss/views/floatingrecycleview/FloatingRecycleView;)V", 0, 1)
                        FirebaseCrashlytics.getInstance().log("TBFRVH: showing capabilities floating rv...")
                        topBarView.capabilities?.forEach { feature ->
                            val name = topBarView.context.getString(feature.titleRes)
                            // Each capability's icon is chosen by its ordinal. Only ordinals 0 to
                            // 5 have an icon, and any other ordinal throws
                            // NoWhenBranchMatchedException.
                            val iconResource = when (feature.ordinal) {
                                0 -> 2131231453
                                1 -> 2131231452
                                2 -> 2131231454
                                3 -> 2131231457
                                4 -> 2131231405
                                5 -> 2131231409
                                else -> throw NoWhenBranchMatchedException()
                            }
                            // Capability rows are never marked selected or new, and they carry the
                            // feature key instead of a title resource.
                            FloatingListAdapter.addRow(
                                clickListener,
                                TopBarRow(TopBarSection.CAPABILITIES, name, feature.key, iconResource),
                                false, null, false, 8
                            )
                        }
                        floatingRecyclerView.post(CapabilitiesListRunnable(binding, floatingRecyclerView, prefsRepo, onConstraintsSet))
                        FloatingListHelper.setExpanded(binding, true, true)
                        // Constraints are applied directly once, after the list has been marked
                        // expanded.
                        onConstraintsSet(floatingRecyclerView)
                    }
                }
            }
            // Kind 8 dismisses the devices overlay.
            8 -> {
                val handler = target as DevicesOverlayView
                BaseOverlayView.dismiss(handler, true, null, 2)
            }
            // Kind 9 handles a row in device details. parseTag yields the group id and the item
            // id, and a missing or malformed tag only logs and returns.
            9 -> {
                val hVar = target as DeviceDetailsAdapter
                val clickResult = hVar.parseTag(v)
                if (clickResult == null) {
                    println("Tag is missing or malformed.")
                    return
                }
                val categoryTitle = clickResult.first as String
                val costItemTitle = clickResult.second as String
                // The group is found by matching itemId() against the first tag part, and then the
                // item inside that group by the second part. A miss at either level logs both ids
                // and returns.
                val groupItem = hVar.groups
                    .firstOrNull { (it as? DetailItem)?.itemId() == categoryTitle }
                val costItem = groupItem?.items?.firstOrNull { (it as? DetailItem)?.itemId() == costItemTitle }
                val detailItem = costItem as? DetailItem
                if (detailItem == null) {
                    println("Item not found. Group ID: $categoryTitle, Item ID: $costItemTitle")
                    return
                }
                // Nothing happens without a listener. The listener must be the devices overlay
                // that holds the details popup and its cached balloon.
                val homeChangeListener = (hVar.listener ?: return) as DevicesOverlayView
                val allConnectedDevicesDialogFragment = homeChangeListener.detailsPopup
                val overlay = allConnectedDevicesDialogFragment.overlay as DeviceListHost?
                when (detailItem.itemType().ordinal) {
                    // Item type ordinal 1 shows an explanatory balloon beside the row, ordinal 2
                    // selects the device, and other types are ignored.
                    1 -> {
                        val context = v.context
                        val itemTitle = detailItem.itemTitle
                        var longDescription: String? = null
                        if (itemTitle != null) {
                            // Known titles map to fixed English texts. The match is exact and
                            // case-sensitive, so "wifi mac" would miss "Wifi Mac".
                            longDescription = when (itemTitle) {
                                "Edge Blending Support" -> "Indicates if the device supports edge blending for multi-screen setups."
                                "Frame TVSupport" -> "Shows whether the device can function as a digital photo frame."
                                "Edge Blending Support Group" -> "Identifies the group settings for edge blending capabilities."
                                "Language" -> "Specifies the default language setting of the device."
                                "Wifi Mac" -> "The MAC address of the device's WiFi interface."
                                "Ime Synced Support" -> "Determines if the device supports synchronized input method editors."
                                "Game Pad Support" -> "Indicates if the device supports game pads for gaming."
                                "Developer Mode" -> "Indicates if the device is in developer mode, allowing more technical modifications."
                                "Model Name" -> "The commercial name of the device model."
                                "Token Auth Support" -> "Indicates if the device supports token-based authentication."
                                "Description" -> "A short description of the device."
                                "Id" -> "A unique identifier for the device, often used for network identification."
                                "Ip" -> "The IP address assigned to the device within the network."
                                "OS" -> "The operating system running on the device, such as Tizen."
                                "Udn" -> "Universal Device Name, a globally unique identifier used in network communications."
                                "Duid" -> "Device Unique Identifier, a unique ID assigned to the device."
                                "Name" -> "A user-friendly name assigned to the device."
                                "Ssid" -> "The SSID (Service Set Identifier) of the WiFi network the device is connected to."
                                "Type" -> "The general type of the device, such as 'Samsung SmartTV'."
                                "Model" -> "A specific model identifier for the device, used for technical reference."
                                "Network Type" -> "Type of network connection, such as 'wireless' or 'wired'."
                                "Resolution" -> "The screen resolution of the device, given as width x height in pixels."
                                "Power State" -> "Current power state of the device, typically 'on' or 'off'."
                                "Smart Hub Agreement" -> "Indicates if the user has agreed to the terms of using Smart Hub services."
                                "Wall Screen Ratio" -> "The ratio of the screen when used as part of a video wall setup."
                                "Country Code" -> "The ISO country code indicating the region or country setting of the device."
                                "Firmware Version" -> "The current version of firmware installed on the device."
                                "Developer IP" -> "The IP address set for developer access to the device."
                                "Voice Support" -> "Shows whether the device can be controlled by voice commands."
                                "Wall Service" -> "Indicates if the device offers any special services when mounted as part of a wall."
                                else -> null
                            }
                            if (longDescription == null) {
                                // fall back to a string resource named after the title
                                val lowered = itemTitle.lowercase(Locale.ROOT)
                                // For example, the title "Picture Mode: Auto" lowercases to
                                // "picture mode: auto" and becomes
                                // "device_detail_picture_mode__auto", because the colon and the
                                // following space each turn into an underscore.
                                val resourceName = "device_detail_" + lowered.replace(" ", "_").replace(":", "_")
                                val identifier = context.resources.getIdentifier(resourceName, "string", context.packageName)
                                // getIdentifier returns 0 when no such string resource exists,
                                // which leaves the description null.
                                if (identifier == 0) {
                                    println("TODO: Add $resourceName to device information string resource!")
                                }
                                val resId: Int? = if (identifier == 0) null else identifier
                                longDescription = if (resId != null) context.getString(resId) else null
                            }
                        }
                        // Without any description, no balloon is shown.
                        if (longDescription == null) return
                        // The balloon is built once and cached on the details popup, and later
                        // clicks reuse it.
                        if ((allConnectedDevicesDialogFragment.balloon as r7.k_2?) == null) {
                            // If the overlay has no optionalContext, no balloon is created, the
                            // cache stays null and the click returns. The next click tries again.
                            val optionalContext = (overlay as DevicesOverlayView?)?.optionalContext
                            val createdBalloon: r7.k_2?
                            if (optionalContext != null) {
                                val activity = optionalContext as? AppCompatActivity
                                val builder = r7.e_2(optionalContext)
                                // applyDimension with unit 1 converts density-independent pixels
                                // to pixels using the system display metrics. For example, 10 dp
                                // at density 2.0 gives 20 px.
                                builder.k = L3.u_2.G(TypedValue.applyDimension(1, 10f,
                                        Resources.getSystem().displayMetrics))
                                val offset = -3f
                                builder.m = L3.u_2.G(TypedValue.applyDimension(1, offset,
                                        Resources.getSystem().displayMetrics))
                                builder.n = L3.u_2.G(TypedValue.applyDimension(1, offset,
                                        Resources.getSystem().displayMetrics))
                                builder.p = L3.u_2.G(TypedValue.applyDimension(1, 0f,
                                        Resources.getSystem().displayMetrics))
                                builder.j = false
                                builder.i = ContextCompat.getColor(optionalContext, 2131099823)
                                builder.c()
                                builder.a()
                                builder.b(12)
                                builder.r = TypedValue.applyDimension(1, 4.0f,
                                        Resources.getSystem().displayMetrics)
                                builder.h = true
                                builder.q = ContextCompat.getColor(optionalContext, 2131099802)
                                builder.t = ContextCompat.getColor(optionalContext, 2131099803)
                                builder.S = 3
                                builder.w = 2.5f
                                builder.u = 13.0f
                                val font = ResourcesCompat.getFont(optionalContext, 2131296259)!!
                                builder.v = font
                                builder.B = true
                                builder.A = true
                                builder.b = L3.u_2.G(TypedValue.applyDimension(1,
                                        (100.0f * Resources.getSystem().displayMetrics.density).toInt().toFloat(),
                                        Resources.getSystem().displayMetrics))
                                builder.E = activity
                                createdBalloon = r7.k_2(optionalContext, builder)
                                // The dismiss listener is routed through CallbackDispatcher with
                                // the details popup and code 11.
                                val dismissListener = r7.l_2(CallbackDispatcher(allConnectedDevicesDialogFragment, 11))
                                createdBalloon.d.setOnDismissListener(r7.d(createdBalloon, dismissListener))
                            } else {
                                createdBalloon = null
                            }
                            allConnectedDevicesDialogFragment.balloon = createdBalloon
                        }
                        val balloon = allConnectedDevicesDialogFragment.balloon as r7.k_2? ?: return
                        // The text is replaced on every click, so the one cached balloon serves
                        // every row.
                        ViewUtils.setBalloonText(balloon, longDescription)
                        v.getLocationOnScreen(IntArray(2))
                        // The offset is half the row width minus half of j(). A row width of 300
                        // with j() of 100 gives 150 - 50 = 100, and j() of 0 gives 0.
                        val xOffset = if (balloon.j() == 0) 0 else v.width / 2 - balloon.j() / 2
                        // Tapping the row whose description is already shown, while f_2 is set,
                        // calls c() and returns without showing the balloon again.
                        if ((allConnectedDevicesDialogFragment.shownItem as DetailItem?) == detailItem && balloon.f_2) {
                            balloon.c()
                            return
                        }
                        balloon.n(xOffset, v, 20)
                        // let the arrow draw outside of every parent
                        var arrowParent: View = balloon.c.b as ImageView
                        // The walk climbs while the parent is a ViewGroup, so it stops at the
                        // hierarchy's root, whose parent is not a ViewGroup.
                        while (arrowParent.parent is ViewGroup) {
                            val group = arrowParent.parent as ViewGroup
                            arrowParent = group
                            group.clipChildren = false
                            group.clipToPadding = false
                            arrowParent.clipToOutline = false
                        }
                        // shownItem records which row the balloon belongs to, which feeds the
                        // same-row check above.
                        allConnectedDevicesDialogFragment.shownItem = detailItem
                    }
                    2 -> {
                        // Only DeviceDetailItem rows that have a deviceId reach onDeviceChosen,
                        // and only while the overlay exists.
                        val connectedDevice = (detailItem as? DeviceDetailItem ?: return).deviceId
                        if (connectedDevice == null || overlay == null) return
                        (overlay as DevicesOverlayView).callback?.onDeviceChosen(connectedDevice)
                    }
                    else -> return
                }
            }
            // Kind 10 passes the tapped option and its position to onItemClick. Here the tag must
            // be an Int, or the cast throws.
            10 -> {
                val publisher = target as OptionsAdapter
                val position = v.tag as Int
                publisher.onItemClick?.invoke(
                    (publisher.items[position] as OptionItem),
                    position
                )
            }
            // Kind 11 opens the floating language list in the TV selector.
            11 -> {
                val etvf = target as TvSelectorFragment
                // It needs a bound view, a ready controller, and no list already showing.
                val binding = etvf.binding ?: return
                val listener = etvf.controller
                if (listener.isReady && !listener.isShowing(binding)) {
                    // Clearing isReady first blocks reopening while the list is built and animated
                    // in.
                    listener.isReady = false
                    val remoteRecyclerView = binding.floatingRV
                    val clickListener = FloatingListAdapter(TvRowFactory, remoteRecyclerView)
                    remoteRecyclerView.setAdapter(clickListener)
                    remoteRecyclerView.layoutManager = LinearLayoutManager(remoteRecyclerView.context)
                    clickListener.listener = listener
                    val titleTextView = binding.selectedTVTV
                    val context = titleTextView.context
                    // The remote config holder is created lazily and kept in ViewUtils, so later
                    // clicks reuse it.
                    if (ViewUtils.remoteConfigHolder == null) {
                        val holder = RemoteConfigHolder(27, false)
                        holder.target = RemoteConfigHolder.createRemoteConfig()
                        ViewUtils.remoteConfigHolder = holder
                        RemoteConfigHolder.createRemoteConfig()
                    }
                    val configHolder = ViewUtils.remoteConfigHolder!!
                    // The config value "languages_names_list" names an asset file. When the value
                    // is empty, no language rows are added, but the list still opens.
                    val languagesFile = (configHolder.target as remoteconfig.RemoteConfig).getValue("languages_names_list").asString()
                    if (languagesFile != "") {
                        // the languages list is a gzipped JSON array in the assets
                        val json = GZIPInputStream(context.assets.open(languagesFile))
                            .bufferedReader(Charsets.UTF_8)
                            .use { it.readText() }
                        // Each array entry becomes one row. Entries are sorted in String's natural
                        // order, so uppercase names sort before lowercase ones, for example "Zulu"
                        // before "afrikaans".
                        val array = JSONArray(json)
                        val languages = Array(array.length()) { "" }
                        for (i in 0 until array.length()) {
                            languages[i] = array.getString(i)!!
                        }
                        languages.sort()
                        for (language in languages) {
                            // A language row is marked selected when its text equals the title
                            // shown in selectedTVTV.
                            FloatingListAdapter.addRow(
                                clickListener, ListItem(language, language, null),
                                titleTextView.text == language, null, false, 24
                            )
                        }
                        val originalName = context.getString(2131886147)
                        val firstOriginal = com.bumptech.glide.f.z().getString("original_" + originalName, "")!!
                        // An extra row is appended when either of the two "original_"-prefixed
                        // stored strings is non-empty. The second key is read only when the first
                        // one is empty.
                        val hasOriginal = if (firstOriginal == "") {
                            val otherName = context.getString(2131886146)
                            com.bumptech.glide.f.z().getString("original_" + otherName, "")!! != ""
                        } else {
                            true
                        }
                        if (hasOriginal) {
                            val originalLabel = context.getString(2131886121)
                            FloatingListAdapter.addRow(
                                clickListener, ListItem(originalLabel, originalLabel, null),
                                titleTextView.text == originalLabel, 0, false, 16
                            )
                        }
                    }
                    FirebaseCrashlytics.getInstance().log("etvfl: show floating rv")
                    (listener.host as TvSelectorHost?)?.let { host ->
                        val fragment = host as TvSelectorFragment
                        val hostBinding = fragment.binding
                        if (hostBinding != null) {
                            TvSelectorFragment.rotateExpandIcon(hostBinding.expandListIV)
                            val fragmentContext = fragment.context
                            if (fragmentContext != null) {
                                val resources = fragment.resources
                                // The stored "current_ui_mode" takes priority. When it is -1
                                // (absent), the configuration's night bits (mask 0x30) decide:
                                // UI_MODE_NIGHT_YES (32) gives 2, and anything else gives 1.
                                var uiMode = com.bumptech.glide.f.z().getInt("current_ui_mode", -1)
                                if (uiMode == -1) {
                                    val nightMode = resources.configuration.uiMode and 0x30
                                    uiMode = if (nightMode != 16 && nightMode == 32) 2 else 1
                                }
                                // Mode 2 picks one TV icon resource and every other mode picks the
                                // other. Glide loads the chosen icon into tvIconIV.
                                val tvIcon = if (uiMode == 2) 2131231208 else 2131231207
                                com.bumptech.glide.Glide.with(fragmentContext).load(tvIcon).into(hostBinding.tvIconIV)
                            }
                        }
                    }
                    (listener.host as TvSelectorHost?)?.let { host ->
                        val homeScreen = androidx.recyclerview.widget.a.a(host as TvSelectorFragment)
                        if (homeScreen != null) {
                            (homeScreen as HomeActivity).mainContainer?.measuredHeight
                        }
                    }
                    // Rows were added directly, so the adapter is told to rebind everything once
                    // before the list animates in.
                    clickListener.notifyDataSetChanged()
                    // showAnimated receives a TaskDispatcher with code 12, bound to the binding
                    // and the controller.
                    ViewUtils.showAnimated(13, 0L, remoteRecyclerView, TaskDispatcher(12, binding, listener))
                }
            }
            // Kind 12 reports the chosen ListItem to the wrapper's onItemChosen. It then posts
            // RunnableDispatcher code 15 on the wrapper 100 ms later, so that step runs after the
            // callback has returned.
            12 -> {
                val adapter = target as ChoiceListAdapter
                val clickedItem = adapter.items[v.tag as Int] as ListItem
                val wrapper = (adapter.listener ?: return) as ChoiceListWrapperView
                wrapper.onItemChosen?.invoke(wrapper, clickedItem)
                wrapper.postDelayed(RunnableDispatcher(wrapper, 15), 100L)
            }
            13 -> {
                val context = target as Context
                // Kind 13 builds a feedback email with an empty body.
                var appName = "generic"
                var versionName: String
                try {
                    appName = context.applicationInfo.loadLabel(context.packageManager).toString()
                    // The label is read before getPackageInfo. If getPackageInfo throws
                    // NameNotFoundException, only versionName falls back to "unknown".
                    versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    versionName = "unknown"
                }
                val emailAddresses = arrayOf("support@remote-app.example")
                // substring(1) drops the leading ")". For example, label "Remote" with version
                // "2.1" gives "Remote Android (2.1) - Suggestion/Report/Appeal".
                val subject = "$appName Android ($versionName)" + ") - Suggestion/Report/Appeal".substring(1)
                val text = ""
                EmailUtils.sendEmail(context, emailAddresses, subject, text)
            }
            // Kind 14 moves the selection in the Wi-Fi list. The old row and the new row are both
            // rebound so each redraws its selected state.
            14 -> {
                val adapter = target as WifiAdapter
                // The new position is stored before the item is looked up.
                val newPosition = v.tag as? Int ?: return
                adapter.selectedPosition?.let { adapter.notifyItemChanged(it.toInt()) }
                adapter.notifyItemChanged(newPosition)
                adapter.selectedPosition = newPosition
                // getOrNull makes a position outside items end the click, after the selection has
                // already moved.
                val item = adapter.items.getOrNull(newPosition) as ListItem? ?: return
                val wifiAdapter = (adapter.listener ?: return) as WifiListView
                val host = wifiAdapter.host ?: return
                val scope = ((host as ViewBridge).parent as DevicesOverlayView).callback?.scope ?: return
                // The list view and the chosen item go to WifiSelectionTask, which is started
                // through D_2.t in the devices overlay callback's scope. Any missing link on the
                // way to that scope ends the click.
                D_2.t(scope, M_2.b, WifiSelectionTask(wifiAdapter, item, null), 2)
            }
            // Kind 15 opens the voice command explainer only when the bridge is in ConnectedState,
            // its parent is the home activity, and the current adapter is a SamsungTvAdapter with
            // a voice module.
            15 -> {
                val itemView = target as VoiceItemView
                val preSelectedDialog = (itemView.listener ?: return) as ViewBridge
                preSelectedDialog.state as ConnectedState? ?: return
                val preSelectedMechanicsAsComponentActivity =
                    (preSelectedDialog.parent as ScreenHost?) as HomeActivity? ?: return
                (App.currentAdapter as? SamsungTvAdapter)?.voiceModule ?: return
                // The two explainer string resources travel in a VersionsBundle under
                // "versions_bundle".
                val explainers = arrayListOf(2131886824, 2131886825)
                val versions = VersionsBundle()
                versions.versionsResIds = explainers
                Intent(preSelectedMechanicsAsComponentActivity, VoiceCommandExplainerActivity::class.java).apply {
                    putExtra("versions_bundle", versions)
                }.also {
                    preSelectedMechanicsAsComponentActivity.startActivity(it)
                }
            }
            // Kinds 16 to 28 each delegate to exactly one handler.
            16 -> openYoutubeChannel(v)
            17 -> runCallbackAndDismiss(v)
            18 -> clearSearchText(v)
            19 -> (target as b2.i_2).u()
            20 -> togglePasswordVisibility(v)
            21 -> openHelpInstructions(v)
            22 -> onPlaceholderClick(v)
            23 -> onItemTagClick(v)
            24 -> sendSupportEmail(v)
            25 -> openAliExpressSearch(v)
            26 -> navigateToInstructions(v)
            27 -> addAppToRecentList(v)
            28 -> toggleExpanded(v)
            else -> {
                // This is the fallback for every other kind. The tag is "position_text", so
                // "3_abc" gives row 3 and text "abc". split keeps only the part before a second
                // underscore, so "3_a_b" yields "a".
                val adapter = target as RecentAppsAdapter
                val details = v.tag!!.toString().split("_")
                val holderPosition = details[0].toInt()
                val clickedItemText = details[1]

                // get the respective item
                val currCell = adapter.items[holderPosition] as ListItem

                // The panel's openApp receives the row item and that text. Without a listener,
                // nothing happens.
                adapter.listener?.let { (it as AppsPanel).openApp(currCell, clickedItemText) }
            }
        }
    }

    /**
     * Opens the help channel page with ACTION_VIEW from the help view's context.
     */
    private fun openYoutubeChannel(v: View) {
        val context = (target as IfYouNeedHelpView).context
        try {
            val uri = Uri.parse("http://www.youtube.com/channel/" + "UCexampleChannel0000000")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // no app can open the link
        }
    }

    /**
     * Runs onConfirmed with the overlay itself before dismiss is called on that overlay.
     */
    private fun runCallbackAndDismiss(v: View) {
        target as ConfirmOverlayView
        (target as ConfirmOverlayView).onConfirmed?.invoke(target as ConfirmOverlayView)
        BaseOverlayView.dismiss((target as ConfirmOverlayView), false, null, 3)
    }

    private fun clearSearchText(v: View) {
        target as b2.d
        (target as b2.d).i?.run {
            text?.clear()
            (target as b2.d).q()
        }
    }

    /**
     * Toggles between masked and plain text by swapping the transformation method, and keeps the
     * cursor where it was.
     */
    private fun togglePasswordVisibility(v: View) {
        target as u_2
        (target as u_2).f?.run {
            // selectionEnd is captured before the swap and set back after it. A negative value,
            // meaning no selection, is left alone.
            val cursorPosition = selectionEnd
            var transformation = (target as u_2).f.transformationMethod
            transformation = if (
                (target as u_2).f.transformationMethod
                        is PasswordTransformationMethod
            ) {
                null
            } else {
                PasswordTransformationMethod
                    .getInstance()
            }
            (target as u_2).f.transformationMethod = transformation
            if (cursorPosition >= 0) {
                (target as u_2).f.setSelection(cursorPosition)
            }
            (target as u_2).q()
        }
    }

    /**
     * Opens instructions for a help row. The tag is the position in adapter.data.items, and a row
     * that is not a DBHelpItem is ignored.
     */
    private fun openHelpInstructions(v: View) {
        val adapter = target as HelpListAdapter
        val posTag = v.tag as? Int ?: return
        val clickedObject = (adapter.data.items as ArrayList<*>)[posTag] as? DBHelpItem ?: return
        val activity = (adapter.listener ?: return) as HelpSelectionActivity
        val bundle = InstructionalBundle(
            clickedObject.navigation_title,
            clickedObject.top_instructions,
            clickedObject.bottom_instructions,
            clickedObject.youtube_video_id,
            true
        )
        val prevActivity = PreviousActivity.FROM_HELP_SELECTION
        // The connected flag is copied from the selection activity's own intent (false when
        // absent), so InstructionsActivityNew receives the same state.
        val deviceConnected = activity.intent.getBooleanExtra("is_device_connected", false)
        val intent = Intent(activity, InstructionsActivityNew::class.java).apply {
            putExtra("instructional_bundle", bundle)
            putExtra("previous_activity", prevActivity)
            putExtra("is_device_connected", deviceConnected)
        }
        activity.startActivity(intent)
    }

    private fun onPlaceholderClick(v: View) {
        (target as p_2).l()
    }

    /**
     * The tag has the form "position_..._flag", and the part before the first underscore selects
     * the item. For example, "4_x_0" gives item 4. A non-String tag is ignored.
     */
    private fun onItemTagClick(v: View) {
        target as FloatingListAdapter
        val tag = v.tag as? String ?: return
        val mechanicPosition = tag.substring(0, tag.indexOf("_", startIndex = 0)).toInt()
        val nominator = tag.substring(tag.lastIndexOf("_") + 1) == "0"
        val mechanic = (target as FloatingListAdapter).items[mechanicPosition]
        (target as FloatingListAdapter).listener?.onItemClick(mechanic)
        // After the listener handles the item, the list is hidden with hideAnimated, but only when
        // getRV() returns a recycler.
        val destination = (target as FloatingListAdapter).onSelectedChanged.getRV() ?: return
        ViewUtils.hideAnimated(destination, 0L, null, 0, 7)
    }

    /**
     * Builds a voice-command support email. The body is the general email text followed by the
     * version name, or "unknown" when the package lookup fails. The subject is the app label
     * followed by " - Voice Command issue".
     */
    private fun sendSupportEmail(v: View) {
        target as VoiceCommandExplainerActivity
        var appName = "generic"
        var bodyPortion: String
        try {
            // Get application information
            val packageInfo = target.packageManager.getPackageInfo(target.packageName, 0)
            appName = packageInfo.applicationInfo.loadLabel(target.packageManager).toString()
            bodyPortion = packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            bodyPortion = "unknown"
        }
        val body = target.getString(R.string.samsung_remote_general_email).plus(bodyPortion)
        val subject = "$appName - Voice Command issue"
        val emailAddresses = arrayOf("support@remote-app.example")
        EmailUtils.sendEmail(
            target as VoiceCommandExplainerActivity,
            emailAddresses,
            subject,
            body
        )
    }

    /**
     * Opens a shopping search for phone infrared transmitters. Any failure to start the activity
     * is printed and swallowed, including the IllegalStateException from a fragment that is not
     * attached.
     */
    private fun openAliExpressSearch(v: View) {
        target as TalvoLinFragment
        val intent = Intent(
            Intent.ACTION_VIEW, Uri.parse(
                "https://aliexpress.com/wholesale?&SearchText=phone+infrared+transmitter"))
        try {
            (target as TalvoLinFragment).startActivity(intent)
        } catch (e: Exception) {
            println(e)
        }
    }

    private fun navigateToInstructions(v: View) {
        target as GuideAdapter
        println("Gotta navigate here to instructions activity!")
    }

    /**
     * The tag is "position_code", as in the fallback branch. For example, "5_xyz" opens row 5 with
     * "xyz".
     */
    private fun addAppToRecentList(v: View) {
        target as AllAppsAdapter
        val data = v.tag!!.toString().split("_")

        // get the data code of the chosen tile
        val dataCode = data[0].toInt()
        val currCodeInQ = data[1]

        // get the data of the tapped item in the recycler view
        val currCellApp = target.items[dataCode] as ListItem

        val viewModel = (target.listener ?: return) as AppsPanel
        // Without a SamsungTvAdapter apps module, the click ends before anything is stored or
        // opened.
        val appsModule = (App.currentAdapter as? SamsungTvAdapter)?.appsModule ?: return
        val appsView = appsModule.appsView
        // The preferences key depends on whether the apps module exposes appsView.
        val sharedPreferencesKey: String = if (appsView != null) {
            (appsView.getAdapter() as SamsungTvAdapter).prefsKeys
            "samsung_top_strip_all_apps"
        } else {
            "abcd"
        }

        val clickedTileAddress = currCellApp.id
        if (clickedTileAddress != null) {
            // only add it if it doesn't already exist in the top bar
            val numRecords = viewModel.recentAdapter.items
            // An app already in the recent list, matched by id, is not added again, and an app
            // whose id is null is never added. In both cases the app still opens below.
            if (numRecords.firstOrNull { it.id == clickedTileAddress } == null) {

                // add it to the list
                numRecords.add(0, currCellApp)
                viewModel.recentAdapter.notifyDataSetChanged()

                // save it
                val preferences = com.bumptech.glide.f.z()
                val json = Gson().toJson(numRecords)
                preferences.sharedPreferences.edit().putString(
                    sharedPreferencesKey,
                    json
                ).apply()
            }
        }

        viewModel.openApp(currCellApp, currCodeInQ)
    }

    /**
     * Taps are ignored while the panel animates. Otherwise each tap flips between collapse and
     * expand.
     */
    private fun toggleExpanded(v: View) {
        target as AppsPanel
        if (target.isAnimating)
            return

        if (target.isExpanded) {
            target.collapse()
        } else {
            target.expand()
        }
    }

}

/** The id of an app row: its key. */
private val ListItem.id: String?
    get() = key

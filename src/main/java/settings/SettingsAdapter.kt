/*
 * Drives a settings list in a RecyclerView where each position is one section with its own layout
 * and binding. getItemViewType maps a position to a section number. onCreateViewHolder inflates
 * the matching layout and wraps its binding in a SettingsViewHolder. onBindViewHolder switches on
 * the binding's type to fill in stored values and attach the listeners held in the public fields.
 * The host must set itemCount, activity and those listeners before binding, because each bind
 * reads them afresh, and the device section appears only when activity is set and App.savedDevice
 * is non-null.
 */
package settings

import databinding.ArrowHeaderBinding
import databinding.ImageLayoutsBinding
import databinding.RadioGroupBinding
import databinding.SessionStateBinding
import databinding.SwitchItemsBinding
import databinding.ThreeArrowsBinding
import databinding.TwoArrowsBinding
import touch.TouchListener
import callbacks.SettingsCallbackWrapper
import language.LanguageStore
import ui.statedialog.SessionStateUtils
import prefs.PreferenceKeys
import startup.AppInitializer

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bravovik.remoteforsamsung.App
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.settings.SettingsActivity

class SettingsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Section number of the device header; the other sections use the fixed numbers 1 to 6 in
         * onCreateViewHolder.
         */
        const val ITEM_TYPE_DEVICE = 0
    }

    var activity : HostActivity? = null
    /**
     * A plain field generates no getter that would clash with the getItemCount() override; the
     * host sets it to the number of sections to show.
     */
    @JvmField
    var itemCount = 0
    /**
     * Re-evaluated on every access, so saving or clearing a device changes the section layout on
     * the next type lookup.
     */
    private val isSmartTvConnected get() = App.savedDevice != null


    /**
     * Each listener below is attached as-is during binding, so a null one leaves the view with
     * none.
     */
    var touchListener: TouchListener? = null
    var primaryClickListener: SettingsItemClickListener? = null
    var headerClickListener: SettingsItemClickListener? = null
    var firstItemClickListener: SettingsItemClickListener? = null
    var languageClickListener: SettingsItemClickListener? = null
    var secondItemClickListener: SettingsItemClickListener? = null
    var helpClickListener: SettingsItemClickListener? = null
    var switchCheckListener: SettingsCallbackWrapper? = null
    var switchClickListener: SettingsItemClickListener? = null
    var uiModeListener: UiModeCheckListener? = null

    override fun getItemCount(): Int {
        return this.itemCount
    }

    /**
     * Without an activity or a saved device, every type is shifted up by one so the device header
     * never appears: position 0 yields 1 (image layouts) and position 5 yields 6 (three arrows).
     * With both present, position equals type, so an itemCount of 7 covers types 0 to 6.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            activity == null || !isSmartTvConnected -> position + 1 /*disregarding device section*/
            else -> position
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder as a SettingsViewHolder, and the type of its
        // binding alone decides what gets bound.
        val vh = holder as SettingsViewHolder

        when (val binding = vh.binding) {

            is ImageLayoutsBinding -> {
                binding.touchContainer.setOnTouchListener(touchListener)
                binding.clickContainer.setOnClickListener(primaryClickListener)
                binding.imageView.setOnTouchListener(touchListener)
            }

            is RadioGroupBinding -> {
                // The cast accepts null but throws if activity is any other HostActivity; with no
                // activity the radio group is left untouched and gets no listener.
                if ((activity as SettingsActivity?)?.resources != null) {
                    // The stored mode defaults to -1: -1 and any value other than 1 or 2 select
                    // the system option, 1 selects light and 2 selects dark.
                    val theme = com.bumptech.glide.f.z().getPrefInt("current_ui_mode", -1)
                    when (theme) {
                        -1 -> binding.systemModeButton.isChecked = true
                        1 -> binding.lightModeButton.isChecked = true
                        2 -> binding.darkModeButton.isChecked = true
                        else -> binding.systemModeButton.isChecked = true
                    }
                    binding.group.setOnCheckedChangeListener(uiModeListener)
                }
            }

            is SwitchItemsBinding -> {
                // Both switches default to on when nothing is stored.
                val onOffDefState = com.bumptech.glide.f.z().getPrefBoolean("vibrate_on", true)

                //vibrate
                binding.vibrateItem.switchView.tag = "vibrate_on" //it's for the callback
                binding.vibrateItem.switchView.setSwitchState(onOffDefState)
                binding.vibrateItem.switchView.setOnCheckedChangeListener(switchCheckListener)
                binding.vibrateItem.parentContainer.setOnClickListener(switchClickListener)

                //auto-connect
                val canAutoConnect = com.bumptech.glide.f.z().getPrefBoolean("auto_connect_on", true)
                binding.autoConnectItem.switchView.tag = "auto_connect_on" //it's for the callback
                binding.autoConnectItem.switchView.setSwitchState(canAutoConnect)
                binding.autoConnectItem.switchView.setOnCheckedChangeListener(switchCheckListener)
                binding.autoConnectItem.parentContainer.setOnClickListener(switchClickListener)


                //language
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding.languageItem.visibility = View.VISIBLE
                    val context = binding.root.context
                    val languageInfo = LanguageStore.getCurrentLanguage(context)
                    // Falls back to the system-default label when no current language is found or
                    // its name is null.
                    val languageName = languageInfo?.name ?: context.getString(R.string.language_system_default)
                    binding.languageItem.binding.textView.text = languageName

                    val languageFlagView = binding.languageItem.binding.imageView
                    languageFlagView.visibility = View.VISIBLE
                    // The flag image always loads default_flag, whatever language is current.
                    Glide.with(languageFlagView.context)
                        .load(R.drawable.default_flag)
                        .into(languageFlagView)
                    binding.languageItem.setOnClickListener(languageClickListener)
                } else {
                    binding.languageItem.visibility = View.GONE
                }
            }

            is ThreeArrowsBinding -> {
                binding.firstItemOption.setOnClickListener(firstItemClickListener)
                // Badges on the first two options are always hidden; only the latest-updates
                // option shows one, driven by the stored flag.
                binding.firstItemOption.roundTextVisible = false
                binding.secondItemOption.setOnClickListener(secondItemClickListener)
                binding.secondItemOption.roundTextVisible = false

                // Called on every bind of this section, before the latest-updates flag is read.
                AppInitializer.initialize()
                val option = binding.latestUpdatesOption
                option.visibility = View.VISIBLE

                val isFeaturesPageOpened =
                    com.bumptech.glide.f.z().getPrefBoolean(PreferenceKeys.latestUpdates, true)
                option.roundTextVisible = isFeaturesPageOpened
                // A new listener is created on each bind with this binding, this adapter and index
                // 0; the two-arrows section passes index 1.
                option.setOnClickListener(SettingsClickListener(binding, this, 0))
            }

            is TwoArrowsBinding -> {
                binding.helpOption.setOnClickListener(helpClickListener)
                binding.helpOption.roundTextVisible = false

                binding.helpCenterOption.visibility = View.VISIBLE
                binding.helpCenterOption.setOnClickListener(SettingsClickListener(binding, this, 1))
                val isHelpCenterOpened =
                    com.bumptech.glide.f.z().getPrefBoolean(PreferenceKeys.helpCenter, true)
                binding.helpCenterOption.roundTextVisible = isHelpCenterOpened
            }

            is ArrowHeaderBinding -> {
                binding.root.visibility = View.VISIBLE
                binding.arrow.setOnClickListener(headerClickListener)
            }

            is SessionStateBinding -> {
                // With fewer than two supported states there is nothing to choose between, so the
                // whole section is hidden.
                if (SessionStateUtils.getSupportedStates().size < 2) {
                    binding.root.visibility = View.GONE
                } else {
                    binding.root.visibility = View.VISIBLE
                    // activity may be null here, which leaves the view without a callback.
                    binding.sessionStateView.callback = activity

                }
            }

            else -> {
                // Reached only for a binding type that onCreateViewHolder never produces.
                throw RuntimeException("What is dis binding??")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // the host expects the device section, but no device is connected
        if (activity != null && !isSmartTvConnected && viewType == ITEM_TYPE_DEVICE) {
            throw IllegalStateException("Attempt to create device section when no device is connected.")
        }


        // Section numbers pair with getItemViewType: 0 is the device header, 1 image layouts, 2
        // switches, 3 theme radio group, 4 session state, 5 two arrows and 6 three arrows.
        when (viewType) {


            1 -> {
                val itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.section_image_layouts,
                    parent,
                    false
                )
                return SettingsViewHolder(ImageLayoutsBinding.bind(itemView))
            }

            3 -> {
                val itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.section_radio_new,
                    parent,
                    false
                )
                return SettingsViewHolder(RadioGroupBinding.bind(itemView))
            }

            2 -> {
                val itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.section_switch,
                    parent,
                    false
                )
                return SettingsViewHolder(SwitchItemsBinding.bind(itemView))
            }

            6 -> {
                val itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.section_three_arrows,
                    parent,
                    false
                )
                return SettingsViewHolder(ThreeArrowsBinding.bind(itemView))
            }

            5 -> {
                val itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.section_two_arrows,
                    parent,
                    false
                )
                return SettingsViewHolder(TwoArrowsBinding.bind(itemView))
            }

            ITEM_TYPE_DEVICE -> {
                val itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.section_device,
                    parent,
                    false
                )
                return SettingsViewHolder(ArrowHeaderBinding.bind(itemView))
            }

            4 -> {
                val itemView = LayoutInflater.from(parent.context).inflate(
                    com.bravovik.remoteforsamsung.R.layout.section_session_state,
                    parent,
                    false
                )
                return SettingsViewHolder(SessionStateBinding.bind(itemView))
            }

            else -> {
                // Any type outside 0 to 6 ends here; for example, position 6 with no device shown
                // maps to type 7.
                throw RuntimeException("What is dis section??")
            }
        }


    }
}

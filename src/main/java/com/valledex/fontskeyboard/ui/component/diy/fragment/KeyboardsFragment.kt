/*
 * Lets the user set the keyboard's key colour, key text colour and two brightness levels, writing
 * each choice straight to the shared config. BaseFragment's onViewCreated runs initListener first,
 * so the seek bar listeners exist before this class's onViewCreated sets their progress from the
 * config; the listeners save only when a drag ends, so that setup writes nothing back. Each colour
 * row is rebuilt from the config after every change, so the config stays the single source of
 * which item is selected.
 */
package com.valledex.fontskeyboard.ui.component.diy.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.data.model.ColorItem
import com.valledex.fontskeyboard.databinding.DialogColorPickerBinding
import com.valledex.fontskeyboard.databinding.FragmentDiyKeyboardsBinding
import com.valledex.fontskeyboard.extention.toHex
import com.valledex.fontskeyboard.ui.base.BaseFragment
import com.valledex.fontskeyboard.ui.component.diy.DiyViewModel
import com.valledex.fontskeyboard.ui.component.diy.adapter.ColorAdapter
import com.valledex.fontskeyboard.ui.keyboard.extensions.config
import com.valledex.fontskeyboard.utils.getPurchaseIntent
import com.zenlavo.ads.AppPreferences
import com.zenlavo.ads.NativeAdsUtil
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * DIY keyboards tab: key colour and key text colour (a preset, none, or a custom colour from the
 * colour wheel, which is for premium users), and the background and key brightness (0..1).
 */
class KeyboardsFragment : BaseFragment<DiyViewModel, FragmentDiyKeyboardsBinding>() {

    override val viewModel: DiyViewModel by activityViewModels()

    override fun getViewBinding(): FragmentDiyKeyboardsBinding =
        FragmentDiyKeyboardsBinding.inflate(layoutInflater)

    override fun observeViewModel() {}

    override fun initListener() {
        binding.sbBackgroundBrightness.setOnSeekBarChangeListener(brightnessListener {
            requireContext().config.backgroundBrightness = it
        })
        binding.sbKeyboardBrightness.setOnSeekBarChangeListener(brightnessListener {
            requireContext().config.keyBrightness = it
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val config = requireContext().config
        // An unset brightness shows as the midpoint: null becomes 0.5, giving progress 50; a
        // stored 0.73 gives 73.
        binding.sbBackgroundBrightness.progress = ((config.backgroundBrightness ?: 0.5f) * 100).toInt()
        binding.sbKeyboardBrightness.progress = ((config.keyBrightness ?: 0.5f) * 100).toInt()
        initColors(binding.rvKeyboardColor, KEY_COLOR)
        initColors(binding.rvTextColor, TEXT_COLOR)
        NativeAdsUtil.instance.showNativeAd(requireActivity(), binding.adContainer, "screen_diy_keyboard")
    }

    private fun brightnessListener(save: (Float) -> Unit) = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            // Saves only when the drag ends, as progress over 100: progress 42 stores 0.42.
            seekBar?.let { save(it.progress / 100f) }
        }
    }

    private fun getColor(chooseIntent: String): String? = requireContext().config.run {
        // Any tag other than KEY_COLOR reads and writes the text colour.
        if (chooseIntent == KEY_COLOR) keyboardKeyColor else keyboardTextColor
    }

    private fun setColor(chooseIntent: String, hex: String?) = requireContext().config.run {
        if (chooseIntent == KEY_COLOR) keyboardKeyColor = hex else keyboardTextColor = hex
    }

    // none, the colour wheel, then the preset colours; the stored colour is the selected one
    private fun colorItems(chooseIntent: String): List<ColorItem> {
        val current = getColor(chooseIntent)
        // Preset hex strings are compared to the stored colour by exact string equality, so the
        // stored value must be in the same form toHex produces to match a preset.
        val presets = viewModel.getColors().map {
            val hex = toHex(ContextCompat.getColor(requireContext(), it))
            ColorItem(colorResId = it, colorHex = hex, isSelected = hex == current)
        }
        // A stored colour that matches no preset counts as custom, so the colour wheel item is
        // shown selected and carries that colour.
        val isCustom = current != null && presets.none { it.isSelected }
        return listOf(
            ColorItem(isNone = true, isSelected = current == null),
            ColorItem(colorHex = current.takeIf { isCustom }, isColorPicker = true, isSelected = isCustom)
        ) + presets
    }

    private fun initColors(recyclerView: RecyclerView, chooseIntent: String) {
        // Declared before it is assigned so the click lambda can refer to the adapter it is passed
        // to.
        lateinit var adapter: ColorAdapter
        adapter = ColorAdapter(colorItems(chooseIntent)) { item ->
            when {
                !item.isColorPicker -> {
                    setColor(chooseIntent, item.colorHex)
                    // The whole list is rebuilt from the config rather than toggled locally, so
                    // selection always reflects what was saved.
                    adapter.updateItems(colorItems(chooseIntent))
                }

                // The row is refreshed only when the picker closes, because the picker writes to
                // the config while it is open.
                AppPreferences.isPremiumUser() -> showColorPicker(chooseIntent) {
                    adapter.updateItems(colorItems(chooseIntent))
                }

                else -> {
                    // The purchase intent is built here, before the coroutine is launched.
                    val intent = requireContext().getPurchaseIntent()
                    CoroutineScope(Dispatchers.IO).launch {
                        redirectToPurchaseCoroutine("diy keyboard - color picker", this@KeyboardsFragment, intent)
                    }
                }
            }
        }
        recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapter
    }

    /**
     * The picker writes the colour to the config on every change; closing it refreshes the row.
     */
    private fun showColorPicker(chooseIntent: String, onClose: () -> Unit) {
        val dialogBinding = DialogColorPickerBinding.inflate(LayoutInflater.from(requireContext()))
        // The holder is shared with the change listener so it can keep the latest colour; with
        // nothing stored, the picker starts at opaque white.
        val newHexColor = Ref.ObjectRef<String>().apply { element = getColor(chooseIntent) ?: "#FFFFFFFF" }
        dialogBinding.colorPicker.intColor = android.graphics.Color.parseColor(newHexColor.element)
        dialogBinding.colorPicker.setOnColorChangedListener(
            ColorPickerChangeListener(newHexColor, dialogBinding, chooseIntent, this)
        )
        val dialog = AlertDialog.Builder(requireContext(), R.style.dialog)
            .setView(dialogBinding.root)
            .create()
        // Save only closes the dialog, since every change has already been written.
        dialogBinding.ivSave.setOnClickListener { dialog.dismiss() }
        // Runs on any dismissal, including back or an outside tap, so the row always catches up
        // with colours already saved.
        dialog.setOnDismissListener { onClose() }
        dialog.show()
    }

    companion object {
        /**
         * These tags select which config colour getColor and setColor use.
         */
        private const val KEY_COLOR = "keyboard_key_color"
        private const val TEXT_COLOR = "keyboard_text_color"

        @JvmStatic
        fun newInstance() = KeyboardsFragment()
    }
}

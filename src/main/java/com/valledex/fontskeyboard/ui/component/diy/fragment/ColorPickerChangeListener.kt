/*
 * Reacts to each picker color change by saving the color as hex in a shared holder, showing its
 * channels in the dialog, and writing it to the keyboard setting named by chooseIntent.
 */
package com.valledex.fontskeyboard.ui.component.diy.fragment

import com.valledex.equalizer.bassbooster.ui.customview.color_picker.ColorPickerView
import com.valledex.fontskeyboard.databinding.DialogColorPickerBinding
import com.valledex.fontskeyboard.extention.toHex
import com.valledex.fontskeyboard.extention.toRGBA
import com.valledex.fontskeyboard.ui.keyboard.extensions.getConfig
import kotlin.jvm.internal.Ref

internal class ColorPickerChangeListener(
    private val newHexColor: Ref.ObjectRef<String>,
    private val binding: DialogColorPickerBinding,
    private val chooseIntent: String,
    private val fragment: KeyboardsFragment
) : ColorPickerView.OnColorChangedListener {
    override fun onColorChanged(newColor: Int) {
        // Stored in the ObjectRef so any code sharing this holder reads the latest hex after the
        // callback.
        newHexColor.element = toHex(newColor)

        // Red, green and blue are cut to whole numbers; alpha is shown as given with a percent
        // sign.
        toRGBA(binding.colorPicker.intColor).let { rgba ->
            binding.tvR.text = rgba[0].toInt().toString()
            binding.tvG.text = rgba[1].toInt().toString()
            binding.tvB.text = rgba[2].toInt().toString()
            binding.tvA.text = "${rgba[3]}%"
        }

        // Store the picked color in the setting being edited
        when (chooseIntent) {
            "keyboard_text_color" -> {
                // Any other chooseIntent value saves nothing and only updates the holder and
                // labels.
                fragment.requireContext().getConfig().keyboardTextColor =
                    newHexColor.element
            }
            "keyboard_key_color" -> {
                fragment.requireContext().getConfig().keyboardKeyColor =
                    newHexColor.element
            }
        }
    }

    override fun onViewPrepared() {}
}

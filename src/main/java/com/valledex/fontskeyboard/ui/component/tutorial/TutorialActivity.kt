package com.valledex.fontskeyboard.ui.component.tutorial

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.databinding.ActivityTutorialBinding

/**
 * One how-to page, picked by the "extra_tutorial_type" extra: 1 how to get fonts, 0 (the default)
 * how to change to the app's keyboard for a custom keyboard.
 */
class TutorialActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityTutorialBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val isGetFontsTutorial = intent.getIntExtra(EXTRA_TUTORIAL_TYPE, 0) == 1
        binding.layoutHowToGet.root.isVisible = isGetFontsTutorial
        binding.layoutHowToChange.root.isVisible = !isGetFontsTutorial
        binding.tvTitle.setText(if (isGetFontsTutorial) R.string.how_to_get_fonts else R.string.how_to_get_custom_keyboard)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.tvStart.setOnClickListener { finish() }
    }

    companion object {
        const val EXTRA_TUTORIAL_TYPE = "extra_tutorial_type"
    }
}

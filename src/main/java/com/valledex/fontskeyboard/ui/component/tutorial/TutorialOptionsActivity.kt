/*
 * Shows a menu of the two tutorial pages and the keyboard-settings entry, and a native ad.
 */
package com.valledex.fontskeyboard.ui.component.tutorial

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.valledex.fontskeyboard.databinding.ActivityTutorialOptionsBinding
import com.zenlavo.ads.NativeAdsUtil

/**
 * Home's tutorial menu: the two how-to pages, and the keyboard settings, which ends this screen
 * with RESULT_OK so that Home opens its settings tab.
 */
class TutorialOptionsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityTutorialOptionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.ivClose.setOnClickListener { finish() }
        // The type numbers are the ones TutorialActivity reads: 0 for changing the keyboard, 1 for
        // getting fonts.
        binding.tvHowToChange.setOnClickListener { openTutorial(0) }
        binding.tvHowToGet.setOnClickListener { openTutorial(1) }
        binding.tvKeyboardSettings.setOnClickListener {
            // Only this way out sets RESULT_OK; the back arrow and the close icon end the screen
            // with the default result.
            setResult(RESULT_OK)
            finish()
        }
        NativeAdsUtil.getInstance().showNativeAd(this, binding.containerNativeAd, "screen_tutorial")
    }

    /**
     * Opens TutorialActivity with the type in its EXTRA_TUTORIAL_TYPE extra; this menu stays open
     * beneath it.
     */
    private fun openTutorial(type: Int) {
        startActivity(Intent(this, TutorialActivity::class.java).putExtra(TutorialActivity.EXTRA_TUTORIAL_TYPE, type))
    }
}

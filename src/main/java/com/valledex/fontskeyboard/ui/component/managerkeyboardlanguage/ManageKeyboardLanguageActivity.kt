/*
 * Lets the user pick keyboard languages. The view model loads data in onCreate and publishes it
 * through languages, which the observer renders into a vertical list. Clicking a language reveals
 * the Save button, and saving shows a progress overlay until the view model's callback fades it
 * out and confirms with a toast. A banner ad is loaded for this screen, and leaving it normally
 * passes through an interstitial.
 */
package com.valledex.fontskeyboard.ui.component.managerkeyboardlanguage

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.databinding.ActivityManageKeyboardLanguageBinding
import com.valledex.fontskeyboard.ui.base.BaseActivity
import com.valledex.fontskeyboard.ui.component.managerkeyboardlanguage.adapter.LanguageAdapter
import com.valledex.fontskeyboard.utils.actionShowInter
import com.valledex.fontskeyboard.utils.startBlur
import com.valledex.fontskeyboard.utils.toGoneWithFadeAnim
import com.valledex.fontskeyboard.utils.toVisible
import com.zenlavo.ads.BannerAdsUtil

class ManageKeyboardLanguageActivity :
    BaseActivity<ManageKeyboardLanguageViewModel, ActivityManageKeyboardLanguageBinding>() {

    /**
     * Null until the first languages emission, then created once and reused for later updates.
     */
    private var adapter: LanguageAdapter? = null
    override val viewModel: ManageKeyboardLanguageViewModel by viewModels()

    override fun getViewBinding(): ActivityManageKeyboardLanguageBinding =
        ActivityManageKeyboardLanguageBinding.inflate(layoutInflater)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list is never built here; it appears only through the languages observer.
        viewModel.getData(this)
        BannerAdsUtil.getInstance().loadBannerAd(
            this, binding.root, "keyboard_language"
        )
    }

    override fun initListener() {
        with(binding) {
            blurView.startBlur(
                root,
                ResourcesCompat.getColor(resources, com.zenlavo.ads.R.color.black_45, null)
            )
            toolbar.setNavigationOnClickListener {
                // When opened with from_new_task, back closes the screen directly. Otherwise an
                // interstitial is shown first and the screen finishes in its callback.
                if (intent.getBooleanExtra("from_new_task", false)) {
                    finish()
                } else {
                    this@ManageKeyboardLanguageActivity.actionShowInter {
                        finish()
                    }
                }
            }
            // The overlay is made visible at full alpha before saving, since both it and the Save
            // button are hidden with a fade when the save completes.
            tvSave.setOnClickListener { tvSave ->
                flProgress.toVisible()
                flProgress.alpha = 1f
                viewModel.save(this@ManageKeyboardLanguageActivity) {
                    tvSave.toGoneWithFadeAnim()
                    flProgress.toGoneWithFadeAnim()
                    Toast.makeText(
                        this@ManageKeyboardLanguageActivity,
                        getString(R.string.keyboard_language_set_successfuly),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    override fun observeViewModel() {
        // The first emission creates the adapter and attaches it to the RecyclerView. Later
        // emissions only call update, because the run block executes only while adapter is null.
        viewModel.languages.observe(this) { languagesData ->
            adapter?.update(languagesData) ?: run {
                adapter = LanguageAdapter(
                    languagesData,
                    { clickLanguage ->
                        binding.tvSave.toVisible()
                        viewModel.clickLanguage(this@ManageKeyboardLanguageActivity, clickLanguage) {
                            binding.tvSave.toGoneWithFadeAnim()
                        }
                    }

                )
                with(binding.rvLanguage) {
                    layoutManager = LinearLayoutManager(
                        this@ManageKeyboardLanguageActivity, LinearLayoutManager.VERTICAL, false

                    )
                    // The qualified reference is needed because inside with(rvLanguage) a bare
                    // adapter means the RecyclerView's own property.
                    adapter = this@ManageKeyboardLanguageActivity.adapter
                }
            }
        }
    }
}

/*
 * Builds the settings screen of the home area. It wires each row to navigation, dialogs, feedback
 * helpers or keyboard toggles, and keeps three switches in step with a keyboard configuration held
 * by the shared HomeViewModel. Listeners are attached in initListener, the premium banner image is
 * loaded once the view exists, and onResume pushes the current configuration back into the
 * switches each time the screen returns. Switch changes write straight into
 * viewModel.keyboardConfig, so reads and writes go through that one object.
 */
package com.valledex.fontskeyboard.ui.component.home.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.databinding.FragmentSettingsBinding
import com.valledex.fontskeyboard.ui.base.BaseFragment
import com.valledex.fontskeyboard.ui.component.home.HomeViewModel
import com.valledex.fontskeyboard.ui.component.managerkeyboardlanguage.ManageKeyboardLanguageActivity
import com.valledex.fontskeyboard.ui.component.tutorial.TutorialActivity
import com.valledex.fontskeyboard.utils.AppDialog
import com.valledex.fontskeyboard.utils.FeedbackUtils
import com.valledex.fontskeyboard.utils.actionShowInter
import com.valledex.fontskeyboard.utils.getLanguageIntentByUiCase
import com.valledex.fontskeyboard.utils.getPurchaseIntent
import com.valledex.fontskeyboard.utils.toVisible
import com.zenlavo.ads.Utils
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import data.DataStoreManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingsFragment : BaseFragment<HomeViewModel, FragmentSettingsBinding>() {
    /**
     * Scoped to the host activity, so this fragment and any other fragment in the same activity
     * see the same HomeViewModel and the same keyboardConfig instance.
     */
    override val viewModel: HomeViewModel by activityViewModels()
    @JvmName("settingsBinding") private fun getBinding() = binding
    override fun getViewBinding(): FragmentSettingsBinding {
        return FragmentSettingsBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        getBinding().apply {
            tvManageKeyboardLanguage.setOnClickListener {

                // The analytics event and the activity launch sit inside the callback given to
                // actionShowInter, so they happen only when that extension calls the block.
                requireActivity().actionShowInter {
                    FirebaseAnalytics.getInstance(requireContext())
                        .logEvent("click_choose_keyboard_languages", null)
                    val intent = Intent(requireActivity(), ManageKeyboardLanguageActivity::class.java)
                    startActivity(intent)
                }


            }
            tvLanguage.setOnClickListener {
                requireActivity().actionShowInter {
                    activity?.apply {
                        startActivity(getLanguageIntentByUiCase(this))
                    }
                }
            }
            // Each switch writes its new state into the shared config as soon as it flips; nothing
            // in this fragment stores it anywhere else.
            swNumberRow.setOnCheckedChangeListener { _, isChecked ->
                viewModel.keyboardConfig.showNumbersRow = isChecked
            }
            swSoundAnimation.setOnCheckedChangeListener { _, isChecked ->
                viewModel.keyboardConfig.enableSound = isChecked
            }
            swShowPopup.setOnCheckedChangeListener { _, isChecked ->
                viewModel.keyboardConfig.showPopupOnKeypress = isChecked
            }
            tvContactUs.setOnClickListener {
                FeedbackUtils.sendEmailFeedback(requireActivity(), "feedback@mail.example", "")
            }
            tvPrivacy.setOnClickListener {
                FeedbackUtils.privacy(requireActivity(), "https://privacy.example/privacy")
            }
            tvShare.setOnClickListener {
                FeedbackUtils.shareApp(requireActivity())
            }
            tvMoreApp.setOnClickListener {
                FeedbackUtils.moreApp(
                    requireActivity(),
                    "https://play.google.com/store/apps/dev?id=0000000000000000000"
                )
            }
            tvRateUs.setOnClickListener {
                // The rating flow starts only when a network connection is available; offline, the
                // user gets a toast and no dialog opens.
                if (Utils.isNetworkAvailable(requireContext())) {
                    AppDialog.dialogRateWithEmoji(
                        requireContext(),
                        "screen settings"
                    ) { count ->
                        if (count < 4) {
                            // On submission the tags are logged as a Firebase event and a
                            // thank-you dialog is shown. The view model then receives the tags,
                            // the message and the original rating.
                            AppDialog.dialogRateFeedback(requireContext()) { tags, msg ->
                                Utils.logEventsFirebase(requireContext(), tags)
                                AppDialog.dialogThanksFeedback(requireContext())
                                viewModel.sendFeedback(requireContext(), tags, msg, count)
                            }
                        } else {
                            openAppStore()
                        }
                    }
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.please_connect_to_the_internet_to_use_this_feature),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            tvChangeKeyboard.setOnClickListener {
                AppDialog.dialogUseKeyboard(requireContext())
            }

            tvHowToGetFonts.setOnClickListener {
                requireActivity().actionShowInter {
                    val intent = Intent(requireActivity(), TutorialActivity::class.java)
                    // The two tutorial buttons launch the same activity and differ only in this
                    // extra: 1 here and 0 for the custom keyboard button.
                    intent.putExtra("extra_tutorial_type", 1)
                    startActivity(intent)
                }
            }
            tvHowToGetCustomKeyboard.setOnClickListener {
                requireActivity().actionShowInter {
                    val intent = Intent(requireActivity(), TutorialActivity::class.java)
                    intent.putExtra("extra_tutorial_type", 0)
                    startActivity(intent)
                }
            }

            tvKeyboardLanguage.setOnClickListener {
                AppDialog.dialogSwitchKeyboardLanguage(
                    requireContext(),
                    null,
                    root.windowToken
                ) {

                }
            }



            // This check runs once, when listeners are set up. The banner group is made visible,
            // and its click handler attached, only for users who are not premium.
            if (!viewModel.premiumState) {
                groupBannerPremium.toVisible()

                ivBanner.setOnClickListener {
                    // Records the premium entry point on an IO coroutine, while the purchase
                    // screen launches right away without waiting for it.
                    CoroutineScope(Dispatchers.IO).launch {
                        DataStoreManager.setStartPremiumBy("settings - banner premium")
                    }
                    startActivity(getPurchaseIntent(requireContext()))
                }
            }
        }
    }

    /**
     * Opens the store listing as a plain web URL built from this app's package name. If no
     * installed app can handle the view intent, the exception is caught and a short error toast is
     * shown instead.
     */
    private fun openAppStore() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=${requireContext().packageName}")
                )
            )
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(requireContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT)
                .show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so the switches reflect changes made to the config
        // while this fragment was paused.
        updateUi()
    }
    private fun updateUi() {
        with(getBinding()) {
            // Setting isChecked fires the listener only when the state changes. The listener then
            // writes back the value just read, so the config stays the same.
            swNumberRow.isChecked = viewModel.keyboardConfig.showNumbersRow
            swSoundAnimation.isChecked = viewModel.keyboardConfig.enableSound
            swShowPopup.isChecked = viewModel.keyboardConfig.showPopupOnKeypress
            tvVersion.text = getString(R.string.app_version, "60")
        }
    }

    override fun observeViewModel() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }
    private fun initUi() {
        with(getBinding()) {
            // Glide is tied to the root view, so the image load follows that view's lifetime.
            Glide
                .with(root)
                .load(R.drawable.img_banner_premium_settings)
                .into(ivBanner)
        }
    }


    companion object {
        @JvmStatic
        fun newInstance(): SettingsFragment = SettingsFragment()
    }

}

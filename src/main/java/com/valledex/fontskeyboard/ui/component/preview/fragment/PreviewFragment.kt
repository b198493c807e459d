/*
 * Shows one theme on a preview page: a blurred background and a plain thumbnail, with Edit and
 * Apply buttons placed either in the centre or at the bottom depending on the shared view model.
 * The fragment shares PreviewThemeViewModel with its host activity and finds its theme by the
 * "position" argument that newInstance stores. Apply first checks the network for themes whose
 * background contains "keyboard_themes/", then premium status or a coin purchase. The theme is
 * applied only once the keyboard is both enabled and in use; otherwise the fragment asks through
 * an in-app dialog or the permission screen, and the result launchers check again before applying.
 * Edit opens the theme setup screen and finishes the host activity.
 */
package com.valledex.fontskeyboard.ui.component.preview.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.databinding.FragmentPreviewBinding
import com.valledex.fontskeyboard.ui.base.BaseFragment
import com.valledex.fontskeyboard.ui.component.coins.CoinsActivity
import com.valledex.fontskeyboard.ui.component.permission.PermissionActivity
import com.valledex.fontskeyboard.ui.component.preview.PreviewThemeActivity
import com.valledex.fontskeyboard.ui.component.preview.PreviewThemeViewModel
import com.valledex.fontskeyboard.ui.component.preview.PreviewUiCase
import com.valledex.fontskeyboard.ui.component.setuptheme.SetUpThemeActivity
import com.valledex.fontskeyboard.ui.component.setuptheme.SetUpThemeNewActivity
import com.valledex.fontskeyboard.utils.AppDialog
import com.valledex.fontskeyboard.utils.CustomBlurTransformation
import com.valledex.fontskeyboard.utils.actionShowInter
import com.valledex.fontskeyboard.utils.getPurchaseIntent
import com.valledex.fontskeyboard.utils.getRealUrl
import com.valledex.fontskeyboard.utils.isKeyboardEnabled
import com.valledex.fontskeyboard.utils.isUsingKeyboard
import com.valledex.fontskeyboard.utils.toGone
import com.valledex.fontskeyboard.utils.toVisible
import com.zenlavo.ads.AppPreferences
import com.zenlavo.ads.Utils
import com.zenlavo.ads.useDialogForPermission
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import data.DataStoreManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PreviewFragment : BaseFragment<PreviewThemeViewModel, FragmentPreviewBinding>() {

    /**
     * Scoped to the activity, so every preview page and the host read and write the same view
     * model state.
     */
    override val viewModel: PreviewThemeViewModel by activityViewModels()

    /**
     * Falls back to 0 when no arguments bundle is set; with no stored key, getInt also yields 0,
     * so the first theme is used.
     */
    private val position: Int by lazy {
        arguments?.getInt("position") ?: 0
    }

    override fun getViewBinding(): FragmentPreviewBinding {
        return FragmentPreviewBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }

    override fun onResume() {
        super.onResume()
        // Only an explicit false triggers the refresh; a null value skips it. Re-reading the
        // system state on each resume picks up changes made in settings while the fragment was
        // paused.
        if (viewModel.requestEnable.value == false) {
            viewModel.setKeyboardEnable(isKeyboardEnabled(requireContext()))
        }
    }

    private fun initUi() {
        val currentTheme = viewModel.getCurrentTheme(position)

        // When no theme exists at this position, no image is loaded, but the button layout below
        // is still chosen.
        currentTheme?.let { theme ->
            val requestOptions = RequestOptions().transform(
                MultiTransformation(
                    CenterCrop(),
                    CustomBlurTransformation(6, 15)
                )
            )

            Glide.with(binding.root)
                .load(getRealUrl(theme.thumb))
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(requestOptions)
                .into(binding.ivBackground)

            // Second load of the same URL without transformations, for the sharp thumbnail over
            // the blurred background.
            Glide.with(binding.root)
                .load(getRealUrl(theme.thumb))
                .into(binding.ivThumb)
        }
        // Only ActionButtonAtCenter shows the centred buttons; every other case shows the bottom
        // row, so exactly one set is visible.
        when (viewModel.uiCase()) {
            PreviewUiCase.ActionButtonAtCenter -> {
                binding.llEditorsBottom.toGone()
                binding.llEditors.toVisible()
            }
            else -> {
                binding.llEditors.toGone()
                binding.llEditorsBottom.toVisible()
            }
        }

    }

    override fun observeViewModel() {
        viewModel.nativeHeight.observe(viewLifecycleOwner) {
            // The guideline sits the fixed margin plus the observed height from the bottom. For
            // example, a margin of 24 px and an emitted height of 300 give guideEnd 324.
            val bottom = resources.getDimensionPixelSize(R.dimen.native_margin_bot)
            val params = binding.glBottomNative.layoutParams as ConstraintLayout.LayoutParams
            params.guideEnd = bottom + it
            Log.e("TAG", "observeViewModel: $it")
            // The params are reassigned and a layout requested so the changed guideEnd takes
            // effect.
            binding.glBottomNative.layoutParams = params
            binding.glBottomNative.requestLayout()
        }
    }

    /**
     * Both button sets share the same handlers, so whichever layout is visible behaves the same.
     */
    override fun initListener() {
        binding.tvEdit.setOnClickListener {
            handleClickEdit()
        }

        binding.tvEditBottom.setOnClickListener {
            handleClickEdit()
        }

        binding.tvApply.setOnClickListener {
            handleClickApply()
        }

        binding.tvApplyBottom.setOnClickListener {
            handleClickApply()
        }

    }

    /**
     * Decides how the theme is unlocked. Premium users and themes already bought with coins (or
     * surprise-only themes) apply at once. Anyone else gets a dialog offering premium or coins.
     * Each apply path goes through ensureKeyboardIsEnabled.
     */
    private fun handleClickApply() {
        viewModel.getCurrentTheme(position)?.let { theme ->
            if (theme.background.contains("keyboard_themes/")) {
                if (!Utils.isNetworkAvailable(requireContext())) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.this_feature_requires_a_stable_internet_connection_please_check_your_internet_connection_and_try_again_later),
                        Toast.LENGTH_SHORT
                    ).show()
                    // Leaves only the let block, so the click event at the end is still logged.
                    return@let
                }
            }
            if (AppPreferences.isPremiumUser()) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.successfuly_applied),
                    Toast.LENGTH_SHORT
                ).show()
                ensureKeyboardIsEnabled(false) {
                    // The second argument is true when the host activity was started with a
                    // "surprise_theme" extra.
                    viewModel.applyTheme(theme, requireActivity().intent.hasExtra("surprise_theme"))
                    // A surprise-only theme is also recorded as bought with coins after it is
                    // applied.
                    if (viewModel.isSurpriseThemeOnly){
                        viewModel.insertThemeBoughtByCoins(theme.id)
                    }
                }
            } else {
                // The result arrives in a callback, so the dialog or the apply runs after this
                // check finishes, not on this line.
                viewModel.checkIfThemeBoughtByCoins(theme.id) { hasBought ->
                    if (hasBought || viewModel.isSurpriseThemeOnly) {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.successfuly_applied),
                            Toast.LENGTH_SHORT
                        ).show()
                        ensureKeyboardIsEnabled(false) {
                            viewModel.applyTheme(theme, requireActivity().intent.hasExtra("surprise_theme"))
                            if (viewModel.isSurpriseThemeOnly){
                                viewModel.insertThemeBoughtByCoins(theme.id)
                            }
                        }
                    } else {
                        AppDialog.dialogApplyTheme(
                            requireContext(),
                            premium = {
                                CoroutineScope(Dispatchers.IO).launch {
                                    // Records where the premium flow started, in a coroutine on
                                    // the IO dispatcher. The purchase screen is opened without
                                    // waiting for it.
                                    DataStoreManager.setStartPremiumBy("popup unlock - preview theme")
                                }
                                val intent = getPurchaseIntent(requireContext())
                                intent.putExtra(
                                    "caller",
                                    "premium_apply_click"
                                )
                                startActivity(intent)
                            },
                            getByCoins = { amount ->
                                viewModel.checkUseCoins(
                                    amount,
                                    used = {
                                        Toast.makeText(
                                            requireContext(),
                                            getString(R.string.successfuly_applied),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                        ensureKeyboardIsEnabled(false) {
                                            // Runs only after checkUseCoins reports the coins were
                                            // spent. The theme is then applied and stored as
                                            // bought, so later clicks take the hasBought path.
                                            viewModel.applyTheme(theme)
                                            viewModel.insertThemeBoughtByCoins(theme.id)
                                        }
                                    },
                                    doNotEnough = {
                                        Toast.makeText(
                                            requireContext(),
                                            getString(R.string.not_enough_coins),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                        requireActivity().actionShowInter {
                                            // Opened from the callback of actionShowInter. The
                                            // "do_not_enough" extra tells the coins screen why it
                                            // was opened.
                                            val intent = Intent(requireContext(), CoinsActivity::class.java)
                                            intent.putExtra("do_not_enough", true)
                                            startActivity(intent)
                                        }
                                    })

                                Utils.logEventFirebaseCoinsPurchase(requireContext(), "theme_apply")
                            }
                        )
                    }
                }
            }
        }

        // Logged on every click, including when no theme exists or the network check stops the
        // flow.
        Utils.logEventFirebase(requireContext(), "preview_apply_click")
    }

    /**
     * Editing has no premium or coin check; it only repeats the network check before opening the
     * setup screen.
     */
    private fun handleClickEdit() {
        viewModel.getCurrentTheme(position)?.let { theme ->
            if (theme.background.contains("keyboard_themes/")) {
                if (!Utils.isNetworkAvailable(requireContext())) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.this_feature_requires_a_stable_internet_connection_please_check_your_internet_connection_and_try_again_later),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@let
                }
            }
            val intent = Intent(requireContext(), SetUpThemeNewActivity::class.java)
            val bundle = Bundle()
            // A surprise theme goes under the "surprise_theme" extra; any other theme goes in the
            // bundle under "theme". In the surprise case the bundle stays empty, and merging it
            // adds nothing.
            if (requireActivity().intent.hasExtra("surprise_theme")) {
                intent.putExtra("surprise_theme", theme)
            }else{
                bundle.putParcelable("theme", theme)
            }
            intent.putExtras(bundle)
            startActivity(intent)
            // Finishing the host means going back from the setup screen does not return to this
            // preview.
            activity?.finish()
        }

        Utils.logEventFirebase(requireContext(), "preview_edit_click")

    }

    /**
     * Declared as a property so the launcher is registered while the fragment is created, before
     * it starts, as the Activity Result API requires. The returned result is ignored; the keyboard
     * state is checked again instead.
     */
    private val launcherForSetUp =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (isUsingKeyboard(requireContext()) && isKeyboardEnabled(requireContext())) {
                viewModel.getCurrentTheme(position)?.let {
                    // This path opens SetUpThemeActivity, while the edit button and the dialog
                    // path open SetUpThemeNewActivity.
                    val intent = Intent(requireContext(), SetUpThemeActivity::class.java)
                    val bundle = Bundle()
                    if (requireActivity().intent.hasExtra("surprise_theme")) {
                        intent.putExtra("surprise_theme", it)
                    }else{
                        bundle.putParcelable("theme", it)
                    }
                    intent.putExtras(bundle)
                    startActivity(intent)
                    activity?.finish()
                }
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.please_grant_permission_to_use_this_feature),
                    Toast.LENGTH_SHORT
                ).show()
            }

        }

    /**
     * Runs when the permission screen closes. If the keyboard is now enabled and in use, it
     * applies the theme and always records it as bought with coins, however it was unlocked.
     */
    private val launcherForApplyAll =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (isUsingKeyboard(requireContext()) && isKeyboardEnabled(requireContext())) {
                viewModel.getCurrentTheme(position)?.let { theme ->
                    viewModel.applyTheme(theme, requireActivity().intent.hasExtra("surprise_theme"))

                    viewModel.insertThemeBoughtByCoins(theme.id)
                }
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.please_grant_permission_to_use_this_feature),
                    Toast.LENGTH_SHORT
                ).show()
            }

        }

    /**
     * Runs action right away when the keyboard is enabled and in use. Otherwise, on the dialog
     * path, action is never called: the dialog callback does its own edit or apply. On the screen
     * path, the matching result launcher takes over.
     */
    private fun ensureKeyboardIsEnabled(isEdit: Boolean, action: () -> Unit) {
        if (isUsingKeyboard(requireContext()) && isKeyboardEnabled(requireContext())) {
            action()
        } else {
            // Ask for the keyboard permission either with an in-app dialog or the permission screen
            if (useDialogForPermission()) {
                // If the fragment is detached, or the host is not PreviewThemeActivity, nothing is
                // shown and the click has no effect.
                if (isAdded) {
                    val activity = activity
                    if (activity != null && activity is PreviewThemeActivity) {
                        activity.showDialogPermission {
                            if (isEdit) {
                                viewModel.getCurrentTheme(position)?.let {
                                    val intent =
                                        Intent(activity, SetUpThemeNewActivity::class.java)
                                    val bundle = Bundle()
                                    if (activity.intent.hasExtra("surprise_theme")) {
                                        intent.putExtra(
                                            "surprise_theme",
                                            it
                                        )
                                    }else{
                                        bundle.putParcelable("theme", it)
                                    }
                                    intent.putExtras(bundle)
                                    startActivity(intent)
                                    this.activity?.finish()
                                }
                            } else {
                                viewModel.getCurrentTheme(position)?.let { theme ->
                                    if (!isAdded) return@let
                                    viewModel.applyTheme(
                                        theme,
                                        activity.intent.hasExtra("surprise_theme")
                                    )
                                    // Unlike the direct path, this always records the theme as
                                    // bought, not only for surprise-only themes.
                                    viewModel.insertThemeBoughtByCoins(theme.id)

                                }
                            }
                        }
                    }
                }
                // Returning here keeps the permission screen from also opening after the dialog.
                return
            }
            val intent = Intent(requireContext(), PermissionActivity::class.java)
            intent.putExtra("action", "for_use_feature")
            if (isEdit) {
                // isEdit picks the launcher, and so what happens once the permission screen
                // returns.
                launcherForSetUp.launch(intent)
            } else {
                launcherForApplyAll.launch(intent)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(pos: Int): PreviewFragment {
            val fragment = PreviewFragment()
            val bundle = Bundle()
            // Read back lazily by the position property.
            bundle.putInt("position", pos)
            fragment.arguments = bundle
            return fragment
        }
    }

}

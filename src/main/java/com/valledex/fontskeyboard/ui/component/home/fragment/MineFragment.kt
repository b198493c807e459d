/*
 * Shows the user's saved keyboard themes in a two-column grid, with an empty-state image and a
 * "custom now" button that opens DiyActivity. The fragment shares HomeViewModel with its host
 * activity: onViewCreated asks it for saved themes, and the savedThemes observer passes each list
 * to initData. Tapping a theme first checks the network when needed, then checks whether the
 * keyboard is enabled and in use. If it is, the theme is applied and ThemeSuccessActivity opens.
 * If not, the user is sent to a permission dialog or to PermissionActivity.
 */
package com.valledex.fontskeyboard.ui.component.home.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.data.model.KeyboardTheme
import com.valledex.fontskeyboard.databinding.FragmentMineBinding
import com.valledex.fontskeyboard.ui.base.BaseFragment
import com.valledex.fontskeyboard.ui.component.diy.DiyActivity
import com.valledex.fontskeyboard.ui.component.home.HomeActivity
import com.valledex.fontskeyboard.ui.component.home.HomeViewModel
import com.valledex.fontskeyboard.ui.component.home.adapter.SavedThemeAdapter
import com.valledex.fontskeyboard.ui.component.permission.PermissionActivity
import com.valledex.fontskeyboard.ui.component.success.ThemeSuccessActivity
import com.valledex.fontskeyboard.utils.actionShowInter
import com.valledex.fontskeyboard.utils.isKeyboardEnabled
import com.valledex.fontskeyboard.utils.isUsingKeyboard
import com.valledex.fontskeyboard.utils.toGone
import com.zenlavo.ads.AppPreferences
import com.zenlavo.ads.BannerAdsUtil
import com.zenlavo.ads.Utils
import com.zenlavo.ads.useDialogForPermission
import com.bumptech.glide.Glide
import kotlin.jvm.JvmStatic
import com.valledex.fontskeyboard.utils.notifySavedThemesChanged

class MineFragment : BaseFragment<HomeViewModel, FragmentMineBinding>() {
    /**
     * Null until the first list arrives; initData then builds it once and afterwards only calls
     * update on it.
     */
    private var adapter: SavedThemeAdapter? = null
    /**
     * Scoped to the activity, so the saved-theme list and setData are shared with the host's other
     * screens.
     */
    override val viewModel: HomeViewModel by activityViewModels()

    override fun getViewBinding(): FragmentMineBinding {
        return FragmentMineBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        BannerAdsUtil.getInstance()
            .loadBannerAd(requireActivity(), binding.bannerAd.root, "mine_fragment")
        // The result comes back through the savedThemes observer, not as a return value.
        viewModel.getSavedThemes()
    }

    private fun initUi() {
        with(binding) {
            binding.apply {
                // The empty-state illustration stays visible until a non-empty list hides it in
                // initData.
                Glide.with(root)
                    .load(R.drawable.img_none_mine)
                    .into(ivNone)
            }
        }
    }

    override fun initListener() {
        with(binding) {
            tvCustomNow.setOnClickListener { _ ->
                requireActivity().actionShowInter {
                    val intent = Intent(requireActivity(), DiyActivity::class.java)
                    startActivity(intent)
                }
            }
        }
    }

    override fun observeViewModel() {
        viewModel.savedThemes.observe(viewLifecycleOwner) {
            initData(it)
        }
    }

    private fun initData(themes: List<KeyboardTheme>) {
        with(binding) {
            // An empty list leaves the empty-state views as they are. No branch here makes them
            // visible again.
            if (themes.isNotEmpty()) {
                ivNone.toGone()
                tvCustomNow.toGone()
            }
            // The run branch executes only while adapter is null. So the click handler and the
            // RecyclerView setup happen once, on the first emission.
            adapter?.update(themes) ?: run {
                adapter = SavedThemeAdapter(themes) { theme ->
                    // Themes stored under keyboard_themes/ need a network connection
                    if (theme.background.contains("keyboard_themes/")) {
                        // Without a network, a toast is shown and return@SavedThemeAdapter ends
                        // the click with nothing applied.
                        if (!Utils.isNetworkAvailable(requireContext())) {
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.this_feature_requires_a_stable_internet_connection_please_check_your_internet_connection_and_try_again_later),
                                Toast.LENGTH_SHORT
                            ).show()
                            return@SavedThemeAdapter
                        }
                    }
                    // Both checks must pass. If either fails, the permission path below is taken
                    // instead.
                    if (isUsingKeyboard(requireContext()) && isKeyboardEnabled(
                            requireContext()
                        )
                    ) {
                        requireActivity().actionShowInter {
                            // Apply order: store the theme id, notify listeners of saved themes,
                            // push the theme to the shared ViewModel, then open the success
                            // screen. The thumb, background and header colour are passed under
                            // "theme", "background" and "header".
                            AppPreferences.setUseThemeId(theme.id)
                            requireContext().notifySavedThemesChanged()
                            viewModel.setData(theme)
                            val intent2 =
                                Intent(requireActivity(), ThemeSuccessActivity::class.java)
                            intent2.putExtra("theme", theme.thumb)
                            intent2.putExtra("background", theme.background)
                            intent2.putExtra("header", theme.headerIconColor)
                            requireActivity().startActivity(intent2)
                        }
                    } else {
                        // This flag picks between the in-activity dialog and the separate
                        // PermissionActivity.
                        if (useDialogForPermission()) {
                            if (isAdded) {
                                val activity = activity
                                // If the fragment is detached or the host is not HomeActivity, the
                                // tap does nothing.
                                if (activity is HomeActivity) {
                                    // Once the dialog calls back, the same apply steps as the
                                    // direct path run.
                                    activity.showDialogPermission {
                                        requireActivity().actionShowInter {
                                            AppPreferences.setUseThemeId(theme.id)
                                            requireContext().notifySavedThemesChanged()
                                            viewModel.setData(theme)
                                            val intent2 =
                                                Intent(
                                                    requireActivity(),
                                                    ThemeSuccessActivity::class.java
                                                )
                                            intent2.putExtra("theme", theme.thumb)
                                            intent2.putExtra("background", theme.background)
                                            intent2.putExtra("header", theme.headerIconColor)
                                            requireActivity().startActivity(intent2)
                                        }
                                    }
                                }
                            }
                        } else {
                            val intent =
                                Intent(requireActivity(), PermissionActivity::class.java)
                            // The "for_use_feature" extra tells PermissionActivity why it was
                            // opened.
                            intent.putExtra("action", "for_use_feature")
                            requireActivity().actionShowInter {
                                startActivity(intent)
                            }
                        }
                    }
                }
                rvMine.apply {
                    layoutManager = GridLayoutManager(requireContext(), 2)
                    // Turning off the item animator means update() swaps rows without change
                    // animations.
                    itemAnimator = null
                    // The name must be qualified: inside apply, a bare adapter would mean the
                    // RecyclerView's own property.
                    adapter = this@MineFragment.adapter
                }
            }
        }
    }

    companion object {
        /**
         * Lets Java callers use newInstance as a static method, without Companion.
         */
        @JvmStatic
        fun newInstance() = MineFragment()
    }
}

/*
 * Runs the home themes screen: a banner carousel, a row of category tabs and a theme grid, all fed
 * by the HomeViewModel shared with the host activity. Categories become tabs, and picking a tab
 * sends its id to clickThemeCategory; the themes the view model then emits pass through getAnyList
 * and come back as anyThemeList, which fills the grid. A banner tap opens the DIY flow, opens the
 * purchase screen or selects the tab whose name matches the banner's category. onResume and
 * onPause set isForeground, and banner auto-scroll reads it to move only while the screen is
 * showing. The DIY flow checks keyboard state first and, when that fails, asks for permission
 * through a dialog or PermissionActivity, whose result launcherForDiy checks again.
 */
package com.valledex.fontskeyboard.ui.component.home.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.data.model.KeyboardTheme
import com.valledex.fontskeyboard.data.model.ThemeCategory
import com.valledex.fontskeyboard.databinding.FragmentThemesBinding
import com.valledex.fontskeyboard.databinding.ItemTabThemeCategoryBinding
import com.valledex.fontskeyboard.ui.base.BaseFragment
import com.valledex.fontskeyboard.ui.component.diy.DiyActivity
import com.valledex.fontskeyboard.ui.component.home.HomeActivity
import com.valledex.fontskeyboard.ui.component.home.HomeViewModel
import com.valledex.fontskeyboard.ui.component.home.adapter.HomeBannerAdapter
import com.valledex.fontskeyboard.ui.component.home.adapter.ThemeAdapter
import com.valledex.fontskeyboard.ui.component.permission.PermissionActivity
import com.valledex.fontskeyboard.ui.component.preview.PreviewThemeActivity
import com.valledex.fontskeyboard.utils.HorizontalMarginItemDecoration
import com.valledex.fontskeyboard.utils.actionShowInter
import com.valledex.fontskeyboard.utils.dpToPx
import com.valledex.fontskeyboard.utils.getPurchaseIntent
import com.valledex.fontskeyboard.utils.isKeyboardEnabled
import com.valledex.fontskeyboard.utils.isUsingKeyboard
import com.valledex.fontskeyboard.utils.toGone
import com.zenlavo.ads.useDialogForPermission
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import data.DataStoreManager
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ThemesFragment : BaseFragment<HomeViewModel, FragmentThemesBinding>() {

    /**
     * Scoped to the activity, so the same view model instance is shared with the host activity and
     * any other fragment that asks for it this way.
     */
    override val viewModel: HomeViewModel by activityViewModels()
    /**
     * JvmName keeps this private function's JVM name apart from the getter of the overridden
     * viewModel property, which would also compile to getViewModel; the binding accessor below is
     * renamed in the same way.
     */
    @JvmName("homeViewModel") private fun getViewModel() = viewModel
    @JvmName("themesBinding") private fun getBinding() = binding
    override fun getViewBinding() = FragmentThemesBinding.inflate(layoutInflater)
    /**
     * Null until the first list reaches initListData, which creates it once; later lists only call
     * update on it.
     */
    private var adapter: ThemeAdapter? = null
    /** The list last shown, read by the grid's span lookup. */
    private var themeItems: List<Any?> = emptyList()
    /**
     * True only between onResume and onPause; the auto-scroll callback reads it to skip page
     * changes while the fragment is paused.
     */
    private var isForeground: Boolean = false

    /**
     * Registered as a field initializer so it exists before the fragment starts. The result code
     * is ignored: on return the keyboard state is checked again, and DIY opens only if both checks
     * now pass.
     */
    private val launcherForDiy =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The result can arrive after the fragment has lost its context; in that case the
            // callback returns without doing anything.
            val context = (context ?: return@registerForActivityResult)

            if (context.isUsingKeyboard() && context.isKeyboardEnabled()) {
                FirebaseAnalytics.getInstance(context).logEvent("click_diy_home", null)
                startActivity(Intent(context, DiyActivity::class.java))
            } else {
                Toast.makeText(
                    context,
                    getString(R.string.please_grant_permission_to_use_this_feature),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBanner()
    }

    override fun onResume() {
        super.onResume()
        isForeground = true
    }

    override fun onPause() {
        super.onPause()
        isForeground = false
    }

    private fun initBanner() = with(getBinding()) {
        vpBanner.apply {

            val pageMarginPx =
                requireContext().resources.getDimensionPixelSize(R.dimen.theme_fragment_banner_margin)

            val offsetPx =
                requireContext().resources.getDimensionPixelSize(R.dimen.theme_fragment_banner_offset)

            // position is the page's offset from the current page in page widths: 0 is centred, -1
            // and 1 are its neighbours. myOffset moves each page back by 2 * offsetPx +
            // pageMarginPx per page, so neighbours peek in. For example, offsetPx 20 and
            // pageMarginPx 10 give a page at position 1 a translationX of -50.
            setPageTransformer { page: View, position: Float ->
                val myOffset = position * -(2 * offsetPx + pageMarginPx)
                when {
                    position < -1 -> {
                        page.translationX = myOffset
                    }
                    // Pages within one width of centre also shrink and move down. At position 0.5
                    // the scale is 1 - 0.5 * 0.05 = 0.975, and translationY is 0.025 times 36dp
                    // converted to pixels. At position 0 the scale is 1, so translationY is 0.
                    position <= 1 -> {
                        val scaleFactor = 0.05f
                        val scaleValue = (1 - abs(position) * scaleFactor)
                        val dpToPx = requireContext().dpToPx(
                            if (position == 0f) {
                                8f
                            } else 36f
                        )
                        page.translationX = myOffset
                        // (scaleValue - 1) is zero or negative, so multiplying by -dpToPx gives
                        // zero or a positive value, moving smaller pages down.
                        page.translationY = (scaleValue.minus(1).times(-dpToPx))
                        page.scaleX = scaleValue
                        page.scaleY = scaleValue

                    }
                    else -> {
                        page.translationX = myOffset
                    }
                }
            }

            // Keeps three pages on each side of the current one attached, so the neighbours that
            // peek in are laid out before they scroll into view.
            offscreenPageLimit = 3
            val pageReduceAmount =
                resources.getInteger(R.integer.theme_fragment_banner_page_reduce_amount)
            // The spacing between items is twice the offset minus an integer resource.
            addItemDecoration(HorizontalMarginItemDecoration(2 * offsetPx - pageReduceAmount))

            // Banner taps are checked in order: DIY first, then premium, and otherwise the
            // banner's category is used to choose a tab.
            adapter = HomeBannerAdapter(getViewModel().getHomeBanner(requireContext())) {
                if (it.isDiy) {
                    startDiy()
                } else if (it.isPremium) {
                    // The premium source is written on an IO coroutine that is not tied to the
                    // fragment's lifecycle. The purchase screen opens at once, without waiting for
                    // the write.
                    CoroutineScope(Dispatchers.IO).launch {
                        DataStoreManager.setStartPremiumBy("home - banner premium")
                    }
                    startActivity(requireContext().getPurchaseIntent())
                } else {
                    // Linear scan that compares each tab's tag (the category name set in tabData)
                    // with the banner's category. Selecting a tab fires onTabSelected, which loads
                    // that category. If no tab matches, nothing changes; if several match, each
                    // one is selected in turn and the last one stays selected.
                    for (i in 0 until tlCategories.tabCount) {
                        val tab = tlCategories.getTabAt(i)
                        if (tab != null)
                            when (tab.tag) {
                                is String -> {
                                    if ((tab.tag as String) == it.category)
                                        tlCategories.selectTab(tlCategories.getTabAt(i))
                                }
                            }
                    }
                }
            }

            // The callback moves the banner forward one page with smooth scrolling.
            getViewModel().autoScrollBanner {
                if (isForeground) {
                    val item = getBinding().vpBanner.currentItem + 1
                    getBinding().vpBanner.setCurrentItem(item, true)
                }
            }
        }
    }

    override fun initListener() {
        getBinding().apply {
        }
    }

    override fun observeViewModel() {
        getViewModel().categories.observe(viewLifecycleOwner) { categories ->
            if (isAdded)
                requireActivity().runOnUiThread {
                    tabData(categories)
                }
        }

        getViewModel().themes.observe(viewLifecycleOwner) { themes ->
            if (isAdded && activity != null && activity is AppCompatActivity) {
                // The result does not come back here; it arrives through anyThemeList, which the
                // next observer hands to initListData.
                getViewModel().getAnyList(
                    this.activity as AppCompatActivity,
                    themes
                )
            }
        }

        getViewModel().anyThemeList.observe(viewLifecycleOwner) { themes ->
            initListData(themes)
        }
    }

    private fun tabData(categories: List<ThemeCategory>) {
        val categoryData = categories.toList()
        // Clears the old tabs so that a new category list replaces the row instead of adding to
        // it.
        getBinding().tlCategories.removeAllTabs()
        for (category in categoryData) {
            val tab = getBinding().tlCategories.newTab()
            ItemTabThemeCategoryBinding.inflate(layoutInflater).apply {
                tvName.text = category.name
                tab.customView = root
                // The id is what selection passes to clickThemeCategory; the tag holds the name
                // that banner taps match against.
                tab.id = category.id
                tab.tag = category.name
                getBinding().tlCategories.addTab(tab)
            }
        }
        // This listener is attached after the tabs are added.
        getBinding().tlCategories.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    val innerCategory = tab.id
                    getViewModel().clickThemeCategory(innerCategory)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })
    }

    private fun initListData(themes: List<Any?>) {
        // Saved before the adapter is updated, so the span lookup reads the same list the adapter
        // is given.
        themeItems = themes
        getBinding().pbLoading.toGone()
        // Once the adapter exists, the layout manager and RecyclerView are already set up, so only
        // the data changes.
        if (adapter != null) {
            adapter?.update(themes)
            return
        }

        // Created with an empty list and filled at the end of this method, after the layout
        // manager and adapter are attached.
        adapter = ThemeAdapter(mutableListOf()) { theme ->
            clickTheme(theme)
        }

        getBinding().rvThemes.apply {
            layoutManager = GridLayoutManager(requireContext(), 2).apply {
                // Themes take one column, any other item spans the full row
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // The lookup reads the list last shown. Positions outside that list take
                        // one column.
                        return if (position in 0 until themeItems.size) {
                            if (themeItems[position] is KeyboardTheme) {
                                1
                            } else 2
                        } else 1
                    }
                }
            }
            // Turns off item animations when the grid is updated.
            itemAnimator = null
            adapter = this@ThemesFragment.adapter
        }
        adapter?.update(themes)
    }

    /**
     * startSetUp runs inside the callback given to actionShowInter, and only while the fragment is
     * still added.
     */
    private fun clickTheme(theme: KeyboardTheme) {
        activity?.actionShowInter {
            if (isAdded) {
                startSetUp(theme)
            }
        }
    }

    /**
     * Sends the chosen theme to PreviewThemeActivity as a Parcelable extra under the key "theme".
     * If the fragment has no context, nothing starts.
     */
    private fun startSetUp(theme: KeyboardTheme) {
        val context = (context ?: return)
        Intent(context, PreviewThemeActivity::class.java).apply {
            Bundle().apply {
                putParcelable("theme", theme)
                putExtras(this)
            }
            startActivity(this)
        }
    }

    /**
     * When the keyboard is both in use and enabled, DIY opens after actionShowInter. Otherwise
     * permission is requested through the HomeActivity dialog or PermissionActivity, depending on
     * useDialogForPermission.
     */
    private fun startDiy() {
        context?.let { context ->
            if (context.isUsingKeyboard() && context.isKeyboardEnabled()) {
                activity?.actionShowInter {
                    if (isAdded) {
                        FirebaseAnalytics.getInstance(requireContext())
                            .logEvent("click_diy_home", null)
                        startActivity(Intent(requireActivity(), DiyActivity::class.java))
                    }
                }
            } else {
                if (useDialogForPermission()) {
                    if (isAdded) {
                        val activity = activity
                        if (activity != null && activity is HomeActivity) {
                            // The dialog callback reads the activity again instead of using the
                            // one captured above, and does nothing if the fragment has lost its
                            // activity by then.
                            activity.showDialogPermission {
                                val activity = this.activity
                                if (activity != null) {
                                    activity.actionShowInter {
                                        if (isAdded) {
                                            FirebaseAnalytics.getInstance(requireContext())
                                                .logEvent("click_diy_home", null)
                                            startActivity(
                                                Intent(
                                                    requireActivity(),
                                                    DiyActivity::class.java
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Starts PermissionActivity through launcherForDiy, so the keyboard state is
                    // checked again when it returns.
                    activity?.actionShowInter {
                        if (isAdded) {
                            val intent = Intent(requireActivity(), PermissionActivity::class.java)
                            intent.putExtra("action", "for_use_feature")
                            launcherForDiy.launch(intent)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the fragment with no arguments; all of its state comes from the shared view model.
     */
    companion object {
        @JvmStatic
        fun newInstance(): ThemesFragment = ThemesFragment()
    }
}

/*
 * Previews keyboard themes in a ViewPager2 and applies the one the user picks. observeViewModel
 * reads the "theme" or "surprise_theme" extra, and the view model's callback builds the pager
 * through initViewPager. Each page change shows or hides the toolbar and native container
 * depending on whether that themeList entry is null, and recolours the toolbar from the top of the
 * thumbnail. lastPos and pageStep record swipe direction for clickCloseNativeFull. When applyTheme
 * emits, the theme is saved and the success screen replaces this one, while a layout listener
 * reports the native container height to the view model until onDestroy.
 */
package com.valledex.fontskeyboard.ui.component.preview

import android.animation.LayoutTransition
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.palette.graphics.Palette
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import androidx.activity.viewModels
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.data.model.KeyboardTheme
import com.valledex.fontskeyboard.databinding.ActivityPreviewThemeBinding
import com.valledex.fontskeyboard.ui.base.BaseActivity
import com.valledex.fontskeyboard.ui.component.permission.dialog.PermissionDialog
import com.valledex.fontskeyboard.ui.component.preview.adapter.PreviewTabAdapter
import com.valledex.fontskeyboard.ui.component.success.ThemeSuccessActivity
import com.valledex.fontskeyboard.utils.FullScreenUtils
import com.valledex.fontskeyboard.utils.getRealUrl
import com.valledex.fontskeyboard.utils.setThemeData
import com.valledex.fontskeyboard.utils.actionShowInter
import com.valledex.fontskeyboard.utils.animateNavigationIconColorTo
import com.valledex.fontskeyboard.utils.animateTextColorTo
import com.valledex.fontskeyboard.utils.setDarkStatusBar
import com.valledex.fontskeyboard.utils.setLightStatusBar
import com.valledex.fontskeyboard.utils.shouldUseWhiteTextForBackground
import com.valledex.fontskeyboard.utils.toGone
import com.valledex.fontskeyboard.utils.toVisible
import com.zenlavo.ads.AppPreferences
import com.zenlavo.ads.NativeAdsUtil
import com.zenlavo.ads.NativeFullAdsUtil
import com.zenlavo.ads.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.valledex.fontskeyboard.utils.notifySavedThemesChanged

class PreviewThemeActivity : BaseActivity<PreviewThemeViewModel, ActivityPreviewThemeBinding>() {
    /**
     * Index of the last selected page, compared with each new selection to derive pageStep.
     */
    private var lastPos = 0
    private lateinit var tabAdapter: PreviewTabAdapter
    override val viewModel: PreviewThemeViewModel by viewModels()
    /**
     * Either 1 or -1, the direction of the last page change; it starts at 1, so a move before any
     * swipe goes forward.
     */
    private var pageStep = 1

    override fun getViewBinding(): ActivityPreviewThemeBinding =
        ActivityPreviewThemeBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUi()
    }

    override fun onResume() {
        super.onResume()
        NativeAdsUtil.instance.showNativeAd(this, binding.containerNative, "screen_preview_theme")
    }

    internal fun clickCloseNativeFull() {
        // Continues one page in the last swipe direction: after moving from page 2 to 3 this goes
        // to 4, after moving from 3 to 2 it goes to 1.
        binding.vpPreview.setCurrentItem((binding.vpPreview.currentItem +pageStep))
    }

    internal fun showDialogPermission(action: () -> Unit = {}) {
        // The caller's action runs only when the dialog invokes its callback, not when the dialog
        // is shown.
        PermissionDialog.newInstance { action() }.apply {
            setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog92)
            show(supportFragmentManager, "PermissionDialog")
        }
    }

    @Suppress("DEPRECATION")
    private fun initUi() {
        // Adds the status bar height to the toolbar's top margin so it sits below the status bar.
        with(FullScreenUtils) { binding.toolbar.plusMarginTop(getStatusBarHeight(this@PreviewThemeActivity)) }
        // Fires on every layout pass, so height changes from ads loading or hiding reach the view
        // model; it is removed in onDestroy.
        binding.containerNative.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutChange)
        // With the bottom-button layout, the native container gets _60sdp of bottom padding so its
        // content stays above that strip.
        if (viewModel.uiCase() == PreviewUiCase.ActionButtonAtBottom) {
            val heightPx = resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._60sdp)
            binding.containerNative.setPadding(0, 0, 0, heightPx)
        }
    }

    override fun observeViewModel() {
        viewModel.apply {
            // "theme" wins when both extras exist; with neither, no pager adapter is set and
            // tabAdapter stays uninitialized.
            if (intent.hasExtra("theme")) {
                // API 33 and up uses the typed getParcelable, older versions the deprecated
                // untyped one; a null result is passed on unchanged.
                val theme = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent?.extras?.getParcelable("theme", KeyboardTheme::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent?.extras?.getParcelable("theme")
                }
                getThemes(this@PreviewThemeActivity, theme, ::initViewPager)
            } else if (intent.hasExtra("surprise_theme")) {
                val theme = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent?.extras?.getParcelable("surprise_theme", KeyboardTheme::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent?.extras?.getParcelable("surprise_theme")
                }
                // A surprise theme is shown alone, as a one-item list starting at page 0.
                getSingleTheme(this@PreviewThemeActivity, theme) {
                    initViewPager(mutableListOf(it), 0)
                }
            }
            // Registered for both entry paths, so applying works whichever extra opened the
            // screen.
            applyTheme.observe(this@PreviewThemeActivity) {
                applyKeyboardTheme(it)
            }
        }
    }

    private fun initViewPager(themes: List<KeyboardTheme?>, pos: Int) {
        tabAdapter = PreviewTabAdapter(this@PreviewThemeActivity, themes)
        // The tutorial overlay appears only for the browsable list, not for a single surprise
        // theme.
        if (!viewModel.isSurpriseThemeOnly){
            binding.groupTutorial.toVisible()
        }
        binding.vpPreview.apply {
            adapter = tabAdapter
            registerOnPageChangeCallback(object : OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Indexes viewModel.themeList, not the list given to the adapter, so both must
                    // share the same order and size.
                    if (viewModel.themeList[position] == null) {
                        binding.containerNative.toGone()
                        binding.toolbar.toGone()
                    } else {
                        binding.containerNative.toVisible()
                        binding.toolbar.toVisible()
                        viewModel.themeList[position]?.let {
                            updateToolbarColor(it.thumb)
                        }
                    }
                    // Moving from page 4 to 5 gives 1 and from 5 to 4 gives -1; reselecting the
                    // same index also gives -1.
                    pageStep = if (position - lastPos > 0) 1 else -1
                    lastPos = position
                }
            })
            // Jumps without animation; onPageSelected still fires, so toolbar visibility and
            // colour are set for the start page.
            setCurrentItem(pos, false)
        }
    }

    private fun updateToolbarColor(thumb: String) {
        getDominantColorFromTop(thumb) {
            // A null colour means the thumbnail crop failed, and the toolbar keeps its current
            // colours.
            if (it != null) {
                // A dark background gets white title and icon and the dark status bar mode; the
                // icon animates from the title's current colour.
                if (shouldUseWhiteTextForBackground(it)) {
                    setDarkStatusBar()
                    binding.apply {
                        toolbar.animateNavigationIconColorTo(
                            tvTitle.currentTextColor,
                            ResourcesCompat.getColor(resources, R.color.white, theme)
                        )
                        tvTitle.animateTextColorTo(
                            ResourcesCompat.getColor(resources, R.color.white, theme)
                        )
                    }
                } else {
                    setLightStatusBar()
                    binding.apply {
                        toolbar.animateNavigationIconColorTo(
                            tvTitle.currentTextColor,
                            ResourcesCompat.getColor(resources, R.color.black, theme)
                        )
                        tvTitle.animateTextColorTo(
                            ResourcesCompat.getColor(resources, R.color.black, theme)
                        )
                    }

                }
            }
        }
    }

    private fun applyKeyboardTheme(theme: KeyboardTheme) {
        // Counts the application, stores the theme data and id, marks it in use and tells Home
        // (its receiver on the package name reloads Mine), then opens the success screen.
        AppPreferences.setupThemeCount += 1
        setThemeData(theme)
        AppPreferences.saveTheme(theme.id)
        AppPreferences.setUseThemeId(theme.id)
        notifySavedThemesChanged()
        // Only the surprise-theme path logs this event.
        if (intent.hasExtra("surprise_theme")) Utils.logEventFirebase(this, "coins_surprise_success")
        Intent(this, ThemeSuccessActivity::class.java).apply {
            putExtra("id", theme.id)
            putExtra("theme", theme.thumb)
            putExtra("background", theme.background)
            putExtra("header", theme.headerIconColor)
            putExtra("caller", "PreviewThemeActivity")
        }.run { startActivity(this) }
        // Finishing removes the preview from the back stack, so Back from the success screen does
        // not return here.
        finish()
    }

    override fun initListener() {
        // Navigation passes finish as the callback of actionShowInter rather than finishing
        // directly.
        binding.toolbar.setNavigationOnClickListener { actionShowInter { finish() } }
        // The layout transition is removed while the group hides so it disappears without
        // animation, then restored; returning false leaves the touch unconsumed so normal handling
        // continues.
        binding.vTutorial.setOnTouchListener { v, event ->
            binding.root.layoutTransition = null
            binding.groupTutorial.toGone()
            binding.root.layoutTransition = LayoutTransition()
            return@setOnTouchListener false
        }
    }


    private fun getDominantColorFromTop(imageUrl: String, onColorReady: (Int?) -> Unit) {
        Glide.with(this)
            .asBitmap()
            .load(imageUrl.getRealUrl())
            .override(100, 100)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    try {
                        // A 100 px tall bitmap gives 12 rows; under 8 px this is 0 and
                        // createBitmap throws, which the catch turns into null.
                        val topEighthHeight = resource.height / 8
                        val croppedTop = Bitmap.createBitmap(
                            resource,
                            0,
                            0,
                            resource.width,
                            topEighthHeight
                        )

                        // generate runs asynchronously; white is the fallback when there is no
                        // dominant swatch, and a null palette yields null.
                        Palette.from(croppedTop).generate { palette ->
                            val dominantColor = palette?.getDominantColor(
                                ResourcesCompat.getColor(
                                    resources,
                                    R.color.white,
                                    theme
                                )
                            )
                            onColorReady(dominantColor)
                        }
                    } catch (e: RuntimeException) {
                        onColorReady(null)
                    }
                }

                // The bitmap is only used inside onResourceReady, so nothing needs releasing here.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })

    }

    private val onGlobalLayoutChange = ViewTreeObserver.OnGlobalLayoutListener {
        // A hidden container is reported as height 0, not its last measured size.
        val height = if(binding.containerNative.isVisible) binding.containerNative.height else 0
        viewModel.nativeHeightChanged(height)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the full-screen native preview state held by the ad utility when this screen goes
        // away.
        NativeFullAdsUtil.getInstance().clearNativeFullPreview()
        binding.containerNative.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutChange)
    }
}

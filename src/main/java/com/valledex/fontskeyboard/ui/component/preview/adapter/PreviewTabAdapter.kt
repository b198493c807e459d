package com.valledex.fontskeyboard.ui.component.preview.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valledex.fontskeyboard.data.model.KeyboardTheme
import com.valledex.fontskeyboard.ui.component.preview.PreviewThemeActivity
import com.valledex.fontskeyboard.ui.component.preview.fragment.PreviewFragment
import com.zenlavo.ads.NativeAdsUtil

/**
 * One page per entry of the preview list: a theme page, or a full-screen native ad page for a
 * null entry.
 */
class PreviewTabAdapter(
    activity: PreviewThemeActivity,
    private val list: List<KeyboardTheme?>,
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = list.size

    override fun createFragment(position: Int): Fragment =
        if (list[position] == null) PreviewNativeFullFragment() else PreviewFragment.newInstance(position)
}

/**
 * Full-screen native ad page; its close button moves the preview on one page.
 */
class PreviewNativeFullFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        NativeAdsUtil.instance.showNativeFullPreviewAd(requireActivity(), view as FrameLayout, "screen_native_full_preview") {
            (activity as? PreviewThemeActivity)?.clickCloseNativeFull()
        }
    }
}

/*
 * The two action-button placements that uiCase chooses between.
 */
package com.valledex.fontskeyboard.ui.component.preview

enum class PreviewUiCase {
    ActionButtonAtCenter,
    ActionButtonAtBottom,
}

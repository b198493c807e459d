/*
 * A view model that adds nothing to BaseViewModel.
 */
package com.valledex.fontskeyboard.ui.component.permission

import android.app.Application
import com.valledex.fontskeyboard.ui.base.BaseViewModel

class PermissionViewModel(application: Application) : BaseViewModel(application)

/*
 * Builds and shows the app's modal dialogs: the keyboard language picker, prompts to enable or
 * switch to the keyboard, unlock offers paid with coins or premium, rating and feedback screens,
 * reward-ad waiting screens and a step-by-step guide drawn over the keyboard. Each public function
 * inflates its own view binding, wraps it in an AlertDialog with a themed style, wires buttons
 * that dismiss the dialog and report the choice through caller-supplied lambdas, and then shows
 * it. The object holds no fields, so dialogs share nothing except process-wide stores: Config,
 * AppPreferences, AppSessionData and DataStoreManager. Dialogs shown from the keyboard take that
 * window's token and the attached-dialog window type. Private helpers fill preview content, react
 * to star changes, poll for ad readiness and place guide overlays from measured key positions.
 */
package com.valledex.fontskeyboard.utils

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.provider.Settings
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.graphics.drawable.toDrawable
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.data.local.AppSessionData
import com.valledex.fontskeyboard.data.model.Background
import com.valledex.fontskeyboard.data.model.Effect
import com.valledex.fontskeyboard.data.model.Font
import com.valledex.fontskeyboard.data.model.Icon
import com.valledex.fontskeyboard.data.model.KeyboardTheme
import com.valledex.fontskeyboard.data.model.Sound
import com.valledex.fontskeyboard.databinding.DialogAfterWatchRewardedBinding
import com.valledex.fontskeyboard.databinding.DialogApplyThemeBinding
import com.valledex.fontskeyboard.databinding.DialogBackCoinsScreenBinding
import com.valledex.fontskeyboard.databinding.DialogChooseKeyboardLanguageBinding
import com.valledex.fontskeyboard.databinding.DialogConfirmExitBinding
import com.valledex.fontskeyboard.databinding.DialogDailyGiftBinding
import com.valledex.fontskeyboard.databinding.DialogEnableKeyboardBinding
import com.valledex.fontskeyboard.databinding.DialogGuideKeyboardBinding
import com.valledex.fontskeyboard.databinding.DialogKeepWatchingAdsBinding
import com.valledex.fontskeyboard.databinding.DialogKeyboardLanguageGuideBinding
import com.valledex.fontskeyboard.databinding.DialogLoadingRewardBinding
import com.valledex.fontskeyboard.databinding.DialogNoInternetBinding
import com.valledex.fontskeyboard.databinding.DialogRateFeedbackBinding
import com.valledex.fontskeyboard.databinding.DialogRateNewBinding
import com.valledex.fontskeyboard.databinding.DialogRequestNotificationBinding
import com.valledex.fontskeyboard.databinding.DialogSwitchKeyboardBinding
import com.valledex.fontskeyboard.databinding.DialogThanksFeedbackBinding
import com.valledex.fontskeyboard.databinding.DialogWatchVideoBinding
import com.valledex.fontskeyboard.extention.*
import com.valledex.fontskeyboard.ui.component.managerkeyboardlanguage.ManageKeyboardLanguageActivity
import com.valledex.fontskeyboard.ui.keyboard.dialogs.KeyboardLanguageAdapter
import com.valledex.fontskeyboard.ui.keyboard.helpers.Config
import com.valledex.fontskeyboard.ui.keyboard.helpers.MyKeyboard
import com.zenlavo.ads.*
import com.bumptech.glide.Glide
import data.DataStoreManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Every function builds a new dialog on each call, so calling one twice stacks two dialogs rather
 * than reusing the first.
 */
object AppDialog {

    /**
     * Lists only the languages enabled in Config, marks the active one, and switches
     * Config.keyboardLanguage when a different row is tapped. token must belong to the keyboard's
     * window, because the dialog attaches to it. When activity is given, the manage-languages
     * navigation goes through activity.actionShowInter instead of starting directly.
     */
    fun dialogSwitchKeyboardLanguage(
        context: Context,
        activity: Activity? = null,
        token: IBinder,
        click: () -> Unit,
    ) {
        val binding = DialogChooseKeyboardLanguageBinding.inflate(LayoutInflater.from(context))
        val dialog = androidx.appcompat.app.AlertDialog.Builder(context, R.style.dialog)
            .setView(binding.root)
            .create()
        // Clears the window's default background so only the inflated layout's own drawing is
        // visible; the other dialogs repeat this for the same effect.
        dialog.window?.decorView?.setBackgroundResource(android.R.color.transparent)

        // show above keyboard
        val attributes = dialog.window?.attributes
        // A TYPE_APPLICATION_ATTACHED_DIALOG window must carry the token of an existing window to
        // attach to; without one, showing from a non-activity context such as an input method
        // fails with a bad-token error.
        attributes?.token = token
        attributes?.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG
        // Writing the attributes back through the setter is what pushes the changed token and type
        // to the window manager.
        attributes?.let { dialog.window?.attributes = it }
        // FLAG_ALT_FOCUSABLE_IM lets this focusable dialog sit above the input method without
        // taking over the text field the keyboard is serving.
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)

        // The list keeps the order of LanguageUtil.getLanguages, filtered to ids found in
        // selectedLanguages; if none match, the dialog opens with an empty list.
        val selectedLanguages = Config.newInstance(context).selectedLanguages
        val languages = LanguageUtil.getLanguages(context)
            .filter { it.id in selectedLanguages }

        val keyboardLanguage = Config.newInstance(context).keyboardLanguage
        // If the active language id is not among the enabled ones, find returns null and no row is
        // marked.
        val selectedLanguage = languages.find { it.id == keyboardLanguage }
        selectedLanguage?.selected = true

        with(binding) {
            rvLanguage.layoutManager = LinearLayoutManager(context)
            // keyboardLanguage is the value captured when the dialog opened, so tapping the
            // already active row only dismisses and leaves Config and click() untouched.
            rvLanguage.adapter = KeyboardLanguageAdapter(languages.toMutableList()) { language ->
                if (language.id != keyboardLanguage) {
                    Config.newInstance(context).keyboardLanguage = language.id
                    click()
                    // Logging is best effort: a RuntimeException from the name lookup or the log
                    // call is swallowed, so the language change and the dismissal still complete.
                    try {
                        LanguageUtil.getConstantLanguageName(language.id)?.let { name ->
                            context.logKeyboardLanguage(name)
                        }
                    } catch (_: RuntimeException) {
                    }
                }
                // Runs for every tap, whether or not the language changed.
                dialog.dismiss()
            }

            tvManager.setOnClickListener {
                // Closes the keyboard-attached dialog before navigating away.
                dialog.dismiss()

                val intent =
                    Intent(context, ManageKeyboardLanguageActivity::class.java).apply {
                        // When the app is not in the foreground, the screen starts in a fresh
                        // cleared task and gets the "from_new_task" extra. Otherwise it gets only
                        // FLAG_ACTIVITY_NEW_TASK, which Android requires anyway when the context
                        // is not an activity.
                        if (!AppPreferences.isForeground()) {
                            putExtra("from_new_task", true)
                            flags =
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        } else flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK
                    }

                // With an activity, the start is handed to actionShowInter as a callback, so it
                // happens only when that callback runs. Without one, the screen opens immediately.
                if (activity != null) {
                    activity.actionShowInter {
                        context.startActivity(intent)
                    }
                } else {
                    context.startActivity(intent)
                }
            }
        }
        dialog.show()
    }

    /**
     * Shows a demo of turning the keyboard on. Every way of closing it (switch tap, "got it", back
     * or outside touch) reaches the dismiss listener, which opens the system input-method
     * settings.
     */
    fun dialogEnableKeyboard(
        context: Context,
    ) {
        val binding = DialogEnableKeyboardBinding.inflate(LayoutInflater.from(context))
        val dialog = androidx.appcompat.app.AlertDialog.Builder(context, R.style.dialog)
            .setView(binding.root)
            .create()
        dialog.window?.decorView?.setBackgroundResource(android.R.color.transparent)
        // Flips the demo switch on half a second after creation. The post is not cancelled, so it
        // still runs if the dialog has already closed.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.swApp.isChecked = true
        }, 500)
        binding.swApp.setOnClickListener {
            // A tap would normally toggle the switch off; forcing it back to true keeps it shown
            // as on while the dialog closes.
            binding.swApp.isChecked = true
            dialog.dismiss()
        }
        binding.swApp.scaleAnim(750L)
        binding.tvGotIt.setOnClickListener { dialog.dismiss() }
        dialog.setOnDismissListener {
            // The component string built from the package name is passed both as a plain extra and
            // inside a nested bundle, as Settings-app fragment arguments for the keyboard's entry.
            val intent = Intent(Settings.ACTION_INPUT_METHOD_SETTINGS).apply {
                val toImeSettingsArgKey =
                    context.packageName + "/" + ".services.SimpleKeyboardIME"
                putExtra(":settings:fragment_args_key", toImeSettingsArgKey)
                val args =
                    Bundle().apply { putString(":settings:fragment_args_key", toImeSettingsArgKey) }
                putExtra(":settings:show_fragment_args", args)
                // NEW_TASK is needed because context may be a service or application context.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            // Runs on every dismissal, right after the settings screen is launched.
            AdsSharedManager.showOpenInNextTime(false)
        }
        dialog.show()
    }

    /**
     * Every close path, including back and outside touches, ends in the system input method picker
     * through the dismiss listener.
     */
    fun dialogUseKeyboard(context: Context) {
        val binding = DialogSwitchKeyboardBinding.inflate(LayoutInflater.from(context))
        val dialog = androidx.appcompat.app.AlertDialog.Builder(context, R.style.dialog)
            .setView(binding.root)
            .create()
        dialog.window?.decorView?.setBackgroundResource(android.R.color.transparent)
        binding.tvApp.setOnClickListener { dialog.dismiss() }
        binding.tvApp.scaleAnim(500L)
        binding.tvGotIt.setOnClickListener { dialog.dismiss() }

        dialog.setOnDismissListener {
            val imeManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imeManager.showInputMethodPicker()
        }

        dialog.show()
    }

    /**
     * Offers three ways to unlock the previewed item: reward(), premium() or
     * getByCoins(coinsRequired). The binding is returned so callers can reach the views. The
     * coinsRequired default is evaluated on each call. For a finishing or destroyed
     * AppCompatActivity, it returns a freshly inflated binding that is never shown, so callers
     * always receive a binding.
     */
    fun dialogReward(
        context: Context,
        position: String,
        data: Any,
        isShowMaybeLater: Boolean,
        coinsRequired: Int = coinsNeedToUnlockOneItem(),
        reward: () -> Unit,
        premium: () -> Unit,
        getByCoins: (/*coins need*/Int) -> Unit,
        playSound: (String) -> Unit = {},
    ): DialogWatchVideoBinding {
        if (context is AppCompatActivity) {
            if (context.isFinishing || context.isDestroyed) {
                return DialogWatchVideoBinding.inflate(LayoutInflater.from(context))
            }
        }

        val binding = DialogWatchVideoBinding.inflate(LayoutInflater.from(context))
        val dialog = androidx.appcompat.app.AlertDialog.Builder(context, R.style.dialog)
            .setView(binding.root)
            .create()
        dialog.window?.decorView?.setBackgroundResource(android.R.color.transparent)

        context.logPopupCoinsShowEvent()

        // data selects which preview becomes visible (see handleData); playSound is forwarded for
        // the sound preview's play button.
        handleData(binding, context, data, { playSound(it) })

        // The label uses the same coinsRequired that is later passed to getByCoins, so the shown
        // price and the charged price match.
        binding.tvGetByCoins.setTextRight(context.getString(R.string.n_coins, coinsRequired))
        binding.ivClose.setOnClickListener { dialog.dismiss() }
        binding.flReward.setOnClickListener {
            dialog.dismiss()
            reward()
        }
        binding.llPremium.setOnClickListener {
            // Unlike the other buttons, premium() runs before dismiss(), so the dialog is still
            // showing while it executes.
            premium()
            dialog.dismiss()
        }
        binding.flGetByCoins.setOnClickListener {
            dialog.dismiss()
            // getByCoins receives the price and is called before the coroutine starts. The balance
            // check below therefore reads whatever DataStoreManager holds at that moment.
            getByCoins(coinsRequired)
            // The coroutine runs on GlobalScope, so it is not tied to the dialog and finishes
            // after the dialog is gone. The use is logged only when the stored count is at least
            // the price; for example, 25 coins against a price of 20 is logged, while 15 is not.
            GlobalScope.launch(Dispatchers.IO) {
                if (DataStoreManager.getCoinsCountFirst() >= coinsRequired) {
                    context.logUseCoinsEvent(
                        position,
                        coinsRequired
                    )
                }
            }
        }

        if (isShowMaybeLater) {
            // Only ever made visible here; when the flag is false, the view keeps the visibility
            // the layout gives it.
            binding.tvMaybeLater.toVisible()
        }
        binding.tvMaybeLater.text =
            SpannableString(context.getString(R.string.maybe_later)).apply {
                // The underline spans the whole string, from 0 to its length.
                setSpan(UnderlineSpan(), 0, this.length, 0)
            }
        binding.tvMaybeLater.setOnClickListener { dialog.dismiss() }

        dialog.show()
        return binding
    }

    /**
     * Reports false for cancel and true for save. Closing by back press or an outside touch calls
     * result with neither.
     */
    fun dialogConfirm(
        context: AppCompatActivity,
        result: (Boolean) -> Unit,
    ) {
        val binding = DialogConfirmExitBinding.inflate(LayoutInflater.from(context))
        val dialog = androidx.appcompat.app.AlertDialog.Builder(context, R.style.dialog)
            .setView(binding.root)
            .create()
        dialog.window?.decorView?.setBackgroundResource(android.R.color.transparent)

        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
            result(false)
        }
        binding.tvSave.setOnClickListener {
            dialog.dismiss()
            result(true)
        }
        dialog.show()
    }

    /**
     * Makes visible the single preview that matches the runtime type of data; any other type
     * leaves every preview as laid out. Glide loads only when isValidGlideContext() is true, but
     * each preview view is made visible regardless, so an invalid context leaves an empty visible
     * slot.
     */
    private fun handleData(
        binding: DialogWatchVideoBinding,
        context: Context,
        data: Any,
        playSound: (String) -> Unit = {},
    ) {
        when (data) {
            is KeyboardTheme -> {
                val _binding = binding.ivThemeThumb
                _binding.toVisible()
                if (context.isValidGlideContext()) {
                    Glide.with(context)
                        .load(data.thumb)
                        .into(_binding)
                }
            }

            is Background -> {
                val _binding = binding.layoutBackground
                _binding.root.toVisible()
                if (context.isValidGlideContext()) {
                    Glide.with(context)
                        .load(data.url)
                        .into(_binding.ivImage)
                }
            }

            is Pair<*, *> -> {
                // A Pair is read as (Icon, colour Int); any other pair shape shows nothing. The is
                // checks alone already rule out null.
                if (data.first != null && data.second != null && data.first is Icon && data.second is Int) {
                    val _binding = binding.layoutIcon
                    _binding.root.toVisible()
                    if (context.isValidGlideContext()) {
                        Glide.with(context)
                            .load((data.first as Icon).shiftBackground)
                            .into(_binding.ivShift)
                        Glide.with(context)
                            .load((data.first as Icon).symbolsBackground)
                            .into(_binding.ivSymbols)
                        Glide.with(context)
                            .load((data.first as Icon).spaceBackground)
                            .into(_binding.ivSpace)
                        Glide.with(context)
                            .load((data.first as Icon).enterBackground)
                            .into(_binding.ivEnter)
                        Glide.with(context)
                            .load((data.first as Icon).deleteBackground)
                            .into(_binding.ivDelete)
                    }
                    // The Int is applied as the background tint of the "none" preview, even when
                    // the Glide loads were skipped.
                    _binding.ivNone.backgroundTintList = ColorStateList.valueOf(data.second as Int)
                }
            }

            is Font -> {
                val _binding = binding.layoutFont
                _binding.root.toVisible()
                if (context.isValidGlideContext()) {
                    try {
                        // The font preview tries data.thumb first. If that load fails, Glide falls
                        // back to the error request, which loads data.path through HeaderGlideUrl.
                        // Any Throwable thrown while building the requests is swallowed, and then
                        // nothing is loaded.
                        val builder = Glide.with(context)
                            .load(HeaderGlideUrl(data.path))
                        Glide.with(context)
                            .load(data.thumb)
                            .error(builder)
                            .into(_binding.ivImage)
                    } catch (_: Throwable) {
                    }
                }
            }

            is Effect -> {
                val _binding = binding.ivEffect
                _binding.toVisible()
                if (context.isValidGlideContext()) {
                    try {
                        // The effect preview loads data.path directly, with the same path wrapped
                        // in HeaderGlideUrl as the error fallback.
                        val builder = Glide.with(context)
                            .load(HeaderGlideUrl(data.path))
                        Glide.with(context)
                            .load(data.path)
                            .error(builder)
                            .into(_binding)
                    } catch (_: Throwable) {
                    }
                }
            }

            is Sound -> {
                val _binding = binding.ivSound
                _binding.toVisible()
                if (context.isValidGlideContext()) {
                    try {
                        // A thumb that parses as an Int is loaded as a resource id. Any other
                        // string makes toInt throw NumberFormatException, and the catch then loads
                        // it as a string model with a HeaderGlideUrl fallback. For example, "12"
                        // takes the first branch and "thumb.png" the second.
                        Glide.with(context)
                            .asBitmap()
                            .load(data.thumb.toInt())
                            .into(_binding)
                    } catch (e: NumberFormatException) {
                        val builder = Glide.with(context)
                            .asBitmap()
                            .load(HeaderGlideUrl(data.thumb))
                        Glide.with(context)
                            .asBitmap()
                            .load(data.thumb)
                            .error(builder)
                            .into(_binding)
                    }
                }

                val _binding2 = binding.ivPlaySound
                _binding2.toVisible()
                // The play button is shown even when Glide was skipped, and it passes
                // data.soundPath to playSound on every tap.
                _binding2.setOnClickListener { playSound(data.soundPath) }
            }
        }
    }

    /**
     * Tapping the guide text opens the language picker, attached to the same token and with a
     * no-op callback, before this guide is dismissed.
     */
    fun dialogKeyboardLanguageGuide(
        context: Context,
        activity: Activity,
        token: IBinder,
    ) {
        val binding = DialogKeyboardLanguageGuideBinding.inflate(LayoutInflater.from(context))
        val dialog =
            androidx.appcompat.app.AlertDialog.Builder(
                context,
                R.style.fullWidthDialog
            )
                .setView(binding.root)
                .create()
        dialog.window?.decorView?.setBackgroundResource(android.R.color.transparent)

        binding.tvKeyboardLanguageGuide.setOnClickListener {
            dialogSwitchKeyboardLanguage(context, activity, token) { }
            dialog.dismiss()
        }

        dialog.show()
    }

    fun dialogNoInternet(context: Context) {
        val binding = DialogNoInternetBinding.inflate(LayoutInflater.from(context))
        val dialog = androidx.appcompat.app.AlertDialog.Builder(context, R.style.dialog)
            .setView(binding.root)
            .create()
        dialog.window?.decorView?.setBackgroundResource(android.R.color.transparent)

        // A tap anywhere on the content closes it; back and outside touches also close it, since
        // cancelable is left at its default.
        binding.root.setOnClickListener { dialog.dismiss() }

        dialog.show()
    }

    /**
     * A non-cancelable notice that closes on a tap or when networkState emits true. The LiveData
     * is observed with observeForever only while the dialog is showing: the observer is added in
     * the show listener and removed in the dismiss listener, so no lifecycle owner is needed and
     * observation ends with the dialog.
     */
    fun dialogNoInternetForApp(activity: Activity) {
        val binding = DialogNoInternetBinding.inflate(LayoutInflater.from(activity))
        val dialog = androidx.appcompat.app.AlertDialog.Builder(activity, R.style.dialog)
            .setView(binding.root)
            .create()
        dialog.window?.decorView?.setBackgroundResource(android.R.color.transparent)
        dialog.setCancelable(false)

        binding.root.setOnClickListener {
            // Each dismissal is guarded by isAlive() and isShowing, so nothing touches a dialog
            // whose activity is gone or which is already closed.
            if (activity.isAlive() && dialog.isShowing) dialog.dismiss()
        }

        // asLiveData collects the flow only while an observer is attached, which here means only
        // between show and dismiss.
        val data = DataStoreManager.networkState.asLiveData()
        val observer = Observer<Boolean> { state ->
            if (activity.isAlive() && state && dialog.isShowing)
                dialog.dismiss()
        }

        dialog.setOnShowListener {
            if (!activity.isAlive()) return@setOnShowListener
            data.observeForever(observer)
        }

        dialog.setOnDismissListener {
            data.removeObserver(observer)
        }

        // Returning before show() means neither listener fires and the network state is never
        // observed.
        if (!activity.isAlive()) return
        dialog.show()
    }

    /**
     * Returns without showing once requestNotifyAgain is false, which only the "do not show again"
     * button sets here. AppSessionData.otherDialogIsShowing is true from creation until the dialog
     * closes, so other code can see that this dialog is up.
     */
    fun Context.dialogRequestNotification(
        onRequest: () -> Unit,
        onDismiss: () -> Unit,
    ) {
        if (!AppPreferences.requestNotifyAgain) return

        AppSessionData.otherDialogIsShowing = true

        val binding = DialogRequestNotificationBinding.inflate(LayoutInflater.from(this))
        val dialog = AlertDialog.Builder(this, R.style.dialog92)
            .setView(binding.root)
            .create()

        val window = dialog.window
        // Anchors the window to the bottom of the screen.
        window?.setGravity(Gravity.BOTTOM)

        binding.tvAllow.setOnClickListener {
            onRequest()
            dialog.dismiss()
        }
        binding.tvDoNotAllow.setOnClickListener {
            dialog.dismiss()
        }
        binding.tvDoNotShowAgain.setOnClickListener {
            AppPreferences.requestNotifyAgain = false
            dialog.dismiss()
        }

        dialog.show()

        // A back press or outside touch fires both the cancel and the dismiss listeners. The flag
        // makes onDismiss run exactly once per dialog. After "Allow", onRequest() runs first, and
        // onDismiss() follows when the dialog closes.
        var isDismissReported = false
        // The listeners are attached after show(); they still catch every close, since closing can
        // only follow a later user event.
        dialog.setOnDismissListener {
            if (!isDismissReported) onDismiss()
            isDismissReported = true
            AppSessionData.otherDialogIsShowing = false
        }
        dialog.setOnCancelListener {
            if (!isDismissReported) onDismiss()
            isDismissReported = true
            AppSessionData.otherDialogIsShowing = false
        }
    }

    /**
     * Marks progress through a seven-day cycle. index = streakDayCount % 7, and index 0 (a
     * completed week, or a streak of 0) selects all seven days. For example, a streak of 10 gives
     * index 3, selecting days 1–3, while 14 gives 0 and selects all. Because index never exceeds
     * 6, day 7 is selected only at index 0.
     */
    fun dialogDailyGift(context: Context, streakDayCount: Int) = with(context) {
        val binding = DialogDailyGiftBinding.inflate(LayoutInflater.from(this))
        val dialog = androidx.appcompat.app.AlertDialog.Builder(this, R.style.dialog92)
            .setView(binding.root)
            .create()
        binding.ivClose.setOnClickListener { dialog.dismiss() }

        binding.tvTitle.text = getString(R.string.n_day_streak, streakDayCount)
        val index = streakDayCount % 7
        binding.tvDay1.isSelected = index == 0 || 1 <= index
        binding.tvDay2.isSelected = index == 0 || 2 <= index
        binding.tvDay3.isSelected = index == 0 || 3 <= index
        binding.tvDay4.isSelected = index == 0 || 4 <= index
        binding.tvDay5.isSelected = index == 0 || 5 <= index
        binding.tvDay6.isSelected = index == 0 || 6 <= index
        binding.tvDay7.isSelected = index == 0 || 7 <= index

        dialog.show()
    }

    /**
     * rewardCoins() is called for each label, and gotIt runs only from the button, not on back or
     * outside dismissal.
     */
    fun dialogAfterGetRewardCoins(context: Context, gotIt: () -> Unit) = with(context) {
        val binding = DialogAfterWatchRewardedBinding.inflate(LayoutInflater.from(this))
        val dialog = androidx.appcompat.app.AlertDialog.Builder(this, R.style.dialog92)
            .setView(binding.root)
            .create()

        with(binding) {
            tvCoins.text =
                context.getString(R.string.n_coins, rewardCoins())
            tvGrab.text =
                context.getString(R.string.watch_a_video_to_grab_n_more, rewardCoins())

            tvGotIt.setOnClickListener {
                dialog.dismiss()
                gotIt()
            }
        }
        dialog.show()
    }

    /**
     * close() runs on any dismissal except the one caused by claiming; get() runs after a claim.
     * The reward amount comes from backCoinsScreenRewardCoins() once, when the dialog is built.
     */
    fun dialogBackCoinsScreen(
        context: Context,
        get: () -> Unit = {},
        close: () -> Unit = {},
    ) = with(context) {
        val binding = DialogBackCoinsScreenBinding.inflate(LayoutInflater.from(this))
        var isClicked = false
        val dialog = androidx.appcompat.app.AlertDialog.Builder(this, R.style.dialog)
            .setView(binding.root)
            .create()

        // The listener checks isClicked when it fires, so it sees the flag set by the claim
        // button.
        dialog.setOnDismissListener { if (!isClicked) close() }

        val coins = backCoinsScreenRewardCoins()
        binding.tvCoinsValue.text = getString(R.string.n_coins, coins)
        binding.tvClaim.setOnClickListener {
            // The flag is set before dismiss(), so the dismiss listener skips close() for a claim.
            isClicked = true
            dialog.dismiss()
            get()
        }
        binding.ivClose.setOnClickListener { dialog.dismiss() }

        // The window is made full-size and transparent with a 90% dim behind it before it is
        // shown.
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog.window?.setDimAmount(0.9f)

        // full screen
        dialog.show()
        // Called after show(), once the window's decor view exists.
        dialog.window?.let { FullScreenUtils.checkBuild(it) }
    }

    /**
     * The current rating lives in a local var, updated through the rating bar listener and sent to
     * onRating by the Rate button. The hint animator is also a local var, reached through lambdas
     * so bindRating can store and cancel it. When source contains "coins", "maybe later" is
     * hidden, and only Rate, back or an outside touch close the dialog.
     */
    fun dialogRateWithEmoji(
        context: Context,
        source: String,
        startedRating: Float = 0f,
        onRating: (Float) -> Unit = {},
    ) {
        Utils.logEventFirebaseRatePopPos(context, source)
        val binding = DialogRateNewBinding.inflate(LayoutInflater.from(context))
        val dialog = AlertDialog.Builder(context, R.style.dialog)
            .setView(binding.root)
            .create()
        dialog.window?.decorView?.setBackgroundResource(android.R.color.transparent)

        var rating = startedRating
        var animator: ValueAnimator? = null

        // Deferred with post so bindRating's layout listener is registered against the content
        // once it is queued for layout.
        binding.root.post {
            bindRating(
                startedRating,
                binding,
                context,
                { newRating -> rating = newRating },
                { animator },
                { newAnimator: ValueAnimator? -> animator = newAnimator })
        }

        binding.tvRate.setOnClickListener {
            // toInt() truncates the rating for logging, so 4.5 is logged as 4.
            Utils.logEventFirebaseRateStartClick(context, rating.toInt())
            Utils.logEventFirebaseRateButtonClick(context, "Rate us")
            onRating(rating)
            dialog.dismiss()
        }

        if (source.contains("coins")) {
            binding.tvMaybeLater.toGone()
        } else {
            binding.tvMaybeLater.setOnClickListener {
                Utils.logEventFirebaseRateButtonClick(context, "Maybe later")
                dialog.dismiss()
            }
        }

        dialog.show()
    }

    /**
     * At 0 the button is disabled at 40% alpha. The text follows closed ranges: 1–3 asks for
     * feedback, 4–5 points to the store, and anything else, such as 0 or 3.5, uses the generic
     * label.
     */
    private fun updateRateButton(
        binding: DialogRateNewBinding,
        context: Context,
        ratingValue: Float,
    ) {
        binding.tvRate.isEnabled = ratingValue > 0
        binding.tvRate.alpha = if (ratingValue > 0) 1f else 0.4f
        binding.tvRate.text = when {
            ratingValue in 1f..3f -> context.getString(R.string.tell_us_what_happened)
            ratingValue in 4f..5f -> context.getString(R.string.rate_us_on_google_play)
            else -> context.getString(R.string.rate_us)
        }
    }

    /**
     * The emoji changes only for ratings in 1–3 or exactly 4 or 5; values such as 0, 3.5 or 4.5
     * keep the previous image.
     */
    private fun updateEmoji(binding: DialogRateNewBinding, ratingValue: Float) {
        if (ratingValue in 1f..3f) binding.ivEmoji.setImageResource(R.drawable.ic_sad_emoji)
        else if (ratingValue == 4f) binding.ivEmoji.setImageResource(R.drawable.ic_excited_emoji)
        else if (ratingValue == 5f) binding.ivEmoji.setImageResource(R.drawable.ic_loving_emoji)
    }

    /**
     * The title and description use the same ranges as the button, and 0 or 3.5 fall back to the
     * neutral copy.
     */
    private fun updateMessage(binding: DialogRateNewBinding, context: Context, ratingValue: Float) {
        if (ratingValue in 1f..3f) {
            binding.tvTitle.text = context.getString(R.string.not_enjoying_the_app)
            binding.tvDesc.text =
                context.getString(R.string.we_re_sorry_to_hear_that_could_you_share_what_went_wrong)
        } else if (ratingValue in 4f..5f) {
            binding.tvTitle.text = context.getString(R.string.thank_you_for_the_love)
            binding.tvDesc.text =
                context.getString(R.string.we_re_so_glad_you_re_enjoying_the_app_your_rating_made_our_day)
        } else {
            binding.tvTitle.text = context.getString(R.string.enjoying_the_app)
            binding.tvDesc.text =
                context.getString(R.string.your_feedback_means_a_lot_and_helps_us_improve)
        }
    }

    /**
     * Applies startedRating to the button only; the emoji and the message stay as laid out until
     * the first rating change. Each change pushes the value out through setRating, stops the
     * pointing-hand hint and refreshes the button, emoji and message.
     */
    private fun bindRating(
        startedRating: Float,
        binding: DialogRateNewBinding,
        context: Context,
        setRating: (Float) -> Unit,
        getAnimator: () -> ValueAnimator?,
        setAnimator: (ValueAnimator?) -> Unit,
    ) {
        updateRateButton(binding, context, startedRating)
        binding.ratingBar.setRatingChangeListener { ratingValue ->
            setRating(ratingValue)
            getAnimator()?.cancel()
            binding.ivPointingHand.toGone()
            updateRateButton(binding, context, ratingValue)
            updateEmoji(binding, ratingValue)
            updateMessage(binding, context, ratingValue)
        }

        val initialLayout = binding.root
        initialLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing itself first makes the measurement and animation start happen once,
                // after the first layout pass.
                initialLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val ratingBar = binding.ratingBar
                val starWidth = context.dpToPx(32f)
                val distanceBetweenStars = context.dpToPx(12f)

                // With 32dp stars and 12dp gaps, the row spans 5×32 + 4×12 = 208dp.
                val totalStarsWidth =
                    (starWidth * 5) + (distanceBetweenStars * 4)

                // This is the first star's centre measured from the rating bar's left edge,
                // provided the stars are centred in the bar. For a 300dp bar, that is 150 − 104 +
                // 16 = 62dp. The hand moves by this much from its laid-out position.
                val distanceMove =
                    ratingBar.width / 2f - (totalStarsWidth / 2f) + (starWidth / 2f)

                // With a single target value, the animation runs from the hand's current
                // translation to distanceMove, then back, every second and without end until
                // cancelled.
                val animator =
                    ObjectAnimator.ofFloat(binding.ivPointingHand, View.TRANSLATION_X, distanceMove)
                        .apply {
                            duration = 1000L
                            repeatCount = ValueAnimator.INFINITE
                            repeatMode = ValueAnimator.REVERSE
                            start()
                        }
                // Stored so the rating listener can cancel it. A rating change made before this
                // layout pass finds no animator, and the hint then starts afterwards.
                setAnimator(animator)
            }
        })

    }

    /**
     * Four toggle chips. Send is enabled when any of the first three is on, or when Others is on
     * and its text is not blank. The analytics list leaves out "feedback_other", while the
     * callback list includes it. The callback also gets the trimmed text only when Others is
     * selected, and "" otherwise.
     */
    fun dialogRateFeedback(
        context: Context,
        onFeedback: (List<String>, String) -> Unit,
    ) {
        val binding = DialogRateFeedbackBinding.inflate(LayoutInflater.from(context))
        val dialog = AlertDialog.Builder(context, R.style.dialog)
            .setView(binding.root)
            .create()
        dialog.window?.decorView?.setBackgroundResource(android.R.color.transparent)

        updateFeedbackButton(binding)

        binding.tvTooManyAds.setOnClickListener {
            binding.tvTooManyAds.isSelected = !binding.tvTooManyAds.isSelected
            updateFeedbackButton(binding)
        }
        binding.tvFeatureNotWorking.setOnClickListener {
            binding.tvFeatureNotWorking.isSelected = !binding.tvFeatureNotWorking.isSelected
            updateFeedbackButton(binding)
        }
        binding.tvLowQuality.setOnClickListener {
            binding.tvLowQuality.isSelected = !binding.tvLowQuality.isSelected
            updateFeedbackButton(binding)
        }
        binding.tvOthers.setOnClickListener {
            binding.tvOthers.isSelected = !binding.tvOthers.isSelected
            // The text field's visibility follows the Others chip. Its text is not cleared, so
            // selecting Others again shows what was typed before.
            binding.edtFeedback.isVisible = binding.tvOthers.isSelected
            if (!binding.tvOthers.isSelected)
                binding.edtFeedback.clearFocus()
            updateFeedbackButton(binding)
        }

        // Re-checked on every edit, so typing into the Others field can enable Send.
        binding.edtFeedback.afterTextChanged {
            updateFeedbackButton(binding)
        }

        binding.tvSendFeedback.setOnClickListener {
            Utils.logEventFirebaseRateButtonClick(context, "Send Feedback")
            val listSelectOption = arrayListOf<String>()
            if (binding.tvTooManyAds.isSelected) listSelectOption.add("feedback_too_many_ads")
            if (binding.tvFeatureNotWorking.isSelected) listSelectOption.add("feedback_feature_not_working")
            if (binding.tvLowQuality.isSelected) listSelectOption.add("feedback_low_quality")
            Utils.logEventFirebaseFeedbackOptionSelected(context, listSelectOption)
            dialog.dismiss()
            onFeedback(
                mutableListOf<String>().apply {
                    if (binding.tvTooManyAds.isSelected) add("feedback_too_many_ads")
                    if (binding.tvFeatureNotWorking.isSelected) add("feedback_feature_not_working")
                    if (binding.tvLowQuality.isSelected) add("feedback_low_quality")
                    if (binding.tvOthers.isSelected) add("feedback_other")
                },
                if (binding.tvOthers.isSelected) binding.edtFeedback.text.toString().trim() else ""
            )
        }
        dialog.show()
    }

    private fun updateFeedbackButton(binding: DialogRateFeedbackBinding) {
        // A null text counts as blank through the ?: false fallback.
        val enable = binding.tvTooManyAds.isSelected || binding.tvFeatureNotWorking.isSelected ||
                binding.tvLowQuality.isSelected ||
                (binding.tvOthers.isSelected && binding.edtFeedback.text?.isNotBlank() ?: false)
        binding.tvSendFeedback.isEnabled = enable
        binding.tvSendFeedback.alpha = if (enable) 1f else 0.4f
    }

    /**
     * Closes itself after a random delay between 2000 and 3000 ms inclusive. If the user closed it
     * first, the delayed dismiss() on an already closed dialog does nothing.
     */
    fun dialogThanksFeedback(context: Context) {
        val binding = DialogThanksFeedbackBinding.inflate(LayoutInflater.from(context))
        val dialog = AlertDialog.Builder(context, R.style.dialog)
            .setView(binding.root)
            .create()
        dialog.window?.decorView?.setBackgroundResource(android.R.color.transparent)

        dialog.show()
        Handler(Looper.getMainLooper()).postDelayed({ dialog.dismiss() }, (2000L..3000L).random())
    }

    /**
     * Tells the user the premium purchase went through; onDone runs once the dialog is closed.
     */
    fun dialogBuyPremiumSuccess(context: Context, onDone: () -> Unit) {
        // The OK button has a null listener, so it just closes the dialog; that close, like back
        // or an outside touch, triggers onDone through the dismiss listener.
        AlertDialog.Builder(context, R.style.dialog)
            .setTitle(R.string.premium)
            .setMessage(R.string.set_successfully)
            .setPositiveButton(R.string.ok, null)
            .setOnDismissListener { onDone() }
            .show()
    }

    /**
     * The price from coinsNeedToApplyATheme() is read once, so the label and the value passed to
     * getByCoins agree. Listeners are set after show(), which is fine because clicks are
     * dispatched later on the main thread.
     */
    fun dialogApplyTheme(
        context: Context,
        premium: () -> Unit,
        getByCoins: (/*coins need*/Int) -> Unit,
    ) {
        val binding = DialogApplyThemeBinding.inflate(LayoutInflater.from(context))
        val dialog = AlertDialog.Builder(context, R.style.dialog92)
            .setView(binding.root)
            .create()
        dialog.window?.decorView?.setBackgroundResource(android.R.color.transparent)

        dialog.show()

        val coinsNeed = coinsNeedToApplyATheme()
        binding.tvGetByCoins.setTextRight(context.getString(R.string.n_coins, coinsNeed))
        binding.llPremium.setOnClickListener {
            dialog.dismiss()
            premium()
        }
        binding.flGetByCoins.setOnClickListener {
            dialog.dismiss()
            getByCoins(coinsNeed)
        }
        binding.tvClose.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Shows the x1 button once a rewarded ad is ready and replaces it with a spinner while
     * waiting, polling every 200 ms. Polling stops on dismissal. A load is requested only when
     * loadRewardAdCase() is LoadIfNeeded. context must be an AppCompatActivity, since the click
     * casts it to one.
     */
    fun dialogKeepWatchingAds(
        context: Context,
        rewardInstance: RewardedVideoAds,
        rewardGranted: () -> Unit,
    ) {
        val binding = DialogKeepWatchingAdsBinding.inflate(LayoutInflater.from(context))
        val dialog = androidx.appcompat.app.AlertDialog.Builder(context, R.style.dialog72)
            .setView(binding.root)
            .create()
        dialog.window?.decorView?.setBackgroundResource(android.R.color.transparent)

        dialog.show()

        val handler = Handler(Looper.getMainLooper())
        // polls until the rewarded ad is ready, then restores the x1 button
        val runnable = object : Runnable {
            override fun run() {
                // Stops re-posting itself as soon as the ad is ready, so one poll chain ends on
                // its own.
                if (rewardInstance.isReady(context)) {
                    binding.tvX1.toVisible()
                    binding.pbLoading.toGone()
                } else {
                    handler.postDelayed(this, 200L)
                }
            }
        }

        dialog.setOnDismissListener { handler.removeCallbacks(runnable) }

        Glide.with(context)
            .load(R.drawable.img_two_gift_boxes)
            .into(binding.ivTwoGiftBoxes)

        // When the ad is not ready, waiting starts immediately, whether or not a load was
        // requested here.
        if (!rewardInstance.isReady(context)) {
            if (loadRewardAdCase() == LoadRewardAdCase.LoadIfNeeded) {
                rewardInstance.loadRewardedVideo(context)
            }
            waitForReward(binding, handler, runnable)
        }

        binding.flX1.setOnClickListener {
            if (rewardInstance.isReady(context)) {
                // rewardGranted() and the dismissal run inside the callback passed to
                // showRewardedAd, so their timing is set by RewardedVideoAds.
                rewardInstance.showRewardedAd(context as AppCompatActivity) {
                    rewardGranted()
                    dialog.dismiss()
                }
            } else waitForReward(binding, handler, runnable)

            // Logged on every tap, whether the ad was shown or the wait restarted.
            Utils.logEventFirebase(context, "coins_surprise_x1_click")
        }

        binding.ivClose.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Removing pending callbacks before posting keeps a single poll chain, however many times the
     * button is tapped.
     */
    private fun waitForReward(
        binding: DialogKeepWatchingAdsBinding,
        handler: Handler,
        runnable: Runnable,
    ) {
        binding.tvX1.toInvisible()
        binding.pbLoading.toVisible()

        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, 200L)
    }

    /**
     * The load starts before the dialog is shown. The result is reported only if the activity is
     * neither finishing nor destroyed and the dialog is still showing, so if the user closes it
     * first, loadResult never runs. loadResult runs before dismiss().
     */
    fun dialogLoadingReward(activity: Activity, loadResult: (Boolean) -> Unit) = with(activity) {
        val binding = DialogLoadingRewardBinding.inflate(LayoutInflater.from(this))
        val dialog = androidx.appcompat.app.AlertDialog.Builder(this, R.style.dialog)
            .setView(binding.root)
            .create()

        RewardedVideoAds.getInstance()
            .loadRewardedVideo(this) { isLoaded ->
                if (isFinishing) return@loadRewardedVideo
                if (isDestroyed) return@loadRewardedVideo
                if (dialog.isShowing) {
                    checkRunOnMainThread {
                        loadResult(isLoaded)
                        dialog.dismiss()
                    }
                }
            }

        // Same full-screen transparent window with 90% dim as the back-coins screen, with
        // FullScreenUtils.checkBuild applied after show().
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog.window?.setDimAmount(0.9f)

        // full screen
        dialog.show()
        dialog.window?.let { FullScreenUtils.checkBuild(it) }
    }

    /**
     * A non-cancelable overlay attached to the keyboard window through token, full-width at the
     * bottom. Each tap on the content advances one step: language, clipboard, font style, then the
     * special key (using the isP variant), and the last tap dismisses. Each step's highlight is
     * placed from the measured key views and kbHeight before showing.
     */
    fun dialogGuideKeyboard(
        context: Context,
        token: IBinder,
        languageIcon: MyKeyboard.Key,
        specialImage: ImageView?,
        clipboardView: ImageView?,
        fontStyleView: ImageView?,
        kbHeight: Int,
        isP: Boolean,
    ) {
        val binding = DialogGuideKeyboardBinding.inflate(LayoutInflater.from(context))
        val dialog = AlertDialog.Builder(context, R.style.dialog100Dim)
            .setView(binding.root)
            .create()
        dialog.window?.decorView?.setBackgroundResource(android.R.color.transparent)

        // Besides attaching to the keyboard token, the overlay is bottom-anchored, full-width and
        // wraps its content height.
        val attributes = dialog.window?.attributes?.apply {
            this.token = token
            this.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG
            this.gravity = Gravity.BOTTOM
            this.width = ViewGroup.LayoutParams.MATCH_PARENT
            this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        attributes?.let { dialog.window?.attributes = it }
        dialog.setCancelable(false)
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)

        binding.root.setOnClickListener {
            // The current step is read from which ivKey* view is visible, checked in this order,
            // so hiding a step's group must also hide its key image for the sequence to advance.
            when {
                binding.ivKeyLanguage.isVisible -> {
                    binding.groupGuiLanguage.toGone()
                    binding.groupGuiClipboard.toVisible()
                }

                binding.ivKeyClipboard.isVisible -> {
                    binding.groupGuiClipboard.toGone()
                    binding.groupGuiFontStyle.toVisible()
                }

                binding.ivKeyFontStyle.isVisible -> {
                    binding.groupGuiFontStyle.toGone()
                    // In the isP variant, ivKeySpecial is made visible explicitly, so the next tap
                    // meets the dismiss branch.
                    if (isP) {
                        binding.groupGuiSpecialForP.toVisible()
                        binding.ivKeySpecial.toVisible()
                    } else {
                        binding.groupGuiSpecial.toVisible()
                    }
                }

                binding.ivKeySpecial.isVisible -> {
                    dialog.dismiss()
                }
            }
        }

        setUpLanguage(binding, context, languageIcon, kbHeight)
        setUpSpecial(binding, specialImage, context, kbHeight)
        setupClipboard(binding, clipboardView, context, kbHeight, isP)
        setupFontStyle(binding, fontStyleView, context, kbHeight, isP)

        dialog.show()
        // Applied again after show(), with the decor padding removed, so the overlay spans the
        // full width flush with the bottom edge.
        dialog.window?.run {
            setGravity(Gravity.BOTTOM)
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            decorView.setPadding(0, 0, 0, 0)
            setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        }
    }

    /**
     * The highlight is the key's width plus 4dp on each side, with height at a 123:93 ratio, and
     * the bottom margin centres it on the key, measured up from the keyboard's bottom. For
     * example, with a 100px key, a 10px padding, y 300, height 150 and kbHeight 600: width is 120,
     * height 158.7 (158), and the bottom margin is 150 + (150 − 158.7)/2 = 145.6 (145).
     */
    private fun setUpLanguage(
        binding: DialogGuideKeyboardBinding,
        context: Context,
        languageIcon: MyKeyboard.Key,
        kbHeight: Int,
    ) {
        val params = binding.ivKeyLanguage.layoutParams as ConstraintLayout.LayoutParams
        val padding = context.dpToPx(4f).toInt()
        params.width = languageIcon.width + 2 * padding
        val height = 123f * (languageIcon.width + 2 * padding) / 93f
        params.height = height.toInt()
        val botMargin =
            (kbHeight - languageIcon.y - languageIcon.height + (languageIcon.height - height) / 2f).toInt()
        params.setMargins(languageIcon.x.toInt() - padding, 0, 0, botMargin)
        binding.ivKeyLanguage.layoutParams = params
    }

    /**
     * A null view leaves the highlight where the layout puts it. Otherwise it sits kbHeight above
     * the bottom, shifted left by half of 10dp from the view's x.
     */
    private fun setUpSpecial(
        binding: DialogGuideKeyboardBinding,
        specialImageView: ImageView?,
        context: Context,
        kbHeight: Int,
    ) {
        if (specialImageView == null) return

        val params = binding.ivKeySpecial.layoutParams as ConstraintLayout.LayoutParams
        val padding = context.dpToPx(10f).toInt()
        params.setMargins((specialImageView.x - padding / 2f).toInt(), 0, 0, kbHeight)
        binding.ivKeySpecial.layoutParams = params
    }

    /**
     * A null icon returns early, so neither the placement nor the text correction below runs. The
     * bottom margin adds the icon's paddingBottom to kbHeight, and the left edge is the icon's x
     * minus half of 8dp.
     */
    private fun setupClipboard(
        binding: DialogGuideKeyboardBinding,
        clipboardIcon: ImageView?,
        context: Context,
        kbHeight: Int,
        isP: Boolean,
    ) {
        if (clipboardIcon == null) return

        val params = binding.ivKeyClipboard.layoutParams as ViewGroup.MarginLayoutParams
        val padding = context.dpToPx(8f).toInt()
        params.setMargins(
            (clipboardIcon.x - padding / 2f).toInt(),
            0,
            0,
            kbHeight + clipboardIcon.paddingBottom
        )
        binding.ivKeyClipboard.layoutParams = params

        // For isP, the pointer is flipped vertically and the stack is rebuilt top-down: pointer at
        // the key image's top, guide text below it, "got it" below that. Cloning first keeps every
        // other constraint and replaces only these bottom links.
        if (isP) {
            binding.ivPointerClipboard.scaleY = -1f
            ConstraintSet().run {
                clone(binding.root)
                clear(binding.ivPointerClipboard.id, BOTTOM)
                clear(binding.tvGuideClipboard.id, BOTTOM)
                clear(binding.tvGotItClipboard.id, BOTTOM)

                connect(binding.ivPointerClipboard.id, TOP, binding.ivKeyClipboard.id, TOP)
                connect(binding.tvGuideClipboard.id, TOP, binding.ivPointerClipboard.id, BOTTOM)
                connect(binding.tvGotItClipboard.id, TOP, binding.tvGuideClipboard.id, BOTTOM)

                applyTo(binding.root)
            }
        }

        // Runs after layout. If the guide text starts left of its parent, for example at left −24,
        // it is shifted right by 24 so it begins at the edge.
        binding.tvGuideClipboard.post {
            if (binding.tvGuideClipboard.left < 0)
                binding.tvGuideClipboard.translationX = -binding.tvGuideClipboard.left.toFloat()
        }
    }

    /**
     * Same placement and isP restacking as the clipboard step, but a null icon skips only the
     * placement; the left-edge correction below still runs.
     */
    private fun setupFontStyle(
        binding: DialogGuideKeyboardBinding,
        fontIcon: ImageView?,
        context: Context,
        kbHeight: Int,
        isP: Boolean,
    ) {
        if (fontIcon != null) {
            val params = binding.ivKeyFontStyle.layoutParams as ViewGroup.MarginLayoutParams
            val padding = context.dpToPx(8f).toInt()
            params.setMargins(
                (fontIcon.x - padding / 2f).toInt(),
                0,
                0,
                kbHeight + fontIcon.paddingBottom
            )
            binding.ivKeyFontStyle.layoutParams = params

            if (isP) {
                binding.ivPointerFontStyle.scaleY = -1f
                ConstraintSet().run {
                    clone(binding.root)
                    clear(binding.ivPointerFontStyle.id, BOTTOM)
                    clear(binding.tvGuideFontStyle.id, BOTTOM)
                    clear(binding.tvGotItFontStyle.id, BOTTOM)

                    connect(binding.ivPointerFontStyle.id, TOP, binding.ivKeyFontStyle.id, TOP)
                    connect(binding.tvGuideFontStyle.id, TOP, binding.ivPointerFontStyle.id, BOTTOM)
                    connect(binding.tvGotItFontStyle.id, TOP, binding.tvGuideFontStyle.id, BOTTOM)

                    applyTo(binding.root)
                }
            }
        }

        // Runs after layout and shifts the text right by any negative left offset, so it stays on
        // screen.
        binding.tvGuideFontStyle.post {
            if (binding.tvGuideFontStyle.left < 0)
                binding.tvGuideFontStyle.translationX = -binding.tvGuideFontStyle.left.toFloat()
        }
    }
}

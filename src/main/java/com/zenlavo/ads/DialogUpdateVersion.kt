/*
 * Decides whether to show an update dialog and in which form by comparing the running version code
 * with two Remote Config numbers, and sends the user to the Play listing from its update button.
 * showDialogUpdate shows nothing when AdsSharedManager reports the dialog as already shown;
 * otherwise it sets that flag, builds the dialog, wires forced-mode listeners, then either shows
 * it as is or swaps in optional-mode listeners. goToStore tries a web URL, then a market URI, and
 * finally shows a toast.
 */
package com.zenlavo.ads

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.zenlavo.ads.databinding.DialogUpdateBinding
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object DialogUpdateVersion {
    fun currentVersion(): Long {
        return FirebaseRemoteConfig.getInstance().getLong(CURRENT_VERSION)
    }

    fun minimumVersion(): Long {
        return FirebaseRemoteConfig.getInstance().getLong(MINIMUM_VERSION)
    }

    fun AppCompatActivity.showDialogUpdate(
        versionCode: Int,
        message: String,
        button: String,
        error: String,
        doLater: String
    ): Boolean {
        // The shown-flag is set before the version comparisons, so it is recorded even when this
        // call ends up returning false without a dialog.
        if (AdsSharedManager.checkShowUpdateDialog()) return false
        AdsSharedManager.setShowUpdateDialog(true)
        val minimumVersion = NativeAdsUtil.getInstance().minimumVersion()
        val currentVersion = NativeAdsUtil.getInstance().currentVersion()

        //create dialog
        val builder = AlertDialog.Builder(this)
        val dialogBinding = DialogUpdateBinding.inflate(layoutInflater)
        builder.setView(dialogBinding.root)
        val dialog = builder.create()
        builder.setCancelable(false)
        // With the dialog not cancelable, back press and outside touches cannot close it; only the
        // click listeners below can.
        dialog.setCancelable(false)
        dialog.window?.decorView?.setBackgroundResource(android.R.color.transparent)

        // set texts
        dialogBinding.tvMsg.text = message
        dialogBinding.tvUpdate.text = button
        dialogBinding.tvDoLater.text = doLater

        // forced update: closing the dialog finishes the activity
        dialogBinding.ivClose.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        dialogBinding.tvUpdate.setOnClickListener {
            goToStore(this, error)
        }
        // Example with minimum 12 and current 15: version code 10 gets the forced form and true,
        // 13 gets the optional form and true, and 15 or more gets no dialog and false.
        if (versionCode < minimumVersion) {
            dialog.show()
            return true
        } else if (versionCode < currentVersion) {
            // Optional form: these listeners replace the forced ones, so closing only dismisses
            // the dialog instead of finishing the activity, and the do-later label is made
            // visible.
            dialogBinding.ivClose.setOnClickListener {
                dialog.dismiss()
            }
            dialogBinding.tvUpdate.setOnClickListener {
                dialog.dismiss()
                goToStore(this, error)
            }
            dialogBinding.tvDoLater.setOnClickListener {
                dialog.dismiss()
            }
            dialogBinding.tvDoLater.visibility = View.VISIBLE
            dialog.show()
            return true
        }
        return false
    }

    private fun goToStore(activity: AppCompatActivity, toastInApp: String) {
        try {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            try {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=${activity.packageName}")
                    )
                )
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(activity, toastInApp, Toast.LENGTH_SHORT).show()
            }
        }
    }
}

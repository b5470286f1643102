/*
 * Builds and shows the app's modal popups and a timed overlay toast, each from its own layout
 * resource, with button clicks wired through setPreventDoubleClickScaleView. Each dialog method
 * inflates its view and makes the window background transparent so only the layout's own drawing
 * shows. It then wires its buttons to close the dialog, in most cases right after running a caller
 * callback, and shows it. Only the loading dialog keeps shared state: showDialogLoading stores it
 * in dialogLoading and cancelDialogLoading closes and clears it, so the two are meant to be called
 * in pairs.
 */
package com.ralretia.textonphoto.utils

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.orhanobut.hawk.Hawk
import com.squareup.picasso.Picasso
import com.ralretia.textonphoto.fragment.new_code.setPreventDoubleClickScaleView
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R

object DialogUtil {

    /**
     * checkType picks the image and text: 1 shows the first image and leaves the layout's text, 2
     * shows the second image with a fixed background-photos line, and any other value, such as 0
     * or 5, shows the third image with a string resource.
     */
    fun showDialogNew(context: Context, checkType: Int) {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.dialog_new, null)
        // Not cancelable, so back presses and outside taps do nothing and the close icon is the
        // only way out.
        val dialog =
            AlertDialog.Builder(context).setView(view).setCancelable(false).create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val imageView = view.findViewById<ImageView>(R.id.ivNew)
        if (checkType == 1) {
            Picasso.get().load(R.drawable.wathnew1).into(imageView)
        } else if (checkType == 2) {
            Picasso.get().load(R.drawable.whatnew2).into(imageView)
            var text = view.findViewById<TextView>(R.id.tv)
            text.setText("Explore Hundreds Of Unique And\nUnlimited Background Photos")

        } else {
            Picasso.get().load(R.drawable.wathnew3).into(imageView)
            var text = view.findViewById<TextView>(R.id.tv)
            text.setText(context.getString(R.string.tyyyyyy))

        }
        // The dialog was created a few lines above and not yet shown, so this check always passes
        // here.
        if (!dialog.isShowing) {
            dialog.show()
        }
        // Listeners are attached after show(); taps are handled later on the main thread, so none
        // can arrive before this method returns.
        val image = view.findViewById<ImageView>(R.id.ivCloseDL)
        // The click interval passed here is 300 ms, while the Dialog-based popups below pass 200
        // ms.
        image.setPreventDoubleClickScaleView(clickInterval = 300L) {
            dialog.dismiss()
        }

    }

    /**
     * Non-cancelable update prompt whose cancel icon and update button each run their callback and
     * then dismiss.
     */
    fun showDialoUpdate(
        context: Context,
        onClickOk: () -> Unit,
        onClickCancel: () -> Unit
    ) {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.dialog_update_app, null)
        val dialog =
            AlertDialog.Builder(context).setView(view).setCancelable(false).create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val imageView = view.findViewById<ImageView>(R.id.imgUpdate)
        Picasso.get().load(R.drawable.bg_update_app).into(imageView)

        if (!dialog.isShowing) {
            dialog.show()
        }
        val imgCancel = view.findViewById<ImageView>(R.id.btnCloseUpdate)
        imgCancel.setPreventDoubleClickScaleView(clickInterval = 300L) {
            // The callback runs before dismiss, so the caller's code executes while the dialog is
            // still open.
            onClickCancel.invoke()
            dialog.dismiss()
        }
        val imgOk = view.findViewById<TextView>(R.id.btnUpDate)
        imgOk.setPreventDoubleClickScaleView(clickInterval = 300L) {
            onClickOk.invoke()
            dialog.dismiss()

        }
    }

    fun showDialogConfirmEdit(
        context: Context,
        onClickOk: () -> Unit,
        onClickCancel: () -> Unit
    ) {
        // A plain Dialog with setContentView, so views are looked up through dialog.findViewById
        // only after the content is set.
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.dialog_confirm_edit)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.findViewById<TextView>(R.id.btnConfirmDialog)
            .setPreventDoubleClickScaleView(clickInterval = 200L) {
                onClickOk.invoke()
                // cancel() also fires any cancel listener before dismissing; none is set here, so
                // it acts like dismiss().
                dialog.cancel()
            }
        dialog.findViewById<TextView>(R.id.btnCancelDialog)
            .setPreventDoubleClickScaleView(clickInterval = 200L) {
                onClickCancel.invoke()
                dialog.cancel()
            }
        dialog.show()
    }

    /**
     * Holds the loading dialog from the most recent showDialogLoading call, or null once
     * cancelled.
     */
    var dialogLoading: Dialog? = null

    /**
     * The safe call makes this a no-op when nothing is showing; clearing the field drops the
     * dialog and the Context it holds.
     */
    fun cancelDialogLoading() {
        dialogLoading?.cancel()
        dialogLoading = null
    }


    /**
     * Each call replaces the stored reference, so cancelDialogLoading only reaches the dialog from
     * the latest call.
     */
    fun showDialogLoading(context: Context, contentLoading: String = "") {
        dialogLoading = Dialog(context)
        dialogLoading?.apply {
            setContentView(R.layout.dialog_loading)
            setCancelable(false)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            // The default empty string keeps the layout's own text, and the safe call tolerates a
            // layout without that id.
            if (contentLoading.isNotEmpty()) {
                findViewById<TextView>(R.id.tvContentLoading)?.text = contentLoading
            }
            show()
        }
    }

    /**
     * Draws the message as a view added inside the given ViewGroup instead of a system toast; if
     * view is not a ViewGroup nothing is shown.
     */
    fun showToast(view: View, text: String, timeShowMillisecond: Long = 1500) {
        // Any exception while building or adding the overlay is caught and ignored, so the caller
        // never sees a failure.
        try {
            if (view is ViewGroup) {
                val layout =
                    LayoutInflater.from(view.context).inflate(R.layout.layout_toast, null)
                val tvToast: TextView = layout.findViewById(R.id.tvToast)
                tvToast.text = text
                // MATCH_PARENT in both directions makes the overlay cover the whole container.
                val params =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                view.addView(layout, params)
                // Elevation 10 draws the overlay above siblings with lower elevation.
                ViewCompat.setElevation(layout, 10F)
                // Posted to the main looper so the removal runs on the UI thread after
                // timeShowMillisecond, 1500 ms by default.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        view.removeView(layout)
                    },
                    timeShowMillisecond
                )

            }
        } catch (e: Exception) {

        }
    }

    /**
     * Every parameter has a default: an empty string keeps the layout's text and the empty lambdas
     * do nothing, so showDialogConfirm(context) shows the layout as designed with buttons that
     * only close it.
     */
    fun showDialogConfirm(
        context: Context,
        title: String = "",
        content: String = "",
        textConfirm: String = "",
        textCancel: String = "",
        onClickOk: () -> Unit = {},
        onClickCancel: () -> Unit = {},
    ) {
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.dialog_confirm)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        if (title.isNotEmpty()) {
            dialog.findViewById<TextView>(R.id.tvDialogTitle).text = title
        }
        if (content.isNotEmpty()) {
            dialog.findViewById<TextView>(R.id.tvDialogContent).text = content
        }
        if (textConfirm.isNotEmpty()) {
            dialog.findViewById<TextView>(R.id.btnDialogConfirm).text = textConfirm
        }
        if (textCancel.isNotEmpty()) {
            dialog.findViewById<TextView>(R.id.btnDialogCancel).text = textCancel
        }
        // Handlers are wired after the optional text changes; each button runs its callback and
        // then cancels the dialog.
        dialog.findViewById<TextView>(R.id.btnDialogConfirm)
            .setPreventDoubleClickScaleView(clickInterval = 200L) {
                onClickOk.invoke()
                dialog.cancel()
            }
        dialog.findViewById<TextView>(R.id.btnDialogCancel)
            .setPreventDoubleClickScaleView(clickInterval = 200L) {
                onClickCancel.invoke()
                dialog.cancel()
            }
        dialog.show()
    }

    /**
     * Uses MyDialogTheme and is cancelable, so back presses close it, as does a tap anywhere on
     * the root view.
     */
    fun showDialogFont(context: Context) {
        val dialog = Dialog(context, R.style.MyDialogTheme)
        dialog.setContentView(R.layout.dialog_text)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val root = dialog.findViewById<RelativeLayout>(R.id.root)
        root?.setOnClickListener {
            dialog.dismiss()
        }
        // Writes false under the Hawk key showaddfont on every call, before the dialog is shown.
        Hawk.put("showaddfont", false)
        dialog.show()

    }


    /**
     * Overload with required content and callbacks; a null or empty yes or no keeps the layout's
     * button labels.
     */
    fun showDialogConfirm(
        context: Context,
        content: String,
        onClickOk: () -> Unit,
        onClickCancel: () -> Unit,
        yes: String? = "",
        no: String? = ""
    ) {
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.dialog_alert)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.findViewById<TextView>(R.id.tvContentAlert).text = content
        if (!yes.isNullOrEmpty()) {
            dialog.findViewById<TextView>(R.id.btnConfirmAlert).text = yes
        }
        if (!no.isNullOrEmpty()) {
            dialog.findViewById<TextView>(R.id.btnCancelAlert).text = no
        }
        dialog.findViewById<TextView>(R.id.btnConfirmAlert)
            .setPreventDoubleClickScaleView(clickInterval = 200L) {
                onClickOk.invoke()
                dialog.cancel()
            }

        // The close icon only cancels, so neither callback runs when the dialog is closed this
        // way.
        dialog.findViewById<ImageView>(R.id.btnCloseAlert)
            .setPreventDoubleClickScaleView(clickInterval = 200L) {
                dialog.cancel()
            }

        dialog.findViewById<TextView>(R.id.btnCancelAlert)
            .setPreventDoubleClickScaleView(clickInterval = 200L) {
                onClickCancel.invoke()
                dialog.cancel()
            }
        dialog.show()
    }

    /**
     * Single-button variant: confirm runs onClickOk and then closes, while the close icon closes
     * without calling it.
     */
    fun showDialogAlert(
        context: Context,
        content: String,
        onClickOk: () -> Unit,
        yes: String? = ""
    ) {
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.dialog_alert2)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.findViewById<TextView>(R.id.tvContentAlert2).text = content
        if (!yes.isNullOrEmpty()) {
            dialog.findViewById<TextView>(R.id.btnConfirmAlert2).text = yes
        }
        dialog.findViewById<TextView>(R.id.btnConfirmAlert2)
            .setPreventDoubleClickScaleView(clickInterval = 200L) {
                onClickOk.invoke()
                dialog.cancel()
            }
        dialog.findViewById<ImageView>(R.id.btnCloseAlert2)
            .setPreventDoubleClickScaleView(clickInterval = 200L) {
                dialog.cancel()
            }
        dialog.show()
    }


}

// Stand-in for the maker's dialog/view helper library (com.test.dialognew): not served here; only the members this app calls.
// Dialogs are built in code (no layouts): a star rating with a feedback step, a feedback form, and e-mail intents.
package com.test.dialognew

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

interface DialogNewInterface {
    fun onRate()
    fun onCancel()
    fun onFB()
}

interface RateCallback {
    fun onClickStar(star: Int)
    fun onFBChoose(name: String)
    fun onFBShow()
}

class DialogLib {

    /**
     * Five stars. 4-5 stars: onRate() and the store page opens. 1-3 stars: a feedback step
     * (onFBShow), a reason is picked (onFBChoose, onFB) and a feedback e-mail is prepared.
     * Cancel or back: onCancel().
     */
    fun showDialogRate(context: Context, listener: DialogNewInterface, rateCallback: RateCallback) {
        val dialog = newDialog(context)
        val root = column(context)
        root.addView(text(context, "Do you like this app?", 20f))
        root.addView(text(context, "Tap a star to rate it.", 15f))
        var stars = 0
        val rate = button(context, "Rate")
        rate.isEnabled = false
        val starRow = LinearLayout(context).apply { gravity = Gravity.CENTER }
        for (n in 1..5) {
            starRow.addView(text(context, "\u2606", 34f).apply {
                setTextColor(Color.rgb(0xF5, 0xA6, 0x23))
                setPadding(dp(context, 4), 0, dp(context, 4), 0)
                setOnClickListener {
                    stars = n
                    rate.isEnabled = true
                    rateCallback.onClickStar(n)
                    for (i in 0 until starRow.childCount) {
                        (starRow.getChildAt(i) as TextView).text = if (i < n) "\u2605" else "\u2606"
                    }
                }
            })
        }
        root.addView(starRow)
        val cancel = button(context, "Cancel")
        root.addView(row(context, cancel, rate))
        cancel.setOnClickListener { dialog.cancel() }
        dialog.setOnCancelListener { listener.onCancel() }
        rate.setOnClickListener {
            if (stars >= 4) {
                listener.onRate()
                dialog.dismiss()
                openStore(context)
            } else {
                rateCallback.onFBShow()
                showFeedbackStep(context, dialog, root, listener, rateCallback, stars)
            }
        }
        dialog.setContentView(root)
        dialog.show()
    }

    private fun showFeedbackStep(
        context: Context, dialog: Dialog, root: LinearLayout,
        listener: DialogNewInterface, rateCallback: RateCallback, stars: Int
    ) {
        root.removeAllViews()
        root.addView(text(context, "What should we improve?", 20f))
        for (reason in listOf("Too many ads", "Hard to use", "Not enough fonts", "Other")) {
            root.addView(button(context, reason).apply {
                setOnClickListener {
                    rateCallback.onFBChoose(reason)
                    listener.onFB()
                    dialog.dismiss()
                    sendEmailMoree(context, arrayOf(), "Feedback " + appName(context), "$stars stars: $reason\n")
                }
            })
        }
        root.addView(button(context, "Cancel").apply { setOnClickListener { dialog.cancel() } })
    }

    /** A small form; Send opens an e-mail app with the text. */
    fun showDialogFeedBack(context: Context) {
        val dialog = newDialog(context)
        val root = column(context)
        root.addView(text(context, "Feedback", 20f))
        val input = EditText(context).apply {
            hint = "Tell us what you think"
            setTextColor(Color.BLACK)
            setHintTextColor(Color.GRAY)
            minLines = 3
            gravity = Gravity.TOP or Gravity.START
        }
        root.addView(input)
        val cancel = button(context, "Cancel")
        val send = button(context, "Send")
        cancel.setOnClickListener { dialog.dismiss() }
        send.setOnClickListener {
            dialog.dismiss()
            sendEmailMoree(context, arrayOf(), "Feedback " + appName(context), input.text.toString())
        }
        root.addView(row(context, cancel, send))
        dialog.setContentView(root)
        dialog.show()
    }

    /** Opens an e-mail app (ACTION_SENDTO mailto:), else any app taking ACTION_SEND of message/rfc822. */
    fun sendEmailMoree(context: Context, emails: Array<String>, subject: String, body: String) {
        val sendTo = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, emails)
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, body)
        try {
            start(context, sendTo)
        } catch (e: ActivityNotFoundException) {
            val send = Intent(Intent.ACTION_SEND).setType("message/rfc822")
                .putExtra(Intent.EXTRA_EMAIL, emails)
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(Intent.EXTRA_TEXT, body)
            try {
                start(context, Intent.createChooser(send, "Send e-mail"))
            } catch (e2: ActivityNotFoundException) {
                Toast.makeText(context, "No e-mail app found", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun openStore(context: Context) {
        val pkg = context.packageName
        try {
            start(context, Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkg")))
        } catch (e: ActivityNotFoundException) {
            try {
                start(context, Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$pkg")))
            } catch (e2: ActivityNotFoundException) {
            }
        }
    }

    private fun start(context: Context, intent: Intent) {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    private fun appName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()

    private fun newDialog(context: Context) = Dialog(context).apply { requestWindowFeature(Window.FEATURE_NO_TITLE) }

    private fun dp(context: Context, v: Int) = (v * context.resources.displayMetrics.density).toInt()

    private fun column(context: Context) = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(Color.WHITE)
        val p = dp(context, 20)
        setPadding(p, p, p, p)
    }

    private fun row(context: Context, vararg views: View) = LinearLayout(context).apply {
        gravity = Gravity.END
        views.forEach { addView(it) }
    }

    private fun text(context: Context, s: String, sp: Float) = TextView(context).apply {
        text = s
        textSize = sp
        setTextColor(Color.BLACK)
        gravity = Gravity.CENTER
        setPadding(0, dp(context, 6), 0, dp(context, 6))
    }

    private fun button(context: Context, s: String) = Button(context).apply { text = s }
}

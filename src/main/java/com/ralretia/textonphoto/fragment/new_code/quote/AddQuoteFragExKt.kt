/*
 * Extension functions on AddQuoteFrag run a quote-entry screen. A text watcher keeps a character
 * counter and the save button's opacity in step with the input, and click handlers clear the text,
 * cancel or save. Saving trims the text, logs a length bucket and checks it against quoteLenght.
 * It then inserts or replaces a ContentQuote in listQuote, stores the whole list, and goes to the
 * quote list either directly or through an interstitial ad. Both init functions call
 * requireView(), so they need the fragment's view to exist.
 */
package com.ralretia.textonphoto.fragment.new_code.quote

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.test.dialognew.setPreventDoubleClickItemScaleView
import com.ralretia.ads.AdCallback
import com.ralretia.ads.AdsController
import com.ralretia.textonphoto.AppConstant
import com.ralretia.textonphoto.model.new_model.ContentQuote
import com.ralretia.textonphoto.utils.DialogUtil
import com.ralretia.textonphoto.utils.PhotorSharePreUtils
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R

fun AddQuoteFrag.initTextChange() {
    requireView().findViewById<AutoCompleteTextView>(R.id.edtContentQuote)
        ?.addTextChangedListener(object : TextWatcher {
            // This runs after every edit, including setText calls from code, so the counter and
            // button always match the current text.
            override fun afterTextChanged(s: Editable?) {
                updateSizeText()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    // Returning true marks every editor action as handled, so IME actions such as Done get no
    // default handling.
    requireView().findViewById<AutoCompleteTextView>(R.id.edtContentQuote)
        ?.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            true
        })
}

fun AddQuoteFrag.updateSizeText() {
    // The counter shows the raw length, spaces included: "  hi " with quoteLenght 300 shows
    // "5/300".
    requireView().findViewById<TextView>(R.id.tvSizeQuote).text =
        requireView().findViewById<AutoCompleteTextView>(R.id.edtContentQuote).text.length.toString() + "/" + quoteLenght
    // Opacity uses the trimmed text, so input made only of spaces leaves the button dimmed at
    // 0.24. This is only visual, because the save handler checks emptiness again itself.
    if (requireView().findViewById<AutoCompleteTextView>(R.id.edtContentQuote).text.trim().isNotEmpty()) {
        requireView().findViewById<TextView>(R.id.btnSaveQuote).alpha = 1f
    } else {
        requireView().findViewById<TextView>(R.id.btnSaveQuote).alpha = 0.24f
    }
    // The color changes only above the limit: with quoteLenght 300, 300 characters stays grey and
    // 301 switches.
    if (requireView().findViewById<AutoCompleteTextView>(R.id.edtContentQuote).text.length > quoteLenght) {
        requireView().findViewById<TextView>(R.id.tvSizeQuote).setTextColor(
            Color.parseColor(
                "#F06B52"
            )
        )
    } else {
        requireView().findViewById<TextView>(R.id.tvSizeQuote).setTextColor(
            Color.parseColor(
                "#A1A1A1"
            )
        )
    }
}

fun AddQuoteFrag.showAdsAddQuote() {
    AppConstant.checkInter = true
    AdsController.getInstance().loadAndShow(
        "Createquote_Save", false, getString(R.string.loading_ad_2),
        null, null, lifecycle, 5000, object : AdCallback {
            // A failed load still navigates, so the save ends on the quote list even without an
            // ad.
            override fun onAdFailToLoad(messageError: String?) {
                AppConstant.isShowInter = false
                AppConstant.checkInter = true
                navigateAddQuote()
            }

            override fun onAdOff() {
                AppConstant.checkInter = true
                navigateAddQuote()
            }

            override fun onAdClose(adType: String) {
                AppConstant.checkInter = true
                AppConstant.isShowInter = false
            }

            override fun onAdShow(network: String, adtype: String) {
                AppConstant.checkInter = true
                Log.i("vcvcvcvcvcvcvc", "fail")
                // Navigation waits 110 ms after the ad shows; onAdClose never navigates, so this,
                // onAdOff and the load failure are the only ad paths off this screen.
                Handler(Looper.getMainLooper()).postDelayed({
                    navigateAddQuote()
                }, 110)
            }
        }
    )
}

fun AddQuoteFrag.initOnClick() {
    requireView().findViewById<ImageView>(R.id.btnClearText)?.setPreventDoubleClickItemScaleView {
        logEvent("CreateQuote3_Deleteall_Tap")
        // Clearing the text also fires afterTextChanged, so the counter resets through the watcher
        // as well as through the direct call below.
        requireView().findViewById<AutoCompleteTextView>(R.id.edtContentQuote).setText("")
        updateSizeText()
    }
    requireView().findViewById<TextView>(R.id.btnCancelQuote)
        ?.setPreventDoubleClickItemScaleView(1000) {
            logEvent("CreateQuote3_Close_Tap")
            // Cancel pops the back stack without saving anything.
            findNavController().popBackStack()
        }
    requireView().findViewById<TextView>(R.id.btnSaveQuote)
        ?.setPreventDoubleClickItemScaleView(2000) {
            logEvent("CreateQuote3_Save_Tap")
            requireView().findViewById<AutoCompleteTextView>(R.id.edtContentQuote)?.text?.let {
                if (it.toString().trim().isNotEmpty()) {
                    logEventCreateQuote(it.trim().length) //gui len log key create quote
                    // This accepts trimmed lengths up to and including quoteLenght. With 300, a
                    // length of 300 saves and 301 opens the dialog. The counter counts untrimmed
                    // text, so it can show red while the save still passes.
                    if (it.trim().length < quoteLenght + 1) {

                        // A value of -1 means a new quote. The id is listQuote.size + 1, worked
                        // out before the insert: with 4 quotes the new one gets id 5 at index 0.
                        if (positonUpdate == -1) {
                            listQuote.add(
                                0, ContentQuote(
                                    listQuote.size + 1, it.toString().trim(), 0, 1
                                )
                            )
                        } else if (listQuote.size > positonUpdate) {
                            listQuote.removeAt(positonUpdate)
                            listQuote.add(
                                positonUpdate, ContentQuote(
                                    positonUpdate, it.toString().trim(), 0, 1
                                )
                            )
                        } else {
                            listQuote.add(
                                0, ContentQuote(
                                    listQuote.size + 1, it.toString().trim(), 0, 1
                                )
                            )
                        }
                        // The whole list is stored after every add or replace, before any ad or
                        // navigation starts.
                        PhotorSharePreUtils.putMyQuote(listQuote)

                        if (!AppConstant.removeAds) {
                            showAdsAddQuote()
                        } else {
                            navigateAddQuote()
                        }
                    } else {
                        context?.let { context ->
                            DialogUtil.showDialogAlert(
                                context,
                                "${
                                    getString(R.string.max_lenght_quote)
                                } ${quoteLenght}", {}, getString(R.string.ok_i_go_it)
                            )
                        }
                    }
                }
            }
        }
}

/**
 * Lengths are grouped in steps of 50: up to 300 they use the Characters event with the upper
 * bound, so 120 logs "150". From 301 to 450 the MaxCharacters event is used, and above that the
 * value "N". The caller only passes non-empty trimmed lengths, so else is reached only above 10000
 * and logs the same "N".
 */
fun AddQuoteFrag.logEventCreateQuote(length: Int) {
    when (length) {
        in 1..50 -> {
            logEvent("CreateQuote3_Characters_Param", "Characters_Number", "50")
            Log.e("TAG", "logEventCreateQuote: 50")
        }

        in 51..100 -> {
            logEvent("CreateQuote3_Characters_Param", "Characters_Number", "100")
        }

        in 101..150 -> {
            logEvent("CreateQuote3_Characters_Param", "Characters_Number", "150")
        }

        in 151..200 -> {
            logEvent("CreateQuote3_Characters_Param", "Characters_Number", "200")
        }

        in 201..250 -> {
            logEvent("CreateQuote3_Characters_Param", "Characters_Number", "250")
        }

        in 251..300 -> {
            logEvent("CreateQuote3_Characters_Param", "Characters_Number", "300")
        }

        in 301..350 -> {
            logEvent("CreateQuote3_MaxCharacters_Param", "MaxCharacters_Number", "350")
        }

        in 351..400 -> {
            logEvent("CreateQuote3_MaxCharacters_Param", "MaxCharacters_Number", "400")
            Log.e("TAG", "logEventCreateQuote:400")
        }

        in 401..450 -> {
            logEvent("CreateQuote3_MaxCharacters_Param", "MaxCharacters_Number", "450")
            Log.e("TAG", "logEventCreateQuote:450")
        }

        in 451..10000 -> {
            logEvent("CreateQuote3_MaxCharacters_Param", "MaxCharacters_Number", "N")
            Log.e("TAG", "logEventCreateQuote: N")
        }

        else -> {
            Log.e("TAG", "logEventCreateQuote: else")
            logEvent("CreateQuote3_MaxCharacters_Param", "MaxCharacters_Number", "N")
        }
    }
}

fun AddQuoteFrag.navigateAddQuote() {
    // Navigation happens only while addQuoteFrag is still current, so a later call does nothing
    // once the screen has been left, such as the delayed post from onAdShow.
    if (findNavController().currentDestination!!.id == R.id.addQuoteFrag) {
        findNavController().navigate(
            R.id.action_addQuoteFrag_to_quoteFrag
        )
    }
}

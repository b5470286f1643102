/*
 * Extension functions on ContentQuoteFrag that load its quotes, bind them to the RecyclerView and
 * handle use, copy, share, edit and delete for a tapped row. They all read and mutate the
 * fragment's listQuote, quoteAdapter and cateQuote, and after each change they call
 * notifyDataSetChanged so the adapter redraws from the current list. Most of them reach views
 * through view!!, so they need the fragment's view to exist or they throw. Using a quote stores it
 * in the shared view model, may show an interstitial ad first, and then opens or returns to the
 * edit screen. Sharing draws the quote onto the category's share image and sends it through a
 * chooser.
 */
package com.ralretia.textonphoto.fragment.new_code.quote.content_quote

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextPaint
import android.util.Log
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.orhanobut.hawk.Hawk
import com.test.dialognew.show
import com.test.dialognew.setPreventDoubleClick
import com.ralretia.ads.AdCallback
import com.ralretia.ads.AdsController
import com.ralretia.textonphoto.AppConstant
import com.ralretia.textonphoto.fragment.new_code.haveInternet
import com.ralretia.textonphoto.fragment.new_code.quote.adapter.QuoteAdapter
import com.ralretia.textonphoto.fragment.new_code.text.BitmapUtils
import com.ralretia.textonphoto.model.EditBackground
import com.ralretia.textonphoto.model.new_model.ContentQuote
import com.ralretia.textonphoto.utils.AppUtil
import com.ralretia.textonphoto.utils.DialogUtil
import com.ralretia.textonphoto.utils.PhotorSharePreUtils
import com.ralretia.textonphoto.utils.showToast
import com.ralretia.textonphoto.viewmodel.QuoteViewModel
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R

import java.io.File
import java.io.FileOutputStream

fun ContentQuoteFrag.initOnClickListner(){
    // Taps within 500 ms of each other are filtered. The destination check keeps navigate from
    // running an action that does not belong to the current destination, which NavController
    // rejects with an exception.
    view!!.findViewById<RelativeLayout>(R.id.rlEmptyQuote).setPreventDoubleClick(500L) {
        if (findNavController().currentDestination!!.id == R.id.quoteFrag) {
            findNavController().navigate(R.id.action_quoteFrag_to_addQuoteFrag)
        }
    }

}

fun ContentQuoteFrag.initRcvQuote() {
    // The five lambdas are, in order, the use, copy, share, edit and delete callbacks. Each
    // receives the adapter position, which indexes listQuote directly.
    quoteAdapter = QuoteAdapter(listQuote, {
        logEvent("Quote_Use_Param", "Quotecate_ID", cateQuote.id.toString())
        val rcv = view!!.findViewById<RecyclerView>(R.id.rcvQuote)
        if (rcv!=null){
            // Only use and edit check connectivity, because both lead to the editor, which loads
            // the category image over the network. Copy, share and delete run offline.
            if (rcv.haveInternet()){
                useQuote(it)
            }else{
                view?.showToast(getString(R.string.no_internet_connected))
            }

        }

    }, {
        coppyQuote(it)
    }, {
        shareQuote(it)
    },{
        val rcv = view!!.findViewById<RecyclerView>(R.id.rcvQuote)
        if (rcv != null) {
            if (rcv.haveInternet()) {
                editQuote(it)
            } else {
                view?.showToast(getString(R.string.no_internet_connected))
            }
        }

    },{
        deleteQuote(it)
    })

    view!!.findViewById<RecyclerView>(R.id.rcvQuote).layoutManager =
        LinearLayoutManager(context)
    view!!.findViewById<RecyclerView>(R.id.rcvQuote).adapter = quoteAdapter


}

fun ContentQuoteFrag.drawQuote(text: String) {
    Glide.with(requireContext())
        .asBitmap()
        .load("https://" + cateQuote.imageShare)
        .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {

                // The load is async, and the fragment may detach before it finishes. When context
                // is null the result is dropped and nothing is shared.
                val ctx = context ?: return
                val textPain = TextPaint().apply {
                    isAntiAlias = true
                    color = Color.parseColor("#FFFFFF")
                    typeface = Typeface.createFromAsset(
                        ctx.assets,
                        "fonts/Sniglet-Regular.ttf"
                    )
                }

                val bitmapUtils = BitmapUtils()
                // The target size is double the downloaded image. For example, a 540x960 resource
                // is passed as 1080x1920 together with the quote text and the white Sniglet paint.
                val myBitmap = bitmapUtils.getBitmap(resource, resource.width * 2, resource.height * 2, text, textPain)
                shareImageandText(myBitmap)
            }

            override fun onLoadCleared(placeholder: Drawable?) {

            }
        })
}

fun ContentQuoteFrag.shareImageandText(bitmap: Bitmap) {
    val uri: Uri? = getmageToShare(bitmap)
    val intent = Intent(Intent.ACTION_SEND)

    intent.putExtra(Intent.EXTRA_STREAM, uri)
    intent.putExtra(Intent.EXTRA_TEXT, "Sharing Image")
    intent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here")

    intent.type = "image/png"
    startActivity(Intent.createChooser(intent, "Share Via"))
}

fun ContentQuoteFrag.getmageToShare(bitmap: Bitmap): Uri? {


    // Every share overwrites the same cacheDir/images/shared_image.png, so only the most recent
    // image is kept on disk.
    val imagefolder = File(requireContext().cacheDir, "images")
    var uri: Uri? = null
    try {
        imagefolder.mkdirs()
        val file = File(imagefolder, "shared_image.png")
        FileOutputStream(file).use { outputStream ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            outputStream.flush()
        }

        // The authority string must match a FileProvider declared in the app manifest, and the
        // provider's paths must cover the cache "images" folder. Otherwise getUriForFile throws
        // and the catch below handles it.
        uri = FileProvider.getUriForFile(
            requireContext(),
            "com.ralretia.textonphoto.writeonphotos.phototexteditor.fileprovider",
            file
        )


    } catch (e: Exception) {
        Log.e("TAG", "getmageToShare: " + e.message, )
        Toast.makeText(requireContext(), "" + e.message, Toast.LENGTH_LONG).show()
    }
    // When any step fails, this returns null after logging the error and showing the message in a
    // toast.
    return uri

}

fun ContentQuoteFrag.useQuote(positon: Int) {
    Log.e("contentQuote", "useQuote: "+ listQuote[positon] )
    // The quote is stored before any ad is shown, so it is already set when navigateUseQuote runs
    // from an ad callback or directly.
    mImageViewModel!!.setContentQuote(listQuote[positon])
    if (!AppConstant.removeAds) {
        showAdsUseQuote()
    } else
        navigateUseQuote()

}

fun ContentQuoteFrag.showAdsUseQuote(){

    AppConstant.checkInter = true
    // The flag is persisted through Hawk, so it survives past this screen, and it is written
    // before the ad request starts.
    Hawk.put("useQuote", true)
    // The call waits at most 5000 (the timeout) while the loading text is shown. It is tied to the
    // fragment lifecycle so that callbacks follow that lifecycle.
    AdsController.getInstance().loadAndShow(
        "Listquote_Use",
        false,
        getString(R.string.loading_ad_2),
        lifecycle = lifecycle,
        timeout = 5000,
        adCallback = object : AdCallback {
            override fun onAdShow(network: String, adtype: String) {
                AppConstant.isShowInter = true
                AppConstant.checkInter = true
                // On this path, navigation runs 150 ms after the ad appears. Without an ad shown,
                // a load failure or ads being off navigates. Closing the ad does not.
                Handler(Looper.getMainLooper()).postDelayed({
                        navigateUseQuote()
                },150)

            }

            override fun onAdClose(adType: String) {
                AppConstant.isShowInter = false
                AppConstant.checkInter = true
            }

            override fun onAdFailToLoad(messageError: String) {
                AppConstant.isShowInter = false
                AppConstant.checkInter = true
                navigateUseQuote()
            }

            override fun onAdOff() {
                AppConstant.checkInter = true
                navigateUseQuote()
            }
        })
}

fun ContentQuoteFrag.navigateUseQuote(){
    // When quoteChanger holds true, the editor is already on the back stack. Popping back to
    // editFrag, with inclusive set to false, returns there and keeps it. A null LiveData, a null
    // value and false all take the else branch.
    if (mImageViewModel?.quoteChanger != null && mImageViewModel?.quoteChanger?.value != null&& mImageViewModel?.quoteChanger?.value!!) {
        Log.e("TAG", "navigateUseQuote: vào đây nè" )
        findNavController().popBackStack(
            R.id.editFrag, false
        )
    } else {
        Log.e("TAG", "navigateUseQuote: vào đây mà lại ko hiện ảnh")
        Log.e("TAG", "navigateUseQuote:  https://" +cateQuote.imageShare )
        mImageViewModel?.setLinkImage(EditBackground("https://" +cateQuote.imageShare))

        mImageViewModel?.setImageUpdate(true)

        if (findNavController().currentDestination!!.id == R.id.quoteFrag) {
            findNavController().navigate(R.id.action_quoteFrag_to_editFrag)
        }
    }
}

fun ContentQuoteFrag.coppyQuote(positon: Int) {
    logEvent("Quote_Copy_Param", "Quotecate_ID", cateQuote.id.toString())
    val clipboardManager =
        context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The clip carries only the quote content, under the label "Copied Text". Author or index data
    // is not copied.
    val data = ClipData.newPlainText(
        "Copied Text",
        listQuote[positon].content
    )
    clipboardManager.setPrimaryClip(data)
    view?.showToast(getString(R.string.coppied_quote))

}

fun ContentQuoteFrag.shareQuote(positon: Int) {
    logEvent("Quote_Share_Param", "Quotecate_ID", cateQuote.id.toString())
    drawQuote(listQuote[positon].content)
}

fun ContentQuoteFrag.deleteQuote(positon: Int) {
    logEvent("Edit2_Removeads_Tap")
    DialogUtil.showDialogConfirm(
        requireContext(),
        getString(R.string.delete_your_quote),
        getString(R.string.message_delete_your_quote),
        getString(R.string.delete),
        getString(R.string.cancel),
        {
            // Removal, saving and refresh all happen in the confirm callback. Cancel is a no-op,
            // so the list stays unchanged unless the user confirms.
            listQuote.removeAt(positon)
            // The whole remaining list is written back, replacing the stored "my quote" list
            // rather than removing one entry.
            PhotorSharePreUtils.putMyQuote(listQuote)
            checkEmptyQuote()
            quoteAdapter?.notifyDataSetChanged()
            view!!.findViewById<RecyclerView>(R.id.rcvQuote)?.show(true)
        },
        {}
    )
}

fun ContentQuoteFrag.editQuote(positon: Int) {
    logEvent("Edit2_Quote_Tap")
    if (findNavController().currentDestination!!.id == R.id.quoteFrag) {
        // The position is passed as POSITION_UPDATE. This is the same action that the
        // empty-placeholder click uses, but that click sends no bundle, which tells the add screen
        // apart from an update.
        val bundle = Bundle().apply {
            putInt("POSITION_UPDATE",positon)
        }
        findNavController().navigate(R.id.action_quoteFrag_to_addQuoteFrag,bundle)
    }
}

fun ContentQuoteFrag.getDataQuote() {

    // A new QuoteViewModel is built on every call and is not scoped to a ViewModelStore. Its
    // LiveData is observed with viewLifecycleOwner, so the observer ends when the view is
    // destroyed.
    quoteVM = QuoteViewModel(requireActivity().application,appDatabase)
    quoteVM?.listQuote?.observe(viewLifecycleOwner) {
        listQuote.clear()
        // Only the first database row is read, and its listQuote field is parsed into strings.
        // Each string becomes a ContentQuote whose id is its index.
        if (it!!.size > 0) {
            logEvent("Quote_Loadingcontent_Param", "Loadingquote_Check", "succes")
            val listSize = AppUtil.getListQuote(it[0].listQuote)
            Log.e("TAG", "listSize: " + listSize.size)
            if (listSize.isNotEmpty()) {
                for (i in listSize.indices){
                    listQuote.add(ContentQuote(
                        i,
                        listSize[i].toString()
                    ))
                }
            }
        }
        Log.e("TAG", "" + cateQuote.name + " listQuoteSize: " + listQuote.size)
        if (listQuote.size > 0)
            // The first parsed entry is always dropped after parsing. For example, three parsed
            // strings become ContentQuote ids 0, 1 and 2, and then only ids 1 and 2 remain in the
            // list.
            listQuote.removeAt(0)
        checkEmptyQuote()
        quoteAdapter?.notifyDataSetChanged()
        view!!.findViewById<RecyclerView>(R.id.rcvQuote)?.show(true)

    }
    Log.e("TAG", "getDataQuote: vcl ${cateQuote.id} " )
    Log.e("TAG", "getDataQuote: vcl ${cateQuote.name} " )


    // The category name is compared case-insensitively and with whitespace trimmed. A null name
    // throws here. "My quote" reads from shared preferences and never queries the database.
    if (cateQuote.name!!.lowercase().trim() == "my quote") {
        Log.e("TAG", "getDataQuote: my quote")
        val listQuote = PhotorSharePreUtils.getMyQuote()
        this.listQuote.clear()
        if (!listQuote.isNullOrEmpty()){
            this.listQuote.addAll(listQuote)
        }
        quoteAdapter?.notifyDataSetChanged()
        view!!.findViewById<RecyclerView>(R.id.rcvQuote)?.show(true)

    }else{
        // The database is only queried when the list is empty, so a list that is already filled is
        // not fetched again. The observer above then refills it when the data arrives.
        if (listQuote.isEmpty()){
            quoteVM?.getListQuote(cateQuote.id!!)
        }
    }

}

// The empty placeholder is only shown for category 58 when it has no quotes
fun ContentQuoteFrag.checkEmptyQuote() {
    // A null id fails the check, so the placeholder is hidden in that case.
    if (listQuote.isEmpty() && cateQuote.id!=null  && cateQuote.id!! == 58) {
        view!!.findViewById<RelativeLayout>(R.id.rlEmptyQuote).show(true)
        logEvent("Quote3_Myquote_NoQuote_Show")
    } else
        view!!.findViewById<RelativeLayout>(R.id.rlEmptyQuote).show(false)
}

/*
 * Shows the quotes page for one category. The category given to the constructor is stored in the
 * argument bundle under "cateQuote" and read back lazily, so a page the system recreates with the
 * no-argument default still gets its real category. Once the activity exists, the fragment takes
 * the activity-scoped ImageViewModel. It then runs click setup, list setup and data loading, in
 * that order.
 */
package com.ralretia.textonphoto.fragment.new_code.quote.content_quote

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders

import com.ralretia.textonphoto.fragment.BaseFragmentNew
import com.ralretia.textonphoto.fragment.new_code.quote.adapter.QuoteAdapter
import com.ralretia.textonphoto.model.new_model.CategoryQuote
import com.ralretia.textonphoto.model.new_model.ContentQuote
import com.ralretia.textonphoto.sticker.db.AppDatabase
import com.ralretia.textonphoto.viewmodel.ImageViewModel
import com.ralretia.textonphoto.viewmodel.QuoteViewModel
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R

class ContentQuoteFrag(
    cate: CategoryQuote =CategoryQuote()
) : BaseFragmentNew() {
    init {
        // CategoryQuote must be Serializable, because cateQuote reads this entry back with
        // getSerializable and a cast.
        arguments = bundleOf("cateQuote" to cate)
    }
    /**
     * Read from the arguments, which a page that the system recreates gets back in place of the
     * empty default.
     */
    val cateQuote: CategoryQuote by lazy {
        requireArguments().getSerializable("cateQuote") as CategoryQuote
    }
    private var viewMain: View? = null
    var mImageViewModel: ImageViewModel? = null
    var quoteAdapter: QuoteAdapter? = null
    var quoteVM: QuoteViewModel? = null
    val appDatabase : AppDatabase by lazy {
        // Needs a context, so the first read must come after the fragment is attached.
        AppDatabase.getIntance(requireContext())
    }
    var listQuote: ArrayList<ContentQuote> = arrayListOf()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewMain = inflater.inflate(R.layout.fragment_content_quote, container, false)
        // viewMain was assigned on the line above, so the non-null assertion cannot fail here.
        return viewMain!!
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Log.e("TAG", "onActivityCreated: ${cateQuote.id}", )
        // Scoped to the activity, so every fragment that asks the same activity for it gets the
        // same instance.
        mImageViewModel = ViewModelProviders.of(requireActivity()).get(ImageViewModel::class.java)
        initOnClickListner()
        initRcvQuote()
        getDataQuote()

    }



}

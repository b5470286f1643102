/*
 * Shows a blurred backdrop behind text editing. The frame layout is blurred once it has been laid
 * out, and each bitmap published by the activity-wide ImageViewModel is blurred into the image
 * view. Each resume clears AppConstant.checkInter.
 */
package com.ralretia.textonphoto.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.ralretia.textonphoto.AppConstant;
import com.ralretia.textonphoto.viewmodel.ImageViewModel;
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R;

import jp.wasabeef.blurry.Blurry;

public class EditTextFragment extends Fragment {

    private ImageView mImageView;
    private ConstraintLayout fragment;
    private ImageViewModel mImageViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so this is the same ViewModel instance the activity and its
        // other fragments get.
        mImageViewModel = ViewModelProviders.of(getActivity()).get(ImageViewModel.class);
        // The fragment is the lifecycle owner, so updates arrive only once it has started, after
        // onViewCreated has set mImageView.
        mImageViewModel.getmBitmapBlur().observe(this, bitmap -> Blurry.with(getContext()).from(bitmap).into(mImageView));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first.
        AppConstant.checkInter = false;
    }

    private void initSize() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.edit_text_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mImageView = view.findViewById(R.id.img_edit_text);
        fragment = view.findViewById(R.id.frame_edit_text);
        initSize();
        // Blur radius 25. The content is downscaled by 2 before blurring.
        // Applied after the first layout pass, once the view has a size.
        ConstraintLayout frame = fragment;
        frame.post(() -> Blurry.with(frame.getContext()).radius(25).sampling(2).onto(frame));
    }
}

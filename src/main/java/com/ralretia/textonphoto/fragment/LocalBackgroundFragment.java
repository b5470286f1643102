/*
 * Shows a two-column grid of background image files from the temp image folder, filling it either
 * from a scan of that folder or one download at a time. onViewCreated builds the adapter through
 * showImage before scanning or downloading, so mAdapter already exists when the scan result or a
 * DownloadUtils callback arrives. complete appends one path and hides the spinner and empty text.
 * failed shows the empty text only while the grid is still empty. Tapping an item passes its
 * string form to the listener with false.
 */
package com.ralretia.textonphoto.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralretia.textonphoto.AppConstant;
import com.ralretia.textonphoto.PhotorTool;
import com.ralretia.textonphoto.adapter.PhotoOnlineImageAdapter;
import com.ralretia.textonphoto.callback.ChooseImageCallback;
import com.ralretia.textonphoto.interfaces.ColorListener;
import com.ralretia.textonphoto.interfaces.DownloadInterface;
import com.ralretia.textonphoto.until.BackGroundColor;
import com.ralretia.textonphoto.utils.DownloadUtils;
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of background images kept in the temp image folder. It downloads them when the folder is
 * missing or empty, and each finished download arrives through complete, each failed one through
 * failed.
 */
public class LocalBackgroundFragment extends Fragment implements DownloadInterface {
    PhotoOnlineImageAdapter mAdapter;
    private ArrayList<String> filePaths;
    RecyclerView recyclerView;
    @BindView(R.id.txt_no_photo)
    TextView txt;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    /**
     * May be null; a selected image is then dropped instead of being forwarded.
     */
    private ColorListener listener;
    private DownloadUtils downloadUtils;
    public void setListener(ColorListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_localbackground, container, false);
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds txt and progress_bar, so it must run before any branch below touches them.
        ButterKnife.bind(this, view);
        Log.d("uan", "create: ");
        downloadUtils=new DownloadUtils(this);
        recyclerView = view.findViewById(R.id.recyclerViewColor);
        filePaths = new ArrayList<>();
        // Must run before the scan and downloads below, since they all call into mAdapter.
        showImage();
        File file = new File(AppConstant.FOLDER_TEXT_TO_PHOTO_TEMP_IMAGE);
        if (file.exists()) {
            // An existing but empty folder starts the downloads without the network check that the
            // missing-folder branch makes.
            if (file.listFiles().length==0){
                downloadImage();
                return;
            }
            // Only names ending in all-lowercase or all-uppercase .jpg, .jpeg or .png pass, so
            // "a.Jpg" is skipped.
            File[] files = file.listFiles(pathname -> (pathname.getName().endsWith(".jpg") || pathname.getName().endsWith(".JPG") || pathname.getName().endsWith(".jpeg") || pathname.getName().endsWith(".JPEG") || pathname.getName().endsWith(".png") || pathname.getName().endsWith(".PNG")));
            if (files != null && files.length > 0) {
                for (File value : files) {
                    String path = value.getAbsolutePath();
                    filePaths.add(path);
                }
                progress_bar.setVisibility(View.GONE);
                mAdapter.setList(filePaths);
            }

        } else {
            // A missing folder with no connection stops the spinner and shows the no-photo text
            // instead of downloading.
            if (PhotorTool.haveNetworkConnection(getContext())){
                downloadImage();
            }else {
                progress_bar.setVisibility(View.GONE);
                txt.setVisibility(View.VISIBLE);
            }
        }
    }

    private void downloadImage() {
        new BackGroundColor();
        // Each entry of the static list is handed to download as one string, one call per entry.
        for (String value : BackGroundColor.listBackgroundColor) {
            Log.d("dsk", "url: " + value);
            downloadUtils.download(value);
        }

    }

    private void showImage() {
        // Null selections are ignored; others reach the listener as object.toString() with false.
        mAdapter = new PhotoOnlineImageAdapter(false, filePaths, R.layout.item_photo, getActivity(), new ChooseImageCallback() {
            @Override
            public void onImageSelected(@Nullable Object object) {
                super.onImageSelected(object);
                if (object != null) {
                    if (listener != null) {
                        listener.choseImage(object.toString(), false);
                    }
                }
            }
        });
        recyclerView.setAdapter(mAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the shared static flag on every resume, as the other fragments here do.
        AppConstant.checkInter = false;
    }

    @Override
    public void complete(String path) {
        Log.d("uan", "complete: "+path);
        progress_bar.setVisibility(View.GONE);
        txt.setVisibility(View.GONE);
        // Hiding txt here undoes an earlier failed, so one success after a failure still leaves
        // the grid showing.
        mAdapter.addToList(path);
    }

    /**
     * A failed download stops the spinner; the empty-state text shows while no image has arrived.
     */
    @Override
    public void failed() {
        progress_bar.setVisibility(View.GONE);
        if (mAdapter.getItemCount() == 0) {
            txt.setVisibility(View.VISIBLE);
        }
    }
}

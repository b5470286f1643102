/*
 * Shows a fixed palette of 36 colors as a four-column grid and passes the tapped color to a
 * listener. onViewCreated rebuilds the list and hands it to a PhotoAdapter with the item_color row
 * layout. The adapter's selection callback forwards the chosen item to ColorListener.choseImage
 * with true as the second argument. The listener is set from outside, and while it is unset taps
 * do nothing.
 */
package com.ralretia.textonphoto.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretia.textonphoto.adapter.PhotoAdapter;
import com.ralretia.textonphoto.callback.ChooseImageCallback;
import com.ralretia.textonphoto.interfaces.ColorListener;
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R;

import java.util.ArrayList;

public class ColorFragment extends Fragment {

    /**
     * Holds the color ints boxed as Integer in an Object list, the element type PhotoAdapter
     * takes; the field outlives the view, so it is refilled each time the view is made.
     */
    private ArrayList<Object> mArrColorItem = new ArrayList<>();
    private RecyclerView recyclerView;
    private ColorListener listener;

    /**
     * Can be called before or after the view exists; the callback reads the field at tap time, so
     * the latest listener is the one used.
     */
    public void setListener(ColorListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_color, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerViewColor);
        // Without this clear, a second onViewCreated on the same instance would append the palette
        // again, giving 72 items.
        mArrColorItem.clear();
        colorList();
        PhotoAdapter photoAdapter = new PhotoAdapter(true, mArrColorItem, R.layout.item_color, getActivity(), new ChooseImageCallback() {
            @Override
            public void onImageSelected(Object model) {
                super.onImageSelected(model);
                // Null selections and a missing listener are both ignored.
                if (model != null) {
                    if (listener != null) listener.choseImage(model, true);
                }
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(photoAdapter);
        // Four columns over 36 colors gives nine full rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        DividerItemDecoration verticalLineDecoration = new DividerItemDecoration(
                recyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(verticalLineDecoration);

    }

    /**
     * Appends 36 colors in a fixed order, which is also the grid order; Color.parseColor turns
     * each #RRGGBB string into an opaque ARGB int and would throw IllegalArgumentException on a
     * malformed string.
     */
    private void colorList() {
        mArrColorItem.add(Color.parseColor("#f44336"));
        mArrColorItem.add(Color.parseColor("#E91E63"));
        mArrColorItem.add(Color.parseColor("#9C27B0"));
        mArrColorItem.add(Color.parseColor("#673AB7"));
        mArrColorItem.add(Color.parseColor("#3F51B5"));
        mArrColorItem.add(Color.parseColor("#2196F3"));
        mArrColorItem.add(Color.parseColor("#03A9F4"));
        mArrColorItem.add(Color.parseColor("#00BCD4"));
        mArrColorItem.add(Color.parseColor("#009688"));
        mArrColorItem.add(Color.parseColor("#4CAF50"));
        mArrColorItem.add(Color.parseColor("#8BC34A"));
        mArrColorItem.add(Color.parseColor("#CDDC39"));
        mArrColorItem.add(Color.parseColor("#FFEB3B"));
        mArrColorItem.add(Color.parseColor("#FFC107"));
        mArrColorItem.add(Color.parseColor("#FF9800"));
        mArrColorItem.add(Color.parseColor("#FF5722"));
        mArrColorItem.add(Color.parseColor("#795548"));
        mArrColorItem.add(Color.parseColor("#9E9E9E"));
        mArrColorItem.add(Color.parseColor("#607D8B"));
        mArrColorItem.add(Color.parseColor("#b71c1c"));
        mArrColorItem.add(Color.parseColor("#880E4F"));
        mArrColorItem.add(Color.parseColor("#4A148C"));
        mArrColorItem.add(Color.parseColor("#311B92"));
        mArrColorItem.add(Color.parseColor("#1A237E"));
        mArrColorItem.add(Color.parseColor("#0D47A1"));
        mArrColorItem.add(Color.parseColor("#01579B"));
        mArrColorItem.add(Color.parseColor("#006064"));
        mArrColorItem.add(Color.parseColor("#004D40"));
        mArrColorItem.add(Color.parseColor("#1B5E20"));
        mArrColorItem.add(Color.parseColor("#33691E"));
        mArrColorItem.add(Color.parseColor("#827717"));
        mArrColorItem.add(Color.parseColor("#F57F17"));
        mArrColorItem.add(Color.parseColor("#FF6F00"));
        mArrColorItem.add(Color.parseColor("#E65100"));
        mArrColorItem.add(Color.parseColor("#BF360C"));
        mArrColorItem.add(Color.parseColor("#3E2723"));

    }
}

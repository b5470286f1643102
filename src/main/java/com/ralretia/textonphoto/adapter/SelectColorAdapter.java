/*
 * Shows a row of color swatches in a RecyclerView, where position 0 is the color-picker tool and
 * every later position is a color. mListColor and the two drawable lists are parallel and share
 * indexes. Drawables are built only once setHeigh has measured the list, and until then the
 * adapter reports no items. Taps go to Callback, and addColor puts new colors at index 1, just
 * after the tool slot.
 */
package com.ralretia.textonphoto.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.ralretia.textonphoto.writeonphotos.phototexteditor.R;

import java.util.ArrayList;

public class  SelectColorAdapter extends RecyclerView.Adapter<SelectColorAdapter.ViewHolder> {
    /**
     * Index i here matches index i in mListDrawables and mListSelecDrawables; index 0 holds the
     * placeholder value 0 for the tool item.
     */
    private ArrayList<Integer> mListColor = new ArrayList<>();
    /**
     * Only colors that pass addColor go here, newest first because each is inserted at index 0;
     * getListColor returns this list.
     */
    private ArrayList<Integer> mListColorAdd = new ArrayList<>();
    /**
     * Plain swatches drawn when a position is not selected.
     */
    private ArrayList<GradientDrawable> mListDrawables = new ArrayList<>();
    /**
     * Swatches with a white stroke, drawn for the selected position.
     */
    private ArrayList<GradientDrawable> mListSelecDrawables = new ArrayList<>();

    /**
     * List height in pixels from setHeigh; corner radius is height times radius, so a height of
     * 100 gives a radius of 8 px.
     */
    private int height;
    private Context context;

    /**
     * Position drawn with the selected look; -1 matches no position.
     */
    private int mSelect = -1;
    private float radius = 0.08f;
    private float radiusSlect = 0.08f;

    private Callback mCallback ;

    public interface Callback {
        void toolSelectColor();

        void selectColor(int position, int color);
    }

    /**
     * The given colors follow the placeholder, so a list of three colors gives four entries.
     */
    public SelectColorAdapter(ArrayList<Integer> listColor, Callback callback) {
        // Position 0 is the placeholder for the color picker tool
        mListColor.add(0);
        mListColor.addAll(listColor);
        this.mCallback = callback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_color, parent, false);
        // Kept for the Toast shown by checkColor.
        context= parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GradientDrawable gradientDrawable = mListDrawables.get(position);
        holder.binView(position,gradientDrawable);
    }

    @Override
    public int getItemCount() {
        // Counts drawables rather than colors, so the list stays empty until setHeigh has built
        // them.
        return mListDrawables.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImageView, mImageViewSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            mImageViewSelect = itemView.findViewById(R.id.img_edit_clor_select);
            mImageView = itemView.findViewById(R.id.img_edit_color_no_select);
            // Position 0 opens the tool; other in-range positions report their color; NO_POSITION
            // (-1) matches neither branch. The list is redrawn even when there is no callback.
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (mCallback != null) {

                    if (position == 0) {
                        mCallback.toolSelectColor();
                    }else if(position>0&&position<mListColor.size()){
                        mCallback.selectColor(position, mListColor.get(position));
                    }
                }
                notifyDataSetChanged();
            });
        }

        /**
         * Position 0 always shows the bg_border_color resource, not its placeholder drawable;
         * other positions use the drawable list that matches their selected state.
         */
        public void binView(int position, GradientDrawable gradientDrawable) {
            Log.d("aaaa", mImageView.getLayoutParams().height+"binView: "+mImageView.getWidth());
            if (position == mSelect) {
                mImageView.setVisibility(View.GONE);
                mImageViewSelect.setVisibility(View.VISIBLE);
                if(position>0){
                    mImageViewSelect.setImageDrawable(mListSelecDrawables.get(position));
                }else{
                    mImageViewSelect.setImageResource(R.drawable.bg_border_color);
                }

            } else {
                mImageView.setVisibility(View.VISIBLE);
                mImageViewSelect.setVisibility(View.GONE);
                if(position>0){
                    mImageView.setImageDrawable(mListDrawables.get(position));
                }else{
                    mImageView.setImageResource(R.drawable.bg_border_color);
                }

            }


        }
    }

    /**
     * A color already in the list is skipped with a Toast. Inserting at index 1 keeps the tool at
     * 0 and the three lists aligned, so add(1, …) on the drawable lists needs setHeigh to have
     * filled them first. The new swatch becomes the selected one.
     */
    public void addColor(int color) {
        if(!checkColor(color)){
            mListColorAdd.add(0,color);
            mListColor.add(1,color);
            GradientDrawable g1 = new GradientDrawable();
            GradientDrawable g ;
            g = new GradientDrawable();
            g.setColor(color);
            g.setCornerRadius(height*radius);
            mListDrawables.add(1,g);
            g1.setColor(color);
            g1.setStroke(5, Color.WHITE);
            g1.setCornerRadius(height*radiusSlect);
            mListSelecDrawables.add(1,g1);
            mSelect = 1;
            notifyDataSetChanged();
        }

    }
    public ArrayList<Integer> getListColor(){
        return mListColorAdd;
    }
    /**
     * Waits for the first pre-draw that has a nonzero height, then removes the listener so the
     * drawables are built only once. Returning true lets each frame draw.
     */
    public void setHeigh(RecyclerView view) {
        view.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {
                        height = view.getHeight();
                        if (height != 0){
                            view.getViewTreeObserver().removeOnPreDrawListener(this);
                            Log.d("aaaa", "setHeigh: "+height);
                            for (int color:
                                    mListColor) {
                                GradientDrawable g1 = new GradientDrawable();
                                GradientDrawable g ;
                                g = new GradientDrawable();
                                g.setColor(color);
                                g.setCornerRadius(height*radius);
                                mListDrawables.add(g);
                                g1.setColor(color);
                                g1.setStroke(2, Color.WHITE);
                                g1.setCornerRadius(height*radiusSlect);
                                mListSelecDrawables.add(g1);
                                notifyDataSetChanged();

                            }
                        }
                        return true;
                    }
                });
    }
    public void setSelect(int position){

    }

    /**
     * The scan includes the placeholder at index 0, so the color value 0 is always reported as
     * present.
     */
    private boolean checkColor(int color){
        for (int colorSelect: mListColor
             ) {
            if(colorSelect==color){
                Toast.makeText(context, "This color is already in the list", Toast.LENGTH_LONG).show();
                return true;
            }
        }
        return false;
    }
}

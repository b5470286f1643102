/*
 * Places a frame bitmap in an ImageView inside a RelativeLayout and, on request, analyses the
 * bitmap to find how far its border reaches inward and whether the frame can be tinted. The
 * three-argument setImage adds the view once and returns a Completable. With detection on,
 * subscribing to it samples four border bands against the centre pixel and stores margins in
 * bitmap pixels plus the isSetColor flag. setSize scales the view to a width while keeping the
 * bitmap's aspect ratio, and setTextMargin scales the detected margins to that same width.
 * setColor tints only when the last detection allowed it, and the height, scale and text-margin
 * getters report zero while the view is not added.
 */
package com.ralretia.textonphoto.drawview;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ralretia.textonphoto.utils.ColorUtil;

import io.reactivex.Completable;

public class ImageBorder {

    private final static String TAG = "ImageBorderTest";
    /**
     * Displayed size in pixels; height is derived from width in setSize and getHeight(int).
     */
    private int width = 1;
    private int height = 1;
    /**
     * These start at 1, so the divisions in setSize and setTextMargin have a non-zero divisor
     * before any bitmap is set.
     */
    private int imageWidth = 1;
    private int imageHeight = 1;

    /**
     * Border margins in bitmap pixels from the detection scan. During the scan, top and left hold
     * the deepest differing coordinate from their edge, and right and bottom hold the smallest
     * differing coordinate. The end of the scan turns all four into distances from their own edge
     * plus padding.
     */
    private int imgTextMarginTop;
    private int imgTextMarginLeft;
    private int imgTextMarginRight;
    private int imgTextMarginBottom;

    /**
     * The same margins scaled to the displayed width by setTextMargin.
     */
    private int textMarginTop;
    private int textMarginLeft;
    private int textMarginRight;
    private int textMarginBottom;

    /**
     * Cached by setSize and setMarginTop and edited in place, so both act on the params the view
     * got when it was added to the layout.
     */
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Starts true, so setColor tints before any detection; only a detecting setImage recomputes
     * it.
     */
    private boolean isSetColor = true;
    /**
     * Set by the three-argument setImage once the view is in the layout and cleared by
     * removeImage, so the same view is not added twice.
     */
    private boolean isAdded = false;
    private ImageView imageView;
    private RelativeLayout relativeLayout;

    /**
     * Threshold in the units of ColorUtil.getColorDifference. A sample further than this from the
     * centre pixel counts as border, and the spread between the largest and smallest such
     * difference must stay under it for tinting.
     */
    private final int colorRange = 30;

    public ImageBorder() {
    }

    /**
     * Adds a new ImageView with the bitmap to the layout at once; with a null bitmap only the
     * layout is kept and the image size stays 1 by 1.
     */
    public ImageBorder(Bitmap bitmap, RelativeLayout relativeLayout) {
        this.relativeLayout = relativeLayout;
        if (bitmap != null) {
            imageWidth = bitmap.getWidth();
            imageHeight = bitmap.getHeight();
            imageView = new ImageView(relativeLayout.getContext());
            imageView.setImageBitmap(bitmap);
            relativeLayout.addView(imageView);
        }
    }

    /**
     * Distance between a pixel and an r,g,b,a colour after multiplying each channel by its alpha
     * over 255. When both have zero RGB, premultiplying would give 0 at any alpha, so the alpha
     * gap is returned instead. Example: opaque (255,0,0) against opaque black takes the general
     * case, redR = 255, result 255.
     */
    private int getColorRange(int pixel1, int r, int g, int b, int a) {
        float red1 = Color.red(pixel1);
        float green1 = Color.green(pixel1);
        float blue1 = Color.blue(pixel1);
        float alpha1 = Color.alpha(pixel1);

        if (red1 == 0 && r == 0 && green1 == 0 && g == 0 && blue1 == 0 && b == 0) {
            return ((int) Math.abs(alpha1 - a));
        }

        float redR = (red1 * alpha1) / 255 - ((float) r * a) / 255;
        float greenR = (green1 * alpha1) / 255 - ((float) g * a) / 255;
        float blueR = (blue1 * alpha1) / 255 - ((float) b * a) / 255;

        return (int) (Math.sqrt(redR * redR + greenR * greenR + blueR * blueR));
    }

    /**
     * Needs imageView to exist already. It leaves the stored image size unchanged, so setSize
     * keeps the previous aspect ratio.
     */
    public void setImage(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    /**
     * Blanks the picture with a transparent drawable but keeps the view in the layout, with
     * isAdded and the image size unchanged.
     */
    public void clearImage() {
        if (imageView != null) {
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            imageView.setImageDrawable(colorDrawable);
        }
    }

    /**
     * Nothing is scanned until the returned Completable is subscribed. Because the margins and
     * isSetColor are written inside the callable, setTextMargin and setColor see the results only
     * after it completes.
     */
    public Completable setImage(Bitmap bitmap, RelativeLayout relativeLayout, boolean isDetectColor) {
        this.relativeLayout = relativeLayout;

        // A null bitmap leaves view, size and flags untouched and yields a Completable that just
        // completes.
        if (bitmap == null) {
            return Completable.fromCallable(() -> {
                return true;
            });
        }

        if (imageView == null) {
            imageView = new ImageView(relativeLayout.getContext());
        }

        imageWidth = bitmap.getWidth();
        imageHeight = bitmap.getHeight();

        // The view is added only the first time or after removeImage; adding a view that already
        // has a parent throws. Blocking descendant focus keeps the layout's children from taking
        // focus.
        if (!isAdded) {
            relativeLayout.addView(imageView);

            relativeLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        }
        isAdded = true;

        // Without detection the bitmap is shown at once, and the previous margins and isSetColor
        // stay as they were.
        if (!isDetectColor) {
            imageView.setImageBitmap(bitmap);

            return Completable.fromCallable(() -> {
                return true;
            });
        }

        // Scans the border regions against the centre pixel to find the text margins
        // and whether the border is uniform enough to be tinted.
        return Completable.fromCallable(() -> {
            // Top and bottom bands span the middle half of the width and the outer third of the
            // height; left and right bands span the middle half of the height and the outer third
            // of the width. The step is min(W/100, H/100), each raised to at least 1. For 800 by
            // 1000: step 8, top band x 200–599, y 0–332, and right band x 534–799, y 250–749.
            int x1 = imageWidth / 4;
            int x2 = imageHeight / 4;
            int x3 = x1 * 3;
            int x4 = x2 * 3;
            int x5 = imageWidth / 3;
            int x6 = imageHeight / 3;
            int sX = imageWidth / 100;
            sX = sX == 0 ? 1 : sX;

            int sY = imageHeight / 100;
            sY = sY == 0 ? 1 : sY;

            int sTmpIng = Math.min(sX, sY);
            long time = System.currentTimeMillis();
            // With these starting values, a band with no differing sample ends with a margin of
            // just the padding.
            imgTextMarginTop = 0;
            imgTextMarginBottom = imageHeight;
            imgTextMarginLeft = 0;
            imgTextMarginRight = imageWidth;

            int maxColor = 0;
            int minColor = 0;

            // The centre pixel is the reference for every comparison.
            int b = bitmap.getPixel(imgTextMarginRight / 2, (imgTextMarginBottom) / 2);

            // Running minimum of the differences of opaque samples above colorRange. It starts at
            // 1000, so the first such sample replaces it. If none qualifies it stays 1000, which
            // makes maxT - minmax negative and lets the check below allow tinting.
            int minmax = 1000;
            int maxT = 0;

            for (int i = x1; i < x3; i += sTmpIng) {
                for (int j = 0; j < x6; j += sTmpIng) {
                    int tmp = bitmap.getPixel(i, j);
                    // minmax is briefly overwritten with this sample's difference, and c keeps the
                    // old minimum. c is restored on every path except a new opaque minimum above
                    // the threshold, and the left and bottom loops repeat this pattern.
                    int c = minmax;

                    minmax = (int) ColorUtil.getColorDifference(b, tmp);
                    if (minmax > colorRange) {
                        Log.d("namColorX", "Range:" + minmax + " - R:" + Color.red(tmp) +
                                " - G:" + Color.green(tmp) + " - B:" + Color.blue(tmp) + " - A:" + Color.alpha(tmp));
                        // The margin moves for any differing sample, including semi-transparent
                        // ones, before the alpha check drops them from the colour statistics. Top
                        // keeps the largest differing row.
                        if (j > imgTextMarginTop) {
                            imgTextMarginTop = j;
                        }

                        if (Color.alpha(tmp) < 255) {
                            minmax = c;
                            continue;
                        }

                        Log.d("namColorX", "Range:" + minmax + " - R:" + Color.red(tmp) +
                                " - G:" + Color.green(tmp) + " - B:" + Color.blue(tmp) + " - A:" + Color.alpha(tmp));

                        if (minmax > maxT) {
                            maxT = minmax;
                            maxColor = tmp;
                        }

                        if (minmax < c) {
                            minColor = tmp;

                        } else {
                            minmax = c;
                        }
                        Log.d("testMaxMin", maxT + " - " + minmax);
                    } else {
                        minmax = c;
                    }
                }
            }

            // In the left band, the margin keeps the largest differing column.
            for (int i = 0; i < x5; i += sTmpIng) {
                for (int j = x2; j < x4; j += sTmpIng) {
                    int tmp = bitmap.getPixel(i, j);
                    int c = minmax;

                    minmax = (int) ColorUtil.getColorDifference(b, tmp);

                    if (minmax > colorRange) {
                        Log.d("namColorX", "Range:" + minmax + " - R:" + Color.red(tmp) +
                                " - G:" + Color.green(tmp) + " - B:" + Color.blue(tmp) + " - A:" + Color.alpha(tmp));
                        if (i > imgTextMarginLeft) {
                            imgTextMarginLeft = i;
                        }

                        if (Color.alpha(tmp) < 255) {
                            minmax = c;
                            continue;
                        }

                        if (minmax > maxT) {
                            maxT = minmax;
                            maxColor = tmp;
                        }

                        if (minmax < c) {
                            minColor = tmp;

                        } else {
                            minmax = c;
                        }
                        Log.d("testMaxMin", maxT + " - " + minmax);
                    } else {
                        minmax = c;
                    }

                }
            }

            // The right band keeps its minimum with a separate range variable instead of
            // save-and-restore, to the same effect. Its margin keeps the smallest differing
            // column.
            for (int i = imageWidth - x5; i < imageWidth; i += sTmpIng) {
                for (int j = x2; j < x4; j += sTmpIng) {
                    int tmp = bitmap.getPixel(i, j);
                    int range = (int) ColorUtil.getColorDifference(b, tmp);
                    if (range > colorRange) {
                        Log.d("namColorX", "Range:" + range + " - R:" + Color.red(tmp) +
                                " - G:" + Color.green(tmp) + " - B:" + Color.blue(tmp) + " - A:" + Color.alpha(tmp));
                        if (i < imgTextMarginRight) {
                            imgTextMarginRight = i;
                        }

                        if (Color.alpha(tmp) < 255) {
                            continue;
                        }

                        if (range > maxT) {
                            maxT = range;
                            maxColor = tmp;
                        }

                        if (range < minmax) {
                            minmax = range;
                            minColor = tmp;
                        }
                        Log.d("testMaxMin", maxT + " - " + minmax);
                    }
                }
            }

            // In the bottom band, the margin keeps the smallest differing row.
            for (int i = x1; i < x3; i += sTmpIng) {
                for (int j = imageHeight - x6; j < imageHeight; j += sTmpIng) {
                    int tmp2 = bitmap.getPixel(i, j);

                    int c = minmax;
                    minmax = (int) ColorUtil.getColorDifference(b, tmp2);

                    if (minmax > colorRange) {
                        Log.d("namColorX", "Range:" + minmax + " - R:" + Color.red(tmp2) +
                                " - G:" + Color.green(tmp2) + " - B:" + Color.blue(tmp2) + " - A:" + Color.alpha(tmp2));

                        if (j < imgTextMarginBottom) {
                            imgTextMarginBottom = j;
                        }

                        if (Color.alpha(tmp2) < 255) {
                            minmax = c;
                            continue;
                        }

                        if (minmax > maxT) {
                            maxT = minmax;
                            maxColor = tmp2;
                        }
                        if (minmax < c) {
                            minColor = tmp2;
                        } else {
                            minmax = c;
                        }
                        Log.d("testMaxMin", maxT + " - " + minmax);
                    } else {
                        minmax = c;
                    }

                }
            }

            // Example: maxT 80 and minmax 60 give a spread of 20, so tinting is allowed; 100 and
            // 60 give 40, so it is refused.
            if (maxT - minmax < colorRange) {
                isSetColor = true;
                Log.d("testColorS1", ColorUtil.getColorDifference(maxColor, minColor) + " setImage: " + isSetColor + " minmax" + maxT + " - " + minmax);
            } else {
                isSetColor = false;
                Log.d("testColorS2", ColorUtil.getColorDifference(maxColor, minColor) + " setImage: " + isSetColor + " minmax" + maxT + " - " + minmax);
            }

            // Any non-zero alpha at the centre forbids tinting, whatever the spread.
            if (Color.alpha(b) != 0) {
                isSetColor = false;
            }

            // Padding is one fiftieth of the smaller side. For 800 by 1000 it is 16, and a bottom
            // row of 900 becomes 1000 - 900 + 16 = 116.
            int distance = Math.min(imageHeight / 50, imageWidth / 50);
            imgTextMarginTop += distance;
            imgTextMarginBottom = imageHeight - imgTextMarginBottom + distance;
            imgTextMarginLeft += distance;
            imgTextMarginRight = imageWidth - imgTextMarginRight + distance;

            Log.d(TAG, "0" + " setImage: " + (System.currentTimeMillis() - time));
            Log.d("nammargin", imageWidth + " setImage: " + imgTextMarginTop + " - " + imgTextMarginRight + " - " + imgTextMarginBottom + " - " + imgTextMarginLeft);
            return true;
        });
    }

    /**
     * The next setImage with a bitmap re-adds the same view; until then the height and text-margin
     * getters return zero.
     */
    public void removeImage(){
        if (relativeLayout != null && imageView != null && isAdded) {
            isAdded = false;
            relativeLayout.removeView(imageView);
        }
    }

    /**
     * This takes effect only once the view has layout params from being added. Example: an 800 by
     * 1000 image at width 400 gives height 400*1000/800 = 500.
     */
    public void setSize(int width) {
        if (imageView != null) {
            layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            if (layoutParams != null) {
                this.width = width;
                this.height = this.width * imageHeight / imageWidth;
                layoutParams.width = this.width;
                layoutParams.height = this.height;
            }
        }

        Log.d(TAG, this.width + " setSize: " + height);

    }

    /**
     * Reuses the params cached by setSize, or fetches them from the view.
     */
    public void setMarginTop(int marginTop) {
        if (imageView != null) {
            if (layoutParams == null) {
                layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            }
            layoutParams.topMargin = marginTop;
        }
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Returns the height last stored by setSize, setHeight or getHeight(int).
     */
    public int getHeight() {
        if (!isAdded) return 0;
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Works like getScale but also stores the result as the current height.
     */
    public int getHeight(int width) {
        if (imageHeight == 0 || imageWidth == 0 || !isAdded) return 0;
        height = width * imageHeight / imageWidth;
        return height;
    }

    /**
     * Uses integer division: width 333 on an 800 by 1000 image gives 333000/800 = 416.
     */
    public int getScale(int width) {
        if (imageHeight == 0 || imageWidth == 0 || !isAdded) return 0;
        return width * imageHeight / imageWidth;
    }

    /**
     * When tinting is refused, any existing filter is cleared so the frame shows its own colours.
     * An exception while showing the toast is swallowed.
     */
    public void setColor(int color, boolean isShowToast) {
        if (imageView != null && isAdded) {
            if (isSetColor) {
                imageView.setColorFilter(color);
            } else {
                if (isShowToast) {
                    try {
                        Toast.makeText(imageView.getContext(), "Can't change color", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                    }
                }
                imageView.clearColorFilter();
            }
        }
    }

    public void clearColor() {
        if (imageView != null && isAdded) {
            imageView.clearColorFilter();
        }
    }

    public void setAlpha(float alpha) {
        if (imageView != null && isAdded) {
            imageView.setAlpha(alpha);
        }
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public boolean isAdded() {
        return isAdded;
    }

    /**
     * Every margin is scaled by width over imageWidth, which matches setSize keeping the aspect
     * ratio. A top margin of 116 on an 800-wide image shown at 400 becomes 58.
     */
    public void setTextMargin(int width) {
        this.textMarginTop = imgTextMarginTop * width / imageWidth;
        this.textMarginRight = imgTextMarginRight * width / imageWidth;
        this.textMarginLeft = imgTextMarginLeft * width / imageWidth;
        this.textMarginBottom = imgTextMarginBottom * width / imageWidth;
    }

    public int getTextMarginTop() {
        if (!isAdded) return 0;
        return textMarginTop;
    }

    public void setTextMarginTop(int textMarginTop) {
        this.textMarginTop = textMarginTop;
    }

    public int getTextMarginBottom() {
        if (!isAdded) return 0;
        return textMarginBottom;
    }

    public void setTextMarginBottom(int textMarginBottom) {
        this.textMarginBottom = textMarginBottom;
    }

    public int getTextMarginLeft() {
        if (!isAdded) return 0;
        return textMarginLeft;
    }

    public void setTextMarginLeft(int textMarginLeft) {
        this.textMarginLeft = textMarginLeft;
    }

    public int getTextMarginRight() {
        if (!isAdded) return 0;
        return textMarginRight;
    }

    public void setTextMarginRight(int textMarginRight) {
        this.textMarginRight = textMarginRight;
    }

    /**
     * Setting scaleY to -1 mirrors the view top to bottom; repeated calls leave it flipped.
     */
    public void flipVertically() {
        imageView.setScaleY(-1);
    }
}

/*
 * Provides a text sticker that the user can drag, resize and rotate on a CanvasLayout. It is an
 * AbsoluteLayout holding a RelativeLayout content box, which wraps an AutoResizeTextView, plus
 * four corner ImageView handles. setText sizes the sticker and builds its children. On ACTION_DOWN
 * the touch listeners record the sticker's bounds; each move then calls moveOrScale, which lays
 * out the whole sticker and calls reLocationChildView to re-pin the handles and content.
 * saveParams then copies the laid-out bounds back into the LayoutParams. Style setters change the
 * text view and mirror each value into a TextStyle. Border images are either a top/bottom line
 * pair or one full frame, and they decide how far the text is inset.
 */
package com.ralretia.textonphoto.drawview;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.ralretia.textonphoto.AppConstant;
import com.ralretia.textonphoto.PhotorTool;
import com.ralretia.textonphoto.until.ScreenUtil;
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public class TextStickerLayout extends AbsoluteLayout {
  public static final String TAG = TextStickerLayout.class.getName();
  public static final int BUTTON_SIZE = 30;
  public static final int IMAGE_MARGIN = 0;
  public static final int MIN_SIZE_CONTENT = 100;
  /**
   * Degrees of tolerance within which getAngleByPauseDelta snaps a rotation to the nearest
   * multiple of 90.
   */
  private final float anglePauseDelta = 3.0f;
  /**
   * Reused buffer filled by getLocationOnScreen in setCenter: index 0 holds the screen x and index
   * 1 the screen y.
   */
  private final int[] location = new int[2];
  public AutoResizeTextView editTextContent;
  public ImageView btnScaleAndMove;
  public ImageView btnDelete;
  public ImageView btnEdit;
  public ImageView btnOnlyScale;
  private boolean isFocus = false;
  private float angle;
  private TextStyle mTextStyle;
  /**
   * Sticker bounds captured on ACTION_DOWN. Every move computes the new bounds from these
   * snapshots, so the deltas are measured from the gesture start and are not step-by-step
   * increments.
   */
  private int moveScaleViewLeft;   /// vị trí trái
  private int moveScaleViewRight; /////// vị trí phải
  private int moveScaleViewTop; /////////////// vị trí trên
  private int moveScaleViewBottom; ////////// vị trí duoi
  private int moveScaleWidth; /////////// rong
  private int moveScaleHeight; ///////////// cao
  private int mBaseX;
  private int mBaseY;
  private LayoutParams layoutParamsScaleAndRotate;
  private LayoutParams layoutParamsButtonDelete;
  private LayoutParams layoutParamsButtonEdit;
  private LayoutParams layoutParamsButtonScaleAndRotate;
  private LayoutParams layoutParamsButtonOnlyScale;
  private LayoutParams layoutParamsContent;
  private RelativeLayout.LayoutParams layoutParamsTextSticker;
  /**
   * Distance in pixels from the sticker center to the finger, taken at ACTION_DOWN (startR) and at
   * the latest move (endR).
   */
  private double startR; /////// khở scale
  private double endR; /////// sau scale
  private float startA;//////// khở angle
  private float endA; /// sau angle
  /**
   * Share of a radius change applied to height (RY) and width (RX). They are the sine and cosine
   * of the box diagonal's angle, so RX² + RY² = 1.
   */
  private double ratioRY;
  private double ratioRX;
  private int startX;
  private int startY;
  private int endX;
  private int endY;
  private int deltaX;
  private int deltaY;
  /**
   * On-screen center of the sticker at ACTION_DOWN, compared against the raw (screen) touch
   * coordinates.
   */
  private Point center; //////// center screen
  private ButtonTouchListener buttonTouchListener;
  private ButtonOnlyScaleTouchListener buttonOnlyScaleTouchListener;
  private RelativeLayout contentLayout;
  private DisplayMetrics displayMetrics;
  /**
   * Handle size in pixels (BUTTON_SIZE dp). content_margin is half of it, so each handle is
   * centered on a corner of the content box.
   */
  private int size_btn;
  private int image_height;//////chiều cao của bitmap dc set vào
  private int image_width;
  private int content_margin;// margin giữa viền logo và container
  private int image_margin;/// margin giữa viền logo và mép ảnh bitmap
  private int textStrokeColor;// màu outter viền chữ
  private float textStrokeWidth; // width viền chữ
  private int textShadowColor; // màu đổ bóng chữ
  private float textShadowRadius; /// bán kính shape
  private float textShadowXoffset;
  private float textShadowYoffset;
  /**
   * Base paint flags read once at init. The underline and strike setters OR their flag into this
   * base, not into the current flags, so setting one flag drops the other.
   */
  private int paintFlag;
  private ImageBorder topImageBorder;
  private ImageBorder fullImageBorder;
  private ImageBorder bottomImageBorder;
  private Completable completable;
  private int colorBorder;
  private int textStrokeColorinner;
  private CanvasLayout parent;
  private int beforeGravity;
  private TextStickerListener listener;
  /**
   * Inner padding of the text view, set to 12 dp in init.
   */
  int padding = 0;

  public TextStickerLayout(Context context, CanvasLayout parent) {
    super(context);
    init(context, parent);
  }

  public boolean getisFocus() {
    return isFocus;
  }

  public void setTextStickerListener(TextStickerListener listener) {
    this.listener = listener;
  }

  private void init(Context context, CanvasLayout parent) {
    this.parent = parent;
    contentLayout = new RelativeLayout(context);
    // The same padding is applied on all four sides of the text.
    padding = ScreenUtil.convertDpToPixel(context, 12);
    editTextContent = new AutoResizeTextView(getContext());
    editTextContent.setText(getResources().getString(R.string.text_start_text));
    editTextContent.setTxtColor(Color.WHITE, true);
    editTextContent.setGravity(Gravity.CENTER);
    editTextContent.setTextSize(16);
    editTextContent.setPadding(padding, padding, padding, padding);


    // One-shot static flag. The first sticker built while it is set clears it and slides its text
    // in after a 200 ms delay; the text stays GONE until the animation's onStart. Later stickers
    // appear at once.
    if (AppConstant.showAnimation) {
      AppConstant.showAnimation = false;
      editTextContent.setVisibility(View.GONE);
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          try {
            YoYo.with(Techniques.SlideInUp).duration(800).onStart(new YoYo.AnimatorCallback() {
              @Override
              public void call(Animator animator) {
                editTextContent.setVisibility(View.VISIBLE);
              }
            }).playOn(editTextContent);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }, 200);
    }
    // OR-ing keeps the existing input-type bits and adds the no-suggestion and filter variations.
    int fla = editTextContent.getInputType();
    editTextContent.setInputType(fla | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_FILTER);
    editTextContent.setImeOptions(EditorInfo.IME_ACTION_DONE);
    // Captured before any underline or strike-through flag is applied, so it serves as the clean
    // base.
    paintFlag = editTextContent.getPaintFlags();

    // Starts in display mode: not focusable, keyboard hidden, and empty text replaced with the
    // placeholder string.
    setFocusEditText(false);
    Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/default.ttf");
    mTextStyle = new TextStyle(typeface);
    editTextContent.setTypeface(typeface); ///// lấy font ngay lần khởi tạ đầu tiên
    // khởi tạo các nút
    btnDelete = new ImageView(context);
    btnScaleAndMove = new ImageView(context);
    btnEdit = new ImageView(context);
    btnOnlyScale = new ImageView(context);

    /// lấy kích thước màng hình
    displayMetrics = context.getResources().getDisplayMetrics();
    angle = 0;
    buttonTouchListener = new ButtonTouchListener();
    buttonOnlyScaleTouchListener = new ButtonOnlyScaleTouchListener();
    // khởi tạo các giá trị
    size_btn = Math.round(BUTTON_SIZE * displayMetrics.density);//// padding nút
    content_margin = Math.round((BUTTON_SIZE * displayMetrics.density) / 2);/// padding cho container (chỗ chứa các nút kéo)
    image_margin = Math.round(IMAGE_MARGIN * displayMetrics.density);/// magin giữa ảnh và mép container

    // Runs on any key-up, or on the back key. If the text is blank, removeView detaches the
    // sticker and reports onClose. Otherwise the listener is told the keyboard is hiding and edit
    // mode ends.
    editTextContent.setKeyImeChangeListener((keyCode, event) -> {
      Log.d("namnam", "init: ");
      if (event.getAction() == KeyEvent.ACTION_UP || keyCode == KeyEvent.KEYCODE_BACK) {
        if (!removeView()) {
          if (listener != null) {
            listener.onHideKeyboard(this);
          }
          setFocusEditText(false);
        }
      }
    });
    // All three borders start empty. fullImageBorder.isAdded() later chooses between the
    // line-border layout and the full-frame layout.
    topImageBorder = new ImageBorder();
    fullImageBorder = new ImageBorder();
    bottomImageBorder = new ImageBorder();

  }

  /// set lần đầu tiên
  public void setText(String stringSave, View view) {
    // The text box is 3/4 of the reference view's width and 1/3 of that in height. For a 1080 px
    // wide view this gives 810 x 270.
    int line_heigh = view.getWidth() * 3 / 4;
    image_width = line_heigh;
    image_height = line_heigh / 3;
    // The cast requires that the sticker was already added to an AbsoluteLayout parent with
    // AbsoluteLayout.LayoutParams.
    layoutParamsScaleAndRotate = (LayoutParams) getLayoutParams();
    // The outer size is the text box plus one button's worth: half a button on each side. At
    // density 2, an 810 x 270 box gives an outer size of 870 x 330.
    layoutParamsScaleAndRotate.height = size_btn       /// thêm phần kiến trúc khung
        + image_height  /// chiều cao viền logo
        + image_margin * 2;  /// magin trên và dưới bitmap
    layoutParamsScaleAndRotate.width = size_btn + image_width + image_margin * 2;
    // For 870 x 330 the diagonal is about 930.5, so ratioRY ≈ 0.355 and ratioRX ≈ 0.935.
    // Rotate-handle drags therefore grow the width faster than the height.
    ratioRY = layoutParamsScaleAndRotate.height /  /// ti le phan ghi text
        Math.hypot(
            layoutParamsScaleAndRotate.width,
            layoutParamsScaleAndRotate.height);
    ratioRX = layoutParamsScaleAndRotate.width /
        Math.hypot(
            layoutParamsScaleAndRotate.width,
            layoutParamsScaleAndRotate.height);
    // Builds the content box, then the handles and their listeners, and finally positions
    // everything from the sticker's current size.
    addContentText(stringSave);
    ///////////// tạo các button
    addButton();
    //////// set gia tri cho cac btn
    setListener();
    // chỉnh khung chứa các button theo chiều cao và rộng theo yêu cầu
    reLocationChildView();
  }

  /**
   * Same sequence as the one-argument variant, but the caller supplies the text box size instead
   * of deriving it from the view's width.
   */
  public void setText(String stringSave, View view, int width, int height) {
    image_width = width;
    image_height = height;
    layoutParamsScaleAndRotate = (LayoutParams) getLayoutParams();
    layoutParamsScaleAndRotate.height = size_btn       /// thêm phần kiến trúc khung
        + image_height  /// chiều cao viền logo
        + image_margin * 2;  /// magin trên và dưới bitmap
    layoutParamsScaleAndRotate.width = size_btn + image_width + image_margin * 2;
    ratioRY = layoutParamsScaleAndRotate.height /  /// ti le phan ghi text
        Math.hypot(
            layoutParamsScaleAndRotate.width,
            layoutParamsScaleAndRotate.height);
    ratioRX = layoutParamsScaleAndRotate.width /
        Math.hypot(
            layoutParamsScaleAndRotate.width,
            layoutParamsScaleAndRotate.height);
    Log.d("testRatio", ratioRX + " setImage: " + ratioRY);
    addContentText(stringSave);
    ///////////// tạo các button
    addButton();
    //////// set gia tri cho cac btn
    setListener();
    // chỉnh khung chứa các button theo chiều cao và rộng theo yêu cầu
    reLocationChildView();
  }

  /**
   * The content box sits at (content_margin, content_margin) inside the sticker. The text view
   * sits inside it, inset by image_margin on every side.
   */
  public void addContentText(String s) {
    layoutParamsContent = new LayoutParams(image_width + image_margin * 2,
        image_height + image_margin * 2,
        content_margin,
        content_margin);

    layoutParamsTextSticker = new RelativeLayout.LayoutParams(
        image_width,
        image_height);
    layoutParamsTextSticker.leftMargin = image_margin;
    layoutParamsTextSticker.rightMargin = image_margin;
    layoutParamsTextSticker.topMargin = image_margin;
    layoutParamsTextSticker.bottomMargin = image_margin;
    editTextContent.setText(s);
    contentLayout.setBackgroundResource(R.drawable.bg_clipart);
    contentLayout.addView(editTextContent, layoutParamsTextSticker);
    this.addView(contentLayout, layoutParamsContent);
  }

  /**
   * Places the handles at the corners of the outer box: delete top-left, edit top-right,
   * rotate/scale bottom-right, only-scale bottom-left. The right and bottom offsets equal the
   * content size, which is the outer size minus size_btn.
   */
  private void addButton() {
    BitmapFactory.decodeResource(getResources(), R.drawable.border_test);
    layoutParamsButtonDelete = new LayoutParams(size_btn, size_btn, 0, 0);
    layoutParamsButtonEdit = new LayoutParams(size_btn, size_btn, image_width + image_margin * 2, 0);

    layoutParamsButtonScaleAndRotate = new LayoutParams(size_btn, size_btn,
        image_width + image_margin * 2,
        image_height + image_margin * 2
    );
    layoutParamsButtonOnlyScale = new LayoutParams(size_btn, size_btn,
        0,
        image_height + image_margin * 2
    );

    btnDelete.setImageResource(R.drawable.ic_clipart_close_new);
    btnEdit.setImageResource(R.drawable.ic_clipart_edit_new);
    btnScaleAndMove.setImageResource(R.drawable.ic_clipart_rotato_new);
    btnOnlyScale.setImageResource(R.drawable.ic_clipart_scale_new);
    btnOnlyScale.setLayoutParams(layoutParamsButtonOnlyScale);
    btnScaleAndMove.setLayoutParams(layoutParamsButtonScaleAndRotate);
    btnDelete.setLayoutParams(layoutParamsButtonDelete);
    btnEdit.setLayoutParams(layoutParamsButtonEdit);

    this.addView(btnScaleAndMove);
    this.addView(btnDelete);
    this.addView(btnEdit);
    this.addView(btnOnlyScale);
  }

  /**
   * The text view, the content box and the rotate handle share ButtonTouchListener: dragging
   * content moves the sticker, and dragging the handle scales and rotates it. The bottom-left
   * handle resizes without rotating.
   */
  private void setListener() {
    btnScaleAndMove.setClickable(true);
    editTextContent.setClickable(true);
    contentLayout.setClickable(true);
    btnOnlyScale.setClickable(true);
    btnDelete.setClickable(true);

    btnScaleAndMove.setOnTouchListener(buttonTouchListener);
    editTextContent.setOnTouchListener(buttonTouchListener);
    btnOnlyScale.setOnTouchListener(buttonOnlyScaleTouchListener);
    contentLayout.setOnTouchListener(buttonTouchListener);
    // Delete removes the sticker whatever its text, hides the keyboard and reports onClose. An
    // IndexOutOfBoundsException from the parent is only printed.
    btnDelete.setOnClickListener(v -> {
      if (parent != null) {
        try {
          parent.removeView(TextStickerLayout.this);
        } catch (IndexOutOfBoundsException e) {
          e.printStackTrace();
        }
      }
      StickerUtils.hideKeyboard(getContext(), editTextContent);

      if (listener != null) {
        listener.onClose();
      }
    });
    // The edit handle reuses the double-tap callback, so tapping it and double-tapping the text
    // reach the same listener method.
    btnEdit.setOnClickListener(v -> {
      if (listener != null) {
        listener.onDoubleTab(this);
      }
    });

  }

  /**
   * v chooses the mode. deltaX/deltaY are per-edge growth from the start bounds, deltaXX/deltaYY
   * are the raw finger translation, and angleNext is the target rotation.
   */
  public void moveOrScale(View v, int deltaX, int deltaY, int deltaXX, int deltaYY, float angleNext) {
    if (v == btnScaleAndMove) {
      // Rotation is applied before the size check, so the sticker still turns while a resize is
      // refused.
      setRotation(getAngleByPauseDelta(angleNext));// quay các button con xung xung quang
      // Both edges move, so the new height is the start height + 2 * deltaY. Below
      // MIN_SIZE_CONTENT (100 px) the resize and the child relayout are skipped. Width is not
      // checked here.
      if ((moveScaleViewBottom - moveScaleViewTop)
          + deltaY * 2 < MIN_SIZE_CONTENT) {
        return;////// giới hạn kéo nho lại so voi logo
      }
      // Growth is symmetric about the start center. For example, deltaX = 10 widens the sticker by
      // 20 px and keeps it centered.
      layout(moveScaleViewLeft - deltaX,
          moveScaleViewTop - deltaY,
          moveScaleViewRight + deltaX,
          moveScaleViewBottom + deltaY);
    } else if (v == editTextContent || v == contentLayout) {
      Log.d(TAG, "moveOrScale: " + (moveScaleViewLeft + deltaXX) + " - " + (moveScaleViewTop + deltaYY));
      // Translation keeps the size and shifts all four edges by the finger's offset from
      // ACTION_DOWN.
      layout(moveScaleViewLeft + deltaXX,
          moveScaleViewTop + deltaYY,
          moveScaleViewRight + deltaXX,
          moveScaleViewBottom + deltaYY);
    } else if (v == btnOnlyScale) {
      // Left and right move inward by deltaX and top and bottom move outward by deltaY. The width
      // therefore changes by -2 * deltaX and the height by +2 * deltaY.
      layout(moveScaleViewLeft + deltaX,
          moveScaleViewTop - deltaY,
          moveScaleViewRight - deltaX,
          moveScaleViewBottom + deltaY);
    }
    reLocationChildView();
  }

  /**
   * Re-pins the edit, rotate and only-scale handles to the sticker's current corners. The delete
   * handle stays at (0, 0) from its LayoutParams. The content box is inset by content_margin, and
   * the text inset depends on the border mode.
   */
  private void reLocationChildView() {
    moveScaleWidth = getWidth();
    moveScaleHeight = getHeight();
    // kich thuoc lai cua cac view con
    btnEdit.layout(
        moveScaleWidth - size_btn,
        0,
        moveScaleWidth,
        size_btn);// diện tích nút
    btnScaleAndMove.layout(
        moveScaleWidth - size_btn,
        moveScaleHeight - size_btn,
        moveScaleWidth,
        moveScaleHeight);
    btnOnlyScale.layout(0,
        moveScaleHeight - size_btn,
        size_btn,
        moveScaleHeight);

    if (!fullImageBorder.isAdded()) {
      contentLayout.layout(content_margin,
          content_margin,
          moveScaleWidth - content_margin,
          moveScaleHeight - content_margin);

      // The line borders are resized to the new content width before the text is laid out, so the
      // heights read next match that width.
      bottomImageBorder.setSize(contentLayout.getWidth());
      topImageBorder.setSize(contentLayout.getWidth());
      // Line mode: the text lies between the top and bottom border images, plus image_margin on
      // every side.
      editTextContent.layout(image_margin, // left
          image_margin + topImageBorder.getHeight(),// top
          contentLayout.getWidth() - image_margin,// right
          contentLayout.getHeight() - image_margin - bottomImageBorder.getHeight());// bottom
    } else {
      // Full-frame mode: the frame is sized to the content width, and its reported text margins
      // decide where the text lies inside it.
      fullImageBorder.setSize(moveScaleWidth - content_margin * 2);
      fullImageBorder.setTextMargin(moveScaleWidth - content_margin * 2);
      contentLayout.layout(content_margin,
          content_margin,
          moveScaleWidth - content_margin,
          moveScaleHeight - content_margin);
      editTextContent.layout(fullImageBorder.getTextMarginLeft(), // left
          fullImageBorder.getTextMarginTop(),// top
          contentLayout.getWidth() - fullImageBorder.getTextMarginRight(),// right
          contentLayout.getHeight() - fullImageBorder.getTextMarginBottom());// bottom
    }
  }

  /**
   * Copies the actual laid-out bounds of the sticker and its children into their
   * AbsoluteLayout.LayoutParams. Later layout passes position children from x/y/width/height, so
   * they keep the drag or resize instead of restoring the old geometry.
   */
  private void saveParams() {

    layoutParamsScaleAndRotate = (LayoutParams) getLayoutParams();
    layoutParamsButtonDelete = (LayoutParams) btnDelete.getLayoutParams();
    layoutParamsButtonEdit = (LayoutParams) btnEdit.getLayoutParams();
    layoutParamsButtonScaleAndRotate = (LayoutParams) btnScaleAndMove.getLayoutParams();
    layoutParamsContent = (LayoutParams) contentLayout.getLayoutParams();
    layoutParamsTextSticker = (RelativeLayout.LayoutParams) editTextContent.getLayoutParams();

    layoutParamsScaleAndRotate.height = getBottom() - getTop(); /// lấy chiều cao so voi the cha
    layoutParamsScaleAndRotate.width = getRight() - getLeft();
    layoutParamsScaleAndRotate.x = getLeft();
    layoutParamsScaleAndRotate.y = getTop();

    layoutParamsButtonEdit.width = btnEdit.getRight() - btnEdit.getLeft();
    layoutParamsButtonEdit.height = btnEdit.getBottom() - btnEdit.getTop();
    layoutParamsButtonEdit.x = btnEdit.getLeft();
    layoutParamsButtonEdit.y = btnEdit.getTop();

    layoutParamsButtonDelete.width = btnDelete.getRight() - btnDelete.getLeft();
    layoutParamsButtonDelete.height = btnDelete.getBottom() - btnDelete.getTop();
    layoutParamsButtonDelete.x = btnDelete.getLeft();
    layoutParamsButtonDelete.y = btnDelete.getTop();

    layoutParamsButtonScaleAndRotate.width = btnScaleAndMove.getRight() - btnScaleAndMove.getLeft();
    layoutParamsButtonScaleAndRotate.height = btnScaleAndMove.getBottom() - btnScaleAndMove.getTop();
    layoutParamsButtonScaleAndRotate.x = btnScaleAndMove.getLeft();
    layoutParamsButtonScaleAndRotate.y = btnScaleAndMove.getTop();

    layoutParamsButtonOnlyScale.width = btnOnlyScale.getRight() - btnOnlyScale.getLeft();
    layoutParamsButtonOnlyScale.height = btnOnlyScale.getBottom() - btnOnlyScale.getTop();
    layoutParamsButtonOnlyScale.x = btnOnlyScale.getLeft();
    layoutParamsButtonOnlyScale.y = btnOnlyScale.getTop();

    layoutParamsContent.width = contentLayout.getRight() - contentLayout.getLeft();
    layoutParamsContent.height = contentLayout.getBottom() - contentLayout.getTop();
    layoutParamsContent.x = contentLayout.getLeft();
    layoutParamsContent.y = contentLayout.getTop();

    // Line mode: the text starts below the top border, and the bottom border is placed at the
    // text's bottom edge.
    if (!fullImageBorder.isAdded()) {
      layoutParamsTextSticker.topMargin = topImageBorder.getHeight();
      layoutParamsTextSticker.leftMargin = image_margin;
      layoutParamsTextSticker.width = editTextContent.getRight() - editTextContent.getLeft();
      layoutParamsTextSticker.height = editTextContent.getBottom() - editTextContent.getTop();
      bottomImageBorder.setMarginTop(editTextContent.getBottom());
    } else {
      layoutParamsTextSticker.topMargin = fullImageBorder.getTextMarginTop();
      layoutParamsTextSticker.leftMargin = fullImageBorder.getTextMarginLeft();
      layoutParamsTextSticker.width = editTextContent.getRight() - editTextContent.getLeft();
      layoutParamsTextSticker.height = editTextContent.getBottom() - editTextContent.getTop();
    }
  }

  /**
   * Screen coordinates are used because getRawX/getRawY are screen-relative: the parent's
   * on-screen origin plus the midpoint of the start bounds. With no parent the previous center (or
   * 0, 0 the first time) remains.
   */
  private void setCenter() {
    if (center == null) center = new Point();
    if (getParent() != null) {
      ((View) getParent()).getLocationOnScreen(location); ///// lay toa do màn hinh dien thoai
      center.x = location[0] + (moveScaleViewRight + moveScaleViewLeft) / 2;
      center.y = location[1] + (moveScaleViewBottom + moveScaleViewTop) / 2;
    }
  }

  /**
   * Shows the handles and the framed background, and registers this sticker as the parent's
   * focused sticker. The only-scale handle stays hidden while a full frame is added.
   */
  public void focus() {
    btnDelete.setVisibility(VISIBLE);
    btnScaleAndMove.setVisibility(VISIBLE);
    btnEdit.setVisibility(VISIBLE);
    if (!fullImageBorder.isAdded()) {
      btnOnlyScale.setVisibility(VISIBLE);
    }

    contentLayout.setBackgroundResource(R.drawable.bg_clipart);
    parent.onFocusTextView = this;
    isFocus = true;
  }

  /**
   * true makes the text editable, shows the keyboard and requests focus. false restores the
   * placeholder if the text is empty, then drops focus and composing text and hides the keyboard.
   */
  private void setFocusEditText(boolean focus) {
    editTextContent.setFocusable(focus);
    editTextContent.setFocusableInTouchMode(focus);
    editTextContent.setClickable(focus);
    editTextContent.setSelected(focus);
    editTextContent.setCursorVisible(focus);
    if (focus) {
      StickerUtils.showKeyboard(getContext(), editTextContent);
      editTextContent.requestFocus();
    } else {
      Log.d(TAG, "setFocusEditText: ");
      if (editTextContent.getText().toString().equals("")) {
        editTextContent.setText(R.string.text_start_text);
      }
      editTextContent.clearFocus();
      editTextContent.clearComposingText();
      StickerUtils.hideKeyboard(getContext(), editTextContent);
    }
  }

  /**
   * Hides all four handles, removes the sticker if its text is blank, leaves edit mode and
   * switches to the unframed background.
   */
  public void unFocus() {
    btnDelete.setVisibility(INVISIBLE);
    btnScaleAndMove.setVisibility(INVISIBLE);
    btnEdit.setVisibility(INVISIBLE);
    btnOnlyScale.setVisibility(INVISIBLE);
    removeView();

    setFocusEditText(false);

    contentLayout.setBackgroundResource(R.drawable.bg_no_clipart);
    isFocus = false;
  }


  /**
   * Returns true only when the text is blank: the sticker is detached from the parent and onClose
   * is reported. Otherwise it returns false and changes nothing.
   */
  public boolean removeView() {
    if (editTextContent != null && PhotorTool.isBlank(editTextContent.getText().toString())) {
      if (parent != null) {
        try {
          parent.removeView(this);
        } catch (IndexOutOfBoundsException e) {
          e.printStackTrace();
        }
      }
      if (listener != null) {
        listener.onClose();
      }
      return true;
    }
    return false;
  }

  /**
   * Reads the current geometry and rotation and only writes them to the log.
   */
  public void saveData() {
    LayoutParams params = (LayoutParams) getLayoutParams();
    int w = params.width;
    int h = params.height;
    int x = params.x;
    int y = params.y;
    float a = getRotation();

    Log.d(TAG, "saveData: " + w + " - " + h + " | " + x + " - " + y + " | " + a);
  }


  /**
   * Snaps to a multiple of 90 when within 3°. Java's % keeps the sign. Examples: 92 gives delta 2
   * and returns 90; 88 gives delta 88 > 87 and returns (0 + 1) * 90 = 90; -88 returns (0 - 1) * 90
   * = -90; 45 is returned unchanged.
   */
  private float getAngleByPauseDelta(float angle) {////// nếu lcon trong khoang 0, 90, 180, 270,360 thi duoc coi là như nhau
    float delta = angle % 90;
    if (Math.abs(delta) < anglePauseDelta) {
      return angle - delta;
    } else if (Math.abs(delta) > 90 - anglePauseDelta) {
      return angle > 0 ? ((int) (angle / 90) + 1) * 90 : ((int) (angle / 90) - 1) * 90;
    } else {
      return angle;
    }
  }

  /**
   * Set in init, so the style setters below can dereference it unless setTextStyle(null) was
   * called.
   */
  public TextStyle getTextStyle() {
    if (mTextStyle != null) {
      return mTextStyle;
    }
    return null;
  }

  public void setTextStyle(TextStyle mTextStyle) {
    this.mTextStyle = mTextStyle;
  }

  public void setOnTopView() {
    bringToFront();
  }

  /**
   * Keeps the previous gravity so getBeforeGravity can report it after the change.
   */
  public void setTextGravity(int gravity) {
    beforeGravity = editTextContent.getGravity();
    editTextContent.setGravity(gravity);
    getTextStyle().setGravity(gravity);
  }

  /**
   * Bold and italic are re-applied because setTypeface with a bare Typeface replaces the derived
   * style.
   */
  public void setFont(Font font) {
    Log.d(TAG, "setTypeFace: 3");
    getTextStyle().setFont(font);
    editTextContent.setTypeface(font.getFont());
    setTextBoldItalic(getTextStyle().isBold(), getTextStyle().isItalic());

  }

  public void setTypeFace(Typeface typeFace) {
    if (typeFace != null) {
      getTextStyle().setFont(new Font(typeFace));
      editTextContent.setTypeface(typeFace);
      setTextBoldItalic(getTextStyle().isBold(), getTextStyle().isItalic());
    }
  }

  public void setColorText(int color, boolean isColor) {
    editTextContent.setTxtColor(color, isColor);
    getTextStyle().setColor(color);
  }

  /**
   * Overrides View.setBackgroundColor: it colors the text view, not this layout, and records the
   * color in the style.
   */
  @Override
  public void setBackgroundColor(int color) {
    editTextContent.setBackgroundColor(color);
    getTextStyle().setBackgroundColor(color);
  }

  public void defaultTextBoderColder() {
    if (fullImageBorder != null) {
      fullImageBorder.clearColor();
    }
  }

  /**
   * Splits the ARGB value. The alpha becomes the border view's 0..1 alpha, and the RGB is passed
   * as an opaque color. Example: 0x80FF0000 gives alpha 128/255 ≈ 0.502 and color 0xFFFF0000.
   */
  public void setColorBorder(int alphaARGB, boolean isColor) {
    getTextStyle().setClorBorder(alphaARGB);
    this.colorBorder = alphaARGB;
    int alpha = Color.alpha(alphaARGB);
    int RGB = Color.rgb(Color.red(alphaARGB), Color.green(alphaARGB), Color.blue(alphaARGB));
    if (bottomImageBorder != null && topImageBorder != null) {
      topImageBorder.setColor(RGB, isColor);
      bottomImageBorder.setColor(RGB, isColor);
      topImageBorder.setAlpha(alpha / 255f);
      bottomImageBorder.setAlpha(alpha / 255f);
    }
    if (fullImageBorder != null) {
      fullImageBorder.setColor(RGB, isColor);
      fullImageBorder.setAlpha(alpha / 255f);

    }
  }

  /**
   * The value goes straight to the full frame's alpha without touching the stored border color.
   */
  public void setOpacityBoder(float progess) {
    fullImageBorder.setAlpha(progess);
  }

  /**
   * Applies the same alpha to both line borders.
   */
  public void setOpacityLine(float progess) {
    topImageBorder.setAlpha(progess);
    bottomImageBorder.setAlpha(progess);
  }

  /**
   * Each styled case derives a face from the current typeface. The plain case loads the default
   * normal face and then the stored font, if any, so no bold or italic derived face remains.
   */
  public void setTextBoldItalic(boolean isBold, boolean isItalic) {
    getTextStyle().setBold(isBold);
    getTextStyle().setItalic(isItalic);
    if (isBold && isItalic) {
      editTextContent.setTypeface(editTextContent.getTypeface(), Typeface.BOLD_ITALIC);

    } else if (!isBold && isItalic) {
      editTextContent.setTypeface(editTextContent.getTypeface(), Typeface.ITALIC);
    } else if (isBold && !isItalic) {
      editTextContent.setTypeface(editTextContent.getTypeface(), Typeface.BOLD);
    } else {
      editTextContent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
      if (getTextStyle().getFont() != null) {
        editTextContent.setTypeface(getTextStyle().getFont().getFont());
      }

    }
  }

  /**
   * Both flags together are OR-ed onto the base flags. A single flag goes through a helper that
   * starts from the base, so the other line is dropped. Neither flag restores the base flags.
   */
  public void setTextUnderAndThroughtSpan(boolean isUnline, boolean isLineThrough) {
    getTextStyle().setUnderlined(isUnline);
    getTextStyle().setThroughtSpan(isLineThrough);
    if (isUnline && isLineThrough) {
      int lineStrikeMask = Paint.UNDERLINE_TEXT_FLAG | Paint.STRIKE_THRU_TEXT_FLAG;
      editTextContent.setPaintFlags(paintFlag | lineStrikeMask);

    } else if (isUnline) {
      setUnderline(true);
    } else if (isLineThrough) {
      setTextThroughSpan(true);
    } else {
      setUnderline(false);
      setTextThroughSpan(false);
    }
  }

  /**
   * Built from the base flags captured at init, so this also clears any underline set earlier
   * through setUnderline.
   */
  public void setTextThroughSpan(boolean isLineThrough) {
    int lineStrikeMask = Paint.STRIKE_THRU_TEXT_FLAG;
    editTextContent.setPaintFlags(isLineThrough ? paintFlag | lineStrikeMask : paintFlag);
  }

  public void setUnderline(boolean isUnderline) {
    int lineStrikeMask = Paint.UNDERLINE_TEXT_FLAG;
    editTextContent.setPaintFlags(isUnderline ? paintFlag | lineStrikeMask : paintFlag);
  }

  public void setOpacity(float alpha) {
    editTextContent.setAlpha(alpha);
    getTextStyle().setOpacity(alpha);
  }

  /**
   * Only stores the width. The text view gets a stroke only when setStrokeEffect applies it.
   */
  public void setStrokeSize(float width) {
    getTextStyle().setStrokeWidth(width);
    textStrokeWidth = width;
  }

  public void setStrokeEffect(int color, float width) {
    setStrokeSize(width);
    setStrokeColor(color);
    editTextContent.setOuterStroke(textStrokeWidth, textStrokeColor);
  }

  public void setStrokeColor(int color) {
    textStrokeColor = color;
    getTextStyle().setStrokeColor(color);
  }

  /**
   * Stores the shadow in the style and in the fields. A color of 0 clears the outer shadows
   * instead of adding one.
   */
  public void setShadowEffect(int color, float radius, float dx, float dy) {
    mTextStyle.setShadowText(new ShadowText(color, radius, dx, dy));
    setShadowColor(color);
    setShadowRadius(radius);
    setOffSetShadow(dx, dy);
    if (textShadowColor != 0) {
      editTextContent.addOuterShadow(textShadowRadius, textShadowXoffset, textShadowYoffset, textShadowColor); /// thêm lớp đổ bóng
    } else {
      editTextContent.clearOuterShadows();
    }
  }

  public void setShadowColor(int color) {
    textShadowColor = color;
  }

  public void setShadowRadius(float radius) {
    textShadowRadius = radius;
  }

  public void setOffSetShadow(float dx, float dy) {
    textShadowXoffset = dx;
    textShadowYoffset = dy;
  }

  /**
   * Clears the shadows on the view only; the stored TextStyle keeps its shadow values.
   */
  public void clearEffect() {
    editTextContent.clearInnerShadows();
    editTextContent.clearOuterShadows();
  }

  public String getTextContent() {
    return editTextContent.getText().toString();
  }

  public int getBeforeGravity() {
    return beforeGravity;
  }

  /**
   * Toggles the underline state kept by the text view itself, separate from the paintFlag-based
   * setters.
   */
  public void clickUnline() {
    editTextContent.setUnderline(!editTextContent.isUnderline());
  }

  public void setTextUnderLine(boolean underLine) {
    editTextContent.setUnderline(underLine);
  }

  /**
   * Rebuilds the sticker's bounds from its LayoutParams origin and width. In line mode the height
   * is one button plus the current text height plus both border heights. In full mode the size is
   * one button plus the frame size. It then re-pins the children and saves the new params.
   */
  public void reload() {
    ///////////// update param của textsticker
    AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) getLayoutParams();
    int x = params.x;
    int y = params.y;
    int width = params.width;
    int height = params.height;
    if (!fullImageBorder.isAdded()) {
      // Uses the text view's current height, so adding line borders grows the sticker around the
      // text instead of squeezing it.
      layout(x, // left
          y,// top
          x + width, // right
          y + size_btn + editTextContent.getHeight() + topImageBorder.getHeight() + bottomImageBorder.getHeight()); // bottom
    } else {
      layout(x, // left
          y,// top
          x + size_btn + fullImageBorder.getWidth(), // right
          y + size_btn + fullImageBorder.getHeight()); // bottom
    }

    moveScaleWidth = getWidth();
    moveScaleHeight = getHeight();
    btnEdit.layout(
        moveScaleWidth - size_btn,
        0,
        moveScaleWidth,
        size_btn);// diện tích nút
    btnScaleAndMove.layout(
        moveScaleWidth - size_btn,
        moveScaleHeight - size_btn,
        moveScaleWidth,
        moveScaleHeight);
    btnOnlyScale.layout(0,
        moveScaleHeight - size_btn,
        size_btn,
        moveScaleHeight);
    Log.d("ImageBorderTest", getWidth() + " setSize1: " + getHeight());
    if (!fullImageBorder.isAdded()) {
      Log.d("aaayt", "reload: 1");
      contentLayout.layout(content_margin,
          content_margin,
          moveScaleWidth - content_margin,
          moveScaleHeight - content_margin);
      editTextContent.layout(image_margin, // left
          image_margin + topImageBorder.getHeight(),// top
          contentLayout.getWidth() - image_margin,// right
          contentLayout.getHeight() - image_margin - bottomImageBorder.getHeight());// bottom

    } else {
      Log.d("aaayt", "reload: 2");
      contentLayout.layout(content_margin,
          content_margin,
          moveScaleWidth - content_margin,
          moveScaleHeight - content_margin);
      editTextContent.layout(fullImageBorder.getTextMarginLeft(), // left
          fullImageBorder.getTextMarginTop(),// top
          contentLayout.getWidth() - fullImageBorder.getTextMarginRight(),// right
          contentLayout.getHeight() - fullImageBorder.getTextMarginBottom());// bottom
    }
    Log.d("ImageBorderTest", contentLayout.getWidth() + " setSize2: " + contentLayout.getHeight());
    // Without saving, the next parent layout pass would return the sticker to the size it had
    // before the reload.
    saveParams();
  }

  /**
   * Clears and detaches all three borders, shows the only-scale handle and lays the sticker out
   * again in line mode.
   */
  public void clearBorder() {
    fullImageBorder.clearImage();
    topImageBorder.clearImage();
    bottomImageBorder.clearImage();
    fullImageBorder.removeImage();
    topImageBorder.removeImage();
    bottomImageBorder.removeImage();
    btnOnlyScale.setVisibility(VISIBLE);
    reload();
    invalidate();
  }

  /**
   * Switches to line mode. Any full frame is removed, the same bitmap goes on top and bottom (the
   * bottom one flipped), and image_margin is reset to 0 before the reload.
   */
  public void addBorderLine(Bitmap bitmap) {
    if (fullImageBorder.isAdded()) {
      fullImageBorder.removeImage();
    }

    if (isFocus && btnOnlyScale.getVisibility() == INVISIBLE) {
      btnOnlyScale.setVisibility(VISIBLE);
    }
    contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
    topImageBorder.setImage(bitmap, contentLayout, false);
    topImageBorder.setSize(contentLayout.getWidth());
    bottomImageBorder.setImage(bitmap, contentLayout, false);
    bottomImageBorder.setSize(contentLayout.getWidth());
    bottomImageBorder.flipVertically();
    // Re-applies the last chosen border color so the new images do not show their default color.
    setColorBorder(colorBorder, false);
    image_margin = 0;/// magin giữa viền logo và mép ảnh bitmap
    reload();
    invalidate();
  }

  /**
   * Swaps only the bitmap; no size or layout is recomputed.
   */
  public void setFullImage(Bitmap bitmap) {
    fullImageBorder.setImage(bitmap);
  }

  public void setLineImage(Bitmap bitmap) {
    topImageBorder.setImage(bitmap);
    bottomImageBorder.setImage(bitmap);
  }

  public interface Complate {
    void complate();
  }

  /**
   * Frame width is the smaller of 2/3 of the root width and the bitmap's width when scaled to 2/3
   * of the root height. Example: root 1080 x 1920 and bitmap 500 x 250 give min(720,
   * 500*1920*2/750 = 2560) = 720.
   */
  public void addFull(Bitmap bitmap, View viewRoot, Complate complate) {
    int w = Math.min(viewRoot.getWidth() * 2 / 3, bitmap.getWidth() * viewRoot.getHeight() * 2 / (bitmap.getHeight() * 3));
    // Elevation 5 draws the text above lower-elevation siblings inside the content box.
    ViewCompat.setElevation(editTextContent, 5.0f);
    if (topImageBorder.isAdded()) {
      topImageBorder.removeImage();
    }
    if (bottomImageBorder.isAdded()) {
      bottomImageBorder.removeImage();
    }

    // The only-scale handle is hidden while a full frame is used, matching focus().
    if (isFocus && btnOnlyScale.getVisibility() == VISIBLE) {
      btnOnlyScale.setVisibility(INVISIBLE);
    }
    contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
    // Runs on the main thread because of observeOn. It installs and sizes the frame, re-applies
    // the color, computes text margins, reloads, resets the scale ratios from the bitmap, and only
    // then calls the completion callback.
    CompletableObserver completableObserver = new CompletableObserver() {
      @Override
      public void onSubscribe(Disposable d) {

      }

      @Override
      public void onComplete() {
        fullImageBorder.setImage(bitmap);
        fullImageBorder.setSize(w);
        setColorBorder(colorBorder, false);
        fullImageBorder.setTextMargin(w);
        reload();
        setRotato(bitmap);
        invalidate();
        Log.d("ImageBorderTest", contentLayout.getWidth() + " setSize3: " + contentLayout.getHeight());
        if (complate != null) {
          complate.complate();
        }
      }

      @Override
      public void onError(Throwable e) {

      }
    };

    // The load work runs on the io scheduler, and the observer callbacks are delivered on the
    // Android main thread.
    completable = fullImageBorder.setImage(bitmap, contentLayout, true);
    completable.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(completableObserver);
  }

  ////////////// thay đổi ty le khi add anh
  private void setRotato() {
    layoutParamsScaleAndRotate = (LayoutParams) getLayoutParams();
    ratioRY = layoutParamsScaleAndRotate.height /  /// ti le phan ghi text
        Math.hypot(
            layoutParamsScaleAndRotate.width,
            layoutParamsScaleAndRotate.height);
    ratioRX = layoutParamsScaleAndRotate.width /
        Math.hypot(
            layoutParamsScaleAndRotate.width,
            layoutParamsScaleAndRotate.height);
  }

  /**
   * Ratios follow the bitmap's aspect so rotate-handle scaling keeps its shape. For 500 x 250 the
   * diagonal is about 559, giving RX ≈ 0.894 and RY ≈ 0.447.
   */
  private void setRotato(Bitmap bitmap) {
    ratioRY = bitmap.getHeight() /  /// ti le phan ghi text
        Math.hypot(
            bitmap.getWidth(),
            bitmap.getHeight());
    ratioRX = bitmap.getWidth() /
        Math.hypot(
            bitmap.getWidth(),
            bitmap.getHeight());
  }

  /**
   * Empty text is replaced by the placeholder string; a null argument throws at length().
   */
  public void setContentText(String text) {
    if (text.length() > 0) {
      editTextContent.setText(text);
    } else {
      editTextContent.setText(getResources().getString(R.string.text_start_text));
    }
  }


  /**
   * Callbacks raised by the sticker for double-tap or edit, close, focus, touch start, and
   * keyboard hide.
   */
  public interface TextStickerListener {
    void onDoubleTab(TextStickerLayout textStickerLayout);

    void onClose();

    void onFocus(TextStickerLayout textStickerLayout);

    void onRorate();

    void onHideKeyboard(TextStickerLayout textStickerLayout);

    void onUnFocusSticker();
  }

  /**
   * Shared by the text view, the content box and the rotate handle. The view that receives the
   * touch decides whether moveOrScale moves or scales and rotates.
   */
  private class ButtonTouchListener implements OnTouchListener {
    /**
     * A double tap sends onDoubleTab only when no sticker is focused or this one is. It returns
     * false, so the tap is not consumed.
     */
    GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onDoubleTap(MotionEvent e) {
        if (parent.onFocusTextView == null || parent.onFocusTextView == TextStickerLayout.this) {
          Editable text = editTextContent.getText();
          Objects.requireNonNull(text);
          text.toString().equals(getResources().getString(R.string.text_start_text));
          if (listener != null) {
            listener.onDoubleTab(TextStickerLayout.this);
          }
        }
        return false;
      }
    });


    @Override
    public boolean onTouch(View v, MotionEvent event) {
      // Any touch first moves focus to this sticker. The previously focused sticker is unfocused,
      // which removes it if its text is blank.
      if (parent.onFocusTextView != TextStickerLayout.this || !isFocus) {
        if (parent.onFocusTextView != null) {
          parent.onFocusTextView.unFocus();
        }
        focus();
      }
      switch (event.getAction()) {
        // Raises the sticker and snapshots its bounds, center, start radius, start angle and
        // current rotation. Example: a finger 100 px right of and 100 px below the center gives
        // startR ≈ 141.4 and startA = 45°.
        case MotionEvent.ACTION_DOWN:
          if (listener != null) {
            listener.onRorate();
          }
          editTextContent.isScale = true;
          if (listener != null) {
            listener.onFocus(TextStickerLayout.this);
          }
          setOnTopView();
          moveScaleViewTop = getTop();
          moveScaleViewBottom = getBottom();
          moveScaleViewRight = getRight();
          moveScaleViewLeft = getLeft();

          setCenter();
          startX = (int) event.getRawX();
          startY = (int) event.getRawY();
          deltaX = startX - center.x;
          deltaY = startY - center.y;
          startR = Math.hypot(deltaX, deltaY); ///// lấy giá trị scale
          startA = (float) Math.toDegrees(Math.atan2(deltaY, deltaX));
          angle = getRotation();

          break;

        // The radius change is projected onto width and height through the ratios, and the angle
        // change is added to the rotation at down. Example: startR 141.4 → endR 241.4 with ratios
        // 0.935 and 0.355 gives deltaX 93 and deltaY 35.
        case MotionEvent.ACTION_MOVE:
          endX = (int) event.getRawX(); ///// touch hiện tại tại
          endY = (int) event.getRawY(); ///// touch hiện tại
          deltaX = endX - center.x; /// khoang cách từ center đến vị trí touch
          deltaY = endY - center.y; ///// khoang cách từ center đến vị trí touch
          endA = (float) Math.toDegrees(Math.atan2(deltaY, deltaX));
          endR = Math.hypot(deltaX, deltaY);
          deltaX = (int) ((endR - startR) * ratioRX);
          deltaY = (int) ((endR - startR) * ratioRY);
          if (!fullImageBorder.isAdded()) {
            // In line mode the width growth is the larger of the two deltas. When growing (93 vs
            // 35) it keeps 93; when shrinking (-93 vs -35) it keeps -35, so the width shrinks more
            // slowly.
            deltaX = Math.max(deltaX, deltaY);
          }
          Log.d("aabb", deltaY + " onTouch: " + deltaX);

          moveOrScale(v,
              deltaX,
              deltaY,
              endX - startX,
              endY - startY,
              endA - startA + angle);
          // Saved after each move so a layout pass between events keeps the current bounds.
          saveParams();

          invalidate();
          break;

        case MotionEvent.ACTION_UP:
          editTextContent.isScale = false;
          saveData();
          break;
      }

      // xử lý double tab cho editText
      if (v == editTextContent) {
        return gestureDetector.onTouchEvent(event);
      }

      return false;
    }
  }

  /**
   * Resizes without rotating, using the bottom-left handle. The finger's displacement is projected
   * into the sticker's rotated frame.
   */
  private class ButtonOnlyScaleTouchListener implements OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
      int rawX = (int) event.getRawX();
      int rawY = (int) event.getRawY();
      switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
          editTextContent.isScale = true;
          mBaseX = rawX;
          mBaseY = rawY;
          moveScaleViewTop = getTop();
          moveScaleViewBottom = getBottom();
          moveScaleViewRight = getRight();
          moveScaleViewLeft = getLeft();
          break;

        case MotionEvent.ACTION_MOVE:
          float cumX = rawX;
          float cumY = rawY;
          // direction of the drag, in degrees within [0, 360)
          float angle = (float) Math.toDegrees(Math.atan2(cumY - mBaseY, cumX - mBaseX));
          if (angle < 0) angle += 360;
          int deltaXX = rawX - mBaseX;
          int deltaYY = rawY - mBaseY;
          // Displacement length times cos/sin of the direction minus the rotation gives the
          // components along the sticker's own axes. Example: rotation 0 and a drag of 30 right,
          // 40 down give 50 at 53.13°, so scaleX 30 (width -60) and scaleY 40 (height +80).
          int scaleX = (int) (Math.sqrt(deltaXX * deltaXX + deltaYY * deltaYY) * Math.cos(Math.toRadians(angle - getRotation())));
          int scaleY = (int) (Math.sqrt(deltaXX * deltaXX + deltaYY * deltaYY) * Math.sin(Math.toRadians(angle - getRotation())));
          // Both sizes are checked against the down-time bounds. A move that would bring either
          // below 100 px is ignored entirely.
          if (((moveScaleViewRight - moveScaleViewLeft) - scaleX * 2 < MIN_SIZE_CONTENT)) return false;
          if (((moveScaleViewBottom - moveScaleViewTop) + scaleY * 2 < MIN_SIZE_CONTENT)) return false;
          // Translation and angle are 0 because only the edge deltas matter for the only-scale
          // handle.
          moveOrScale(v, scaleX, scaleY, 0, 0, 0);
          saveParams();
          invalidate();
          break;
        case MotionEvent.ACTION_UP:
          editTextContent.isScale = false;
          saveData();
          break;
      }
      return false;
    }
  }
}

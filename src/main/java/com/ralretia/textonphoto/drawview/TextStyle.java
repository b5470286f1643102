/*
 * Holds the full look of one piece of text as a mutable bag of values: colours, stroke, shadow,
 * font, decoration flags, gravity and opacity, plus many integer positions that callers store
 * alongside them. Callers build it through one of several constructors, then adjust it through
 * setters. writeToParcel and the Parcel constructor let it travel through Android's Parcel, for
 * example inside a Bundle or Intent. The two must read and write the same fields in the same
 * order, so any new field has to be added at the matching spot in both. The font is not parcelled,
 * so a rebuilt copy has a null font.
 */
package com.ralretia.textonphoto.drawview;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.view.Gravity;

public class TextStyle implements Parcelable {
    /**
     * Starts as an empty string; only the constructors that take a type replace it.
     */
    private String type = "";
    /**
     * Only the no-argument constructor creates a ShadowText here. The Typeface constructor leaves
     * it null, and the other constructors store whatever reference is passed in.
     */
    private ShadowText shadowText;
    /**
     * Defaults to opaque white. The parcel stores it as a plain ARGB int.
     */
    private int color = Color.WHITE;
    /**
     * Kept apart from StrokeColor; starts white like the text colour.
     */
    private int clorBorder = Color.WHITE;
    /**
     * Stored as a float and defaults to 0. It is set through the float and int setStrokeWidth
     * overloads as well as the constructors.
     */
    private float StrokeWidth = 0;
    /**
     * Defaults to Color.TRANSPARENT. The four-argument constructor does not touch it, so it keeps
     * this default there.
     */
    private int StrokeColor = Color.TRANSPARENT;

    /**
     * All flags default to false. No constructor sets isItalic or isThroughtSpan, so those two
     * change only through their setters or the parcel.
     */
    private boolean isBold, isInclined, isItalic, isUnderlined, isThroughtSpan, isDash;
    /**
     * Left at 0 by every constructor. As an ARGB int, 0 is the same value as Color.TRANSPARENT.
     */
    private int backgroundColor;

    public int getStrokeOpacity() {
        return strokeOpacity;
    }

    public void setStrokeOpacity(int strokeOpacity) {
        this.strokeOpacity = strokeOpacity;
    }

    /**
     * Starts at -1, as do strokeSize, textFontMorePostion, textFontMoreId, the four shadowText
     * integers, positionTextBorder and positionTextLine. The other position fields start at 0.
     * This class only stores and parcels these values and never reads them itself.
     */
    private int strokeOpacity = -1;

    public int getStrokeSize() {
        return strokeSize;
    }

    public void setStrokeSize(int strokeSize) {
        this.strokeSize = strokeSize;
    }

    private int strokeSize = -1;


    public int getTextColoPostion() {
        return textColoPostion;
    }

    public void setTextColoPostion(int textColoPostion) {
        this.textColoPostion = textColoPostion;
    }

    private int textColoPostion = 0;

    public int getTextFontDefaultPostion() {
        return textFontDefaultPostion;
    }

    public void setTextFontDefaultPostion(int textFontDefaultPostion) {
        this.textFontDefaultPostion = textFontDefaultPostion;
    }

    private int textFontDefaultPostion = 0;

    public int getTextFontMorePostion() {
        return textFontMorePostion;
    }

    public void setTextFontMorePostion(int textFontMorePostion) {
        this.textFontMorePostion = textFontMorePostion;
    }

    private int textFontMorePostion = -1;

    public int getTextFontMoreId() {
        return textFontMoreId;
    }

    public void setTextFontMoreId(int textFontMoreId) {
        this.textFontMoreId = textFontMoreId;
    }

    private int textFontMoreId = -1;

    public int getBorderColorPostion() {
        return borderColorPostion;
    }

    public void setBorderColorPostion(int borderColorPostion) {
        this.borderColorPostion = borderColorPostion;
    }

    private int borderColorPostion = 0;

    public int getPositionSelectStyle() {
        return positionSelectStyle;
    }

    public void setPositionSelectStyle(int positionSelectStyle) {
        this.positionSelectStyle = positionSelectStyle;
    }

    private int positionSelectStyle = 0;

    public int getPositionSelectColor() {
        return positionSelectColor;
    }

    public void setPositionSelectColor(int positionSelectColor) {
        this.positionSelectColor = positionSelectColor;
    }

    private int positionSelectColor = 0;

    public int getClorBorder() {
        return clorBorder;
    }

    public void setClorBorder(int clorBorder) {
        this.clorBorder = clorBorder;
    }

    private boolean isSelect;
    /**
     * Set only by the Typeface constructor or setFont. Because writeToParcel skips it, an instance
     * from CREATOR has a null font until a caller sets one.
     */
    private Font font;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public Font getFont() {
        return font;
    }

    public void setFont(Font font) {
        this.font = font;
    }

    /**
     * Defaults to Gravity.CENTER and is parcelled as an int, so any Gravity flag combination
     * survives the round trip.
     */
    private int gravity = Gravity.CENTER;
    /**
     * Defaults to 1. The setter stores any float without clamping.
     */
    private float opacity = 1;

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public float getOpacity() {
        return opacity;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    /**
     * The only constructor that creates a ShadowText. font stays null here, and every other field
     * keeps its declared default.
     */
    public TextStyle() {
        shadowText = new ShadowText();
    }

    /**
     * Sets the font from the typeface. shadowText stays null, so callers must set it before
     * relying on it.
     */
    public TextStyle(Typeface typeface) {
        font = new Font(typeface);
    }

    public boolean isThroughtSpan() {
        return isThroughtSpan;
    }

    public void setThroughtSpan(boolean throughtSpan) {
        isThroughtSpan = throughtSpan;
    }

    /**
     * Fills the type, colours, shadow, stroke and four of the flags. isItalic, isThroughtSpan and
     * every position field keep their declared defaults.
     */
    public TextStyle(String type, int color, ShadowText shadowText, float strokeWidth, int strokeColor, boolean isBold, boolean isInclined, boolean isUnderlined, boolean isDash) {
        this.type = type;
        this.color = color;
        this.shadowText = shadowText;
        StrokeWidth = strokeWidth;
        StrokeColor = strokeColor;
        this.isBold = isBold;
        this.isInclined = isInclined;
        this.isUnderlined = isUnderlined;
        this.isDash = isDash;
    }

    /**
     * Like the nine-argument constructor but leaves all decoration flags false.
     */
    public TextStyle(String type, int color, ShadowText shadowText, float strokeWidth, int strokeColor) {
        this.type = type;
        this.color = color;
        this.shadowText = shadowText;
        StrokeWidth = strokeWidth;
        StrokeColor = strokeColor;
    }

    /**
     * Float overload. An argument of int type selects the int overload below instead, and both
     * store the same widened value.
     */
    public void setStrokeWidth(float strokeWidth) {
        StrokeWidth = strokeWidth;
    }

    /**
     * StrokeColor is not assigned here, so it stays Color.TRANSPARENT.
     */
    public TextStyle(String type, int color, ShadowText shadowText, float strokeWidth) {
        this.type = type;
        this.color = color;
        this.shadowText = shadowText;
        StrokeWidth = strokeWidth;
    }

    public int getStrokeColor() {
        return StrokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        StrokeColor = strokeColor;
    }

    public boolean isBold() {
        return isBold;
    }

    public void setBold(boolean bold) {
        isBold = bold;
    }

    public boolean isInclined() {
        return isInclined;
    }

    public void setInclined(boolean inclined) {
        isInclined = inclined;
    }

    public boolean isItalic() {
        return isItalic;
    }

    public void setItalic(boolean italic) {
        isItalic = italic;
    }

    public boolean isUnderlined() {
        return isUnderlined;
    }

    public void setUnderlined(boolean underlined) {
        isUnderlined = underlined;
    }

    public boolean isDash() {
        return isDash;
    }

    public void setDash(boolean dash) {
        isDash = dash;
    }

    //getter setter

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ShadowText getShadowText() {
        return shadowText;
    }

    public void setShadowText(ShadowText shadowText) {
        this.shadowText = shadowText;
    }

    public float getStrokeWidth() {
        return StrokeWidth;
    }

    public void setStrokeWidth(int strokeWidth) {
        StrokeWidth = strokeWidth;
    }

    /**
     * Its setter is declared further down, after the Parcelable code.
     */
    public int getBackgroundColor() {
        return backgroundColor;
    }


    //parcelable

    protected TextStyle(Parcel in) {
        // Field initializers run before this body even when declared below it, so each read here
        // overwrites the declared default. For example, shadowTextX starts at -1 and then takes
        // whatever int was parcelled.
        type = in.readString();
        color = in.readInt();
        shadowText = in.readParcelable(ShadowText.class.getClassLoader());
        StrokeWidth = in.readFloat();
        StrokeColor = in.readInt();
        // Booleans travel as single bytes. Any nonzero byte reads as true, matching the 1 or 0
        // that writeToParcel writes.
        isBold = in.readByte() != 0;
        isInclined = in.readByte() != 0;
        isUnderlined = in.readByte() != 0;
        isDash = in.readByte() != 0;
        backgroundColor = in.readInt();
        clorBorder = in.readInt();
        isItalic = in.readByte() != 0;
        isThroughtSpan = in.readByte() != 0;
        strokeOpacity = in.readInt();
        strokeSize = in.readInt();
        textColoPostion = in.readInt();
        textFontDefaultPostion = in.readInt();
        textFontMorePostion = in.readInt();
        textFontMoreId = in.readInt();
        borderColorPostion = in.readInt();
        positionSelectStyle = in.readInt();
        positionSelectColor = in.readInt();
        isSelect = in.readByte() != 0;
        gravity = in.readInt();
        opacity = in.readFloat();
        backgroundColorPostion = in.readInt();
        shadowTextOpacity = in.readInt();
        shadowTextSoftneft = in.readInt();
        shadowTextY = in.readInt();
        shadowTextX = in.readInt();
        positionTextStyle = in.readInt();
        positionTextColor = in.readInt();
        positionTextBorder = in.readInt();
        positionTextLine = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes every field but font, whose Typeface cannot go in a parcel; the font positions and
        // id that pick it do.
        dest.writeString(type);
        dest.writeInt(color);
        // writeParcelable records the object's class name with its data, and the read side needs
        // ShadowText's class loader to resolve that name.
        dest.writeParcelable(shadowText, flags);
        dest.writeFloat(StrokeWidth);
        dest.writeInt(StrokeColor);
        dest.writeByte((byte) (isBold ? 1 : 0));
        dest.writeByte((byte) (isInclined ? 1 : 0));
        dest.writeByte((byte) (isUnderlined ? 1 : 0));
        dest.writeByte((byte) (isDash ? 1 : 0));
        dest.writeInt(backgroundColor);
        dest.writeInt(clorBorder);
        dest.writeByte((byte) (isItalic ? 1 : 0));
        dest.writeByte((byte) (isThroughtSpan ? 1 : 0));
        dest.writeInt(strokeOpacity);
        dest.writeInt(strokeSize);
        dest.writeInt(textColoPostion);
        dest.writeInt(textFontDefaultPostion);
        dest.writeInt(textFontMorePostion);
        dest.writeInt(textFontMoreId);
        dest.writeInt(borderColorPostion);
        dest.writeInt(positionSelectStyle);
        dest.writeInt(positionSelectColor);
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeInt(gravity);
        dest.writeFloat(opacity);
        dest.writeInt(backgroundColorPostion);
        dest.writeInt(shadowTextOpacity);
        dest.writeInt(shadowTextSoftneft);
        dest.writeInt(shadowTextY);
        dest.writeInt(shadowTextX);
        dest.writeInt(positionTextStyle);
        dest.writeInt(positionTextColor);
        dest.writeInt(positionTextBorder);
        dest.writeInt(positionTextLine);
    }

    @Override
    public int describeContents() {
        // 0 signals the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android's Parcelable machinery looks up this static field by name to rebuild instances and
     * to allocate typed arrays.
     */
    public static final Creator<TextStyle> CREATOR = new Creator<TextStyle>() {
        @Override
        public TextStyle createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, which must consume exactly the fields
            // writeToParcel produced.
            return new TextStyle(in);
        }

        @Override
        public TextStyle[] newArray(int size) {
            return new TextStyle[size];
        }
    };

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getBackgroundColorPostion() {
        return backgroundColorPostion;
    }

    public void setBackgroundColorPostion(int backgroundColorPostion) {
        this.backgroundColorPostion = backgroundColorPostion;
    }

    /**
     * Defaults to 0 and is parcelled right after opacity.
     */
    private int backgroundColorPostion = 0;

    public int getShadowTextOpacity() {
        return shadowTextOpacity;
    }

    public void setShadowTextOpacity(int shadowTextOpacity) {
        // Logs every call at error level under the tag "TAG" before storing the value unchecked.
        Log.e("TAG", "setShadowTextOpacity: " + shadowTextOpacity);
        this.shadowTextOpacity = shadowTextOpacity;
    }

    private int shadowTextOpacity=-1;

    public int getShadowTextSoftneft() {
        return shadowTextSoftneft;
    }

    public void setShadowTextSoftneft(int shadowTextSoftneft) {
        // Logs at error level on every call, then stores the value without range checks.
        Log.e("TAG", "shadowTextSoftneft: " + shadowTextSoftneft);
        this.shadowTextSoftneft = shadowTextSoftneft;
    }

    private int shadowTextSoftneft=-1;

    public int getShadowTextY() {
        return shadowTextY;
    }

    public void setShadowTextY(int shadowTextY) {
        this.shadowTextY = shadowTextY;
    }

    private int shadowTextY=-1;

    public int getShadowTextX() {
        return shadowTextX;
    }

    public void setShadowTextX(int shadowTextX) {
        this.shadowTextX = shadowTextX;
    }

    private int shadowTextX=-1;

    public int getPositionTextStyle() {
        return positionTextStyle;
    }

    public void setPositionTextStyle(int positionTextStyle) {
        this.positionTextStyle = positionTextStyle;
    }

    private int positionTextStyle=0;

    public int getPositionTextColor() {
        return positionTextColor;
    }

    public void setPositionTextColor(int positionTextColor) {
        this.positionTextColor = positionTextColor;
    }

    private int positionTextColor=0;

    public int getPositionTextBorder() {
        return positionTextBorder;
    }

    public void setPositionTextBorder(int positionTextBorder) {
        this.positionTextBorder = positionTextBorder;
    }

    /**
     * This and positionTextLine default to -1, while positionTextStyle and positionTextColor
     * default to 0. All four are parcelled last, in this declaration order.
     */
    private int positionTextBorder=-1;

    public int getPositionTextLine() {
        return positionTextLine;
    }

    public void setPositionTextLine(int positionTextLine) {
        this.positionTextLine = positionTextLine;
    }

    private int positionTextLine=-1;
}

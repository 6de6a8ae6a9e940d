/*
 * Mutable set of toast settings covering text, icon, colour, size, position, timing and behaviour,
 * with defaults set in the field initializers. A Style can be written to a Parcel and rebuilt from
 * one. writeToParcel and the private Parcel constructor handle every field in one fixed sequence,
 * so both must be updated together when a field is added or moved.
 */
package com.cytalia.uicommon.view.toast;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.Gravity;

import common.util.color.ColorParser;

public class Style implements Parcelable {
    public String text;
    public String secondaryText;
    public String tertiaryText;

    public Parcelable icon;
    public Parcelable background;

    public int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    public int duration = 2750;
    public int backgroundColor = ColorParser.hexToColor("9E9E9E");
    public int offsetX;
    public int offsetY;
    public int marginX;
    public int marginY;
    /**
     * Converted from 64 dp to pixels with the system display metrics when the object is created,
     * e.g. 128 px at density 2.0; a Style rebuilt from a Parcel keeps the sender's pixel value.
     */
    public int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, Resources.getSystem().getDisplayMetrics()));
    public int paddingStart;
    public int maxWidth;
    public int maxHeight;
    public int minWidth;
    public int width = WRAP_CONTENT;
    public int height = WRAP_CONTENT;
    public int lines = 2;
    public int animation;
    public int animationStyle;
    public int textColor = ColorParser.hexToColor("FFFFFF");
    public int textSize = 14;
    public int iconColor = ColorParser.hexToColor("FFFFFF");
    public int fontStyle = Typeface.BOLD;
    public int zIndex;
    public int borderStyle = Typeface.BOLD;
    public int borderColor = ColorParser.hexToColor("FFFFFF");
    public int cornerRadius = 12;
    public int tintColor = ColorParser.hexToColor("FFFFFF");

    public String fontFamily;

    public long expireTime;

    public boolean iconVisible;
    public boolean italic;
    public boolean underline;
    public boolean cancelable = true;

    /**
     * Leaves every field at its initializer default.
     */
    public Style() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in an order unrelated to their declaration order; each write has a matching
     * read at the same position in the Parcel constructor, and any mismatch would shift every
     * later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeInt(duration);
        dest.writeInt(backgroundColor);
        dest.writeInt(offsetX);
        dest.writeInt(offsetY);
        dest.writeInt(marginX);
        dest.writeInt(gravity);
        dest.writeInt(marginY);
        dest.writeInt(padding);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(secondaryText);
        // Parcelable fields are written with flag 0 and may be null, which writeParcelable records
        // so that the matching read returns null.
        dest.writeParcelable(icon, 0);
        dest.writeInt(lines);
        dest.writeLong(expireTime);
        // Booleans are written as a single byte, 1 or 0.
        dest.writeByte(iconVisible ? (byte) 1 : 0);
        dest.writeInt(animation);
        dest.writeInt(textColor);
        dest.writeInt(textSize);
        dest.writeInt(fontStyle);
        dest.writeInt(paddingStart);
        dest.writeInt(animationStyle);
        dest.writeInt(maxWidth);
        dest.writeByte(italic ? (byte) 1 : 0);
        dest.writeByte(underline ? (byte) 1 : 0);
        dest.writeString(fontFamily);
        dest.writeInt(borderStyle);
        dest.writeInt(borderColor);
        dest.writeInt(cornerRadius);
        dest.writeInt(iconColor);
        dest.writeInt(zIndex);
        dest.writeString(tertiaryText);
        dest.writeParcelable(background, 0);
        dest.writeInt(maxHeight);
        dest.writeInt(minWidth);
        dest.writeByte(cancelable ? (byte) 1 : 0);
        dest.writeInt(tintColor);
    }

    /**
     * Android's Parcelable contract uses this static CREATOR to rebuild instances and to allocate
     * typed arrays.
     */
    public static final Creator<Style> CREATOR = new Creator<Style>() {
        @Override
        public Style createFromParcel(Parcel source) {
            return new Style(source);
        }

        @Override
        public Style[] newArray(int size) {
            return new Style[size];
        }
    };

    /**
     * Field initializers run first and every field is then overwritten from the Parcel, so no
     * default survives.
     */
    private Style(Parcel in) {
        this.text = in.readString();
        this.duration = in.readInt();
        this.backgroundColor = in.readInt();
        this.offsetX = in.readInt();
        this.offsetY = in.readInt();
        this.marginX = in.readInt();
        this.gravity = in.readInt();
        this.marginY = in.readInt();
        this.padding = in.readInt();
        this.width = in.readInt();
        this.height = in.readInt();
        this.secondaryText = in.readString();
        // Nested Parcelables are loaded with Style's class loader, so the icon's and background's
        // classes must be visible to it.
        this.icon = in.readParcelable(Style.class.getClassLoader());
        this.lines = in.readInt();
        this.expireTime = in.readLong();
        // Any non-zero byte reads back as true.
        this.iconVisible = in.readByte() != 0;
        this.animation = in.readInt();
        this.textColor = in.readInt();
        this.textSize = in.readInt();
        this.fontStyle = in.readInt();
        this.paddingStart = in.readInt();
        this.animationStyle = in.readInt();
        this.maxWidth = in.readInt();
        this.italic = in.readByte() != 0;
        this.underline = in.readByte() != 0;
        this.fontFamily = in.readString();
        this.borderStyle = in.readInt();
        this.borderColor = in.readInt();
        this.cornerRadius = in.readInt();
        this.iconColor = in.readInt();
        this.zIndex = in.readInt();
        this.tertiaryText = in.readString();
        this.background = in.readParcelable(Style.class.getClassLoader());
        this.maxHeight = in.readInt();
        this.minWidth = in.readInt();
        this.cancelable = in.readByte() != 0;
        this.tintColor = in.readInt();
    }
}

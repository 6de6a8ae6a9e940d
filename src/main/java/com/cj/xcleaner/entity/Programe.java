package com.cj.xcleaner.entity;

import android.graphics.drawable.Drawable;

/**
 * A running or installed app: its label and icon.
 */
public class Programe {
    public String name;
    public Drawable icon;

    public Programe(String name, Drawable icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public Drawable getIcon() {
        return icon;
    }
}

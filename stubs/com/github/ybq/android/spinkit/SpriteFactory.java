// Small replacement for the SpinKit library (com.github.ybq.android.spinkit): makes the animated drawable for a style (each draws the same circle of dots).
package com.github.ybq.android.spinkit;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class SpriteFactory {
    public static Sprite create(Style style) {
        return new Sprite();
    }
}

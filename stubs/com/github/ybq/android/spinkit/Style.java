// Small replacement for the SpinKit library (com.github.ybq.android.spinkit): the loading styles, chosen by position (index 7 is CIRCLE).
package com.github.ybq.android.spinkit;

public enum Style {
    ROTATING_PLANE, DOUBLE_BOUNCE, WAVE, WANDERING_CUBES, PULSE, CHASING_DOTS, THREE_BOUNCE, CIRCLE, CUBE_GRID, FADING_CIRCLE
}

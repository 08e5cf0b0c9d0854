/*
 * Configures a shimmer through a LearnCallbackHolder whose value is a ShimmerConfig, with its
 * behavior chosen by the mode passed in. Mode 1 reads the base and highlight colors from styled
 * attributes on top of what the base class reads. Every other mode turns on alpha shimmer at
 * construction and leaves attribute reading to the base class.
 */
package app.ui.attr;

import pool.LearnCallbackHolder;

import android.content.res.TypedArray;

import app.net.ProtocolParser;

public final class ColorStyleBuilder extends LearnCallbackHolder {
    public final int mode;

    public ColorStyleBuilder(int i) {
        super(4);
        this.mode = i;
        // Mode 1 leaves the config as the base class built it.
        switch (i) {
            case 1:
                return;
            default:
                ((ShimmerConfig) this.value).alphaShimmer = true;
                return;
        }
    }

    public final LearnCallbackHolder copy() {
        // Every mode returns this same builder, not a new one.
        switch (this.mode) {
        }
        return this;
    }

    public LearnCallbackHolder readAttributes(TypedArray typedArray) {
        switch (this.mode) {
            case 1:
                super.readAttributes(typedArray);
                if (typedArray.hasValue(2)) {
                    ShimmerConfig shimmerConfig = (ShimmerConfig) this.value;
                    // For example, a current base of 0xCC000000 and an attribute of 0xFF336699
                    // give 0xCC336699 after the masking below, so the color changes but the
                    // opacity does not.
                    int iColor = typedArray.getColor(2, shimmerConfig.baseColor);
                    // Takes the RGB part of the attribute and keeps the current alpha.
                    shimmerConfig.baseColor = (iColor & 16777215) | ((-16777216) & shimmerConfig.baseColor);
                }
                if (typedArray.hasValue(12)) {
                    ShimmerConfig shimmerConfig2 = (ShimmerConfig) this.value;
                    // Unlike the base color, the highlight replaces all four channels, alpha
                    // included.
                    shimmerConfig2.highlightColor = typedArray.getColor(12, shimmerConfig2.highlightColor);
                }
                return this;
            default:
                return super.readAttributes(typedArray);
        }
    }

    // Abstract members of the shared base that a shimmer builder never uses.
    @Override
    public String getAlgorithm() {
        throw new AbstractMethodError();
    }

    @Override
    public void onFirstAdded() {
        throw new AbstractMethodError();
    }

    @Override
    public void onLastRemoved() {
        throw new AbstractMethodError();
    }

    @Override
    public void setCallback(ProtocolParser callback) {
        throw new AbstractMethodError();
    }

    @Override
    public void applyStrings(String[] sx) {
        throw new AbstractMethodError();
    }
}

/*
 * Draws a moving gradient band over its bounds, as described by a ShimmerConfig and driven by a
 * ValueAnimator. A change of bounds rebuilds the gradient shader at the band's size and tries to
 * start the animator. Each draw turns the animator's fraction into an offset, rotates the shader
 * by the configured tilt and paints the whole rectangle. Nothing is drawn until a config is set
 * and the bounds are non-empty, because draw needs a shader.
 */
package app.ui.attr;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import app.ui.animation.MultiAnimatorUpdater;

public final class DrawableView extends Drawable {
    public ValueAnimator animator;
    public final MultiAnimatorUpdater animatorUpdateListener = new MultiAnimatorUpdater(this, 2);
    /**
     * Holds the size with its origin at 0,0; onBoundsChange sets it and draw reads it.
     */
    public final Rect bounds = new Rect();
    public ShimmerConfig config;
    public final Matrix matrix;
    public final Paint paint;

    public DrawableView() {
        Paint paint = new Paint();
        this.paint = paint;
        this.matrix = new Matrix();
        paint.setAntiAlias(true);
    }

    public final void startAnimationIfReady() {
        ValueAnimator valueAnimator = this.animator;
        // The animator starts at most once: when there is no animator or it is already started,
        // there is nothing to do.
        if (valueAnimator == null || valueAnimator.isStarted()) {
            return;
        }
        ShimmerConfig shimmerConfig = this.config;
        // It also waits for autoStart and for a callback, so it does not run while no view hosts
        // this drawable.
        if (shimmerConfig == null || !shimmerConfig.autoStart || getCallback() == null) {
            return;
        }
        this.animator.start();
    }

    public final void updateShader() {
        Shader radialGradient;
        Rect bounds = getBounds();
        int iWidth = bounds.width();
        int iHeight = bounds.height();
        // Empty bounds or a missing config keep the previous shader.
        if (iWidth == 0 || iHeight == 0 || this.config == null) {
            return;
        }
        ShimmerConfig shimmerConfig = this.config;
        int iRound = shimmerConfig.fixedWidth;
        // A positive fixed size wins; otherwise the size is a share of the bounds, so a widthRatio
        // of 0.5 on a 200-pixel width gives 100.
        if (iRound <= 0) {
            iRound = Math.round(shimmerConfig.widthRatio * iWidth);
        }
        int iRound2 = this.config.fixedHeight;
        if (iRound2 <= 0) {
            iRound2 = Math.round(this.config.heightRatio * iHeight);
        }
        if (this.config.shape == 1) {
            float f = iRound / 2.0f;
            float f2 = iRound2 / 2.0f;
            ShimmerConfig shimmerConfig2 = this.config;
            // The radius is the larger side divided by √2, so a 100 by 60 band gives about 70.7,
            // centered in the band.
            radialGradient = new RadialGradient(f, f2, (float) (Math.max(iRound, iRound2) / Math.sqrt(2.0d)), shimmerConfig2.colors, shimmerConfig2.positions, Shader.TileMode.CLAMP);
        } else {
            int i = shimmerConfig.direction;
            // Directions 1 and 3 run the gradient along the band's height; all other directions
            // run it along its width.
            boolean z = i == 1 || i == 3;
            float f3 = z ? 0 : iRound;
            float f4 = z ? iRound2 : 0;
            ShimmerConfig shimmerConfig3 = this.config;
            radialGradient = new LinearGradient(0.0f, 0.0f, f3, f4, shimmerConfig3.colors, shimmerConfig3.positions, Shader.TileMode.CLAMP);
        }
        this.paint.setShader(radialGradient);
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        float fH;
        if (this.config == null) {
            return;
        }
        Paint paint = this.paint;
        if (paint.getShader() == null) {
            return;
        }
        float fTan = (float) Math.tan(Math.toRadians(this.config.tilt));
        Rect rect = this.bounds;
        // With a tilt of 0, tan is 0, so fWidth is the height and fHeight is the width; any tilt
        // adds the other side times tan to each.
        float fWidth = (rect.width() * fTan) + rect.height();
        float fHeight = (fTan * rect.height()) + rect.width();
        ValueAnimator valueAnimator = this.animator;
        // Without an animator the fraction is 0.
        float animatedFraction = valueAnimator != null ? valueAnimator.getAnimatedFraction() : 0.0f;
        int i = this.config.direction;
        float fA = 0.0f;
        // Directions 1 and 3 move the shader vertically through fH, while direction 2 and all
        // others move it horizontally through fA, each using the fraction and the matching extent.
        if (i != 1) {
            if (i == 2) {
                fA = androidx.activity.result.a.a(-fHeight, fHeight, animatedFraction, fHeight);
                fH = 0.0f;
            } else if (i != 3) {
                float f = -fHeight;
                fA = androidx.activity.result.a.a(fHeight, f, animatedFraction, f);
                fH = 0.0f;
            } else {
                fH = androidx.activity.result.a.a(-fWidth, fWidth, animatedFraction, fWidth);
            }
        } else {
            float f2 = -fWidth;
            fH = androidx.activity.result.a.a(fWidth, f2, animatedFraction, f2);
        }
        Matrix matrix = this.matrix;
        matrix.reset();
        // The rotation around the center comes first and the translation after it, so the band
        // moves along the screen axes while keeping its tilt.
        matrix.setRotate(this.config.tilt, rect.width() / 2.0f, rect.height() / 2.0f);
        matrix.postTranslate(fA, fH);
        paint.getShader().setLocalMatrix(matrix);
        canvas.drawRect(rect, paint);
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        ShimmerConfig shimmerConfig = this.config;
        // Returns PixelFormat.TRANSLUCENT (-3) when clipToChildren or alphaShimmer is set, and
        // PixelFormat.OPAQUE (-1) otherwise, including when there is no config.
        return (shimmerConfig == null || !(shimmerConfig.clipToChildren || shimmerConfig.alphaShimmer)) ? -1 : -3;
    }

    @Override // android.graphics.drawable.Drawable
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        int iWidth = rect.width();
        int iHeight = rect.height();
        // Only the size is kept, so the shader works in coordinates that start at 0,0.
        this.bounds.set(0, 0, iWidth, iHeight);
        // The shader is rebuilt first, so an animator that starts next draws a band of the new
        // size.
        updateShader();
        startAnimationIfReady();
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int i) {
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}

// Stand-in for AndroidX's DrawerArrowDrawable: three plain bars, drawn shorter as the drawer opens.
package drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public final class ArrowDrawable extends Drawable {
    public final Paint paint = new Paint();
    public float progress;

    public ArrowDrawable() {
        paint.setColor(0xFFFFFFFF);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        // Fixed at 48 pixels here, unlike AndroidX, which takes the size from the drawable's theme
        // attribute.
        return 48;
    }

    @Override
    public int getIntrinsicHeight() {
        return 48;
    }

    @Override
    public void draw(Canvas canvas) {
        float right = 42 - 12 * progress;
        for (int bar = 0; bar < 3; bar++) {
            canvas.drawRect(6, 12 + bar * 10, right, 16 + bar * 10, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

/*
 * Renders an activity's decor view into an ARGB bitmap and writes it as a PNG file, whose location
 * is returned.
 */
package com.fenmeza.mango.launch;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Saves what an activity shows as a PNG under target/screenshots (or the screenshot.dir property). */
public final class Screenshots {
    private Screenshots() {
    }

    public static File save(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // A decor view not yet laid out has width 0; it is then measured and laid out at exactly
        // 720×1280 px, the 360×640 dp screen at xhdpi's 2× density.
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        // Creates the directory and any missing parents.
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}

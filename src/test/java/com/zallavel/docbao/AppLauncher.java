package com.zallavel.docbao;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ice.doc.bao.R;
import com.zallavel.docbao.ui.main.MainActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.site.StubSite;

/**
 * Starts the app in Robolectric (README's start command): the site stand-in serves the pages,
 * MainActivity comes up through the manifest, and once the front page rows show, the title and
 * rows are printed and a screenshot is saved as target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        // try-with-resources closes the site even if a wait or the drawing throws.
        try (StubSite site = StubSite.start()) {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            final RecyclerView list = activity.findViewById(R.id.recyclerView);
            Waits.until(() -> list.getChildCount() > 0);
            // Rows appearing is not the end of loading, so everything is read and drawn only after
            // settling.
            Waits.settle();
            System.out.println("Title: " + ((TextView) activity.findViewById(R.id.titleTextView)).getText());
            // Only rows that are laid out are printed, not every item in the adapter.
            for (int i = 0; i < list.getChildCount(); i++) {
                System.out.println("Row " + i + ": " + ((TextView) list.getChildAt(i).findViewById(R.id.titleTextView)).getText());
            }
            View window = activity.getWindow().getDecorView();
            // createBitmap throws on a zero width or height, so the decor view must be laid out.
            // Native graphics mode makes the draw produce real pixels.
            Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(bitmap));
            // FileOutputStream does not create directories, so target/ must already exist under
            // the working directory.
            try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/screenshot.png");
        }
    }
}

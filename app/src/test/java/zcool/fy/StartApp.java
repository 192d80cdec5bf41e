package zcool.fy;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import zcool.fy.activity.MainActivity;

/**
 * The start: launches the app as Android does (the launcher activity of the manifest) against the
 * content-server stand-in, lets the splash hand over to MainActivity, prints what the main screen
 * shows and writes a screenshot of it to target/main-screen.png. Run by the README's start command.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends FyTestBase {

    @Test
    public void start() throws Exception {
        MainActivity main = launchApp();
        // The home tab's feed arrives from the server; the loading image goes after two seconds.
        View screen = main.getWindow().getDecorView();
        // Both conditions are needed. The deadline outlasts the two seconds the loading image
        // stays, so a GONE state seen before the image has ever been shown cannot end the wait.
        long shown = System.currentTimeMillis() + 3000;
        waitFor(() -> System.currentTimeMillis() > shown && main.findViewById(R.id.img_load).getVisibility() == View.GONE);
        System.out.println("==== main screen ====");
        System.out.print(texts(screen));
        // Native graphics mode makes draw produce real pixels. The bitmap takes the decor view's
        // laid-out size in full ARGB colour.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory. FileOutputStream does not create the
        // target directory, so it must already exist.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/main-screen.png");
    }
}

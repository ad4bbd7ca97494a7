package com.talvonex.hry;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.talvonex.hry.ui.dx.circle.DxOrderActivity;
import com.talvonex.hry.ui.limit.LimitTimeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Not a test: starts the app's two entry screens in Robolectric, the Android host, with the JSON
 * given as -Dlimit.data and -Dorder.data, and saves what each shows under target/.
 * Run: mvn test -Dtest=Launch -Dlimit.data='[...]' -Dorder.data='[...]'
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() throws Exception {
        // An unset property still puts a null "data" extra, which the screen reads as an empty
        // list.
        show(LimitTimeActivity.class, System.getProperty("limit.data"), "target/limit.png");
        show(DxOrderActivity.class, System.getProperty("order.data"), "target/order.png");
    }

    private static void show(Class<? extends Activity> screen, String data, String png) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("data", data);
        // setup() runs create through resume and makes the activity visible, so the decor view is
        // laid out and has a size.
        View view = Robolectric.buildActivity(screen, intent).setup().get().getWindow().getDecorView();
        // createBitmap throws on a zero width or height, which an unlaid view would have.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // GraphicsMode NATIVE lets this canvas paint real pixels into the bitmap.
        view.draw(new Canvas(bitmap));
        // FileOutputStream throws if target/ does not exist; Maven creates it before tests run.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

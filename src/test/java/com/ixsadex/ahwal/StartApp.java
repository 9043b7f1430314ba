package com.ixsadex.ahwal;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixsadex.ahwal.ui.activities.MainActivity;
import com.ixsadex.ahwal.ui.fragments.WeatherFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app the way it runs here: MyApplication and MainActivity under Robolectric, the
 * local stand-in server for the web services, and the base-URL settings pointed at it. Run it with
 * `mvn -B test -Dtest=StartApp`; -Dahwal.city=name,lat,lon picks the city stored as the user's
 * selected one (Paris by default). Prints the texts of the first screen and saves a screenshot to
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestSupport {

    @Test
    public void start() throws Exception {
        String[] city = System.getProperty("ahwal.city", "Paris,48.8566,2.3522").split(",");
        storeCity(city[0], Double.parseDouble(city[1]), Double.parseDouble(city[2]), true);

        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shownFragment(activity) instanceof WeatherFragment
                && (activity.findViewById(R.id.content).getVisibility() == View.VISIBLE
                || activity.findViewById(R.id.errorMessage).getVisibility() == View.VISIBLE));
        Thread.sleep(500);
        waitFor(() -> true);

        View root = activity.getWindow().getDecorView();
        layOut(root, 480, 800);
        System.out.println("== " + activity.getSupportActionBar().getTitle());
        printTexts(activity.findViewById(R.id.content_frame));

        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("== screenshot: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

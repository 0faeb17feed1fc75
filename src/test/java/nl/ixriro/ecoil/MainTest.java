/*
 * Robolectric tests that start the Main activity as Android would, then check the startup video,
 * the options menu, the About dialog, each photo item, the switch back to video, and the two ways
 * of exiting. The helper methods hold the checks that several tests share. Dialog checks first run
 * the main looper's pending work so that dialogs posted there exist before they are read.
 */
package nl.ixriro.ecoil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.VideoView;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** Runs Main as Android starts it, through each job of the app. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * JUnit builds a new MainTest for each test method, so every test gets a freshly created and
     * resumed activity, with no state left over from another test.
     */
    private final Main main = Robolectric.buildActivity(Main.class).setup().get();

    private void assertVideoPlaying() {
        VideoView vd = main.findViewById(R.id.VideoView);
        // The expected URI joins the package name and the raw resource id, so a video taken from
        // any other resource fails here.
        assertEquals("android.resource://nl.ixriro.ecoil/" + R.raw.ecoil, shadowOf(vd).getVideoURIString());
        assertTrue(vd.isPlaying());
        assertTrue(vd.isFocused());
        // The controller is read by reflection because VideoView has no getter for it; a non-null
        // value means a media controller was attached.
        assertNotNull(ReflectionHelpers.getField(vd, "mMediaController"));
    }

    private AlertDialog latestDialog() {
        // Without this idle, a dialog whose show() was posted to the main looper may not exist
        // yet, and getLatestAlertDialog could return null or an older dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void startPlaysTheVideoFullscreen() {
        assertVideoPlaying();
        WindowManager.LayoutParams window = main.getWindow().getAttributes();
        // Masking with the flag checks only the fullscreen bit, so other window flags may also be
        // set.
        assertEquals(WindowManager.LayoutParams.FLAG_FULLSCREEN, window.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertEquals(PixelFormat.TRANSLUCENT, window.format);
    }

    @Test
    public void menuHoldsTheThirteenItems() {
        Menu menu = new RoboMenu(main);
        assertTrue(main.onCreateOptionsMenu(menu));
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) {
            titles.append(menu.getItem(i).getTitle()).append(' ');
        }
        // The trailing space comes from appending one after every title, the last one included.
        assertEquals("About ModVamoV5 Step1 Step2 Step3 Step4 Step5 Step6 Step7 Resistance Tools Video Exit ", titles.toString());
    }

    @Test
    public void aboutShowsTheNotesWithoutButtons() {
        shadowOf(main).clickMenuItem(R.id.About);
        AlertDialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("(c) 2014 by Sample Maker...!!!"));
        // A GONE positive button means the dialog has no positive button.
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
    }

    @Test
    public void menuItemsShowTheirPhotos() throws Exception {
        int[] items = {R.id.ModVamoV5, R.id.Step1, R.id.Step2, R.id.Step3, R.id.Step4, R.id.Step5,
                R.id.Step6, R.id.Step7, R.id.Resistance, R.id.Tools};
        // n starts at 1 so that items[n - 1] pairs with PhotoN.jpg; for example, Step1 at index 1
        // must load Photo2.jpg.
        for (int n = 1; n <= items.length; n++) {
            assertTrue(shadowOf(main).clickMenuItem(items[n - 1]));
            WebView browser = main.findViewById(R.id.webview);
            assertNull(main.findViewById(R.id.VideoView));
            assertTrue(browser.getSettings().getJavaScriptEnabled());
            assertEquals("file:///android_asset/Photo" + n + ".jpg", shadowOf(browser).getLastLoadedUrl());
            // Decoding the asset shows that the file exists and is a readable image, not only that
            // its URL was requested.
            try (InputStream photo = main.getAssets().open("Photo" + n + ".jpg")) {
                assertNotNull(BitmapFactory.decodeStream(photo));
            }
        }
    }

    @Test
    public void videoAfterAPhotoPlaysAgain() {
        shadowOf(main).clickMenuItem(R.id.Tools);
        shadowOf(main).clickMenuItem(R.id.Video);
        assertNull(main.findViewById(R.id.webview));
        assertVideoPlaying();
    }

    @Test
    public void exitFinishesAtOnce() {
        shadowOf(main).clickMenuItem(R.id.Exit);
        assertTrue(main.isFinishing());
        // Unlike the back key, Exit finishes the activity without showing a dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void backAsksBeforeExiting() {
        main.onBackPressed();
        AlertDialog dialog = latestDialog();
        assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        // The first round picks the negative button, which must close the dialog and keep the
        // activity running; the second round picks the positive button, which must finish it.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void unhandledMenuIdGoesToTheFramework() {
        // Id 0 matches no menu item, so clickMenuItem returns false and the video layout stays in
        // place.
        assertFalse(shadowOf(main).clickMenuItem(0));
        assertNotNull(main.findViewById(R.id.VideoView));
        assertFalse(main.isFinishing());
    }
}

/*
 * Plays a video bundled as a raw resource in fullscreen when the activity starts, and lets the
 * options menu swap the whole content view. The menu can show one of ten asset images in a
 * WebView, rebuild the video view, show an HTML-formatted help dialog or exit. Each swap calls
 * setContentView before findViewById, because every swap builds a new view hierarchy and only then
 * can its views be found. The browser field is the only state the methods share. The back key
 * never closes the activity directly; it first asks for confirmation.
 */
package nl.ixriro.ecoil;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.MediaController;
import android.widget.VideoView;

public class Main extends Activity {
    /**
     * Holds the WebView from the most recently inflated webview layout. It stays null until the
     * first photo is shown and is replaced on every photo selection, since each call builds a new
     * hierarchy.
     */
    private WebView browser;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before findViewById below; otherwise the VideoView lookup finds no view in the
        // window.
        setContentView(R.layout.main);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        // Passing the same value as both flags and mask turns on only the fullscreen bit and
        // leaves the other window flags unchanged.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                             WindowManager.LayoutParams.FLAG_FULLSCREEN);

        VideoView vd=findViewById(R.id.VideoView);

        // The android.resource scheme with this package name and the numeric raw resource id
        // points the player at the video packaged inside the app.
        Uri uri=Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.ecoil);

        vd.setVideoURI(uri);

        // Gives the user play, pause and seek controls for this VideoView.
        vd.setMediaController(new MediaController(this));

        // VideoView records the request to play and starts once the media is prepared. Focus lets
        // the view receive key events.
        vd.start();
        vd.requestFocus();

    }
    @Override
    public void onBackPressed() {
        // Does not call super, so back never closes the activity by itself. Only the Yes button
        // below finishes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Because the dialog is not cancelable, back or an outside touch cannot dismiss it, and
        // one of the two buttons must be chosen.
        builder.setMessage("Are you sure you want to exit?")
              
        .setCancelable(false)
        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int id) {
            // Main.this is required because plain this inside the anonymous listener refers to the
            // listener, not the activity.
            Main.this.finish();
         }
        })
            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                         // Closes only the dialog. The activity keeps whatever view it was
                         // showing, video or photo.
                         dialog.cancel();
                    }
                });
            AlertDialog alert = builder.create();
            alert.show();
       
      }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Photo numbers run one ahead of the step ids. ModVamoV5 opens Photo1, Step1 opens Photo2,
        // and Step7 opens Photo8. Every handled id falls through to return true; any other id goes
        // to the superclass.
        switch (item.getItemId()) {
        
        case R.id.About:
            showHelp();
            break;
        case R.id.ModVamoV5:
            showPhoto1();
            break;
        case R.id.Step1:
            showPhoto2();
            break;
        case R.id.Step2:
            showPhoto3();
            break;
        case R.id.Step3:
            showPhoto4();
            break;
        case R.id.Step4:
            showPhoto5();
            break;
        case R.id.Step5:
            showPhoto6();
            break;
        case R.id.Step6:
            showPhoto7();
            break;
        case R.id.Step7:
            showPhoto8();
            break;
 
        
        case R.id.Resistance:
            showPhoto9();
            break;
        case R.id.Tools:
            showPhoto10();
            break; 
        case R.id.Video:
            showVideo();
            break;    
        case R.id.Exit:
            // Finishes immediately, bypassing the confirmation that onBackPressed shows.
            finish();
            break;
        default:
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
 
    /**
     * Every showPhoto method matches this one except for the asset file name. Replacing the
     * content view discards the main layout and its VideoView; showVideo inflates that layout
     * again.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void showPhoto1() {
        setContentView(R.layout.webview);
        browser = findViewById(R.id.webview);
 
        // The annotation silences the lint warning for enabling JavaScript on this WebView.
        browser.getSettings().setJavaScriptEnabled(true);

        browser.loadUrl("file:///android_asset/Photo1.jpg");
       
    }
    @SuppressLint("SetJavaScriptEnabled")
    private void showPhoto2() {
        setContentView(R.layout.webview);
        browser = findViewById(R.id.webview);
 
        browser.getSettings().setJavaScriptEnabled(true);

        browser.loadUrl("file:///android_asset/Photo2.jpg");
       
    }
    @SuppressLint("SetJavaScriptEnabled")
    private void showPhoto3() {
        setContentView(R.layout.webview);
        browser = findViewById(R.id.webview);
 
        browser.getSettings().setJavaScriptEnabled(true);

        browser.loadUrl("file:///android_asset/Photo3.jpg");
       
    }
    @SuppressLint("SetJavaScriptEnabled")
    private void showPhoto4() {
        setContentView(R.layout.webview);
        browser = findViewById(R.id.webview);
 
        browser.getSettings().setJavaScriptEnabled(true);

        browser.loadUrl("file:///android_asset/Photo4.jpg");
       
    }
    @SuppressLint("SetJavaScriptEnabled")
    private void showPhoto5() {
        setContentView(R.layout.webview);
        browser = findViewById(R.id.webview);
 
        browser.getSettings().setJavaScriptEnabled(true);

        browser.loadUrl("file:///android_asset/Photo5.jpg");
       
    }
    @SuppressLint("SetJavaScriptEnabled")
    private void showPhoto6() {
        setContentView(R.layout.webview);
        browser = findViewById(R.id.webview);
 
        browser.getSettings().setJavaScriptEnabled(true);

        browser.loadUrl("file:///android_asset/Photo6.jpg");
       
    }
    @SuppressLint("SetJavaScriptEnabled")
    private void showPhoto7() {
        setContentView(R.layout.webview);
        browser = findViewById(R.id.webview);
 
        browser.getSettings().setJavaScriptEnabled(true);

        browser.loadUrl("file:///android_asset/Photo7.jpg");
       
    }
    @SuppressLint("SetJavaScriptEnabled")
    private void showPhoto8() {
        setContentView(R.layout.webview);
        browser = findViewById(R.id.webview);
 
        browser.getSettings().setJavaScriptEnabled(true);

        browser.loadUrl("file:///android_asset/Photo8.jpg");
       
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void showPhoto9() {
        setContentView(R.layout.webview);
        browser = findViewById(R.id.webview);
 
        browser.getSettings().setJavaScriptEnabled(true);

        browser.loadUrl("file:///android_asset/Photo9.jpg");
       
    }
    @SuppressLint("SetJavaScriptEnabled")
    private void showPhoto10() {
        setContentView(R.layout.webview);
        browser = findViewById(R.id.webview);
 
        browser.getSettings().setJavaScriptEnabled(true);

        browser.loadUrl("file:///android_asset/Photo10.jpg");
       
    }



    /**
     * Repeats the setup in onCreate, so returning from a photo builds a fresh VideoView that plays
     * the clip from its start.
     */
    private void showVideo() {
        setContentView(R.layout.main);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                             WindowManager.LayoutParams.FLAG_FULLSCREEN);

        VideoView vd=findViewById(R.id.VideoView);

        Uri uri=Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.ecoil);

        vd.setVideoURI(uri);

        vd.setMediaController(new MediaController(this));

        vd.start();
        vd.requestFocus();
    }
    /**
     * Html.fromHtml turns the markup into styled text: each b tag becomes bold and each p becomes
     * its own paragraph. The builder adds no buttons and keeps the default cancelable setting, so
     * back or an outside touch closes the dialog. While it is showing, the back key goes to the
     * dialog rather than to onBackPressed.
     */
    private void showHelp() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder
                .setMessage(Html
                        .fromHtml(""
                                + "<p><b>(c) 2014 by Sample Maker...!!!</b></p>"
                                + "<p><b>*****************************</b></p>"
                                + "<p><b>MOD Type = Vamo V5</b></p>"
                                + "<p><b>*****************************</b></p>"
                                + "<p><b>RDA Type = Igo-L</b></p>"
                                + "<p><b>*****************************</b></p>"
                                + "<p><b>RDA=Rebuildable Dripper Atomizer</b></p>"
                                + "<p><b>*****************************</b></p>"
                                + "<p><b>Oxidize=Burn Ecoil Red With Torch</b></p>"
                                + "<p><b>*****************************</b></p>"
                                + "<p><b>DryBurn=Fire Without Cotton,</b></p>"
                                + "<p><b>To Clean The Ecoil</b></p>"
                                + "<p><b>*****************************</b></p>"
                                + "<p><b>Build Your Own Ecoil...</b></p>"
                                + "<p><b>*****************************</b></p>"
                                + "<p><b>AW IMR 18650 3.7v 2000mah (7.4WH)</b></p>"

                                + "<p><b>28ga/903mm/1.4Ohm/8Watt</b></p>"
                                + "<p><b>LifeTime : 1 month</b></p>"
                                + "<p><b>100% Organic cotton</b></p>"
                                + "<p><b>nichrome glow wire : 0.32 mm</b></p>"
                                + "<p><b>*****************************</b></p>"
                                + "<p><b>STEP1: Windings (N) : 9</b></p>"
                                + "<p><b>STEP2: Core : 3 mm</b></p>"
                                + "<p><b>STEP3: Oxidize Ecoil With Torch</b></p>"
                                + "<p><b>STEP4: Place Ecoil On RDA</b></p>"
                                + "<p><b>STEP5: Measure Resistance</b></p>"
                                + "<p><b>STEP6: DryBurn Ecoil Clean</b></p>"
                                + "<p><b>STEP7: Fill Ecoil With Cotton</b></p>"
                                + "<p><b>STEP8: Dripp Eliquid On The Cotton</b></p>"
                                + "<p><b>*****************************</b></p>"
                                + "<p><b>Resistance : 1.4 Ohm On Vamo V5</b></p>"
                                + "<p><b>Power : 8 Watt</b></p>"
                                + "<p><b>DryBurn : Before Replace Cotton</b></p>"
                                + "<p><b>*****************************</b></p>"
                                + "<p><b>100%vg Absolute Virgin Vapor</b></p>"
                                + "<p><b>*****************************</b></p>"
                                + "<p><b>Use 100% Nicotine Free Eliquid</b></p>"

                                + "<p><b>*****************************</b></p>"));
        // Builds and shows the dialog in one step; the builder is not kept for reuse.
        dialogBuilder.create().show();
    }
}

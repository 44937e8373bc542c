/*
 * Game activity that hosts a Cocos2d-x GL view backed by the native "candies" library and adds
 * AdMob ads and a rating prompt. In onCreate it registers with the NDK helper, stores itself in
 * the static me field, requests an interstitial, overlays a bottom banner, and requests a second
 * interstitial that shows itself as soon as it loads. Pressing back opens a custom dialog offering
 * rate, share and exit. The banner's enabled state follows onResume and onPause, and the banner is
 * destroyed in onDestroy.
 */
package com.renlador.CandiesLegend;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyrobex.game.candycrush.R;
import com.easyndk.classes.AndroidNDKHelper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONObject;

public class CandiesLegend extends Cocos2dxActivity {

    public static final boolean AD_MOB_DEBUG = true;
    private static final String Ad_Mob_Banner = "ca-app-pub-0000000000000000/1111111111";
    private static final String Ad_Mob_Inter = "ca-app-pub-0000000000000000/2222222222";
    private static final String LOG_ADMOB = "Google AdMob";
    private static final String LOG_TAG = "Chartboost";

    /**
     * Static handle to the most recently created activity; the dialog's share and exit handlers
     * call through it.
     */
    static CandiesLegend me;
    /**
     * Replaced on each call to loadAd or displayInterstitial.
     */
    private InterstitialAd interstitial;
    // AppRate keeps its button listener only by a weak reference, so the screen holds it.
    private OnClickButtonListener rateListener;
	
    static{
        // Loads the native game library when the class is initialized, before any instance exists
        // or native call runs.
        System.loadLibrary("candies");
    }

    /**
     * AdMob section.
     */
    private AdView adView = null;
    /**
     * Frame that holds the banner and is added on top of the existing content view.
     */
    private FrameLayout adViewLayout = null;
    private FrameLayout rootView = null;

    private FrameLayout GetRootView() {
        if (rootView == null) {
        	rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        }
        return rootView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity as the receiver of messages coming from native code through the
        // NDK helper.
        AndroidNDKHelper.SetNDKReciever(this);
        me=this;

        loadAd();
        _initAdMob();
        // Starts an interstitial that shows itself when loaded, so a full-screen ad can appear
        // right at startup.
        displayInterstitial();

        // Configure the rating prompt
        AppRate.with(this)
                .setInstallDays(0)
                .setLaunchTimes(3)
                .setRemindInterval(4)
                .setShowLaterButton(true)
                .setDebug(false)
                .setOnClickButtonListener(rateListener = new OnClickButtonListener() { // callback listener.
                    @Override
                    public void onClickButton(int which) {
                        // Only logs which rating-dialog button was pressed.
                        Log.d(CandiesLegend.class.getName(), Integer.toString(which));
                    }
                })
                .monitor();

        // Show a dialog if meets conditions.
        AppRate.showRateDialogIfMeetsConditions(this); // activity
        // adView is only created in _initAdMob above, so this must come after that call or it
        // would throw a NullPointerException; each successful load re-enables the banner, and load
        // failures are ignored.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setEnabled(true);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        });
    }



	/**
	 * Creates a new interstitial, starts loading it, and shows it from the listener once loading
	 * completes.
	 */
	public void displayInterstitial() {
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(Ad_Mob_Inter);
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Guard keeps show from running unless the ad reports a loaded state.
                if (interstitial.isLoaded()) {
                    interstitial.show();

                }
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        });
    }
    
    /**
     * Starts an interstitial request with a default ad request and no listener attached.
     */
    public void loadAd() {
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(Ad_Mob_Inter);
      AdRequest adRequest = new AdRequest.Builder().build();
         interstitial.loadAd(adRequest);
    }
    
    /**
     * Builds a smart-size banner that fills the width, wraps its height and is anchored
     * bottom-centre, wraps it in its own frame, and overlays that frame on the content with
     * addContentView.
     */
    private void _initAdMob() {

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER;
        adView = new AdView(this);
         adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(Ad_Mob_Banner);
        adView.setLayoutParams(params);

        adViewLayout = new FrameLayout(this);
        adViewLayout.setLayoutParams(params);
        adViewLayout.addView(adView);
        // The emulator and one more device ID are registered as test devices, so those devices
        // receive test ads.
        adView.loadAd(new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
                .build());
        this.addContentView(adViewLayout, params);

        Log.d(LOG_ADMOB, "Init AdMob Android");
    }

    
/**
 * Shows a title-less dialog from the rate_dialog layout and wires its three text views; each
 * handler dismisses the dialog before acting.
 */
private void openDialog() {
    	final	Dialog	dialog	=	new	Dialog(this);
    	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    	dialog.setContentView(R.layout.rate_dialog);
        TextView	rateTV=dialog.findViewById(R.id.rateTV);
        TextView shareTV=dialog.findViewById(R.id.shareTV);
        TextView exitTV=dialog.findViewById(R.id.exitTV);
    	dialog.show();	
    	
    	rateTV.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				Intent intent = new Intent(Intent.ACTION_VIEW);
        	    // Opens a store page through the market: URI scheme; startActivity throws
        	    // ActivityNotFoundException if no installed app handles it.
        	    intent.setData(Uri.parse("market://details?id="+"com.example.candyshoot"));
        	    startActivity(intent);
			}
			
		});
    	
    	
    	shareTV.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				
				// Shares a plain-text subject and message through the system chooser, so the user
				// picks the target app.
				Intent sharingIntent = new Intent(
						Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(
						Intent.EXTRA_SUBJECT,
						"Candy Legend Deluxe");
				sharingIntent
						.putExtra(
								Intent.EXTRA_TEXT,
								"This is the best candy match-three game. "
										+ "https://play.google.com/store/apps/details?id"
										+ "=com.example.CandyLegend");
				CandiesLegend.me
						.startActivity(Intent
								.createChooser(
										sharingIntent,
										"Share via"));
	
	
			}
			
		});
    	
    	exitTV.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// finish closes the activity, and System.exit then ends the whole process,
				// including the native game.
				CandiesLegend.me.finish();
		        System.exit(0);  
				
			}
			
		});
    	
    }
    
    public void showMoreGames(JSONObject prms) {
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
    	// The config set below asks for a 5-6-5 RGB colour buffer with no alpha, a 16-bit depth
    	// buffer and an 8-bit stencil buffer.
    	Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
    	// CandiesLegend should create stencil buffer
    	glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        return glSurfaceView;
    }

    @Override
    public void onBackPressed() {
        // Back always opens the rate, share and exit dialog instead of leaving the screen.
        openDialog();
    }

    @Override
    protected void onDestroy() {

        // Null check covers a destroy that happens before _initAdMob has created the banner.
        if (adView != null) {
            adView.destroy();
        }

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner is enabled while the activity is in the foreground.
        if (adView != null) {
            adView.setEnabled(true);
        }
    }

    @Override
    protected void onPause() {
        if (adView != null) {
            // Disabled before the base pause runs, and re-enabled in onResume.
            adView.setEnabled(false);
        }

        super.onPause();
    }
}

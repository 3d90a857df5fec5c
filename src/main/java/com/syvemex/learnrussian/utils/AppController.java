/*
 * The Application subclass, reached through getInstance once onCreate has run; screens call it for
 * sound, asset text, store links and ads. A single MediaPlayer is shared across the app in a
 * static field, and playSound always ends the earlier voice before starting a new one. Asset reads
 * turn IO failures into empty results instead of exceptions.
 */
package com.syvemex.learnrussian.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.syvemex.learnrussian.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * The application: plays the phrase voices, reads the assets, opens store pages and hands the ads
 * on to the ads library.
 */
public class AppController extends Application {

    /**
     * Set in onCreate, which the platform runs before any activity starts, so getInstance returns
     * it from then on.
     */
    private static AppController instance;
    /**
     * Static, so every screen shares the one player. It is null before the first playSound and
     * after stopSound.
     */
    private static MediaPlayer mediaPlayer;
    private InterstitialAd interstitialAd;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static synchronized AppController getInstance() {
        return instance;
    }

    public static MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * Plays the res/raw resource of that name, stopping the voice before.
     */
    public void playSound(Context context, String name) {
        // Releasing the old player first keeps a single voice playing and frees that player's
        // resources.
        stopSound();
        // The name is looked up as a raw resource of this package; for example, hello_f resolves
        // to res/raw/hello_f.
        mediaPlayer = MediaPlayer.create(context, getResources().getIdentifier(name, "raw", getPackageName()));
        mediaPlayer.start();
    }

    public void pauseSound() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void stopSound() {
        if (mediaPlayer != null) {
            // release() frees the native player, and setting the field to null keeps pauseSound
            // and later calls away from the released object.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * The text of assets/folder/fileName as UTF-8; folder ends with "/". Empty when it can't be
     * read.
     */
    public String readAssetFile(String folder, String fileName) {
        try {
            InputStream input = getAssets().open(folder + fileName);
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at the end of the stream, which ends the loop. All bytes are
            // gathered before decoding, so a UTF-8 character split across two 1024-byte reads
            // stays whole.
            while ((length = input.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }
            input.close();
            return output.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * The file names of an assets folder, in name order.
     */
    public String[] listAssets(String folder) {
        try {
            String[] names = getAssets().list(folder);
            // Sorted by String.compareTo, so "10.txt" comes before "2.txt".
            Arrays.sort(names);
            return names;
        } catch (IOException e) {
            return new String[0];
        }
    }

    public boolean isPackageInstalled(String packageName) {
        try {
            // Throws NameNotFoundException when no package of that name is installed, which is the
            // false case.
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void openAppInStore(String packageName) {
        // Builds a store details link for any package; rateApp passes this app's own package.
        startView("market://details?id=" + packageName);
    }

    public void rateApp(Activity activity) {
        openAppInStore(activity.getPackageName());
    }

    public void moreApps() {
        startView("market://search?q=pub:" + getString(R.string.publisher_name));
    }

    public void shareApp() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
        Intent chooser = Intent.createChooser(share, getString(R.string.share_title));
        // The Application context is not an activity, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK; startView adds the same flag for the same reason.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(chooser);
    }

    private void startView(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public void showLayout(Context context, View view) {
        view.setVisibility(View.VISIBLE);
    }

    public void hideLayout(Context context, View view) {
        view.setVisibility(View.GONE);
    }

    public void initInterstitialAd(String unitId) {
        // Each call replaces the previous interstitial and starts a new load, and
        // showInterstitialAd does nothing until that load has finished.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(unitId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void showInterstitialAd() {
        // isLoaded stays false until the ad arrives, so a call made too early shows nothing and is
        // not retried.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    public void loadBannerAd(Activity activity, AdView adView) {
        // Each call sends a fresh request; showBannerAd runs this same load.
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void showBannerAd(Activity activity, AdView adView) {
        loadBannerAd(activity, adView);
    }
}

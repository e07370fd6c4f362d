/*
 * Gathers process-wide game state in static fields: persisted settings flags, the fan id, the
 * shared dialog and block-list animations, and a lazily built HTTP scheme registry. Each flag is
 * cached in a field, filled from GameCenterUtils by loadSettings and written back through its
 * setter or mark method, so loadSettings should run before the getters are relied on. UI methods
 * cast Gdx.app to an Activity and post a task to the UI thread. The instance members wrap an ad
 * view held in adView.
 */
package com.syvalia.android.guard;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.doodlemobile.gamecenter.GameCenter;
import com.doodlemobile.gamecenter.util.GameCenterUtils;
import com.syvalia.audio.GameScreen;
import com.syvalia.audio.WindowManager;
import com.syvalia.ui.city.CityStage;
import com.syvalia.network.ssl.HttpsSocketFactory;
import com.syvalia.network.ssl.SslCompat;
import com.syvalia.settings.Language;
import com.syvalia.settings.SettingKey;
import com.syvalia.util.Analytics;
import com.syvalia.util.GraphicsQuality;
import com.google.android.gms.internal.Q;
import com.google.android.gms.internal.ab;
import com.google.android.gms.internal.cU;
import com.google.android.gms.internal.cV;
import com.google.android.gms.internal.z;

import org.apache.http.client.HttpClient;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.SingleClientConnManager;
import org.apache.http.params.HttpParams;

/** A helper class for dialogs, layouts, settings, HTTP clients and ads. */
public class GameHelper {
	/**
	 * Single shared instance; the ad-view methods are instance methods, while everything else is
	 * static.
	 */
	public static GameHelper instance = new GameHelper();
	public WindowManager windowManager;
	/**
	 * adFree, musicOn and soundOn are volatile, so a write on one thread is seen by readers on
	 * others; rated, mailed and nameChanged are plain fields.
	 */
	private static volatile boolean adFree = false;
	public static CityStage cityStage;
	/**
	 * fan id
	 */
	private static String fanId;
	public static GameScreen screen;
	public static AlertDialog dialog;
	/**
	 * Loaded lazily by BlockLayoutToggle on first use and reused afterwards; the listener on
	 * hideAnimation is replaced on every hide.
	 */
	static Animation showAnimation;
	static Animation hideAnimation;
	
	private static boolean mailed;
	
	private static volatile boolean musicOn;
	private static boolean rated;
	private static boolean nameChanged;
	
	/**
	 * Built once by createSchemeRegistry and then shared by every client from createHttpClient.
	 */
	private static SchemeRegistry schemeRegistry = null; 
	
	/**
	 * setAdListener stores the listener here as well as passing it to the ad view when one exists.
	 */
	private com.google.android.gms.ads.AdListener adListener;
	
	public static void showDialog(String title,String message, String positiveText,Runnable callback){
		// Passing null for negativeText and negativeCallback makes AlertDialogTask build a single
		// neutral button.
		showDialogWithButtons(title, message, positiveText, null, callback, null);
	}
	
	public static void markAdFree(){
		// Only a call made while the flag is false persists it and hides the game center feature;
		// later calls do nothing.
		if(!isAdFree()){
			adFree = true;
			GameCenterUtils.putBoolean(SettingKey.ad_free.name(), "gameofwar", true);
			GameCenter.setFeatureVisible(false);
		}
	}
	
	public static boolean isAdFree(){
		return adFree;
	}
	
	/**
	 * Set only inside loadAd; the pause, resume, destroy, size and listener methods skip their
	 * call when it is null and log any RemoteException rather than throwing.
	 */
	private com.google.android.gms.internal.f adView;
	 
	private Q adLoader;
	
	public static void showMainLayout() {
		Activity activity = (Activity)Gdx.app;
		activity.runOnUiThread(new MainLayoutShowTask(activity));
	}
	
	private static volatile boolean soundOn;
	/**
	 * Create a HttpClient that uses the shared scheme registry.
	 */
	public static HttpClient createHttpClient(HttpParams httpParams) {              
		// Each call gets its own SingleClientConnManager, which serves one connection at a time,
		// but all clients share the registry.
		SingleClientConnManager mgr = new SingleClientConnManager(httpParams, createSchemeRegistry());             
		return new DefaultHttpClient(mgr, httpParams);
	}
	
	/**
	 * Synchronized so concurrent first calls build the registry once; http maps to port 80 and
	 * https to 443, with the socket factory chosen by SslCompat.useCustomSocketFactory.
	 */
	private static synchronized SchemeRegistry createSchemeRegistry() {
		if(schemeRegistry != null){
			return schemeRegistry;
		}
		schemeRegistry = new SchemeRegistry();
		schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		if(SslCompat.useCustomSocketFactory()){
			schemeRegistry.register(new Scheme("https", new HttpsSocketFactory(), 443));                                                          
		}else{
			schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
		}
		return schemeRegistry;
	}
	
	public static void dismissDialog(){
		// The null check covers the time before any dialog was shown; isShowing avoids dismissing
		// one already closed.
		if(dialog!= null && dialog.isShowing()){
			dialog.dismiss();
		}
	}
	
	/**
	 * Detected graphics quality; it is not saved into properties. */
	private static GraphicsQuality graphicsLevel;
	
	public static void detectDeviceQuality(Activity activity){
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		ActivityManager activityManager = (ActivityManager) activity.getSystemService(Activity.ACTIVITY_SERVICE);
		activityManager.getMemoryInfo(mi);
		// Bytes to whole megabytes by integer division, e.g. 314572800 / 1048576 = 300.
		long availableMegs = mi.availMem / 1048576L;

		Display display = activity.getWindowManager().getDefaultDisplay();
		int w = display.getWidth();
		int h = display.getHeight();
		
		// Low only when all three hold: 250 MB free on a 480x320 display gives low, while 250 MB
		// on 800x480 gives high. Until this runs graphicsLevel is null, so isLowQuality returns
		// false.
		if(availableMegs < 300 && w < 600 && h < 400 ){
			graphicsLevel = GraphicsQuality.low;
		}
		else graphicsLevel = GraphicsQuality.high;
		
		Log.i("gow","availableMegs == " + availableMegs + " w == " + w + "  h == " + h);
	}
	
	public static void markRated(){
		if(!isRated()){
			rated = true;
			GameCenterUtils.putBoolean(SettingKey.rate.name(), "gameofwar", true);
		}
		
	}
	
	public static void setMusicOn(boolean on){
		// Unlike the mark methods, each call writes to the store whether or not the value changed.
		musicOn = on;
		GameCenterUtils.putBoolean(SettingKey.music_setting.name(), "gameofwar", on);
	}
	
	public static boolean isMusicOn() {
		return musicOn;
	}
	
	public static void setSoundOn(boolean on){
		soundOn = on;
		GameCenterUtils.putBoolean(SettingKey.sound_setting.name(), "gameofwar", on);
	}
	
	public static boolean isSoundOn() {
		return soundOn;
	}
	
	
	public static boolean isNoticeOn(){
		// Not cached: each call reads the store, defaulting to true when nothing is saved.
		return GameCenterUtils.getBoolean(SettingKey.notice_setting.name(), "gameofwar", true);
	}
	
	public static boolean hasFanId(){
		// Returns false only for an empty id; the value is read from Analytics on first use and
		// cached afterwards.
		if(fanId == null) fanId = Analytics.getString("k_f_id", "f_i_f_n");
		return !fanId.equalsIgnoreCase("");
	}
	
	public static boolean isRated(){
		return rated;
	}
	
	public static void loadSettings(){
		// Defaults are music and sound on, the other flags off. Any Throwable is swallowed, so a
		// failure keeps the fields already read and leaves later ones at their prior values.
		try{
			musicOn = GameCenterUtils.getBoolean(SettingKey.music_setting.name(), "gameofwar", true);
			soundOn = GameCenterUtils.getBoolean(SettingKey.sound_setting.name(), "gameofwar", true);
			rated = GameCenterUtils.getBoolean(SettingKey.rate.name(), "gameofwar", false);
			mailed = GameCenterUtils.getBoolean(SettingKey.mail.name(), "gameofwar", false);
			adFree = GameCenterUtils.getBoolean(SettingKey.ad_free.name(), "gameofwar", false);
			nameChanged = GameCenterUtils.getBoolean(SettingKey.change_name.name(), "gameofwar", false);
		}catch(Throwable e){
		}
	}
	
	public static String getFanId(){
		if(fanId == null) fanId = Analytics.getString("k_f_id", "f_i_f_n");
		return fanId;
	}
	
	public static boolean isLowQuality(){
		return graphicsLevel == GraphicsQuality.low;
	}
	
	public static void setFanId(String id){
		// Updates the cache and the store together, so getFanId and hasFanId see the new id
		// without rereading.
		fanId = id;
		Analytics.putString("k_f_id", "f_i_f_n",id);
	}
	
	public static void showDialogWithButtons(String title,String message, String positiveText,String negativeText,Runnable positiveCallback,Runnable negativeCallback){
		Activity activity = (Activity)Gdx.app;
		// The constructor takes its arguments in a different order from this method: the negative
		// pair comes before positiveText.
		activity.runOnUiThread(new AlertDialogTask(activity, title, message, negativeCallback, negativeText, positiveText, positiveCallback));
	}
	
	public static void hideMainLayout() {
		Activity activity = (Activity)Gdx.app;
		activity.runOnUiThread(new MainLayoutHideTask(activity));
	}
	
	public static boolean isMailed(){
		return mailed;
	}
	
	public static void markMailed(){
		if(!isMailed()){
			mailed = true;
			GameCenterUtils.putBoolean(SettingKey.mail.name(), "gameofwar", true);
		}
		
	}
	
	public static void toggleBlockLayout(){
		Activity activity = (Activity)Gdx.app;
		activity.runOnUiThread(new BlockLayoutToggle(activity));
	}
	
	public static boolean isNameChanged() {
		return nameChanged;
	}
	
	public static void markNameChanged(){
		if(!isNameChanged()){
			nameChanged = true;
			GameCenterUtils.putBoolean(SettingKey.change_name.name(), "gameofwar", true);
		}
	}
	
	public static Language getLanguage(){
		if(Gdx.app.getType() == ApplicationType.Desktop){
			return Language.English;
		}else return Language.English;
	}
	
	/**
	 * Destroys the ad view, if one exists.
	 */
	public void destroyAdView() {
		try {
			if (adView != null) {
				adView.b();
			}
		} catch (RemoteException e) {
			GameCenterUtils.logError("Failed to destroy AdView.", e);
		}
	}

	/**
	 * Retrieves the current {@link com.google.android.gms.ads.AdSize}.
	 *
	 * @return The {@link com.google.android.gms.ads.AdSize} of this ad, or {@code null}
	 *         if no ad view exists or the size could not be read.
	 */
	public com.google.android.gms.ads.AdSize getAdSize() {
		try {
			if (adView != null) {
				return adView.i().a();
			}
		} catch (RemoteException e) {
			GameCenterUtils.logError("Failed to get the current AdSize.", e);
		}
		return null;
	}

	private void addAdView() {
		try {
			com.google.android.gms.a.a_2 frame = adView.a();
			if (frame != null) {
				((ViewGroup) null).addView((View) com.google.android.gms.a.d.a(frame));
			}
		} catch (RemoteException e) {
			GameCenterUtils.logError("Failed to get an ad frame.", e);
		}
	}

	/**
	 * Pauses the ad view, if one exists.
	 */
	public void pauseAdView() {
		try {
			if (adView != null) {
				adView.d();
			}
		} catch (RemoteException e) {
			GameCenterUtils.logError("Failed to call pause.", e);
		}
	}

	/**
	 * Registers an AdListener that is notified of ad events.
	 *
	 * @param adListener
	 *					The listener for monitoring the loading and display of ads.
	 */
	public void setAdListener(com.google.android.gms.ads.AdListener adListener) {
		try {
			this.adListener = adListener;
			if (adView != null) {
				// A null listener clears the ad view's listener; otherwise the listener is wrapped
				// in cU.
				adView.a(adListener != null? new cU(adListener): null);
			}
		} catch (RemoteException e) {
			GameCenterUtils.logError("Failed to set the AdListener.", e);
		}
	}

	/**
	 * Resumes the ad view, if one exists.
	 */
	public void resumeAdView() {
		try {
			if (adView != null) {
				adView.e();
			}
		} catch (RemoteException e) {
			GameCenterUtils.logError("Failed to call resume.", e);
		}
	}

	/**
	 * Loads an ad.
	 *
	 * @param adRequest
	 *					The request describing the ad to load.
	 */
	public void loadAd(com.google.android.gms.internal.o adRequest) {
		try {
			if (adView == null) {
				if (adView == null) {
					throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
				}
				Context context = ((ViewGroup) null).getContext();
				adView = cV.a(context, new ab(context, null), null, adLoader);
				if (adListener != null) {
					adView.a(new cU(adListener));
				}
				addAdView();
			}
			if (adView.a(new z(((ViewGroup) null).getContext(), adRequest))) {
				adLoader.a(adRequest.i());
			}
		} catch (RemoteException e) {
			GameCenterUtils.logError("Failed to load ad.", e);
		}
	}
}

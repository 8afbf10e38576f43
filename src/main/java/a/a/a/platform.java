/*
 * Static bridge between the game's native Cocos2d-x code and Android. It exposes device facts,
 * key/value storage in the "Cocos2dxPrefsFiles" SharedPreferences file, a persistent device ID,
 * AES encryption, store and update dialogs, and event reporting to FacebookTracker and
 * AnalyticsHelper. Every method that touches the Activity reads the static mActivity, so init must
 * run before them. The device-ID lookup may ask for storage permission and return an empty string
 * meanwhile. Calls back into native code go through the native methods declared here, and
 * SendMessage2Cpp drops messages until setGameLaunchFinished has been called.
 */
package a.a.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;

import androidx.core.app.ActivityCompat;

import sdk.base.launch.GameHelper;
import sdk.base.launch.LaunchManager;
import sdk.base.util.AesCipher;
import sdk.base.util.AppUtils;
import sdk.base.util.Base64Encoder;
import sdk.base.util.DialogStrings;
import sdk.track.analytics.AnalyticsHelper;
import sdk.track.facebook.FacebookTracker;
import sdk.track.user.UserInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static, so the class keeps process-wide state that is shared by every caller and
 * never tied to an instance.
 */
public class platform {
	/**
	 * Created lazily by the first getStringForAES call and reused afterwards for its keySpec and
	 * ivSpec.
	 */
	public static AesCipher mAes;
	/**
	 * Stays null until init is called; the device, dialog, market and ID methods dereference it.
	 */
	public static Activity mActivity;
	/**
	 * Holds the same preference file name that the typed getters and setters below pass as a
	 * literal.
	 */
	public static String settingName = "Cocos2dxPrefsFiles";
	/**
	 * One-way latch: once forceUpdateGame sets it, later calls in the same process return at once,
	 * because nothing here resets it.
	 */
	public static boolean isForceUpdateGame;
	/**
	 * Int preference checked by getLocalSharedDeviceId: 0 (or absent) means the storage permission
	 * may still be requested, and any other value means the code falls back to a random ID
	 * instead.
	 */
	public static final String SP_KEY_UserPermission_WriteExternalStorage = "diu_did_up_293";
	/**
	 * Gate for SendMessage2Cpp; set only by setGameLaunchFinished and never cleared here.
	 */
	public static boolean mIsGameLaunchFinished = false;

	/**
	 * Receives the device ID from requestDeviceId, either on the UI thread after a background
	 * fetch or directly on the caller's thread when the ID is already known.
	 */
	public static native boolean nativeBulldogRequesInterstitialAdMapCallback(String str);

	public static native boolean nativeIsBulldogHasDeviceId();

	public static native boolean nativeIsHasBulldogInterstitialAd(String clsname);

	public static native void nativeBulldogInterstitialAdCallback(String clsname);

	public platform() {
	}

	/**
	 * Must be called before any method that uses mActivity, otherwise those methods throw a
	 * NullPointerException.
	 */
	public static void init(Activity activity) {
		mActivity = activity;

	}

	public static String getDeviceName() {
		return Build.MODEL;
	}

	public static String getAndroidVersion() {
		return Build.VERSION.RELEASE;
	}

	public static int getAndroidAPIVersion() {
		return Build.VERSION.SDK_INT;
	}

	/**
	 * Formats the current time with pattern "HH" in the default time zone, so the result is 0 to
	 * 23; at 14:05 local time the string is "14" and the method returns 14.
	 */
	public static int getLocalTimeZoneHour() {
		Date date = new Date();
		SimpleDateFormat dateFormat = new SimpleDateFormat("HH");
		String hour = dateFormat.format(date);
		return Integer.parseInt(hour);
	}

	public static String getDeviceResolution() {
		return AppUtils.getResolution(mActivity);
	}

	public static int getAppVersion() {
		return AppUtils.getVersionCode(mActivity);
	}

	public static String getPackageName() {
		return platform.mActivity.getPackageName();
	}

	/**
	 * Reads or creates the shared ID file only when external storage is mounted and writing is
	 * allowed. Without permission, the first call (flag 0) starts a permission request and returns
	 * "", and later calls with the flag set store a fresh random UUID. Unmounted storage also
	 * stores a fresh UUID, so each such call replaces the stored ID.
	 */
	public static String getLocalSharedDeviceId() {
		String storageState = Environment.getExternalStorageState();
		if (storageState.equals(Environment.MEDIA_MOUNTED)) {
			// Below API 23 (M), storage permission is granted at install time, so no runtime check
			// is needed.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
				return _getLocalSharedDeviceIdFromSdcard();
			}
			boolean needRequestPermission = mActivity.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
					!= PackageManager.PERMISSION_GRANTED;
			if (!needRequestPermission) {
				return _getLocalSharedDeviceIdFromSdcard();
			} else {
				if (getIntForKey(SP_KEY_UserPermission_WriteExternalStorage, 0) == 0) {
					// Request code 1 identifies this request to the Activity's permission result
					// handler.
					ActivityCompat.requestPermissions(mActivity,
							new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
					// An empty string tells the caller that no ID is available yet.
					return "";
				} else {
					return _getLocalSharedDeviceIdSaveID(getRandomUUID());
				}
			}
		} else {
			return _getLocalSharedDeviceIdSaveID(getRandomUUID());
		}
	}

	/**
	 * Stores the ID under key "diu_did_21038" and returns the same value, so every branch above
	 * can save and return in one expression.
	 */
	public static String _getLocalSharedDeviceIdSaveID(String idToSave) {
		setStringForKey("diu_did_21038", idToSave);
		return idToSave;
	}

	//如果sd卡中无该文件，创建新的，否则读取
	private static String _getLocalSharedDeviceIdFromSdcard() {
		StringBuilder sBuilder = new StringBuilder("");
		// The ID is kept in a fixed file at the root of external storage, and that file is read
		// back on later calls.
		String stringPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "game_share_info_id.txt";
		File idFile = new File(stringPath);
		if (!idFile.exists()) {
			String idStr = getRandomUUID();
			FileOutputStream fo = null;
			try {
				// If createNewFile returns false, nothing is written to the file, but the
				// generated ID is still saved to preferences and returned.
				if (idFile.createNewFile()) {
					fo = new FileOutputStream(stringPath);
					fo.write(idStr.getBytes());
				}
				// Returning inside try still runs the finally block, which closes the output
				// stream.
				return _getLocalSharedDeviceIdSaveID(idStr);
			} catch (IOException e) {
				e.printStackTrace();
				// On a write failure the new ID still reaches preferences, even though the file
				// may be missing or empty.
				return _getLocalSharedDeviceIdSaveID(idStr);
			} finally {
				if (fo != null) {
					try {
						fo.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		} else {
			FileInputStream fin = null;
			try {
				fin = new FileInputStream(stringPath);
				// Reads in 1024-byte chunks until read returns -1 and decodes each chunk with the
				// default charset; a 36-character UUID arrives in one read.
				byte[] bytes = new byte[1024];
				int len = fin.read(bytes);
				while (len > 0) {
					sBuilder.append(new String(bytes, 0, len));
					len = fin.read(bytes);
				}
				return _getLocalSharedDeviceIdSaveID(sBuilder.toString());
			} catch (IOException e) {
				e.printStackTrace();
				// If the existing file cannot be read, a new random ID replaces it in preferences,
				// while the file itself is left untouched.
				return _getLocalSharedDeviceIdSaveID(getRandomUUID());
			} finally {
				if (fin != null) {
					try {
						fin.close();
					} catch (IOException e2) {
						e2.printStackTrace();
					}
				}
			}
		}
	}

	public static boolean isNetworkAvailable() {
		return AppUtils.isNetworkAvailable(mActivity);
	}

	public static String getDeviceLanguage() {
		return Locale.getDefault().getLanguage();
	}

	public static String getDeviceCountryCode() {
		return Locale.getDefault().getCountry();
	}

	/**
	 * Returns "S" for portrait, "H" for landscape and "" for any other or undefined orientation.
	 */
	public static String getScreenOrientation() {
		if (mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			return "S";
		} else if (mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			return "H";
		}
		return "";
	}

	public static String getStringForKey(String key) {
		return AppUtils.getStringPref(key);
	}

	public static void setStringForKey(String key, String value) {
		AppUtils.setStringPref(key, value);
	}

	public static int getIntForKey(String key) {
		return getIntForKey(key, 0);
	}

	/**
	 * Reads directly from the preference file through AppUtils.context, so that context must
	 * already be set; an absent key yields defaultValue.
	 */
	public static int getIntForKey(String key, int defaultValue) {
		SharedPreferences sp = AppUtils.context.getSharedPreferences("Cocos2dxPrefsFiles", Context.MODE_PRIVATE);
		return sp.getInt(key, defaultValue);
	}

	public static long getLongForKey(String key) {
		SharedPreferences sp = AppUtils.context.getSharedPreferences("Cocos2dxPrefsFiles", Context.MODE_PRIVATE);
		return sp.getLong(key, 0);
	}

	/**
	 * The stored long is narrowed to int, so only values within int range come back unchanged; for
	 * example, a stored 4294967297 returns 1.
	 */
	public static int getLongForKey(String key, int defaultValue) {
		SharedPreferences sp = AppUtils.context.getSharedPreferences("Cocos2dxPrefsFiles", Context.MODE_PRIVATE);
		return (int) sp.getLong(key, defaultValue);
	}

	public static void setIntForKey(String key, int value) {
		AppUtils.setIntPref(key, value);
	}

	public static void setLongForKey(String key, long value) {
		// commit writes synchronously and blocks the calling thread until the file is saved.
		SharedPreferences.Editor edit = AppUtils.context.getSharedPreferences("Cocos2dxPrefsFiles", Context.MODE_PRIVATE).edit();
		edit.putLong(key, value);
		edit.commit();
	}

	/**
	 * The int is widened to long, so the stored value can be read back with getLongForKey.
	 */
	public static void setLongForKey(String key, int value) {
		SharedPreferences.Editor edit = AppUtils.context.getSharedPreferences("Cocos2dxPrefsFiles", Context.MODE_PRIVATE).edit();
		edit.putLong(key, value);
		edit.commit();
	}

	public static boolean getBoolForKey(String key) {
		SharedPreferences sp = AppUtils.context.getSharedPreferences("Cocos2dxPrefsFiles", Context.MODE_PRIVATE);
		return sp.getBoolean(key, false);
	}
	public static void setBannerShow(boolean isShow) {

	}
	public static void setCanShowAdXall() {

	}
	public static void setBoolForKey(String key, boolean value) {
		SharedPreferences.Editor edit = AppUtils.context.getSharedPreferences("Cocos2dxPrefsFiles", Context.MODE_PRIVATE).edit();
		edit.putBoolean(key, value);
		edit.commit();
	}

	public static int getTotalMemory() {
		return AppUtils.getTotalMemory();
	}

	// AES/CBC encrypts the text and returns it Base64 encoded; on failure the input is returned
	public static String getStringForAES(String text) {
		// Lazily builds the shared AesCipher on first use.
		try {
			if (mAes == null) {
				mAes = new AesCipher();
			}
			byte[] plain = text.getBytes("UTF8");
			byte[] encrypted = null;
			try {
				// The transformation needs the cipher's IV, which is taken from mAes.ivSpec
				// together with the key.
				Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
				cipher.init(Cipher.ENCRYPT_MODE, mAes.keySpec, mAes.ivSpec);
				encrypted = cipher.doFinal(plain);
			} catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException e) {
			}
			// The encrypted bytes are Base64-encoded; if an exception leaves this block first, the
			// method returns the unchanged input.
			text = Base64Encoder.encode(encrypted);
		} catch (Exception e) {
		}
		return text;
	}

	public static boolean isInstalledApp(String packName) {
		return AppUtils.isAppInstalled(packName);
	}

	public static void showMarket(String url) {
		AppUtils.openMarket(mActivity, url);
	}

	public static void showMarketForBulldog(String url) {
		AppUtils.openInternalAdMarket(mActivity, url);
	}

	/**
	 * Only the first call in the process reaches GameHelper; the flag is set before the call, so a
	 * throwing call still blocks later attempts.
	 */
	public static void forceUpdateGame(String url) {
		try {
			if (isForceUpdateGame) {
				return;
			}
			isForceUpdateGame = true;
			GameHelper.forceUpdateGame("1", url, "1");
		} catch (Exception e) {
		}
	}

	/**
	 * The dialog is built inside runOnUiThread, so this method can be called from any thread.
	 * setCancelable(false) means back or an outside tap cannot close it; the only way out is the
	 * positive button, which opens the market before dismissing.
	 */
	public static void showUpdateGameDialog(final String marketUrl) {
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
				builder.setMessage(DialogStrings.message);
				builder.setTitle(DialogStrings.title);
				builder.setPositiveButton(DialogStrings.positiveButton, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						AppUtils.openMarket(mActivity, marketUrl);
						dialog.dismiss();
					}
				});
				builder.setCancelable(false);
				AlertDialog alertDialog = builder.create();
				alertDialog.show();
			}
		});
	}

	/**
	 * Resolves the ID in three steps: the in-memory UserInfo.googleId, then the "return_googleId"
	 * preference, and finally a fetch on a new thread. If the fetch returns an empty string, the
	 * UUID from UserInfo is used instead. Any exception on that thread is swallowed, and the
	 * native callback is then never called.
	 */
	public static void requestDeviceId() {
		if (UserInfo.googleId == "") {
			UserInfo.googleId = AppUtils.getStringPref("return_googleId");
		}

		if (UserInfo.googleId.equals("")) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						String googleId = AppUtils.fetchDeviceId(mActivity);
						// The fetched value is stored even when empty, before the UUID fallback is
						// applied.
						UserInfo.setGoogleId(googleId);

						if (googleId.equals("")) {
							googleId = UserInfo.getUuid();
						}

						// A final copy is needed so the anonymous Runnable can capture the value.
						final String returnId = googleId;
						mActivity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								nativeBulldogRequesInterstitialAdMapCallback(returnId);
							}
						});
					} catch (Exception e) {
					}
				}
			}).start();
		} else {
			nativeBulldogRequesInterstitialAdMapCallback(UserInfo.googleId);
		}
	}

	public static String getUserChannel() {
		return UserInfo.getChannel();
	}

	public static String getSubChannel() {
		return UserInfo.getSubChannel();
	}

	public static String getUserSubChannel() {
		return UserInfo.getSubChannel();
	}
	
	public static String getCountryCode() {
		return UserInfo.getCountry2();
	}

	public static String getRandomUUID() {
		return GameHelper.newRandomUUID();
	}

	public static String getGoogleS2SAgent() {
		// Joins language and country, for example "en" and "US" into "en-US", and inserts that
		// with release, model and manufacturer into a fixed user-agent pattern.
		String locale = Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry();
		return "AdMob/7.10.1 (Android " + Build.VERSION.RELEASE + " ; " + locale + " " + Build.MODEL + " ; "
				+ Build.MANUFACTURER + ";)";
	}

	public static void setLogMode(boolean showLog) {
		LaunchManager.setLogEnabled(showLog);
	}

	public static void SetGoogleAnalyticsUserID(String UserID) {
		// Ignored unless AnalyticsHelper is initialized and the ID is non-empty. The ID is stored
		// in AnalyticsHelper.userId and then passed to the analytics instance.
		if (AnalyticsHelper.initialized && !UserID.isEmpty()) {
			AnalyticsHelper.userId = UserID;
			AnalyticsHelper.analytics.a.zza(UserID);
		}
	}

	/**
	 * Each Event method below builds a Bundle of fixed parameters and passes it, with an event
	 * name and sometimes a value, to FacebookTracker.appEvents. The try block keeps tracker
	 * exceptions away from the native caller.
	 */
	public static void EventUserDay0Mins20() {
		if (FacebookTracker.enabled) {
			try {
				if (FacebookTracker.appEvents != null) {
					Bundle fbParams = new Bundle();
					fbParams.putString("fb_content_type", "product");
					fbParams.putString("fb_content_id", "001");
					fbParams.putString("fb_content", "[{\"id\": \"" + "9527" + "\", \"quantity\": " + 1 + "}]");
					fbParams.putInt("fb_max_rating_value", 5);
					FacebookTracker.appEvents.a.a("fb_mobile_rate", 1, fbParams);
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Sends a level-achieved event with level "001" and no value.
	 */
	public static void EventUserDay0Mins40() {
		if (FacebookTracker.enabled) {
			try {
				if (FacebookTracker.appEvents != null) {
					Bundle fbParams = new Bundle();
					fbParams.putString("fb_level", "001");
					FacebookTracker.appEvents.a.a("fb_mobile_level_achieved", fbParams);
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Sends a registration event with the method set to "Facebook".
	 */
	public static void EventUserDay0Mins60() {
		if (FacebookTracker.enabled) {
			try {
				if (FacebookTracker.appEvents != null) {
					Bundle fbParams = new Bundle();
					fbParams.putString("fb_registration_method", "Facebook");
					FacebookTracker.appEvents.a.a("fb_mobile_complete_registration", fbParams);
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Same content fields as EventUserDay0Mins20, plus currency USD, with value 0.1.
	 */
	public static void EventUserDay1Mins120() {
		if (FacebookTracker.enabled) {
			try {
				if (FacebookTracker.appEvents != null) {
					Bundle fbParams = new Bundle();
					fbParams.putString("fb_content_type", "product");
					fbParams.putString("fb_content_id", "001");
					fbParams.putString("fb_content", "[{\"id\": \"" + "9527" + "\", \"quantity\": " + 1 + "}]");
					fbParams.putString("fb_currency", "USD");
					FacebookTracker.appEvents.a.a("fb_mobile_add_to_cart", 0.1, fbParams);
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * No try block here, so any exception from the tracker propagates to the caller.
	 */
	public static void EventUserDay1Login() {
		if (FacebookTracker.enabled) {
			if (FacebookTracker.appEvents != null) {
				Bundle fbParams = new Bundle();
				fbParams.putString("fb_content_type", "product");
				fbParams.putString("fb_content_id", "001");
				fbParams.putString("fb_content", "[{\"id\": \"" + "9527" + "\", \"quantity\": " + 1 + "}]");
				fbParams.putString("fb_currency", "USD");
				FacebookTracker.appEvents.a.a("fb_mobile_add_to_wishlist", 0.1, fbParams);
			}
		}
	}

	/**
	 * Value 0.1 in USD, with a fixed order ID that marks the 10-minute event.
	 */
	public static void EventUserEvery10Mins() {
		if (FacebookTracker.enabled) {
			try {
				if (FacebookTracker.appEvents != null) {
					Bundle fbParams = new Bundle();
					fbParams.putString("fb_order_id", "EventEvery10m");
					fbParams.putString("fb_currency", "USD");
					FacebookTracker.appEvents.a.a("Subscribe", 0.1, fbParams);
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Like EventUserDay1Login, this method has no try block, so tracker exceptions reach the
	 * caller.
	 */
	public static void EventUserAdWorthGet0005() {
		if (FacebookTracker.enabled) {
			if (FacebookTracker.appEvents != null) {

				Bundle fbParams = new Bundle();
				fbParams.putString("fb_order_id", "Facebook001");
				fbParams.putString("fb_currency", "USD");
				FacebookTracker.appEvents.a.a("StartTrial", 0.1, fbParams);
			}
		}
	}
	
	/**
	 * Unlike the other event methods, this one does not check FacebookTracker.enabled. An empty
	 * parameter is replaced by the text "null", so ("level_up", "") sends level_up with
	 * fb_customer_event_param "null". A null argument throws inside try and is swallowed.
	 */
	public static void EventUserAdWorthLogCustomerEvent(String strEventName, String strEventParam) {
		try {
			if (FacebookTracker.appEvents != null && !strEventName.isEmpty()) {
				if (strEventParam.isEmpty()) strEventParam = "null";
				Bundle fbParams = new Bundle();
				fbParams.putString("fb_customer_event_param", strEventParam);
				FacebookTracker.appEvents.a.a(strEventName, fbParams);
			}
		} catch (Exception e) {
		}
	}	

	/**
	 * The float is widened to double before BigDecimal.valueOf, so 0.5f becomes 0.5 exactly, while
	 * 0.1f becomes 0.10000000149011612. The amount is reported in KRW.
	 */
	public static void EventUserAdWorthChanged(float worth) {
		if (FacebookTracker.enabled) {
			try {
				if (FacebookTracker.appEvents != null) {
					Bundle fbParams = new Bundle();
					fbParams.putString("fb_content", "[{\"id\": \"" + "9527" + "\", \"quantity\": " + 1 + "}]");
					fbParams.putInt("fb_num_items", 1);
					fbParams.putString("fb_content_type", "product");
					fbParams.putString("fb_content_id", "001");
					String stCurrType = "KRW";
					fbParams.putString("fb_currency", stCurrType);
					FacebookTracker.appEvents.a(BigDecimal.valueOf(worth), Currency.getInstance(stCurrType), fbParams);

				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Index 1 to 14 selects one event, and any other index sends nothing. Cases 1 to 3 match
	 * EventUserDay0Mins20, 40 and 60. Cases 4 to 7 match the cart, wishlist, Subscribe and
	 * StartTrial events but send value 1 instead of 0.1. Only case 8 uses worth, like
	 * EventUserAdWorthChanged but in USD. There is no try block.
	 */
	public static void EventUserAdWorthEventAllIn1(int intEventIndex, float worth) {
		if (FacebookTracker.enabled) {
			if (FacebookTracker.appEvents != null) {
				Bundle fbParams;
				String stCurrType;
				
				switch (intEventIndex) {
					case 1:{
						fbParams = new Bundle();
						fbParams.putString("fb_content_type", "product");
						fbParams.putString("fb_content_id", "001");
						fbParams.putString("fb_content", "[{\"id\": \"" + "9527" + "\", \"quantity\": " + 1 + "}]");
						fbParams.putInt("fb_max_rating_value", 5);
						FacebookTracker.appEvents.a.a("fb_mobile_rate", 1, fbParams);
						break;}
					case 2:{
						fbParams = new Bundle();
						fbParams.putString("fb_level", "001");
						FacebookTracker.appEvents.a.a("fb_mobile_level_achieved", fbParams);
						break;}
					case 3:{
						fbParams = new Bundle();
						fbParams.putString("fb_registration_method", "Facebook");
						FacebookTracker.appEvents.a.a("fb_mobile_complete_registration", fbParams);
						break;}
					case 4:{
						fbParams = new Bundle();
						fbParams.putString("fb_content_type", "product");
						fbParams.putString("fb_content_id", "001");
						fbParams.putString("fb_content", "[{\"id\": \"" + "9527" + "\", \"quantity\": " + 1 + "}]");
						fbParams.putString("fb_currency", "USD");
						FacebookTracker.appEvents.a.a("fb_mobile_add_to_cart", 1, fbParams);
						break;}
					case 5:{
						fbParams = new Bundle();
						fbParams.putString("fb_content_type", "product");
						fbParams.putString("fb_content_id", "001");
						fbParams.putString("fb_content", "[{\"id\": \"" + "9527" + "\", \"quantity\": " + 1 + "}]");
						fbParams.putString("fb_currency", "USD");
						FacebookTracker.appEvents.a.a("fb_mobile_add_to_wishlist", 1, fbParams);
						break;}
					case 6:{
						fbParams = new Bundle();
						fbParams.putString("fb_order_id", "EventEvery10m");
						fbParams.putString("fb_currency", "USD");
						
						FacebookTracker.appEvents.a.a("Subscribe", 1, fbParams);
						break;	
					}	
					case 7:{
						fbParams = new Bundle();
						fbParams.putString("fb_order_id", "Facebook001");
						fbParams.putString("fb_currency", "USD");
						FacebookTracker.appEvents.a.a("StartTrial", 1, fbParams);
						break;	
					}
					case 8:{
						fbParams = new Bundle();
						fbParams.putString("fb_content", "[{\"id\": \"" + "9527" + "\", \"quantity\": " + 1 + "}]");
						fbParams.putInt("fb_num_items", 1);
						fbParams.putString("fb_content_type", "product");
						fbParams.putString("fb_content_id", "001");
						stCurrType = "USD";
						fbParams.putString("fb_currency", stCurrType);
						
						// For example, worth 2.0f becomes BigDecimal 2.0 in USD.
						FacebookTracker.appEvents.a(BigDecimal.valueOf(worth), Currency.getInstance(stCurrType),fbParams);
						break;	
					}
					case 9:{
						fbParams = new Bundle();
						fbParams.putString("fb_content_type", "product");
						fbParams.putString("fb_content_id", "001");
						fbParams.putString("fb_content", "[{\"id\": \"" + "9527" + "\", \"quantity\": " + 1 + "}]");
						fbParams.putInt("fb_num_items", 1);
						fbParams.putInt("fb_payment_info_available", 1);
						stCurrType = "USD";
						fbParams.putString("fb_currency", stCurrType);
						FacebookTracker.appEvents.a.a("fb_mobile_initiated_checkout", 1, fbParams);
						break;	
					}
					case 10:{
						fbParams = new Bundle();
						fbParams.putString("fb_content_type", "product");
						fbParams.putString("fb_search_string", "facebook001");
						fbParams.putInt("fb_success", 1);
						FacebookTracker.appEvents.a.a("fb_mobile_search", fbParams);
						break;	
						}
					case 11:{
						fbParams = new Bundle();
						fbParams.putInt("fb_success", 1);
						fbParams.putString("fb_content_id", "123456789");
						fbParams.putString("fb_content", "[{\"id\": \"" + "9527" + "\", \"quantity\": " + 1 + "}]");
						FacebookTracker.appEvents.a.a("fb_mobile_tutorial_completion", fbParams);
						break;	
					}
					case 12:{
						fbParams = new Bundle();
						fbParams.putInt("fb_success", 1);
						FacebookTracker.appEvents.a.a("fb_mobile_add_payment_info", fbParams);
						break;	
					}
					
					case 13:{
						fbParams = new Bundle();
						fbParams.putString("fb_content_type", "product");
						fbParams.putString("fb_content_id", "123456789");
						fbParams.putString("fb_content", "[{\"id\": \"" + "9527" + "\", \"quantity\": " + 1 + "}]");
						FacebookTracker.appEvents.a.a("fb_mobile_spent_credits", 1, fbParams);
						break;
					}
					case 14:{
						fbParams = new Bundle();
						fbParams.putString("fb_content_type", "product");
						fbParams.putString("fb_content_id", "123456789");
						fbParams.putString("fb_content", "[{\"id\": \"" + "9527" + "\", \"quantity\": " + 1 + "}]");
						stCurrType = "USD";
						fbParams.putString("fb_currency", stCurrType);
						FacebookTracker.appEvents.a.a("fb_mobile_content_view", 1, fbParams);
						break;
					}
					default:
						break;
				}
			}
		}
	}

	/**
	 * Sends "CustomizeProduct" five times in a row through the one-argument call.
	 */
	public static void sendEventUserAdWorthTest11111() {
		if (FacebookTracker.enabled) {
			if (FacebookTracker.appEvents != null) {				
				for (int i = 0; i < 5; i++) {
					FacebookTracker.appEvents.a("CustomizeProduct");
				}
			}
		}
	}

	/**
	 * Sends "AdImpression" with ad_type "interstitial".
	 */
	public static void sendEventUserAdWorthTest22222() {
		if (FacebookTracker.enabled) {
			if (FacebookTracker.appEvents != null) {				
				Bundle fbParams = new Bundle();
				fbParams.putString("ad_type", "interstitial");
				FacebookTracker.appEvents.a.a("AdImpression", fbParams);
			}
		}
	}

	/**
	 * Same as the AdImpression test but with the event name "AdClick".
	 */
	public static void sendEventUserAdWorthTest33333() {
		if (FacebookTracker.enabled) {
			if (FacebookTracker.appEvents != null) {				
				Bundle fbParams = new Bundle();
				fbParams.putString("ad_type", "interstitial");
				FacebookTracker.appEvents.a.a("AdClick", fbParams);
			}
		}
	}

	/**
	 * Sends the single event "Contact" with no parameters.
	 */
	public static void sendEventUserAdWorthTest44444() {
		if (FacebookTracker.enabled) {
			if (FacebookTracker.appEvents != null) {				
				FacebookTracker.appEvents.a("Contact");
			}
		}
	}

	/**
	 * Sends the single event "Donate" with no parameters.
	 */
	public static void sendEventUserAdWorthTest55555() {
		if (FacebookTracker.enabled) {
			if (FacebookTracker.appEvents != null) {				
				FacebookTracker.appEvents.a("Donate");
			}
		}
	}

	public static void setMultipleTouchEnabled(final boolean md) {
		Cocos2dxHelper.setMultipleTouchEnabled(md);
	}

	/**
	 * Hands the end of loading to LaunchManager; this is separate from setGameLaunchFinished,
	 * which only opens the SendMessage2Cpp gate.
	 */
	public static void setLoadingFinished() {
		LaunchManager.onLoadingFinished();
	}

	public static void setGameLaunchFinished() {
		mIsGameLaunchFinished = true;
	}

	/**
	 * Messages sent before the launch flag is set are dropped, not queued. After that, the native
	 * call is posted to the GL thread, so it never runs on the caller's thread.
	 */
	public static void SendMessage2Cpp(final String strMsgName, final String strMsgData) {
        // if game not launch finished, then don't send message
        if (!mIsGameLaunchFinished) {
            return;
        }

        Cocos2dxHelper.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				nativeSendMessage2Cpp(strMsgName, strMsgData);
			}
		});
	}

	/**
	 * Maps the numeric code to an event name, and unmapped codes become "ANA_kUnknown". It does
	 * nothing unless AnalyticsHelper is initialized, and it sends nothing if the JSON lacks
	 * "user_id". Malformed JSON or a failed lookup raises JSONException, which is printed, and no
	 * event is sent.
	 */
	public static void SendGoogleAnalyticsEventLog(int iGTAEventName, String stJsonParam) {
		if (!AnalyticsHelper.initialized) {
			return;
		}

		String strEventName = "";
		switch (iGTAEventName) {
			case 1:
				strEventName = "ANA_kRegistUser";
				break;
			case 2:
				strEventName = "ANA_kUpdateCountry";
				break;
			case 3:
				strEventName = "ANA_kLevelStart";
				break;
			case 4:
				strEventName = "ANA_kLevelEnd";
				break;
			case 5:
				strEventName = "ANA_kAdShow";
				break;
			case 6:
				strEventName = "ANA_kAdClick";
				break;
			case 7:
				strEventName = "ANA_kAdSourceGot";
				break;
			case 8:
				strEventName = "ANA_kAdShouldShow";
				break;
			case 9:
				strEventName = "ANA_kAppOnResume";
				break;
			case 10:
				strEventName = "ANA_kAppOnPause";
				break;
			case 11:
				strEventName = "ANA_kGotIP";
				break;
			case 12:
				strEventName = "ANA_kUpdateUser";
				break;
			case 21:
				strEventName = "ANA_kInternalAdConfig";
				break;
			case 22:
				strEventName = "ANA_kInternalAdDownload";
				break;
			case 23:
				strEventName = "ANA_kMapIconShow";
				break;
			case 24:
				strEventName = "ANA_kLevelOverIconTableShow";
				break;
			case 25:
				strEventName = "ANA_kInternalAdInterstitialShow";
				break;
			case 31:
				strEventName = "ANA_kCustomEvent";
				break;
			case 32:
				strEventName = "ANA_kAdShouldShowNetOk";
				break;
			case 33:
				strEventName = "ANA_kUnityEventTest";
				break;
			case 39:
				strEventName = "ANA_kGotUserIDFA";
				break;
			case 41:
				strEventName = "ANA_kRedGeneralEvent_Purchase";
				break;
			case 42:
				strEventName = "ANA_kRedGeneralEvent_LV";
				break;
			case 43:
				strEventName = "ANA_kRedGeneralEvent_MV";
				break;
			case 44:
				strEventName = "ANA_kRedGeneralEvent_HV";
				break;
			case 45:
				strEventName = "ANA_kRedGeneralEvent_LP";
				break;
			case 46:
				strEventName = "ANA_kRedGeneralEvent_HP";
				break;
			case 47:
				strEventName = "ANA_kRedGeneralEvent_BaseValue";
				break;
			case 48:
				strEventName = "ANA_kRedGeneralEvent_5Mins";
				break;
			case 49:
				strEventName = "ANA_kRedGeneralEvent_God";
				break;
			default:
				strEventName = "ANA_kUnknown";
				break;
		}

		try {
			JSONObject jsonParam = new JSONObject(stJsonParam);
			if (!jsonParam.has("user_id")) return;
			Bundle parameters = new Bundle();

			if (strEventName.equals("ANA_kCustomEvent")) {
				// 先根据参数进行赋值，赋值结束后，查一下是否需要更换事件
				Iterator<String> keys = jsonParam.keys();
				while (keys.hasNext()) {
					String stCurrKey = keys.next();
					// A real name "shop_open" makes the event "ANA_kce_shop_open" and also adds
					// redctm_event_name "shop_open" to the parameters.
					if (stCurrKey.equals("redctm_event_name")) {
						strEventName = jsonParam.getString("redctm_event_name");//获取真实的事件名
						parameters.putString("redctm_event_name", strEventName);//补充event_name到参数中
						strEventName = "ANA_kce_" + strEventName;
					} else if (stCurrKey.equals("args")) {
						// 处理下Firstver，将Firstver从args移到参数位置
						JSONObject jsonArg = jsonParam.getJSONObject("args");
						// Fields inside "args" are copied as strings only when "args" contains
						// redctm_firstver; otherwise "args" contributes nothing.
						if (jsonArg.has("redctm_firstver")) {
							Iterator<String> akeys = jsonArg.keys();
							while (akeys.hasNext()) {
								String akey = akeys.next();
								parameters.putString(akey, jsonArg.getString(akey));
							}
						}
					} else {
						Object oInstancyTest = jsonParam.get(stCurrKey);
						// Integer and Long values go in as ints (getInt narrows a Long), and
						// everything else goes in as its string form, so 1.5 becomes "1.5" and
						// true becomes "true".
						if (oInstancyTest instanceof Integer || oInstancyTest instanceof Long) {
			                parameters.putInt(stCurrKey, jsonParam.getInt(stCurrKey));
						} else {
			                parameters.putString(stCurrKey, jsonParam.getString(stCurrKey));
						}
					}
				}
			} else if (strEventName.equals("ANA_kRedGeneralEvent_Purchase")) {
				// The event is renamed to "purchase" and takes its value from red_ad_purchase,
				// which must be present and numeric, or nothing is sent. The copy loop below then
				// also adds red_ad_purchase and every other key as int or string.
				strEventName = "purchase";
				parameters.putDouble("value", jsonParam.getDouble("red_ad_purchase"));
				parameters.putString("currency", "USD");
				Iterator<String> keys = jsonParam.keys();
				while (keys.hasNext()) {
					String stCurrKey = keys.next();
					Object oInstancyTest = jsonParam.get(stCurrKey);
					if (oInstancyTest instanceof Integer || oInstancyTest instanceof Long) {
						parameters.putInt(stCurrKey, jsonParam.getInt(stCurrKey));
					} else {
						parameters.putString(stCurrKey, jsonParam.getString(stCurrKey));
					}					
				}
			} else {
				Iterator<String> keys = jsonParam.keys();
				while (keys.hasNext()) {
					String stCurrKey = keys.next();
					Object oInstancyTest = jsonParam.get(stCurrKey);
					if (oInstancyTest instanceof Integer || oInstancyTest instanceof Long) {
						parameters.putInt(stCurrKey, jsonParam.getInt(stCurrKey));
					} else {
						parameters.putString(stCurrKey, jsonParam.getString(stCurrKey));
					}
				}
			}

			// Sends the final name and the assembled Bundle to the analytics instance, whichever
			// branch built them.
			AnalyticsHelper.analytics.a.zza(strEventName, parameters);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public static native void nativeSendMessage2Cpp(String strEventName, String strJsonParam);
}

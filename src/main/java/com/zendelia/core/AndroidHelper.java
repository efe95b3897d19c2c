/*
 * Gives Unity-hosted game code static access to Android services: asset lookups, private file
 * deletion, a persisted device identifier, share sheets and an audio permission check. A static
 * initializer binds the class to the current Unity activity when the class loads, and the methods
 * read the activity, application context and asset manager captured there. Asset existence results
 * are cached in a shared table that asset reads fill and file deletion clears per name.
 */
package com.zendelia.core;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;

import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Hashtable;
import java.util.UUID;

public class AndroidHelper {
	private static Context mAppContext;
	private static Activity mActivity;
	private static AssetManager mAssetManager;
	/**
	 * Maps a file name to a Boolean saying whether the asset could be opened; it is filled by
	 * isAssetExists and getAssetBytes and keyed by the exact string passed. As a raw Hashtable,
	 * reads must cast to Boolean.
	 */
	private static Hashtable mFileTable = new Hashtable();
	static {
		// Runs once when the class loads, so UnityPlayer.currentActivity must already be set
		// before any member here is first touched.
		init(UnityPlayer.currentActivity);
	}
	static void init(Object activity) {
		// Only the first activity is kept and later calls change nothing; a null argument makes
		// the following getApplicationContext call throw.
		if (mActivity == null) {
			mActivity = (Activity)activity;
			mAppContext = mActivity.getApplicationContext();
			mAssetManager = mActivity.getAssets();
		}
	}

	////===========================Tap Tap===========================////
	public static boolean isTapTapInatalled() {
		// getPackageInfo throws NameNotFoundException when the package is not installed, which
		// leaves packageInfo null and the result false.
		PackageInfo packageInfo = null;
		try {
			packageInfo = mAppContext.getPackageManager().getPackageInfo(
					"com.taptap", 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return packageInfo != null;
	}

	////===========================File===========================////
	public static boolean isAssetExists(String filename) {
		boolean rc = false;
		// A cached false is returned as readily as a cached true, so the answer for a name stays
		// fixed until deleteFile removes its entry.
		if (mFileTable.containsKey(filename)) {
			return (Boolean)mFileTable.get(filename);
		}
		// Without an asset manager the result is false and nothing is cached.
		if (mAssetManager != null) {
			InputStream f = null;
			try {
				f = mAssetManager.open(filename);
				rc = true;
				mFileTable.put(filename, Boolean.valueOf(true));
				f.close();
			}
			catch (Exception ex) {
				mFileTable.put(filename, Boolean.valueOf(false));
			}
		}
		return rc;
	}

	public static boolean deleteFile(String filename) {
		if (mAppContext == null || filename == null || filename.isEmpty()) {
			return false;
		}
		// Drops any cached flag for the same name, then deletes from the app's private files
		// directory; the result is false when the file is absent.
		if (mFileTable.containsKey(filename)) {
			mFileTable.remove(filename);
		}
		return mAppContext.deleteFile(filename);
	}

	public static byte[] getAssetBytes(String filename) {
        byte[] buff = null;
        if (mAssetManager != null) {
            try {
                InputStream f = mAssetManager.open(filename);
                // The buffer is sized from available() and filled by a single read call.
                buff = new byte[f.available()];
                f.read(buff);
                f.close();
                // An existing entry is left as it is, so an earlier cached result for the name is
                // not replaced here.
                if (mFileTable.containsKey(filename) == false) {
                    mFileTable.put(filename, Boolean.valueOf(true));
                }
            }
            catch (Exception e) {
                // On failure buff stays null, which is what callers receive for an asset that
                // cannot be read.
                if (mFileTable.containsKey(filename) == false) {
                    mFileTable.put(filename, Boolean.valueOf(false));
                }
            }
        }
        return buff;
	}

	////===========================UUID===========================////
	protected static final String PREFS_FILE = "device_id.xml";
	protected static final String PREFS_DEVICE_ID = "device_id";

	public static String getAndroidUUID() {
		UUID uuid = null;
		// Locking on the class stops two concurrent first calls from generating and saving
		// different ids.
		synchronized (AndroidHelper.class) {
			final SharedPreferences prefs = mAppContext.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
			final String id = prefs.getString(PREFS_DEVICE_ID, null);
			if (id != null) {
				// A stored id is returned unchanged, so the value stays the same across launches
				// while the preferences file exists.
				uuid = UUID.fromString(id);
			} else {
				final String androidId = Settings.Secure.getString(mAppContext.getContentResolver(), Settings.Secure.ANDROID_ID);
				try {
					// A usable ANDROID_ID is hashed into a name-based UUID, so the same ID always
					// yields the same UUID; a null ID or the single excluded value gets a random
					// UUID instead.
					if (androidId != null && !"9774d56d682e549c".equals(androidId)) {
						uuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
					} else {
						uuid = UUID.randomUUID();
					}
				} catch (UnsupportedEncodingException e) {
					throw new RuntimeException(e);
				}
				// commit writes synchronously, so the id is stored before it is returned.
				prefs.edit().putString(PREFS_DEVICE_ID, uuid.toString()).commit();
			}
		}
		return uuid != null ? uuid.toString() : null;
	}

	////===========================Share===========================////
	@SuppressLint("WrongConstant")
	public static boolean ShareImage(byte[] datas, String subject, String text){
		// Each call overwrites the same share.png in a fixed subfolder of the app's external
		// pictures directory.
		File shareDir = new File(mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),"ZendeLiaShare");
		File shareFile = new File(shareDir,"/share.png");
		shareDir.mkdirs();
		try (FileOutputStream fos = new FileOutputStream(shareFile)) {
			fos.write(datas);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}

		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/png");
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uri = Uri.fromFile(shareFile);
		intent.putExtra(Intent.EXTRA_STREAM, uri);
		intent.putExtra(Intent.EXTRA_SUBJECT,subject);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		// Returns true once the chooser is launched, not when a share completes.
		mActivity.startActivity(Intent.createChooser(intent,"分享到"));
		return true;
	}
	
	public static boolean ShareText(String subject, String text){
		Intent shareIntent = new Intent();
		shareIntent.setAction(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		shareIntent.putExtra(Intent.EXTRA_TEXT, text);
		mActivity.startActivity(Intent.createChooser(shareIntent, "分享到"));
		return true;
	}

	////===========================Audio===========================////
	public static boolean recordAudioPermissionIn() {
		String[] permissions = {
				Manifest.permission.RECORD_AUDIO,
		};
		// Only the first element of the array is checked.
		return (PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(mAppContext, permissions[0]));
	}

}

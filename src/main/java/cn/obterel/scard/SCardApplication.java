/*
 * Keeps process-wide state for the app. onCreate publishes the instance through a static field,
 * creates the preference store and starts the audio module. The cookie, user and device list are
 * held in memory and copied to PrefStore as strings, with the user and devices as Gson JSON; each
 * getter reloads from the store when its field is empty. The database session and the image loader
 * are each built once, on first use. getInstance throws until onCreate has run, and logout clears
 * both the memory and the stored copies.
 */
package cn.obterel.scard;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cn.obterel.scard.util.PrefStore;
import cn.obterel.scard.dao.DaoMaster;
import cn.obterel.scard.dao.DaoSession;
import cn.obterel.scard.meta.DeviceVO;
import cn.obterel.scard.meta.UserVO;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.mycompany.audio.AudioInterface;

public class SCardApplication extends Application {

	public static final String COOKIE_KEY = "cookie";
	public static final String DEVICE_KEY = "device";
	public static final String USER_KEY = "user";
	
	/**
	 * These are distinct bit flags, so OR-ing all three gives 0x07 and each mode can be tested
	 * separately with a bitwise AND.
	 */
	public static final int MODE_PARENT_BANNERS = 0x01;
	public static final int MODE_SCHOOL_BANNERS = 0x02;
	public static final int MODE_EDUCATION_BANNERS = 0x04;
	/**全局模式,默认全部开启
	 */
	public int mode=MODE_PARENT_BANNERS|MODE_SCHOOL_BANNERS|MODE_EDUCATION_BANNERS;
	/**
	 * This is read only by AudioInterface.init in onCreate, so a change made after startup does
	 * not reach that call.
	 */
	public static int maxRecordSeconds = 10;
	private UserVO user;
	private DeviceVO[] devices;
	private PrefStore prefStore;
	private DaoSession daoSession;
	private String cookie;
	
	/**
	 * Throws instead of returning null, so a call made before onCreate fails here rather than at a
	 * later dereference.
	 */
	public static SCardApplication getInstance() {
		if (instance == null) {
			throw new NullPointerException("app not created....");
		}
		return instance;
	}//获取应用实例
	
	public static SCardApplication instance;
	
	@Override
	public void onCreate() {
		super.onCreate();
		// This has to come before initPrefStore, because PrefStore is built with the static
		// instance as its context.
		instance=this;
		initPrefStore();
		AudioInterface.init(this, maxRecordSeconds,0x07);
	}
	
	public void resetMode(){
		// Restores all three flags, the same as the field default.
		getInstance().mode=MODE_PARENT_BANNERS|MODE_SCHOOL_BANNERS|MODE_EDUCATION_BANNERS;
	}
	
	/**
	 * The builder takes the static instance as its context, so this only works after onCreate. The
	 * disk cache is 50 * 1024 * 1024 = 52,428,800 bytes, and LIFO loads the newest request first.
	 */
	private static void initImageLoader(){
		DisplayImageOptions options = new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
		.build();
		
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(instance)
		.threadPriority(3)
		.denyCacheImageMultipleSizesInMemory()
		.diskCacheFileNameGenerator(new Md5FileNameGenerator())
		.diskCacheSize(50 * 1024 * 1024)
		.tasksProcessingOrder(QueueProcessingType.LIFO)
		.defaultDisplayImageOptions(options)
		.writeDebugLogs()
		.build();
		ImageLoader.getInstance().init(config);
	}
	
	public static ImageLoader getImageLoader(){
		// The isInited check keeps init from running twice; the loader is configured on the first
		// call only.
		if(!ImageLoader.getInstance().isInited()){
			initImageLoader();
		}
		return ImageLoader.getInstance();
	}
	
	private void initPrefStore(){
		if(prefStore == null) {
			prefStore = new PrefStore(instance);
		}
	}
	
	public PrefStore getPrefStore(){
		initPrefStore();
		return prefStore;
	}
	
	/**
	 * A null argument is ignored and the old cookie stays; clearing is done by logout.
	 */
	public void setCookie(String _cookie){
		if(_cookie != null) {
			cookie = _cookie;
			getPrefStore().putString(COOKIE_KEY,cookie);
		}
	}
	
	public String getCookie(){
		// A null or empty cookie in memory is read again from the store, so a new process gets
		// back the last saved cookie.
		if(TextUtils.isEmpty(cookie)) {
			cookie = getPrefStore().getString(COOKIE_KEY);
		}
		return cookie;
	}
	
	public DeviceVO[] getDevices(){
		// An empty cached array counts as missing. If nothing is stored, Gson returns null for a
		// null string, so this method can return null.
		if(devices == null || devices.length <= 0) {
			String deviceStr = getPrefStore().getString(DEVICE_KEY);
			Gson g = new Gson();
			devices = g.fromJson(deviceStr, DeviceVO[].class);
		}
		return devices;
	}
	
	public void setDevices(DeviceVO[] _devices){
		devices = _devices;
		// An empty array removes the key rather than storing "[]", which keeps the getter's reload
		// check consistent.
		if(devices != null && devices.length > 0) {
			Gson g = new Gson();
			String json = g.toJson(devices);
			getPrefStore().putString(DEVICE_KEY, json);
		}else {
			getPrefStore().remove(DEVICE_KEY);
		}
		
	}
	
	/**
	 * Returns a fresh, empty DeviceVO instead of null when nothing matches, so callers can call
	 * getters on it. A device is chosen when its id string equals the user's selected id, e.g.
	 * selected id 5 matches id "5".
	 */
	public DeviceVO getSelectedDevice(){
		if(devices==null||devices.length<1){
			getDevices();
		}
		DeviceVO dv = new DeviceVO();
		if(devices!=null && devices.length > 0) {
			for (DeviceVO device : devices) {
				// The selected id is turned into a string by concatenation with "" before
				// comparing, and getUserVO() is dereferenced here.
				if (device.getId().equals(getUserVO().getSelectedDeviceId() + "")) {
					dv = device;
					break;
				}
			}
		}
		return dv;
	}

	public UserVO getUserVO(){
		// Same lazy pattern as the devices: returns null when no user JSON has been stored.
		if(null == user) {
			String userStr = getPrefStore().getString(USER_KEY);
			Gson g = new Gson();
			user = g.fromJson(userStr, UserVO.class);
		}
		return user;
	}
	
	public void setUser(UserVO _user){
		// A null user is ignored, so the stored JSON is never cleared here.
		if(_user != null) {
			user = _user;
			Gson g = new Gson();
			String json = g.toJson(user);
			getPrefStore().putString(USER_KEY, json);
		}
	}
	
	public DaoSession getDaoSession() {
		// The "scard-db" database is opened once and the session is reused for the life of the
		// process.
		if (daoSession == null) {
			DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(this, "scard-db", null);
			SQLiteDatabase db = helper.getWritableDatabase();
			DaoMaster daoMaster = new DaoMaster(db);
			daoSession = daoMaster.newSession();
		}
		return daoSession;
	}
	
	/**
	 * Clears only the session data; mode and the database session are left as they are.
	 */
	public void logout(){
		cookie = null;
		user = null;
		devices = null;
		SCardApplication.getInstance().getPrefStore().remove(COOKIE_KEY);
		SCardApplication.getInstance().getPrefStore().remove(DEVICE_KEY);
		SCardApplication.getInstance().getPrefStore().remove(USER_KEY);
	}
	
	
}

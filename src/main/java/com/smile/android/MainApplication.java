/*
 * Sets up process-wide state before any screen opens. attachBaseContext wraps the base context
 * with LocaleHelper and installs secondary dex files. onCreate then fills the shared static
 * serviceRegistry from dependency modules and reads the image pipeline config back out of it.
 * After that it runs in a fixed order through crash reporting, image loading, mobile ads, emoji,
 * places, preferences, the notification channel, Firebase and cache cleanup, then the AdColony, Facebook and
 * MoPub SDKs, each only when AdManager lists ads for it. onConfigurationChanged re-applies
 * LocaleHelper after a configuration change.
 */
package com.smile.android;

import app.navigation.DelegatingCallback;
import app.navigation.StartupCallback;

import common.AdManager;
import common.CacheSettings;

import app.di.ApiModule;
import di.CoreModule;
import app.di.DatabaseModule;
import app.di.ImageLoaderModule;
import app.di.ObjectMapperProvider;
import app.di.OkHttpClientModule;
import app.di.VideoCacheModule;

import handlers.MediaCallback;

import listeners.MoPubInitListener;

import locale.LocaleHelper;

import prefs.PreferenceStore;

import services.ServiceRegistry;

import app.drm.SharedCallbacks;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Looper;
import android.os.RemoteException;
import android.support.v4.media.b_2;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.emoji2.text.m_2;

import com.arthenica.mobileffmpeg.Config;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.systrace.FrescoSystrace;
import com.facebook.soloader.nativeloader.NativeLoader;
import com.facebook.soloader.nativeloader.SystemDelegate;
import com.google.android.libraries.places.api.Places;
import com.google.firebase.FirebaseApp;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.logging.MoPubLog;
import com.vanniktech.emoji.EmojiManager;
import com.smile.android.data.models.Advertisement;

import io.sentry.android.core.SentryAndroid;

import j2.s_2;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import lc.c1_2;

import org.json.JSONArray;

import pd.in_2;
import pd.io_2;
import pd.ix;
import pd.jn_2;
import pd.kn_2;
import pd.oo_2;
import pd.q40;
import pd.yk_2;

import v8.q_2;

import w7.i_2;

import ads.runtime.t1_2;
import ads.runtime.x3_2;
import ads.runtime.y3_2;
import ads.runtime.z3_2;

import zp.f_2;
import zp.k_2;

public class MainApplication extends Application {

  /**
   * Static, so every component reaches the same registry; onCreate fills it before the image
   * pipeline config is read back from it below.
   */
  public static final ServiceRegistry serviceRegistry = new ServiceRegistry();

  @Override
  public void attachBaseContext(Context base) {
    // Wrapping happens before super, so the base context the application keeps already carries the
    // LocaleHelper changes.
    base = LocaleHelper.wrap(base);
    super.attachBaseContext(base);

    // Skipped when the q2.a_2.b flag is already set; otherwise q2.a_2.c gets the APK source path,
    // the data directory and the folder name "secondary-dexes".
    if (!q2.a_2.b) {
      try {
        ApplicationInfo applicationInfo;
        // getApplicationInfo can throw at this early stage; that case is treated as having no
        // info, and installation is skipped instead of aborting startup.
        try {
          applicationInfo = getApplicationInfo();
        } catch (RuntimeException exception) {
          applicationInfo = null;
        }

        if (applicationInfo != null) {
          q2.a_2.c(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir), "secondary-dexes", "", true);
        }

      } catch (Exception exception) {
        // Any other failure ends startup with a RuntimeException whose message wraps the cause's
        // message in "MultiDex installation failed (...)".
        throw new RuntimeException(b_2.d("MultiDex installation failed (").append(exception.getMessage()).append(").").toString());
      }
    }
  }

  @Override
  public void onCreate() {
    super.onCreate();

    // Register services (dependencies)
    new VideoCacheModule(this).register(serviceRegistry);
    new ImageLoaderModule(this).register(serviceRegistry);
    new DatabaseModule(this).register(serviceRegistry);
    // Registered under the class name of q_2, so a later lookup by that class finds the shared
    // ObjectMapperProvider instance.
    serviceRegistry.providers.put(q_2.class.getName(), ObjectMapperProvider.INSTANCE);
    new OkHttpClientModule(this).register(serviceRegistry);
    new ApiModule(this).register(serviceRegistry);
    new CoreModule(this).register(serviceRegistry);


    String sentryDsn = getString(R.string.sentry_dsn);
    // Crash reporting starts only when the sentry_dsn string resource is non-empty, so leaving it
    // blank turns Sentry off.
    if (!TextUtils.isEmpty(sentryDsn)) {
      SentryAndroid.init(this, new DelegatingCallback(sentryDsn, 0));
    }

    // Both hooks are static fields on Config, so once set here they hold for the whole process.
    Config.a_5 = MediaCallback.INSTANCE;

    Config.c = SharedCallbacks.INSTANCE_A;

    // Fresco initialization
    i_2 imagePipelineConfig = serviceRegistry.get(i_2.class);

    FrescoSystrace.isTracing();

    // A second initialization only logs a warning; the flag is set on the first call and never
    // cleared here.
    if (d7.b_2.b) {
      kf.e_2.r(d7.b_2.class,
          "Fresco has already been initialized! `Fresco.initialize(...)` should only be called 1 single time to avoid memory leaks!");
    } else {
      d7.b_2.b = true;
    }
    a1.c_2.u0 = true;

    // load the native image code, falling back to the system loader
    if (!NativeLoader.isInitialized()) {
      FrescoSystrace.isTracing();

      // The native initializer is found by reflection, so when that class or method is missing the
      // catch hands a new SystemDelegate to NativeLoader.init instead; the finally makes FrescoSystrace.isTracing run on both
      // paths.
      try {
        try {
          Class clazz = Class.forName("com.facebook.imagepipeline.nativecode.NativeCodeInitializer");
          Method method = clazz.getMethod("init", Context.class);
          method.invoke((Object) null, this);
        } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException
            | NoSuchMethodException exception) {
          NativeLoader.init(new SystemDelegate());
        }
      } finally {
        FrescoSystrace.isTracing();
      }
    }

    Context context = getApplicationContext();

    // When no config was registered, a default one is built from the application context; the
    // ImagePipelineFactory class lock is held while it is built and installed.
    if (imagePipelineConfig == null) {
      synchronized (ImagePipelineFactory.class) {
        FrescoSystrace.isTracing();
        i_2.a_2 builder = new i_2.a_2(context, null);

        ImagePipelineFactory.initialize(new i_2(builder, null).config);

        FrescoSystrace.isTracing();
      }
    } else {
      ImagePipelineFactory.initialize(imagePipelineConfig.config);
    }
    FrescoSystrace.isTracing();

    // fresco initialization
    SimpleDraweeView.initialize(d7.b_2.a = new d7.e_2(context));
    FrescoSystrace.isTracing();

    FrescoSystrace.isTracing();
    // initialize Google Mobile Ads
    StartupCallback initListener = StartupCallback.INSTANCE;
    // Start-up state lives in the kn_2 instance and is checked under its lock b. When d is set, a
    // start is already under way and the listener is only queued; when e is set, c() is called;
    // otherwise this call claims the start by setting d.
    kn_2 adsInitializer = kn_2.a();
    synchronized (adsInitializer.b) {
      if (adsInitializer.d) {
        kn_2.a().a.add(initListener);
      } else if (adsInitializer.e) {
        adsInitializer.c();
      } else {
        adsInitializer.d = true;
        kn_2.a().a.add(initListener);
        // A RemoteException anywhere in this sequence is swallowed and d stays true, so later
        // calls only queue their listener.
        try {
          if (m1.b_2.c == null) {
            m1.b_2.c = new m1.b_2(4);
          }
          m1.b_2.c.c(this, null);
          adsInitializer.d(this);
          adsInitializer.c.h4(new jn_2(adsInitializer));
          adsInitializer.c.d3(new ix());
          adsInitializer.c.a();
          adsInitializer.c.W0(null, new nd.b_2<>(null));
          oo_2.a(this);
          io_2<Boolean> initFlag = oo_2.i3;
          // When the flag read through oo_2.i3 is false and b() does not end in "0", g is replaced
          // and an in_2 carrying the listener is posted to q40.b.
          if (!yk_2.d.c.a(initFlag).booleanValue() && !adsInitializer.b().endsWith("0")) {
            c1_2.d("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
            adsInitializer.g = new s_2(adsInitializer, 5);
            q40.b.post(new in_2(adsInitializer, initListener, 0));
          }
        } catch (RemoteException exception) {
          // initialization failure is ignored
        }
      }
    }

    // install emoji provider
    int variantId = getResources().getInteger(R.integer.emoji_variant);
    // The emoji_variant integer picks the provider: 1, 2 and 3 choose the first three classes, and
    // any other value, e.g. 0, falls back to kf.e_2.
    EmojiManager.install(
     variantId == 1 ? new w8.j_2()
     : variantId == 2 ? new a1.b_2()
     : variantId == 3 ? new u7.n_2()
     : new kf.e_2());

    // Enable places lookup
    if (getResources().getBoolean(R.bool.locations_enabled)) {
      // Places starts only when locations_enabled is true; its key comes from the
      // locations_api_key string.
      Places.initialize(this, getString(R.string.locations_api_key));
    }

    // Initialize preferences manager
    String prefsName = TextUtils.isEmpty(null) ? getPackageName() : null;
    prefsName += "_preferences";
    // Kept in a static field, so any PreferenceStore reader depends on this line having run.
    PreferenceStore.preferences = getSharedPreferences(prefsName, Context.MODE_PRIVATE);

    // Notification channels exist only from API 26 (O), so older devices skip this block.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // Create channel to show notifications.
      String channelId = getString(R.string.notification_channel_id);
      String channelName = getString(R.string.notification_channel_name);

      NotificationChannel notificationChannel =
       new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
      notificationChannel.enableLights(true);
      // The light color is resolved from the colorPrimary resource against this context.
      notificationChannel.setLightColor(ContextCompat.getColor(this, R.color.colorPrimary));
      notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
      NotificationManager notificationManager =
       (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
      notificationManager.createNotificationChannel(notificationChannel);
    }

    // Firebase starts here, as its init provider (in the SDK's manifest, not merged) would start it;
    // Messaging then hands the device's token to the app's messaging service.
    FirebaseApp.initializeApp(this);

    // delete old cached media files
    final Context appContext = getApplicationContext();
    xp.c_2 caseSensitivity = xp.c_2.INSENSITIVE;
    // Combines f_2.a, a zp.b_2 built from CacheSettings.CACHE_CUTOFF and a k_2 around the .gif,
    // .png or .mp4 suffix matchers, each built with xp.c_2.INSENSITIVE.
    zp.h_2 filter =
     zp.g_2.a(new zp.h_2[] {
      f_2.a,
      new zp.b_2(CacheSettings.CACHE_CUTOFF),
      new k_2(zp.g_2.b(new zp.h_2[] {new zp.l_2(".gif", caseSensitivity), new zp.l_2(".png", caseSensitivity),
       new zp.l_2(".mp4", caseSensitivity)}))});

    File dir = appContext.getCacheDir();
    if (!dir.isDirectory()) {
      // A cache dir that is missing or not a directory aborts onCreate with an
      // IllegalArgumentException naming the path.
      throw new IllegalArgumentException(e.c_2.a("Parameter 'directory' is not a directory: ", dir));
    }
    zp.h_2 fileFilter = zp.g_2.a(new zp.h_2[] {filter, new zp.j_2(zp.d_2.b)});
    Collection<File> cachedFiles = new LinkedList<>();
    // Matching files are collected into the list first, then deleted one by one with xp.a_2.b.
    xp.a_2.d(cachedFiles, dir, new k_2(zp.g_2.b(new zp.h_2[] {fileFilter, zp.e_2.b})), false);
    if (!cachedFiles.isEmpty()) {
      for (File file : cachedFiles) {
        xp.a_2.b(file);
      }
    }

    // Each ad network is set up only when AdManager returns at least one entry for its name; for
    // AdColony, every entry's unit becomes a zone id.
    List<Advertisement> items = AdManager.getAds("adcolony");

    if (!items.isEmpty()) {
      String[] adColonyZones = new String[items.size()];

      for (int x = 0; x < adColonyZones.length; x++) {
        adColonyZones[x] = items.get(x).unit;
      }

      String appId = getString(R.string.adcolony_app_id);

      // When t1_2.a(0, null) is true, configuration is skipped and the five-second message below
      // is logged.
      if (!t1_2.a(0, null)) {
        boolean shouldConfigure = true;

        // Use safe configure if we have already configured before.
        if (Looper.myLooper() == null) {
          Looper.prepare();
        }

        z3.j_2 adOptions = new z3.j_2();

        // The new setup is compared with the earlier one only when q_2.f() is true and the stored
        // options lack "reconfigurable"; in that case either a different app id or the same zones
        // cancel it.
        if ((z3.q_2.f() && !y3_2.l(z3.q_2.d().s().M, "reconfigurable"))) {
          z3.c1_2 adc3 = z3.q_2.d();

          String adc3AppId = (String) adc3.s().a;

          if (!adc3AppId.equals(appId)) {
            m_2.a(0, 1, "Ignoring call to AdColony.configure() "
             + "as the app id does not match what was used during the initial configuration.", false);

            shouldConfigure = false;
          } else {
            String[] adc3AdColonyZones = (String[]) adc3.s().b;
            boolean sameZones;

            // Arrays of different lengths count as different, so configuration goes ahead.
            if (adc3AdColonyZones != null && adColonyZones.length == adc3AdColonyZones.length) {
              // Both arrays are sorted in place before comparing, so order doesn't matter: zones
              // {b, a} equal an earlier {a, b}. The sort also reorders adColonyZones for the steps
              // below.
              Arrays.sort(adColonyZones);
              Arrays.sort(adc3AdColonyZones);
              sameZones = Arrays.equals(adColonyZones, adc3AdColonyZones);
            } else {
              sameZones = false;
            }

            if (sameZones) {
              m_2.a(0, 1, "Ignoring call to AdColony.configure() "
               + "as the same zone ids were used during the previous configuration.", false);

              shouldConfigure = false;
            }
          }
        }

        if (shouldConfigure) {
          // Setup and launch our configuration service.
          SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss:SSS", Locale.US);
          long time = System.currentTimeMillis();
          timeFormat.format(new Date(time));

          // Needs a non-empty app id and at least one zone that is neither null nor empty; zones
          // {"", null} count as empty and only an error is logged.
          boolean zonesZeroLength = true;

          for (int i = 0; i < adColonyZones.length; i++) {
            if (adColonyZones[i] != null && !adColonyZones[i].equals("")) {
              zonesZeroLength = false;
            }
          }

          if (!appId.equals("") && !zonesZeroLength) {
            z3.q_2.c = true;
            adOptions.a(appId);
            adOptions.b(adColonyZones);
            z3.q_2.b(this, adOptions, false);

            // Maintain a persistent list of the zones and app id that we configured with.
            final String path =
             z3.q_2.d().b().b() + "/adc3/AppInfo";
            z3_2 storedInfo = new z3_2();

            // Saved info is read from adc3/AppInfo under the path from z3.q_2.d().b().b() when
            // that file exists; otherwise a new z3_2 is used.
            if (new File(path).exists()) {
              storedInfo = y3_2.q(path);
            }

            z3_2 newInfo = new z3_2();
            x3_2 storedZones;

            // With the same app id, stored zones are kept and each new zone is appended only if no
            // stored entry equals it, e.g. stored {a} plus new {a, b} gives {a, b}. A different
            // app id replaces the list with the new zones.
            if (storedInfo.o("appId").equals(appId)) {
              // Add zones which are not previously configure.
              storedZones = y3_2.c(storedInfo, "zoneIds");

              for (int i = 0; i < adColonyZones.length; i++) {
                String zoneId = adColonyZones[i];
                boolean add = true;

                // The scan holds the lock of the underlying JSONArray, so the length and entries
                // it reads come from one consistent state.
                synchronized ((JSONArray) storedZones.b) {
                  for (int k = 0; k < ((JSONArray) storedZones.b).length(); k++) {
                    if (storedZones.e(k).equals(zoneId)) {
                      add = false;
                      break;
                    }
                  }
                }

                if (add) {
                  storedZones.b(zoneId);
                }
              }
            } else {
              storedZones = new x3_2();

              for (int i = 0; i < adColonyZones.length; i++) {
                storedZones.b(adColonyZones[i]);
              }
            }

            // Only these two keys are set on the fresh z3_2 before y3_2.s is called with the same
            // path.
            y3_2.h(newInfo, "zoneIds", storedZones);
            y3_2.g(newInfo, "appId", appId);
            y3_2.s(newInfo, path);
          } else {
            m_2.a(0, 0, "AdColony.configure() called with an empty app or "
             + "zone id String.", false);
          }
        }
      } else {
        m_2.a(0, 1, "Cannot configure AdColony; configuration mechanism requires 5 "
         + "seconds between attempts.", false);
      }
    }

    List<Advertisement> facebookAds = AdManager.getAds("facebook");

    if (!facebookAds.isEmpty()) {
      // Audience Network starts whenever any facebook entry exists; a test device is added only if
      // facebook_test_device_id is non-empty.
      AudienceNetworkAds.initialize(this);

      String facebookTestDeviceId = getString(R.string.facebook_test_device_id);
      if (!TextUtils.isEmpty(facebookTestDeviceId)) {
        AdSettings.addTestDevice(facebookTestDeviceId);
      }
    }

    List<Advertisement> mopubAds = AdManager.getAds("mopub");

    if (!mopubAds.isEmpty()) {
      // Only the first mopub entry's unit is used to build the SDK configuration, with logging set
      // to NONE.
      Advertisement ad = mopubAds.get(0);

      SdkConfiguration configuration = new SdkConfiguration.Builder(ad.unit)
       .withLogLevel(MoPubLog.LogLevel.NONE)
       .build();

      MoPub.initializeSdk(this, configuration, MoPubInitListener.INSTANCE);
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

    // Runs after super has applied the new configuration, so LocaleHelper works on the updated
    // application state.
    LocaleHelper.update(this);
  }
}

/*
 * Holds app-wide state for a photo-to-video editor: the MediaStore image index grouped by bucket,
 * the current selection, and the theme and output settings. It also offers static helpers for
 * checking running services and the network and for decoding strings. onCreate publishes the
 * instance, builds the image index when media permissions are granted, and starts DataLoaderTask
 * when a validated network exists. loadImageBuckets is the only code that fills bucketIds and
 * imagesByBucket. reset clears the selection and calls it again, and getImagesForBucket reads its
 * result.
 */
package com.velsavel.lib.album;

import app.gallery.DataLoaderTask;

import app.model.AudioSource;
import app.model.PhotoItem;

import app.theme.ThemeInfo;

import android.app.ActivityManager;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Base64;

import com.calritia.video.maker.with.music.photo.animation.pcpe.ImageSelectionActivity;
import com.calritia.video.maker.with.music.photo.animation.pcpe.PCPE_Act_12;

import g0.a_2;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONArray;

public class MyApplication extends Application
{
    public static JSONArray bucketsJson;
    public static String tag = "";
    public static boolean busy = false;
    public static MyApplication instance;

    /**
     * minCount and maxSelection start at Integer.MAX_VALUE, so no limit applies until one is set.
     * selectedIndex starts at -1, below any list index, and the video size defaults to 540 by 960.
     */
    public MyApplication()
    {
        this.imagesByBucket = null;
        this.selectedIndex = -1;
        this.loadingImages = false;
        this.cropping = false;
        this.minCount = Integer.MAX_VALUE;
        this.scale = 2.0F;
        this.bucketId = "";
        this.selectedItems = new ArrayList();
        this.selectedTheme = ThemeInfo.Shine;
        this.pendingImages = new ArrayList();
        this.maxSelection = Integer.MAX_VALUE;
        this.titleText = "";
        this.musicName = "";
        this.musicPath = "";
        this.outputPath = "";
        this.outputName = "";
        this.fontName = "";
        this.effectName = "";
        this.transitionName = "";
        this.columnCount = 1;
        this.captionText = "";
        this.watermarkText = "";
        this.templateName = "";
        this.videoWidth = 540;
        this.videoHeight = 960;
    }

    /**
     * Compares the class's full name with the component class of every running service and returns
     * true on the first match. Integer.MAX_VALUE asks for the list without a cap. On Android 8.0
     * and later the system lists only the caller's own services.
     */
    public static boolean isServiceRunning(final Context context, final Class clazz) {
        final ActivityManager activityManager = (ActivityManager)context.getSystemService("activity");
        Iterator<ActivityManager.RunningServiceInfo> iterator = activityManager.getRunningServices(Integer.MAX_VALUE).iterator();
        while (iterator.hasNext()) {
            if (clazz.getName().equals(iterator.next().service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isNetworkAvailable(Context paramContext)
    {
        ConnectivityManager c = (ConnectivityManager)  paramContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = c.getActiveNetwork();
        NetworkCapabilities nc = c.getNetworkCapabilities(network);

        // nc is null when there is no active network, so that case returns false, just as an
        // unvalidated network does.
        final boolean capability = nc != null && nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        return  capability;


    }

    /**
     * Decodes the input from Base64 and decrypts it with DES. The key is built from the UTF-8
     * bytes of a fixed string, and DESKeySpec uses only the first eight of those bytes.
     */
    public static String decrypt(final String encoded){
        try {
            String UNICODE_FORMAT = "UTF8";
            ProgressDialog dialog = ImageSelectionActivity.progressDialog;
            String myEncryptionKey = "DES_KEY_PLACEHOLDER";
            String DESED = "DES";
            String text =  myEncryptionKey;
            byte[] encryptedText;
            byte[] keyAsBytes;
            DESKeySpec myKeySpec;
            SecretKey skey;
            SecretKeyFactory myKeyFactory;
            Cipher cipher;
            byte[] plainText;

            keyAsBytes = text.getBytes(UNICODE_FORMAT);
            myKeySpec = new DESKeySpec(keyAsBytes);
            myKeyFactory = SecretKeyFactory.getInstance(DESED);
            skey = myKeyFactory.generateSecret(myKeySpec);

            // Malformed Base64 throws IllegalArgumentException, which none of the catch clauses
            // handle, so it reaches the caller.
            encryptedText = Base64.decode(encoded,Base64.DEFAULT);
            cipher = Cipher.getInstance(DESED);
            cipher.init(Cipher.DECRYPT_MODE, skey);
            plainText = cipher.doFinal(encryptedText);
            return new String(plainText);
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        // When any of the caught crypto errors occurs, the input comes back unchanged.
        return encoded ;
    }


    /**
     * Attaches the base context first and then calls a_2.d(this). attachBaseContext calls this
     * method and then calls a_2.d once more, so it runs twice per attach.
     */
    public final void attachContextBase(Context paramContext) {
        super.attachBaseContext(paramContext);
        a_2.d(this);
    }


    @Override
    public final void attachBaseContext(final Context context) {
        attachContextBase(context);
        a_2.d(this);
    }
    public String bucketId;
    public ArrayList bucketIds;
    public int columnCount;
    public String captionText;
    public boolean cropping;
    public String effectName;
    public String fontName;
    public HashMap imagesByBucket;
    public AudioSource listener;
    public boolean loadingImages;
    public int maxSelection;
    public int minCount;
    public String musicName;
    public String musicPath;
    public String outputName;
    public String outputPath;
    public ArrayList pendingImages;
    public float scale;
    public String templateName;
    public int selectedIndex;
    public final ArrayList<PhotoItem> selectedItems;
    public PCPE_Act_12 progressActivity;
    public ThemeInfo selectedTheme;
    public String titleText;
    public String transitionName;
    public int videoHeight;
    public int videoWidth;
    public String watermarkText;

    /**
     * The selection is emptied before the index is rebuilt, so no selected item refers to an image
     * from the old scan. System.gc is only a hint to the runtime.
     */
    public final void reset() {
        this.pendingImages.clear();
        this.imagesByBucket = null;
        this.selectedItems.clear();
        System.gc();
        this.loadImageBuckets();
    }

    public final String getCurrentTheme() {
        // Falls back to "Shine" when no theme has been stored, which matches the selectedTheme
        // default.
        return this.getSharedPreferences("theme", 0).getString("current_theme", "Shine");
    }

    /**
     * Images are queried newest first by datetaken, so each bucket's list and the order of
     * bucketIds follow capture time from newest to oldest.
     */
    public final void loadImageBuckets() {
        this.bucketIds = new ArrayList();
        this.imagesByBucket = new HashMap();
        final String[] projection = { "_data", "_id", "bucket_display_name", "bucket_id", "datetaken" };
        final Cursor query = this.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, "datetaken DESC");
        if (query.moveToFirst()) {
            final int columnIndex = query.getColumnIndex("bucket_display_name");
            final int columnIndex2 = query.getColumnIndex("bucket_id");
            // bucketId becomes the bucket of the newest row, even when that row turns out to be a
            // GIF that the loop skips.
            this.bucketId = query.getString(columnIndex2);
            do {
                final PhotoItem object = new PhotoItem();

                object.path = query.getString(query.getColumnIndex("_data"));
                if (object.path.endsWith(".gif")){
                    // In a do-while loop, continue still evaluates moveToNext, so skipping a GIF
                    // moves to the next row instead of repeating it.
                    continue;
                }
                else {
                    final String string = query.getString(columnIndex);
                    final String string2 = query.getString(columnIndex2);
                    // Checking contains keeps bucketIds in first-seen order with no duplicates, at
                    // the cost of a linear scan per row.
                    if (!this.bucketIds.contains(string2)) {
                        this.bucketIds.add(string2);
                    }
                    ArrayList<PhotoItem> list;
                    // For rows from buckets A, B and A, bucketIds becomes [A, B], and
                    // imagesByBucket maps A to two items and B to one. Putting the list back after
                    // each add also registers a newly created one.
                    if ((list = (ArrayList<PhotoItem>) this.imagesByBucket.get(string2)) == null) {
                        list = new ArrayList<PhotoItem>();
                    }
                    // Each item's title is its bucket's display name, not a file name.
                    object.title = string;
                    list.add(object);
                    this.imagesByBucket.put(string2, list);
                }
            } while (query.moveToNext());
        }
        query.close();
    }

    /**
     * imagesByBucket must have been filled by loadImageBuckets first, because while it is null
     * this lookup throws NullPointerException. An unknown bucket gets a new empty list that is
     * never stored, so adding to it changes nothing.
     */
    public final ArrayList getImagesForBucket(final String s) {
        ArrayList<PhotoItem> list;
        if ((list = (ArrayList<PhotoItem>) this.imagesByBucket.get(s)) == null) {
            list = new ArrayList<PhotoItem>();
        }
        return list;
    }


    public final void removeSelectedImage(final int n) {
        // An index at or past the end is ignored, while a negative one reaches remove and throws
        // IndexOutOfBoundsException. The removed item's count drops by one.
        if (n < this.selectedItems.size()) {
            ((PhotoItem) this.selectedItems.remove(n)).count--;
        }
    }


    public final void setListener(final AudioSource listener) {
        // Setting a listener always clears cropping as well.
        this.cropping = false;
        this.listener = listener;
    }


    @Override
    public final void onCreate() {
        this.getApplicationContext();
        super.onCreate();
        MyApplication.instance = this;
        // The image index is built only when both permissions for the API level are granted:
        // READ_MEDIA_IMAGES and READ_MEDIA_AUDIO from API 33, and external-storage read and write
        // below it. Without them imagesByBucket stays null until reset runs.
        if ((Build.VERSION.SDK_INT >= 33) ? (this.checkSelfPermission("android.permission.READ_MEDIA_IMAGES") == 0 && this.checkSelfPermission("android.permission.READ_MEDIA_AUDIO") == 0) : (this.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0 && this.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0)) {
            this.loadImageBuckets();
        }
        // A VmPolicy built with no detections replaces any earlier VM-wide checks.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        if (isNetworkAvailable(getApplicationContext())) {
            // Thread checks are lifted only on the path that starts DataLoaderTask.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            DataLoaderTask task = new DataLoaderTask(this);
            task.execute();
        }
    }

}

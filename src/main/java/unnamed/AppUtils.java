package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.NativeBannerAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import valvirix.piclab.R;

/**
 * Settings and shared state of the screens: where the overlay and the videos go, the ad ids, and
 * the texts that were entered.
 */
public class AppUtils {

    /** Ad placement ids; empty, the default, requests no ad. */
    public static String nativeBannerId = "";
    public static String bannerUnitId = "";

    public static String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static String imageFolder = "images";
    public static String overlayName = "overlay.png";
    public static String lastSavedPath;
    public static ArrayList<String> savedTexts = new ArrayList<>();

    /** Puts the ad's texts into the views of native_banner_ad_layout and hands the layout to the ad. */
    public static void bindNativeAd(NativeBannerAd nativeAd, LinearLayout adLayout, Context context) {
        ((TextView) adLayout.findViewById(R.id.native_ad_title)).setText(nativeAd.getAdvertiserName());
        ((TextView) adLayout.findViewById(R.id.native_ad_body)).setText(nativeAd.getAdBodyText());
        ((Button) adLayout.findViewById(R.id.native_ad_call_to_action)).setText(nativeAd.getAdCallToAction());
        nativeAd.registerViewForInteraction(adLayout);
    }

    /** Writes the overlay as PNG to rootPath/app_name/imageFolder/overlayName, making its folders. */
    public static void saveOverlay(Bitmap bitmap, Context context) {
        File folder = new File(rootPath + "/" + context.getString(R.string.app_name) + "/" + imageFolder);
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, overlayName))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e("AppUtils", "Overlay not saved", e);
        }
    }
}

/*
 * Drives TrimmingActivity's ad callbacks by hand under Robolectric. A native banner is placed in
 * its container, hidden on error and left untouched once the screen is destroyed; a banner in the
 * progress dialog is shown on load and hidden on failure. Tests turn the ads on by setting ids in
 * AppUtils.
 */
package valvirix.piclab.my_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeBannerAd;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppUtils;
import unnamed.BannerView;
import valvirix.piclab.R;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @After
    public void noAds() {
        // The ids are static, so they are reset after each test; otherwise a test that set one
        // would carry it into the next.
        AppUtils.nativeBannerId = "";
        AppUtils.bannerUnitId = "";
    }

    @Test
    public void nativeBannerLoadsOnce() throws Exception {
        AppUtils.nativeBannerId = "placement";
        TrimmingActivity activity = Screen.open(Screen.clip());
        // Idling runs any load answer already posted to the main looper, so the call below may
        // repeat one; a single child in the container shows that a repeat adds no second ad view.
        Screen.idle();
        ViewGroup container = activity.findViewById(R.id.native_banner_ad_container);

        activity.onAdLoaded(nativeAd(activity));

        assertEquals(1, container.getChildCount());
        ViewGroup choices = container.findViewById(R.id.ad_choices_container);
        assertEquals(1, choices.getChildCount());
        assertTrue(choices.getChildAt(0) instanceof AdChoicesView);
        // NativeBannerAd.getAdvertiserName returns "Advertiser", and the activity writes it into
        // the title.
        assertEquals("Advertiser", ((TextView) container.findViewById(R.id.native_ad_title)).getText().toString());
    }

    @Test
    public void nativeBannerErrorHidesAndDestroyReleases() throws Exception {
        AppUtils.nativeBannerId = "placement";
        ActivityController<TrimmingActivity> controller = Robolectric.buildActivity(TrimmingActivity.class,
                new Intent().putExtra("videoPath", Screen.clip())).setup();
        TrimmingActivity activity = controller.get();
        Screen.idle();
        NativeBannerAd ad = nativeAd(activity);
        TextView title = activity.findViewById(R.id.native_ad_title);

        activity.onError(ad, new AdError());
        assertEquals(View.GONE, activity.findViewById(R.id.native_banner_ad_container).getVisibility());

        // After destroy, a late load must no longer write into the views, so the title keeps the
        // text set by hand.
        controller.destroy();
        title.setText("released");
        activity.onAdLoaded(ad);
        assertEquals("released", title.getText().toString());
    }

    @Test
    public void bannerInProgressDialogShowsOnLoadAndHidesOnFailure() throws Exception {
        AppUtils.bannerUnitId = "unit";
        TrimmingActivity activity = Screen.open(Screen.clip());
        // Confirm needs a sticker before it runs anything, so one is added first.
        Screen.addSticker(activity, "Hello");

        Screen.confirmAndWait(activity);

        RelativeLayout banner = activity.processDialog.findViewById(R.id.loutadMobView);
        assertTrue(banner.getChildAt(0) instanceof BannerView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // A listener is built by hand on the dialog's banner so the failure path can be called
        // directly; the error code passed is arbitrary.
        new TrimResponseHandler.ProgressBannerListener(new TrimResponseHandler(activity), banner).onAdFailedToLoad(3);
        assertEquals(View.GONE, banner.getVisibility());
    }

    private static NativeBannerAd nativeAd(TrimmingActivity activity) throws Exception {
        // The ad is kept in a private field, read through reflection so the callbacks get the
        // activity's own ad object.
        Field field = TrimmingActivity.class.getDeclaredField("nativeAd");
        field.setAccessible(true);
        return (NativeBannerAd) field.get(activity);
    }
}

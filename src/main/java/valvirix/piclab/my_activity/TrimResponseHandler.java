package valvirix.piclab.my_activity;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import valvirix.piclab.R;

import unnamed.AppUtils;
import unnamed.BannerListener;
import unnamed.BannerRequest;
import unnamed.BannerSize;
import unnamed.BannerView;
import unnamed.CommandResponseHandler;

/**
 * Callbacks for the trim command: shows a progress dialog, updates it from output lines, and ends
 * the screen on finish.
 */
class TrimResponseHandler extends CommandResponseHandler {
	final TrimmingActivity activity;
	// Set by onFailure, so that onFinish hands on no output.
	private boolean failed;

    TrimResponseHandler(TrimmingActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onStart() {
		// The dialog can't be cancelled and is sized to the full display. Its views are stored on
		// the activity so onProgress can reach them.
		this.activity.processDialog = new Dialog(this.activity);
		this.activity.processDialog.setContentView(R.layout.dialog_process);
		this.activity.processDialog.setCancelable(false);
		this.activity.processDialog.getWindow().setBackgroundDrawableResource(R.color.black_trans);

		DisplayMetrics dm = new DisplayMetrics();
		this.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		this.activity.processDialog.getWindow().setLayout(dm.widthPixels, dm.heightPixels);

		this.activity.progressText = this.activity.processDialog.findViewById(R.id.txtprogress);
		this.activity.progressView = this.activity.processDialog.findViewById(R.id.circleView);

        // The maximum is 100, so progress values are percentages.
        this.activity.progressView.setMaxValue(100.0f);
		if (AppUtils.bannerUnitId != null && !AppUtils.bannerUnitId.equals("")) {
            BannerView adView = new BannerView(this.activity);
            adView.setAdSize(BannerSize.STANDARD);
            adView.setAdUnitId(AppUtils.bannerUnitId);
            RelativeLayout layout = this.activity.processDialog.findViewById(R.id.loutadMobView);
            layout.addView(adView);
            adView.loadAd(new BannerRequest.Builder()
                    .build());
            adView.setAdListener(new ProgressBannerListener(this,layout));
        }
        this.activity.processDialog.show();
	}

	@Override
	public void onFailure(String result) {
		failed = true;
		Toast.makeText(this.activity, "Trimming failed..", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(String result) {

	}

	@Override
	public void onProgress(String result) {

		// progress lines start with "frame"
		if (result.startsWith("frame")) {
			String[] parts = result.replace(" ", "").split("bitrate");
			// The first part ends in the time, hours, minutes and seconds. For a part ending in
			// "00:01:04.52", seconds is "64".
			String time = parts[0].substring(parts[0].length() - 11);
			String seconds = "" + (Integer.parseInt(time.substring(0, 2)) * 3600 + Integer.parseInt(time.substring(3, 5)) * 60 + Integer.parseInt(time.substring(6, 8)));

			// Long division by duration; seconds must be in the same unit as duration for this to be
			// a percent. A 0 result skips the update. With seconds = 4 and duration = 20, the text
			// shows 20%.
			if ((Integer.parseInt(seconds) * 100) / TrimmingActivity.getDuration(this.activity) != 0L) {
				this.activity.progressText.setText((Integer.parseInt(seconds) * 100) / TrimmingActivity.getDuration(this.activity) + "%");
				// The float cast applies to seconds * 100 before dividing, so the view keeps the
				// fraction: 4 * 100 / 30 shows 13% as text but 13.33 in the view.
				this.activity.progressView.setValue((float) (Integer.parseInt(seconds) * 100) / TrimmingActivity.getDuration(this.activity));
			}
		}
	}

	@Override
	public void onFinish() {
		// After a success the file is registered with the media scanner. The dialog is dismissed
		// before finish, and the path is left in AppUtils.lastSavedPath for the caller. After a
		// failure the result stays RESULT_CANCELED.
		if (!failed) {
			MediaScannerConnection.scanFile(this.activity,
					new String[] {
							this.activity.outputPath
					},
					null, new ScanCompletedListener(this));
		}

		this.activity.processDialog.dismiss();

		if (!failed) {
			AppUtils.lastSavedPath = this.activity.outputPath;
			this.activity.setResult(Activity.RESULT_OK);
		}
		this.activity.finish();
	}

    /**
     * Banner in the progress dialog: its layout is shown only once an ad loads and hidden if
     * loading fails.
     */
    static class ProgressBannerListener extends BannerListener {
        final TrimResponseHandler handler;
        final RelativeLayout layout;

        ProgressBannerListener(TrimResponseHandler handler, RelativeLayout layout)
        {
            this.handler = handler;
            this.layout = layout;
        }

        @Override
        public void onAdLoaded()
        {
            super.onAdLoaded();
            this.layout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);
            this.layout.setVisibility(View.GONE);
        }
    }

    /**
     * Nothing is done when the scan of outputPath completes.
     */
    static class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
        final TrimResponseHandler handler;

        ScanCompletedListener(TrimResponseHandler handler)
        {
            this.handler = handler;
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
        }
    }
}

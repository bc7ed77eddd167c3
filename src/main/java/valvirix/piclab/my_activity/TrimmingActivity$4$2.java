package valvirix.piclab.my_activity;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Nothing is done when the scan of outputPath completes.
 */
class TrimmingActivity$4$2 implements MediaScannerConnection.OnScanCompletedListener {
	final TrimResponseHandler this$1;

    TrimmingActivity$4$2(TrimResponseHandler activity4)
	{
		this.this$1 = activity4;
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {
	}
}

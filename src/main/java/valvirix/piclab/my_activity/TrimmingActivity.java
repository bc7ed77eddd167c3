/*
 * Runs an edit screen for one video: the user picks a range on a Trim timeline, adds text stickers
 * built in a text dialog, and presses Done to flatten the sticker layer into an overlay bitmap and
 * start a command on CommandExecutor with TrimResponseHandler as its callback. The video path
 * arrives in the "videoPath" intent extra, and onCreate must run initViews before
 * readIntentVideoPath, setVideoSource and readVideoDimensions, since those write into the views it
 * finds. Package-visible fields (outputPath, processDialog, progressView, progressText) and the
 * duration read through getDuration are shared with TrimResponseHandler, which fills in the
 * progress dialog and finishes the activity. A native banner ad loads only when
 * AppUtils.nativeBannerId is set.
 */
package valvirix.piclab.my_activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.u.securekeys.SecureEnvironment;

import java.util.ArrayList;
import java.util.Date;

import valvirix.fact.Trim;
import valvirix.piclab.R;
import valvirix.piclab.customKey.CustomKeyboardView;
import valvirix.piclab.fab.FloatingActionButton;
import valvirix.piclab.fab.FloatingActionMenu;
import valvirix.piclab.pd.CircleProgressView;

import unnamed.AppUtils;
import unnamed.BackgroundColorChooser;
import unnamed.BitmapUtils;
import unnamed.ColorPickerListener;
import unnamed.CommandExecutor;
import unnamed.CommandRunningException;
import unnamed.CompatActivity;
import unnamed.FontAdapter;
import unnamed.StickerView;
import unnamed.TextColorChooser;

/**
 * The activity is its own click listener for back, Done and choose-another, its own native ad
 * listener and its own colour chooser listener, so each of these registers with this.
 */
public class TrimmingActivity extends CompatActivity implements View.OnClickListener, NativeAdListener, ColorPickerListener {

    /**
     * Stays null when the intent carries no "videoPath" extra; onClick checks for null before
     * trimming.
     */
    private String videoPath;
    /**
     * Zero until Done is pressed; onClick sets it to endPos - startPos just before startTrimming,
     * and TrimResponseHandler divides by it to get the progress percent.
     */
    private long duration;
    private Trim timeLine;
    /**
     * Built in startTrimming and read by TrimResponseHandler, which scans it and copies it to
     * AppUtils.lastSavedPath on success.
     */
    String outputPath;
    /**
     * Created in TrimResponseHandler.onStart and dismissed in its onFinish; the activity only
     * holds it.
     */
    Dialog processDialog;
    /**
     * Found inside processDialog by TrimResponseHandler.onStart, so it is null before the command
     * starts.
     */
    CircleProgressView progressView;

    TextView progressText;
    /**
     * Copied from the timeline's left and right positions on Done and passed to the command as
     * decimal text.
     */
    private long startPos;
    private long endPos;
    /**
     * Taken from the size of a decoded frame; both stay 0 if decoding fails, which makes
     * createStickerBitmap skip scaling.
     */
    private int videoWidth;
    private int videoHeight;

    TextView videoNameText;
    TextView chooseAnotherText;
    ImageView backButton;
    private ImageView confirmButton;

    /**
     * Path ending in AppUtils.overlayName, built in startTrimming and passed to the command after
     * videoPath.
     */
    private String outputFolder;

    private LinearLayout adContentLayout;

    private RelativeLayout adChoicesContainer;
    private NativeBannerAd nativeAd;
    private RelativeLayout adContainerLayout;
    private AdChoicesView adChoicesView;
    /**
     * Makes onAdLoaded attach adContentLayout to its container only on the first load.
     */
    private boolean adLoaded;
    /**
     * Replaced by a new TextView each time showTextDialog runs; it receives the chosen font and
     * text colour.
     */
    TextView previewText;
    FrameLayout stickerLayer;
    private FloatingActionButton fontButton;
    private FloatingActionButton colorButton;
    private FloatingActionButton bgColorButton;

    CustomKeyboardView customKeyboardView;
    private ImageView keyboardToggle;
    private LinearLayout fontList;
    private ImageView hindiKeyboardToggle;
    private Keyboard keyboard;
    private ImageView doneIcon;
    /**
     * The font last picked in the font grid, also applied to textInput and previewText.
     */
    Typeface typeface;
    EditText textInput;
    FloatingActionMenu textMenu;
    private Bitmap resultBitmap;
    InputMethodManager inputMethodManager;
    /**
     * Asset font names indexed by grid position. The list has 34 entries and skips font29.ttf, so
     * position 27 loads font28.ttf and position 28 loads font30.ttf.
     */
    String[] fontFiles = {"font1.ttf", "font2.ttf", "font3.ttf", "font4.ttf", "font5.ttf", "font6.ttf", "font7.ttf", "font8.ttf", "font9.ttf", "font10.ttf", "font11.ttf",
            "font12.ttf", "font13.ttf", "font14.ttf", "font15.ttf", "font16.ttf", "font17.ttf", "font18.ttf", "font19.ttf","font20.ttf", "font21.ttf",
            "font22.ttf","font23.ttf","font24.ttf","font25.ttf","font26.ttf","font27.ttf","font28.ttf","font30.ttf","font31.ttf","font32.ttf",
            "font33.ttf","font34.ttf","font35.ttf"};
    /**
     * Reset to white each time showTextDialog opens; changed by the text colour chooser.
     */
    private int textColor = Color.WHITE; //default color
    /**
     * Ids that hideStickerImages looks up inside stickerLayer before the overlay is captured.
     */
    private ArrayList<Integer> stickerIds = new ArrayList();
    /**
     * Text stickers in z-order: onTop moves a sticker to the end, matching the front-most view in
     * stickerLayer.
     */
    ArrayList<View> stickers = new ArrayList();
    /**
     * -1 opens the text dialog empty; any other value indexes AppUtils.savedTexts for the starting
     * text.
     */
    private int selectedTextIndex = -1;
    /**
     * Background drawn behind the entered text; set only by the chooser with dialog id 2 and kept
     * across dialog openings.
     */
    int bgColor = Color.TRANSPARENT;
    /**
     * The sticker in edit mode; selectSticker keeps at most one sticker in edit mode at a time.
     */
    StickerView selectedSticker;

    // accessors used by the listener classes
    static long getDuration(TrimmingActivity activity) {
        // Returns the field as it stands, 0 if Done has not been pressed yet.
        return activity.duration;
    }

    /**
     * Only sets the field and returns the same sticker; edit mode is toggled by the caller, as
     * onEdit does around this call.
     */
    static StickerView setSelectedSticker(TrimmingActivity activity, StickerView sticker) {
        activity.selectedSticker = sticker;
        return sticker;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_trimming);
        getSupportBar().hide();
        // Must come first: readIntentVideoPath writes videoNameText and setVideoSource needs
        // timeLine.
        initViews();
        readIntentVideoPath();
        // On failure this toasts and calls finish, but onCreate still goes on to
        // readVideoDimensions and the ad setup.
        setVideoSource();
        readVideoDimensions();

        // An id that is null or equal to "" skips the ad entirely, leaving the container as the
        // layout declares it.
        if (AppUtils.nativeBannerId != null && !AppUtils.nativeBannerId.equals(""))
            setupAdBanner();
    }

    /**
     * The ad layout is inflated with attach set to false, so it joins adContainerLayout only in
     * onAdLoaded, once an ad has arrived.
     */
    public void setupAdBanner() {
        LayoutInflater inflater = LayoutInflater.from(this);
        adContainerLayout = findViewById(R.id.native_banner_ad_container);
        adContentLayout = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, adContainerLayout, false);
        adChoicesContainer = adContentLayout.findViewById(R.id.ad_choices_container);
        nativeAd = new NativeBannerAd(this, AppUtils.nativeBannerId);
        nativeAd.setAdListener(this);
        nativeAd.loadAd(NativeAdBase.MediaCacheFlag.ALL);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Any load error hides the whole ad container.
        adContainerLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Callbacks for any other ad object are ignored; after onDestroy nativeAd is null, so a
        // late callback does nothing.
        if (nativeAd != null && nativeAd == ad) {
            if (!adLoaded) {
                adLoaded = true;
                adContainerLayout.addView(adContentLayout);
            }
            // Unregistering before binding lets a repeated load rebind the same views without a
            // stale registration.
            nativeAd.unregisterView();
            // The AdChoices view is created once and inserted at index 0 of its container on the
            // first load only.
            if (adChoicesView == null) {
                adChoicesView = new AdChoicesView(this, nativeAd, true);
                adChoicesContainer.addView(adChoicesView, 0);
            }
            AppUtils.bindNativeAd(nativeAd, adContentLayout, this);
            // The listener returns false, so the touch is not consumed and the ad views still
            // handle it.
            nativeAd.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        v.getId();
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    /**
     * Unregisters and drops the ad before the activity is torn down, so later ad callbacks fail
     * the check in onAdLoaded.
     */
    @Override
    public void onDestroy() {

        if (nativeAd != null) {
            nativeAd.unregisterView();
            nativeAd = null;
        }

        super.onDestroy();
    }

    /**
     * Any failure, including a bad path or a null frame that throws on getHeight, is swallowed and
     * leaves both sizes at 0. The retriever is released in finally on every path.
     */
    private void readVideoDimensions() {

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            Bitmap fr = retriever.getFrameAtTime();
            videoHeight = fr.getHeight();
            videoWidth = fr.getWidth();
        } catch (Exception e) {
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onColorSelected(int dialogId, int color) {
        // A pick from the background chooser (dialog id 2) goes into bgColor. A text colour shows
        // on the input at once; previewText takes it only when the chooser closes.
        if (dialogId == 2) {
            bgColor = color;
        } else {
            textColor = color;
            textInput.setTextColor(textColor);
        }
    }

    @Override
    public void onColorDialogDismissed(int dialogId) {
        // Runs for either chooser, so closing the background chooser also reapplies the current
        // text colour to previewText.
        previewText.setTextColor(textColor);
    }

    /**
     * Feeds the in-dialog custom keyboard into one EditText: key codes arrive in onKey and text
     * keys in onText.
     */
    public class KeyboardInputListener implements KeyboardView.OnKeyboardActionListener{

        EditText textField;
        private Activity activity;
        CustomKeyboardView keyboardView;

        public KeyboardInputListener(Activity activity, EditText textField, CustomKeyboardView keyboardView) {
            this.activity = activity;
            this.textField = textField;
            this.keyboardView = keyboardView;
        }

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {

            // A fresh input connection is made for each key from the text field with an empty
            // EditorInfo.
            InputConnection inputConnection = textField.onCreateInputConnection(new EditorInfo());

            switch (primaryCode) {

                // Deletes one character before the cursor through the connection, then also
                // dispatches a soft-keyboard DEL key-down through the activity.
                case KeyEvent.KEYCODE_DEL:
                    // dispatch key event from the activity
                    inputConnection.deleteSurroundingText(1, 0);
                    long now = System.currentTimeMillis();
                    activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, primaryCode, 0, 0,0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE));
                    break;

                // Codes -106 and -107 switch between the kbd_hin2 and kbd_hin1 layouts;
                // showTextDialog starts on kbd_hin1.
                case -106:
                    keyboardView.setKeyboard(new Keyboard(activity, R.xml.kbd_hin2));
                    break;

                case -107:
                    keyboardView.setKeyboard(new Keyboard(activity, R.xml.kbd_hin1));
                    break;

                // Enter is forwarded as a key-down event through the connection.
                case KeyEvent.KEYCODE_ENTER: // enter
                    inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                    break;

                // Any other code does nothing in onKey; inserted text comes through onText.
                default:
                    break;
            }
        }

        @Override
        public void onText(CharSequence text) {

            // cursor position
            int cursorPosition = textField.getSelectionEnd();
            String textToAdd = text.toString();

            // text before and after the cursor
            String textBeforeCursor = textField.getText().toString().substring(0,cursorPosition);
            // Only the selection end is used, so selected text is kept and the insert goes after
            // it. The cursor then moves past the inserted text: inserting "abc" at 2 leaves it at 5.
            String textAfterCursor = textField.getText().toString().substring(cursorPosition);

            // set the new text
            textField.setText(textBeforeCursor + textToAdd + textAfterCursor);

            // move the cursor
            textField.setSelection(cursorPosition + textToAdd.length());
        }

        @Override public void  onRelease(int arg0){}
        @Override public void  onPress(int arg0){}
        @Override public void  swipeRight(){}
        @Override public void  swipeLeft(){}
        @Override public void  swipeUp(){}
        @Override public void  swipeDown(){}
    }

    /**
     * Finds the screen's views and wires clicks; timeLine is looked up last and may be null, which
     * setVideoSource checks.
     */
    public void initViews() {
        chooseAnotherText = findViewById(R.id.choose_another);
        videoNameText = findViewById(R.id.videoname);
        backButton = findViewById(R.id.back);
        confirmButton = findViewById(R.id.btnDone);
        stickerLayer = findViewById(R.id.fl_Sticker);

        // Touching the sticker layer takes the current sticker out of edit mode; returning false
        // leaves the event unconsumed by this listener.
        stickerLayer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                deselectSticker();
                return false;
            }
        });

        confirmButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        chooseAnotherText.setOnClickListener(this);
        timeLine = findViewById(R.id.timeLine);

    }

    /**
     * Only clears edit mode; selectedSticker still points at the same sticker afterwards.
     */
    void deselectSticker() {
        if (selectedSticker != null) {
            selectedSticker.setInEdit(false);
        }
    }

    /**
     * Any exception from the timeline setup shows a toast and finishes the activity.
     */
    private void setVideoSource() {
        if (timeLine != null) {
            try {
                timeLine.setVideoURI(Uri.parse(videoPath));
                timeLine.setVideoInformationVisibility(true);
            }
            catch (Exception e) {
                Toast.makeText(this, "Try another video..", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /**
     * Shows the part after the last slash: "/a/b/clip.mp4" shows "clip.mp4", and a path with no
     * slash shows whole, since lastIndexOf gives -1 and the substring starts at 0.
     */
    public void readIntentVideoPath() {
        if (getIntent().getStringExtra("videoPath") != null) {
            videoPath = getIntent().getStringExtra("videoPath");
            String itemName = videoPath.substring(videoPath.lastIndexOf("/") + 1);
            videoNameText.setText(itemName);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.btnDone:
                // At least one view must be in the sticker layer; with none, no trim starts.
                if (stickerLayer.getChildCount() == 0) {
                    Toast.makeText(this, "Add Shayari..", Toast.LENGTH_SHORT).show();

                } else if (videoPath != null) {
                    // Order matters: edit handles and image views are removed from view before the
                    // layer is captured, so they don't appear in the overlay.
                    deselectSticker();   //not to be get on final video
                    hideStickerImages();  //not to be get on final video
                    saveStickerBitmap();   //save the sticker layer bitmap
                    startPos = timeLine.getLeftPos();
                    endPos = timeLine.getRightPos();
                    // With a left position of 5000 and a right position of 15000, duration is
                    // 10000, in the timeline's own unit.
                    duration = endPos - startPos;
                    // This check comes after the overlay has already been saved and the positions
                    // copied.
                    if (timeLine.getDiffrence() == 0) {
                        Toast.makeText(this, "Select Video..", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        startTrimming();
                    }

                } else {
                    Toast.makeText(this, "Select video..", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.choose_another:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the captured bitmap in resultBitmap and hands it to AppUtils.saveOverlay.
     */
    private void saveStickerBitmap() {
        resultBitmap =  createStickerBitmap();
        AppUtils.saveOverlay(resultBitmap,this);
    }

    /**
     * The drawing cache is copied before it is disabled, because disabling releases it. The copy
     * is scaled without filtering to the video's pixel size so the overlay lines up with the
     * frames. If no frame could be decoded that size is 0, and the copy keeps the layer's size.
     */
    private Bitmap createStickerBitmap() {
        stickerLayer.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(stickerLayer.getDrawingCache());
        // setConfig exists from API 19; on older releases the copy keeps the drawing cache's
        // config.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            bitmap.setConfig(Bitmap.Config.ARGB_8888);
        }
        stickerLayer.setDrawingCacheEnabled(false);
        if (videoWidth == 0 || videoHeight == 0) {
            return bitmap;
        }
        // Filtering off scales by nearest pixel, so text edges stay hard rather than blurred.
        return Bitmap.createScaledBitmap(bitmap,videoWidth, videoHeight, false);
    }

    private void startTrimming() {

        // HH is the 24-hour clock, so 01:05:09 and 13:05:09 on the same day give different names.
        String timeStamp = DateFormat.format("HH_mm_ss_dd_MM_yyyy", new Date()).toString();
        // Builds <rootPath>/<app name>/<imageFolder>/<overlayName>, the same overlay name passed
        // to saveOverlay's caller chain.
        outputFolder = AppUtils.rootPath + "/" + getString(R.string.app_name) + "/" + AppUtils.imageFolder + "/" + AppUtils.overlayName;
        // A run at 13:05:09 gives video13_05_09_<day>_<month>_<year>.mp4 under <rootPath>/<app
        // name>; two runs in the same second build the same path.
        outputPath = AppUtils.rootPath + "/" + getString(R.string.app_name) + "/video" + timeStamp + ".mp4";

        CommandExecutor commandExecutor = CommandExecutor.getInstance(TrimmingActivity.this);

        // Argument order: startPos follows key "n", duration follows key "o", videoPath and
        // outputFolder each follow key "c", and outputPath is last; the keys are resolved by
        // SecureEnvironment at run time.
        String commandTrim[] = new String[]{SecureEnvironment.getString("b"), SecureEnvironment.getString("n"), "" + startPos, SecureEnvironment.getString("o"),
                "" + duration, SecureEnvironment.getString("c"), videoPath, SecureEnvironment.getString("c"), outputFolder, SecureEnvironment.getString("p"), SecureEnvironment.getString("q"),
                SecureEnvironment.getString("f"), SecureEnvironment.getString("g"), SecureEnvironment.getString("h"), SecureEnvironment.getString("i"), SecureEnvironment.getString("j"), SecureEnvironment.getString("k"), SecureEnvironment.getString("l"), SecureEnvironment.getString("m"), outputPath};

        // If execute throws, only a toast is shown and the activity stays open.
        try {
            // The progress dialog, progress updates and finishing are handled in
            // TrimResponseHandler.
            commandExecutor.execute(commandTrim, new TrimResponseHandler(this));
        } catch (CommandRunningException e) {
            Toast.makeText(this, "Trimming failed..", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The leave animation is applied after the finish that super.onBackPressed starts.
        overridePendingTransition(R.anim.leave_transition, 0);
    }

    /**
     * Builds and shows a full-screen text entry dialog; each call resets textColor to white and
     * makes a new previewText, while bgColor carries over.
     */
    protected void showTextDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.text_layout);
        textColor = Color.WHITE;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the system keyboard open as the dialog is built.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);

        previewText = new TextView(this);
        textInput = dialog.findViewById(R.id.edittext);
        textInput.requestFocus();

        // initializing language keyboard
        customKeyboardView = dialog.findViewById(R.id.keyboardView);
        customKeyboardView.setPreviewEnabled(false);
        // The custom keyboard starts on kbd_hin1 and stays hidden until its toggle is tapped.
        keyboard = new Keyboard(this, R.xml.kbd_hin1);
        customKeyboardView.setVisibility(View.GONE);
        customKeyboardView.setKeyboard(keyboard);
        customKeyboardView.setOnKeyboardActionListener(new TrimmingActivity.KeyboardInputListener(this, textInput, customKeyboardView));
        // On ACTION_UP the touch point, shifted by the scroll, is mapped to a text offset. A tap
        // inside the line at offset 3 puts the cursor at 2; offset 0 leaves the cursor as it was.
        textInput.setOnTouchListener(new View.OnTouchListener(){

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_UP:
                        EditText edittext = (EditText)v;
                        final Layout layout = edittext.getLayout();
                        final float x = event.getX() + textInput.getScrollX();
                        final int line = layout.getLineForVertical(
                                (int)(event.getY() + textInput.getScrollY()) );
                        final int offset = layout.getOffsetForHorizontal(line, x);
                        if(offset > 0) {
                            // past the end of the line keep the offset,
                            // otherwise step back one char
                            if (x > layout.getLineMax(line)) {
                                textInput.setSelection(offset);
                            } else{
                                textInput.setSelection(offset - 1);
                            }
                        }
                        textInput.setCursorVisible(true);
                        break;
                    default:
                        break;
                }
                // Returning true consumes every touch, so the EditText's own touch handling does
                // not run and only this code moves the cursor.
                return true;
            }


        });
        if (selectedTextIndex == -1)
            textInput.setText("");
        else
            textInput.setText(AppUtils.savedTexts.get(selectedTextIndex));

        textMenu = dialog.findViewById(R.id.text_menu);
        bgColorButton = dialog.findViewById(R.id.fabBgColor);
        colorButton = dialog.findViewById(R.id.fabColor);
        fontButton = dialog.findViewById(R.id.fabFont);

        // Hides the system keyboard and opens the background chooser with dialog id 2 and the
        // current bgColor, which onColorSelected routes into bgColor.
        bgColorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
                BackgroundColorChooser.builder().setDialogType(BackgroundColorChooser.TYPE_CUSTOM).setAllowPresets(false).setDialogId(2).setShowAlphaSlider(true).setColor(bgColor).show(TrimmingActivity.this);
                textMenu.close(true);
            }
        });

        // Uses dialog id 0, so onColorSelected treats the pick as a text colour.
        colorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
                TextColorChooser.builder().setDialogType(TextColorChooser.TYPE_CUSTOM).setAllowPresets(false).setDialogId(0).setShowAlphaSlider(true).setColor(textColor).show(TrimmingActivity.this);
                textMenu.close(true);
            }
        });

        // Opens the font grid dialog; the pick sets typeface on textInput and previewText.
        fontButton.setOnClickListener(new FontButtonListener(this));

        fontList = dialog.findViewById(R.id.lyfontlist);
        fontList.setVisibility(View.GONE);

        keyboardToggle = dialog.findViewById(R.id.iv_keyboard);
        // The two toggles switch between the system keyboard and customKeyboardView; each hides
        // fontList and the other keyboard.
        hindiKeyboardToggle = dialog.findViewById(R.id.hindi_keyboard);

        customKeyboardView.setVisibility(View.GONE);

        // switch to custom keyboard
        hindiKeyboardToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                fontList.setVisibility(View.GONE);
                customKeyboardView.setVisibility(View.VISIBLE);
            }
        });

        keyboardToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(textInput, InputMethodManager.SHOW_FORCED);
                fontList.setVisibility(View.GONE);
                customKeyboardView.setVisibility(View.GONE);
            }
        });

        // TextDoneListener renders into the dialog's txtEnteredText and dismisses this dialog when
        // it adds the sticker.
        doneIcon = dialog.findViewById(R.id.iv_done);
        TextView enteredText = dialog.findViewById(R.id.txtEnteredText);
        doneIcon.setOnClickListener(new TextDoneListener(this, enteredText, dialog));

        // The window attributes are changed after show, copying the current ones and setting both
        // sizes to match parent so the dialog fills the screen.
        dialog.show();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(lp);
    }

    /**
     * Takes the previous sticker out of edit mode first, so only the new one shows its edit state.
     */
    final void selectSticker(StickerView sticker) {
        if (selectedSticker != null) {
            selectedSticker.setInEdit(false);
        }

        selectedSticker = sticker;
        sticker.setInEdit(true);
    }

    /**
     * Draws the view at its current size into an ARGB_8888 bitmap; the view must be laid out,
     * since a zero width or height makes createBitmap throw.
     */
    final Bitmap captureViewBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Opens the text dialog; the view argument is not read.
     */
    public void clikcText(View view) {
        showTextDialog();
    }

    /**
     * A listed id with no match in stickerLayer gives null, which the instanceof check skips; only
     * ImageView matches are hidden.
     */
    private void hideStickerImages() {
        for (int i = 0; i < stickerIds.size(); i++) {
            View v = stickerLayer.findViewById(stickerIds.get(i).intValue());
            if (v instanceof ImageView) {
                v.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Turns the dialog's text into a sticker: styles the hidden text view like the input, draws it
     * to a bitmap and adds a StickerView over the video.
     */
    static class TextDoneListener implements View.OnClickListener {
        final TrimmingActivity activity;
        final TextView enteredText;
        final Dialog dialog;

        TextDoneListener(final TrimmingActivity activity, TextView enteredText, Dialog dialog)
        {
            this.activity = activity;
            this.enteredText = enteredText;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // matches("") is true only for an empty string, so text of spaces alone passes.
            if (this.activity.textInput.getText().toString().matches("")) {
                Toast.makeText(this.activity, "Please enter text First", Toast.LENGTH_SHORT).show();
            } else {
                this.activity.inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                this.activity.customKeyboardView.setVisibility(View.GONE);
                String textValue = this.activity.textInput.getText().toString();

                if (!textValue.isEmpty()) {
                    this.enteredText.setText(textValue);
                    // The text view copies typeface, colours, bgColor and gravity from the input
                    // so the bitmap looks like what was typed.
                    this.enteredText.setTypeface(this.activity.textInput.getTypeface());
                    this.enteredText.setTextColor(this.activity.textInput.getTextColors());
                    this.enteredText.setBackgroundColor(this.activity.bgColor);
                    this.enteredText.setGravity(this.activity.textInput.getGravity());
                    ImageView textImage = new ImageView(this.activity);
                    textImage.setImageBitmap(this.activity.captureViewBitmap(this.enteredText));
                    // The drawn bitmap passes through an ImageView, BitmapUtils.fromImageView and
                    // prepareBitmap, and the result lives in the static BitmapUtils.textBitmap
                    // that the new sticker reads.
                    BitmapUtils.textBitmap = BitmapUtils.fromImageView(textImage);
                    BitmapUtils.textBitmap = BitmapUtils.prepareBitmap(BitmapUtils.textBitmap);
                    InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(this.activity.textInput.getWindowToken(), 0);
                }else{
                    Toast.makeText(this.activity, "text empty", Toast.LENGTH_SHORT).show();
                }
                // creating sticker
                StickerView sticker = new StickerView(this.activity);
                //setting bitmap
                sticker.setBitmap(BitmapUtils.textBitmap);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
                // The sticker fills the layer, centred, and is appended to stickers, so it is
                // front-most in both; selectSticker then puts it in edit mode.
                this.activity.stickerLayer.addView(sticker, params);
                this.activity.stickers.add(sticker);
                this.activity.selectSticker(sticker);

                // The callbacks are bound to this sticker; the text dialog is dismissed only after
                // the sticker is added.
                sticker.setOperationListener(new StickerOperationListener(this, sticker));
                dialog.dismiss();
            }
        }
    }

    /**
     * Edit callbacks for one text sticker added by TextDoneListener.
     */
    static class StickerOperationListener implements StickerView.OperationListener {
        final TextDoneListener doneListener;
        final StickerView addedSticker;

        StickerOperationListener(TextDoneListener doneListener, StickerView sticker) {
            this.doneListener = doneListener;
            this.addedSticker = sticker;
        }

        @Override
        public void onDelete() {
            // Removes the sticker from the z-order list and from the layer.
            this.doneListener.activity.stickers.remove(this.addedSticker);
            this.doneListener.activity.stickerLayer.removeView(this.addedSticker);
        }

        @Override
        public void onEdit(StickerView sticker) {
            // Moves edit mode from the currently selected sticker to the one the user is editing.
            this.doneListener.activity.selectedSticker.setInEdit(false);
            TrimmingActivity.setSelectedSticker(this.doneListener.activity, sticker);
            this.doneListener.activity.selectedSticker.setInEdit(true);
        }

        @Override
        public void onTop(StickerView sticker) {
            // The sticker goes to the end of the stickers list and to the front of stickerLayer.
            int position = this.doneListener.activity.stickers.indexOf(sticker);
            // With stickers [A, B, C], onTop(A) finds position 0, not 2, removes A and appends it,
            // giving [B, C, A]; the last sticker is left where it is.
            if (position != this.doneListener.activity.stickers.size() - 1) {
                StickerView moved = (StickerView) this.doneListener.activity.stickers.remove(position);
                this.doneListener.activity.stickers.add(this.doneListener.activity.stickers.size(), moved);
            }
            // bringToFront makes it the last child of stickerLayer, so it is drawn above the
            // others.
            sticker.bringToFront();
        }
    }

    /**
     * Closes the text menu, hides the system keyboard and opens a full-screen grid of the fonts in
     * fontFiles.
     */
    static class FontButtonListener implements View.OnClickListener {
        final TrimmingActivity activity;

        FontButtonListener(TrimmingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            this.activity.textMenu.close(true);
            InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.activity.textInput.getWindowToken(), 0);
            final Dialog dialog = new Dialog(this.activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.select_font);

            GridView typefaceGrid = dialog.findViewById(R.id.fontGrid);
            // The adapter is built from fontFiles, so grid positions line up with array indexes.
            typefaceGrid.setAdapter(new FontAdapter(this.activity, this.activity.fontFiles));
            typefaceGrid.setOnItemClickListener(new FontItemListener(this,dialog));

            dialog.show();
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            Window window = dialog.getWindow();
            lp.copyFrom(window.getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;

            window.setAttributes(lp);
        }
    }

    static class FontItemListener implements AdapterView.OnItemClickListener {
        final FontButtonListener fontButtonListener;
        final Dialog dialog;

        FontItemListener(FontButtonListener fontButtonListener, Dialog dialog) {
            this.fontButtonListener = fontButtonListener;
            this.dialog = dialog;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // position indexes fontFiles, so the grid must list fontFiles in the same order.
            // FontAdapter is built from that array.
            this.fontButtonListener.activity.typeface = Typeface.createFromAsset(this.fontButtonListener.activity.getAssets(), this.fontButtonListener.activity.fontFiles[position]);
            this.fontButtonListener.activity.textInput.setTypeface(this.fontButtonListener.activity.typeface);
            this.fontButtonListener.activity.previewText.setTypeface(this.fontButtonListener.activity.typeface);
            // The font is applied before the grid dialog closes; the text dialog stays open.
            this.dialog.dismiss();
        }
    }
}

package com.quasaria.Goodnightvideomakersongs.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.signature.MediaStoreSignature;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.quasaria.Goodnightvideomakersongs.MyApplication;
import com.quasaria.Goodnightvideomakersongs.R;
import com.quasaria.Goodnightvideomakersongs.adapter.FrameAdapter;
import com.quasaria.Goodnightvideomakersongs.adapter.ThemeAdapter;
import com.quasaria.Goodnightvideomakersongs.model.ImageData;
import com.quasaria.Goodnightvideomakersongs.model.MusicData;
import com.quasaria.Goodnightvideomakersongs.theme.mask.AllTheme;
import com.quasaria.Goodnightvideomakersongs.theme.service.ServiceAnim;
import com.quasaria.Goodnightvideomakersongs.theme.util.FileUtils;
import com.quasaria.Goodnightvideomakersongs.util.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as the click listener for the play area and the music and duration buttons. It is also the
 * seek bar listener that lets a drag redraw the preview and move the music to match.
 */
public class VideoThemeActivity extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Preference file that PickedSongMusicThread reads for the stored custom song path.
     */
    private static final String PREFS_NAME = "preferenceName";
    public static MyApplication application;
    /**
     * Static, so it keeps its value between visits. gotonext recomputes it from the image count,
     * minustimer and mt2, and an image count above ten leaves the previous value in place.
     */
    public static int delaytimer = 1000;
    /**
     * Set to the seek bar's max when progress reaches the end, and cleared only by gotonext. A
     * preview played through once therefore makes gotonext choose the shortest delay.
     */
    public static int mt2;
    /**
     * Static and shared by every instance; onDestroy removes only this instance's tick and delayed
     * play from it.
     */
    public static Handler handler = new Handler();
    /**
     * Seconds each image lasts in the preview. The tick delay is seconds * 27 ms and the time
     * label counts 30 steps as seconds. At 3.0, a tick fires every 81 ms, so 30 ticks take 2430 ms
     * while the label advances 3 s.
     */
    public static float seconds = 3.0f;
    /**
     * Follows the seek bar progress, or the max at the end; gotonext subtracts minustimer * 60 ms
     * from delaytimer.
     */
    public int minustimer = 10;
    public int mDuration;
    public File tempFile;
    public String folderPath = null;
    public View playClick;
    ImageView ibAddDuration;
    LinearLayout cvthemview;
    LinearLayout cvframeview;
    ImageView idanimation;
    ImageView idviewFrame;
    TextView idtanimation;
    TextView idtviewFrame;
    TextView txtsec1;
    TextView txtsec15;
    TextView txtsec2;
    TextView txtsec25;
    TextView txtsec3;
    TextView txtsec35;
    TextView txtsec4;
    TextView txtsec45;
    TextView txtsec5;
    ImageView ibAddMusic;
    RequestManager glide;
    TextView ibtAddDuration;
    /**
     * True while the user drags the seek bar. During a drag, displayImage leaves the bar's
     * progress alone and onProgressChanged drives the redraw.
     */
    boolean isFromTouch = false;
    /**
     * The one tick object posted to the handler. play, pause and stop all act on this instance, so
     * a single chain runs.
     */
    LockRunnable lockRunnable = new LockRunnable();
    // The music threads' delayed restart of the preview; pause() cancels it.
    Runnable delayedPlay = () -> lockRunnable.play();
    FrameAdapter frameAdapter;
    ImageView ivFrame;
    LinearLayout llEdit;
    View flLoader;
    View ivPlayPause;
    ImageView ivPlayPause1;
    MediaPlayer mPlayer;
    ImageView ivPreview;
    RecyclerView rvThemes;
    RecyclerView rvFrame;
    SeekBar seekBar;
    ThemeAdapter themeAdapter;
    /**
     * Step index on the seek bar, from 0 to max. Each tick advances it by one, and it also picks
     * the frame, modulo the number of frames ready.
     */
    int seekProgress = 0;
    private int buttonSwitch = 0;
    int frame;
    ImageView imgBtnYes, imgBtnNo;
    LayoutInflater inflater;
    ArrayList<ImageData> arrayList;
    TextView tvTime, tvEndTime;
    public int total;
    LinearLayout laySeconds;
    /**
     * Choices for the nine duration chips, in the order sec1 through sec5 index them: duration[0]
     * is 1 s and duration[8] is 5 s.
     */
    Float[] duration = new Float[]{1f, 1.5f, 2f, 2.5f, 3f, 3.5f, 4f, 4.5f, 5f};
    LinearLayout donePreview;
    LinearLayout maindailog, toolbar;
    FrameLayout scaleCard;
    private List<AllTheme> list;
    private InterstitialAd interstitial;
    private int imageCount;
    private FrameLayout adContainerView;
    private AdView adView;
    private TextView adtextCrop;
    /**
     * Request used only by the first interstitial load in onCreate; loadAd and loadBanner build
     * their own.
     */
    AdRequest adRequest = new AdRequest.Builder().build();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_video_creater);
        // Keeps the display on while the preview plays.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        application = MyApplication.getInstance();
        // Starts with no ready frames, so displayImage sees a secondary progress of 0 and waits
        // until frames arrive.
        application.videoImages.clear();
        bindView();


        // The banner view is built in code and placed into the container before loadBanner sizes
        // and loads it.
        adContainerView = findViewById(R.id.bannercontainer);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.bannerid));
        adContainerView.addView(adView);
        loadBanner();
        adtextCrop = findViewById(R.id.adtextCrop);


        // Base folder that the button1 handler in open() cleans up.
        this.folderPath = FileUtils.filepath1 + "/" + this.getResources().getString(R.string.app_name);
        // ServiceAnim gets the current theme as the selected_theme extra. LockRunnable.play starts
        // it the same way when the edit panel reappears.
        Intent service1 = new Intent(getApplicationContext(), ServiceAnim.class);
        service1.putExtra("selected_theme", application.getCurrentTheme());
        startService(service1);
        // init must follow bindView, since it reads seekBar, tvEndTime, ivFrame and the recycler
        // views that bindView finds. It also calls setTheme, which starts a music thread.
        init();
        addListner();
        MyApplication.isBreak = false;

        // Holds every AllTheme value.
        list = new ArrayList<>(Arrays.asList(AllTheme.values()));
        // A loaded ad is kept in interstitial for donePreview. When loading fails the field stays
        // null, and donePreview goes to gotonext directly.
        InterstitialAd.load(getApplicationContext(), getString(R.string.interstial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitial = ad;
                Log.i("TAG", "onAdLoaded");
                interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Navigation runs only after the ad is closed.
                        gotonext();
                    }

                    // A failed show navigates as no ad would.
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        gotonext();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // A shown ad cannot be shown again, so the field is cleared and a
                        // replacement is requested. Until the replacement loads, donePreview skips
                        // the ad.
                        interstitial = null;
                        loadAd();
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("TAG", loadAdError.getMessage());
                interstitial = null;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ticks and delayed plays on the static handler would outlive the screen.
        handler.removeCallbacks(lockRunnable);
        handler.removeCallbacks(delayedPlay);
        if (mPlayer != null) {
            // Frees the player's native resources.
            mPlayer.release();
        }
    }

    void bindView() {
        flLoader = findViewById(R.id.flLoader);
        // An empty listener makes the loader consume taps, so views under it do not react while it
        // shows.
        flLoader.setOnClickListener(v -> {
        });
        ivPreview = findViewById(R.id.previewImageView1);
        ivFrame = findViewById(R.id.ivFrame);

        seekBar = findViewById(R.id.sbPlayTime);
        // The bar starts disabled, so it ignores touches until it is enabled.
        seekBar.setEnabled(false);

        Drawable mDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.shipbar_round, null);
        // Original bitmap could be any size from Drawable
        Bitmap mBitmap = ((BitmapDrawable) mDrawable).getBitmap();
        // The thumb is scaled to 40/1080 of the screen width in both directions: 40 px on a 1080
        // px screen, and 26 px on a 720 px screen (28800 / 1080, rounded down).
        Bitmap finalBitmap = Bitmap.createScaledBitmap(mBitmap, getResources().getDisplayMetrics().widthPixels * 40 / 1080, getResources().getDisplayMetrics().widthPixels * 40 / 1080, true);
        BitmapDrawable ourSeekbarThumb = new BitmapDrawable(getResources(), finalBitmap);

        seekBar.setThumb(ourSeekbarThumb);

        tvEndTime = findViewById(R.id.tvEndTime);
        tvTime = findViewById(R.id.tvTime);
        llEdit = findViewById(R.id.llEdit);
        scaleCard = findViewById(R.id.scaleCard);

        ivPlayPause = findViewById(R.id.ivPlayPause);
        // Sized as a share of a 1080×1920 screen, so it is 130×130 px there and 86×86 px on
        // 720×1280 (93600 / 1080 and 166400 / 1920, both rounded down).
        LinearLayout.LayoutParams lpivPlayPause = new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 130 / 1080, getResources().getDisplayMetrics().heightPixels * 130 / 1920);
        ivPlayPause.setLayoutParams(lpivPlayPause);
        ivPlayPause1 = findViewById(R.id.ivPlayPause1);
        // The inner icon uses the same scaling at 60 px of a 1080×1920 screen.
        LinearLayout.LayoutParams lpivPlayPause1 = new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 60 / 1080, getResources().getDisplayMetrics().heightPixels * 60 / 1920);
        ivPlayPause1.setLayoutParams(lpivPlayPause1);
        rvThemes = findViewById(R.id.rvThemes);
        laySeconds = findViewById(R.id.laySeconds);
        rvFrame = findViewById(R.id.rvFrame);

        ibAddDuration = findViewById(R.id.ibAddDuration);

        ibAddMusic = findViewById(R.id.ibAddMusic);
        ibtAddDuration = findViewById(R.id.ibtAddDuration);

        donePreview = findViewById(R.id.cardHome);

        // The preview card is a square with VIDEO_WIDTH on each side.
        LinearLayout.LayoutParams lpscaleCard = new LinearLayout.LayoutParams(MyApplication.VIDEO_WIDTH,
                MyApplication.VIDEO_WIDTH);
        scaleCard.setLayoutParams(lpscaleCard);

        // ivPreview and ivFrame share one params object, so the overlay frame covers exactly the
        // preview area.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(MyApplication.VIDEO_WIDTH,
                MyApplication.VIDEO_WIDTH);
        ivPreview.setLayoutParams(lp);
        ivFrame.setLayoutParams(lp);

        // With an ad loaded, gotonext runs from the ad's dismiss or show-failure callback; without
        // one, it runs at once.
        donePreview.setOnClickListener(v -> {
            if (interstitial != null) {
                interstitial.show(VideoThemeActivity.this);
            } else if (interstitial == null) {
                gotonext();
            }
        });
        txtsec1 = findViewById(R.id.txtsec1);
        txtsec15 = findViewById(R.id.txtsec15);
        txtsec2 = findViewById(R.id.txtsec2);
        txtsec25 = findViewById(R.id.txtsec25);
        txtsec3 = findViewById(R.id.txtsec3);
        txtsec35 = findViewById(R.id.txtsec35);
        txtsec4 = findViewById(R.id.txtsec4);
        txtsec45 = findViewById(R.id.txtsec45);
        txtsec5 = findViewById(R.id.txtsec5);

        // Each chip calls its own secN method, which sets seconds from duration and highlights
        // that chip.
        txtsec1.setOnClickListener(v -> sec1());
        txtsec15.setOnClickListener(v -> sec15());
        txtsec2.setOnClickListener(v -> sec2());
        txtsec25.setOnClickListener(v -> sec25());
        txtsec3.setOnClickListener(v -> sec3());
        txtsec35.setOnClickListener(v -> sec35());
        txtsec4.setOnClickListener(v -> sec4());
        txtsec45.setOnClickListener(v -> sec45());
        txtsec5.setOnClickListener(v -> sec5());

        // All nine chips share one square size, 204/1080 of the screen width (204 px on a 1080 px
        // screen), with 10 px margins.
        LinearLayout.LayoutParams lptxtsec = new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 204 / 1080, getResources().getDisplayMetrics().widthPixels * 204 / 1080);
        lptxtsec.setMargins(10, 10, 10, 10);
        txtsec1.setLayoutParams(lptxtsec);
        txtsec15.setLayoutParams(lptxtsec);
        txtsec2.setLayoutParams(lptxtsec);
        txtsec25.setLayoutParams(lptxtsec);
        txtsec3.setLayoutParams(lptxtsec);
        txtsec35.setLayoutParams(lptxtsec);
        txtsec4.setLayoutParams(lptxtsec);
        txtsec45.setLayoutParams(lptxtsec);
        txtsec5.setLayoutParams(lptxtsec);
    }

    @SuppressLint({"DefaultLocale", "StringFormatMatches"})
    void init() {
        // Restores the per-image seconds kept in the application, so the last choice survives a
        // return to this screen.
        seconds = application.getSecond();
        inflater = LayoutInflater.from(VideoThemeActivity.this);
        glide = Glide.with(VideoThemeActivity.this);
        application = MyApplication.getInstance();
        arrayList = application.getSelectedImages();
        // The timeline spans the gaps between images: 5 images at 3.0 s give 3.0 * 4 = 12 s, shown
        // as 00:12.
        total = (int) (seconds * (arrayList.size() - 1));
        // 30 seek steps per gap, so 5 images give a max of 120. A single image gives 0, and
        // displayImage then stops at once.
        seekBar.setMax((arrayList.size() - 1) * 30);
        tvEndTime.setText(String.format("%02d:%02d", total / 60, total % 60));
        // Sets up the adapters and tabs; setTheme then chooses and starts a music thread.
        setUpThemeAdapter();
        setTheme();
    }

    void addListner() {
        // The preview's tap area toggles play and pause through onClick.
        playClick = findViewById(R.id.video_clicker);
        playClick.setOnClickListener(this);

        seekBar.setOnSeekBarChangeListener(this);
        findViewById(R.id.ibAddMusic).setOnClickListener(this);
        findViewById(R.id.ibAddDuration).setOnClickListener(this);
    }

    /**
     * Releases the old player and builds a new looping one from the stored track. Without music
     * data, mPlayer is left as it was. Any exception is swallowed. mPlayer is assigned before the
     * later calls, so a failure after create keeps the new player, and a null from create leaves
     * mPlayer null.
     */
    void reinitMusic() {
        try {
            MusicData musicData = application.getMusicData();
            if (musicData != null) {
                if (mPlayer != null) {
                    mPlayer.release();
                }
                mPlayer = MediaPlayer.create(VideoThemeActivity.this, Uri.parse(musicData.trackdata));
                Log.e("musicpath", musicData.trackdata);
                mPlayer.setLooping(true);
                mPlayer.prepare();
            }
        } catch (Exception unused) {

        }
    }

    void playMusic() {
        // Music stays silent while the loader shows; displayImage starts it once the loader is
        // hidden.
        if (flLoader.getVisibility() != View.VISIBLE) {
            if (mPlayer != null && !mPlayer.isPlaying()) {
                mPlayer.start();
            }
        }
    }

    void pauseMusic() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
        }
    }

    void removeFrameImage(String dir) {
        // Deletes only the .jpg and .png files directly inside dir and leaves subfolders. A
        // missing folder or an unreadable listing returns without change.
        File folder = new File(dir);

        if (!folder.exists()) {
            return;
        }
        File[] listar = folder.listFiles();
        if (listar == null) {
            return;
        }
        for (File imagefile : listar) {
            if (imagefile.getName().endsWith(".jpg") || imagefile.getName().endsWith(".png")) {
                imagefile.delete();
            }
        }
    }

    void removemusic(String dir) {
        // Same pattern as removeFrameImage, but for .mp3 files.
        File folder = new File(dir);

        if (!folder.exists()) {
            return;
        }
        File[] listar = folder.listFiles();
        if (listar == null) {
            return;
        }
        for (File imagefile : listar) {
            if (imagefile.getName().endsWith(".mp3")) {
                imagefile.delete();
            }
        }
    }

    void setUpThemeAdapter() {
        themeAdapter = new ThemeAdapter(VideoThemeActivity.this);
        // Span 1 with horizontal orientation lays each list out as a single scrolling row. Each
        // RecyclerView needs its own layout manager instance, hence two.
        GridLayoutManager layoutManagerl = new GridLayoutManager(VideoThemeActivity.this, 1, LinearLayoutManager.HORIZONTAL, false);
        GridLayoutManager layoutManagerll = new GridLayoutManager(VideoThemeActivity.this, 1, LinearLayoutManager.HORIZONTAL, false);
        rvThemes.setLayoutManager(layoutManagerl);
        rvThemes.setItemAnimator(new DefaultItemAnimator());
        rvThemes.setAdapter(themeAdapter);

        frameAdapter = new FrameAdapter(VideoThemeActivity.this);
        rvFrame.setLayoutManager(layoutManagerll);
        rvFrame.setItemAnimator(new DefaultItemAnimator());
        rvFrame.setAdapter(frameAdapter);

        // The overlay starts with the no-frame drawable until setFrame is called.
        ivFrame.setImageResource(R.drawable.f_none);


        cvthemview = findViewById(R.id.cvthemview);
        cvframeview = findViewById(R.id.cvframeview);
        idanimation = findViewById(R.id.idanimation);
        idtanimation = findViewById(R.id.idtanimation);
        idviewFrame = findViewById(R.id.idviewFrame);
        idtviewFrame = findViewById(R.id.idtviewFrame);

        // The theme tab pauses playback, highlights itself and shows only the theme list.
        idanimation.setOnClickListener(v -> {
            lockRunnable.pause();
            buttonSwitch = 1;
            Log.d("nffmpeg", "gotonext: mt2click " + mt2);
            unpress();
            idanimation.setImageResource(R.drawable.theme_unpresed);
            idtanimation.setTextColor(Color.parseColor("#78e4ff"));
            cvthemview.setVisibility(View.VISIBLE);
            cvframeview.setVisibility(View.GONE);
            laySeconds.setVisibility(View.GONE);

        });

        // The frame tab switches panels the same way but leaves playback running.
        idviewFrame.setOnClickListener(v -> {
            buttonSwitch = 2;
            unpress();
            idviewFrame.setImageResource(R.drawable.frame_unpresed);
            idtviewFrame.setTextColor(Color.parseColor("#78e4ff"));
            cvframeview.setVisibility(View.VISIBLE);
            cvthemview.setVisibility(View.GONE);
            laySeconds.setVisibility(View.GONE);
        });

    }

    @SuppressLint("StringFormatMatches")
    synchronized void displayImage() {
        try {
            // Reaching the end stops rather than loops; stop also rewinds the seek bar and
            // rebuilds the player.
            if (seekProgress >= seekBar.getMax()) {
                seekProgress = 0;
                lockRunnable.stop();
            } else {
                // The first drawn frame raises seekProgress above 0, so the next call hides the
                // loader and starts the music.
                if (seekProgress > 0) {
                    if (flLoader.getVisibility() == View.VISIBLE) {
                        flLoader.setVisibility(View.GONE);
                        if (mPlayer != null && !mPlayer.isPlaying()) {
                            mPlayer.start();
                        }
                    }
                }
                // The secondary progress is the count of frames ready in videoImages.
                seekBar.setSecondaryProgress(application.videoImages.size());
                // With no frames the secondary progress is 0, this test fails, and the modulo
                // below never divides by zero.
                if (seekBar.getProgress() < seekBar.getSecondaryProgress()) {
                    // Keeps the index inside the ready frames even if seekProgress has moved past
                    // them.
                    seekProgress %= application.videoImages.size();
                    // The signature uses the current time, so each load gets a new cache key and
                    // the file is read again.
                    glide.load(application.videoImages.get(seekProgress)).asBitmap()
                            .signature(new MediaStoreSignature("image/*", System.currentTimeMillis(), 0))
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> anim) {

                                    ivPreview.setImageBitmap(bitmap);

                                }
                            });
                    // Advancing after the load request means the next call asks for the following
                    // frame.
                    seekProgress += 1;
                    // During a drag, onProgressChanged has already set the bar, so it is not
                    // overwritten here.
                    if (!isFromTouch) {
                        seekBar.setProgress(seekProgress);
                    }
                    // Elapsed time: 45 steps at 2.0 s give 45 / 30 * 2 = 3 s, shown as 00:03.
                    int secs = (int) (seekProgress / 30.0 * seconds);
                    tvTime.setText(String.format("%02d:%02d", secs / 60, secs % 60));
                    // The end time is recomputed for each frame, so a new seconds value shows here
                    // on the next drawn step.
                    total = (int) (seconds * (arrayList.size() - 1));

                    tvEndTime.setText(String.format("%02d:%02d", total / 60, total % 60));

                }

            }
        } catch (Exception e) {
            // Any failure, such as an index outside the frame list, only renews the Glide request
            // manager.
            glide = Glide.with(VideoThemeActivity.this);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The duration tab hides the other panels and toggles the seconds panel.
            case R.id.ibAddDuration:
                unpress();
                ibAddDuration.setImageResource(R.drawable.timer_unpresed);
                ibtAddDuration.setTextColor(Color.parseColor("#78e4ff"));
                cvframeview.setVisibility(View.GONE);
                cvthemview.setVisibility(View.GONE);
                if (laySeconds.getVisibility() == View.GONE) {
                    laySeconds.setVisibility(View.VISIBLE);
                } else {
                    laySeconds.setVisibility(View.GONE);
                }
                return;
            // Opens the song picker with request code 101; onActivityResult handles the return.
            case R.id.ibAddMusic:
                buttonSwitch = 3;
                flLoader.setVisibility(View.GONE);
                loadSongSelection();
                return;
            case R.id.video_clicker:
                // Toggles based on the tick's own isPause flag.
                if (lockRunnable.isPause) {
                    Log.e("111", "onClick: 1111");
                    lockRunnable.play();
                } else lockRunnable.pause();
                return;
            default:
        }
    }

    void unpress() {
        // Resets all three tabs to their default icon and white text; each tab listener calls this
        // before highlighting itself.
        ibAddDuration.setImageResource(R.drawable.timer_presed);
        ibtAddDuration.setTextColor(Color.parseColor("#ffffff"));
        idviewFrame.setImageResource(R.drawable.frame_presed);
        idtviewFrame.setTextColor(Color.parseColor("#ffffff"));
        idanimation.setImageResource(R.drawable.theme_presed);
        idtanimation.setTextColor(Color.parseColor("#ffffff"));
    }

    @Override

    protected void onPause() {
        super.onPause();
        // Stops reposting the tick and pauses the music when the screen leaves the foreground.
        lockRunnable.pause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onResume follows onRestart, so a return from the stopped state reloads the music and
        // calls play() in both; play() keeps a single tick chain.
        reinitMusic();
        lockRunnable.play();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player is rebuilt on every resume, so music changed elsewhere, such as in the song
        // picker, is picked up before play starts it.
        reinitMusic();

        lockRunnable.play();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any result, so a cancelled picker still rebuilds the player from the stored
        // music data.
        application.isEditEnable = false;
        Log.e("triger11", "onActivityResult: rcode :" + requestCode + "/nresultcode" + resultCode);
        reinitMusic();
        // 101 is the request code from loadSongSelection. A picked song sets isFromSdCardAudio, so
        // later setTheme calls take the PickedSongMusicThread branch.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            application.isFromSdCardAudio = true;
            // The preview rewinds to the first step, so it starts again with the new song.
            seekProgress = 0;
            reinitMusic();

        }

    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Every change, from a tick or a drag, updates seekProgress, so the next tick continues
        // from the bar's position.
        seekProgress = progress;
        int max = seekBar.getMax();
        if (max == progress) {
            // is when seek bar equal to max make minus timer equal to mx
            minustimer = max;
            // mt2 is set only here and stays set after stop() rewinds the bar, because stop's
            // setProgress(0) updates minustimer but not mt2.
            mt2 = max;
            Log.d("progressb", "if case --> minustimer:" + minustimer + " mt2:" + mt2);
        } else {
            // is when seek bar less than to max make minus timer equal to progress
            minustimer = progress;
            Log.d("progressb", "else timer --> minustimer:" + minustimer + " mt2:" + mt2);
        }

        if (isFromTouch) {
            // Clamps a drag to the frames that are ready. When that changes the value, setProgress
            // calls this method again with the clamped value before the redraw below.
            seekBar.setProgress(Math.min(progress, seekBar.getSecondaryProgress()));
            displayImage();
            // Moves the music to the dragged position.
            seekMediaPlayer();

        }
    }

    void seekMediaPlayer() {
        if (mPlayer != null) {
            try {
                // Maps steps to track time and wraps it. For example, 90 steps at 2.0 s give 90 /
                // 30 * 2 * 1000 = 6000 ms, which a 5000 ms track turns into 1000 ms.
                int pos = (int) (seekProgress / 30.0 * seconds * 1000d) % mPlayer.getDuration();
                mPlayer.seekTo(pos);

            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // The flag stays true until the finger lifts, covering every progress change of the drag.
        isFromTouch = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        isFromTouch = false;
    }

    /**
     * Order matters: the tick is removed and stopped before the frames are cleared. Glide's memory
     * cache is cleared here on the main thread and the disk cache on ClearDiskCacheThread, since
     * Glide requires the latter off the main thread.
     */
    public void reset() {
        MyApplication.isBreak = false;
        application.videoImages.clear();
        handler.removeCallbacks(lockRunnable);
        lockRunnable.stop();
        Glide.get(VideoThemeActivity.this).clearMemory();
        new ClearDiskCacheThread().start();
        FileUtils.deleteTempDir();
        glide = Glide.with(VideoThemeActivity.this);
        flLoader.setVisibility(View.VISIBLE);
        setTheme();
    }

    @Override
    public void onBackPressed() {
        Log.i("Trigger", "onbackpress");
        // Back is blocked while the loader shows.
        if (flLoader.getVisibility() == View.VISIBLE) {
            Toast.makeText(application, "Please wait !", Toast.LENGTH_SHORT).show();
        } else {
            // A hidden edit panel is brought back first; back opens the dialog only when the panel
            // is already showing.
            if (llEdit.getVisibility() != View.VISIBLE) {
                llEdit.setVisibility(View.VISIBLE);
                application.isEditEnable = false;
            } else {
                open();
            }
        }
    }

    /**
     * Asks whether to save. The button with id button saves through gotonext, button1 discards
     * this session's files and returns to MainActivity, and button2 only closes the dialog.
     */
    public void open() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.exit);
        TextView textView = dialog.findViewById(R.id.textView);
        textView.setText("Do you want to save this Video?");
        textView.setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button Cancel = dialog.findViewById(R.id.button);
        Button No = dialog.findViewById(R.id.button1);
        Button Ok = dialog.findViewById(R.id.button2);
        Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                gotonext();
            }
        });
        No.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clears both the generated frames and the picked images held by the application
                // before deleting files.
                application.videoImages.clear();
                application.getSelectedImages().clear();
                removeFrameImage(folderPath);
                removeFrameImage(folderPath + "/temp");
                removeFrameImage(folderPath + "/edittmpzoom");
                FileUtils.deleteFile(tempFile);
                removemusic(folderPath + "/music/");

                // Every entry in this folder is deleted, not just images. A non-empty subfolder
                // stays, because File.delete fails on it.
                String imgpath = FileUtils.filepath1 + "/" + "VideoEditor" + "/" + "imagesfolder";

                // delete every file in the images folder
                File dir = new File(imgpath);

                if (dir.isDirectory()) {
                    String[] children = dir.list();
                    for (int i = 0; i < children.length; i++) {
                        String filename = children[i];
                        new File(dir, filename).delete();
                    }
                }

                dialog.dismiss();
                Intent send = new Intent(VideoThemeActivity.this, MainActivity.class);
                // With CLEAR_TOP, an existing MainActivity in the task is brought forward and the
                // activities above it are closed.
                send.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(send);


            }
        });
        Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    public void setTheme() {
        // Chooses how music is prepared: a picked song first, then no music when
        // Constants.musicSelected is 0, and otherwise the temp.mp3 from an earlier run. Every
        // branch ends on the UI thread with reinitMusic, play, pause and a delayed play.
        if (application.isFromSdCardAudio) {
            Log.d("Threadtask", "theme no sdcard:   ");
            Log.i("Trigger", "nosdcardaudio");
            new PickedSongMusicThread().start();
        } else if (Constants.musicSelected == 0) {
            new NoMusicThread().start();
            Log.i("Trigger", "nomiusicselected");
            Log.d("Threadtask", "theme no music selected:   ");
        } else {
            Log.i("Trigger", "music selected");
            Log.d("Threadtask", "theme music selected:start   ");
            new TempMusicThread().start();
            Log.d("Threadtask", "theme music selected:end    ");
        }
    }

    public void setFrame(int position) {
        frame = position;
        // position is a drawable resource id, with -1 meaning no frame; the value is stored in the
        // application either way.
        if (position == -1) {
            ivFrame.setImageDrawable(null);
        } else {
            ivFrame.setImageResource(frame);
        }
        application.setFrame(position);
    }

    public int getFrame() {
        return application.getFrame();
    }

    void loadSongSelection() {
        Intent i = new Intent(VideoThemeActivity.this, SongGalleryActivity.class);
        startActivityForResult(i, 101);

    }

    public void sec1() {

        // Picks duration[0], 1 s per image. setDuration stores it and rewinds the preview, then
        // this chip is highlighted and the other eight are set to white.
        seconds = duration[0];
        setDuration();
        txtsec1.setTextColor(Color.parseColor("#78e4ff"));
        txtsec2.setTextColor(Color.parseColor("#ffffff"));
        txtsec3.setTextColor(Color.parseColor("#ffffff"));
        txtsec4.setTextColor(Color.parseColor("#ffffff"));
        txtsec5.setTextColor(Color.parseColor("#ffffff"));
        txtsec15.setTextColor(Color.parseColor("#ffffff"));
        txtsec25.setTextColor(Color.parseColor("#ffffff"));
        txtsec35.setTextColor(Color.parseColor("#ffffff"));
        txtsec45.setTextColor(Color.parseColor("#ffffff"));

    }

    public void sec15() {

        // duration[1] is 1.5 s, so the tick delay becomes Math.round(1.5 * 27) = 41 ms.
        seconds = duration[1];
        setDuration();
        txtsec15.setTextColor(Color.parseColor("#78e4ff"));
        txtsec2.setTextColor(Color.parseColor("#ffffff"));
        txtsec3.setTextColor(Color.parseColor("#ffffff"));
        txtsec4.setTextColor(Color.parseColor("#ffffff"));
        txtsec5.setTextColor(Color.parseColor("#ffffff"));
        txtsec1.setTextColor(Color.parseColor("#ffffff"));
        txtsec25.setTextColor(Color.parseColor("#ffffff"));
        txtsec35.setTextColor(Color.parseColor("#ffffff"));
        txtsec45.setTextColor(Color.parseColor("#ffffff"));
    }

    public void sec2() {

        // duration[2] is 2 s, with the same pattern as sec1.
        seconds = duration[2];
        setDuration();
        txtsec2.setTextColor(Color.parseColor("#78e4ff"));
        txtsec1.setTextColor(Color.parseColor("#ffffff"));
        txtsec3.setTextColor(Color.parseColor("#ffffff"));
        txtsec4.setTextColor(Color.parseColor("#ffffff"));
        txtsec5.setTextColor(Color.parseColor("#ffffff"));
        txtsec15.setTextColor(Color.parseColor("#ffffff"));
        txtsec25.setTextColor(Color.parseColor("#ffffff"));
        txtsec35.setTextColor(Color.parseColor("#ffffff"));
        txtsec45.setTextColor(Color.parseColor("#ffffff"));


    }

    public void sec25() {

        // duration[3] is 2.5 s, giving a 68 ms tick (67.5 rounded up).
        seconds = duration[3];
        setDuration();
        txtsec25.setTextColor(Color.parseColor("#78e4ff"));
        txtsec2.setTextColor(Color.parseColor("#ffffff"));
        txtsec3.setTextColor(Color.parseColor("#ffffff"));
        txtsec4.setTextColor(Color.parseColor("#ffffff"));
        txtsec5.setTextColor(Color.parseColor("#ffffff"));
        txtsec15.setTextColor(Color.parseColor("#ffffff"));
        txtsec1.setTextColor(Color.parseColor("#ffffff"));
        txtsec35.setTextColor(Color.parseColor("#ffffff"));
        txtsec45.setTextColor(Color.parseColor("#ffffff"));


    }

    public void sec3() {

        // duration[4] is 3 s, the same as the default of the static seconds field.
        seconds = duration[4];
        setDuration();
        txtsec3.setTextColor(Color.parseColor("#78e4ff"));
        txtsec2.setTextColor(Color.parseColor("#ffffff"));
        txtsec1.setTextColor(Color.parseColor("#ffffff"));
        txtsec4.setTextColor(Color.parseColor("#ffffff"));
        txtsec5.setTextColor(Color.parseColor("#ffffff"));
        txtsec15.setTextColor(Color.parseColor("#ffffff"));
        txtsec25.setTextColor(Color.parseColor("#ffffff"));
        txtsec35.setTextColor(Color.parseColor("#ffffff"));
        txtsec45.setTextColor(Color.parseColor("#ffffff"));


    }

    public void sec35() {

        // duration[5] is 3.5 s, giving a 95 ms tick (94.5 rounded up).
        seconds = duration[5];
        setDuration();
        txtsec35.setTextColor(Color.parseColor("#78e4ff"));
        txtsec2.setTextColor(Color.parseColor("#ffffff"));
        txtsec3.setTextColor(Color.parseColor("#ffffff"));
        txtsec4.setTextColor(Color.parseColor("#ffffff"));
        txtsec5.setTextColor(Color.parseColor("#ffffff"));
        txtsec15.setTextColor(Color.parseColor("#ffffff"));
        txtsec25.setTextColor(Color.parseColor("#ffffff"));
        txtsec1.setTextColor(Color.parseColor("#ffffff"));
        txtsec45.setTextColor(Color.parseColor("#ffffff"));


    }

    public void sec4() {

        // duration[6] is 4 s, giving a 108 ms tick.
        seconds = duration[6];
        setDuration();
        txtsec4.setTextColor(Color.parseColor("#78e4ff"));
        txtsec2.setTextColor(Color.parseColor("#ffffff"));
        txtsec3.setTextColor(Color.parseColor("#ffffff"));
        txtsec1.setTextColor(Color.parseColor("#ffffff"));
        txtsec5.setTextColor(Color.parseColor("#ffffff"));
        txtsec15.setTextColor(Color.parseColor("#ffffff"));
        txtsec25.setTextColor(Color.parseColor("#ffffff"));
        txtsec35.setTextColor(Color.parseColor("#ffffff"));
        txtsec45.setTextColor(Color.parseColor("#ffffff"));


    }

    public void sec45() {

        // duration[7] is 4.5 s, giving a 122 ms tick (121.5 rounded up).
        seconds = duration[7];
        setDuration();
        txtsec45.setTextColor(Color.parseColor("#78e4ff"));
        txtsec2.setTextColor(Color.parseColor("#ffffff"));
        txtsec3.setTextColor(Color.parseColor("#ffffff"));
        txtsec4.setTextColor(Color.parseColor("#ffffff"));
        txtsec5.setTextColor(Color.parseColor("#ffffff"));
        txtsec15.setTextColor(Color.parseColor("#ffffff"));
        txtsec25.setTextColor(Color.parseColor("#ffffff"));
        txtsec35.setTextColor(Color.parseColor("#ffffff"));
        txtsec1.setTextColor(Color.parseColor("#ffffff"));


    }

    public void sec5() {

        // duration[8] is 5 s, the longest choice, giving a 135 ms tick.
        seconds = duration[8];
        setDuration();
        txtsec5.setTextColor(Color.parseColor("#78e4ff"));
        txtsec2.setTextColor(Color.parseColor("#ffffff"));
        txtsec3.setTextColor(Color.parseColor("#ffffff"));
        txtsec4.setTextColor(Color.parseColor("#ffffff"));
        txtsec1.setTextColor(Color.parseColor("#ffffff"));
        txtsec15.setTextColor(Color.parseColor("#ffffff"));
        txtsec25.setTextColor(Color.parseColor("#ffffff"));
        txtsec35.setTextColor(Color.parseColor("#ffffff"));
        txtsec45.setTextColor(Color.parseColor("#ffffff"));


    }


    void setDuration() {
        // Stores the choice in the application so init restores it next time.
        application.setSecond(seconds);
        // total changes now, but tvEndTime updates only when displayImage next draws. For example,
        // 1.5 s with 5 images gives 6 s, shown as 00:06.
        total = (int) (seconds * (arrayList.size() - 1));
        // stop rewinds the preview and pauses it, so playback restarts from step 0 under the new
        // seconds.
        lockRunnable.stop();
    }

    /**
     * Drives preview playback through the static handler. play() replaces any pending tick with a
     * new one, and a chain ends only when isPause is seen or its callbacks are removed.
     */
    class LockRunnable implements Runnable {
        boolean isPause = false;

        @Override
        public void run() {
            displayImage();
            if (!isPause) {
                // Delay in ms before the next step; 3.0 s gives 81 ms.
                handler.postDelayed(lockRunnable, Math.round(VideoThemeActivity.seconds * 27));
            }
        }

        public boolean isPause() {
            return isPause;
        }

        public void play() {
            isPause = false;
            playMusic();
            // Removing first keeps a single chain. Two play calls in a row still leave one pending
            // tick, not double speed.
            handler.removeCallbacks(lockRunnable);
            handler.postDelayed(lockRunnable, Math.round(VideoThemeActivity.seconds * 27.0f));
            // Fades the play/pause overlay out over 500 ms; PlayAnimationListener hides it when
            // the fade ends.
            Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation.setDuration(500);
            alphaAnimation.setFillAfter(true);
            alphaAnimation.setAnimationListener(new PlayAnimationListener());
            ivPlayPause.startAnimation(alphaAnimation);
            // Brings back a hidden edit panel. When ServiceAnim reports its images complete, the
            // service is started again with the current theme.
            if (llEdit.getVisibility() != View.VISIBLE) {
                llEdit.setVisibility(View.VISIBLE);
                application.isEditEnable = false;
                if (ServiceAnim.isImageComplate) {
                    Intent intent = new Intent(getApplicationContext(), ServiceAnim.class);
                    intent.putExtra("selected_theme", application.getCurrentTheme());
                    startService(intent);
                }
            }
        }

        /**
         * Pausing does not remove the posted tick. That tick still draws one frame and then stops
         * reposting. A pending delayed play is cancelled.
         */
        public void pause() {
            isPause = true;
            handler.removeCallbacks(delayedPlay);
            pauseMusic();
            // Fades the overlay in over 500 ms; PauseAnimationListener switches its icon to play.
            Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(500);
            alphaAnimation.setFillAfter(true);
            ivPlayPause.startAnimation(alphaAnimation);
            alphaAnimation.setAnimationListener(new PauseAnimationListener());
        }

        public void stop() {
            // Calls pause first, so no further tick is reposted before the rewind.
            pause();
            seekProgress = 0;
            try {
                if (mPlayer != null) {
                    // A stopped MediaPlayer cannot start again without a new prepare, so
                    // reinitMusic builds a fresh one.
                    mPlayer.stop();
                }
                reinitMusic();
            } catch (Exception e) {
            }
            // When the value changes, setting progress to 0 also runs onProgressChanged, which
            // sets minustimer to 0.
            seekBar.setProgress(seekProgress);
        }

        class PauseAnimationListener implements Animation.AnimationListener {

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
                // Shows the overlay with the play icon.
                ivPlayPause.setVisibility(View.VISIBLE);
                ivPlayPause1.setImageResource(R.drawable.small_play);
            }
        }

        class PlayAnimationListener implements Animation.AnimationListener {

            @Override
            public void onAnimationStart(Animation animation) {
                ivPlayPause.setVisibility(View.VISIBLE);
                ivPlayPause1.setImageResource(R.drawable.pause2);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Hides the overlay once it has faded out, leaving the pause icon for the next
                // show.
                ivPlayPause.setVisibility(View.GONE);
                ivPlayPause1.setImageResource(R.drawable.pause2);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        }
    }

    class ClearDiskCacheThread extends Thread {

        @Override
        public void run() {
            Glide.get(VideoThemeActivity.this).clearDiskCache();
        }
    }

    /**
     * Copies the bundled raw nullmusic track to temp.mp3 and stores it as the music data, then
     * hands off to the UI thread.
     */
    class NoMusicThread extends Thread {

        @Override
        public void run() {
            try {
                FileUtils.TEMP_DIRECTORY_AUDIO.mkdirs();
                tempFile = new File(FileUtils.TEMP_DIRECTORY_AUDIO, "temp.mp3");
                if (tempFile.exists()) {
                    // Any earlier temp.mp3 is removed before it is written again.
                    FileUtils.deleteFile(tempFile);
                }
                try (InputStream input = getResources().openRawResource(R.raw.nullmusic);
                     FileOutputStream output = new FileOutputStream(tempFile)) {
                    // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
                    // Try-with-resources closes both streams even when a write fails.
                    byte[] buffer = new byte[1024];
                    int read;
                    while ((read = input.read(buffer)) > 0) {
                        output.write(buffer, 0, read);
                    }
                }

                MediaPlayer mediaPlayer = new MediaPlayer();

                // Preparing the copy checks that it is playable. A failure jumps to the catch, and
                // the music data is not replaced.
                mediaPlayer.setDataSource(tempFile.getAbsolutePath());
                mediaPlayer.prepare();
                MusicData musicData = new MusicData();
                musicData.trackdata = tempFile.getAbsolutePath();
                mediaPlayer.setOnPreparedListener(mp -> {
                    musicData.trackDuration = mp.getDuration();
                    mp.stop();
                });

                musicData.trackTitle = "temp";
                // Stores the data that reinitMusic reads on the UI thread below.
                application.setMusicData(musicData);
                mediaPlayer.release();
            } catch (Exception e) {
            }
            runOnUiThread(() -> {
                reinitMusic();


                // Calling play and then pause leaves the edit panel shown, the music paused, and
                // one posted tick that draws a single frame.
                lockRunnable.play();
                lockRunnable.pause();

                // Playback resumes 4800 ms later whatever happened above, since the catch swallows
                // all failures, unless the preview is paused before then.
                handler.postDelayed(delayedPlay, 4800);


            });
        }
    }

    /**
     * Copies the selected theme's raw music to temp.mp3, but points the stored music data at the
     * path saved under musiccustom. reinitMusic therefore plays that path, while temp.mp3 holds
     * the theme music for a later TempMusicThread.
     */
    class PickedSongMusicThread extends Thread {

        @Override
        public void run() {
            // A null selectedTheme makes the copy throw; the catch then leaves the stored music
            // data unchanged.
            AllTheme theme = application.selectedTheme;
            try {
                FileUtils.TEMP_DIRECTORY_AUDIO.mkdirs();
                tempFile = new File(FileUtils.TEMP_DIRECTORY_AUDIO, "temp.mp3");
                if (tempFile.exists()) {
                    FileUtils.deleteFile(tempFile);
                }

                try (InputStream input = getResources().openRawResource(theme.getThemeMusic());
                     FileOutputStream output = new FileOutputStream(tempFile)) {
                    byte[] buffer = new byte[1024];
                    int read;
                    while ((read = input.read(buffer)) > 0) {
                        output.write(buffer, 0, read);
                    }
                }

                SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                // When no path was saved, the default string is used as trackdata.
                String restoredText = settings.getString("musiccustom", "abc");

                MediaPlayer mediaPlayer = new MediaPlayer();

                mediaPlayer.setDataSource(tempFile.getAbsolutePath());
                mediaPlayer.prepare();
                MusicData musicData = new MusicData();
                musicData.trackdata = restoredText;
                mediaPlayer.setOnPreparedListener(mp -> {
                    musicData.trackDuration = mp.getDuration();
                    mp.stop();
                });

                application.setMusicData(musicData);
                mediaPlayer.release();
            } catch (
                    Exception e) {
            }
            runOnUiThread(() -> {
                reinitMusic();


                // Same hand-off as in NoMusicThread: the player is rebuilt, one frame is drawn
                // while paused, and playback resumes after 4800 ms.
                lockRunnable.play();
                lockRunnable.pause();

                handler.postDelayed(delayedPlay, 4800);


            });
        }
    }

    /**
     * Reuses temp.mp3 from an earlier NoMusicThread or PickedSongMusicThread run. If tempFile is
     * still null, the exception is swallowed and the stored music data is left unchanged.
     */
    class TempMusicThread extends Thread {

        @Override
        public void run() {
            try {
                MusicData musicData = new MusicData();

                MediaPlayer mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(tempFile.getAbsolutePath());
                mediaPlayer.prepare();

                // The data points at temp.mp3 itself, whatever music an earlier run copied there.
                musicData.trackdata = tempFile.getAbsolutePath();
                mediaPlayer.setOnPreparedListener(mp -> {
                    musicData.trackDuration = mp.getDuration();
                    mp.stop();
                });

                musicData.trackTitle = "temp";
                application.setMusicData(musicData);
                mediaPlayer.release();
            } catch (
                    Exception e) {
            }
            runOnUiThread(() -> {
                reinitMusic();


                lockRunnable.play();
                lockRunnable.pause();

                handler.postDelayed(delayedPlay, 4800);


            });
        }
    }

    /**
     * Works out delaytimer, pauses and rewinds the preview, then opens ShareActivity with the temp
     * audio path and the total seconds.
     */
    private void gotonext() {
        Log.d("myffmpeg", "Save Time starting :" + Calendar.getInstance().getTime());
        Log.d("mffmpeg", "audio length:" + application.getMusicData().trackDuration);


        int seconds1 = (int) seconds;
        Log.d("nffmpeg", "gotonext: minus 1 " + String.valueOf(minustimer));
        Log.d("nffmpeg", "gotonext: seconds " + String.valueOf(seconds1));
        Log.d("nffmpeg", "gotonext: mt2 " + String.valueOf(mt2));
        imageCount = arrayList.size();
        Log.d("myffmpeg", "Save Time :als" + String.valueOf(imageCount));

        // More than five images start from a fixed delay for each count. For example, 8 images
        // with mt2 at 0 and minustimer at 50 give 10000 - 50 * 60 = 7000 ms. Counts above ten keep
        // the previous static value.
        if (imageCount > 5) {
            if (imageCount == 6) {
                delaytimer = 3000;
            }
            if (imageCount == 7) {
                delaytimer = 5000;
            }
            if (imageCount == 8) {
                delaytimer = 10000;
            }
            if (imageCount == 9) {
                delaytimer = 12000;
            }
            if (imageCount == 10) {
                delaytimer = 16000;
            }

            // Once the bar has reached its end, mt2 is non-zero, so the delay drops to 1 ms and
            // mt2 is cleared for next time.
            if (mt2 != 0) {
                delaytimer = 1;
                mt2 = 0;
            } else {
                Log.d("nffmpeg", "mt2 else delay 1 mt2" + String.valueOf(delaytimer));
                delaytimer = delaytimer - (minustimer * 60);
                Log.d("nffmpeg", "mt2 else delay  2 mt2" + String.valueOf(delaytimer));
            }

            // A large minustimer can push the value below zero, so it is floored at 1 ms.
            if (delaytimer <= 0) {
                Log.d("nffmpeg", "delaytimer<=0: delay 1 " + String.valueOf(delaytimer));
                delaytimer = 1;
                Log.d("nffmpeg", "delaytimer<=0: delay 2 " + String.valueOf(delaytimer));
            }

        } else {
            Log.d("nffmpeg", "delaytimer else: delay 1 else" + String.valueOf(delaytimer));
            // Five or fewer images always get 1 ms.
            delaytimer = 1;
            Log.d("nffmpeg", "delaytimer else : delay 2 else" + String.valueOf(delaytimer));
        }

        Log.d("nffmpeg", "gotonext: " + String.valueOf(delaytimer));
        if (mPlayer != null) {
            // mDuration holds the track length, or 5000 when there is no player.
            mDuration = mPlayer.getDuration();
            if (mPlayer.isPlaying()) mPlayer.pause();
        } else if (mPlayer == null) {
            mDuration = 5000;
        }
        // Stops the tick and music so they do not keep running under ShareActivity.
        lockRunnable.stop();
        Bundle b = new Bundle();
        // String.valueOf turns a null tempFile into the text null.
        b.putString("tempfile", String.valueOf(tempFile));


        b.putInt("total", total);

        // This activity is not finished, so returning to it passes through onRestart and onResume,
        // which restart the preview.
        Intent send = new Intent(VideoThemeActivity.this, ShareActivity.class);
        send.putExtras(b);
        startActivity(send);
    }

    /**
     * Sizes the banner as an anchored adaptive ad for the current orientation and loads it. The
     * placeholder text adtextCrop is hidden once an ad arrives.
     */
    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Get the adaptive ad size.
        AdSize adSize = getAdSize();
        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adtextCrop.setVisibility(View.GONE);
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }
        });

    }

    private AdSize getAdSize() {
        // 360 is the banner width in dp.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, 360);
    }

    /**
     * Requests a replacement interstitial and wires the same callbacks as onCreate, so every shown
     * ad triggers the next load.
     */
    private void loadAd() {

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(getApplicationContext(), this.getString(R.string.interstial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitial = ad;
                Log.i("TAG", "onAdLoaded");
                interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        gotonext();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        gotonext();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        interstitial = null;
                        loadAd();
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("TAG", loadAdError.getMessage());
                // On failure no further load is attempted, and donePreview goes straight to
                // gotonext.
                interstitial = null;
            }
        });
    }
}

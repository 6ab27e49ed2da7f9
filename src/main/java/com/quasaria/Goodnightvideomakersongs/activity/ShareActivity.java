/*
 * Turns the theme's numbered images, an optional frame overlay and the chosen music into an mp4
 * with ffmpeg, then plays the result and offers it for sharing. onCreate reads the temp file and
 * video length from the intent, loads a native ad into a placeholder, creates the Movies/<app
 * name> folder and calls saveMethood. saveMethood posts a delayed runnable that sets outputPath,
 * builds the argument array and hands it to execFFmpegBinary. The asynchronous result either
 * cleans temporary files, resets shared theme and music state and starts playback, or cleans up
 * and closes the screen. The loading and share panels, isVideoSaved and outputPath carry state
 * between these steps, and the share button reads outputPath.
 */
package com.quasaria.Goodnightvideomakersongs.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.LogCallback;
import com.arthenica.mobileffmpeg.LogMessage;
import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.quasaria.Goodnightvideomakersongs.MyApplication;
import com.quasaria.Goodnightvideomakersongs.R;
import com.quasaria.Goodnightvideomakersongs.theme.mask.AllTheme;
import com.quasaria.Goodnightvideomakersongs.theme.util.FileUtils;
import com.quasaria.Goodnightvideomakersongs.theme.util.Utils;
import com.quasaria.Goodnightvideomakersongs.util.Constants;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class ShareActivity extends AppCompatActivity {
    VideoView videoView;
    private Runnable r;
    private Handler h;
    /**
     * Set to true only in the success branch of the ffmpeg callback; onPause reads it.
     */
    Boolean isVideoSaved = false;
    /**
     * Assigned here and never read or written again in this class.
     */
    private String videoUrl = "";
    /**
     * Path of the mp4 being written. It stays empty until the encode runnable runs, and the share
     * button reads it to build the content URI.
     */
    public String outputPath = "";
    /**
     * Temporary file named by the "tempfile" intent extra. It is deleted on every cleanup path:
     * encode success, encode failure, and the dialog's "No" button.
     */
    public File tempFile;
    private List<AllTheme> list;
    Activity context;
    ImageView playPuase;
    RelativeLayout rlPlaypause;
    private LinearLayout share;
    private LinearLayout load;
    ImageView more;
    /**
     * Set in the encode runnable to total times 1000.
     */
    public Float duration1;
    /**
     * Video length in seconds from the intent. It is passed to ffmpeg as the -t value.
     */
    public int total;
    private NativeAd nativeAd1;
    AdLoader adLoader;

    public String folderPath = null;

    /**
     * Same path as the video.txt file the encode runnable deletes and recreates, so each encode
     * starts with an empty file.
     */
    public File logFile = new File(FileUtils.TEMP_DIRECTORY, "video.txt");


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_share);
        // Keeps the display awake while a long encode runs in the background.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        videoView = findViewById(R.id.videoview);
        playPuase = findViewById(R.id.play_pause);
        rlPlaypause = findViewById(R.id.playing_status);
        share = findViewById(R.id.shareElement);
        load = findViewById(R.id.loadingElement);
        more = findViewById(R.id.more);
        context = this;
        // Temporary images and music live under this folder. They are cleared once an encode ends,
        // whether it succeeds, fails or is cancelled.
        folderPath = FileUtils.filepath1 + "/" + getResources().getString(R.string.app_name);

        // Holds all theme constants in declaration order; after a successful save, only the first
        // entry is used to reset the selected theme.
        list = new ArrayList<>(Arrays.asList(AllTheme.values()));

        Bundle extras = getIntent().getExtras();
        // With extras present the screen starts in the loading state, and onBackPressed blocks
        // Back while that panel stays visible.
        if (extras != null) {
            share.setVisibility(View.GONE);
            load.setVisibility(View.VISIBLE);
            // The "tempfile" key must be present: getString returns null for a missing key, and
            // the File constructor throws on null.
            tempFile = new File(extras.getString("tempfile"));
            // getInt returns 0 when the key is absent.
            total = extras.getInt("total");
        }
        // Built once per activity and used for a single load; the ad goes into fl_adplaceholder
        // through populateNativeAdView.
        adLoader = new AdLoader.Builder(this, getString(R.string.nativeid))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // If this callback occurs after the activity is destroyed, you must call
                        // destroy and return or you may get a memory leak.
                        if (isDestroyed() || isFinishing() || isChangingConfigurations()) {
                            nativeAd.destroy();
                            return;
                        }
                        // You must call destroy on old ads when you are done with them,
                        // otherwise you will have a memory leak.
                        if (nativeAd1 != null) {
                            nativeAd1.destroy();
                        }
                        nativeAd1 = nativeAd;
                        // Each loaded ad replaces whatever the placeholder held before, so only
                        // one ad view is ever shown.
                        FrameLayout frameLayout =
                                findViewById(R.id.fl_adplaceholder);
                        NativeAdView adView =
                                (NativeAdView) getLayoutInflater().inflate(R.layout.small_native_ad, null);
                        populateNativeAdView(nativeAd, adView);
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    }

                }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("MainActivity", "add1error load another.");
                // After a failed load, the result of isLoading is discarded and no new request is
                // made.
                adLoader.isLoading();
            }
        })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .build())
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());

        // Home returns to MainActivity without deleting temporary files, unlike the dialog's "No"
        // button.
        findViewById(R.id.home).setOnClickListener(view -> gotonext());
        // The encode writes its mp4 into this Movies/<app name> folder, so the folder must exist
        // before ffmpeg opens the output; saveMethood is scheduled in both branches.
        File folder = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_MOVIES).getAbsolutePath(), getResources().getString(R.string.app_name));
        if (!folder.exists()) {
            folder.mkdirs();
            saveMethood();
        } else {
            saveMethood();
        }
        this.more.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("video/*");
            Log.e("vvvvv", "onCreate: " + outputPath);
            // The authority string has to match a FileProvider declared by the app, and the file
            // must lie under a path that provider exposes, or getUriForFile throws.
            Uri uriForFile = FileProvider.getUriForFile(getApplicationContext(), "com.quasaria.Goodnightvideomakersongs.provider", new File(outputPath));
            // Lets the receiving app read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, uriForFile);
            startActivity(Intent.createChooser(intent, "Share Your Video!"));
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        // isVideoSaved becomes true only after a successful encode, so before that the pending
        // encode runnable is not removed here.
        if (isVideoSaved) {
            // h is never null here, because onCreate always calls saveMethood, which creates it.
            h.removeCallbacks(r);
        }
    }


    @Override
    public void onBackPressed() {
        // The loading panel is hidden only when an encode succeeds, so while an encode is pending
        // or running, Back just shows a toast.
        if (load.getVisibility() == View.VISIBLE) {
            Toast.makeText(context, "Please wait !", Toast.LENGTH_SHORT).show();
        } else {
            openDialog();
        }
    }

    /**
     * The dialog is not cancelable, so Back or touching outside it cannot dismiss it; each of the
     * three buttons decides the outcome.
     */
    public void openDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.exit2);
        TextView textView = dialog.findViewById(R.id.textView);
        textView.setText("Do you want to exit app ?");
        textView.setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        Button button = dialog.findViewById(R.id.button);
        button.setText("Yes");
        Button button2 = dialog.findViewById(R.id.button2);
        button2.setText("No");
        Button button3 = dialog.findViewById(R.id.button3);
        button3.setText("Cancel");
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // "Yes" closes every activity in this task, then ends the whole process with
                // status 1.
                finishAffinity();
                System.exit(1);
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.cancel();
                // "No" does the same file cleanup as the ffmpeg callbacks, then returns to
                // MainActivity.
                removeFrameImage(folderPath);
                removeFrameImage(folderPath + "/temp");
                removeFrameImage(folderPath + "/edittmpzoom");
                FileUtils.deleteFile(tempFile);
                removemusic(folderPath + "/music/");
                Intent intent = new Intent(ShareActivity.this, MainActivity.class);
                // Together these bring back an existing MainActivity and close the activities
                // above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        button3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // "Cancel" only dismisses the dialog and stays on this screen.
                dialog.cancel();
            }
        });
        dialog.show();
    }

    private void gotonext() {
        Intent intent = new Intent(this, MainActivity.class);
        // Same flags as the "No" button.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void populateNativeAdView(NativeAd nativeAd, NativeAdView nativeAdView) {
        // The four child views must be registered with the NativeAdView before setNativeAd, so the
        // SDK knows which views belong to the ad.
        nativeAdView.setMediaView(nativeAdView.findViewById(R.id.ad_media));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));

        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());

        nativeAdView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // A missing call-to-action or icon is hidden with INVISIBLE rather than GONE, so the ad
        // layout keeps its size.
        if (nativeAd.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        // This call comes last so the ad is attached only after every asset view has been filled.
        nativeAdView.setNativeAd(nativeAd);
    }


    /**
     * Deletes only .jpg and .png files directly inside path; subfolders and other files stay. For
     * example, img00001.jpg is removed and video.txt is kept. A missing folder or a null listing
     * does nothing, and failed deletes are ignored.
     */
    void removeFrameImage(String path) {
        File folder = new File(path);
        if (folder.exists()) {
            File[] listFile = folder.listFiles();
            if (listFile != null) {
                for (File file : listFile) {
                    if (file.getName().endsWith(".jpg") || file.getName().endsWith(".png")) {
                        file.delete();
                    }
                }
            }
        }
    }

    /**
     * Same pattern as removeFrameImage, but only for .mp3 files; a trailing slash in path makes no
     * difference to File.
     */
    void removemusic(String path) {
        File folder = new File(path);
        if (folder.exists()) {
            File[] listFile = folder.listFiles();
            if (listFile != null) {
                for (File file : listFile) {
                    if (file.getName().endsWith(".mp3")) {
                        file.delete();
                    }
                }
            }
        }
    }

    public void saveMethood() {
        // A new Handler with no Looper argument binds to the calling thread; onCreate is that
        // caller, so the runnable runs on the main thread.
        h = new Handler();

        r = () -> {
            // Deleting and then recreating the file leaves an empty video.txt, whether or not one
            // existed before.
            new File(FileUtils.TEMP_DIRECTORY, "video.txt").delete();
            if (!logFile.exists()) {
                try {
                    logFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            Log.d("ffmpegtest", "doInBackground: " + VideoThemeActivity.application.getCurrentTheme());
            // Holds the selected theme's numbered images, which ffmpeg reads as a sequence through
            // the pattern img%5d.jpg.
            File imageDirectory = FileUtils.getImageDirectory(VideoThemeActivity.application.selectedTheme.toString());


            Calendar instance = Calendar.getInstance();

            // The day_month_year_hour_minute_second stamp gives each save its own file name,
            // unless two saves start within the same second.
            String timestamp = new SimpleDateFormat("dd_MM_yyyy_HH_mm_ss").format(instance.getTime());

            outputPath = "";

            outputPath = folderPath;

            // Creates the temporary folder if it is missing; the path is then replaced by the real
            // mp4 path below.
            File save = new File(outputPath);
            if (!save.exists()) {
                save.mkdirs();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Log.e("111", "doInBackground: q1");
                outputPath = "";
                // The final path is Movies/<app name>/video_<timestamp>.mp4 in the public storage
                // folder, the same folder onCreate created.
                outputPath = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_MOVIES).getAbsolutePath() + "/" + getResources().getString(R.string.app_name) + "/video_" + timestamp + ".mp4";
            } else {
                Log.e("111", "doInBackground: q2");
                outputPath = "";
                outputPath = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_MOVIES).getAbsolutePath() + "/" + getResources().getString(R.string.app_name) + "/video_" + timestamp + ".mp4";
            }

            String[] command = {};
            int videoWidth = MyApplication.VIDEO_WIDTH;
            // replace is applied only to the empty string literal, so this is total as a float
            // times 1000; total 12 gives 12000.0.
            duration1 = Float.parseFloat(total + "".replace(" Seconds", "")) * 1000;


            // A frame is used only when a frame position is set (greater than -1) and its file
            // exists; otherwise the plain command is used.
            if (Utils.framePostion > -1) {
                if (new File(FileUtils.frameFile.getAbsolutePath()).exists()) {

                    // frame rate is passed to ffmpeg as the ratio text "30.0/<seconds>"
                    command = new String[]{"-y",
                            "-r",
                            "30.0/" + VideoThemeActivity.application.getSecond(),
                            "-i",
                            imageDirectory.getAbsolutePath() + "/img%5d.jpg",
                            "-i",
                            FileUtils.frameFile.getAbsolutePath(),
                            "-ss",
                            "0",
                            "-stream_loop",
                            "-1",
                            "-i",
                            VideoThemeActivity.application.getMusicData().trackdata,
                            "-filter_complex",
                            "[1]scale=" + videoWidth + ":-1[b];[0:v][b]overlay",
                            "-vcodec",
                            "libx264",
                            "-acodec",
                            "aac",
                            "-r",
                            "30",
                            "-t",
                            "" + total,
                            "-strict",
                            "experimental",
                            "-preset",
                            "ultrafast",
                            outputPath};
                    Log.d("ffmpegmusic", "run: " + Arrays.toString(command));
                    Log.d("ffmpegtest", "doInBackground: " + VideoThemeActivity.application.getSecond());
                    Log.d("ffmpegtest", "doInBackground: " + total);
                    Log.d("ffmpegtest", "doInBackground: " + imageDirectory.getAbsolutePath());
                } else {
                    // Same as the frame command, minus the overlay. The input rate is computed
                    // here as a number: getSecond 3 gives "10.0". -map 0:0 takes the image video
                    // and -map 1:0 takes the first stream of the music file.
                    command = new String[]{"-y",
                            "-r",
                            "" + 30.0 / VideoThemeActivity.application.getSecond(),
                            "-i",
                            imageDirectory.getAbsolutePath() + "/img%5d.jpg",
                            "-ss",
                            "0",
                            "-stream_loop",
                            "-1",
                            "-i",
                            VideoThemeActivity.application.getMusicData().trackdata,
                            "-map",
                            "0:0",
                            "-map",
                            "1:0",
                            "-vcodec",
                            "libx264",
                            "-acodec",
                            "aac",
                            "-r",
                            "30",
                            "-t",
                            "" + total,
                            "-strict",
                            "experimental",
                            "-preset",
                            "ultrafast",
                            outputPath};
                    Log.d("ffmpegtest", "doInBackground: " + VideoThemeActivity.application.getSecond());
                    Log.d("ffmpegtest", "doInBackground: " + total);
                    Log.d("ffmpegtest", "doInBackground: " + imageDirectory.getAbsolutePath());
                    Log.d("ffmpegmusic", "run: " + Arrays.toString(command));
                }

                Log.e("withframe", String.valueOf(Utils.framePostion));
            } else {

                Log.v("withoutframe", "withoutframe");
                // Identical to the fallback used when the frame file is missing.
                command = new String[]{"-y",
                        "-r",
                        "" + 30.0 / VideoThemeActivity.application.getSecond(),
                        "-i",
                        imageDirectory.getAbsolutePath() + "/img%5d.jpg",
                        "-ss",
                        "0",
                        "-stream_loop",
                        "-1",
                        "-i",
                        VideoThemeActivity.application.getMusicData().trackdata,
                        "-map",
                        "0:0",
                        "-map",
                        "1:0",
                        "-vcodec",
                        "libx264",
                        "-acodec",
                        "aac",
                        "-r",
                        "30",
                        "-t",
                        "" + total,
                        "-strict",
                        "experimental",
                        "-preset",
                        "ultrafast",
                        outputPath};

                Log.d("ffmpegtest", "doInBackground: " + VideoThemeActivity.application.getSecond());
                Log.d("ffmpegtest", "doInBackground: " + total);
                Log.d("ffmpegtest", "doInBackground: " + imageDirectory.getAbsolutePath());
                Log.d("ffmpegmusic", "run: " + Arrays.toString(command));
            }

            // Each argument is its own element, so a path with "&" or a space stays one argument.
            if (command.length != 0) {
                execFFmpegBinary(command);
            }
            else {
                Toast.makeText(getApplicationContext(), "Command Empty", Toast.LENGTH_LONG).show();
            }


        };
        // Encoding starts after VideoThemeActivity.delaytimer milliseconds. onPause removes this
        // runnable only after a successful encode, so leaving the screen before it runs does not
        // stop the encode.
        h.postDelayed(r, VideoThemeActivity.delaytimer);
    }


    /**
     * The log and statistics callbacks are set on the static Config, so each call replaces the
     * ones set by an earlier call. executeAsync returns at once, and the outcome arrives only
     * through the ExecuteCallback.
     */
    void execFFmpegBinary(String[] cmd) {


        Config.enableLogCallback(new LogCallback() {
            @Override
            public void apply(LogMessage message) {
                // Sends every ffmpeg log line to logcat under the library tag.
                Log.e(Config.TAG, message.getText());
            }
        });

        Config.enableStatisticsCallback(new StatisticsCallback() {
            @Override
            public void apply(Statistics newStatistics) {

            }
        });


        Log.d("TAG", "Started command : ffmpeg " + Arrays.toString(cmd));
        FFmpeg.executeAsync(cmd, new ExecuteCallback() {
            @Override
            public void apply(long executionId, int returnCode) {
                // On success, the temporary images, temp file, music copies and theme folder are
                // deleted before playback. The shared theme state is reset to the first AllTheme
                // value and the music choice to 0 (no song from the card), so the next project
                // starts fresh.
                if (returnCode == Config.RETURN_CODE_SUCCESS) {

                    Log.d("myffmpeg", "Save Time ending:" + Calendar.getInstance().getTime());

                    removeFrameImage(folderPath);
                    removeFrameImage(folderPath + "/temp");
                    removeFrameImage(folderPath + "/edittmpzoom");
                    FileUtils.deleteFile(tempFile);
                    removemusic(folderPath + "/music/");


                    FileUtils.deleteThemeDir(VideoThemeActivity.application.selectedTheme.toString());
                    VideoThemeActivity.application.videoImages.clear();


                    VideoThemeActivity.application.selectedTheme = list.get(0);
                    VideoThemeActivity.application.setCurrentTheme(VideoThemeActivity.application.selectedTheme.toString());
                    Constants.musicSelected = 0;
                    VideoThemeActivity.application.isFromSdCardAudio = false;


                    File f = new File(outputPath);

                    // Registers the new mp4 with the media store so gallery and player apps can
                    // find it; the scan completion callback is null.
                    MediaScannerConnection.scanFile(getApplicationContext(), new String[]{f.getAbsolutePath()}, new String[]{"mp4"}, null);
                    MediaController mediacontroller = new MediaController(ShareActivity.this);
                    mediacontroller.setAnchorView(videoView);
                    // Swaps the loading panel for the share panel, which also makes Back open the
                    // exit dialog instead of showing a toast.
                    load.setVisibility(View.GONE);
                    share.setVisibility(View.VISIBLE);
                    videoView.setMediaController(mediacontroller);
                    // outputPath is a plain file path turned into a Uri, and the media controller
                    // is anchored to the video view.
                    videoView.setVideoURI(Uri.parse(outputPath));
                    videoView.requestFocus();

                    videoView.start();
                    // Set only after playback starts; from then on onPause removes the handler
                    // callback.
                    isVideoSaved = true;

                } else {
                    // A cancel or a failed encode (any other return code) cleans up the same
                    // temporary files, reports the error and closes the screen.

                    removeFrameImage(folderPath);
                    removeFrameImage(folderPath + "/temp");
                    removeFrameImage(folderPath + "/edittmpzoom");
                    FileUtils.deleteFile(tempFile);
                    removemusic(folderPath + "/music/");

                    Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();
                    // Closes this screen after a failure, so the user is returned to the previous
                    // activity.
                    finish();
                }
            }
        });
    }

}

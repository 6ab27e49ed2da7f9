/*
 * Lets the user pick images from the device's photo folders and returns their file paths to the
 * calling activity as a result. Once read permission is granted, GetItemAlbum scans MediaStore and
 * keeps one entry per folder in dataAlbum. It then opens the first album, where GetItemListAlbum
 * lists that folder's image files into the shared dataListPhoto list. Taps arriving through
 * OnAlbum and OnListAlbum switch albums or add picks to listItemSelect and to a scrolling
 * thumbnail strip. Pressing Done copies the paths into the static listString and either shows a
 * loaded interstitial ad, whose callbacks then call done, or calls done at once.
 */
package com.quasaria.Goodnightvideomakersongs.activity;

import android.annotation.SuppressLint;
import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.quasaria.Goodnightvideomakersongs.R;
import com.quasaria.Goodnightvideomakersongs.adapter.GridElementAdapter;
import com.quasaria.Goodnightvideomakersongs.adapter.ListAlbumAdapter;
import com.quasaria.Goodnightvideomakersongs.interfaces.OnAlbum;
import com.quasaria.Goodnightvideomakersongs.interfaces.OnListAlbum;
import com.quasaria.Goodnightvideomakersongs.model.ImageModel;
import com.quasaria.Goodnightvideomakersongs.util.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ImageSelectionActivity extends AppCompatActivity implements View.OnClickListener, OnAlbum, OnListAlbum {
    /**
     * Public keys for callers: the result list is stored under KEY_DATA_RESULT, and the two limit
     * keys are read from the launching intent's extras in onCreate.
     */
    public static final int PICKER_REQUEST_CODE = 1001;
    public static final String KEY_DATA_RESULT = "KEY_DATA_RESULT";
    public static final String KEY_LIMIT_MAX_IMAGE = "KEY_LIMIT_MAX_IMAGE";
    public static final String KEY_LIMIT_MIN_IMAGE = "KEY_LIMIT_MIN_IMAGE";
    /**
     * Static, so it is shared by every instance of this activity and keeps the last value set by
     * onCreate.
     */
    public static int limitImageMax = 10;
    /**
     * Static list of the current picks, in the order they were added; onCreate replaces it with an
     * empty list.
     */
    public static ArrayList<ImageModel> listItemSelect;
    /**
     * Static snapshot of the picked paths, taken on Done so that the ad callbacks can pass it to
     * done later.
     */
    public static ArrayList<String> listString;
    private static final int READ_STORAGE_CODE = 1001;
    private static final int WRITE_STORAGE_CODE = 1002;
    /**
     * dataAlbum holds one model per folder; dataListPhoto holds the images of the album being
     * shown and backs every ListAlbumAdapter.
     */
    ArrayList<ImageModel> dataAlbum = new ArrayList<>();
    ArrayList<ImageModel> dataListPhoto = new ArrayList<>();
    ListAlbumAdapter listAlbumAdapter;
    /**
     * The most recently started photo-list task; only this task's results are applied.
     */
    GetItemListAlbum listAlbumTask;
    GridElementAdapter adapter;
    HorizontalScrollView horizontalScrollView;
    LinearLayout layoutListItemSelect;
    HorizontalGridView gridViewAlbum;
    GridView gridViewListAlbum;
    TextView txtTotalImage;
    AlertDialog sortDialog;
    int limitImageMin = 2;
    /**
     * Side in pixels of the selection strip's height; pWHBtnDelete is derived from it.
     */
    int pWHItemSelected;
    ArrayList<String> pathList;
    RelativeLayout header;
    int pWHBtnDelete;
    LinearLayout footer;
    ImageView btnDone;
    ImageView btnBack;
    ProgressBar progress;
    private int position = 0;
    private InterstitialAd interstitial;
    private ProgressDialog pd;
    private Handler mHandler;
    /**
     * Used only for the first interstitial load in onCreate; loadAd builds its own request.
     */
    AdRequest adRequest = new AdRequest.Builder().build();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_selection);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        progress = findViewById(R.id.progress);
        // The album scan starts here only if read access is already held; otherwise it starts from
        // onRequestPermissionsResult after a grant. Its onPostExecute runs on the main thread, so
        // it cannot run before onCreate returns and the views below are found.
        if (isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            GetItemAlbum mLoadAlbum = new GetItemAlbum();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                mLoadAlbum.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                mLoadAlbum.execute();
            }
        } else {
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, READ_STORAGE_CODE);
        }
        listItemSelect = new ArrayList<>();
        this.pathList = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without these extras the limits stay at 10 and 2.
            limitImageMax = bundle.getInt(KEY_LIMIT_MAX_IMAGE, 10);
            limitImageMin = bundle.getInt(KEY_LIMIT_MIN_IMAGE, 2);
            if (limitImageMin > limitImageMax) {
                finish();
            }
            if (limitImageMin < 1) {
                finish();
            }
        }
        // A quarter of the screen height in pixels: 480 for a height of 1920.
        pWHItemSelected = (int) (getDisplayInfo(this).heightPixels / 100f * 25f);
        // 80 percent of that: 384 for a height of 1920.
        pWHItemSelected = pWHItemSelected * 80 / 100;
        // A quarter of the item: 96.
        pWHBtnDelete = pWHItemSelected * 25 / 100;
        btnBack = findViewById(R.id.back);
        btnBack.setOnClickListener(v -> onBackPressed());
        header = findViewById(R.id.header);
        footer = findViewById(R.id.footer);
        gridViewListAlbum = findViewById(R.id.gridViewListAlbum);
        txtTotalImage = findViewById(R.id.txtTotalImage);
        btnDone = findViewById(R.id.btnDone);
        btnDone.setOnClickListener(this);
        layoutListItemSelect = findViewById(R.id.layoutListItemSelect);
        horizontalScrollView = findViewById(R.id.horizontalScrollView);
        // The selection strip is made exactly one item high.
        horizontalScrollView.getLayoutParams().height = pWHItemSelected;
        gridViewAlbum = findViewById(R.id.gridViewAlbum);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        gridViewAlbum.setLayoutManager(layoutManager);

        // Loads an interstitial with the ad unit id from the string resource. When it loads, it is
        // stored in interstitial and callbacks are attached: a dismissed ad returns the picks, and
        // a shown ad clears the reference and loads the next one.
        InterstitialAd.load(
                this.getApplicationContext(),
                getString(R.string.interstial),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        interstitial = interstitialAd;
                        Log.i("TAG", "onAdLoaded");
                        interstitial.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        done(listString);
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Make sure to set your reference to null so you don't
                                        // show it a second time.
                                        interstitial = null;
                                        loadAd();
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // No ad to wait for: the picks are returned at once.
                                        done(listString);
                                    }
                                });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i("TAG", loadAdError.getMessage());
                        // With no ad held, onClick calls done directly.
                        interstitial = null;
                    }
                });
        pd = new ProgressDialog(this);
        pd.setIndeterminate(true);
        pd.setMessage("Loading...");
        // Created on the main thread, so handleMessage runs there; any message dismisses the
        // progress dialog if it is showing.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        };
        // The album adapter is built over dataAlbum now but bound to the grid only in
        // GetItemAlbum.onPostExecute, after the scan has filled the list.
        adapter = new GridElementAdapter(this, R.layout.piclist_row_album, dataAlbum);
        adapter.setOnItem(this);
        // Shows the starting count of zero picks.
        updateTxtTotalImage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private boolean isPermissionGranted(String permission) {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    /**
     * The rationale check's result is not used; the request's answer arrives in
     * onRequestPermissionsResult with the given request code.
     */
    private void requestPermission(String permission, int requestCode) {
        ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
        ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A grant of the read request above starts the album scan and a denial closes the picker.
        if (requestCode == READ_STORAGE_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                GetItemAlbum mLoadAlbum = new GetItemAlbum();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    mLoadAlbum.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    mLoadAlbum.execute();
                }
            } else {
                finish();
            }
        } else if (requestCode == WRITE_STORAGE_CODE && grantResults.length > 0) {
            int i = grantResults[0];
        }
    }

    /**
     * Builds the album list from every image MediaStore knows of, keeping the first image met in
     * each folder as that folder's entry.
     */
    private class GetItemAlbum extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... params) {
            ArrayList<String> listFolder = new ArrayList<>();
            Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] projection = new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.BUCKET_ID};
            // No selection and no sort order, so all external images come back in the provider's
            // default order.
            Cursor cursor = getContentResolver().query(mImageUri, projection, null, null, null);
            int columnIndexData = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            try {
                if (cursor != null) {
                    cursor.moveToFirst();
                }
                // The body runs once before moveToNext is checked. On an empty cursor, getString
                // on the first pass throws and the catch ends the loop; the cursor is closed
                // either way.
                do {
                    String pathImage = cursor.getString(columnIndexData);
                    ImageModel model = new ImageModel();
                    String bucketDisplayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                    // This is the same column as columnIndexData, so pathFolder is the image's
                    // full path. For example, "/storage/emulated/0/DCIM/Camera/a.jpg" with bucket
                    // "Camera" cuts at "Camera/" and gives "/storage/emulated/0/DCIM/Camera/".
                    int indexPath = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    String pathFolder = cursor.getString(indexPath);
                    // The folder is the image path cut just before the last "bucketDisplayName/"
                    // segment, with that segment added back. This yields the parent directory that
                    // ends with the bucket name. An image whose path does not contain that segment
                    // is skipped, and the scan goes on.
                    int cut = pathFolder.lastIndexOf(bucketDisplayName + "/");
                    if (cut < 0) {
                        continue;
                    }
                    String folder = pathFolder.substring(0, cut);
                    folder += bucketDisplayName + "/";
                    // A folder already seen is skipped, so each album appears once, and its
                    // pathFile is the first image of that folder in cursor order.
                    if (!listFolder.contains(folder)) {
                        listFolder.add(folder);
                        model.setPathFile(pathImage);
                        model.setPathFolder(folder);
                        model.setName(bucketDisplayName);
                        dataAlbum.add(model);
                    }
                } while (cursor.moveToNext());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
            return "";
        }

        @Override
        protected void onPostExecute(String path) {
            // Albums are sorted by name once the scan has filled dataAlbum.
            try {
                // Sorting ignores case, so "camera" and "Camera" compare as equal, and "download"
                // sorts before "Pictures".
                Collections.sort(dataAlbum, (a1, a2) -> a1.getName().compareToIgnoreCase(a2.getName()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            gridViewAlbum.setAdapter(adapter);
            // No albums found: nothing to open
            if (!dataAlbum.isEmpty()) {
                // The first album after sorting is opened automatically.
                showListAlbum(dataAlbum.get(0).getPathFolder());
            }
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }

    /**
     * Lists the image files directly inside one folder, without descending into subfolders, and
     * applies them only if it is still the latest such task.
     */
    private class GetItemListAlbum extends AsyncTask<Void, Void, String> {
        String pathAlbum;
        // Filled off the UI thread; only the last album asked for hands them to dataListPhoto.
        ArrayList<ImageModel> photos = new ArrayList<>();

        GetItemListAlbum(String path) {
            this.pathAlbum = path;
        }

        @Override
        protected String doInBackground(Void... params) {
            File fileF = new File(pathAlbum);
            File[] files = fileF.listFiles();
            // listFiles returns null when the directory cannot be read; then no photos are listed.
            if (fileF.isDirectory() && files != null) {
                for (File f : files) {
                    if (f.exists()) {
                        // checkFile returns true for anything that is not a plain file, so
                        // directories are rejected by the isDirectory test that follows.
                        boolean isImage = checkFile(f);
                        if (!f.isDirectory() && isImage) {
                            photos.add(new ImageModel(f.getName(), f.getAbsolutePath(), f.getAbsolutePath()));
                            // Triggers onProgressUpdate once per image; that method does nothing.
                            publishProgress();
                        }
                    }
                }
            }
            return "";
        }

        @Override
        protected void onPostExecute(String path) {
            // Example: the user opens album A and then album B before A's task ends. listAlbumTask
            // is then B's task, so A's photos are dropped and do not mix into B's list.
            if (this != listAlbumTask) {
                return;
            }
            // The shared list was cleared by OnItemAlbumClick before this task started; the first
            // album opened from the scan starts from an empty list.
            dataListPhoto.addAll(photos);
            try {
                // Newest first, ordered by the last-modified time of the file at each model's
                // getPathFolder path; a failed sort leaves the list in directory order.
                Collections.sort(dataListPhoto, new Comparator<ImageModel>() {
                    @Override
                    public int compare(ImageModel o1, ImageModel o2) {
                        File file = new File(o1.getPathFolder());
                        File file2 = new File(o2.getPathFolder());

                        if (file.lastModified() > file2.lastModified()) {

                            return -1;
                        } else if (file.lastModified() < file2.lastModified()) {

                            return 1;
                        } else {

                            return 0;
                        }
                    }
                });
            } catch (Exception e) {
            }
            // Refreshes the adapter that showListAlbum bound together with this task, then hides
            // the loading indicator.
            listAlbumAdapter.notifyDataSetChanged();
            progress.setVisibility(View.GONE);
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }

    /**
     * The id is the selection's size before adding, so the first three picks get ids 0, 1 and 2.
     * The same image can be picked more than once, and each pick gets its own thumbnail.
     */
    void addItemSelect(final ImageModel model) {
        model.setId(listItemSelect.size());
        listItemSelect.add(model);
        updateTxtTotalImage();
        // Each pick gets its own thumbnail view; the delete listener below captures this view and
        // this model, so the button removes exactly that one.
        @SuppressLint("ResourceType") View v = View.inflate(this, R.layout.piclist_item_selected, null);
        ImageView imgView = v.findViewById(R.id.imageItem);
        ImageView btnDelete = v.findViewById(R.id.btnDelete);
        imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Glide decodes the file as a bitmap into the thumbnail and shows the default icon while
        // it loads.
        Glide.with(this).load(model.getPathFile()).asBitmap().placeholder(R.drawable.piclist_icon_default).into(imgView);
        btnDelete.setOnClickListener(v1 -> {
            layoutListItemSelect.removeView(v);
            listItemSelect.remove(model);
            // Below the minimum the button hides again, as the layout starts it.
            if (listItemSelect.size() < limitImageMin) {
                btnDone.setVisibility(View.GONE);
            }
            updateTxtTotalImage();
            // The photo grid is refreshed, so its adapter can reflect the smaller selection.
            listAlbumAdapter.notifyDataSetChanged();
        });
        layoutListItemSelect.addView(v);
        v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.abc_fade_in));
        sendScroll();
        // The button appears once limitImageMin images are selected.
        if (listItemSelect.size() >= limitImageMin) {
            btnDone.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The count is inserted into the text_images format string, so the text follows every add and
     * delete.
     */
    void updateTxtTotalImage() {
        txtTotalImage.setText(String.format(getResources().getString(R.string.text_images), listItemSelect.size()));
    }

    private void sendScroll() {
        final Handler handler = new Handler();
        // The scroll is posted back to the main thread through the handler, after the new view has
        // been added. It scrolls to the newest item at the end.
        Thread t = new Thread(() -> handler.post(new Runnable() {
            public void run() {
                horizontalScrollView.fullScroll(View.FOCUS_RIGHT);
            }
        }));
        t.start();
    }

    /**
     * Runs on the main thread, first from the album scan and later from each album tap.
     */
    void showListAlbum(String path) {
        // A new adapter is bound on each album change. It is backed by the same shared
        // dataListPhoto list, which the last started task fills and refreshes in onPostExecute.
        listAlbumAdapter = new ListAlbumAdapter(this, R.layout.piclist_row_list_album, dataListPhoto);
        listAlbumAdapter.setOnListAlbum(this);
        gridViewListAlbum.setAdapter(listAlbumAdapter);
        gridViewListAlbum.setVisibility(View.VISIBLE);
        GetItemListAlbum mLoadListAlbum = new GetItemListAlbum(path);
        // The task is recorded before it starts, so any task still running for an earlier album
        // finds itself outdated in onPostExecute.
        listAlbumTask = mLoadListAlbum;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mLoadListAlbum.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            mLoadListAlbum.execute();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnDone) {
            // The paths are copied before any ad is shown, because done is reached later from the
            // ad callbacks.
            listString = getListString(listItemSelect);
            // With a loaded ad, the picks are returned only when the ad is dismissed or fails to
            // show; without one, they are returned at once.
            if (interstitial != null) {
                interstitial.show(ImageSelectionActivity.this);
            } else if (interstitial == null) {
                done(listString);
            }
        }
    }

    /**
     * Ends the picker with RESULT_OK and the chosen paths under KEY_DATA_RESULT.
     */
    private void done(ArrayList<String> listSelectAll) {
        Intent output = new Intent();
        // The extras are added after setResult, but because the same Intent object is passed, they
        // are still part of the result.
        setResult(RESULT_OK, output);
        output.putStringArrayListExtra(KEY_DATA_RESULT, listSelectAll);
        finish();
    }

    /**
     * Keeps selection order: the path at index i belongs to the i-th pick.
     */
    ArrayList<String> getListString(ArrayList<ImageModel> list) {
        ArrayList<String> listPath = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            listPath.add(list.get(i).getPathFile());
        }
        return listPath;
    }

    /**
     * Decides whether a directory entry counts as an image. It returns false for null, for names
     * starting with "." and for empty files, and true for anything that is not a plain file. A
     * plain file passes only if its name ends with one of the suffixes in Constants.FORMAT_IMAGE;
     * the endsWith test is case-sensitive, so "a.JPG" matches only if that exact suffix is in the
     * list.
     */
    private boolean checkFile(File file) {
        if (file == null) {
            return false;
        }
        if (!file.isFile()) {
            return true;
        }
        String fileName = file.getName();
        if (fileName.startsWith(".")) {
            return false;
        }
        if (file.length() == 0) {
            return false;
        }
        for (int i = 0; i < Constants.FORMAT_IMAGE.size(); i++) {
            if (fileName.endsWith(Constants.FORMAT_IMAGE.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * super finishes this activity without a result, then MainActivity is started.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(ImageSelectionActivity.this, MainActivity.class));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Fills the metrics from the window's default display; onCreate uses heightPixels to size the
     * selection strip.
     */
    public static DisplayMetrics getDisplayInfo(Activity cons) {
        DisplayMetrics dimension = new DisplayMetrics();
        cons.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dimension);
        return dimension;
    }

    /**
     * The shared photo list is emptied first, so the new album's task starts from an empty list.
     */
    @Override
    public void OnItemAlbumClick(int position) {
        dataListPhoto.clear();
        showListAlbum(dataAlbum.get(position).getPathFolder());
    }

    @Override
    public void OnItemListAlbumClick(ImageModel model) {
        // With the default limit of 10, picks one through ten are added and the eleventh shows the
        // toast.
        if (listItemSelect.size() < limitImageMax) {
            addItemSelect(model);
        } else {
            Toast.makeText(ImageSelectionActivity.this, "Limit " + limitImageMax + " images", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called each time an ad is shown, so that a later Done press can show a fresh ad. It attaches
     * the same callbacks as the load in onCreate.
     */
    private void loadAd() {
        // Request a new ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                this.getApplicationContext(),
                getString(R.string.interstial),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The interstitialAd reference will be null until
                        // an ad is loaded.
                        interstitial = interstitialAd;
                        Log.i("TAG", "onAdLoaded");
                        interstitial.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        done(listString);
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Make sure to set your reference to null so you don't
                                        // show it a second time.
                                        interstitial = null;
                                        loadAd();
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // No ad to wait for: the picks are returned at once.
                                        done(listString);
                                    }
                                });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i("TAG", loadAdError.getMessage());
                        interstitial = null;
                    }
                });
    }
}

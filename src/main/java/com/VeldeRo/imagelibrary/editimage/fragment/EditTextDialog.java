/*
 * Full-screen dialog for styling a text sticker: the user types text and picks a font, a solid
 * colour, a shadow, a texture or a gradient. Each choice is applied at once to an in-dialog
 * preview, to a TextStickerView looked up in the host activity, and to static fields of Const.
 * onCreate builds the fixed colour, texture and gradient tables, resets the sticker's style, and
 * wires five tab panes through the get...Dialog builders and the pane click classes. A plain
 * colour clears any paint shader, and colour and texture picks both clear the static gradient flag
 * g. An interstitial ad is loaded on creation; the done button shows it when ready and otherwise
 * dismisses directly.
 */
package com.VeldeRo.imagelibrary.editimage.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.VeldeRo.imagelibrary.R;
import com.VeldeRo.imagelibrary.editimage.view.TextStickerView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Opened with the host activity, which it keeps for ad loading, finding the sticker view,
 * input-method services and showing the ad; all setup happens in onCreate.
 */
public class EditTextDialog extends Dialog {

    public Dialog d;
    public Activity cactivity;

    private FontProvider fontProvider;
    private EditText editText;
    private TextView previewTV;

    private LinearLayout closeBack, done;

    private LinearLayout fontPane, colorPane, shadowPane, texturePane, gradientPane;
    private RelativeLayout font_rl, color_rl, shadow_rl, texture_rl, gradient_rl;

    private ColorSeekBar colorSeekBar, colorSeekBar2;
    private MyAdapter myAdapter;
    GridView colorList;
    /**
     * Static, so every instance and any other class share them; the gradient handler writes the
     * picked row position into change.
     */
    public static int change, change1;
    private String textChanged;
    private TextWatcher textWatcher;
    private FontsAdapter fontsAdapter;
    private Animation explode, explode1, explode2;
    public GridView shaderGrid, shaderGrid2, shaderGrid3;
    private ShaderAdapter shaderAdapter;
    private ShaderAdapter2 shaderAdapter2, shaderAdapter3;
    /**
     * c turns true once any text colour is chosen from the grid or the slider; shadowc and
     * shadowsizec gate which radius the shadow colour listener uses.
     */
    private Boolean c = false, shadowc = false, shadowsizec = false, fontsize = false, fontc = false;
    private TextStickerView mTextStickerView;
    private SeekBar seekBar2, seekBar3, shadowseekbar;

    /**
     * setx and sety are the current shadow offsets; setxprogress and setyProgress hold the last
     * progress seen on their seek bars so each change can be applied as a delta. colori and alphai
     * remember the colour slider's bar positions.
     */
    private int setx, setxprogress, sety,setyProgress, clr, clr2, colori = 0, alphai = 0;
    private int seekbarclr = 0;
    /**
     * Last progress of the shadow size bar, used to turn each new progress into a change of r.
     */
    private int saveprogres2;
    RelativeLayout firstshade, secondshade, thirdshade;
    LinearLayout shader1, shader2, shader3;

    /**
     * r is the shadow radius once the size bar has been touched; colorshad is the last shadow
     * colour bar position, and shadowclr the shadow colour.
     */
    private int colorshad = 0, r = 0,shadowclr = 0;

    ArrayList<Item> colorGrid = new ArrayList<>();
    ArrayList<ShaderItem> shaderList = new ArrayList<>();
    ArrayList<ShaderItem> shaderList2 = new ArrayList<>();
    ArrayList<ShaderItem> shaderList3 = new ArrayList<>();
    ArrayList<Item2> gradList = new ArrayList<>();

    public static String str;
    private LinearGradient sh;
    /**
     * g is true while a gradient is the current fill; the colour and texture handlers clear it.
     */
    public static Boolean g1 = false, g = false, g2 = false;
    ListView gradListview;
    GradAdapter gradAdapter;

    /**
     * Stays null until a load succeeds and again right after an ad is shown; the done button
     * branches on it.
     */
    private InterstitialAd interstitial;
    AdRequest adRequest = new AdRequest.Builder().build();

    /**
     * Uses the full_screen_dialog style; the window is also stretched to match the parent in
     * onCreate.
     */
    public EditTextDialog(Activity a) {
        super(a, R.style.full_screen_dialog);
        this.cactivity = a;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the framework throws, so
        // this call comes first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // ADJUST_RESIZE shrinks the window when the soft keyboard opens, so the editor and panes
        // stay on screen above it.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.edittext_dialog);
        // Set after the content view so the dialog fills the whole screen instead of wrapping its
        // content.
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);



        // Starts the Mobile Ads SDK with an empty completion callback; the load below does not
        // wait for it.
        MobileAds.initialize(cactivity.getApplicationContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Preloads an interstitial so it can be ready by the time the user taps done; the same
        // callbacks are rebuilt in loadAd for later loads.
        InterstitialAd.load(cactivity.getApplicationContext(), getContext().getString(R.string.interstial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                interstitial = interstitialAd;
                Log.i("TAG", "onAdLoaded");
                interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Closing the ad is what closes the dialog when done showed an ad, so the
                        // text edit finishes only after the ad.
                        dismiss();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        // No ad to leave: the dialog closes as done without an ad does.
                        dismiss();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // An interstitial can be shown once, so the reference is dropped and the
                        // next one is requested straight away.
                        interstitial = null;
                        loadAd();
                    }
                });


            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.i("TAG", loadAdError.getMessage());
                // Leaving the field null makes the done button dismiss the dialog without an ad.
                interstitial = null;
            }
        });



        // Looked up in the activity's view tree, not the dialog's layout, so every style change
        // below reaches the sticker directly; if the activity has no such view, the style calls
        // just below fail.
        mTextStickerView = cactivity.findViewById(R.id.text_sticker_panel);

        editText = findViewById(R.id.et_bubble_input);
        previewTV = findViewById(R.id.tv_bubble_input);

        closeBack = findViewById(R.id.close);
        done = findViewById(R.id.done);

        findViewById(R.id.texttopmeu).setOnClickListener(null);

        fontPane = findViewById(R.id.fontpane);
        colorPane = findViewById(R.id.colorpane);
        shadowPane = findViewById(R.id.shadowpane);
        texturePane = findViewById(R.id.shaderpane);
        gradientPane = findViewById(R.id.gradientpane);

        font_rl = findViewById(R.id.font_rl);
        color_rl = findViewById(R.id.color_rl);
        shadow_rl = findViewById(R.id.shadow_rl);
        texture_rl = findViewById(R.id.texture_rl);
        gradient_rl = findViewById(R.id.gradient_rl);

        Const.bgfr = 1;



        colorSeekBar = findViewById(R.id.colorslider);
        colorList = findViewById(R.id.colorgridview);
        // Twenty hex colours for the colour grid; the grid position picks the entry, which is
        // parsed with Color.parseColor when clicked.
        colorGrid.add(new Item("#000080"));
        colorGrid.add(new Item("#ff4040"));
        colorGrid.add(new Item("#8a2be2"));
        colorGrid.add(new Item("#003366"));
        colorGrid.add(new Item("#800000"));
        colorGrid.add(new Item("#008080"));
        colorGrid.add(new Item("#000000"));
        colorGrid.add(new Item("#ccff00"));
        colorGrid.add(new Item("#daa520"));
        colorGrid.add(new Item("#00ffff"));
        colorGrid.add(new Item("#ff00ff"));
        colorGrid.add(new Item("#c39797"));
        colorGrid.add(new Item("#00FF00"));
        colorGrid.add(new Item("#0000FF"));
        colorGrid.add(new Item("#FFFFFF"));
        colorGrid.add(new Item("#5ac18e"));
        colorGrid.add(new Item("#808000"));
        colorGrid.add(new Item("#7f00ff"));
        colorGrid.add(new Item("#d64161"));
        colorGrid.add(new Item("#87bdd8"));


        colorSeekBar2 = findViewById(R.id.shadowcolorslider);
        shadowseekbar = findViewById(R.id.shadowsize);
        seekBar2 = findViewById(R.id.shadowXangle);
        seekBar3 = findViewById(R.id.shadowYangle);



        // The bar position this slider reports is later also used as the shadow radius until a
        // shadow seek bar is moved, so this scale bounds that first radius.
        colorSeekBar2.setMaxPosition(100);
        colorSeekBar2.setColorSeeds(R.array.material_colors);
        // colorshad is still 0 here, so the shadow colour bar starts at its first position.
        colorSeekBar2.setColorBarPosition(colorshad);
        colorSeekBar2.setBarHeight(10);
        colorSeekBar2.setThumbHeight(30);
        colorSeekBar2.setBarMargin(10);


        shaderGrid = findViewById(R.id.shaderGridView);
        shaderGrid2 = findViewById(R.id.shaderGridView2);
        shaderGrid3 = findViewById(R.id.shaderGridView3);

        firstshade = findViewById(R.id.firstShade);
        secondshade = findViewById(R.id.secondShade);
        thirdshade = findViewById(R.id.thirdShade);

        shader1 = findViewById(R.id.shader1);
        shader2 = findViewById(R.id.shader2);
        shader3 = findViewById(R.id.shader3);

        // Eighteen textures per list; the position clicked in a grid indexes straight into the
        // matching list, so list order is grid order.
        shaderList.add(new ShaderItem(R.drawable.one));
        shaderList.add(new ShaderItem(R.drawable.two));
        shaderList.add(new ShaderItem(R.drawable.three));
        shaderList.add(new ShaderItem(R.drawable.four));
        shaderList.add(new ShaderItem(R.drawable.five));
        shaderList.add(new ShaderItem(R.drawable.six));
        shaderList.add(new ShaderItem(R.drawable.seven));
        shaderList.add(new ShaderItem(R.drawable.eight));
        shaderList.add(new ShaderItem(R.drawable.nine));
        shaderList.add(new ShaderItem(R.drawable.ten));
        shaderList.add(new ShaderItem(R.drawable.eleven));
        shaderList.add(new ShaderItem(R.drawable.thirteen));
        shaderList.add(new ShaderItem(R.drawable.fourteen));
        shaderList.add(new ShaderItem(R.drawable.fifteen));
        shaderList.add(new ShaderItem(R.drawable.twelve));
        shaderList.add(new ShaderItem(R.drawable.sixteen));
        shaderList.add(new ShaderItem(R.drawable.seventeen));
        shaderList.add(new ShaderItem(R.drawable.eighteen));

        shaderList2.add(new ShaderItem(R.drawable.wone));
        shaderList2.add(new ShaderItem(R.drawable.wtwo));
        shaderList2.add(new ShaderItem(R.drawable.wthree));
        shaderList2.add(new ShaderItem(R.drawable.wfour));
        shaderList2.add(new ShaderItem(R.drawable.wfive));
        shaderList2.add(new ShaderItem(R.drawable.wsix));
        shaderList2.add(new ShaderItem(R.drawable.wseven));
        shaderList2.add(new ShaderItem(R.drawable.weight));
        shaderList2.add(new ShaderItem(R.drawable.wnine));
        shaderList2.add(new ShaderItem(R.drawable.wten));
        shaderList2.add(new ShaderItem(R.drawable.weleven));
        shaderList2.add(new ShaderItem(R.drawable.wthirteen));
        shaderList2.add(new ShaderItem(R.drawable.wfourteen));
        shaderList2.add(new ShaderItem(R.drawable.wfifteen));
        shaderList2.add(new ShaderItem(R.drawable.wtwelve));
        shaderList2.add(new ShaderItem(R.drawable.wsixteen));
        shaderList2.add(new ShaderItem(R.drawable.wseventeen));
        shaderList2.add(new ShaderItem(R.drawable.weighteen));

        shaderList3.add(new ShaderItem(R.drawable.natone));
        shaderList3.add(new ShaderItem(R.drawable.ntwo));
        shaderList3.add(new ShaderItem(R.drawable.nthree));
        shaderList3.add(new ShaderItem(R.drawable.nfour));
        shaderList3.add(new ShaderItem(R.drawable.nfive));
        shaderList3.add(new ShaderItem(R.drawable.nsix));
        shaderList3.add(new ShaderItem(R.drawable.nseven));
        shaderList3.add(new ShaderItem(R.drawable.neight));
        shaderList3.add(new ShaderItem(R.drawable.nnine));
        shaderList3.add(new ShaderItem(R.drawable.nten));
        shaderList3.add(new ShaderItem(R.drawable.neleven));
        shaderList3.add(new ShaderItem(R.drawable.nthirteen));
        shaderList3.add(new ShaderItem(R.drawable.nfourteen));
        shaderList3.add(new ShaderItem(R.drawable.nfifteen));
        shaderList3.add(new ShaderItem(R.drawable.ntwele));
        shaderList3.add(new ShaderItem(R.drawable.nsixteen));
        shaderList3.add(new ShaderItem(R.drawable.nseventeen));
        shaderList3.add(new ShaderItem(R.drawable.neighteen));

        gradListview = findViewById(R.id.gradientlistview);

        // Sixteen colour pairs; the first colour is drawn at the top of a text line and the second
        // at its bottom by the gradient built on click.
        gradList.add(new Item2("#F97C3C", "#11209F"));
        gradList.add(new Item2("#FC575E", "#F7B42C"));
        gradList.add(new Item2("#2E3192", "#1BFFFF"));
        gradList.add(new Item2("#D4145A", "#FBB03B"));
        gradList.add(new Item2("#009B77", "#DD4124"));
        gradList.add(new Item2("#009245", "#FCEE21"));
        gradList.add(new Item2("#662D8C", "#ED1E79"));
        gradList.add(new Item2("#FF512F", "#DD2476"));
        gradList.add(new Item2("#11998E", "#38EF7D"));
        gradList.add(new Item2("#D8B5FF", "#1EAE98"));
        gradList.add(new Item2("#DE4DAA", "#F6D327"));
        gradList.add(new Item2("#4E65FF", "#92EFFD"));
        gradList.add(new Item2("#009B77", "#DD4124"));
        gradList.add(new Item2("#20BF55", "#01BAEF"));
        gradList.add(new Item2("#EC9F05", "#FF4E00"));
        gradList.add(new Item2("#37D5D6", "#36096D"));

        // Resets the sticker to default font, black, no shader and no shadow each time the dialog
        // is created, so style from an earlier edit does not carry into a new one.
        mTextStickerView.setFontStyle(null);
        mTextStickerView.setTextColor(Color.parseColor("#000000"));


        mTextStickerView.setShaderStyle(null);
        mTextStickerView.setShadowStyle(0, 0, 0, 0);



        // Each pane gets its tab listener and then its panel builder; the font provider is created
        // before getFontDialog because that builder reads the font names from it.
        fontPane.setOnClickListener(new fontpaneClick());
        fontProvider = new FontProvider(getContext().getResources());
        getFontDialog();

        colorPane.setOnClickListener(new colorpaneClick());
        getColorDialog();

        shadowPane.setOnClickListener(new shadowpaneClick());
        getShadowDialog();

        texturePane.setOnClickListener(new texturepaneClick());
        getTextureDialog();

        gradientPane.setOnClickListener(new gradientpaneClick());
        getGradientDialog();

        closeBack.setOnClickListener(new backBtnClick());
        done.setOnClickListener(new okayBtnClick());

        // The text is set before the watcher is attached at the end of onCreate, so this initial
        // copy does not fire it and does not touch AddTextFragment or the done button.
        editText.setText(Const.edittextData);
        previewTV.setText(Const.edittextData);

        // The keyboard starts hidden; it opens only when the field itself is tapped, through the
        // click listener below.
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);


        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is captured here and pushed out in afterTextChanged, once the edit is
                // complete.
                textChanged = editText.getText().toString();

                // The done button shows while any text remains and hides once it is empty.
                if(s.length() > 0) {
                    done.setVisibility(View.VISIBLE);
                } else {
                    done.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                previewTV.setText(textChanged);
                // Keeps AddTextFragment's static input field holding the same text as the editor
                // on every keystroke.
                AddTextFragment.mInputText.setText(textChanged);
            }
        };

        editText.addTextChangedListener(textWatcher);

        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Focus is requested first because showSoftInput only acts on the view that has
                // input focus.
                editText.requestFocus();
                InputMethodManager imgr = (InputMethodManager) cactivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imgr.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        });



    }

    /**
     * Fills the font list from the provider; a row click loads that font from the assets and
     * applies it to the editor, the preview and the sticker.
     */
    private void getFontDialog() {

        List<String> fonts = fontProvider.getFontNames();

        ListView listView = findViewById(R.id.fontlistview);
        fontsAdapter = new FontsAdapter(getContext(), fonts, fontProvider);
        listView.setAdapter(fontsAdapter);


        AdapterView.OnItemClickListener fontListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

                // The asset path is built from the listed name, e.g. "Sample" becomes
                // fonts/Sample.ttf, so every name from getFontNames needs a matching .ttf under
                // assets/fonts or the load fails. The Typeface is kept in Const for other code.
                Const.fontpicked = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fonts.get(pos) + ".ttf");

                editText.setTypeface(Const.fontpicked);
                previewTV.setTypeface(Const.fontpicked);
                mTextStickerView.setFontStyle(Const.fontpicked);



                // Refreshes the rows so the list redraws after the pick.
                fontsAdapter.notifyDataSetChanged();

            }
        };
        listView.setOnItemClickListener(fontListener);
    }


    /**
     * Builds the colour grid and configures the colour slider; both handlers clear any shader so
     * the chosen solid colour shows.
     */
    private void getColorDialog() {

        // clr is reset and clr2 follows c; since onCreate calls this once while c is still false,
        // both start at 0 and the second slider block below is the one that runs, placing both
        // bars at position 0.
        clr = 0;

        if (c) {
            clr2 = 1;
        } else {
            clr2 = 0;
        }


        myAdapter = new MyAdapter(getContext(), R.layout.grid_view_items, colorGrid);
        colorList.setAdapter(myAdapter);
        AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {




                // Records that a colour was picked; c is read only when this builder sets clr2.
                c = true;

                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

                clr2 = 1;

                // A shader on a Paint takes over from its colour, so texture or gradient must be
                // removed from preview, editor and sticker before the plain colour can be seen.
                previewTV.getPaint().setShader(null);
                editText.getPaint().setShader(null);
                mTextStickerView.setShaderStyle(null);



                // The hex string is stored in the static str and in Const.color_2, then parsed for
                // each target below.
                str = colorGrid.get(pos).getColor();
                Const.color_2 = str;

                previewTV.setText(editText.getText().toString());



                previewTV.setHintTextColor(Color.parseColor(Const.color_2));
                previewTV.setTextColor(Color.parseColor(Const.color_2));



                // The sticker receives the same parsed colour as the preview, keeping the two in
                // step.
                mTextStickerView.setTextColor(Color.parseColor(Const.color_2));


                myAdapter.notifyDataSetChanged();

                // When a gradient was active, picking a colour ends it: the flag is cleared,
                // gradAdapter.iv gets the okngg image and the gradient list is refreshed.
                if (g == true) {
                    g = false;
                    gradAdapter.iv.setImageResource(R.drawable.okngg);
                    gradAdapter.notifyDataSetChanged();
                }


            }

        };
        colorList.setOnItemClickListener(itemListener);

        // Restores the slider to the bar positions saved by its listener in colori and alphai.
        if (clr == 1 && clr2 == 0) {
            colorSeekBar.setMaxPosition(100);
            colorSeekBar.setColorSeeds(R.array.material_colors);
            colorSeekBar.setColorBarPosition(colori);
            colorSeekBar.setAlphaBarPosition(alphai);
            colorSeekBar.setShowAlphaBar(true);
            colorSeekBar.setBarHeight(10);
            colorSeekBar.setThumbHeight(30);
            colorSeekBar.setBarMargin(10);

        }

        if (clr == 0 && clr2 == 0) {
            colorSeekBar.setMaxPosition(100);
            colorSeekBar.setColorSeeds(R.array.material_colors);
            colorSeekBar.setColorBarPosition(0);
            colorSeekBar.setAlphaBarPosition(0);
            colorSeekBar.setShowAlphaBar(true);
            colorSeekBar.setBarHeight(10);
            colorSeekBar.setThumbHeight(30);
            colorSeekBar.setBarMargin(10);

        }

        // A slider move applies its colour as the text colour, after clearing shaders the same way
        // the grid does.
        colorSeekBar.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {

                // These flags are set just before the check below, so that block runs on every
                // slider change.
                c = true;
                clr2 = 0;
                clr = 1;

                // The slider's colour is applied as the text colour.
                seekbarclr = color;

                previewTV.getPaint().setShader(null);
                editText.getPaint().setShader(null);
                mTextStickerView.setShaderStyle(null);

                if (clr == 1 && clr2 == 0) {


                    // Const.colorpicked holds the int colour, unlike the grid, which stores a hex
                    // string in Const.color_2.
                    Const.colorpicked = seekbarclr;
                    InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

                    previewTV.setHintTextColor(Const.colorpicked);
                    previewTV.setTextColor(Const.colorpicked);


                    mTextStickerView.setTextColor(Const.colorpicked);
                    // Saved so the slider can be restored to these positions when clr is 1 and
                    // clr2 is 0.
                    colori = colorBarPosition;
                    alphai = alphaBarPosition;

                    myAdapter.notifyDataSetChanged();
                }

                // A slider colour ends an active gradient the same way a grid pick does, resetting
                // the flag and the gradAdapter.iv image.
                if (g == true) {
                    g = false;

                    gradAdapter.iv.setImageResource(R.drawable.okngg);

                }

                colorSeekBar.getAlphaValue();
            }
        });
    }




    /**
     * Wires the shadow colour slider and the size, X and Y seek bars. They share r, setx, sety and
     * shadowclr, and every handler pushes the full radius, offset and colour set to the preview,
     * the sticker and Const.
     */
    private void getShadowDialog() {
        colorSeekBar2.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
                // shadowc is set right before its check, so the inner branches run on every colour
                // change.
                shadowclr = color;
                shadowc = true;

                if (shadowc == true) {
                    // Until any shadow seek bar has been moved, the colour bar position also
                    // serves as the blur radius.
                    if (shadowsizec == false) {
                        // E.g. with the colour bar at 25 and no seek bar moved yet, setx and sety
                        // are still 0, so the shadow has radius 25 and no offset.
                        previewTV.setShadowLayer(colorBarPosition, setx, sety, shadowclr);
                        mTextStickerView.setShadowStyle(colorBarPosition,setx,sety,shadowclr);
                        Const.shadowradius = colorBarPosition;
                        Const.xaxis = setx;
                        Const.yaxis = sety;
                        Const.shadowcolorpicked = shadowclr;
                    }

                    // After any size or offset bar has moved, the radius comes from r instead of
                    // the colour bar, so changing colour no longer changes the blur.
                    if (shadowsizec == true) {
                        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                        previewTV.setShadowLayer(r, setx, sety, shadowclr);
                        mTextStickerView.setShadowStyle(r,setx,sety,shadowclr);
                        Const.shadowradius = r;
                        Const.xaxis = setx;
                        Const.yaxis = sety;
                        Const.shadowcolorpicked = shadowclr;
                    }
                }

                // The bar position is kept in colorshad after the shadow has been applied.
                colorshad = colorBarPosition;
            }
        });
        // r is still 0 here, and the progress is set before the listener is attached, so this call
        // does not change the shadow.
        shadowseekbar.setProgress(r);
        shadowseekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

                shadowsizec = true;
                // The radius moves by the change in progress: from 0 to 15 gives r = 15, then 15
                // back to 10 gives r = 10. With r and saveprogres2 both starting at 0, r ends up
                // equal to the bar's progress.
                r = r + (progress - saveprogres2);
                saveprogres2 = progress;
                previewTV.setShadowLayer(r, setx, sety, shadowclr);
                mTextStickerView.setShadowStyle(r,setx,sety,shadowclr);
                Const.shadowradius = r;
                Const.xaxis = setx;
                Const.yaxis = sety;
                Const.shadowcolorpicked = shadowclr;


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Same handling as the shadow colour listener above: the colour bar position is the radius
        // until shadowsizec is set, and r afterwards.
        colorSeekBar2.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {


                shadowclr = color;
                shadowc = true;

                if (shadowc == true) {
                    // Until any shadow seek bar has been moved, the colour bar position also
                    // serves as the blur radius.
                    if (shadowsizec == false) {
                        previewTV.setShadowLayer(colorBarPosition, setx, sety, shadowclr);
                        mTextStickerView.setShadowStyle(colorBarPosition,setx,sety,shadowclr);
                        Const.shadowradius = colorBarPosition;
                        Const.xaxis = setx;
                        Const.yaxis = sety;
                        Const.shadowcolorpicked = shadowclr;
                    }

                    if (shadowsizec == true) {
                        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                        previewTV.setShadowLayer(r, setx, sety, shadowclr);
                        mTextStickerView.setShadowStyle(r,setx,sety,shadowclr);
                        Const.shadowradius = r;
                        Const.xaxis = setx;
                        Const.yaxis = sety;
                        Const.shadowcolorpicked = shadowclr;
                    }
                }

                colorshad = colorBarPosition;
            }
        });
        // Set before the listener is attached, so this does not touch the shadow.
        seekBar2.setProgress(setx);
        seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

                shadowsizec = true;
                // Applied as a delta like the radius: moving the X bar from 0 to 30 gives setx =
                // 30, then to 20 gives setx = 20.
                setx = setx + (progress - setxprogress);
                setxprogress = progress;
                previewTV.setShadowLayer(r, setx, sety, shadowclr);
                mTextStickerView.setShadowStyle(r,setx,sety,shadowclr);
                Const.shadowradius = r;
                Const.xaxis = setx;
                Const.yaxis = sety;
                Const.shadowcolorpicked = shadowclr;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Same ordering as the X bar: progress first, listener after.
        seekBar3.setProgress(sety);
        seekBar3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

                shadowsizec = true;
                // sety follows the Y bar's progress by the same delta rule as setx.
                sety = sety + (progress - setyProgress);
                setyProgress = progress;
                previewTV.setShadowLayer(r, setx, sety, shadowclr);
                mTextStickerView.setShadowStyle(r,setx,sety,shadowclr);
                Const.shadowradius = r;
                Const.xaxis = setx;
                Const.yaxis = sety;
                Const.shadowcolorpicked = shadowclr;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

    }

    /**
     * Sets up three texture grids and the three tabs that switch between them; a texture click
     * tiles the picked image as a BitmapShader over the preview and sticker text.
     */
    private void getTextureDialog() {

        shaderAdapter = new ShaderAdapter(getContext(), R.layout.grid_view_items, shaderList);
        shaderGrid.setAdapter(shaderAdapter);
        AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {


                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

                int shaderImage;
                shaderImage = shaderList.get(pos).getShadeImage();

                Resources res = getContext().getResources();
                // The resource must decode to a BitmapDrawable for this cast, so each texture
                // entry has to be a bitmap image.
                Bitmap bitmap = ((BitmapDrawable) res.getDrawable(shaderImage)).getBitmap();

                // REPEAT on both axes tiles the image, so text larger than the image is still
                // filled.
                BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

                previewTV.setText(editText.getText().toString());
                // The texture goes on the preview's paint and the sticker; the editor's paint is
                // left as it is.
                previewTV.getPaint().setShader(shader);


                // Const.textureShader is the one slot for both textures and gradients, so
                // whichever was picked last is what other code reads.
                Const.textureShader = shader;

                mTextStickerView.setShaderStyle(Const.textureShader);
                // Picking a texture ends an active gradient, resetting the flag and the
                // gradAdapter.iv image.
                if (g == true) {
                    g = false;

                    gradAdapter.iv.setImageResource(R.drawable.okngg);

                }
                shaderAdapter.notifyDataSetChanged();


            }
        };
        shaderGrid.setOnItemClickListener(itemListener);

        // The second and third grids use ShaderAdapter2 but handle clicks the same way as the
        // first, each reading from its own list.
        shaderAdapter2 = new ShaderAdapter2(getContext(), R.layout.grid_view_items, shaderList2);
        shaderGrid2.setAdapter(shaderAdapter2);
        AdapterView.OnItemClickListener itemListener2 = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {


                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

                int shaderImage;
                shaderImage = shaderList2.get(pos).getShadeImage();

                Resources res = getContext().getResources();
                Bitmap bitmap = ((BitmapDrawable) res.getDrawable(shaderImage)).getBitmap();

                BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

                previewTV.setText(editText.getText().toString());
                previewTV.getPaint().setShader(shader);


                Const.textureShader = shader;

                mTextStickerView.setShaderStyle(Const.textureShader);
                if (g == true) {
                    g = false;

                    gradAdapter.iv.setImageResource(R.drawable.okngg);

                }

                shaderAdapter2.notifyDataSetChanged();


            }
        };
        shaderGrid2.setOnItemClickListener(itemListener2);

        shaderAdapter3 = new ShaderAdapter2(getContext(), R.layout.grid_view_items, shaderList3);
        shaderGrid3.setAdapter(shaderAdapter3);
        AdapterView.OnItemClickListener itemListener3 = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {


                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

                int shaderImage;
                shaderImage = shaderList3.get(pos).getShadeImage();

                Resources res = getContext().getResources();
                Bitmap bitmap = ((BitmapDrawable) res.getDrawable(shaderImage)).getBitmap();

                BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

                previewTV.setText(editText.getText().toString());
                previewTV.getPaint().setShader(shader);


                Const.textureShader = shader;

                mTextStickerView.setShaderStyle(Const.textureShader);
                if (g == true) {
                    g = false;

                    gradAdapter.iv.setImageResource(R.drawable.okngg);

                }

                shaderAdapter3.notifyDataSetChanged();


            }
        };
        shaderGrid3.setOnItemClickListener(itemListener3);

        // Each tab highlights itself, clears the other two tabs' backgrounds, hides the other two
        // grids and shows its own with a fresh zoom-in animation.
        shader1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

                explode = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_in);
                shader3.setBackgroundResource(0);
                shader2.setBackgroundResource(0);
                shader1.setBackgroundResource(R.drawable.texture_button);

                // Animations on the other grids are cleared as they are hidden, since a view with
                // a running animation can keep being drawn after it is made invisible.
                secondshade.clearAnimation();
                thirdshade.clearAnimation();
                secondshade.setVisibility(View.INVISIBLE);
                thirdshade.setVisibility(View.INVISIBLE);
                firstshade.getContext();
                firstshade.startAnimation(explode);
                firstshade.setVisibility(View.VISIBLE);


            }
        });

        // Second tab: same steps as the first tab, showing secondshade.
        shader2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

                explode1 = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_in);
                shader1.setBackgroundResource(0);
                shader3.setBackgroundResource(0);
                shader2.setBackgroundResource(R.drawable.texture_button);

                firstshade.clearAnimation();
                thirdshade.clearAnimation();
                firstshade.setVisibility(View.INVISIBLE);
                thirdshade.setVisibility(View.INVISIBLE);
                secondshade.getContext();
                secondshade.startAnimation(explode1);
                secondshade.setVisibility(View.VISIBLE);

            }
        });

        // Third tab: same steps, showing thirdshade.
        shader3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

                explode2 = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_in);
                shader1.setBackgroundResource(0);
                shader2.setBackgroundResource(0);
                shader3.setBackgroundResource(R.drawable.texture_button);

                firstshade.setVisibility(View.INVISIBLE);
                secondshade.setVisibility(View.INVISIBLE);
                firstshade.clearAnimation();
                secondshade.clearAnimation();
                thirdshade.getContext();
                thirdshade.startAnimation(explode2);
                thirdshade.setVisibility(View.VISIBLE);


            }
        });


    }

    /**
     * Builds the gradient list; a row click turns the row's two colours into a vertical
     * LinearGradient set on the preview and the sticker.
     */
    private void getGradientDialog() {
        {

            gradAdapter = new GradAdapter(getContext(), R.layout.grad_list_items, gradList);
            gradListview.setAdapter(gradAdapter);
            AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

                    gradAdapter.iv.setImageBitmap(null);


                    InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

                    // Marks a gradient as the current fill so a later colour or texture pick knows
                    // to reset it.
                    g = true;

                    change = pos;

                    String str1 = gradList.get(pos).getcolor1();

                    String str2 = gradList.get(pos).getcolor2();

                    // The gradient runs from y = 0 to the editor's line height and repeats: with a
                    // line height of 60 px, the first colour is at the top, the second at y = 60,
                    // and the pattern starts over every 60 px below. The height comes from the
                    // editor, not from the preview or the sticker.
                    sh = new LinearGradient(0, 0, 0, editText.getLineHeight(), Color.parseColor(str1), Color.parseColor(str2), Shader.TileMode.REPEAT);

                    previewTV.setText(editText.getText().toString());
                    previewTV.getPaint().setShader(sh);


                    // Overwrites any texture in the shared shader slot, so the sticker now draws
                    // the gradient.
                    Const.textureShader = sh;

                    mTextStickerView.setShaderStyle(Const.textureShader);
                    gradAdapter.notifyDataSetChanged();


                }
            };
            gradListview.setOnItemClickListener(itemListener);


        }
    }
    /**
     * Each of the five pane listeners whitens its own tab, blackens the other four and shows only
     * its own panel, so exactly one panel is visible after any tab tap.
     */
    private final class colorpaneClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            fontPane.setBackgroundColor(Color.BLACK);
            colorPane.setBackgroundColor(Color.WHITE);
            shadowPane.setBackgroundColor(Color.BLACK);
            texturePane.setBackgroundColor(Color.BLACK);
            gradientPane.setBackgroundColor(Color.BLACK);

            font_rl.setVisibility(View.GONE);
            color_rl.setVisibility(View.VISIBLE);
            shadow_rl.setVisibility(View.GONE);
            texture_rl.setVisibility(View.GONE);
            gradient_rl.setVisibility(View.GONE);


        }
    }

    /**
     * Font tab: shows the font list panel.
     */
    private final class fontpaneClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            fontPane.setBackgroundColor(Color.WHITE);
            colorPane.setBackgroundColor(Color.BLACK);
            shadowPane.setBackgroundColor(Color.BLACK);
            texturePane.setBackgroundColor(Color.BLACK);
            gradientPane.setBackgroundColor(Color.BLACK);

            font_rl.setVisibility(View.VISIBLE);
            color_rl.setVisibility(View.GONE);
            shadow_rl.setVisibility(View.GONE);
            texture_rl.setVisibility(View.GONE);
            gradient_rl.setVisibility(View.GONE);

        }
    }

    /**
     * Shadow tab: shows the shadow colour, size and offset controls.
     */
    private final class shadowpaneClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            fontPane.setBackgroundColor(Color.BLACK);
            colorPane.setBackgroundColor(Color.BLACK);
            shadowPane.setBackgroundColor(Color.WHITE);
            texturePane.setBackgroundColor(Color.BLACK);
            gradientPane.setBackgroundColor(Color.BLACK);

            font_rl.setVisibility(View.GONE);
            color_rl.setVisibility(View.GONE);
            shadow_rl.setVisibility(View.VISIBLE);
            texture_rl.setVisibility(View.GONE);
            gradient_rl.setVisibility(View.GONE);

        }
    }

    /**
     * Texture tab: shows the three texture grids and their tabs.
     */
    private final class texturepaneClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            fontPane.setBackgroundColor(Color.BLACK);
            colorPane.setBackgroundColor(Color.BLACK);
            shadowPane.setBackgroundColor(Color.BLACK);
            texturePane.setBackgroundColor(Color.WHITE);
            gradientPane.setBackgroundColor(Color.BLACK);

            font_rl.setVisibility(View.GONE);
            color_rl.setVisibility(View.GONE);
            shadow_rl.setVisibility(View.GONE);
            texture_rl.setVisibility(View.VISIBLE);
            gradient_rl.setVisibility(View.GONE);
        }
    }

    /**
     * Gradient tab: shows the gradient list.
     */
    private final class gradientpaneClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            fontPane.setBackgroundColor(Color.BLACK);
            colorPane.setBackgroundColor(Color.BLACK);
            shadowPane.setBackgroundColor(Color.BLACK);
            texturePane.setBackgroundColor(Color.BLACK);
            gradientPane.setBackgroundColor(Color.WHITE);

            font_rl.setVisibility(View.GONE);
            color_rl.setVisibility(View.GONE);
            shadow_rl.setVisibility(View.GONE);
            texture_rl.setVisibility(View.GONE);
            gradient_rl.setVisibility(View.VISIBLE);

        }
    }


    /**
     * The close button goes through onBackPressed, so it closes the dialog and also passes back to
     * the activity.
     */
    private final class backBtnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }

    /**
     * Hides AddTextFragment's static selector and input field, then either shows the loaded
     * interstitial, whose callbacks dismiss the dialog, or dismisses at once; both static views
     * must exist when done is tapped.
     */
    private final class okayBtnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            // The dialog stays open while the ad shows and is dismissed from the ad's dismissed or
            // failed-to-show callback.
            if(interstitial != null) {
                AddTextFragment.editTextSelector.setVisibility(View.INVISIBLE);
                AddTextFragment.mInputText.setVisibility(View.INVISIBLE);
                interstitial.show(cactivity);

            } else if (interstitial == null) {
                AddTextFragment.editTextSelector.setVisibility(View.INVISIBLE);
                AddTextFragment.mInputText.setVisibility(View.INVISIBLE);
                dismiss();
            }

        }
    }

    @Override
    public void onBackPressed() {
        // The dialog's own back handling runs first, then the activity's back handling, then an
        // explicit dismiss.
        super.onBackPressed();
        cactivity.onBackPressed();
        dismiss();
    }

    /**
     * Requests the next interstitial with the same callbacks as the first load in onCreate; it is
     * called each time an ad is shown, so after every show another ad is requested.
     */
    private void loadAd() {

        // A fresh request is built here; the field of the same name is not used.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load an ad.
        InterstitialAd.load(cactivity.getApplicationContext(),getContext().getString(R.string.interstial),adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The interstitialAd reference will be null until
                        // an ad is loaded.
                        interstitial = interstitialAd;
                        Log.i("TAG", "onAdLoaded");
                        interstitial.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                dismiss();


                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                // Called when fullscreen content failed to show.
                                dismiss();
                            }
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                interstitial = null;
                                // Showing an ad clears the reference and starts the next load, the
                                // same cycle as the first ad.
                                loadAd();
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i("TAG", loadAdError.getMessage());
                        // With no ad loaded, the done button falls back to dismissing the dialog
                        // directly.
                        interstitial = null;
                    }
                });
    }

}

/*
 * Runs the photo editing screen. It shows the bitmap held in EditorState.originalBitmap and lets
 * the user place stickers from six item strips, add a text sticker, tint brightness through a
 * color matrix and save a snapshot of the editing frame as a PNG. onCreate wires every view, strip
 * and listener in a fixed order, and onClick switches which bottom panel is visible. Listener
 * classes receive this activity and reach back into it through its public fields and static
 * accessors. Saving locks the StickerView, draws mainFrame into a bitmap, writes it on a worker
 * thread through SaveImageTask, then scans the file and shows an ad.
 */
package com.ixlero.photo.editor.FightBattlePhotoEditor.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.ixlero.photo.editor.FightBattlePhotoEditor.R;
import com.ixlero.photo.editor.FightBattlePhotoEditor.view.HorizontalListView;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.xiaopo.flying.sticker.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import unnamed.BrightnessSeekListener;
import unnamed.ColorItem;
import unnamed.ColorItemClickListener2;
import unnamed.BorderItem;
import unnamed.BorderItemClickListener;
import unnamed.DrawableSticker;
import unnamed.EditorState;
import unnamed.EffectItemClickListener;
import unnamed.EffectThumbAdapter;
import unnamed.FrameItem;
import unnamed.FrameItemClickListener;
import unnamed.AdShareListener;
import unnamed.MediaScanListener;
import unnamed.OverlayItemClickListener;
import unnamed.StickerItem;
import unnamed.StickerItemClickListener;
import unnamed.ThemeAdapter;
import unnamed.ThemeAdapter1;
import unnamed.ThemeAdapter2;
import unnamed.ThemeAdapter3;
import unnamed.ThemeAdapter4;
import unnamed.ThemeAdapter5;
import unnamed.ThemeItem1;
import unnamed.ThemeItem2;
import unnamed.ToolItemClickListener;

/**
 * Implements View.OnClickListener itself, so all eleven toolbar buttons registered in findViews
 * share the single onClick switch below.
 */
public class EditActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView backButton;
    public ImageView brightnessButton;
    public LinearLayout brightnessLayout;
    public SeekBar brightnessSeekBar;
    /**
     * A 4x5 row-major color matrix that starts as the identity: each row gives one output channel
     * as a weighted sum of R, G, B and A plus the fifth-column offset. setBrightness rewrites only
     * entries 4, 9 and 14, the R, G and B offsets, so this one array is mutated in place and never
     * rebuilt.
     */
    public float colorMatrix[] = {

            1, 0, 0, 0, 0,
            0, 1, 0, 0, 0,
            0, 0, 1, 0, 0,
            0, 0, 0, 1, 0


    };
    /**
     * The six strips are looked up in their matching initTemplateList methods, not in findViews,
     * so they stay null until onCreate has run those methods.
     */
    public HorizontalListView templeteList;
    public HorizontalListView templeteList1;
    public HorizontalListView templeteList2;
    public HorizontalListView templeteList3;
    public HorizontalListView templeteList4;
    public HorizontalListView templeteList5;
    public HorizontalListView effectListView;
    public EffectThumbAdapter effectAdapter;
    /**
     * Filled by initEffectList and never cleared, so each call of that method appends 18 more
     * entries.
     */
    public ArrayList<Integer> effectIcons = new ArrayList<>();
    public ImageView effectButton;
    public LinearLayout effectLayout;
    public FrameLayout mainFrame;
    public ImageView mainImage;
    public StickerView stickerView;
    public ImageView saveButton;
    public ImageView textButton;
    public ImageView stickerButton1;
    public ImageView stickerButton2;
    public ImageView stickerButton3;
    public ImageView stickerButton4;
    public ImageView stickerButton5;
    public LinearLayout templeteLayout;
    public LinearLayout templeteLayout1;
    public LinearLayout templeteLayout2;
    public LinearLayout templeteLayout3;
    public LinearLayout templeteLayout4;
    public LinearLayout templeteLayout5;
    public ImageView stickerButton;
    public ThemeAdapter bloodAdapter;
    public ThemeAdapter1 nifeAdapter;
    public ThemeAdapter2 browAdapter;
    public ThemeAdapter3 eyeAdapter;
    public ThemeAdapter4 scarAdapter;
    public ThemeAdapter5 bandAdapter;
    /**
     * Each init*Items method replaces its list with a new one, and the matching adapter is given
     * the list object that exists at that time.
     */
    public ArrayList<StickerItem> bloodItems;
    public ArrayList<ThemeItem1> nifeItems;
    public ArrayList<ThemeItem2> browItems;
    public ArrayList<ColorItem> eyeItems;
    public ArrayList<BorderItem> scarItems;
    public ArrayList<FrameItem> bandItems;

    public LinearLayout bannerLayout;
    /**
     * Constructed during field initialization with this activity, before onCreate runs. The
     * lifecycle methods forward onPause, onResume and onBackPressed to it, and onPostExecute uses
     * it after a successful save.
     */
    public StartAppAd ad = new StartAppAd(this);

    // Static accessors used by the listener classes.
    public static void applyBrightness(EditActivity activity, ImageView view, int value) {
        activity.setBrightness(view, value);
    }

    public static StartAppAd getAd(EditActivity activity) {
        return activity.ad;
    }

    public static EffectThumbAdapter getEffectAdapter(EditActivity activity) {
        return activity.effectAdapter;
    }

    /**
     * Must run after setContentView, because every lookup goes through the inflated layout, and
     * before initEffectList, which uses the effectListView set here. mainImage gets
     * EditorState.originalBitmap as it stands at this moment; reassigning that static field later
     * does not change what is shown. The stickerView is looked up in onCreate, not here.
     */
    public final void findViews() {
        mainImage = findViewById(R.id.mainimg);
        mainImage.setImageBitmap(EditorState.originalBitmap);


        mainFrame = findViewById(R.id.main_frm);
        templeteLayout = findViewById(R.id.lltemplete);
        templeteLayout1 = findViewById(R.id.lltemplete1);
        templeteLayout2 = findViewById(R.id.lltemplete2);
        templeteLayout3 = findViewById(R.id.lltemplete3);
        templeteLayout4 = findViewById(R.id.lltemplete4);
        templeteLayout5 = findViewById(R.id.lltemplete5);


        brightnessLayout = findViewById(R.id.ll_brightness);
        effectLayout = findViewById(R.id.ll_effect);



        effectListView = findViewById(R.id.hlv_effect);

        stickerButton = findViewById(R.id.iv_sticker);
        stickerButton.setOnClickListener(this);
        stickerButton1 = findViewById(R.id.iv_sticker1);
        stickerButton1.setOnClickListener(this);
        stickerButton2 = findViewById(R.id.iv_sticker2);
        stickerButton2.setOnClickListener(this);
        stickerButton3 = findViewById(R.id.iv_sticker3);
        stickerButton3.setOnClickListener(this);
        stickerButton4 = findViewById(R.id.iv_sticker4);
        stickerButton4.setOnClickListener(this);
        stickerButton5 = findViewById(R.id.iv_sticker5);
        stickerButton5.setOnClickListener(this);
        textButton = findViewById(R.id.iv_text);
        textButton.setOnClickListener(this);
        brightnessButton = findViewById(R.id.iv_brightness);
        brightnessButton.setOnClickListener(this);
        saveButton = findViewById(R.id.iv_save);
        saveButton.setOnClickListener(this);
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        effectButton = findViewById(R.id.iv_effect);
        effectButton.setOnClickListener(this);
    }

    /**
     * getActiveNetworkInfo returns null when no network is active, so the null check comes first.
     * A network that is still connecting counts as available.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Needs brightnessSeekBar, which onCreate assigns just before this call; calling earlier would
     * throw a NullPointerException.
     */
    public final void initBrightnessSeekBar() {
        brightnessSeekBar.setOnSeekBarChangeListener(new BrightnessSeekListener(this));
    }

    /**
     * Builds 18 thumbnail entries that all point to the same launcher icon, then binds them to
     * effectListView with a ToolItemClickListener that receives this activity. Depends on
     * effectListView from findViews.
     */
    public final void initEffectList() {
        for (int i = 0; i < 18; i++) {
            effectIcons.add(R.mipmap.ic_launcher);
        }
        effectAdapter = new EffectThumbAdapter(this, effectIcons);
        effectListView.setAdapter(effectAdapter);
        effectListView.setOnItemClickListener(new ToolItemClickListener(this));
    }


    /**
     * Creates a new list of 30 entries, blood1 through blood30 in that order; initTemplateList
     * hands it to bloodAdapter.
     */
    public final void initBloodItems() {
        bloodItems = new ArrayList<>();
        bloodItems.add(new StickerItem(R.drawable.blood1));
        bloodItems.add(new StickerItem(R.drawable.blood2));
        bloodItems.add(new StickerItem(R.drawable.blood3));
        bloodItems.add(new StickerItem(R.drawable.blood4));
        bloodItems.add(new StickerItem(R.drawable.blood5));
        bloodItems.add(new StickerItem(R.drawable.blood6));
        bloodItems.add(new StickerItem(R.drawable.blood7));
        bloodItems.add(new StickerItem(R.drawable.blood8));
        bloodItems.add(new StickerItem(R.drawable.blood9));
        bloodItems.add(new StickerItem(R.drawable.blood10));
        bloodItems.add(new StickerItem(R.drawable.blood11));
        bloodItems.add(new StickerItem(R.drawable.blood12));
        bloodItems.add(new StickerItem(R.drawable.blood13));
        bloodItems.add(new StickerItem(R.drawable.blood14));
        bloodItems.add(new StickerItem(R.drawable.blood15));
        bloodItems.add(new StickerItem(R.drawable.blood16));
        bloodItems.add(new StickerItem(R.drawable.blood17));
        bloodItems.add(new StickerItem(R.drawable.blood18));
        bloodItems.add(new StickerItem(R.drawable.blood19));
        bloodItems.add(new StickerItem(R.drawable.blood20));
        bloodItems.add(new StickerItem(R.drawable.blood21));
        bloodItems.add(new StickerItem(R.drawable.blood22));
        bloodItems.add(new StickerItem(R.drawable.blood23));
        bloodItems.add(new StickerItem(R.drawable.blood24));
        bloodItems.add(new StickerItem(R.drawable.blood25));
        bloodItems.add(new StickerItem(R.drawable.blood26));
        bloodItems.add(new StickerItem(R.drawable.blood27));
        bloodItems.add(new StickerItem(R.drawable.blood28));
        bloodItems.add(new StickerItem(R.drawable.blood29));
        bloodItems.add(new StickerItem(R.drawable.blood30));

    }

    /**
     * Creates a new list of 20 entries, nife1 through nife20; initTemplateList1 hands it to
     * nifeAdapter.
     */
    public final void initNifeItems() {
        nifeItems = new ArrayList<>();
        nifeItems.add(new ThemeItem1(R.drawable.nife1));
        nifeItems.add(new ThemeItem1(R.drawable.nife2));
        nifeItems.add(new ThemeItem1(R.drawable.nife3));
        nifeItems.add(new ThemeItem1(R.drawable.nife4));
        nifeItems.add(new ThemeItem1(R.drawable.nife5));
        nifeItems.add(new ThemeItem1(R.drawable.nife6));
        nifeItems.add(new ThemeItem1(R.drawable.nife7));
        nifeItems.add(new ThemeItem1(R.drawable.nife8));
        nifeItems.add(new ThemeItem1(R.drawable.nife9));
        nifeItems.add(new ThemeItem1(R.drawable.nife10));
        nifeItems.add(new ThemeItem1(R.drawable.nife11));
        nifeItems.add(new ThemeItem1(R.drawable.nife12));
        nifeItems.add(new ThemeItem1(R.drawable.nife13));
        nifeItems.add(new ThemeItem1(R.drawable.nife14));
        nifeItems.add(new ThemeItem1(R.drawable.nife15));
        nifeItems.add(new ThemeItem1(R.drawable.nife16));
        nifeItems.add(new ThemeItem1(R.drawable.nife17));
        nifeItems.add(new ThemeItem1(R.drawable.nife18));
        nifeItems.add(new ThemeItem1(R.drawable.nife19));
        nifeItems.add(new ThemeItem1(R.drawable.nife20));

    }


    /**
     * Creates a new list of 20 entries, brow1 through brow20; initTemplateList2 hands it to
     * browAdapter.
     */
    public final void initBrowItems() {
        browItems = new ArrayList<>();
        browItems.add(new ThemeItem2(R.drawable.brow1));
        browItems.add(new ThemeItem2(R.drawable.brow2));
        browItems.add(new ThemeItem2(R.drawable.brow3));
        browItems.add(new ThemeItem2(R.drawable.brow4));
        browItems.add(new ThemeItem2(R.drawable.brow5));
        browItems.add(new ThemeItem2(R.drawable.brow6));
        browItems.add(new ThemeItem2(R.drawable.brow7));
        browItems.add(new ThemeItem2(R.drawable.brow8));
        browItems.add(new ThemeItem2(R.drawable.brow9));
        browItems.add(new ThemeItem2(R.drawable.brow10));
        browItems.add(new ThemeItem2(R.drawable.brow11));
        browItems.add(new ThemeItem2(R.drawable.brow12));
        browItems.add(new ThemeItem2(R.drawable.brow13));
        browItems.add(new ThemeItem2(R.drawable.brow14));
        browItems.add(new ThemeItem2(R.drawable.brow15));
        browItems.add(new ThemeItem2(R.drawable.brow16));
        browItems.add(new ThemeItem2(R.drawable.brow17));
        browItems.add(new ThemeItem2(R.drawable.brow18));
        browItems.add(new ThemeItem2(R.drawable.brow19));
        browItems.add(new ThemeItem2(R.drawable.brow20));
    }

    /**
     * Creates a new list of 25 entries, eye1 through eye25; initTemplateList3 hands it to
     * eyeAdapter.
     */
    public final void initEyeItems() {
        eyeItems = new ArrayList<>();
        eyeItems.add(new ColorItem(R.drawable.eye1));
        eyeItems.add(new ColorItem(R.drawable.eye2));
        eyeItems.add(new ColorItem(R.drawable.eye3));
        eyeItems.add(new ColorItem(R.drawable.eye4));
        eyeItems.add(new ColorItem(R.drawable.eye5));
        eyeItems.add(new ColorItem(R.drawable.eye6));
        eyeItems.add(new ColorItem(R.drawable.eye7));
        eyeItems.add(new ColorItem(R.drawable.eye8));
        eyeItems.add(new ColorItem(R.drawable.eye9));
        eyeItems.add(new ColorItem(R.drawable.eye10));
        eyeItems.add(new ColorItem(R.drawable.eye11));
        eyeItems.add(new ColorItem(R.drawable.eye12));
        eyeItems.add(new ColorItem(R.drawable.eye13));
        eyeItems.add(new ColorItem(R.drawable.eye14));
        eyeItems.add(new ColorItem(R.drawable.eye15));
        eyeItems.add(new ColorItem(R.drawable.eye16));
        eyeItems.add(new ColorItem(R.drawable.eye17));
        eyeItems.add(new ColorItem(R.drawable.eye18));
        eyeItems.add(new ColorItem(R.drawable.eye19));
        eyeItems.add(new ColorItem(R.drawable.eye20));
        eyeItems.add(new ColorItem(R.drawable.eye21));
        eyeItems.add(new ColorItem(R.drawable.eye22));
        eyeItems.add(new ColorItem(R.drawable.eye23));
        eyeItems.add(new ColorItem(R.drawable.eye24));
        eyeItems.add(new ColorItem(R.drawable.eye25));

    }


    /**
     * Creates a new list of 20 entries, scar1 through scar20; initTemplateList4 hands it to
     * scarAdapter.
     */
    public final void initScarItems() {
        scarItems = new ArrayList<>();
        scarItems.add(new BorderItem(R.drawable.scar1));
        scarItems.add(new BorderItem(R.drawable.scar2));
        scarItems.add(new BorderItem(R.drawable.scar3));
        scarItems.add(new BorderItem(R.drawable.scar4));
        scarItems.add(new BorderItem(R.drawable.scar5));
        scarItems.add(new BorderItem(R.drawable.scar6));
        scarItems.add(new BorderItem(R.drawable.scar7));
        scarItems.add(new BorderItem(R.drawable.scar8));
        scarItems.add(new BorderItem(R.drawable.scar9));
        scarItems.add(new BorderItem(R.drawable.scar10));
        scarItems.add(new BorderItem(R.drawable.scar11));
        scarItems.add(new BorderItem(R.drawable.scar12));
        scarItems.add(new BorderItem(R.drawable.scar13));
        scarItems.add(new BorderItem(R.drawable.scar14));
        scarItems.add(new BorderItem(R.drawable.scar15));
        scarItems.add(new BorderItem(R.drawable.scar16));
        scarItems.add(new BorderItem(R.drawable.scar17));
        scarItems.add(new BorderItem(R.drawable.scar18));
        scarItems.add(new BorderItem(R.drawable.scar19));
        scarItems.add(new BorderItem(R.drawable.scar20));


    }


    /**
     * Creates a new list of 30 entries, baind1 through baind30; initTemplateList5 hands it to
     * bandAdapter.
     */
    public final void initBandItems() {

        bandItems = new ArrayList<>();
        bandItems.add(new FrameItem(R.drawable.baind1));
        bandItems.add(new FrameItem(R.drawable.baind2));
        bandItems.add(new FrameItem(R.drawable.baind3));
        bandItems.add(new FrameItem(R.drawable.baind4));
        bandItems.add(new FrameItem(R.drawable.baind5));
        bandItems.add(new FrameItem(R.drawable.baind6));
        bandItems.add(new FrameItem(R.drawable.baind7));
        bandItems.add(new FrameItem(R.drawable.baind8));
        bandItems.add(new FrameItem(R.drawable.baind9));
        bandItems.add(new FrameItem(R.drawable.baind10));
        bandItems.add(new FrameItem(R.drawable.baind11));
        bandItems.add(new FrameItem(R.drawable.baind12));
        bandItems.add(new FrameItem(R.drawable.baind13));
        bandItems.add(new FrameItem(R.drawable.baind14));
        bandItems.add(new FrameItem(R.drawable.baind15));
        bandItems.add(new FrameItem(R.drawable.baind16));
        bandItems.add(new FrameItem(R.drawable.baind17));
        bandItems.add(new FrameItem(R.drawable.baind18));
        bandItems.add(new FrameItem(R.drawable.baind19));
        bandItems.add(new FrameItem(R.drawable.baind20));
        bandItems.add(new FrameItem(R.drawable.baind21));
        bandItems.add(new FrameItem(R.drawable.baind22));
        bandItems.add(new FrameItem(R.drawable.baind23));
        bandItems.add(new FrameItem(R.drawable.baind24));
        bandItems.add(new FrameItem(R.drawable.baind25));
        bandItems.add(new FrameItem(R.drawable.baind26));
        bandItems.add(new FrameItem(R.drawable.baind27));
        bandItems.add(new FrameItem(R.drawable.baind28));
        bandItems.add(new FrameItem(R.drawable.baind29));
        bandItems.add(new FrameItem(R.drawable.baind30));
    }


    /**
     * Builds the 30 blood items, binds them through ThemeAdapter and handles taps with
     * ColorItemClickListener2, which receives this activity. It rebuilds the list on every call,
     * so the item count stays at 30.
     */
    public void initTemplateList() {

        initBloodItems();
        templeteList = findViewById(R.id.templetelist);
        bloodAdapter = new ThemeAdapter(this, bloodItems);
        templeteList.setAdapter(bloodAdapter);
        templeteList.setOnItemClickListener(new ColorItemClickListener2(this));
    }

    /**
     * Builds the 20 nife items, binds them through ThemeAdapter1 and handles taps with
     * BorderItemClickListener.
     */
    public void initTemplateList1() {

        initNifeItems();
        templeteList1 = findViewById(R.id.templetelist1);
        nifeAdapter = new ThemeAdapter1(this, nifeItems);
        templeteList1.setAdapter(nifeAdapter);
        templeteList1.setOnItemClickListener(new BorderItemClickListener(this));
    }

    /**
     * Builds the 20 brow items, binds them through ThemeAdapter2 and handles taps with
     * FrameItemClickListener.
     */
    public void initTemplateList2() {

        initBrowItems();
        templeteList2 = findViewById(R.id.templetelist2);
        browAdapter = new ThemeAdapter2(this, browItems);
        templeteList2.setAdapter(browAdapter);
        templeteList2.setOnItemClickListener(new FrameItemClickListener(this));
    }

    /**
     * Builds the 25 eye items, binds them through ThemeAdapter3 and handles taps with
     * StickerItemClickListener.
     */
    public void initTemplateList3() {

        initEyeItems();
        templeteList3 = findViewById(R.id.templetelist3);
        eyeAdapter = new ThemeAdapter3(this, eyeItems);
        templeteList3.setAdapter(eyeAdapter);
        templeteList3.setOnItemClickListener(new StickerItemClickListener(this));
    }

    /**
     * Builds the 20 scar items, binds them through ThemeAdapter4 and handles taps with
     * EffectItemClickListener.
     */
    public void initTemplateList4() {

        initScarItems();
        templeteList4 = findViewById(R.id.templetelist4);
        scarAdapter = new ThemeAdapter4(this, scarItems);
        templeteList4.setAdapter(scarAdapter);
        templeteList4.setOnItemClickListener(new EffectItemClickListener(this));
    }


    /**
     * Builds the 30 baind items, binds them through ThemeAdapter5 and handles taps with
     * OverlayItemClickListener.
     */
    public void initTemplateList5() {

        initBandItems();
        templeteList5 = findViewById(R.id.templetelist5);
        bandAdapter = new ThemeAdapter5(this, bandItems);
        templeteList5.setAdapter(bandAdapter);
        templeteList5.setOnItemClickListener(new OverlayItemClickListener(this));
    }

    /**
     * Only RESULT_OK results act. Code 100 matches the request made by the text button, and the
     * text arrives through the static AddTextActivity.textBitmap rather than through the Intent.
     * No request in this class uses code 1; a successful result with that code passes RESULT_OK on
     * to this activity's caller and closes this activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    setResult(RESULT_OK);
                    finish();
                    break;
                case 100:
                    addTextSticker();
                    break;
            }
        }
    }

    /**
     * Forwards the press to the StartAppAd first, then the default handling finishes the activity.
     */
    @Override
    public void onBackPressed() {

        ad.onBackPressed();
        super.onBackPressed();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View view) {
        // Each panel button makes one of eight bottom panels visible and hides the others. Two
        // cases differ: iv_effect only shows the effect panel and leaves the others as they were,
        // and iv_back leaves effectLayout untouched.
        switch (view.getId()) {

            // Shows the brightness panel and hides the effect panel and all six template panels.
            case R.id.iv_brightness:
                effectLayout.setVisibility(View.GONE);
                brightnessLayout.setVisibility(View.VISIBLE);
                templeteLayout5.setVisibility(View.GONE);
                templeteLayout4.setVisibility(View.GONE);
                templeteLayout3.setVisibility(View.GONE);
                templeteLayout2.setVisibility(View.GONE);
                templeteLayout.setVisibility(View.GONE);
                templeteLayout1.setVisibility(View.GONE);
                break;
            // Only shows the effect panel, so a template or brightness panel that is already
            // visible stays visible beside it.
            case R.id.iv_effect:
                effectLayout.setVisibility(View.VISIBLE);

                break;
            // Hides every panel, then opens AddTextActivity. Request code 100 routes its result
            // back to onActivityResult, which adds the text sticker.
            case R.id.iv_text:
                effectLayout.setVisibility(View.GONE);
                brightnessLayout.setVisibility(View.GONE);
                templeteLayout5.setVisibility(View.GONE);
                templeteLayout4.setVisibility(View.GONE);
                templeteLayout3.setVisibility(View.GONE);
                templeteLayout2.setVisibility(View.GONE);
                templeteLayout.setVisibility(View.GONE);
                templeteLayout1.setVisibility(View.GONE);
                startActivityForResult(new Intent(this, AddTextActivity.class), 100);
                break;
            case R.id.iv_save:
                effectLayout.setVisibility(View.GONE);
                brightnessLayout.setVisibility(View.GONE);
                templeteLayout5.setVisibility(View.GONE);
                templeteLayout4.setVisibility(View.GONE);
                templeteLayout3.setVisibility(View.GONE);
                templeteLayout2.setVisibility(View.GONE);
                templeteLayout.setVisibility(View.GONE);
                templeteLayout1.setVisibility(View.GONE);

                // Below Android M, write permission is granted at install, so the save runs
                // directly. From M on, saveImage runs only when the permission is already held;
                // otherwise the second check requests it with request code 5, and saving happens
                // on a tap made while the permission is held.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                        //we do not have permission;
                    } else {
                        saveImage();
                    }

                    // Also reached after a successful save; the permission is then held, so
                    // nothing is requested.
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 5);
                    }


                } else {
                    saveImage();
                }
                break;


            // Each of the six sticker buttons shows the template panel with the same suffix
            // (iv_sticker with templeteLayout, iv_sticker1 with templeteLayout1, and so on) and
            // hides the brightness, effect and other template panels.
            case R.id.iv_sticker:

                effectLayout.setVisibility(View.GONE);
                brightnessLayout.setVisibility(View.GONE);

                templeteLayout5.setVisibility(View.GONE);
                templeteLayout4.setVisibility(View.GONE);
                templeteLayout3.setVisibility(View.GONE);
                templeteLayout1.setVisibility(View.GONE);
                templeteLayout2.setVisibility(View.GONE);
                templeteLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_sticker1:
                effectLayout.setVisibility(View.GONE);
                brightnessLayout.setVisibility(View.GONE);
                templeteLayout5.setVisibility(View.GONE);
                templeteLayout4.setVisibility(View.GONE);
                templeteLayout.setVisibility(View.GONE);
                templeteLayout2.setVisibility(View.GONE);
                templeteLayout1.setVisibility(View.VISIBLE);
                templeteLayout3.setVisibility(View.GONE);

                break;
            case R.id.iv_sticker2:

                effectLayout.setVisibility(View.GONE);
                brightnessLayout.setVisibility(View.GONE);
                templeteLayout5.setVisibility(View.GONE);
                templeteLayout4.setVisibility(View.GONE);
                templeteLayout2.setVisibility(View.VISIBLE);
                templeteLayout.setVisibility(View.GONE);
                templeteLayout1.setVisibility(View.GONE);
                templeteLayout3.setVisibility(View.GONE);
                break;
            case R.id.iv_sticker3:

                effectLayout.setVisibility(View.GONE);
                brightnessLayout.setVisibility(View.GONE);
                templeteLayout5.setVisibility(View.GONE);
                templeteLayout4.setVisibility(View.GONE);
                templeteLayout3.setVisibility(View.VISIBLE);
                templeteLayout2.setVisibility(View.GONE);
                templeteLayout.setVisibility(View.GONE);
                templeteLayout1.setVisibility(View.GONE);
                break;
            case R.id.iv_sticker4:

                effectLayout.setVisibility(View.GONE);
                brightnessLayout.setVisibility(View.GONE);
                templeteLayout5.setVisibility(View.GONE);
                templeteLayout4.setVisibility(View.VISIBLE);
                templeteLayout3.setVisibility(View.GONE);
                templeteLayout2.setVisibility(View.GONE);
                templeteLayout.setVisibility(View.GONE);
                templeteLayout1.setVisibility(View.GONE);
                break;

            case R.id.iv_sticker5:
                brightnessLayout.setVisibility(View.GONE);
                effectLayout.setVisibility(View.GONE);
                templeteLayout5.setVisibility(View.VISIBLE);
                templeteLayout4.setVisibility(View.GONE);
                templeteLayout3.setVisibility(View.GONE);
                templeteLayout2.setVisibility(View.GONE);
                templeteLayout.setVisibility(View.GONE);
                templeteLayout1.setVisibility(View.GONE);
                break;

            case R.id.iv_back:
                // onBackPressed forwards to the ad and finishes the activity, and the visibility
                // changes below still run afterwards on the finishing activity.
                onBackPressed();

                brightnessLayout.setVisibility(View.GONE);

                templeteLayout5.setVisibility(View.GONE);
                templeteLayout4.setVisibility(View.GONE);
                templeteLayout3.setVisibility(View.GONE);
                templeteLayout2.setVisibility(View.GONE);
                templeteLayout.setVisibility(View.GONE);
                templeteLayout1.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The order matters: setContentView comes before any lookup, stickerView and findViews come
     * before the strips, the effect list needs findViews, and brightnessSeekBar must be assigned
     * before its listener is attached.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);

        // The banner container is hidden when no connection is reported at creation, and this is
        // not rechecked later.
        bannerLayout = findViewById(R.id.baannnerbottom);
        if (isNetworkAvailable()) {
            bannerLayout.setVisibility(View.VISIBLE);
        } else {
            bannerLayout.setVisibility(View.GONE);
        }

        stickerView = findViewById(R.id.sticker_view);
        findViews();
        initTemplateList();
        initTemplateList1();
        initTemplateList2();
        initTemplateList3();
        initTemplateList4();
        initTemplateList5();
        initEffectList();

        brightnessSeekBar = findViewById(R.id.seek_bright);
        initBrightnessSeekBar();
    }


    @Override
    public void onPause() {
        super.onPause();
        ad.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlocks the StickerView every time the screen returns, which lifts the lock saveImage
        // sets before capturing, for example when the user comes back after a save.
        stickerView.setLocked(false);
        ad.onResume();
    }

    /**
     * Wraps AddTextActivity.textBitmap in a BitmapDrawable built with this activity's resources
     * and adds it to the StickerView as a new sticker. onActivityResult calls it for request code
     * 100.
     */
    public final void addTextSticker() {
        BitmapDrawable drawable = new BitmapDrawable(getResources(), AddTextActivity.textBitmap);
        stickerView.addSticker(new DrawableSticker(drawable));
    }

    // Shifts the R, G and B offsets of the color matrix; a value of 255 leaves the image unchanged.
    public final void setBrightness(ImageView imageView, int value) {
        // Worked example: a value of 200 gives an offset of -55, so a pixel with red 180 comes out
        // as 125, and a red below 55 clamps to 0. All three color offsets get the same number, and
        // the alpha offset at index 19 stays 0, so transparency is unchanged.
        float v = (value - 255);
        colorMatrix[4] = v;
        colorMatrix[9] = v;
        colorMatrix[14] = v;
        // A new filter is built from the current array on each call and set on mainImage,
        // whichever ImageView is passed.
        mainImage.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
    }

    /**
     * Locks the StickerView before the capture. The lock is lifted again by onPostExecute when the
     * write fails, or by the next onResume. The capture runs on the main thread, and only the file
     * write goes to the background.
     */
    public final void saveImage() {
        stickerView.setLocked(true);
        // The snapshot is also stored in the static EditorState.previewBitmap, where it stays
        // after the task ends.
        EditorState.previewBitmap = captureLayout(mainFrame);


        // execute() is called with no arguments, because doInBackground ignores its params and
        // writes the bitmap given to the constructor.
        new SaveImageTask(EditorState.previewBitmap).execute();
    }

    /**
     * Draws the frame's whole view tree, image and stickers, into a new ARGB_8888 bitmap of the
     * frame's size. The frame must already be laid out, because a width or height of 0 makes
     * createBitmap throw IllegalArgumentException. At 4 bytes per pixel, a 1080 by 1080 frame
     * takes about 4.7 million bytes.
     */
    public final Bitmap captureLayout(FrameLayout frameLayout) {
        Bitmap bitmap = Bitmap.createBitmap(
                frameLayout.getWidth(),
                frameLayout.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        frameLayout.draw(canvas);
        return bitmap;
    }


    /**
     * A non-static inner task, so it reaches the activity's stickerView, ad and resources
     * directly. onPreExecute and onPostExecute run on the main thread, and doInBackground runs on
     * a worker thread between them.
     */
    public class SaveImageTask extends AsyncTask<File, String, File> {
        public final EditActivity outer = EditActivity.this;
        public Bitmap bitmap;
        /**
         * Created in onPreExecute and dismissed in onPostExecute. It cannot be cancelled, so the
         * user waits until the write ends.
         */
        public ProgressDialog progressDialog;

        public SaveImageTask(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public void onPostExecute(File result) {
            // A null result means the write in doInBackground failed: nothing is scanned or shared,
            // and the stickers can be edited again.
            progressDialog.dismiss();
            if (result == null) {
                stickerView.setLocked(false);
                Toast.makeText(EditActivity.this, "Cannot save the picture", Toast.LENGTH_SHORT).show();
                return;
            }
            // Only a non-null file reaches this point. The scan registers it with the media store,
            // and MediaScanListener, built with this task, receives the completion callback.
            MediaScannerConnection.scanFile(EditActivity.this,
                    new String[]{result.toString()},

                    null,

                    new MediaScanListener(this));
            // scanFile returns at once, so the ad is requested without waiting for the scan to
            // finish.
            ad.showAd(new AdShareListener(this));
        }

        @Override
        public void onPreExecute() {
            progressDialog = new ProgressDialog(EditActivity.this);
            progressDialog.setTitle("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();


        }


        @Override
        public File doInBackground(File... params) {
            // The folder is named after the app_name string and sits under the external storage
            // root. mkdirs returns false both when the folder already exists and when it cannot be
            // made, and that result is ignored, so a folder that could not be made surfaces only
            // as the FileOutputStream below failing.
            File sd = Environment.getExternalStorageDirectory();
            File dest = new File(sd.getAbsolutePath() + "/" + getResources().getString(R.string.app_name));
            dest.mkdirs();
            // The pattern yyyyMMdd_HHmmss gives 15 characters, accurate to the second, in the
            // default time zone. Two saves within the same second get the same name, and the later
            // one overwrites the first.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
            String currentDateandTime = sdf.format(new Date());

            String fileName = currentDateandTime + ".png";

            File file = new File(dest, fileName);
            file.renameTo(file);

            // Built from the same parts as file, and set before the write, so it holds the path
            // even when the write then fails and onPostExecute gets null.
            EditorState.imagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name) + "/" + fileName;


            FileOutputStream out;
            try {
                // The inner try/finally closes the stream on both success and failure. The outer
                // catch turns any exception, including one from opening the file, into a null
                // result.
                out = new FileOutputStream(file);
                try {
                    // PNG is lossless, and Bitmap.compress ignores the quality argument for this
                    // format. It returns false when the stream fails, for example on a full disk.
                    if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                        throw new IOException("PNG not written");
                    }
                    out.flush();
                } finally {
                    out.close();
                }
            } catch (Exception e) {
                // On any failure onPostExecute gets null and reports it.
                e.printStackTrace();
                return null;
            }
            return file;
        }
    }
}

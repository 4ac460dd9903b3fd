/*
 * Home screen that starts the photo flow. After an ad, the gallery or camera button leads to a
 * picker or the camera, and the picture that comes back is scaled into EditorState.originalBitmap
 * and opened in EditActivity. selectionMode and selectedAction are the shared state that decides
 * where the flow goes once an ad closes, through continueAfterAd or onAdFinished. All three
 * requests come back through onActivityResult, which first turns a picked Uri into a file. When
 * the editor returns, another ad is shown before the saved pictures open. The back key asks before
 * leaving.
 */
package com.ixlero.photo.editor.FightBattlePhotoEditor.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.ixlero.photo.editor.FightBattlePhotoEditor.R;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.AdDismissListener;
import unnamed.AdDismissRefreshListener;
import unnamed.DialogCancelFinishListener;
import unnamed.EditModeClickListener;
import unnamed.EditorModeClickListener;
import unnamed.EditorState;
import unnamed.ImageCompressor;
import unnamed.OpenCreationsListener;
import unnamed.PhotoModeClickListener;

public class MainActivity extends AppCompatActivity {
    /**
     * Request codes that onActivityResult tells apart, so they must stay distinct.
     */
    public static final int REQUEST_GALLERY = 1;
    public static final int REQUEST_CAMERA = 2;
    public static final int REQUEST_EDIT = 3;

    public Button galleryButton;
    public Button cameraButton;
    public Button creationsButton;
    /** 1 picks from the gallery, 0 takes a photo with the camera. */
    public int selectionMode;
    /** 2 opens the saved pictures once the ad is done. */
    public int selectedAction;
    public ImageCompressor imageCompressor;
    /**
     * Set only in continueAfterAd, just before the camera starts, and read when the camera result
     * comes back.
     */
    public File cameraFile;
    /**
     * Built once with this activity and reused for every showAd call.
     */
    public StartAppAd ad = new StartAppAd(this);

    // Static accessors used by the listener classes.
    public static void startImageSelection(MainActivity activity) {
        // Both helpers only show the ad; what happens next is up to the dismiss listener passed
        // in.
        activity.ad.showAd(new AdDismissListener(activity));
    }

    public static void performSelectedAction(MainActivity activity) {
        activity.ad.showAd(new AdDismissRefreshListener(activity));
    }

    public static void onAdFinished(MainActivity activity) {
        // Any other selectedAction value does nothing here.
        if (activity.selectedAction == 2) {
            activity.startActivity(new Intent(activity, MyCreationActivity.class));
        }
    }

    public final void findViews() {
        galleryButton = findViewById(R.id.btn_gallery);
        galleryButton.setOnClickListener(new PhotoModeClickListener(this));
        cameraButton = findViewById(R.id.btn_camera);
        cameraButton.setOnClickListener(new EditModeClickListener(this));
        creationsButton = findViewById(R.id.btn_creations);
        creationsButton.setOnClickListener(new EditorModeClickListener(this));
    }

    /** Opens the gallery picker or the camera, as selectionMode says, once the ad is done. */
    public void continueAfterAd() {
        // Any value but 1, including the default 0, takes the camera branch.
        if (selectionMode == 1) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_GALLERY);
        } else {
            // The camera writes its photo straight to this fixed file through EXTRA_OUTPUT, so
            // each capture replaces the previous one.
            cameraFile = new File(imageCompressor.cacheDirectory, "camera.jpg");
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
            startActivityForResult(intent, REQUEST_CAMERA);
        }
    }

    /** Scales the picture file into EditorState.originalBitmap and opens the editor on it. */
    public final void openEditor(File file) throws IOException {
        // The bitmap is handed over through a static field, not through intent extras.
        EditorState.originalBitmap = imageCompressor.loadScaledBitmap(file);
        startActivityForResult(new Intent(this, EditActivity.class), REQUEST_EDIT);
    }

    /** Keeps the picture behind the Uri as a file in the compressor's folder. */
    public final File copyToCache(Uri uri) throws IOException {
        // Every pick overwrites the same file, named picked, in the compressor's folder.
        File file = new File(imageCompressor.cacheDirectory, "picked");
        // try-with-resources closes both streams, output first, even when copying throws.
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled picker or camera, or an editor that did not finish with RESULT_OK, changes
        // nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        // An IOException from copying or decoding ends in a toast, and the user stays on this
        // screen.
        try {
            switch (requestCode) {
                case REQUEST_GALLERY:
                    openEditor(copyToCache(intent.getData()));
                    break;
                case REQUEST_CAMERA:
                    openEditor(cameraFile);
                    break;
                case REQUEST_EDIT:
                    // The share screen's done came back through the editor.
                    ad.showAd(new OpenCreationsListener(this));
                    break;
            }
        } catch (IOException e) {
            Toast.makeText(this, "Cannot open this picture", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Final so that the anonymous No listener can dismiss it.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.findViewById(R.id.btn_yes).setOnClickListener(new DialogCancelFinishListener(this, dialog));
        dialog.findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        imageCompressor = new ImageCompressor(this);
        // Creates the folder that copyToCache and the camera write into before any request can
        // run; mkdirs does nothing when the folder already exists.
        new File(imageCompressor.cacheDirectory).mkdirs();
        findViews();
    }
}

/*
 * Last screen of the editing flow: it shows EditorState.previewBitmap and sends the picture saved
 * at EditorState.imagePath to an app through shareTo. Each share button has its own listener
 * object. The done button is the only one this class handles itself: it finishes with RESULT_OK,
 * the result the editor passes back to the home screen.
 */
package com.ixlero.photo.editor.FightBattlePhotoEditor.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.ixlero.photo.editor.FightBattlePhotoEditor.R;

import java.io.File;

import unnamed.EditorState;
import unnamed.ShareOption2Listener;
import unnamed.ShareOption3Listener;
import unnamed.ShareOption6Listener;
import unnamed.ShareOption7Listener;

public class ShareActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView shareImage;
    public Button whatsappButton;
    public Button facebookButton;
    public Button instagramButton;
    public Button moreButton;
    public Button doneButton;

    public final void findViews() {
        shareImage = findViewById(R.id.iv_share_image);
        // The picture comes from a static field, so it has to be set before this activity starts;
        // a null bitmap simply shows nothing.
        shareImage.setImageBitmap(EditorState.previewBitmap);
        whatsappButton = findViewById(R.id.btn_whatsapp);
        whatsappButton.setOnClickListener(new ShareOption2Listener(this));
        facebookButton = findViewById(R.id.btn_facebook);
        facebookButton.setOnClickListener(new ShareOption3Listener(this));
        instagramButton = findViewById(R.id.btn_instagram);
        instagramButton.setOnClickListener(new ShareOption6Listener(this));
        moreButton = findViewById(R.id.btn_more);
        moreButton.setOnClickListener(new ShareOption7Listener(this));
        doneButton = findViewById(R.id.btn_share_done);
        doneButton.setOnClickListener(this);
    }

    /**
     * Sends the saved picture: 2 to WhatsApp, 3 to Facebook, 6 to Instagram, 7 to any app through
     * the chooser. A named app that is not installed gets a toast instead.
     */
    public void shareTo(int option) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        // Every option shares this one file Uri; imagePath must be set before any share, since new
        // File throws on null.
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(EditorState.imagePath)));
        String packageName;
        String appName;
        switch (option) {
            case 2:
                packageName = "com.whatsapp";
                appName = "WhatsApp";
                break;
            case 3:
                packageName = "com.facebook.katana";
                appName = "Facebook";
                break;
            case 6:
                packageName = "com.instagram.android";
                appName = "Instagram";
                break;
            // The chooser case returns before the install check, because any app may take it.
            case 7:
                startActivity(Intent.createChooser(intent, "Share via"));
                return;
            // Unknown options do nothing.
            default:
                return;
        }
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which is how
            // a missing app is detected.
            getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(this, appName + " is not installed", Toast.LENGTH_SHORT).show();
            return;
        }
        // setPackage limits the send to that one app, so no chooser appears.
        intent.setPackage(packageName);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // The result is set before finish, so the caller receives it.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        findViews();
    }
}

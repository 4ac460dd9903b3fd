/*
 * Registered under MediaStore.AUTHORITY by install(). Its call() answers every method by reading
 * arg as a file path and returning that file's Uri under Intent.EXTRA_STREAM; the method name and
 * extras are ignored.
 */
package com.ixlero.photo.editor.FightBattlePhotoEditor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;

import unnamed.ImageCropProvider;

/**
 * Test host part: the device's media provider, which Robolectric lacks. Android asks it to scan a
 * file Uri handed to the camera; answering with that same Uri keeps it as it is. It serves no data.
 */
public class MediaProviderStandIn extends ImageCropProvider {

    public static void install() {
        Robolectric.setupContentProvider(MediaProviderStandIn.class, MediaStore.AUTHORITY);
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle out = new Bundle();
        // A null arg would make new File throw NullPointerException.
        out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
        return out;
    }
}

/*
 * Gallery of the app's saved PNGs. reloadEntries reads the folder named after the app on external
 * storage into a grid, and a tap fills a preview with share, delete, wallpaper and close buttons.
 * The tapped picture's position and path stay in selectedId and selectedEntry for the buttons'
 * listeners. scannedUri is cleared on every tap, and once something has set it, sharing uses it
 * instead of a file Uri. storage and entries are filled together, so a grid position names the
 * same file in both.
 */
package com.ixlero.photo.editor.FightBattlePhotoEditor.activity;

import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.ixlero.photo.editor.FightBattlePhotoEditor.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BackPressClickListener;
import unnamed.ConfirmDialogListener;
import unnamed.CreationActionClickListener;
import unnamed.CreationTabOneClickListener;
import unnamed.CreationTabSixClickListener;
import unnamed.CreationTabTwoClickListener;
import unnamed.DeleteConfirmDialogListener;
import unnamed.EmptyScanListener;
import unnamed.SaveUriScanListener;

public class MyCreationActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    public ImageView backButton;
    public GridView gridView;
    public LinearLayout previewLayout;
    public ImageView previewImage;
    public Button shareButton;
    public Button deleteButton;
    public Button wallpaperButton;
    public Button closeButton;
    /** Grid position, as a String, to the saved picture's file path. */
    public CreationStorage storage = new CreationStorage();
    /**
     * Row data for the SimpleAdapter, one single-entry map per picture under the key path; index i
     * here matches the key String.valueOf(i) in storage.
     */
    public List<Map<String, String>> entries = new ArrayList<>();
    public int selectedId;
    /**
     * Path of the last tapped picture, looked up in storage by its grid position.
     */
    public String selectedEntry;
    public Uri scannedUri;

    /**
     * The saved pictures by grid position. Removing a pair deletes its file too, and the media
     * scanner is told so that the gallery drops it.
     */
    public class CreationStorage extends HashMap<String, String> {
        @Override
        public boolean remove(Object id, Object path) {
            // The two-argument remove succeeds only when the id maps to exactly this path, so a
            // mismatch returns false and leaves the file alone. Only this form deletes files;
            // clear and the one-argument remove change the map alone.
            if (!super.remove(id, path)) {
                return false;
            }
            new File((String) path).delete();
            MediaScannerConnection.scanFile(MyCreationActivity.this, new String[]{(String) path}, null,
                    new EmptyScanListener(MyCreationActivity.this));
            return true;
        }
    }

    // Static accessor used by the listener classes.
    public static void hidePreview(MyCreationActivity activity) {
        activity.previewLayout.setVisibility(View.GONE);
    }

    public final void findViews() {
        backButton = findViewById(R.id.iv_creation_back);
        backButton.setOnClickListener(new BackPressClickListener(this));
        gridView = findViewById(R.id.grid_creations);
        gridView.setOnItemClickListener(this);
        previewLayout = findViewById(R.id.ll_preview);
        previewImage = findViewById(R.id.iv_preview);
        shareButton = findViewById(R.id.btn_creation_share);
        shareButton.setOnClickListener(new CreationTabOneClickListener(this));
        deleteButton = findViewById(R.id.btn_creation_delete);
        deleteButton.setOnClickListener(new CreationTabTwoClickListener(this));
        wallpaperButton = findViewById(R.id.btn_creation_wallpaper);
        wallpaperButton.setOnClickListener(new CreationTabSixClickListener(this));
        closeButton = findViewById(R.id.btn_creation_close);
        closeButton.setOnClickListener(new CreationActionClickListener(this));
    }

    /** Lists the PNGs in the save folder again, newest first, into storage and the grid. */
    public void reloadEntries() {
        // Both collections are cleared together, so positions restart at 0 and stay aligned with
        // the new adapter.
        storage.clear();
        entries.clear();
        // listFiles returns null when the folder is missing or unreadable, which leaves the grid
        // empty.
        File[] files = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name)).listFiles();
        if (files != null) {
            // Saved names are yyyyMMdd_HHmmss, so reverse name order is newest first.
            Arrays.sort(files, Collections.reverseOrder());
            for (File file : files) {
                // Only .png names get a position, and the key is entries.size() taken before the
                // add, so skipped files leave no gap: sorted as c.png, b.txt, a.png, they give
                // c.png key 0 and a.png key 1.
                if (file.getName().endsWith(".png")) {
                    storage.put(String.valueOf(entries.size()), file.getPath());
                    entries.add(Collections.singletonMap("path", file.getPath()));
                }
            }
        }
        // SimpleAdapter sets a String on an ImageView by trying it as a resource id and otherwise
        // as a Uri, so each path is loaded as an image Uri.
        gridView.setAdapter(new SimpleAdapter(this, entries, R.layout.item_creation,
                new String[]{"path"}, new int[]{R.id.iv_creation}));
    }

    /** 1 shares the picked picture, 2 asks to delete it, 6 asks to set it as the wallpaper. */
    public void selectOption(int option) {
        // Option values other than 1, 2 and 6 do nothing.
        switch (option) {
            case 1:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/png");
                // Prefers a content Uri stored after the media scan, when there is one, over a
                // file Uri of the raw path.
                intent.putExtra(Intent.EXTRA_STREAM, scannedUri != null ? scannedUri : Uri.fromFile(new File(selectedEntry)));
                startActivity(Intent.createChooser(intent, "Share via"));
                break;
            case 2:
                // Both of these only ask the question here; the listener acts on the answer.
                ask("Delete?", new DeleteConfirmDialogListener(this));
                break;
            case 6:
                ask("Set as wallpaper?", new ConfirmDialogListener(this));
                break;
        }
    }

    /** Asks the question with Yes and No, both answered by the listener. */
    public final void ask(String question, DialogInterface.OnClickListener listener) {
        // The listener's which argument is BUTTON_POSITIVE for Yes and BUTTON_NEGATIVE for No,
        // which is how one listener tells the two apart.
        new AlertDialog.Builder(this).setMessage(question)
                .setPositiveButton("Yes", listener)
                .setNegativeButton("No", listener)
                .show();
    }

    /** Sets the picked picture as the wallpaper. */
    public void onConfirmed() {
        try {
            // Decodes the whole file at its own size before handing it to the wallpaper manager;
            // an IOException from setBitmap ends in a toast.
            WallpaperManager.getInstance(this).setBitmap(BitmapFactory.decodeFile(selectedEntry));
        } catch (IOException e) {
            Toast.makeText(this, "Cannot set the wallpaper", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedId = position;
        selectedEntry = storage.get(String.valueOf(position));
        // Cleared first, so a Uri left over from an earlier picture cannot be shared for this one
        // while the new scan runs.
        scannedUri = null;
        // The scan runs asynchronously, so its listener is called later, after the preview is
        // already showing.
        MediaScannerConnection.scanFile(this, new String[]{selectedEntry}, null, new SaveUriScanListener(this));
        previewImage.setImageBitmap(BitmapFactory.decodeFile(selectedEntry));
        previewLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        // findViews must come first, because reloadEntries sets the adapter on gridView.
        findViews();
        reloadEntries();
    }
}

/*
 * Runs a full-screen dialog in which the user types text and picks its font, colour and alignment,
 * with a preview view showing the result. onCreate sizes the colour swatches from the screen width
 * and builds the dialog. It then wires every button and grid through findViews and only then shows
 * the dialog, so no listener can fire before the view fields are filled. Each listener object
 * holds this activity and reads or changes the shared selection state (colour, typeface,
 * alignment) through the static accessors. Results leave through static fields, not an intent, and
 * processTextBitmap trims a rendered bitmap down to its drawn pixels.
 */
package com.ixlero.photo.editor.FightBattlePhotoEditor.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlero.photo.editor.FightBattlePhotoEditor.R;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.BackKeyListener;
import unnamed.ColorItemClickListener;
import unnamed.ColorSwatchAdapter;
import unnamed.ConfirmTextListener;
import unnamed.FontItemClickListener;
import unnamed.FontStyleAdapter;
import unnamed.HideKeyboardListener;
import unnamed.ShowInputListener;
import unnamed.ShowPanelListener;
import unnamed.TextAlignToggleListener;

public class AddTextActivity extends AppCompatActivity {
    /**
     * Columns in the colour grid; onCreate divides the screen width by it, so six swatches fill
     * one row, e.g. a 1080 px wide screen gives 180 px swatches.
     */
    public static final int COLOR_COLUMNS = 6;
    /** Side of a colour swatch in pixels, set from the screen width on create. */
    public static int swatchSize;
    /** The confirmed text as a bitmap, read by EditActivity on RESULT_OK. */
    public static Bitmap textBitmap;

    public InputMethodManager inputMethodManager;
    /**
     * Font file paths handed, in this order, to the font grid's adapter.
     */
    public String[] fontPaths = {
            "fonts/DejaVuSans.ttf",
            "fonts/DejaVuSerif-Bold.ttf",
            "fonts/DejaVuSansMono.ttf",
            "fonts/DejaVuSansCondensed-Oblique.ttf"
    };
    /**
     * Twelve swatch colours, exactly two rows at six columns; the same list is passed twice to
     * ColorSwatchAdapter.
     */
    public ArrayList<Integer> colors = new ArrayList<>(Arrays.asList(
            Color.BLACK, Color.WHITE, Color.RED, Color.rgb(255, 152, 0), Color.YELLOW,
            Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.rgb(121, 85, 72),
            Color.GRAY, Color.rgb(0, 128, 128)));
    public Dialog textDialog;
    public EditText textInput;
    public TextView previewText;
    public Button keyboardButton;
    public Button fontButton;
    public Button colorButton;
    public ImageView alignButton;
    public Button doneButton;
    public GridView fontPanel;
    public GridView colorPanel;
    /**
     * Starts black, the same as the first entry in colors.
     */
    public int selectedColor = Color.BLACK;
    /**
     * Stays null until setTextTypeface is called.
     */
    public Typeface textTypeface;
    /** 0 centre, 1 right, 2 left. */
    public int alignment = 0;

    // Static accessors used by the listener classes.
    public static Dialog getTextDialog(AddTextActivity activity) {
        return activity.textDialog;
    }

    public static EditText getTextInput(AddTextActivity activity) {
        return activity.textInput;
    }

    public static GridView getFontPanel(AddTextActivity activity) {
        return activity.fontPanel;
    }

    public static GridView getColorPanel(AddTextActivity activity) {
        return activity.colorPanel;
    }

    public static int getSelectedColor(AddTextActivity activity) {
        return activity.selectedColor;
    }

    public static void setSelectedColor(AddTextActivity activity, int color) {
        activity.selectedColor = color;
    }

    public static Typeface getTextTypeface(AddTextActivity activity) {
        return activity.textTypeface;
    }

    public static void setTextTypeface(AddTextActivity activity, Typeface typeface) {
        activity.textTypeface = typeface;
    }

    public static int getAlignment(AddTextActivity activity) {
        return activity.alignment;
    }

    public static void setAlignment(AddTextActivity activity, int alignment) {
        activity.alignment = alignment;
    }

    public static ImageView getAlignButton(AddTextActivity activity) {
        return activity.alignButton;
    }

    /**
     * Static, so it holds the value set by the latest onCreate of any AddTextActivity, and is zero
     * before the first one.
     */
    public static int getSwatchSize() {
        return swatchSize;
    }

    /** A copy of the bitmap the view shows, so it outlives the drawing cache it came from. */
    public static Bitmap getBitmapFromImageView(ImageView imageView) {
        // The cast needs the view to hold a BitmapDrawable; the copy is ARGB_8888 and immutable,
        // as the false argument asks.
        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        return bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    /** Crops the bitmap to the smallest rectangle that holds all its non-transparent pixels. */
    public Bitmap processTextBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel, read row by row, so pixel (x, y) sits at index y * width + x.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Bounds start inverted, left and top at the far edge and right and bottom at -1, so the
        // first visible pixel sets all four at once.
        int left = width;
        int top = height;
        int right = -1;
        int bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Any alpha above zero counts, so faint antialiased edges stay inside the crop.
                if (Color.alpha(pixels[y * width + x]) != 0) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        // right is still -1 only when every pixel is fully transparent; the bitmap then comes back
        // uncropped instead of a zero-sized crop being requested.
        if (right < 0) {
            return bitmap;
        }
        // Bounds are inclusive, hence the +1: visible pixels in columns 3 to 7 give left 3 and a
        // width of 5.
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }

    /**
     * Must run after setContentView on textDialog, because every lookup goes through the dialog;
     * the activity never sets a layout of its own.
     */
    public final void findViews() {
        textInput = textDialog.findViewById(R.id.text_input);
        previewText = textDialog.findViewById(R.id.text_preview);
        keyboardButton = textDialog.findViewById(R.id.btn_keyboard);
        keyboardButton.setOnClickListener(new ShowInputListener(this));
        fontButton = textDialog.findViewById(R.id.btn_font);
        fontButton.setOnClickListener(new HideKeyboardListener(this));
        colorButton = textDialog.findViewById(R.id.btn_color);
        colorButton.setOnClickListener(new ShowPanelListener(this));
        alignButton = textDialog.findViewById(R.id.iv_align);
        alignButton.setOnClickListener(new TextAlignToggleListener(this, previewText));
        doneButton = textDialog.findViewById(R.id.btn_done);
        doneButton.setOnClickListener(new ConfirmTextListener(this, previewText));

        fontPanel = textDialog.findViewById(R.id.grid_font);
        fontPanel.setAdapter(new FontStyleAdapter(this, fontPaths));
        fontPanel.setOnItemClickListener(new FontItemClickListener(this, previewText));

        colorPanel = textDialog.findViewById(R.id.grid_color);
        // The column count has to match COLOR_COLUMNS, which also sized each swatch, so that one
        // row spans the screen width.
        colorPanel.setNumColumns(COLOR_COLUMNS);
        colorPanel.setAdapter(new ColorSwatchAdapter(this, this, android.R.layout.simple_list_item_1, colors, colors));
        colorPanel.setOnItemClickListener(new ColorItemClickListener(this, previewText));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Integer division drops the remainder, so up to five pixels at the end of a row stay
        // uncovered.
        swatchSize = getResources().getDisplayMetrics().widthPixels / COLOR_COLUMNS;

        // The dialog covers the whole screen with no title bar and is the only content the user
        // sees here.
        textDialog = new Dialog(this, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        textDialog.setContentView(R.layout.dialog_add_text);
        // While the dialog is shown, key events go to it rather than to the activity, so the back
        // key needs this listener on the dialog.
        textDialog.setOnKeyListener(new BackKeyListener(this));
        // Runs before show, so every button already has its listener by the time the dialog can be
        // touched.
        findViews();
        textDialog.show();
    }
}

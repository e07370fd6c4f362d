/*
 * Shows the dialog for naming a map location label and picking one of three categories, either for
 * a new spot or for an existing bookmark. Static entry points fetch the Activity by casting
 * Gdx.app and run their work on the UI thread, so they can be called from the libGDX thread.
 * setLabelData stores coordinates, name, id, category and the linked show layout in fields.
 * onVisibilityChanged then copies those fields into the views, so the data must be stored before
 * the panel becomes visible.
 */
package com.syvalia.android;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.badlogic.gdx.Gdx;
import com.syvalia.assets.StringTable;
import com.syvalia.chat.data.Bookmark;
import com.syvalia.war.R;

public class MapLabelChooseLayout extends RelativeLayout {
    static Animation showAnimation;
    static Animation hideAnimation;
    /**
     * Coordinates are shown as K, X and Y in the location line, in that order.
     */
    int coordK;
    int coordX;
    int coordY;
    int labelId;
    String labelName;
    boolean isSaved;
    /**
     * 0, 1 and 2 select the favorite, friend and enemy icon in updateCategoryIcons.
     */
    int category;
    private ImageButton favoriteButton;
    private ImageButton friendButton;
    private ImageButton enemyButton;
    EditText nameEdit;
    private TextView locationText;
    private Button confirmButton;
    private Button cancelButton;
    MapLabelShowLayout showLayout;

    static void setLabelData(MapLabelChooseLayout layout, int coordK, int coordX, int coordY, String labelName,
            boolean isSaved, int labelId, int category, MapLabelShowLayout showLayout) {
        layout.coordK = coordK;
        layout.coordX = coordX;
        layout.coordY = coordY;
        layout.labelName = labelName;
        layout.isSaved = isSaved;
        layout.labelId = labelId;
        layout.category = category;
        layout.showLayout = showLayout;
    }

    public static boolean isShowing() {
        // Looks the panel up through the Activity on every call and reads its visibility directly
        // on the calling thread, without posting to the UI thread.
        return ((MapLabelChooseLayout) ((Activity) Gdx.app).findViewById(R.id.map_label_choose_layout)).getVisibility() == View.VISIBLE;
    }

    public static void showLabel(int x, int y, int k, String name, boolean isSaved) {
        // Opens the panel as an unsaved label with slot 0, type 0 and no show layout.
        showLabelFull(x, y, k, name, false, 0, 0, null);
    }

    public static void showLabelInfo(Bookmark bookmark, MapLabelShowLayout mapLabelShowLayout) {
        // The bookmark's kind goes in the k position and its slot and type as the slot and type
        // arguments, with isSaved true.
        showLabelFull(bookmark.x, bookmark.y, bookmark.kind, bookmark.label, true, bookmark.slot, bookmark.type, mapLabelShowLayout);
    }

    private static void showLabelFull(int x, int y, int k, String name, boolean isSaved, int slot, int type, MapLabelShowLayout showLayout) {
        Activity activity = (Activity) Gdx.app;
        // runOnUiThread runs the runnable at once when called on the UI thread and otherwise posts
        // it there.
        activity.runOnUiThread(new ShowLabelRunnable(activity, x, y, k, name, isSaved, slot, type, showLayout));
    }

    public static void hideLabel() {
        Activity activity = (Activity) Gdx.app;
        activity.runOnUiThread(new HideLabelRunnable(activity));
    }

    public MapLabelChooseLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected void onVisibilityChanged(View view, int visibility) {
        super.onVisibilityChanged(view, visibility);
        if (view == this && visibility == View.VISIBLE) {
            this.nameEdit.setText(this.labelName);
            // Builds for example "<text>: K 1 X 120 Y 45" from the stored coordinates.
            this.locationText.setText(StringTable.FontLoader.getText(31) + ": K " + this.coordK + " X " + this.coordX + " Y " + this.coordY);
            updateCategoryIcons();
            this.confirmButton.setText(StringTable.FontLoader.getText(34));
            this.cancelButton.setText(StringTable.FontLoader.getText(4));
            ((TextView) findViewById(R.id.map_label_choose_title)).setText(StringTable.FontLoader.getText(30));
            ((TextView) findViewById(R.id.map_label_choose_label_text)).setText(StringTable.FontLoader.getText(33));
            ((TextView) findViewById(R.id.map_label_tap_to_edit_text)).setText(StringTable.FontLoader.getText(32));
        }
    }

    final void updateCategoryIcons() {
        // ImageView alpha runs from 0, fully transparent, to 255, opaque. Category 1 makes only
        // the friend icon visible, and a category outside 0 to 2 hides all three.
        this.favoriteButton.setAlpha(this.category == 0 ? 255 : 0);
        this.friendButton.setAlpha(this.category == 1 ? 255 : 0);
        this.enemyButton.setAlpha(this.category == 2 ? 255 : 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.favoriteButton = (ImageButton) findViewById(R.id.map_label_choose_button_favorite);
        this.favoriteButton.setOnClickListener(new FavoriteClickListener(this));
        this.friendButton = (ImageButton) findViewById(R.id.map_label_choose_button_friend);
        this.friendButton.setOnClickListener(new FriendClickListener(this));
        this.enemyButton = (ImageButton) findViewById(R.id.map_label_choose_button_enemy);
        this.enemyButton.setOnClickListener(new EnemyClickListener(this));
        this.nameEdit = (EditText) findViewById(R.id.map_label_name_edit);
        this.nameEdit.setOnEditorActionListener(new NameEditorActionListener(this));
        this.locationText = (TextView) findViewById(R.id.map_label_location_text);
        this.confirmButton = (Button) findViewById(R.id.map_label_confirm_button);
        ((SoundButton) this.confirmButton).setSoundPath("audio/get_favor_button.ogg");
        this.confirmButton.setOnClickListener(new ConfirmClickListener(this));
        this.cancelButton = (Button) findViewById(R.id.map_label_cancel_button);
        this.cancelButton.setOnClickListener(new LabelCancelClickListener(this));
    }
}

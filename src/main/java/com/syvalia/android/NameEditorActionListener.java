/*
 * Hides the soft keyboard for the name field on any editor action, not only Done. It gets
 * InputMethodManager through the layout's context.
 */
package com.syvalia.android;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/** "Done" on the name field puts the keyboard away. */
final class NameEditorActionListener implements TextView.OnEditorActionListener {
    private MapLabelChooseLayout layout;

    NameEditorActionListener(MapLabelChooseLayout layout) {
        this.layout = layout;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        InputMethodManager im = (InputMethodManager) layout.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(view.getWindowToken(), 0);
        // Returning false leaves the action unhandled, so the editor's default handling still
        // runs.
        return false;
    }
}

/*
 * An EditText that keeps a collapsed cursor at the end of the text and blocks text selection. Long
 * click is turned off, the selection action mode is refused and suggestions are disabled. As a
 * result, input can only be added or removed at the end.
 */
package com.ralrotix.account.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatEditText;

public class LastInputEditText extends AppCompatEditText {
    public LastInputEditText(Context context) {
        super(context);
        init();
    }

    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LastInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Every constructor calls init, so these settings hold however the view is created.
        setCustomSelectionActionModeCallback(new ActionModeCallbackInterceptor());
        setLongClickable(false);
    }


    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Only a collapsed cursor is moved; a range selection is left where it is.
        if (selStart == selEnd) {
            // Example: tapping between the first two characters of "123" puts the cursor at 1, and
            // this moves it to 3.
            this.setSelection(this.getText().length());
        }
    }


    @Override
    public boolean isSuggestionsEnabled() {
        // Returning false turns off the suggestion popup for this field.
        return false;
    }


    /**
     * Returning false from onCreateActionMode cancels the action mode, so no copy or paste menu
     * appears for a selection.
     */
    private class ActionModeCallbackInterceptor implements ActionMode.Callback {
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        public void onDestroyActionMode(ActionMode mode) {
        }
    }

}

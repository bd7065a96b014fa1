package com.ralrotix.base.base;

import androidx.fragment.app.DialogFragment;

/**
 * Common parent of the app's DialogFragments.
 */
public class BaseDialogFragment extends DialogFragment {
}

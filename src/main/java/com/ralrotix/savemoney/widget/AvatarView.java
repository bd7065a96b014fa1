/*
 * A plain AppCompatImageView subclass with no behaviour of its own. Its three constructors only
 * forward to the superclass, so it can be created in code or inflated from XML.
 */
package com.ralrotix.savemoney.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The user's head image on the mine page; images are loaded into it with Glide.
 */
public class AvatarView extends AppCompatImageView {

    public AvatarView(Context context) {
        super(context);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

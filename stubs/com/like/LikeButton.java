/*
 * Stand-in for the com.like LikeButton library's button, which no registry here serves: written
 * from this app's callers alone. It shows one solid shape, amber when liked and grey when not; a
 * tap toggles the state and then tells the listener.
 */
package com.like;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class LikeButton extends View implements View.OnClickListener {

    private boolean liked;
    private OnLikeListener likeListener;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        setLiked(false);
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        // The library draws an animated star icon; this stub only paints a flat background colour.
        setBackgroundColor(liked ? Color.rgb(255, 179, 0) : Color.LTGRAY);
    }

    public void setOnLikeListener(OnLikeListener likeListener) {
        this.likeListener = likeListener;
    }

    @Override
    public void onClick(View view) {
        setLiked(!liked);
        if (liked) {
            likeListener.liked();
        } else {
            likeListener.unLiked();
        }
    }
}

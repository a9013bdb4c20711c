/*
 * Stand-in for the com.like LikeButton library's listener, which no registry here serves:
 * written from this app's callers alone.
 */
package com.like;

public interface OnLikeListener {
    /**
     * The library passes the tapped LikeButton to both methods; these take none.
     */
    void liked();

    void unLiked();
}

/*
 * Callback interface with one method that is handed an item's int position.
 */
package com.quasaria.Goodnightvideomakersongs.interfaces;

public interface OnAlbum {
    void OnItemAlbumClick(int position);
}

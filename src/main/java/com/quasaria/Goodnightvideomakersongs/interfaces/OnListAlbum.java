/*
 * Callback interface with one method that is handed an ImageModel.
 */
package com.quasaria.Goodnightvideomakersongs.interfaces;

import com.quasaria.Goodnightvideomakersongs.model.ImageModel;

public interface OnListAlbum {
    void OnItemListAlbumClick(ImageModel model);
}

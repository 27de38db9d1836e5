package fm.pause.gallery.data;

import f.a_2;

import fm.pause.gallery.Picture;

import java.util.List;

public interface PictureRepository {

    /**
     * Pictures belonging to the given article id.
     */
    a_2<List<Picture>> loadPictures(int articleId);
}

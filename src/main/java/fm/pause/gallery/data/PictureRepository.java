/*
 * Source of an article's gallery pictures as an observable list.
 */
package fm.pause.gallery.data;

import rx.Observable;

import fm.pause.gallery.Picture;

import java.util.List;

public interface PictureRepository {

    Observable<List<Picture>> loadPictures(int articleId);
}

package app.imageload;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a string source into an ImageView with Glide, tying the request to the fragment or
 * activity that hosts the view, or else to the application context.
 */
public final class ImageLoader {
    public static final void loadImage(ImageView imageView, String imageUrl) {
        // A null source is turned into an empty string before it is loaded.
        Glide.with(imageView).load(imageUrl == null ? "" : imageUrl).into(imageView);
    }
}

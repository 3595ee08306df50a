/*
 * Reads the picked image twice. The first pass reads only its size to choose a power-of-two sample
 * factor, and the second decodes it shrunk so each side is at most MAX_SIZE. The bitmap is written
 * as a JPEG at quality 80 to the app's files directory, recorded in the static fields and shown in
 * ProfileActivity.profile_image. On an IOException the trace is printed and the static fields keep
 * their old values.
 */
package com.zenvibex.zenvibex.ImageCompression;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.zenvibex.zenvibex.Activity.ProfileActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shrinks a chosen picture into a JPEG in the app's own files and shows it on the profile screen.
 * mImageName and fileUri name that JPEG for the profile update; mImageName is "" until a picture
 * is chosen.
 */
public class ImageCompression {

    /**
     * Largest width or height, in pixels, left after sampling.
     */
    private static final int MAX_SIZE = 800;

    public static String mImageName = "";
    public static Uri fileUri;

    private Context context;

    public ImageCompression(Context context) {
        this.context = context;
    }

    public void compressImage(Uri imageUri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, no bitmap is returned, but outWidth and outHeight are
            // filled in.
            decode(imageUri, options);
            options.inSampleSize = 1;
            // Example: a 3000x2000 image gives 1500 at factor 2, still over 800, then 750 at
            // factor 4, so the decoded bitmap is about 750x500.
            while (options.outWidth / options.inSampleSize > MAX_SIZE || options.outHeight / options.inSampleSize > MAX_SIZE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = decode(imageUri, options);

            // The timestamp gives each pick its own file name.
            String imageName = "IMG_" + System.currentTimeMillis() + ".jpg";
            File file = new File(context.getFilesDir(), imageName);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            // These fields are set only after the file is fully written.
            mImageName = imageName;
            fileUri = Uri.fromFile(file);
            ProfileActivity.profile_image.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private Bitmap decode(Uri imageUri, BitmapFactory.Options options) throws IOException {
        // A fresh stream is opened for each pass because the bounds pass has already read the
        // first one.
        try (InputStream in = context.getContentResolver().openInputStream(imageUri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}

/*
 * Stand-in for TakePhoto (com.jph.takephoto, not served): the album or camera activity of the
 * device gives the image; it is cropped to the asked aspect (centre) into the output file and
 * handed back through the TResult callbacks. Own code, written from its callers.
 */
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {
    public static final int PICK_FROM_GALLERY = 1001;
    public static final int PICK_FROM_CAPTURE = 1002;

    private final Activity activity;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private Uri captureUri;
    private CropOptions cropOptions;
    private TakePhotoOptions takePhotoOptions;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), PICK_FROM_GALLERY);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        captureUri = Uri.fromFile(new File(activity.getCacheDir(), "capture_" + System.currentTimeMillis() + ".jpg"));
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, captureUri), PICK_FROM_CAPTURE);
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        // Kept but never read, unlike the library, which applies these options to the picked
        // image.
        this.takePhotoOptions = options;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable("outPutUri");
            captureUri = savedInstanceState.getParcelable("captureUri");
            cropOptions = (CropOptions) savedInstanceState.getSerializable("cropOptions");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("outPutUri", outPutUri);
        outState.putParcelable("captureUri", captureUri);
        outState.putSerializable("cropOptions", cropOptions);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_FROM_GALLERY && requestCode != PICK_FROM_CAPTURE) {
            return;
        }
        Uri source = data != null ? data.getData() : null;
        if (source == null && requestCode == PICK_FROM_CAPTURE) {
            source = captureUri;
        }
        if (resultCode != Activity.RESULT_OK || source == null
                || ("file".equals(source.getScheme()) && new File(source.getPath()).length() == 0)) {
            listener.takeCancel();
            return;
        }
        try {
            crop(source, outPutUri);
            listener.takeSuccess(TResult.of(TImage.of(outPutUri.getPath())));
        } catch (IOException e) {
            listener.takeFail(TResult.of(TImage.of(source.getPath())), "图片处理失败：" + e.getMessage());
        }
    }

    /**
     * Crops the picture's centre to the aspect of the crop options into the output file.
     */
    private void crop(Uri source, Uri target) throws IOException {
        Bitmap bitmap;
        try (InputStream in = "file".equals(source.getScheme()) ? new FileInputStream(source.getPath())
                : activity.getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("不是图片");
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The centre is cut automatically, with no crop screen, unlike the library, which lets the
        // user choose the area. For example, 4000×3000 at aspect 1:1 gives 3000×3000 starting at x
        // 500.
        if (cropOptions != null && cropOptions.getAspectX() > 0 && cropOptions.getAspectY() > 0) {
            float aspect = cropOptions.getAspectX() / (float) cropOptions.getAspectY();
            if (width > height * aspect) {
                width = Math.round(height * aspect);
            } else {
                height = Math.round(width / aspect);
            }
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
        }
        File out = new File(target.getPath());
        boolean png = out.getName().toLowerCase().endsWith(".png");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, os);
        }
    }
}

/*
 * Zips an existing file or directory into a sibling archive, then reports the result through the
 * abstract onTarHandleCall hook. Call setBundleInfo before zip so that the stored BundleInfo is
 * passed back with every result. A missing source, a missing output archive or an error raised by
 * ZipManager each give false with a null file.
 */
package com.garrenex.bundles;

import com.garrenex.bundles.beans.BundleInfo;
import com.garrenex.libsdk.manager.ZipManager;
import com.garrenex.libsdk.observable.call.OnNextConsumer;

import io.reactivex.functions.Consumer;

import java.io.File;

abstract class BundleTarHandle {

    private BundleInfo bundleInfo;

    public void setBundleInfo(BundleInfo bundleInfo) {
        this.bundleInfo = bundleInfo;
    }

    public void zip(String path, String filename){
        File outFile = new File(path);
        if (!outFile.exists()) {
            onTarHandleCall(false, null, bundleInfo);
            return;
        }
        // The archive goes into the source's parent folder, e.g. path /a/b/out with filename pkg
        // yields /a/b/pkg.zip.
        File zipFile = new File(outFile.getParent(), String.format("%s.zip", filename));
        ZipManager.getInstance().toZip(
                outFile,
                zipFile,
                new OnNextConsumer<File, File>() {
                    @Override
                    public void accept(File file1, File file2, Object[] args) {
                        // Success needs the archive to exist on disk once zipping ends, not only
                        // the callback to fire.
                        if (file2 != null && file2.exists()) {
                            onTarHandleCall(true, file2, bundleInfo);
                        } else {
                            onTarHandleCall(false, null, bundleInfo);
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onTarHandleCall(false, null, bundleInfo);
                    }
                },
                null);
    }

    protected abstract void onTarHandleCall(boolean Success, File tarFile, BundleInfo bundleInfo);
}

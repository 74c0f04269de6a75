/*
 * Static helpers for bundle records kept in DynamicStorage and for their files on disk. They look
 * up a record by bundleId, check that a record is complete and its path exists, and remove a
 * bundle's files and rows.
 */
package com.garrenex.bundles;

import android.text.TextUtils;

import com.garrenex.bundles.beans.BundleInfo;
import com.garrenex.bundles.beans.BundleInfoSchema;
import com.garrenex.libsdk.logs.Logger;
import com.garrenex.storage.dynamic.DynamicStorage;
import com.garrenex.storage.dynamic.SqlOperator;
import com.garrenex.storage.dynamic.SqlWhereBuilder;
import com.garrenex.storage.files.StorageUtils;

import java.io.File;

class BundleHelper {

    /**
     * 删除文件
     *
     * @param file 文件
     */
    public static void deleteTempFiles(File file) {
        // Deletion errors are logged and swallowed, so callers continue as if the delete had
        // finished.
        try {
            StorageUtils.forceDelete(file);
        } catch (Exception e) {
            Logger.error(e);
        }
    }


    /**
     * 根据bundleId获取bundle信息
     *
     * @param bundleId bundle包id
     * @return Bundle包信息
     */
    public static BundleInfo getBundleInfo(String bundleId) {
        SqlWhereBuilder whereBuilder = SqlWhereBuilder.builder();
        whereBuilder.andWhere("bundleId", SqlOperator.eq, bundleId);
        BundleInfo bundleInfo = DynamicStorage.getInstance().query(new BundleInfoSchema(), whereBuilder, BundleInfo.class);
        // Never returns null: a missing row yields a new, empty BundleInfo.
        return bundleInfo == null ? new BundleInfo() : bundleInfo;
    }


    /**
     * 检测bundle信息完整性
     *
     * @param bundleInfo        bundle包信息
     * @param openSignatureMode 是否开启签名验证模式
     * @return true 完整,false 不完整
     */
    public static boolean checkBundleInfoIntegrity(BundleInfo bundleInfo, boolean openSignatureMode) {
        if (bundleInfo == null) return false;

        if (TextUtils.isEmpty(bundleInfo.getBundleId())) return false;

        if (TextUtils.isEmpty(bundleInfo.getBundleName())) return false;

        // The signature is required only when openSignatureMode is true. Id, name, version and
        // path are always required, and the path must exist on disk.
        if (openSignatureMode && TextUtils.isEmpty(bundleInfo.getSignature())) return false;

        if (TextUtils.isEmpty(bundleInfo.getVersion())) return false;

        if (TextUtils.isEmpty(bundleInfo.getPath())) return false;

        return new File(bundleInfo.getPath()).exists();
    }


    /**
     * 清理下载包
     *
     * @param bundleId bundle Id
     * @param bundlePath bundle 包路径
     */
    public static void cleanBundle(String bundleId, String bundlePath) {
        // The file and the database rows are cleaned independently; an empty path or id skips only
        // that half.
        if (!TextUtils.isEmpty(bundlePath)) {
            File currentPath = new File(bundlePath);
            if (currentPath.exists()) BundleHelper.deleteTempFiles(currentPath);
        }
        if (!TextUtils.isEmpty(bundleId)) {
            SqlWhereBuilder whereBuilder = SqlWhereBuilder.builder();
            whereBuilder.andWhere("bundleId", SqlOperator.eq, bundleId);
            // Removes every row whose bundleId equals the given id.
            DynamicStorage.getInstance().deleteInTx(new BundleInfoSchema(), whereBuilder);
        }
    }
}

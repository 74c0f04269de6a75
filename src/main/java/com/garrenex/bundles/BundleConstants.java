/*
 * Package-wide constants: a registration key and the bundle config file name.
 */
package com.garrenex.bundles;

interface BundleConstants {
    String bundleNameRegisterKey = "58b4166b632bdc97";
    String bundleConfigFileName = "package.json";
}

/*
 * Certificate payload of the cert response, holding a single string.
 */
package com.garrenex.alioss.beans;

import com.google.gson.annotations.SerializedName;

public class CertInfo {
    /**
     * Gson reads the JSON name "cert" into privateKey, so renaming the Java field does not change
     * the wire format.
     */
    @SerializedName(value = "cert")
    private String privateKey;//私钥

    public String getPrivateKey() {
        return privateKey == null ? "" : privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }
}

/*
 * Converts a Bundle to JSON text and back, keeping each value's type. Each key maps to a small
 * object holding a type tag "t" and a value "v": numbers and strings stay readable, while
 * Parcelables and Serializables are stored as Base64 bytes. toBundleJson drops null and
 * unsupported values, and toBundle restores each entry by its tag. Both methods log failures
 * instead of throwing.
 */
package com.garrenex.libsdk.utils;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import com.garrenex.libsdk.beans.BundleReturnInfo;
import com.garrenex.libsdk.logs.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * @Description Bundle与json互转(值带类型,可还原)
 */
public class BundleUtils {

    /**
     * The bundle as json, and each of its keys mapped to ownerKey.
     */
    public static BundleReturnInfo toBundleJson(Bundle bundle, String ownerKey) {
        // For a null bundle the info is returned without json or key map set.
        BundleReturnInfo info = new BundleReturnInfo();
        if (bundle == null) {
            return info;
        }
        JSONObject json = new JSONObject();
        HashMap<String, String> keyMap = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // A value that fails to convert is logged and skipped; the other keys still convert.
            try {
                JSONObject item = toItem(value);
                // Null values and unsupported types are left out of both the json and the key map.
                if (item == null) {
                    continue;
                }
                json.put(key, item);
                // Every key kept maps to the same ownerKey.
                keyMap.put(key, ownerKey);
            } catch (Exception e) {
                Logger.error(e);
            }
        }
        // Example: a bundle with n=5 and s="x" gives {"n":{"t":"i","v":5},"s":{"t":"s","v":"x"}}.
        info.setBundleJson(json.toString());
        info.setKeyMap(keyMap);
        return info;
    }

    /**
     * A bundle rebuilt from toBundleJson's json; empty for empty or invalid json.
     */
    public static Bundle toBundle(String json) {
        Bundle bundle = new Bundle();
        if (TextUtils.isEmpty(json)) {
            return bundle;
        }
        try {
            JSONObject object = new JSONObject(json);
            // names() is null for an empty object, which gives an empty bundle.
            JSONArray names = object.names();
            if (names == null) {
                return bundle;
            }
            for (int i = 0; i < names.length(); i++) {
                String key = names.getString(i);
                // An entry that is not an object, or has a bad value, throws and stops the loop;
                // keys already restored stay in the returned bundle.
                putItem(bundle, key, object.getJSONObject(key));
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return bundle;
    }

    /**
     * Checks run top down, so order decides the tag: String and ArrayList are Serializable, and a
     * class that is both Parcelable and Serializable is parcelled, because the Parcelable checks
     * come first.
     */
    private static JSONObject toItem(Object value) throws Exception {
        JSONObject item = new JSONObject();
        if (value == null) {
            return null;
        } else if (value instanceof String) {
            item.put("t", "s").put("v", value);
        } else if (value instanceof Integer) {
            item.put("t", "i").put("v", value);
        } else if (value instanceof Long) {
            // Long, float and double are stored as text: JSON numbers can lose digits of large
            // longs, and org.json rejects NaN and infinite numbers, which parse back from text.
            item.put("t", "l").put("v", String.valueOf(value));
        } else if (value instanceof Boolean) {
            item.put("t", "b").put("v", value);
        } else if (value instanceof Float) {
            item.put("t", "f").put("v", String.valueOf(value));
        } else if (value instanceof Double) {
            item.put("t", "d").put("v", String.valueOf(value));
        } else if (value instanceof String[]) {
            item.put("t", "sa").put("v", new JSONArray(java.util.Arrays.asList((String[]) value)));
        } else if (value instanceof Parcelable) {
            // A single Parcelable is wrapped in a one-item array so it can share marshall; putItem
            // takes element 0.
            item.put("t", "p").put("v", marshall(new Parcelable[]{(Parcelable) value}));
        } else if (value instanceof Parcelable[]) {
            item.put("t", "pa").put("v", marshall((Parcelable[]) value));
        } else if (value instanceof ArrayList && isParcelableList((ArrayList<?>) value)) {
            item.put("t", "pl").put("v", marshall(((ArrayList<?>) value).toArray(new Parcelable[0])));
        } else if (value instanceof Serializable) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(value);
            // Closing before toByteArray flushes the buffered object data into bos.
            oos.close();
            item.put("t", "ser").put("v", Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP));
        } else {
            return null;
        }
        return item;
    }

    private static boolean isParcelableList(ArrayList<?> list) {
        for (Object o : list) {
            if (!(o instanceof Parcelable)) {
                return false;
            }
        }
        return true;
    }

    private static void putItem(Bundle bundle, String key, JSONObject item) throws Exception {
        // A missing "t" throws; an unknown tag is ignored by the default branch.
        String type = item.getString("t");
        switch (type) {
            case "s":
                bundle.putString(key, item.getString("v"));
                break;
            case "i":
                bundle.putInt(key, item.getInt("v"));
                break;
            case "l":
                bundle.putLong(key, Long.parseLong(item.getString("v")));
                break;
            case "b":
                bundle.putBoolean(key, item.getBoolean("v"));
                break;
            case "f":
                bundle.putFloat(key, Float.parseFloat(item.getString("v")));
                break;
            case "d":
                bundle.putDouble(key, Double.parseDouble(item.getString("v")));
                break;
            case "sa":
                JSONArray array = item.getJSONArray("v");
                String[] values = new String[array.length()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = array.getString(i);
                }
                bundle.putStringArray(key, values);
                break;
            case "p":
                Parcelable[] one = unmarshall(item.getString("v"));
                // An empty array restores the key with a null value.
                bundle.putParcelable(key, one.length > 0 ? one[0] : null);
                break;
            case "pa":
                bundle.putParcelableArray(key, unmarshall(item.getString("v")));
                break;
            case "pl":
                ArrayList<Parcelable> list = new ArrayList<>(java.util.Arrays.asList(unmarshall(item.getString("v"))));
                bundle.putParcelableArrayList(key, list);
                break;
            case "ser":
                byte[] bytes = Base64.decode(item.getString("v"), Base64.NO_WRAP);
                ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bytes));
                bundle.putSerializable(key, (Serializable) ois.readObject());
                ois.close();
                break;
            default:
                break;
        }
    }

    private static String marshall(Parcelable[] values) {
        Parcel parcel = Parcel.obtain();
        try {
            // The array is written with the class name of each element, so reading it back needs
            // those classes to be found by the class loader passed to unmarshall.
            parcel.writeParcelableArray(values, 0);
            return Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP);
        } finally {
            // finally returns the Parcel to the pool even when writing fails.
            parcel.recycle();
        }
    }

    private static Parcelable[] unmarshall(String text) {
        byte[] bytes = Base64.decode(text, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            // unmarshall leaves the position at the end of the data, so it is reset before
            // reading.
            parcel.setDataPosition(0);
            Parcelable[] values = parcel.readParcelableArray(BundleUtils.class.getClassLoader());
            return values == null ? new Parcelable[0] : values;
        } finally {
            parcel.recycle();
        }
    }
}

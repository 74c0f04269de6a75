/*
 * Gives ContactsManager a contacts store held in memory and checks the list it builds. A
 * ContentProvider registered under the contacts authority keeps contact rows and phone rows. The
 * test inserts four contacts and calls getContacts with a listener that strips spaces from
 * numbers. It then pumps the main looper until the listener reports or ten seconds pass. Two
 * entries are expected, in insertion order.
 */
package com.garrenex.libsdk.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;

import com.garrenex.libsdk.beans.ContactsItem;
import com.garrenex.libsdk.enums.PermissionGrantedType;
import com.garrenex.libsdk.events.OnContactsCallListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContactsManagerTest {

    /**
     * The device's contacts store: contacts and their phone rows, as inserted.
     */
    public static class DeviceContactsProvider extends ContentProvider {
        /**
         * Each row is {_ID, DISPLAY_NAME} as strings, in insertion order.
         */
        private final List<Object[]> contacts = new ArrayList<>();
        /**
         * Each row is {CONTACT_ID, NUMBER}; several rows may share one contact id.
         */
        private final List<Object[]> phones = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * The phone content URI's path begins with /data/phones; every other URI is treated as the
         * contacts table.
         */
        private boolean isPhones(Uri uri) {
            return uri.getPath().startsWith("/data/phones");
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            if (isPhones(uri)) {
                phones.add(new Object[]{values.getAsString(ContactsContract.CommonDataKinds.Phone.CONTACT_ID),
                        values.getAsString(ContactsContract.CommonDataKinds.Phone.NUMBER)});
            } else {
                contacts.add(new Object[]{values.getAsString(ContactsContract.Contacts._ID),
                        values.getAsString(ContactsContract.Contacts.DISPLAY_NAME)});
            }
            return uri;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            if (isPhones(uri)) {
                MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                        ContactsContract.CommonDataKinds.Phone.NUMBER});
                for (Object[] row : phones) cursor.addRow(row);
                return cursor;
            }
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.DISPLAY_NAME});
            for (Object[] row : contacts) cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * Adds one contact row, then one phone row per number, all sharing the given id; with no
     * numbers the contact gets no phone rows.
     */
    private static void insertContact(ContentResolver resolver, String id, String name, String... numbers) {
        ContentValues contact = new ContentValues();
        contact.put(ContactsContract.Contacts._ID, id);
        contact.put(ContactsContract.Contacts.DISPLAY_NAME, name);
        resolver.insert(ContactsContract.Contacts.CONTENT_URI, contact);
        for (String number : numbers) {
            ContentValues phone = new ContentValues();
            phone.put(ContactsContract.CommonDataKinds.Phone.CONTACT_ID, id);
            phone.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number);
            resolver.insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, phone);
        }
    }

    @Test
    public void readsInsertedContactsWithTheirFilteredNumbers() throws Exception {
        // Registering under ContactsContract.AUTHORITY makes the resolver send both Contacts and
        // Phone URIs to this provider.
        Robolectric.setupContentProvider(DeviceContactsProvider.class, ContactsContract.AUTHORITY);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        insertContact(resolver, "1", "Ann", "138 0000 1111");
        insertContact(resolver, "2", "Bob", "139 2222 3333");
        // no phone: left out; same name again: listed once
        insertContact(resolver, "3", "NoPhone");
        insertContact(resolver, "4", "Ann", "137 4444 5555");

        final List<ContactsItem> result = new ArrayList<>();
        new ContactsManager().getContacts(RuntimeEnvironment.getApplication(), ";", false, new OnContactsCallListener() {
            @Override
            public void onContactsSuccess(List<ContactsItem> contacts) {
                result.addAll(contacts);
            }

            @Override
            public void onContactsAuthFailure(PermissionGrantedType grantedType) {
            }

            @Override
            public String onBuildContactPhoneFilter(String phone) {
                // Removing spaces turns "138 0000 1111" into "13800001111", the form the
                // assertions expect.
                return phone.replace(" ", "");
            }
        });
        // The listener may be called after getContacts returns, so the test idles the main looper
        // every 10 ms until a result arrives or ten seconds pass.
        long end = System.currentTimeMillis() + 10000;
        while (result.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // Of the four contacts inserted, ids 3 and 4 are dropped, leaving Ann (id 1) and then Bob
        // (id 2).
        assertEquals(2, result.size());
        assertEquals(Arrays.asList("Ann", "Bob"), Arrays.asList(result.get(0).getName(), result.get(1).getName()));
        // Ann's number is the one from id 1, so the earlier contact is kept when a name repeats.
        assertEquals("13800001111", result.get(0).getNumber());
        assertEquals("13922223333", result.get(1).getNumber());
    }
}

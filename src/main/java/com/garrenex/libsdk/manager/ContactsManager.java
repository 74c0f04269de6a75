/*
 * Reads the device contacts into a list of ContactsItem, one item per distinct display name. First
 * every phone row is read into cidPhones, a map from contact id to a set of numbers, each number
 * optionally rewritten by the listener's filter. Then the contacts table is walked by ascending
 * id, and a contact is kept only if it has numbers, a non-empty name and a name not seen before.
 * The FragmentActivity overloads request READ_CONTACTS first, while the Context overload goes
 * straight to the query. Results go to onContactsSuccess, with an empty list when the resolver,
 * cursor or subscription fails.
 */
package com.garrenex.libsdk.manager;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.garrenex.libsdk.beans.ContactsItem;
import com.garrenex.libsdk.enums.PermissionGrantedType;
import com.garrenex.libsdk.events.OnContactsCallListener;
import com.garrenex.libsdk.events.RunnableParamsN;
import com.garrenex.libsdk.handler.HandlerManager;
import com.garrenex.libsdk.logs.Logger;
import com.garrenex.libsdk.observable.BaseObservable;
import com.garrenex.libsdk.observable.call.OnNextConsumer;
import com.garrenex.libsdk.observable.call.OnSubscribeConsumer;
import com.garrenex.libsdk.permission.OnGrantedConsumer;
import com.garrenex.libsdk.permission.PermissionManager;
import com.garrenex.libsdk.utils.CollectionUtils;
import com.garrenex.libsdk.utils.ConvertUtils;
import com.garrenex.libsdk.utils.ObjectJudge;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 读取联系人
 */

public class ContactsManager extends BaseObservable {

    private boolean flag = false;
    private int pcount = 0;
    private int tcount = 0;
    /**
     * Display names already added in the current read; a later contact with the same name is
     * dropped.
     */
    private Set<String> keys = new HashSet<>();
    /**
     * Maps a contact id to its distinct phone numbers and is filled by getPhones before the
     * contact cursor is walked. Like keys, it belongs to the instance and is cleared at the start
     * of each read.
     */
    private Map<String, Set<String>> cidPhones = new HashMap<>();

    public boolean isEnableContactsPermission(Context context){
        if(context==null) return false;
        try {
            ContentResolver resolver = context.getContentResolver();
            // Probe query whose selection matches no real row, so only whether the query is
            // allowed matters; any exception, such as a SecurityException when the permission is
            // not held, yields false.
            Cursor cursor = resolver.query(
                    ContactsContract.Contacts.CONTENT_URI,
                    null,
                    "_id=-1",
                    null,
                    null);

            if(cursor==null){
                return false;
            }

            if(!cursor.isClosed()){
                cursor.close();
            }

            return true;
        }catch (Exception exception){
            return false;
        }
    }

    /**
     * 获取联系人
     * @param fragmentActivity 上下文
     * @param phoneConnectorSymbol 电话连接符号
     * @param isReadCache 是否读取数据库缓存
     * @param contactsCall 对象
     */
    public void getContacts(
            final FragmentActivity fragmentActivity,
            final String phoneConnectorSymbol,
            final boolean isReadCache,
            final OnContactsCallListener contactsCall){

        // Maps a group key to a set of permission names; here the single group CONTACTS holds
        // READ_CONTACTS.
        HashMap<String, Set<String>> permissions = new HashMap<>();
        CollectionUtils.put(permissions, "CONTACTS", "android.permission.READ_CONTACTS");

        PermissionManager.getInstance().apply(fragmentActivity, new OnGrantedConsumer() {
            @Override
            public void accept(PermissionGrantedType type) {
                // Only a granted result reads contacts; any other type is passed to
                // onContactsAuthFailure and no success callback follows.
                if(type == PermissionGrantedType.granted) {
                    getContactsMethod(fragmentActivity, phoneConnectorSymbol, isReadCache, contactsCall);
                }else{
                    if(contactsCall!=null){
                        contactsCall.onContactsAuthFailure(type);
                    }
                }
            }
        }, permissions);
    }

    /**
     * 获取联系人
     * @param context
     * @param phoneConnectorSymbol
     * @param isReadCache
     * @param contactsCall
     */
    public void getContacts(Context context, String phoneConnectorSymbol, boolean isReadCache, OnContactsCallListener contactsCall){
        // No permission request is made here, so the caller must already hold READ_CONTACTS; the
        // contacts query below is not wrapped in a try, so an exception from a refused query
        // reaches the caller.
        getContactsMethod(context, phoneConnectorSymbol, isReadCache, contactsCall);
    }


    private void getContactsMethod(final Context context, String phoneConnectorSymbol, boolean isReadCache, OnContactsCallListener contactsCall){

        final ContentResolver resolver = context.getContentResolver();

        // Without a resolver nothing can be read, so the listener gets an empty list as a success.
        if(resolver == null){
            if(contactsCall!=null){
                contactsCall.onContactsSuccess(new LinkedList<ContactsItem>());
            }
            return;
        }

        // Resets the per-read state so that numbers and names from an earlier call do not carry
        // into this one.
        flag = false;
        pcount = 0;
        tcount = 0;
        keys.clear();
        cidPhones.clear();
        // 去重，姓名名字（多个电话为一个姓名）
        // 实现思路：判断遍历的当前用户姓名是否已经存在于集合中，存在则不添加

        String sortOrder = String.format("%s ASC", ContactsContract.Contacts._ID);

        // Sorted by ascending _ID, so when names repeat, the contact with the lowest id is the one
        // kept.
        final Cursor cursor = resolver.query(
                ContactsContract.Contacts.CONTENT_URI,
                null,
                null,
                null,
                sortOrder
        );

        // Phones must be loaded before buildContactItems runs, because a contact with no entry in
        // cidPhones is skipped; if this read yields nothing, every contact is skipped and the
        // result is empty.
        getPhones(resolver, contactsCall);

        // getPhones has already run at this point, so cidPhones is filled even when the contact
        // query gives no cursor.
        if(cursor==null){

            if(contactsCall!=null){
                contactsCall.onContactsSuccess(new LinkedList<ContactsItem>());
            }
            return;
        }

        // A null or empty connector falls back to a comma.
        final String connectorSymbol = TextUtils.isEmpty(phoneConnectorSymbol)? "," : phoneConnectorSymbol;

        List<ContactsItem> list = new LinkedList<>();

        PartialParams sp = new PartialParams();
        sp.phoneConnectorSymbol = connectorSymbol;
        // isCall true makes the next consumer deliver the list to the listener through
        // finishedCall.
        sp.isCall = true;

        super.buildSubscribe(list, sp, new OnSubscribeConsumer<List<ContactsItem>, Object>() {
            @Override
            public void onSubscribe(List<ContactsItem> o, Object p) {

                // The params object given to buildSubscribe comes back here; anything other than
                // PartialParams leaves the list empty.
                if(!(p instanceof PartialParams)) return;

                PartialParams partialParams = (PartialParams) p;

                try {
                    buildContactItems(cursor, o, partialParams.phoneConnectorSymbol);
                } finally {
                    // The cursor is closed here whether or not building succeeds; the next
                    // consumer checks isClosed before closing it again.
                    if (!cursor.isClosed()) {
                        cursor.close();
                    }
                }
            }
        }, new OnNextConsumer<List<ContactsItem>, Object>() {
            @Override
            public void accept(List<ContactsItem> o, Object ffff, Object[] params) {
                // 关闭
                try {
                    // The second close is guarded by isClosed, and any failure is only printed, so
                    // delivery below still happens.
                    if (!cursor.isClosed()) {
                        cursor.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if(!(ffff instanceof PartialParams)) return;

                if(((PartialParams) ffff).isCall) {
                    finishedCall(o, contactsCall);
                }else{
                    deleteAllAndInsertAsync(o);
                }
            }
        }, new ErrorConsumer(contactsCall, true),null, null);

    }

    private void finishedCall(final List<ContactsItem> newList, final OnContactsCallListener contactsCall) {
        // On the main thread the listener is called directly; otherwise the list is posted through
        // HandlerManager as the runnable's first parameter and the listener is called from there.
        if(ObjectJudge.isMainThread()){
            deleteAllAndInsertAsync(newList);
            if(contactsCall!=null)contactsCall.onContactsSuccess(newList);
        }else {
            HandlerManager.getInstance().post(new RunnableParamsN<Object>(){
                @Override
                public void run(Object... t) {
                    // The posted parameter must be a non-null List, otherwise the listener is not
                    // called.
                    if(t==null || t[0] == null)return;
                    if(!(t[0] instanceof List)) return;
                    List<ContactsItem> items = (List<ContactsItem>) t[0];
                    if(contactsCall!=null)contactsCall.onContactsSuccess(items);
                    deleteAllAndInsertAsync(items);
                }
            }, newList);
        }
    }

    /**
     * Consumes the cursor from its current position to the end and appends items to list. Example:
     * ids 1 "Ann" {123}, 3 "" {456}, 5 "Ann" {789} and 7 "Bo" with no phones give only Ann with
     * 123; 3 has no name, 5 repeats a name and 7 has no numbers.
     */
    private void buildContactItems(Cursor cursor, List<ContactsItem> list, String phoneConnectorSymbol){
        while (cursor.moveToNext()) {
            ContactsItem contactsItem = new ContactsItem();
            String cid = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

            // Contacts without any phone row are skipped before the name is even read.
            if(!cidPhones.containsKey(cid))continue;

            // 姓名
            contactsItem.setName(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)));
            if (TextUtils.isEmpty(contactsItem.getName())||keys.contains(contactsItem.getName())) {
                continue;
            }
            // 号码
            contactsItem.setNumber(ConvertUtils.toJoin(cidPhones.get(cid), phoneConnectorSymbol));

            // The number comes from ConvertUtils.toJoin over the contact's number set, which is a
            // HashSet, so the order of the numbers inside it is not fixed.
            if (TextUtils.isEmpty(contactsItem.getNumber())) {
                continue;
            }

            // A name is claimed only after a number is found, so a same-name contact whose number
            // came out empty does not block a later one.
            keys.add(contactsItem.getName());
            list.add(contactsItem);
        }
    }


    /**
     * 获取联系人
     * @param fragmentActivity 上下文
     * @param isReadCache 是否读取数据库缓存
     * @param contactsCall 对象
     */
    public void getContacts(FragmentActivity fragmentActivity, boolean isReadCache, OnContactsCallListener contactsCall){
        // Uses a comma as the connector between a contact's numbers.
        getContacts(fragmentActivity, ",", isReadCache, contactsCall);
    }

    /**
     * 获取昵称
     * @param resolver
     * @param contactId
     * @return
     */
    private String getNote(ContentResolver resolver,String contactId) {
        try {
            String[] projection = new String[]{ContactsContract.Data._ID,ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME};
            String where = ContactsContract.Data.CONTACT_ID + "=? AND " + ContactsContract.Data.MIMETYPE + "='" + ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE + "'";
            String[] selectionArgs = new String[] { contactId };
            Cursor nicknameCursor = resolver.query(ContactsContract.Data.CONTENT_URI, projection, where, selectionArgs, null);
            if(nicknameCursor==null){
                return "";
            }
            String nickName = "";
            while (nicknameCursor.moveToNext()) {
                nickName= nicknameCursor.getString(nicknameCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME));
                if(!TextUtils.isEmpty(nickName)){
                    break;
                }
            }
            if (!nicknameCursor.isClosed()) {
                nicknameCursor.close();
            }
            return nickName;
        }catch (Exception e){
            return "";
        }
    }
    /**
     * 缓存联系人电话
     * @param resolver
     * @param cot 过滤电话
     */
    private void getPhones(ContentResolver resolver, OnContactsCallListener cot){
        // Reads every phone row into cidPhones. Errors are logged and not rethrown, so rows read
        // before a failure stay in the map and the read carries on with them.
        Cursor pcursor_temp = null;
        try {
            pcursor_temp = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
            if(pcursor_temp==null){
                return;
            }
            String cid = null;
            while (pcursor_temp.moveToNext()) {
                //联系人id
                cid = pcursor_temp.getString(pcursor_temp.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
                String phone = pcursor_temp.getString(pcursor_temp.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                // Rows with a null or empty number are skipped.
                if(TextUtils.isEmpty(phone)){
                    continue;
                }
                // With a listener, the trimmed number is replaced by whatever
                // onBuildContactPhoneFilter returns before it is stored.
                if(cot==null) {
                    addPhoneItem(cid, phone.trim());
                }else{
                    addPhoneItem(cid, cot.onBuildContactPhoneFilter(phone.trim()));
                }
            }
            if (!pcursor_temp.isClosed()) {
                pcursor_temp.close();
            }
        }catch (Exception exception){
            Logger.error(exception);
        }finally {
            // Closes the cursor when the loop threw before the normal close above.
            if (pcursor_temp != null && !pcursor_temp.isClosed()) {
                pcursor_temp.close();
            }
        }
    }

    /**
     * Adds the number to the contact's set, creating the set on first use; a number repeated for
     * one contact is stored once.
     */
    private void addPhoneItem(String cid, String phone){
        if(cidPhones.containsKey(cid)){
            cidPhones.get(cid).add(phone);
            return;
        }

        Set<String> temp = new HashSet<>();
        temp.add(phone);

        cidPhones.put(cid, temp);
    }


    private void deleteAllAndInsertAsync(List<ContactsItem> newList) {

        if(ObjectJudge.isNullOrEmpty(newList)){
        }
    }

    /**
     * Reports a failed read as an empty success rather than an error: when isCall is set and
     * pcount equals tcount, finishedCall delivers an empty list.
     */
    private class ErrorConsumer implements Consumer<Throwable> {

        private OnContactsCallListener contactsCall;
        private boolean isCall;

        public ErrorConsumer(OnContactsCallListener contactsCall, boolean isCall){
            this.contactsCall = contactsCall;
            this.isCall = isCall;
        }

        @Override
        public void accept(Throwable throwable) {
            if(pcount==tcount&&isCall){
                finishedCall(new LinkedList<ContactsItem>(), contactsCall);
            }
        }
    }

    /**
     * Carries the connector and the isCall choice from getContactsMethod to the subscribe and next
     * consumers as their params object.
     */
    private class PartialParams{
        private boolean isCall;
        private String phoneConnectorSymbol;
        private int pos;
        private int startIndex;
        private int endIndex;
    }
}

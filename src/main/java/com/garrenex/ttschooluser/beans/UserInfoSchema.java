/*
 * Describes how UserInfo is stored: getSchemaData names the table and database key, and getFields
 * lists one FieldItem per stored field. Each item pairs a name that matches the JSON key with a
 * defineName that matches the UserInfo field, plus a type string. Both methods build new objects
 * on every call, so callers may change the results freely.
 */
package com.garrenex.ttschooluser.beans;

import com.garrenex.storage.beans.FieldItem;
import com.garrenex.storage.dynamic.SchemaData;

import java.util.LinkedList;
import java.util.List;

public class UserInfoSchema {

    public SchemaData getSchemaData(){
        SchemaData data = new SchemaData();
        data.setTableName("rx_user_info");
        data.setDatabaseKey("privacy");
        return data;
    }

    public List<FieldItem> getFields(){
        List<FieldItem> items = new LinkedList<>();
        // key is the only primary and unique item and has autoincrement off, so rows are keyed by
        // the value set on UserInfo rather than by a generated one.
        items.add(new FieldItem().setName("key").setDefineName("key").setLength(0).setPrimary(true).setAutoincrement(false).setUnique(true).setType("string"));
        items.add(new FieldItem().setName("uid").setDefineName("uid").setLength(0).setType("long"));
        items.add(new FieldItem().setName("gender").setDefineName("gender").setLength(0).setType("int"));
        // The only item whose name and defineName differ: nickname is the JSON key, nickName the
        // UserInfo field.
        items.add(new FieldItem().setName("nickname").setDefineName("nickName").setLength(0).setType("string"));
        items.add(new FieldItem().setName("mobile").setDefineName("mobile").setLength(0).setType("string"));
        items.add(new FieldItem().setName("avatar").setDefineName("avatar").setLength(0).setType("string"));
        items.add(new FieldItem().setName("birthday").setDefineName("birthday").setLength(0).setType("long"));
        items.add(new FieldItem().setName("wechat").setDefineName("wechat").setLength(0).setType("string"));
        items.add(new FieldItem().setName("studyNo").setDefineName("studyNo").setLength(0).setType("long"));
        items.add(new FieldItem().setName("age").setDefineName("age").setLength(0).setType("int"));
        items.add(new FieldItem().setName("bindId").setDefineName("bindId").setLength(0).setType("long"));
        items.add(new FieldItem().setName("bindApple").setDefineName("bindApple").setLength(0).setType("boolean"));
        items.add(new FieldItem().setName("bindMobile").setDefineName("bindMobile").setLength(0).setType("boolean"));
        items.add(new FieldItem().setName("bindWechat").setDefineName("bindWechat").setLength(0).setType("boolean"));
        // Fifteen items, one for each UserInfo field; a field added to UserInfo needs a matching
        // item here.
        items.add(new FieldItem().setName("token").setDefineName("token").setLength(0).setType("string"));
        return items;
    }

}

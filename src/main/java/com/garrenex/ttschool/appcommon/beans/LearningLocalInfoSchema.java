/*
 * Describes the storage table for LearningLocalInfo records. getSchemaData names the table and the
 * database key it belongs to. getFields lists one column per field of that bean, in the same order
 * and with the same names and types. Both methods build new objects on every call, so a caller
 * that changes what it receives does not affect later calls.
 */
package com.garrenex.ttschool.appcommon.beans;

import com.garrenex.storage.beans.FieldItem;
import com.garrenex.storage.dynamic.SchemaData;

import java.util.LinkedList;
import java.util.List;

public class LearningLocalInfoSchema {

    public SchemaData getSchemaData() {
        SchemaData data = new SchemaData();
        data.setTableName("rx_learning_info");
        data.setDatabaseKey("privacy");
        return data;
    }

    public List<FieldItem> getFields() {
        List<FieldItem> mFields = new LinkedList<>();

        // key is the only column marked primary and unique, with autoincrement off, so each row's
        // key must come from the LearningLocalInfo being saved and two records with the same key
        // collide on this constraint.
        mFields.add(new FieldItem().setName("key").setDefineName("key").setLength(0).setPrimary(true).setAutoincrement(false).setUnique(true).setType("string"));

        // Non-key columns set only name, defineName, length 0 and a type string; name and
        // defineName are equal and match the bean field names exactly, including the is prefix of
        // the boolean fields.
        mFields.add(new FieldItem().setName("chapterId").setDefineName("chapterId").setLength(0).setType("int"));
        mFields.add(new FieldItem().setName("courseId").setDefineName("courseId").setLength(0).setType("int"));
        mFields.add(new FieldItem().setName("goodsPlanId").setDefineName("goodsPlanId").setLength(0).setType("int"));
        mFields.add(new FieldItem().setName("lessonId").setDefineName("lessonId").setLength(0).setType("int"));
        mFields.add(new FieldItem().setName("segmentId").setDefineName("segmentId").setLength(0).setType("int"));
        mFields.add(new FieldItem().setName("isLastSegment").setDefineName("isLastSegment").setLength(0).setType("boolean"));
        mFields.add(new FieldItem().setName("lessonPackageVersion").setDefineName("lessonPackageVersion").setLength(0).setType("string"));
        mFields.add(new FieldItem().setName("questionId").setDefineName("questionId").setLength(0).setType("int"));
        mFields.add(new FieldItem().setName("answer").setDefineName("answer").setLength(0).setType("string"));
        mFields.add(new FieldItem().setName("count").setDefineName("count").setLength(0).setType("int"));
        mFields.add(new FieldItem().setName("star").setDefineName("star").setLength(0).setType("int"));
        mFields.add(new FieldItem().setName("type").setDefineName("type").setLength(0).setType("int"));
        // finishTime is the only long column, while segmentFinishTime below is stored as a string.
        mFields.add(new FieldItem().setName("finishTime").setDefineName("finishTime").setLength(0).setType("long"));
        mFields.add(new FieldItem().setName("segmentFinishTime").setDefineName("segmentFinishTime").setLength(0).setType("string"));
        mFields.add(new FieldItem().setName("isLastQuestion").setDefineName("isLastQuestion").setLength(0).setType("boolean"));
        mFields.add(new FieldItem().setName("recordContent").setDefineName("recordContent").setLength(0).setType("string"));
        mFields.add(new FieldItem().setName("audioFilePath").setDefineName("audioFilePath").setLength(0).setType("string"));
        mFields.add(new FieldItem().setName("imageFilePath").setDefineName("imageFilePath").setLength(0).setType("string"));
        mFields.add(new FieldItem().setName("xfResult").setDefineName("xfResult").setLength(0).setType("string"));
        mFields.add(new FieldItem().setName("isFinishLesson").setDefineName("isFinishLesson").setLength(0).setType("boolean"));
        return mFields;
    }
}

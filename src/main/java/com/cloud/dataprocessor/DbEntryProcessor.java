/*
 * Generates source code for a data-access wrapper class for every class element that carries
 * GreenEntryAnno, during annotation processing. genEntryElements filters the elements, and
 * buildClass writes the package, imports and a class header that extends the configured
 * superclass. The gen* methods then append the insert, delete, query, count, exists, execute and
 * update methods to one shared StringBuilder. Each generated public method routes its work through
 * the generated private $_saveDataDao helper, which hands it to addDataChain with a prepared DAO.
 * The finished text goes to BaseGenerator.generateCode.
 */
package com.cloud.dataprocessor;

import com.cloud.dataprocessor.annotations.GreenEntryAnno;
import com.cloud.dataprocessor.enums.PrimaryType;

import java.util.Set;

import javax.annotation.processing.Filer;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;

/**
 * Holds no fields, so every call builds its output only from the annotation values and element
 * names passed in.
 */
public class DbEntryProcessor extends BaseGenerator {
    /**
     * Entry point for one processing round. A null or empty set returns at once, and each
     * qualifying element produces one generated class.
     */
    public void genEntryElements(Filer filer, Set<? extends Element> elementsSet) {
        if (elementsSet == null || elementsSet.isEmpty()) {
            return;
        }

        for (Element element : elementsSet) {
            // Only ElementKind.CLASS passes this check, so interfaces, enums, records, methods and
            // fields are skipped even if they carry the annotation.
            if (element.getKind() != ElementKind.CLASS) {
                continue;
            }

            // The simple name, such as "User", is used to derive the DAO type name "UserDao" and
            // the daoSession getter "getUserDao". The toString value is emitted as the entity's
            // import path.
            String className = element.getSimpleName().toString();
            String classPath = element.toString();
            // getAnnotation returns null when the annotation is absent, and such classes are
            // skipped rather than generated.
            GreenEntryAnno anno = element.getAnnotation(GreenEntryAnno.class);
            if (anno == null) {
                continue;
            }

            buildClass(filer, anno, className, classPath, element);
        }
    }

    /**
     * Assembles the full source of one wrapper class. For classPath "a.b.UserDb" the package is
     * "a.b" and the class is "UserDb". classPath and daoSessionClassPath must both contain a dot,
     * because a lastIndexOf result of -1 passed to substring(0, -1) throws
     * StringIndexOutOfBoundsException.
     */
    private void buildClass(Filer filer, GreenEntryAnno anno, String entryName, String entryClassPath, Element source) {
        String genClassPath = anno.classPath();
        int index = genClassPath.lastIndexOf(".");
        String packageName = genClassPath.substring(0, index);
        String className = genClassPath.substring(index + 1);

        // The DAO is imported from the DaoSession's package. For "x.db.DaoSession" with entity
        // User, the import becomes "x.db.UserDao". The generated code names the session type as
        // plain DaoSession, so the configured path must end in a class of that simple name.
        int sessionIndex = anno.daoSessionClassPath().lastIndexOf(".");
        String daoSessionPackageName = anno.daoSessionClassPath().substring(0, sessionIndex);

        // entryExtendsClassPath may be unqualified. For "BaseDb", superIndex is -1, substring(0)
        // keeps "BaseDb" and no import is emitted. For "a.b.BaseDb", the class extends BaseDb and
        // imports a.b.BaseDb.
        int superIndex = anno.entryExtendsClassPath().lastIndexOf(".");
        String extendsClassName = anno.entryExtendsClassPath().substring(superIndex + 1);

        StringBuilder codeBuilder = new StringBuilder();
        codeBuilder.append("package ").append(packageName).append(";\n\n");
        codeBuilder.append("import com.garrenex.storage.events.OnDataChainRunnable;\n");
        codeBuilder.append("import com.garrenex.storage.events.OnDataItemChangeRunnable;\n");
        // Imports the annotated entity by the element's string form so the generated methods can
        // use its simple name.
        codeBuilder.append("import ").append(entryClassPath).append(";\n");
        if (superIndex >= 0) {
            codeBuilder.append("import ").append(anno.entryExtendsClassPath()).append(";\n");
        }
        codeBuilder.append("import com.garrenex.storage.daos.ColumnsCheck;\n");
        codeBuilder.append("import ").append(anno.daoSessionClassPath()).append(";\n");
        // The generated code refers to <Entity>Dao and daoSession.get<Entity>Dao(), so a DAO with
        // exactly that name must exist in the session's package.
        codeBuilder.append("import ").append(daoSessionPackageName).append(".").append(entryName).append("Dao;\n");
        codeBuilder.append("import com.garrenex.libsdk.utils.ObjectJudge;\n");
        codeBuilder.append("import com.garrenex.libsdk.beans.MapEntry;\n");
        codeBuilder.append("import com.garrenex.libsdk.events.Action2;\n");
        codeBuilder.append("import com.garrenex.libsdk.logs.Logger;\n\n");
        // These imports are plain text. The output compiles only where greenDAO's Database and
        // QueryBuilder and Android's TextUtils are on the classpath.
        codeBuilder.append("import org.greenrobot.greendao.database.Database;\n");
        codeBuilder.append("import org.greenrobot.greendao.query.QueryBuilder;\n");
        codeBuilder.append("import java.util.ArrayList;\n");
        codeBuilder.append("import java.util.Collection;\n");
        codeBuilder.append("import android.text.TextUtils;\n");
        codeBuilder.append("import java.util.List;\n\n");
        // The emitted class Javadoc describes two ways to get an auto-increment key: a Long field
        // named id annotated only with @Id, or a field marked @AutoGen that receives a unique key
        // when insertOrReplace is called.
        codeBuilder.append("/**\n");
        codeBuilder.append(" * 自增主键设置有以下两种方式:\n");
        codeBuilder.append(" * 1.字段名必须为id且注解只要设置@Id即可,类型必须为Long类型.(如:@Id private Long id;)\n");
        codeBuilder.append(" * 2.标有@AutoGen注解在调用insertOrReplace(...)自动插入唯一主键值.\n");
        codeBuilder.append(" */\n");
        // The generated class uses addDataChain and autoFillId without defining them. Both must
        // therefore resolve through the configured superclass.
        codeBuilder.append("public class ").append(className).append(" extends ").append(extendsClassName).append(" {\n\n");

        // The calls run in this order, which is the order the methods appear in the output.
        // genBasicDataDao comes first so the shared helper leads the class. Every later generator
        // emits calls to $_saveDataDao.
        genBasicDataDao(codeBuilder, entryName, anno.databaseTagKey());
        genInsert(codeBuilder, entryName);
        genDelete(codeBuilder, entryName, anno.primaryType());
        genQuery(codeBuilder, entryName);
        genCount(codeBuilder, entryName);
        genExists(codeBuilder, entryName);
        genExecute(codeBuilder, entryName);
        genUpdates(codeBuilder, entryName);

        // Closes the class body opened by the header, after all generated methods have been
        // appended.
        codeBuilder.append("\n}");
        String code = codeBuilder.toString();
        // Passes the qualified target name, the finished source and the originating element to
        // BaseGenerator for writing through the Filer.
        super.generateCode(filer, genClassPath, code, source);
    }

    /**
     * Emits four updates overloads. The callback form lets the caller build a QueryBuilder from
     * the DAO. It then loads the matching list, lets the caller change the items, and writes them
     * back with updateInTx. The collection form writes the given items directly.
     */
    private void genUpdates(StringBuilder codeBuilder, String entryName) {
        codeBuilder.append("    public synchronized void updates(String tagKey, final OnDataItemChangeRunnable<QueryBuilder<")
                   .append(entryName).append(">, ").append(entryName).append("Dao, List<")
                   .append(entryName).append(">> runnable) {\n");
        // A null runnable returns before any database work is queued.
        codeBuilder.append("        if (runnable == null) {\n");
        codeBuilder.append("            return;\n");
        codeBuilder.append("        }\n");
        codeBuilder.append("        $_saveDataDao(new Action2<")
                   .append(entryName).append("Dao, Object[]>() {\n");
        codeBuilder.append("            @Override\n");
        codeBuilder.append("            public void call(").append(entryName).append("Dao itemDao, Object... extras) {\n");
        codeBuilder.append("                QueryBuilder<").append(entryName).append("> result = runnable.run(itemDao);\n");
        // A null QueryBuilder or a null list skips both the change callback and the write, so
        // nothing is updated.
        codeBuilder.append("                if (result == null) {\n");
        codeBuilder.append("                    return;\n");
        codeBuilder.append("                }\n");
        codeBuilder.append("                List<").append(entryName).append("> list = result.list();\n");
        codeBuilder.append("                if (list == null) {\n");
        codeBuilder.append("                    return;\n");
        codeBuilder.append("                }\n");
        // Runs before updateInTx so the caller's edits to the loaded entities are what get saved.
        codeBuilder.append("                runnable.onDataItemChange(list);\n");
        codeBuilder.append("                itemDao.updateInTx(list);\n");
        codeBuilder.append("            }\n");
        codeBuilder.append("        }, null, tagKey);\n");
        codeBuilder.append("    }\n\n");
        codeBuilder.append("    public synchronized void updates(OnDataItemChangeRunnable<QueryBuilder<")
                   .append(entryName).append(">, ").append(entryName).append("Dao, List<")
                   .append(entryName).append(">> runnable) {\n");
        // An empty tagKey makes $_saveDataDao fall back to the annotation's databaseTagKey for the
        // column check.
        codeBuilder.append("        updates(\"\", runnable);\n");
        codeBuilder.append("    }\n\n");
        // A null or empty collection returns without queuing work. Otherwise the items travel as
        // the extras argument and come back as the action's second parameter, which shadows the
        // outer items.
        codeBuilder.append("    public synchronized void updates(String tagKey, Collection<").append(entryName).append("> items) {\n");
        codeBuilder.append("        if (ObjectJudge.isNullOrEmpty(items)) {\n");
        codeBuilder.append("            return;\n");
        codeBuilder.append("        }\n");
        codeBuilder.append("        $_saveDataDao(new Action2<")
                   .append(entryName).append("Dao, Collection<").append(entryName).append(">>() {\n");
        codeBuilder.append("            @Override\n");
        codeBuilder.append("            public void call(").append(entryName)
                   .append("Dao itemDao, Collection<").append(entryName).append("> items) {\n");
        codeBuilder.append("                itemDao.updateInTx(items);\n");
        codeBuilder.append("            }\n");
        codeBuilder.append("        }, items, tagKey);\n");
        codeBuilder.append("    }\n");
        // Delegates with an empty tag, so the default database tag key is used.
        codeBuilder.append("    public void updates(Collection<").append(entryName).append("> items) {\n");
        codeBuilder.append("        updates(\"\", items);\n");
        codeBuilder.append("    }\n");
    }

    /**
     * Emits count overloads. An anonymous class cannot assign a local variable, so the result is
     * stored in a final MapEntry holder that the callback fills with QueryBuilder.count().
     */
    private void genCount(StringBuilder codeBuilder, String entryName) {
        codeBuilder.append("    public synchronized long count(String tagKey, final OnDataChainRunnable<QueryBuilder<")
                   .append(entryName).append(">, ").append(entryName).append("Dao, Object> runnable) {\n");
        codeBuilder.append("        final MapEntry<String, Long> countEntry = new MapEntry<>();\n");
        codeBuilder.append("        $_saveDataDao(new Action2<")
                   .append(entryName).append("Dao, Object[]>() {\n");
        codeBuilder.append("            @Override\n");
        codeBuilder.append("            public void call(").append(entryName).append("Dao itemDao, Object... extras) {\n");
        // A null runnable or a null QueryBuilder leaves the holder empty, which makes the method
        // return 0.
        codeBuilder.append("                if (runnable == null) {\n");
        codeBuilder.append("                    return;\n");
        codeBuilder.append("                }\n");
        codeBuilder.append("                QueryBuilder<").append(entryName).append("> result = runnable.run(itemDao);\n");
        codeBuilder.append("                if (result == null) {\n");
        codeBuilder.append("                   return;\n");
        codeBuilder.append("                }\n");
        codeBuilder.append("                countEntry.setValue(result.count());\n");
        codeBuilder.append("            }\n");
        codeBuilder.append("        }, null, tagKey);\n");
        // The value is read right after $_saveDataDao returns. It holds the count only if the
        // queued chain has already completed by then, and otherwise stays null.
        codeBuilder.append("        Long value = countEntry.getValue();\n");
        // A null value, whether unset or left empty after an exception logged in $_saveDataDao,
        // becomes 0.
        codeBuilder.append("        return value == null ? 0 : value.longValue();\n");
        codeBuilder.append("    }\n\n");

        codeBuilder.append("    public long count(OnDataChainRunnable<QueryBuilder<")
                   .append(entryName).append(">, ").append(entryName).append("Dao, Object> runnable) {\n");
        codeBuilder.append("        return count(\"\", runnable);\n");
        codeBuilder.append("    }\n\n");
    }

    /**
     * Emits exists overloads built on count. Any path where count returns 0 gives false, including
     * a null runnable or a null QueryBuilder.
     */
    private void genExists(StringBuilder codeBuilder, String entryName) {
        codeBuilder.append("    public synchronized boolean exists(String tagKey, final OnDataChainRunnable<QueryBuilder<")
                   .append(entryName).append(">, ").append(entryName).append("Dao, Object> runnable) {\n");
        codeBuilder.append("        long count = count(tagKey, runnable);\n");
        codeBuilder.append("        return count > 0;\n");
        codeBuilder.append("    }\n\n");

        codeBuilder.append("    public boolean exists(OnDataChainRunnable<QueryBuilder<")
                   .append(entryName).append(">, ").append(entryName).append("Dao, Object> runnable) {\n");
        codeBuilder.append("        return exists(\"\", runnable);\n");
        codeBuilder.append("    }\n\n");
    }

    /**
     * Emits execute overloads for arbitrary DAO work. The runnable's return type is Void and its
     * result is discarded.
     */
    private void genExecute(StringBuilder codeBuilder, String entryName) {
        codeBuilder.append("    public synchronized void execute(String tagKey, final OnDataChainRunnable<Void, ")
                   .append(entryName).append("Dao, Object> runnable, Object... extras) {\n");
        codeBuilder.append("        $_saveDataDao(new Action2<")
                   .append(entryName).append("Dao, Object[]>() {\n");
        codeBuilder.append("            @Override\n");
        codeBuilder.append("            public void call(").append(entryName).append("Dao itemDao, Object... extras) {\n");
        codeBuilder.append("                if (runnable == null) {\n");
        codeBuilder.append("                    return;\n");
        codeBuilder.append("                }\n");
        // extras are forwarded to $_saveDataDao and arrive as the action's parameter, but the
        // runnable is called with the DAO alone.
        codeBuilder.append("                runnable.run(itemDao);\n");
        codeBuilder.append("            }\n");
        codeBuilder.append("        }, extras, tagKey);\n");
        codeBuilder.append("    }\n\n");

        codeBuilder.append("    public void execute(OnDataChainRunnable<Void, ")
                   .append(entryName).append("Dao, Object> runnable, Object... extras) {\n");
        codeBuilder.append("        execute(\"\", runnable, extras);\n");
        codeBuilder.append("    }\n\n");
    }

    /**
     * Emits getInfo overloads that return a single entity. A one-element array serves as the
     * writable holder inside the anonymous class.
     */
    private void genQuery(StringBuilder codeBuilder, String entryName) {
        codeBuilder.append("    public synchronized ").append(entryName).append(" getInfo(String tagKey, final OnDataChainRunnable<")
                   .append(entryName).append(", ").append(entryName).append("Dao, Object> runnable) {\n");
        // Starts from a fresh entity, so the method never returns null. This relies on the entity
        // having a public no-argument constructor.
        codeBuilder.append("        final ").append(entryName).append("[] dataItems = {new ").append(entryName).append("()};\n");
        codeBuilder.append("        $_saveDataDao(new Action2<")
                   .append(entryName).append("Dao, Object[]>() {\n");
        codeBuilder.append("            @Override\n");
        codeBuilder.append("            public void call(").append(entryName).append("Dao itemDao, Object... extras) {\n");
        codeBuilder.append("                if (runnable == null) {\n");
        codeBuilder.append("                    return;\n");
        codeBuilder.append("                }\n");
        codeBuilder.append("                ").append(entryName).append(" dataItem = runnable.run(itemDao);\n");
        // A null result is replaced by a new empty entity, so callers must recognise an empty
        // entity rather than test for null.
        codeBuilder.append("                dataItems[0] = (dataItem == null ? new ").append(entryName).append("() : dataItem);\n");
        codeBuilder.append("            }\n");
        codeBuilder.append("        }, null, tagKey);\n");
        codeBuilder.append("        return dataItems[0];\n");
        codeBuilder.append("    }\n\n");

        codeBuilder.append("    public synchronized ").append(entryName).append(" getInfo(OnDataChainRunnable<").append(entryName).append(", ")
                   .append(entryName).append("Dao, Object> runnable) {\n");
        codeBuilder.append("        return getInfo(\"\", runnable);\n");
        codeBuilder.append("    }\n\n");

        // Emits getList overloads that always return a new ArrayList. A null runnable or a null or
        // empty result leaves that list empty.
        codeBuilder.append("    public synchronized List<")
                   .append(entryName).append("> getList(String tagKey, final OnDataChainRunnable<List<")
                   .append(entryName).append(">, ").append(entryName).append("Dao, Object> runnable) {\n");
        codeBuilder.append("        final List<").append(entryName).append("> lst = new ArrayList<>();\n");
        codeBuilder.append("        $_saveDataDao(new Action2<")
                   .append(entryName).append("Dao, Object[]>() {\n");
        codeBuilder.append("            @Override\n");
        codeBuilder.append("            public void call(").append(entryName).append("Dao itemDao, Object... extras) {\n");
        codeBuilder.append("                if (runnable == null) {\n");
        codeBuilder.append("                    return;\n");
        codeBuilder.append("                }\n");
        codeBuilder.append("                List<").append(entryName).append("> result = runnable.run(itemDao);\n");
        codeBuilder.append("                if (ObjectJudge.isNullOrEmpty(result)) {\n");
        codeBuilder.append("                    return;\n");
        codeBuilder.append("                }\n");
        // Copies the elements into the list created before the call, because the anonymous class
        // cannot replace that local.
        codeBuilder.append("                lst.addAll(result);\n");
        codeBuilder.append("            }\n");
        codeBuilder.append("        }, null, tagKey);\n");
        codeBuilder.append("        return lst;\n");
        codeBuilder.append("    }\n\n");

        codeBuilder.append("    public List<")
                   .append(entryName).append("> getList(OnDataChainRunnable<List<").append(entryName).append(">, ")
                   .append(entryName).append("Dao, Object> runnable) {\n");
        codeBuilder.append("        return getList(\"\", runnable);\n");
        codeBuilder.append("    }\n\n");
    }

    /**
     * Emits the delete methods. One form deletes entities chosen by a query runnable, two forms
     * delete by primary keys, and one form clears the table. Every form has a matching overload
     * without a tag.
     */
    private void genDelete(StringBuilder codeBuilder, String entryName, PrimaryType primaryType) {
        codeBuilder.append("    public synchronized void deleteInTx(String tagKey, final OnDataChainRunnable<Iterable<")
                   .append(entryName).append(">, ").append(entryName).append("Dao, Object> runnable) {\n");
        codeBuilder.append("        $_saveDataDao(new Action2<")
                   .append(entryName).append("Dao, Object[]>() {\n");
        codeBuilder.append("            @Override\n");
        codeBuilder.append("            public void call(").append(entryName).append("Dao itemDao, Object... entities) {\n");
        codeBuilder.append("                if (runnable == null) {\n");
        codeBuilder.append("                    return;\n");
        codeBuilder.append("                }\n");
        // The runnable selects the entities to remove. A null runnable or a null Iterable deletes
        // nothing.
        codeBuilder.append("                Iterable<").append(entryName).append("> dataItems = runnable.run(itemDao);\n");
        codeBuilder.append("                if (dataItems == null) {\n");
        codeBuilder.append("                    return;\n");
        codeBuilder.append("                }\n");
        codeBuilder.append("                itemDao.deleteInTx(dataItems);\n");
        codeBuilder.append("            }\n");
        codeBuilder.append("        }, null, tagKey);\n");
        codeBuilder.append("    }\n\n");

        codeBuilder.append("    public void deleteInTx(OnDataChainRunnable<Iterable<")
                   .append(entryName).append(">, ").append(entryName).append("Dao, Object> runnable) {\n");
        codeBuilder.append("        deleteInTx(\"\", runnable);\n");
        codeBuilder.append("    }\n\n");

        // The key type comes from primaryType. PrimaryType.Long gives Long keys, and every other
        // value gives String. For a Long type this emits "deleteInTx(String tagKey, Long...
        // keys)".
        codeBuilder.append("    public synchronized void deleteInTx(String tagKey, ")
                   .append(primaryType == PrimaryType.Long ? "Long" : "String").append("... keys) {\n");
        codeBuilder.append("        $_saveDataDao(new Action2<")
                   .append(entryName).append("Dao, ")
                   .append(primaryType == PrimaryType.Long ? "Long" : "String").append("[]>() {\n");
        codeBuilder.append("            @Override\n");
        codeBuilder.append("            public void call(").append(entryName).append("Dao itemDao, ")
                   .append(primaryType == PrimaryType.Long ? "Long" : "String").append("... keys) {\n");
        // The key array is passed through $_saveDataDao as extras and handed to deleteByKeyInTx as
        // a single batch.
        codeBuilder.append("                itemDao.deleteByKeyInTx(keys);\n");
        codeBuilder.append("            }\n");
        codeBuilder.append("        }, keys, tagKey);\n");
        codeBuilder.append("    }\n\n");

        // Delegates with an empty tag. With String keys, the argument "" cannot match the
        // String... parameter because the second argument is an array, so the call resolves to the
        // tagKey overload.
        codeBuilder.append("    public void deleteInTx(")
                   .append(primaryType == PrimaryType.Long ? "Long" : "String").append("... keys) {\n");
        codeBuilder.append("        deleteInTx(\"\", keys);\n");
        codeBuilder.append("    }\n\n");

        // Same as the varargs form, but accepts any Iterable of keys for deleteByKeyInTx.
        codeBuilder.append("    public synchronized void deleteInTx(String tagKey, Iterable<")
                   .append(primaryType == PrimaryType.Long ? "Long" : "String").append("> keys) {\n");
        codeBuilder.append("        $_saveDataDao(new Action2<")
                .append(entryName).append("Dao, Iterable<")
                .append(primaryType == PrimaryType.Long ? "Long" : "String").append(">>() {\n");
        codeBuilder.append("            @Override\n");
        codeBuilder.append("            public void call(").append(entryName).append("Dao itemDao, Iterable<")
                .append(primaryType == PrimaryType.Long ? "Long" : "String").append("> keys) {\n");
        codeBuilder.append("                itemDao.deleteByKeyInTx(keys);\n");
        codeBuilder.append("            }\n");
        codeBuilder.append("        }, keys, tagKey);\n");
        codeBuilder.append("    }\n\n");

        codeBuilder.append("    public void deleteInTx(Iterable<")
                   .append(primaryType == PrimaryType.Long ? "Long" : "String").append("> keys) {\n");
        codeBuilder.append("        deleteInTx(\"\", keys);\n");
        codeBuilder.append("    }\n\n");

        // Clears the entity's whole table with deleteAll. No entities or keys are passed, so
        // extras is null.
        codeBuilder.append("    public synchronized void deleteInTxAll(String tagKey) {\n");
        codeBuilder.append("        $_saveDataDao(new Action2<")
                   .append(entryName).append("Dao, Object[]>() {\n");
        codeBuilder.append("            @Override\n");
        codeBuilder.append("            public void call(").append(entryName).append("Dao itemDao, Object... keys) {\n");
        codeBuilder.append("                itemDao.deleteAll();\n");
        codeBuilder.append("            }\n");
        codeBuilder.append("        }, null, tagKey);\n");
        codeBuilder.append("    }\n\n");

        codeBuilder.append("    public void deleteInTxAll() {\n");
        codeBuilder.append("        deleteInTxAll(\"\");\n");
        codeBuilder.append("    }\n\n");
    }

    /**
     * Emits insertOrReplace overloads for varargs and Iterable input. Each gives every entity a
     * chance at an auto-filled id before one batched insertOrReplaceInTx.
     */
    private void genInsert(StringBuilder codeBuilder, String entryName) {
        codeBuilder.append("    public synchronized void insertOrReplace(String tagKey, ").append(entryName).append("... entities) {\n");
        codeBuilder.append("        $_saveDataDao(new Action2<")
                   .append(entryName).append("Dao, ").append(entryName).append("[]>() {\n");
        codeBuilder.append("            @Override\n");
        codeBuilder.append("            public void call(").append(entryName).append("Dao itemDao, ").append(entryName).append("... entities) {\n");
        // A null array or Iterable returns without writing.
        codeBuilder.append("                if (entities == null) {\n");
        codeBuilder.append("                    return;\n");
        codeBuilder.append("                }\n");
        // These locals start empty and are passed by value. autoFillId cannot change them, so
        // every call in the loop receives empty strings.
        codeBuilder.append("                String fieldName = \"\";\n");
        codeBuilder.append("                String typeName = \"\";\n");
        codeBuilder.append("                for (").append(entryName).append(" entity : entities) {\n");
        // The loop stops at the first entity for which autoFillId returns false. Later entities
        // are not offered an id, but all entities are still written.
        codeBuilder.append("                    if (!autoFillId(fieldName, typeName, entity)) {\n");
        codeBuilder.append("                        break;\n");
        codeBuilder.append("                    }\n");
        codeBuilder.append("                }\n");
        // Writes the whole batch in one call after id filling, replacing rows whose key already
        // exists.
        codeBuilder.append("                itemDao.insertOrReplaceInTx(entities);\n");
        codeBuilder.append("            }\n");
        codeBuilder.append("        }, entities, tagKey);\n");
        codeBuilder.append("    }\n\n");

        codeBuilder.append("    public void insertOrReplace(").append(entryName).append("... entities) {\n");
        codeBuilder.append("        insertOrReplace(\"\", entities);\n");
        codeBuilder.append("    }\n\n");

        codeBuilder.append("    public synchronized void insertOrReplace(String tagKey, Iterable<").append(entryName).append("> entities) {\n");
        codeBuilder.append("        $_saveDataDao(new Action2<")
                   .append(entryName).append("Dao, Iterable<").append(entryName).append(">>() {\n");
        codeBuilder.append("            @Override\n");
        codeBuilder.append("            public void call(").append(entryName).append("Dao itemDao, Iterable<").append(entryName).append("> entities) {\n");
        codeBuilder.append("                if (entities == null) {\n");
        codeBuilder.append("                    return;\n");
        codeBuilder.append("                }\n");
        codeBuilder.append("                String fieldName = \"\";\n");
        codeBuilder.append("                String typeName = \"\";\n");
        codeBuilder.append("                for (").append(entryName).append(" entity : entities) {\n");
        codeBuilder.append("                    if (!autoFillId(fieldName, typeName, entity)) {\n");
        codeBuilder.append("                        break;\n");
        codeBuilder.append("                    }\n");
        codeBuilder.append("                }\n");
        codeBuilder.append("                itemDao.insertOrReplaceInTx(entities);\n");
        codeBuilder.append("            }\n");
        codeBuilder.append("        }, entities, tagKey);\n");
        codeBuilder.append("    }\n\n");

        codeBuilder.append("    public void insertOrReplace(Iterable<").append(entryName).append("> entities) {\n");
        codeBuilder.append("        insertOrReplace(\"\", entities);\n");
        codeBuilder.append("    }\n\n");
    }

    /**
     * Emits the private helper behind every public method. It wraps perform in an
     * OnDataChainRunnable and queues it with addDataChain, passing the default database tag, the
     * caller's tag and the extras. The run step prepares the DAO, and the complete step applies
     * perform to that DAO.
     */
    private void genBasicDataDao(StringBuilder codeBuilder, String entryName, String databaseTagKey) {
        codeBuilder.append("    private synchronized <T> void $_saveDataDao(final Action2<").append(entryName).append("Dao, T> perform, T extras, final String tagKey) {\n");
        codeBuilder.append("        try {\n");
        codeBuilder.append("            addDataChain(new OnDataChainRunnable<").append(entryName).append("Dao, DaoSession, T>() {\n");
        codeBuilder.append("                @Override\n");
        codeBuilder.append("                public ").append(entryName).append("Dao run(DaoSession daoSession) {\n");
        codeBuilder.append("                    Database database = daoSession.getDatabase();\n");
        // Creates the entity's table if it does not exist yet, before the DAO is used, so a
        // missing table does not fail the first query.
        codeBuilder.append("                    ").append(entryName).append("Dao.createTable(database, true);\n");
        codeBuilder.append("                    ").append(entryName).append("Dao itemDao = daoSession.get").append(entryName).append("Dao();\n");
        codeBuilder.append("                    ColumnsCheck columnsCheck = new ColumnsCheck();\n");
        // Adds any columns that the DAO's properties define but the table lacks. An empty or null
        // tagKey falls back to the annotation's databaseTagKey, which is embedded here as a string
        // literal.
        codeBuilder.append("                    columnsCheck.addColumnIfNotExist(database, TextUtils.isEmpty(tagKey)? \"").append(databaseTagKey).append("\" : tagKey, ").append(entryName).append("Dao.TABLENAME, itemDao.getProperties());\n");
        codeBuilder.append("                    return itemDao;\n");
        codeBuilder.append("                }\n\n");
        codeBuilder.append("                @Override\n");
        codeBuilder.append("                public void complete(").append(entryName).append("Dao itemDao, T extras) {\n");
        // A null perform completes the chain without touching the DAO.
        codeBuilder.append("                    if (perform == null) {\n");
        codeBuilder.append("                        return;\n");
        codeBuilder.append("                    }\n");
        // Unchecked cast that restores the generic extras type carried through the chain, such as
        // an entity array or a key collection.
        codeBuilder.append("                    perform.call(itemDao, (T)extras);\n");
        codeBuilder.append("                }\n");
        codeBuilder.append("            }, \"").append(databaseTagKey).append("\", tagKey, extras);\n");
        // Any exception raised while queuing is logged and swallowed, so public callers see no
        // error. count then returns 0, getInfo returns an empty entity and getList returns an
        // empty list.
        codeBuilder.append("        } catch (Exception e) {\n");
        codeBuilder.append("            Logger.error(e);\n");
        codeBuilder.append("        }\n");
        codeBuilder.append("    }\n\n");
    }

}

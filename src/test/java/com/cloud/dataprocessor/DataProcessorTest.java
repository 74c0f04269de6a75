/*
 * Each test passes annotated example sources to javac in memory, with the project's annotation
 * processors on the processor path. It then loads the generated classes from the output folder and
 * checks them by reflection. compile runs javac and fails the test with javac's diagnostics if
 * compiling fails. The three tests cover the bridge script generator, the greenDAO store generator
 * and the dynamic schema generator.
 */
package com.cloud.dataprocessor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garrenex.storage.beans.FieldItem;
import com.garrenex.storage.dynamic.SchemaData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.tools.DiagnosticCollector;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.SimpleJavaFileObject;
import javax.tools.ToolProvider;

/**
 * Runs the processor, found through its META-INF/services registration, on annotated examples
 * with javac and compiles what it generates.
 */
public class DataProcessorTest {

    /**
     * A new temporary folder for each test, in which compile creates fixed-name classes and
     * generated folders. compile can therefore run only once per test, because newFolder fails
     * when the folder already exists.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void bridgeGeneratorBuildsScriptsThatReachTheListener() throws Exception {
        // The first bridge method declares two JS functions in one annotation. The second returns
        // a String and registers a JS function. The prefix Shop is the key later passed to
        // addListeners.
        File out = compile("example.ShopBridges", "package example;\n"
                + "import com.cloud.dataprocessor.annotations.*;\n"
                + "public class ShopBridges {\n"
                + "    @RegisterBridges(bridgeName = \"ShopBridge\", registerBoxPrefix = \"Shop\", values = {\n"
                + "            @JsBridgeMethod(jsFuns = \"addCartWithCallback(String data), removeCartWithCallback(String data)\", describe = \"cart\"),\n"
                + "            @JsBridgeMethod(jsFuns = \"getTokenWithCallback()\", returnType = \"String\", registerJsFunction = true,\n"
                + "                    callCorrelationMethod = @CorrelationMethod(method = \"tokenChanged\"))})\n"
                + "    void bridges() {\n"
                + "    }\n"
                + "}\n");
        // The generated register object is placed in a fixed package, named after the box prefix,
        // not in the example's package.
        assertTrue(new File(out, "com/cloud/mixed/bridges/ShopScriptRegisterObject.class").exists());

        // The test's own class loader is the parent. Classes the test already knows, such as
        // BaseRegisterScripts, therefore resolve to the same Class objects, and the cast below
        // works.
        URLClassLoader loader = new URLClassLoader(new URL[]{out.toURI().toURL()}, getClass().getClassLoader());
        Class<?> listenerClass = loader.loadClass("com.cloud.mixed.bridges.events.OnShopBridgeListener");
        final List<String> calls = new ArrayList<String>();
        // Implements the generated listener interface. It records each call as the method name
        // plus its argument list, e.g. onRemoveCartWithCallbackCall[{"id":7}]. It answers
        // "token-1" to methods returning String and null otherwise.
        Object listener = Proxy.newProxyInstance(loader, new Class[]{listenerClass}, (proxy, method, args) -> {
            calls.add(method.getName() + (args == null ? "" : Arrays.asList(args)));
            return method.getReturnType() == String.class ? "token-1" : null;
        });
        Class<?> scriptsClass = loader.loadClass("com.cloud.mixed.bridges.ShopBridgeRegisterScripts");
        BaseRegisterScripts scripts = (BaseRegisterScripts) scriptsClass.getDeclaredConstructor().newInstance();
        // Registers the listener under the same Shop key given as registerBoxPrefix.
        scripts.addListeners("Shop", listener);

        // Dispatches a call by JS function name with its JSON data. The expected record shows it
        // reaching onRemoveCartWithCallbackCall with the data as the only argument.
        scriptsClass.getMethod("handleMessage39714WithCallback", String.class, String.class).invoke(scripts, "removeCartWithCallback", "{\"id\":7}");
        // The String-returning bridge method hands back whatever the listener returned.
        Object token = scriptsClass.getMethod("getTokenWithCallback").invoke(scripts);

        // Order matters: the cart call must be recorded before the token call. The token call had
        // no arguments, so nothing follows its name.
        assertEquals(Arrays.asList("onRemoveCartWithCallbackCall[{\"id\":7}]", "onGetTokenWithCallbackCall"), calls);
        assertEquals("token-1", token);
    }

    @Test
    public void greenEntryGeneratorBuildsACompilingStore() throws Exception {
        // Besides the annotated entity, the DAO, session and base entry classes named in the
        // annotation are written out here, so the generated store compiles against greenDAO.
        // NoteBaseEntry runs each data chain at once on its session.
        File out = compile("example.Note", "package example;\n"
                        + "import com.cloud.dataprocessor.annotations.GreenEntryAnno;\n"
                        + "@GreenEntryAnno(classPath = \"example.store.NoteStore\", daoSessionClassPath = \"example.DaoSession\",\n"
                        + "        entryExtendsClassPath = \"example.NoteBaseEntry\", databaseTagKey = \"notes\")\n"
                        + "public class Note {\n"
                        + "    public Long id;\n"
                        + "    public String title;\n"
                        + "}\n",
                "example.NoteDao", "package example;\n"
                        + "import android.database.Cursor;\n"
                        + "import android.database.sqlite.SQLiteStatement;\n"
                        + "import org.greenrobot.greendao.AbstractDao;\n"
                        + "import org.greenrobot.greendao.Property;\n"
                        + "import org.greenrobot.greendao.database.Database;\n"
                        + "import org.greenrobot.greendao.database.DatabaseStatement;\n"
                        + "import org.greenrobot.greendao.internal.DaoConfig;\n"
                        + "public class NoteDao extends AbstractDao<Note, Long> {\n"
                        + "    public static final String TABLENAME = \"NOTE\";\n"
                        + "    public static class Properties {\n"
                        + "        public final static Property Id = new Property(0, Long.class, \"id\", true, \"_id\");\n"
                        + "        public final static Property Title = new Property(1, String.class, \"title\", false, \"TITLE\");\n"
                        + "    }\n"
                        + "    public NoteDao(DaoConfig config, DaoSession daoSession) { super(config, daoSession); }\n"
                        + "    public static void createTable(Database db, boolean ifNotExists) {\n"
                        + "        db.execSQL(\"CREATE TABLE \" + (ifNotExists ? \"IF NOT EXISTS \" : \"\") + \"NOTE (_id INTEGER PRIMARY KEY, TITLE TEXT)\");\n"
                        + "    }\n"
                        + "    protected void bindValues(DatabaseStatement stmt, Note e) { stmt.clearBindings(); stmt.bindString(2, e.title); }\n"
                        + "    protected void bindValues(SQLiteStatement stmt, Note e) { stmt.clearBindings(); stmt.bindString(2, e.title); }\n"
                        + "    public Long readKey(Cursor cursor, int offset) { return cursor.getLong(offset); }\n"
                        + "    public Note readEntity(Cursor cursor, int offset) { Note e = new Note(); readEntity(cursor, e, offset); return e; }\n"
                        + "    public void readEntity(Cursor cursor, Note e, int offset) { e.id = cursor.getLong(offset); e.title = cursor.getString(offset + 1); }\n"
                        + "    protected Long updateKeyAfterInsert(Note e, long rowId) { e.id = rowId; return rowId; }\n"
                        + "    public Long getKey(Note e) { return e.id; }\n"
                        + "    public boolean hasKey(Note e) { return e.id != null; }\n"
                        + "    protected boolean isEntityUpdateable() { return true; }\n"
                        + "}\n",
                "example.DaoSession", "package example;\n"
                        + "import java.util.Map;\n"
                        + "import org.greenrobot.greendao.AbstractDao;\n"
                        + "import org.greenrobot.greendao.AbstractDaoSession;\n"
                        + "import org.greenrobot.greendao.database.Database;\n"
                        + "import org.greenrobot.greendao.identityscope.IdentityScopeType;\n"
                        + "import org.greenrobot.greendao.internal.DaoConfig;\n"
                        + "public class DaoSession extends AbstractDaoSession {\n"
                        + "    private final NoteDao noteDao;\n"
                        + "    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> configs) {\n"
                        + "        super(db);\n"
                        + "        DaoConfig config = configs.get(NoteDao.class).clone();\n"
                        + "        config.initIdentityScope(type);\n"
                        + "        noteDao = new NoteDao(config, this);\n"
                        + "        registerDao(Note.class, noteDao);\n"
                        + "    }\n"
                        + "    public NoteDao getNoteDao() { return noteDao; }\n"
                        + "}\n",
                "example.NoteBaseEntry", "package example;\n"
                        + "import com.garrenex.storage.events.OnDataChainRunnable;\n"
                        + "public class NoteBaseEntry {\n"
                        + "    protected DaoSession session;\n"
                        + "    protected <D, T> void addDataChain(OnDataChainRunnable<D, DaoSession, T> runnable, String defaultKey, String tagKey, T data) {\n"
                        + "        runnable.complete(runnable.run(session), data);\n"
                        + "    }\n"
                        + "    protected boolean autoFillId(String fieldName, String typeName, Object entity) { return false; }\n"
                        + "}\n");
        // The store class is the one named by classPath, and it must extend the class given as
        // entryExtendsClassPath.
        Class<?> store = new URLClassLoader(new URL[]{out.toURI().toURL()}, getClass().getClassLoader()).loadClass("example.store.NoteStore");
        assertEquals("example.NoteBaseEntry", store.getSuperclass().getName());
    }

    @Test
    public void dynamicSchemaGeneratorDescribesTheAnnotatedFields() throws Exception {
        // notStored has no PropertyInDb, and the test expects only the two annotated fields to be
        // described.
        File out = compile("example.Lesson", "package example;\n"
                + "import com.cloud.dataprocessor.annotations.*;\n"
                + "@DynamicDbEntity(nameInDb = \"lessons\", databaseTagKey = \"user\")\n"
                + "public class Lesson {\n"
                + "    @IdInDb(autoincrement = true)\n"
                + "    @PropertyInDb(nameInDb = \"id\")\n"
                + "    private int id;\n"
                + "    @IndexInDb(unique = true)\n"
                + "    @PropertyInDb(nameInDb = \"lesson_name\", length = 64)\n"
                + "    private String name;\n"
                + "    private String notStored;\n"
                + "}\n");
        // The schema class is generated next to the entity, named after it with the suffix Schema.
        Class<?> schemaClass = new URLClassLoader(new URL[]{out.toURI().toURL()}, getClass().getClassLoader()).loadClass("example.LessonSchema");
        Object schema = schemaClass.getDeclaredConstructor().newInstance();
        SchemaData data = (SchemaData) schemaClass.getMethod("getSchemaData").invoke(schema);
        @SuppressWarnings("unchecked")
        List<FieldItem> fields = (List<FieldItem>) schemaClass.getMethod("getFields").invoke(schema);

        assertEquals("lessons", data.getTableName());
        assertEquals("user", data.getDatabaseKey());
        // Fields come back in declaration order: id first, then name.
        assertEquals(2, fields.size());
        assertTrue(fields.get(0).isPrimary() && fields.get(0).isAutoincrement());
        assertEquals("int", fields.get(0).getType());
        FieldItem name = fields.get(1);
        // For the name field, checks in turn: the column name from nameInDb, the Java field name,
        // the declared length, the type written as "string" and the unique flag from IndexInDb.
        assertEquals(Arrays.asList("lesson_name", "name", "64", "string", "true"),
                Arrays.asList(name.getName(), name.getDefineName(), String.valueOf(name.getLength()), name.getType(), String.valueOf(name.isUnique())));
    }

    /**
     * Compiles the given (class name, source) pairs with the processors registered on the class
     * path and returns the output folder; fails with javac's messages when anything doesn't compile.
     */
    private File compile(String... namesAndSources) throws Exception {
        // Arguments alternate class name and source, so an odd count reads past the end of the
        // array.
        List<JavaFileObject> units = new ArrayList<JavaFileObject>();
        for (int i = 0; i < namesAndSources.length; i += 2) {
            final String source = namesAndSources[i + 1];
            // The URI path follows the class name because javac requires a public class to be in a
            // file of the same name. The source text itself is served from memory.
            units.add(new SimpleJavaFileObject(URI.create("string:///" + namesAndSources[i].replace('.', '/') + ".java"), JavaFileObject.Kind.SOURCE) {
                @Override
                public CharSequence getCharContent(boolean ignoreEncodingErrors) {
                    return source;
                }
            });
        }
        // Compiled classes go here. Generated sources go to the folder below through -s.
        File out = folder.newFolder("classes");
        File generated = folder.newFolder("generated");
        // Uses Surefire's test class path when that property is set, otherwise the JVM's class
        // path. The same path is also the processor path, so processors registered in
        // META-INF/services on it are found.
        String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        // Null on a runtime that has no compiler, so these tests need a JDK.
        JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
        DiagnosticCollector<JavaFileObject> diagnostics = new DiagnosticCollector<JavaFileObject>();
        boolean success = compiler.getTask(null, null, diagnostics, Arrays.asList("-classpath", classPath, "-processorpath", classPath,
                "-d", out.getPath(), "-s", generated.getPath()), null, units).call();
        // On failure, the assertion message carries every javac diagnostic.
        assertTrue(diagnostics.getDiagnostics().toString(), success);
        return out;
    }
}

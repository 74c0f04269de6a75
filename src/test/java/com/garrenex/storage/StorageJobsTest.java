/*
 * Robolectric tests for the storage layer: the typed LogicDataCache, ConfiguresCache with old
 * values and states, expiring DetailDataCache, greenDAO-backed entries, MemoryCache, and
 * DBManager's sharing of open helpers. setUp points LauncherState at this test's application and
 * nulls DBManager's static singleton through reflection, so the next getInstance builds helpers
 * over the new data folder. readRaw borrows a helper for a database key ("internal" or "privacy"),
 * runs one parameterised query and gives the helper back. Each test checks a value through the API
 * and, in places, the row itself through raw SQL on the named table.
 */
package com.garrenex.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garrenex.libsdk.launchs.LauncherState;
import com.garrenex.storage.beans.OptionsItem;
import com.garrenex.storage.beans.PathCacheInfoItem;
import com.garrenex.storage.daos.DetailCacheItemDao;
import com.garrenex.storage.daos.OptionsItemDao;
import com.garrenex.storage.daos.PathCacheInfoItemDao;
import com.garrenex.storage.entries.DetailCacheEntry;
import com.garrenex.storage.entries.OptionsDataEntry;
import com.garrenex.storage.entries.PathCacheDataEntry;
import com.garrenex.storage.events.OnDataChainRunnable;
import com.garrenex.storage.events.OnDataItemChangeRunnable;
import com.garrenex.storage.greens.DBManager;
import com.garrenex.storage.greens.DBOpenHelper;

import org.greenrobot.greendao.query.QueryBuilder;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StorageJobsTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        LauncherState.setApplicationContext(context);
        // each test has a new application and data folder: drop the helpers an earlier test left open
        try {
            // The singleton sits in a private static field named dbManager. Throwing
            // AssertionError makes a rename of that field fail setUp at once, instead of reusing
            // helpers whose files belong to an earlier application.
            java.lang.reflect.Field field = DBManager.class.getDeclaredField("dbManager");
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private String readRaw(String dbKey, String sql, String arg) {
        // getHelper and close come in pairs. sharedDatabaseStaysOpenUntilItsLastUserCloses shows
        // the database stays open while any helper for the key is unclosed, so the finally keeps
        // this borrow from holding it open.
        DBOpenHelper helper = DBManager.getInstance().getHelper(context, dbKey);
        try (Cursor cursor = helper.getReadableDatabase().rawQuery(sql, new String[]{arg})) {
            // Yields the first column of the first row, or null when the query matches no row.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            DBManager.getInstance().close(helper);
        }
    }

    @Test
    public void logicDataCacheKeepsTypedValuesInTheInternalDatabase() {
        LogicDataCache cache = LogicDataCache.getInstance();
        // Values of different types go into the same cache: an int, a boolean, and a string with a
        // user id attached.
        cache.put("env", 2);
        cache.put("agreed", true);
        cache.put("name", "abc", "u1");

        assertEquals(2, cache.getIntValue("env"));
        assertTrue(cache.getBoolean("agreed"));
        assertEquals("u1", cache.get("name").getUserId());
        // the row is in the table
        assertEquals("abc", readRaw("internal", "SELECT value FROM rx_logic_data_cache_list WHERE key = ?", "name"));

        cache.deleteInTx("name");
        assertFalse(cache.isExists("name"));
        // A key that is no longer stored reads as 0 from getIntValue, not as an error.
        assertEquals(0, cache.getIntValue("name"));
    }

    @Test
    public void olderTableGetsTheMissingColumns() {
        // Creates the config table by hand with only key and value columns, before ConfiguresCache
        // first touches it. The put below can then store and return a state only if the missing
        // column is added on opening.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("internal.db"), null);
        db.execSQL("CREATE TABLE \"rx_config_cache_list\" (\"key\" TEXT PRIMARY KEY NOT NULL, \"value\" TEXT)");
        db.close();

        ConfiguresCache.getInstance().put("theme", "dark", ConfiguresCache.ConfigDataState.Updated);

        // The state is kept as the enum's ordinal, so reordering ConfigDataState changes what old
        // rows mean.
        assertEquals(ConfiguresCache.ConfigDataState.Updated.ordinal(), ConfiguresCache.getInstance().get("theme").getState());
    }

    @Test
    public void sharedDatabaseStaysOpenUntilItsLastUserCloses() {
        DBManager manager = DBManager.getInstance();
        // Both calls use the same key, so they share one database: closing first leaves it open,
        // and closing second, the last user, closes it.
        DBOpenHelper first = manager.getHelper(context, "internal");
        DBOpenHelper second = manager.getHelper(context, "internal");
        SQLiteDatabase db = second.getWritableDatabase();

        manager.close(first);
        assertTrue(db.isOpen());
        manager.close(second);
        assertFalse(db.isOpen());
    }

    @Test
    public void configuresCacheKeepsOldValueAndSoftDeletes() {
        ConfiguresCache cache = ConfiguresCache.getInstance();
        cache.put("host", "a.example", ConfiguresCache.ConfigDataState.None);
        // The second put moves the stored value into oldValue: after a.example then b.example,
        // value is b.example and oldValue is a.example.
        cache.put("host", "b.example", ConfiguresCache.ConfigDataState.Updated);

        assertEquals("b.example", cache.get("host").getValue());
        assertEquals("a.example", cache.get("host").getOldValue());
        assertEquals(ConfiguresCache.ConfigDataState.Updated.ordinal(), cache.get("host").getState());

        cache.deleteInTx("host");
        // After deletion, get still returns an item, but one whose key is null, so callers test
        // getKey rather than null.
        assertNull(cache.get("host").getKey());
    }

    @Test
    public void detailDataCacheDropsExpiredEntries() throws InterruptedException {
        // The first entry lives 5 minutes and the second 1 millisecond; the 20 ms sleep makes sure
        // the second has expired before the reads.
        DetailDataCache.putCacheData("42", "news", "fresh", 5, TimeUnit.MINUTES, 0);
        DetailDataCache.putCacheData("43", "news", "stale", 1, TimeUnit.MILLISECONDS, 0);
        Thread.sleep(20);

        assertEquals("fresh", DetailDataCache.getDataDetail("news", "42"));
        // An expired entry reads as an empty string, and the count below finds only one row left
        // for cacheKey news, so by then the stale row is no longer stored.
        assertEquals("", DetailDataCache.getDataDetail("news", "43"));
        long left = new DetailCacheEntry().count(new OnDataChainRunnable<QueryBuilder<com.garrenex.storage.beans.DetailCacheItem>, DetailCacheItemDao, Object>() {
            @Override
            public QueryBuilder<com.garrenex.storage.beans.DetailCacheItem> run(DetailCacheItemDao dao) {
                return dao.queryBuilder().where(DetailCacheItemDao.Properties.CacheKey.eq("news"));
            }
        });
        assertEquals(1, left);
    }

    @Test
    public void optionsAreStoredInThePrivacyDatabase() {
        OptionsDataEntry entry = new OptionsDataEntry();
        // Both items are written in one call.
        entry.insertOrReplace(new OptionsItem("11", "Beijing"), new OptionsItem("31", "Shanghai"));

        List<OptionsItem> list = entry.getList(new OnDataChainRunnable<List<OptionsItem>, OptionsItemDao, Object>() {
            @Override
            public List<OptionsItem> run(OptionsItemDao dao) {
                // Ordering by Id ascending puts "11" before "31", so index 1 holds Shanghai.
                return dao.queryBuilder().orderAsc(OptionsItemDao.Properties.Id).list();
            }
        });
        assertEquals(2, list.size());
        assertEquals("Shanghai", list.get(1).getName());
        // The same row is read back from the privacy database, not the internal one.
        assertEquals("Beijing", readRaw("privacy", "SELECT name FROM cl_tb_options WHERE id = ?", "11"));
    }

    @Test
    public void pathCacheInsertsUpdatesAndDeletes() {
        PathCacheDataEntry entry = new PathCacheDataEntry();
        final String url = "http://127.0.0.1/b.zip";
        entry.insertOrReplace(new PathCacheInfoItem(url, "/d/b.zip", "/d/b", "b"));
        // run selects the rows and onDataItemChange edits them; the later read returns /e/b, so
        // updates writes the edited items back. get(0) assumes the query found at least one row.
        entry.updates(new OnDataItemChangeRunnable<QueryBuilder<PathCacheInfoItem>, PathCacheInfoItemDao, List<PathCacheInfoItem>>() {
            @Override
            public QueryBuilder<PathCacheInfoItem> run(PathCacheInfoItemDao dao) {
                return dao.queryBuilder().where(PathCacheInfoItemDao.Properties.Url.eq(url));
            }

            @Override
            public void onDataItemChange(List<PathCacheInfoItem> items) {
                items.get(0).setTargetPath("/e/b");
            }
        });
        OnDataChainRunnable<PathCacheInfoItem, PathCacheInfoItemDao, Object> byUrl = new OnDataChainRunnable<PathCacheInfoItem, PathCacheInfoItemDao, Object>() {
            @Override
            public PathCacheInfoItem run(PathCacheInfoItemDao dao) {
                return dao.queryBuilder().where(PathCacheInfoItemDao.Properties.Url.eq(url)).unique();
            }
        };
        assertEquals("/e/b", entry.getInfo(byUrl).getTargetPath());

        // Rows are deleted by their url key; afterwards getInfo returns an item with a null url
        // rather than null.
        entry.deleteInTx(new String[]{url});
        assertNull(entry.getInfo(byUrl).getUrl());
    }

    @Test
    public void memoryCacheHoldsPlainAndSoftValues() {
        MemoryCache cache = MemoryCache.getInstance();
        // 7 is boxed to an Integer, so the later assertEquals compares it with the stored object.
        cache.set("course", 7);
        cache.setSoftCache("segment", "s1");
        assertEquals(7, cache.get("course"));
        assertEquals("s1", cache.getSoftCache("segment"));

        cache.remove("course");
        // remove clears a key whether it was stored plainly or as a soft value.
        cache.remove("segment");
        assertNull(cache.get("course"));
        assertNull(cache.getSoftCache("segment"));
    }
}

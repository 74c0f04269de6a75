/*
 * Drives DynamicStorage through RouteInfoSchema: inserting or replacing rows, reading one row
 * through a SqlWhereBuilder condition, listing, counting and the delete variants. A third insert
 * that reuses routeUri /b replaces the second, leaving 2 rows with /b reading B2. deleteInTx
 * removes only what its condition matches, while deleteInTxAll empties the table.
 */
package com.garrenex.storage.dynamic;

import com.garrenex.basic.beans.RouteInfo;
import com.garrenex.basic.beans.RouteInfoSchema;
import com.garrenex.libsdk.launchs.LauncherState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DynamicStorageTest {

    @Test
    public void dynamicStorageRunsThroughASchema() {
        // The context must be set before getInstance, which opens the storage through it.
        LauncherState.setApplicationContext(RuntimeEnvironment.getApplication());
        DynamicStorage storage = DynamicStorage.getInstance();
        // the app's start has stored its own routes in this table
        storage.deleteInTxAll(new RouteInfoSchema());
        storage.insertOrReplace(new RouteInfo("/a", "A"));
        storage.insertOrReplace(new RouteInfo("/b", "B"));
        storage.insertOrReplace(new RouteInfo("/b", "B2"));

        // The condition names the column as routeUri and compares it with SqlOperator.eq.
        SqlWhereBuilder whereB = SqlWhereBuilder.builder().andWhere("routeUri", SqlOperator.eq, "/b");
        assertEquals("B2", storage.query(new RouteInfoSchema(), whereB, RouteInfo.class).getClassName());
        assertEquals(2, storage.queryList(new RouteInfoSchema(), RouteInfo.class).size());
        assertEquals(2, storage.count(new RouteInfoSchema()));

        // a delete without a condition deletes nothing
        storage.deleteInTx(new RouteInfoSchema());
        assertEquals(2, storage.count(new RouteInfoSchema()));
        // With a condition, only the /a row goes, taking the count from 2 to 1.
        storage.deleteInTx(new RouteInfoSchema(), SqlWhereBuilder.builder().andWhere("routeUri", SqlOperator.eq, "/a"));
        assertEquals(1, storage.count(new RouteInfoSchema()));
        storage.deleteInTxAll(new RouteInfoSchema());
        assertEquals(0, storage.count(new RouteInfoSchema()));
    }
}

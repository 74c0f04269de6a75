/*
 * Covers two task chains. ChainCallTasks runs the TaskEntryRunnables subscribed to it in order,
 * and each one calls onPerformResult when it is done. Every task sees the shared response and
 * carry data, and the OnTaskPerformResult then receives both. SyncChainTasks passes each step's
 * return value on to the next step along with the same extras, and an exception stops the chain,
 * so later steps never run.
 */
package com.garrenex.libsdk.tasks;

import static org.junit.Assert.assertEquals;

import com.garrenex.libsdk.events.OnChainRunnable;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ChainTasksTest {

    @Test
    public void chainCallTasksRunInOrderThenReportResponseAndCarryData() {
        final List<String> order = new ArrayList<>();
        final List<Object> finalResult = new ArrayList<>();
        final ChainCallTasks tasks = new ChainCallTasks();
        for (final String name : new String[]{"a", "b", "c"}) {
            // TaskEntryRunnable is an inner class, so each one is created against this tasks
            // instance.
            tasks.subscribe(tasks.new TaskEntryRunnable<Object, Object, List<String>, String>() {
                @Override
                public void run() {
                    order.add(name + ":" + getResponse());
                    getCarryData().add(name);
                    // Each task ends by calling onPerformResult with nulls, yet the final listener
                    // still gets "resp" and the carry list, so these nulls do not replace them.
                    onPerformResult(null, null);
                }
            });
        }
        // Response and carry data are set after subscribing and before commit, yet every task sees
        // them, so the tasks run only once commit is called.
        tasks.setCarryData(new ArrayList<String>())
                .setResponse("resp")
                .setOnTaskPerformResult(new OnTaskPerformResult<String, List<String>>() {
                    @Override
                    public void onPerformResult(String response, List<String> extras) {
                        finalResult.add(response);
                        finalResult.add(extras);
                    }
                });
        tasks.commit();

        assertEquals(java.util.Arrays.asList("a:resp", "b:resp", "c:resp"), order);
        assertEquals("resp", finalResult.get(0));
        assertEquals(java.util.Arrays.asList("a", "b", "c"), finalResult.get(1));
    }

    @Test
    public void syncChainPassesEachResultOnAndStopsAtAFailure() {
        final List<Object> seen = new ArrayList<>();
        SyncChainTasks.getInstance()
                .addChain(new OnChainRunnable<Integer, Integer>() {
                    @Override
                    public Integer run(Integer value, Object extras) {
                        return value + 1;
                    }
                })
                .addChain(new OnChainRunnable<Integer, Integer>() {
                    @Override
                    public Integer run(Integer value, Object extras) {
                        seen.add(value);
                        seen.add(extras);
                        return value * 10;
                    }
                })
                .addChain(new OnChainRunnable<Integer, Integer>() {
                    @Override
                    public Integer run(Integer value, Object extras) throws Exception {
                        seen.add(value);
                        throw new Exception("stop");
                    }
                })
                .addChain(new OnChainRunnable<Integer, Integer>() {
                    @Override
                    public Integer run(Integer value, Object extras) {
                        seen.add("never");
                        return value;
                    }
                })
                .build(1, "x");

        // Trace: 1 becomes 2; the second step records 2 and "x" and returns 20; the third records
        // 20 and throws, so "never" is never added.
        assertEquals(java.util.Arrays.<Object>asList(2, "x", 20), seen);
    }
}

/*
 * Runs submitted tasks one at a time, in the order submitted, on one shared background thread. A
 * long task delays every later one.
 */
package com.drarario.daily.logic.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {

    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void execute(Runnable task) {
        executor.execute(task);
    }
}

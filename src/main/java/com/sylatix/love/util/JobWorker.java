package com.sylatix.love.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a task's doInBackground on an IO pool and hands its result to onComplete on the main
 * thread. onStart runs on the calling thread before the task is queued.
 */
public class JobWorker {

    private static final ExecutorService IO = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static <T> void submit_IO(final Task<T> task) {
        task.onStart();
        IO.execute(() -> {
            final T result = task.doInBackground();
            MAIN.post(() -> task.onComplete(result));
        });
    }

    public static abstract class Task<T> {

        public void onStart() {
        }

        public abstract T doInBackground();

        public void onComplete(T result) {
        }
    }
}

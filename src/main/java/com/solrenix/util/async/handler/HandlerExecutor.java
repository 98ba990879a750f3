/*
 * Executor that runs work on a Handler's Looper thread. When called on that thread, execute runs
 * the command at once; otherwise it posts the command to the handler's queue. getMainExecutor
 * lazily creates one shared main-looper instance, using double-checked locking on the volatile
 * field.
 */
package com.solrenix.util.async.handler;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class HandlerExecutor implements Executor {
    private static volatile Executor mainExecutor;
    public final Handler handler;

    HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    public static Executor forHandler(Handler handler) {
        return new HandlerExecutor(handler);
    }

    public static Executor forLooper(Looper looper) {
        return forHandler(new Handler(looper));
    }

    public static Executor getMainExecutor() {
        if (mainExecutor == null) {
            synchronized (HandlerExecutor.class) {
                if (mainExecutor == null) {
                    mainExecutor = forLooper(Looper.getMainLooper());
                }
            }
        }
        return mainExecutor;
    }

    @Override
    public void execute(Runnable command) {
        // A thread with no Looper always posts; running inline means a command executed on the
        // handler's own thread starts before anything already posted.
        if (Looper.myLooper() == null || handler.getLooper() != Looper.myLooper()) {
            handler.post(command);
        } else {
            command.run();
        }
    }
}

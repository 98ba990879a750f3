/*
 * Millisecond time source behind an interface; the nested SystemClock, reachable only through its
 * single instance, reads System.currentTimeMillis.
 */
package com.solrenix.util.cache;

public interface Clock {

    long currentMillis();

    final class SystemClock implements Clock {

        public static final SystemClock instance = new SystemClock();

        private SystemClock() {
        }

        @Override
        public long currentMillis() {
            return System.currentTimeMillis();
        }
    }

}

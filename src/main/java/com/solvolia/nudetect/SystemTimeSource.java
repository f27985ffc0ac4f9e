/*
 * Supplies wall-clock time in milliseconds since the epoch to TimeSource users.
 */
package com.solvolia.nudetect;

class SystemTimeSource implements TimeSource {

    SystemTimeSource() {

    }

    @Override
    public long now() {
        return System.currentTimeMillis();
    }

}

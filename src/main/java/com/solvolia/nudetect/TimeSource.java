package com.solvolia.nudetect;

/**
 * Provides an abstraction layer over how to read time on the current platform.
 */
interface TimeSource {
    /**
     * @return the current timestamp
     */
    long now();
}

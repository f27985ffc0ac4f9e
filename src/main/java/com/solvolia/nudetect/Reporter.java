package com.solvolia.nudetect;

/**
 * Error reporting of the SDK; the SDK takes one but reports through HttpUtils.logException.
 */
class Reporter {
    Reporter() {
    }
}

package com.sylatix.dis.mids.common.annotation

/** Marks SDK classes that are kept as they are, by name. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class MIDSKeep

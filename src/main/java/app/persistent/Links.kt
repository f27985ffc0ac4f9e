/*
 * Immutable pair of neighbour references that the linked set stores as each element's map value;
 * the with methods build a new Links instead of changing this one, so earlier set versions keep
 * their own links.
 */
package app.persistent

import app.counter.EmptyMarker

// Neighbours of an element in insertion order; EmptyMarker.instance means there is none.
internal class Links {
    val next: Any?
    val previous: Any?

    constructor() {
        next = EmptyMarker.instance
        // Copies next, so a fresh element has the marker on both sides.
        previous = next
    }

    constructor(previous: Any?) {
        next = EmptyMarker.instance
        this.previous = previous
    }

    constructor(previous: Any?, next: Any?) {
        this.previous = previous
        this.next = next
    }

    fun hasNext(): Boolean {
        return next !== EmptyMarker.instance
    }

    fun hasPrevious(): Boolean {
        return previous !== EmptyMarker.instance
    }

    fun withNext(next: Any?): Links {
        return Links(previous, next)
    }

    fun withPrevious(previous: Any?): Links {
        return Links(previous, next)
    }
}

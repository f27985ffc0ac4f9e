/*
 * Tests for persistent set, map and list types, whose changes return new versions and leave
 * earlier ones as they were. The map test fills a builder with many string keys, several keys
 * forced onto one hash and a null key. It then removes every second key through a builder made
 * from the result, and checks that the first map kept all its entries. Builders are also checked
 * for changes made through their entry iterator.
 */
package collections.immutable

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class PersistentCollectionsTest {

    /** A key whose hash is fixed, so different keys can share all 32 hash bits. */
    private data class Key(val name: String, val hash: Int) {
        /**
         * equals still compares both name and hash, so x, y and z stay distinct keys while sharing
         * hash 7.
         */
        override fun hashCode() = hash
    }

    @Test
    fun setKeepsInsertionOrderAndOldVersions() {
        val empty = persistentSetOf<String>()
        val abc = empty.add("a").add("b").add("c")
        val withoutB = abc.remove("b")

        assertEquals(listOf("a", "b", "c"), abc.toList())
        assertEquals(listOf("a", "c"), withoutB.toList())
        // Adding an element already present returns the same instance.
        assertSame(abc, abc.add("a"))
        assertEquals(listOf("c"), withoutB.remove("a").toList())
        assertTrue(withoutB.remove("a").remove("c").isEmpty())
        assertTrue(empty.isEmpty())
    }

    @Test
    fun mapPutGetRemoveAcrossManyKeysAndCollisions() {
        // 2000 string keys, three colliding keys and null make 2004 keys. Each key is stored with
        // its index as the value.
        val keys = (0 until 2000).map { "k$it" } + listOf(Key("x", 7), Key("y", 7), Key("z", 7), null)
        val builder = persistentMapOf<Any?, Int>().builder()
        keys.forEachIndexed { i, k -> builder[k] = i }
        val full = builder.build()

        assertEquals(keys.size, full.size)
        keys.forEachIndexed { i, k -> assertEquals(i, full[k]) }
        assertEquals(keys.toSet(), full.keys)

        // Indices 0, 2 and so on up to 2002 are removed: 1002 of the 2004 keys, which leaves half.
        val shrunk = full.builder().apply { keys.filterIndexed { i, _ -> i % 2 == 0 }.forEach { remove(it) } }.build()
        assertEquals(keys.size / 2, shrunk.size)
        keys.forEachIndexed { i, k -> if (i % 2 == 0) assertNull(shrunk[k]) else assertEquals(i, shrunk[k]) }
        // full still has all 2004 keys, so the builder made from it did not change it.
        assertEquals(keys.size, full.size)
    }

    @Test
    fun builderEntriesWriteThroughAndRemove() {
        val builder = persistentMapOf<String, Int>().builder()
        builder.putAll(mapOf("a" to 1, "b" to 2, "c" to 3))
        val it = builder.entries.iterator()
        while (it.hasNext()) {
            val e = it.next()
            // Removing through the iterator and calling setValue on an entry both change the
            // builder itself.
            if (e.key == "b") it.remove() else e.setValue(e.value * 10)
        }
        assertEquals(mapOf("a" to 10, "c" to 30), builder.build())
    }

    @Test
    fun listChangesMakeNewLists() {
        val list = persistentListOf<Int>().addAll(listOf(1, 2, 3, 4))
        assertEquals(listOf(1, 9, 2, 3, 4), list.add(1, 9))
        assertEquals(listOf(1, 3), list.removeWhere { it % 2 == 0 })
        // The second sub-list is taken from the first: indices 1 to 3 of [1, 2, 3, 4] give [2, 3].
        assertEquals(listOf(2, 3), list.subListImmutable(0, 4).subListImmutable(1, 3))
        assertEquals(listOf(1, 2, 3, 4), list)
    }

    @Test(expected = IndexOutOfBoundsException::class)
    fun subListOutsideTheListThrows() {
        // A one-element list has no end index 2 for a sub-list.
        persistentListOf<Int>().add(1).subListImmutable(0, 2)
    }

    @Test(expected = ConcurrentModificationException::class)
    fun setIteratorStopsWhenAnElementsHashChanged() {
        val element = mutableListOf(1)
        val set = persistentSetOf<MutableList<Int>>().add(element).add(mutableListOf(2))
        // Adding to the list changes its hashCode while it is stored in the set. The test expects
        // iteration to throw ConcurrentModificationException.
        element.add(5)
        set.iterator().run { next(); next() }
    }
}

/*
 * Checks helper functions in the kotlin.collections and kotlin.text packages against fixed
 * expected results. It then checks that the standard library's own extensions still work in the
 * same run, and that reflection finds collectionSizeOrDefault in
 * kotlin.collections.CollectionsHelpersKt.
 */
package cl.brilalin.auth.brilalin_autorizaciones

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class KotlinHelpersTest {
    @Test
    fun helperRulesHoldBesideTheStandardLibrary() {
        val items = arrayListOf("x", "y")
        // The last argument is a bit mask; each expected string is what the helper must give for
        // that mask and those nulls.
        assertEquals("x, y", kotlin.collections.joinToStringWithDefaults(items, null, null, null, null, 1 or 2 or 4 or 32))
        assertEquals("<x;y>", kotlin.collections.joinToStringWithDefaults(items, ";", "<", ">", null, 32))
        assertEquals("[x, y]", kotlin.collections.joinToStringWithDefaults(items, null, "[", "]", null, 1 or 32))
        // This uses the same null separator as the line above, but with mask 32 alone it is
        // expected to throw NullPointerException.
        assertThrows(NullPointerException::class.java) { kotlin.collections.joinToStringWithDefaults(items, null, "", "", null, 32) }
        assertThrows(IllegalArgumentException::class.java) { kotlin.collections.takeFirst(items, -1) }
        // A count above the list's size gives the whole list.
        assertEquals(items, kotlin.collections.takeFirst(items, 5))
        // Pairs stop at the shorter list, so the third element, 3, is dropped.
        assertEquals(listOf(1 to "x", 2 to "y"), kotlin.collections.zipOtherFirst(items, listOf(1, 2, 3)))
        // An Iterable that is not a Collection gets 10, while the ArrayList passed through
        // reflection below gets its size, 2.
        assertEquals(10, kotlin.collections.collectionSizeOrDefault(Iterable { items.iterator() }))

        assertEquals("", kotlin.text.dropLastChar(""))
        assertEquals("ab", kotlin.text.dropLastChar("abc"))
        assertEquals("a.b", kotlin.text.substringAfterDollar("a.b"))
        assertEquals("", kotlin.text.extensionOf("name"))
        assertEquals("txt", kotlin.text.extensionOf("a.b.txt"))
        assertEquals("path", kotlin.text.lastPathSegment("path"))
        assertEquals(true, kotlin.text.equalsIgnoreCase(null, null))

        // The same run keeps the standard library's own CollectionsKt and StringsKt, and Java reaches the helpers.
        assertEquals("1-2", listOf(1, 2).joinToString("-"))
        assertEquals("a", " a ".trim())
        val fromJava = Class.forName("kotlin.collections.CollectionsHelpersKt").getMethod("collectionSizeOrDefault", Iterable::class.java)
        assertEquals(2, fromJava.invoke(null, items))
    }
}

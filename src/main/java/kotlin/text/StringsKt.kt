@file:JvmMultifileClass
@file:JvmName("StringsHelpersKt")

package kotlin.text

fun d(text: String, other: String): Boolean = text.contains(other)

/**
 * An empty string stays empty.
 */
fun e(text: String): String = text.dropLast(1)

fun f(text: String, suffix: String): Boolean = text.endsWith(suffix)

/**
 * Two nulls compare equal.
 */
fun g(text: String?, other: String?): Boolean = text.equals(other, ignoreCase = true)

fun h(text: String): Int = text.indexOf("/")

/**
 * Throws on an empty builder.
 */
fun i(builder: StringBuilder): Char = builder.last()

fun j(text: String): String = text.replace(".", "_")

fun k(text: String, delimiters: Array<String>): List<String> = text.split(*delimiters)

fun l(text: String, prefix: String): Boolean = text.startsWith(prefix)

/**
 * Returns the whole text when it has no '$'.
 */
fun m(text: String): String = text.substringAfter('$')

fun n(text: String, delimiter: String): String = text.substringAfter(delimiter)

/**
 * "a.b.txt" gives "txt". No dot gives "".
 */
fun o(text: String): String = text.substringAfterLast('.', "")

/**
 * Returns the whole text when it has no '/'.
 */
fun p(text: String): String = text.substringAfterLast('/')

fun q(text: String): CharSequence = (text as CharSequence).trim()

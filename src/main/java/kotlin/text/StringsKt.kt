/*
 * Provides one-line top-level wrappers over kotlin.text functions, gathered into the multifile
 * facade class StringsHelpersKt. Each function forwards to exactly one standard call.
 */
@file:JvmMultifileClass
@file:JvmName("StringsHelpersKt")

package kotlin.text

fun containsText(text: String, other: String): Boolean = text.contains(other)

fun dropLastChar(text: String): String = text.dropLast(1)

fun endsWithText(text: String, suffix: String): Boolean = text.endsWith(suffix)

/**
 * Two nulls compare equal, and a single null compares unequal.
 */
fun equalsIgnoreCase(text: String?, other: String?): Boolean = text.equals(other, ignoreCase = true)

/**
 * Returns -1 when the string has no slash.
 */
fun indexOfSlash(text: String): Int = text.indexOf("/")

/**
 * Throws on an empty builder.
 */
fun lastCharOf(builder: StringBuilder): Char = builder.last()

fun dotsToUnderscores(text: String): String = text.replace(".", "_")

fun splitOn(text: String, delimiters: Array<String>): List<String> = text.split(*delimiters)

fun startsWithText(text: String, prefix: String): Boolean = text.startsWith(prefix)

/**
 * Without a '$', the whole string comes back. For example, "Outer$Inner" gives "Inner" and "Plain"
 * gives "Plain".
 */
fun substringAfterDollar(text: String): String = text.substringAfter('$')

fun substringAfterDelimiter(text: String, delimiter: String): String = text.substringAfter(delimiter)

/**
 * Without a dot, the result is empty. For example, "a.tar.gz" gives "gz".
 */
fun extensionOf(text: String): String = text.substringAfterLast('.', "")

/**
 * Without a slash, the whole string comes back.
 */
fun lastPathSegment(text: String): String = text.substringAfterLast('/')

fun trimmed(text: String): CharSequence = text.trim()

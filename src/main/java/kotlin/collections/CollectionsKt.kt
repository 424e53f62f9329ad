/*
 * Provides one-line top-level wrappers over Kotlin standard collection functions, gathered into
 * the multifile facade class CollectionsHelpersKt. Each function forwards its arguments to a
 * single stdlib call and adds no logic of its own, except the default-argument mask in
 * joinToStringWithDefaults.
 */
@file:JvmMultifileClass
@file:JvmName("CollectionsHelpersKt")

package kotlin.collections

import app.coroutines.StorageFunction1

fun <T> appendAll(list: ArrayList<T>, elements: List<T>) {
    list.addAll(elements)
}

/**
 * Gives the real size for collections and a guess of 10 otherwise. For example, a three-element
 * list gives 3, and an iterable that is not a Collection gives 10.
 */
fun collectionSizeOrDefault(iterable: Iterable<*>): Int = if (iterable is Collection<*>) iterable.size else 10

fun <T> firstOrNullOf(set: Set<T>): T? = set.firstOrNull()

fun <T> joinLinesTo(list: ArrayList<T>, builder: StringBuilder): Appendable = list.joinTo(builder, "\n")

// The mask marks, as for default arguments, which of separator (1), prefix (2),
// postfix (4) and transform (32) fall back to their defaults.
fun <T> joinToStringWithDefaults(
    iterable: Iterable<T>,
    separator: String?,
    prefix: String?,
    postfix: String?,
    transform: StorageFunction1?,
    mask: Int
): String = iterable.joinToString(
    if (mask and 1 != 0) ", " else separator!!,
    if (mask and 2 != 0) "" else prefix!!,
    if (mask and 4 != 0) "" else postfix!!,
    transform = if (mask and 32 != 0) null else transform as ((T) -> CharSequence)?
)

/**
 * Returns null for an empty list.
 */
fun <T : Comparable<T>> minOrNullOf(list: ArrayList<T>): T? = list.minOrNull()

fun <T> retainMatching(set: MutableSet<T>, predicate: (T) -> Boolean) {
    set.retainAll(predicate)
}

/**
 * Throws when the collection is empty or has more than one element.
 */
fun <T> singleOf(collection: Collection<T>): T = collection.single()

/**
 * A count beyond the size returns the whole list, and a negative count throws.
 */
fun <T> takeFirst(list: List<T>, count: Int): List<T> = list.take(count)

/**
 * The pairs take their first element from other, and the result is as long as the shorter list.
 * For example, list [a, b] with other [1, 2, 3] gives [(1, a), (2, b)].
 */
fun <T, R> zipOtherFirst(list: ArrayList<R>, other: List<T>): List<Pair<T, R>> = other.zip(list)

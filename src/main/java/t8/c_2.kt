/*
 * Copies a collection into an Object array, trusting iteration over the reported size. If the
 * iterator ends early the result is trimmed; if it yields more, the array grows by about half
 * until the iterator is exhausted. a always returns a fresh array or the shared empty one, while b
 * fills the given array when it is large enough.
 */
@file:JvmName("c_2")

package t8

import java.util.Arrays

private val EMPTY = arrayOfNulls<Any>(0)

public fun Collection<*>.a(): Array<Any?> {
  when (val size = size) {
    // Every empty result is this same shared zero-length array.
    0 -> return EMPTY
    else -> {
      val iterator = iterator()
      if (!iterator.hasNext()) return EMPTY
      var array = arrayOfNulls<Any>(size)
      var index = 0
      while (true) {
        array[index++] = iterator.next()
        if (index >= array.size) {
          if (!iterator.hasNext()) return array
          // the collection yields more elements than it reported: grow by half
          var grow = array.size * 3 + 1 ushr 1
          // A result no larger than the current length is replaced by Int.MAX_VALUE - 2, and
          // OutOfMemoryError is thrown once the array is already at that cap.
          if (grow <= array.size) {
            if (array.size >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
            grow = Int.MAX_VALUE - 2
          }
          array = Arrays.copyOf(array, grow)
        } else if (!iterator.hasNext()) return Arrays.copyOf(array, index)
      }
    }
  }
}

public fun Collection<*>.b(into: Array<Any?>): Array<Any?> {
  when (val size = size) {
    0 -> {
      // With an empty source, only into[0] is nulled to mark the end.
      if (into.isNotEmpty()) into[0] = null
      return into
    }
    else -> {
      val iterator = iterator()
      if (!iterator.hasNext()) {
        if (into.isNotEmpty()) into[0] = null
        return into
      }
      // A large-enough into is filled in place; otherwise a new array of into's runtime element
      // type is sized to the reported size.
      var destination = when {
        size <= into.size -> into
        else -> @Suppress("UNCHECKED_CAST") (java.lang.reflect.Array.newInstance(into.javaClass.componentType, size) as Array<Any?>)
      }
      var index = 0
      while (true) {
        destination[index++] = iterator.next()
        if (index >= destination.size) {
          if (!iterator.hasNext()) return destination
          // the collection yields more elements than it reported: grow by half
          var grow = destination.size * 3 + 1 ushr 1
          if (grow <= destination.size) {
            if (destination.size >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
            grow = Int.MAX_VALUE - 2
          }
          destination = Arrays.copyOf(destination, grow)
        } else if (!iterator.hasNext()) {
          // A reused into gets null right after its last element, so 3 elements in a length-5
          // array null index 3; a completely filled into gets no marker.
          if (destination === into) {
            into[index] = null
            return into
          } else {
            return Arrays.copyOf(destination, index)
          }
        }
      }
    }
  }
}

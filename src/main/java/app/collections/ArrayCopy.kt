package app.collections

object ArrayCopy {
    /**
     * Copies source[startIndex until endIndex] to destination from destinationOffset on. The
     * ranges may overlap within one array, e.g. shifting slots 2..4 of an array one slot up.
     */
    fun copyInto(source: Array<Any?>, destinationOffset: Int, destination: Array<Any?>, startIndex: Int, endIndex: Int) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
    }
}

package listener

/**
 * Click on one row of a list; the row's item is passed back.
 */
interface ItemClickListener<T> {
    fun onItemClick(item: T)
}

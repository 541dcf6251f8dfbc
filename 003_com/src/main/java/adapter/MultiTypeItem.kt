package adapter

/**
 * An item of a list that holds rows of several kinds: its row kind (view type).
 */
interface MultiTypeItem {
    fun getItemType(): Int
}

/*
 * Tells DiffUtil how an old and a new Spot list differ. Both checks use data-class equality over
 * all six fields, so an edited spot counts as removed and inserted, never as changed.
 */
package renmevan.uaechattingapp.uaedatingsite

import androidx.recyclerview.widget.DiffUtil

class SpotDiffCallback(
    private val old: List<Spot>,
    private val new: List<Spot>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return old.size
    }
    override fun getNewListSize(): Int {
        return new.size
    }
    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        return old[oldPosition] == new[newPosition]
    }
    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        return old[oldPosition] == new[newPosition]
    }
}

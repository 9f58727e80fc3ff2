/*
 * Turns a list of Spot profiles into cards for a RecyclerView. Each bind copies one spot's
 * drawable id, name and age into the holder's views, and the item count follows the list. setSpots
 * only swaps the list reference, so whoever calls it must tell the RecyclerView of the change
 * themselves.
 */
package renmevan.uaechattingapp.uaedatingsite

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class CardStackAdapter(
    private val context: Context,
    private var spots: List<Spot>
) : RecyclerView.Adapter<CardStackAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself; parent only supplies
        // the layout params.
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_spot, parent, false))
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val spot = spots[position]
        holder.image.setImageResource(spot.image)
        holder.name.text = spot.name
        holder.age.text = spot.age
    }
    override fun getItemCount(): Int {
        return spots.size
    }
    fun setSpots(spots: List<Spot>) {
        this.spots = spots
    }
    fun getSpots(): List<Spot> {
        return spots
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.item_image)
        val name: TextView = view.findViewById(R.id.item_name)
        val age: TextView = view.findViewById(R.id.item_age)
    }
}

/*
 * Backs a searchable list of nationalities: each row shows nationalityName in a TextView, and the
 * filter keeps items whose lowercased name contains the lowercased query. visibleNationalities,
 * not the constructor's list, drives getItem, getView, getCount and getItemId, so after filtering,
 * positions index the narrowed list. The original list stays unchanged as the source for every new
 * query.
 */
package app.cv.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.dormedor.network.model.login.AllNationalityItem
import java.util.Locale

/**
 * List item adapter with filtering by nationality name
 */
class NationalityAdapter(context: Context, @param:LayoutRes private val itemLayoutId: Int, private val nationalities: List<AllNationalityItem?>) : ArrayAdapter<AllNationalityItem?>(context, itemLayoutId, nationalities), Filterable {

    private var visibleNationalities: List<AllNationalityItem?> = nationalities

    override fun getItem(position: Int): AllNationalityItem? {
        return visibleNationalities[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var v = convertView as TextView?
        if (v == null) {
            v = LayoutInflater.from(context).inflate(itemLayoutId, parent, false) as TextView
        }
        // A null item gives null text, which leaves the row blank.
        v.text = visibleNationalities[position]?.nationalityName
        return v
    }

    override fun getCount(): Int {
        return visibleNationalities.size
    }

    override fun getFilter(): Filter {
        return object: Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val query: String? = constraint?.toString()?.lowercase(Locale.getDefault())
                val results = FilterResults()
                results.values = if (query != null && query.isNotEmpty()) {
                    // Every item and its name must be non-null here, or the !! throws. A null or
                    // empty query skips this step and returns the full list.
                    nationalities.filter{it?.nationalityName!!.lowercase(Locale.getDefault()).contains(query)}
                } else {
                    nationalities
                }

                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                @Suppress("UNCHECKED_CAST")
                visibleNationalities = results.values as List<AllNationalityItem?>

                // Tells the list view that its count and rows changed, so it redraws from the new
                // list.
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemId(position: Int): Long {
        return visibleNationalities[position]?.nationalityId!!.toLong()
    }
}

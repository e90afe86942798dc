/*
 * Feeds a list view of job titles, drawing each item's jobTitle into a TextView and narrowing the
 * items by case-insensitive substring match. The constructor's list is never changed. Each filter
 * pass builds a new list from it, and publishResults swaps that list into visibleJobTitles.
 * getItem, getView, getCount and getItemId all read visibleJobTitles, so positions index the
 * current filtered items.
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
import com.dormedor.network.model.login.AllJobTitlesItem
import java.util.Locale

class JobTitleAdapter(context: Context, @param:LayoutRes private val itemLayoutId: Int, private val jobTitles: List<AllJobTitlesItem>) : ArrayAdapter<AllJobTitlesItem?>(context, itemLayoutId, jobTitles), Filterable {

    /**
     * Begins as the full list, so every title shows before any query is typed.
     */
    private var visibleJobTitles: List<AllJobTitlesItem> = jobTitles

    override fun getItem(position: Int): AllJobTitlesItem? {
        return visibleJobTitles[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var v = convertView as TextView?
        if (v == null) {
            // Reached only when no recycled view is offered; the item layout's root must be a
            // TextView for this cast to succeed.
            v = LayoutInflater.from(context).inflate(itemLayoutId, parent, false) as TextView
        }
        v.text = visibleJobTitles[position].jobTitle
        return v
    }

    override fun getCount(): Int {
        return visibleJobTitles.size
    }

    override fun getFilter(): Filter {
        return object: Filter() {

            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val query: String? = constraint?.toString()?.lowercase(Locale.getDefault())
                val results = FilterResults()
                // A null or empty query restores the whole list. Otherwise both sides are
                // lowercased, so the query "eng" matches "Engineer".
                results.values = if (query != null && query.isNotEmpty()) {
                    jobTitles.filter{it.jobTitle!!.lowercase(Locale.getDefault()).contains(query)}
                } else {
                    jobTitles
                }

                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                @Suppress("UNCHECKED_CAST")
                visibleJobTitles = results.values as List<AllJobTitlesItem>
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemId(position: Int): Long {
        // Requires a non-null id on every item; the position indexes the filtered list, not the
        // constructor's list.
        return visibleJobTitles[position].id!!.toLong()
    }
}

/*
 * Decides, for every adapter position, whether it is a content row, the paging footer or the empty
 * row, and inflates the matching layout. getItemCount and getItemViewType must agree on where the
 * footer sits, and both read items, hasMore and totalCount. onCreateViewHolder then inflates a
 * view according to the type chosen. The constructor and bindEmptyMessage each take a bit mask,
 * where a set bit swaps the passed argument for a default.
 */
package app.cv.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ResourceIds;

import com.dormedor.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base list adapter: subclasses supply the content row layout, and this class adds the paging
 * footer row and the single empty row.
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Stored as given, not copied, so the caller's changes to this list appear on the next notify
	 * call.
	 */
	public final List<?> items;
	/**
	 * Set to null when bit 2 of the constructor mask is set.
	 */
	public Function0<Unit> onLoadMore;
	public boolean hasMore;
	/**
	 * The number of results available in total. Comparing it with items.size() decides whether a
	 * footer row is counted.
	 */
	public int totalCount;
	public boolean isLoading;
	public int status;

	public abstract int getLayoutRes();
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// A null parent throws through throwJavaNpe, which never returns. The throw null after it
		// is never reached, and only tells Java that this branch does not fall through.
		if (parent == null) {
			Intrinsics.throwJavaNpe("parent");
			throw null;
		} else if (viewType != 3) {
			// Every type other than 3 and 4, including 2, inflates the subclass's content layout
			// from getLayoutRes.
			switch (viewType) {
				case 4:
					// attachToRoot is false because the RecyclerView adds each row view itself.
					View emptyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_empty_item, parent, false);
					Intrinsics.checkNotNullExpressionValue(emptyView, "emptyView");
					return new EmptyViewHolder(emptyView);
				default:
					View contentView = LayoutInflater.from(parent.getContext()).inflate(getLayoutRes(), parent, false);
					Intrinsics.checkNotNullExpressionValue(contentView, "LayoutInflater.from(pare\u2026wLayout(), parent, false)");
					return new ContentViewHolder(contentView);
			}
		} else {
			View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_footer_loading, parent, false);
			Intrinsics.checkNotNullExpressionValue(footerView, "footerView");
			return new FooterViewHolder(footerView);
		}
	}
	
	/**
	 * These are inner classes, so each holder keeps a reference to the adapter that created it.
	 * Beyond ViewHolder they add nothing except marking the row kind.
	 */
	public final class ContentViewHolder extends RecyclerView.ViewHolder {
		public ContentViewHolder(View view) {
			super(view);
		}
	}
	
	public final class FooterViewHolder extends RecyclerView.ViewHolder {
		public FooterViewHolder(View view) {
			super(view);
		}
	}
	
	public final class EmptyViewHolder extends RecyclerView.ViewHolder {
		public EmptyViewHolder(View view) {
			super(view);
		}
		
		/**
		 * Bit 1 of the mask selects the default no-jobs text. Without that bit the message passed is
		 * shown, and a null one ends in a throw. An empty message falls back to msg_no_records.
		 */
		public static void bindEmptyMessage(EmptyViewHolder holder, String message, int defaultsMask) {
			String text;
			// As in the constructor, a set bit means the message argument is ignored and a default
			// text is used instead.
			if ((defaultsMask & 1) != 0) {
				View view = holder.itemView;
				Intrinsics.checkNotNullExpressionValue(view, "itemView");
				
				text = view.getContext().getString(R.string.msg_no_jobs);
				Intrinsics.checkNotNullExpressionValue(text, "itemView.context.getString(R.string.msg_no_jobs)");
			} else {
				text = message;
			}
			if (text == null) {
				Intrinsics.throwJavaNpe("noRecordMessage");
				throw null;
			}
			View view = holder.itemView;
			((AppCompatImageView) view.findViewById(ResourceIds.ivNoRecord)).setImageResource(R.drawable.ic_cv_writing);
			TextView textView = (AppCompatTextView) view.findViewById(ResourceIds.txtNoRecordMessage);
			Intrinsics.checkNotNullExpressionValue(textView, "txtNoRecordMessage");
			// With mask 1 the message argument is never read, so passing null together with mask 1
			// does not throw.
			textView.setText(text.length() == 0 ? view.getContext().getString(R.string.msg_no_records) : text);
		}
	}

	/**
	 * Worked case: with 10 items and totalCount 25, position 10 gives 3 and positions 0 to 9 give
	 * 2. With an empty list and totalCount above 0, position 0 gives 3 rather than 4.
	 */
	public final int resolveViewType(int position) {
		// Same as getItemViewType but ignores hasMore.
		if (this.totalCount <= position || position != this.items.size()) {
			return !this.items.isEmpty() ? 2 : 4;
		}
		return 3;
	}
	
	/**
	 * Must stay in step with getItemViewType, because every position below this count is given a
	 * type there.
	 */
	public int getItemCount() {
		// An empty list still reports one row, for the empty view. One footer row is added only
		// while hasMore is set and totalCount exceeds the loaded size, e.g. 10 loaded of 25 gives
		// 11.
		return !this.items.isEmpty() ? (!this.hasMore || this.totalCount <= this.items.size()) ? this.items.size() : this.items.size() + 1 : 1;
	}
	
	// 2: content item, 3: loading footer, 4: empty view
	public int getItemViewType(int position) {
		// Position items.size() becomes the footer only while hasMore is set and totalCount is
		// above that position, as getItemCount counts it; it stays while the next page loads.
		return (!this.hasMore || this.totalCount <= position || position != this.items.size()) ? !this.items.isEmpty() ? 2 : 4 : 3;
	}
	
	public BaseListAdapter(List items, Function0 onLoadMore, int totalCount, int defaultsMask) {
		// Bits 2 and 4 of defaultsMask select the defaults: no load-more action, and a totalCount of 0.
		onLoadMore = (defaultsMask & 2) != 0 ? null : onLoadMore;
		totalCount = (defaultsMask & 4) != 0 ? 0 : totalCount;
		this.items = items;
		this.onLoadMore = onLoadMore;
		this.totalCount = totalCount;
		// status starts at 1 and hasMore starts true. A first page whose totalCount exceeds its
		// size therefore counts a footer right away.
		this.status = 1;
		this.hasMore = true;
	}
}

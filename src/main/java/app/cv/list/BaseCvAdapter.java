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
public abstract class BaseCvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public final List<?> items;
	public Function0<Unit> onEmptyAction;
	public boolean hasMore;
	public int totalCount;
	public boolean isLoading;
	public int status;

	public abstract int getLayoutRes();
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View inflate;
		if (viewGroup == null) {
			Intrinsics.throwJavaNpe("parent");
			throw null;
		} else if (i != 3) {
			switch (i) {
				case 4:
					View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_empty_item, viewGroup, false);
					Intrinsics.checkNotNullExpressionValue(inflate2, "emptyView");
					return new EmptyViewHolder(inflate2);
				default:
					inflate = LayoutInflater.from(viewGroup.getContext()).inflate(getLayoutRes(), viewGroup, false);
					Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare\u2026wLayout(), parent, false)");
					return new ContentViewHolder(inflate);
			}
		} else {
			View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_footer_loading, viewGroup, false);
			Intrinsics.checkNotNullExpressionValue(inflate2, "footerView");
			return new FooterViewHolder(inflate2);
		}
	}
	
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
		public static void bindEmptyMessage(EmptyViewHolder emptyViewHolder, String str, int i) {
			String string;
			if ((i & 1) != 0) {
				View view = emptyViewHolder.itemView;
				Intrinsics.checkNotNullExpressionValue(view, "itemView");
				
				string = view.getContext().getString(R.string.msg_no_jobs);
				Intrinsics.checkNotNullExpressionValue(string, "itemView.context.getString(R.string.msg_no_jobs)");
			} else {
				string = str;
			}
			if (string == null) {
				Intrinsics.throwJavaNpe("noRecordMessage");
				throw null;
			}
			View view = emptyViewHolder.itemView;
			((AppCompatImageView) view.findViewById(ResourceIds.ivNoRecord)).setImageResource(R.drawable.ic_cv_writing);
			TextView textView = (AppCompatTextView) view.findViewById(ResourceIds.txtNoRecordMessage);
			Intrinsics.checkNotNullExpressionValue(textView, "txtNoRecordMessage");
			textView.setText(string.length() == 0 ? view.getContext().getString(R.string.msg_no_records) : string);
		}
	}

	public final int resolveViewType(int i) {
		// Same as getItemViewType but ignores hasMore.
		if (this.totalCount <= i || i != this.items.size()) {
			return !this.items.isEmpty() ? 2 : 4;
		}
		return 3;
	}
	
	public int getItemCount() {
		// An empty list still reports one row, for the empty view. One footer row is added only
		// while hasMore is set and totalCount exceeds the loaded size, e.g. 10 loaded of 25 gives
		// 11.
		return !this.items.isEmpty() ? (!this.hasMore || this.totalCount <= this.items.size()) ? this.items.size() : this.items.size() + 1 : 1;
	}
	
	// 2: content item, 3: loading footer, 4: empty view
	public int getItemViewType(int i) {
		// Position items.size() becomes the footer only while hasMore is set and totalCount is
		// above that position, as getItemCount counts it; it stays while the next page loads.
		return (!this.hasMore || this.totalCount <= i || i != this.items.size()) ? !this.items.isEmpty() ? 2 : 4 : 3;
	}
	
	public BaseCvAdapter(List list, Function0 aVar, int i, int i2) {
		// Bits 2 and 4 of i2 select the defaults: no empty action, and a totalCount of 0.
		aVar = (i2 & 2) != 0 ? null : aVar;
		i = (i2 & 4) != 0 ? 0 : i;
		this.items = list;
		this.onEmptyAction = aVar;
		this.totalCount = i;
		this.status = 1;
		this.hasMore = true;
	}
}

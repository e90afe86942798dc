/*
 * Shows a list of CV files. Each row takes its background from the item's selected flag, its name
 * from the last path segment of the CV path, and an icon chosen by file extension.
 * CvItemClickListener is attached to each row at bind time. It changes the selection through the
 * shared items list and selectedPosition, then calls onItemClick. Selection is stored on the
 * CVBean items themselves, so it survives rebinding, and notifyDataSetChanged redraws it.
 */
package app.cv.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ResourceIds;

import com.dormedor.R;
import com.dormedor.model.CVBean;
import com.dormedor.widget.SquareImageView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Adapter for CV list
 */
public final class CvListAdapter extends RecyclerView.Adapter {
	/**
	 * Backing list shared with the click listener, which reads and sets the selected flag on its
	 * entries; the row count follows its size.
	 */
	public final ArrayList<CVBean> items;
    /**
     * When this is false, taps only fire onItemClick and never change the selection.
     */
    public final boolean selectable;
    public final Function1<Integer, Unit> onItemClick;
    /**
     * Starts at -1 even if some items arrive already selected, so the first tap does not clear
     * them; it is never reset to -1 afterwards.
     */
    public int selectedPosition;

    public CvListAdapter(ArrayList<CVBean> items, boolean selectable, Function1<? super Integer, Unit> onItemClick) {

        this.items = items;
        this.selectable = selectable;
        this.onItemClick = (Function1<Integer, Unit>) onItemClick;
        this.selectedPosition = -1;
    }

    public int getItemCount() {
        return this.items.size();
    }

	@Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CvViewHolder cvViewHolder = (CvViewHolder) viewHolder;
        LinearLayout linearLayout;
        String fileName;
        int backgroundRes;
        // A null holder fails at once with a NullPointerException that names the parameter.
        if (cvViewHolder == null) {
            Intrinsics.throwJavaNpe("holder");
            throw null;
        }
        if (this.items.get(position).isSelected()) {
            View itemView = cvViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
            linearLayout = (LinearLayout) itemView.findViewById(ResourceIds.mainContaner);
            backgroundRes = R.drawable.bg_item_cv_selected;
        } else {
            View itemView = cvViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
            linearLayout = (LinearLayout) itemView.findViewById(ResourceIds.mainContaner);
            backgroundRes = R.drawable.bg_item_cv;
        }
        
        // The background is set in both branches because rows are recycled and would otherwise
        // keep the state of the row they last showed.
        linearLayout.setBackgroundResource(backgroundRes);
        
        String cvPath = this.items.get(position).getCvPath();
        if (cvPath != null) {
            // Keeps the text after the last slash: "/files/cv.pdf" gives lastIndexOf 6 and
            // substring(7), which is "cv.pdf". A path without a slash gives -1 + 1 = 0, so the
            // whole path is shown.
            fileName = cvPath.substring(StringsKt.lastIndexOf(cvPath, "/", StringsKt.getLastIndex(cvPath), false) + 1);
            Intrinsics.checkNotNullExpressionValue(fileName, "(this as java.lang.String).substring(startIndex)");
        } else {
            // A null path shows an empty name and falls through to the text-file icon.
            fileName = "";
        }
        
        View nameItemView = cvViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(nameItemView, "holder.itemView");
        TextView textView = (AppCompatTextView) nameItemView.findViewById(ResourceIds.tvName);
        Intrinsics.checkNotNullExpressionValue(textView, "holder.itemView.tvName");
        textView.setText(fileName);
        
        SquareImageView squareImageView;
        int thumbRes;
        // Matching is case sensitive, so only all-lower or all-upper ".pdf" and ".doc" pick their
        // own icons; "cv.Pdf" or "cv.docx" get the text-file icon.
        if (!StringsKt.endsWith(fileName, ".PDF", false) && !StringsKt.endsWith(fileName, ".pdf", false)) {
            if (!StringsKt.endsWith(fileName, ".doc", false) && !StringsKt.endsWith(fileName, ".DOC", false)) {
                View thumbItemView = cvViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(thumbItemView, "holder.itemView");
                squareImageView = (SquareImageView) thumbItemView.findViewById(ResourceIds.ivThumb);
                thumbRes = R.drawable.ic_text_file;
            } else {
                View thumbItemView = cvViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(thumbItemView, "holder.itemView");
                squareImageView = (SquareImageView) thumbItemView.findViewById(ResourceIds.ivThumb);
                thumbRes = R.drawable.ic_doc;
            }
        } else {
            View thumbItemView = cvViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(thumbItemView, "holder.itemView");
            squareImageView = (SquareImageView) thumbItemView.findViewById(ResourceIds.ivThumb);
            thumbRes = R.drawable.ic_pdf;
        }
        squareImageView.setImageResource(thumbRes);
        View containerItemView = cvViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(containerItemView, "holder.itemView");
        LinearLayout container = (LinearLayout) containerItemView.findViewById(ResourceIds.mainContaner);
        // A new listener is made on each bind and captures this position, so a row must be rebound
        // (as notifyDataSetChanged does) whenever items move.
        container.setOnClickListener(new CvItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.throwJavaNpe("viewGroup");
            throw null;
        } else {
            // Inflated with attachToRoot set to false, so the RecyclerView adds the row itself
            // while the parent still supplies the layout params.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cv, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new CvViewHolder(view);
        }
    }

    public final class CvViewHolder extends RecyclerView.ViewHolder {
        public CvViewHolder(View view) {
            super(view);
        }
    }
}

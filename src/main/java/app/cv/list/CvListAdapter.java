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
	 * selectedPosition stays -1 until a row is clicked in selectable mode. CvItemClickListener
	 * reads it to clear the previous selection.
	 */
	public final ArrayList<CVBean> items;
    public final boolean selectable;
    public final Function1<Integer, Unit> onItemClick;
    public int selectedPosition;

    public CvListAdapter(ArrayList<CVBean> arrayList, boolean z, Function1<? super Integer, Unit> function1) {

        this.items = arrayList;
        this.selectable = z;
        this.onItemClick = (Function1<Integer, Unit>) function1;
        this.selectedPosition = -1;
    }

    public int getItemCount() {
        return this.items.size();
    }

	@Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast runs before the null check, so a null holder casts to null and then ends in the
        // throw.
        CvViewHolder cvViewHolder = (CvViewHolder) viewHolder;
        LinearLayout linearLayout;
        String str;
        int i_background2;
        if (cvViewHolder == null) {
            Intrinsics.throwJavaNpe("holder");
            throw null;
        }
        // The background follows the bean's own isSelected flag, not selectedPosition.
        if (((CVBean) this.items.get(i)).isSelected()) {
            View view = cvViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
            linearLayout = (LinearLayout) view.findViewById(ResourceIds.mainContaner);
            i_background2 = R.drawable.bg_item_cv_selected;
        } else {
            View view2 = cvViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view2, "holder.itemView");
            linearLayout = (LinearLayout) view2.findViewById(ResourceIds.mainContaner);
            i_background2 = R.drawable.bg_item_cv;
        }
        
        linearLayout.setBackgroundResource(i_background2);
        
        String cvPath = this.items.get(i).getCvPath();
        if (cvPath != null) {
            // The shown name is cut from the index returned by the "/" lookup plus one. A null
            // path shows an empty name.
            str = cvPath.substring(StringsKt.lastIndexOf(cvPath, "/", StringsKt.getLastIndex(cvPath), false) + 1);
            Intrinsics.checkNotNullExpressionValue(str, "(this as java.lang.String).substring(startIndex)");
        } else {
            str = "";
        }
        
        View view3 = cvViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view3, "holder.itemView");
        TextView textView = (AppCompatTextView) view3.findViewById(ResourceIds.tvName);
        Intrinsics.checkNotNullExpressionValue(textView, "holder.itemView.tvName");
        textView.setText(str);
        
        SquareImageView squareImageView;
        int thumbRes;
        // Upper- and lower-case ".pdf" are tested first, then ".doc". Any other name, including
        // the empty one, gets the text-file icon.
        if (!StringsKt.endsWith(str, ".PDF", false) && !StringsKt.endsWith(str, ".pdf", false)) {
            if (!StringsKt.endsWith(str, ".doc", false) && !StringsKt.endsWith(str, ".DOC", false)) {
                View view4 = cvViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view4, "holder.itemView");
                squareImageView = (SquareImageView) view4.findViewById(ResourceIds.ivThumb);
                thumbRes = R.drawable.ic_text_file;
            } else {
                View view5 = cvViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view5, "holder.itemView");
                squareImageView = (SquareImageView) view5.findViewById(ResourceIds.ivThumb);
                thumbRes = R.drawable.ic_doc;
            }
        } else {
            View view6 = cvViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view6, "holder.itemView");
            squareImageView = (SquareImageView) view6.findViewById(ResourceIds.ivThumb);
            thumbRes = R.drawable.ic_pdf;
        }
        squareImageView.setImageResource(thumbRes);
        View view7 = cvViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view7, "holder.itemView");
        LinearLayout linearLayout2 = (LinearLayout) view7.findViewById(ResourceIds.mainContaner);
        // A new listener is created on every bind and captures the position at bind time. Any
        // selectable click calls notifyDataSetChanged, which rebinds rows with current positions.
        linearLayout2.setOnClickListener(new CvItemClickListener(this, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup == null) {
            Intrinsics.throwJavaNpe("viewGroup");
            throw null;
        } else {
            // Every row uses item_cv; this adapter has a single view type.
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cv, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "view");
            return new CvViewHolder(inflate);
        }
    }

    public final class CvViewHolder extends RecyclerView.ViewHolder {
        public CvViewHolder(View view) {
            super(view);
        }
    }
}

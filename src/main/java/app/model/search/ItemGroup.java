/*
 * Holds a titled list of search items that the expandable list library shows as a collapsible
 * parent row, and moves that data between Android components through a Parcel. writeToParcel and
 * the Parcel constructor must handle the same fields in the same order: the title first, then the
 * typed item list.
 */
package app.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.bignerdranch.expandablerecyclerview.model.Parent;

/**
 * Groups search items under a title. getChildList() returns the items field itself, so changes made through
 * it alter this group.
 */
public class ItemGroup implements Parent<SearchItem>, Parcelable {

    public String title;
    public List<SearchItem> items;

    public ItemGroup(String title, List<SearchItem> items) {
        this.title = title;
        this.items = items;
    }

    @Override
    public boolean isInitiallyExpanded() {
        // Every group starts collapsed when it is first shown.
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeTypedList(this.items);
    }

    public ItemGroup(Parcel in) {
        this.title = in.readString();
        // Items are rebuilt through SearchItem.CREATOR, which matches the writeTypedList call in
        // writeToParcel.
        this.items = in.createTypedArrayList(SearchItem.CREATOR);
    }

    public static final Parcelable.Creator<ItemGroup> CREATOR = new Parcelable.Creator<ItemGroup>() {
        @Override
        public ItemGroup createFromParcel(Parcel source) {
            return new ItemGroup(source);
        }

        @Override
        public ItemGroup[] newArray(int size) {
            return new ItemGroup[size];
        }
    };

    @Override
    public List<SearchItem> getChildList() {
        return items;
    }
}

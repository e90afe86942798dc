/*
 * Describes one selectable search entry with a quantity, label, selection flag, optional price and
 * list position, and flattens it to a Parcel and back. The Parcel constructor reads the fields in
 * exactly the order writeToParcel writes them, so a field added to one must be added to the other
 * at the same place.
 */
package app.model.search;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchItem implements Parcelable {
    public int quantity;
    public String label;
    public boolean selected;
    public Double price;
    public int position;

    /**
     * Leaves selected false, price null and position 0 until the caller sets them.
     */
    public SearchItem(int quantity, String label) {
        this.quantity = quantity;
        this.label = label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.quantity);
        dest.writeString(this.label);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        // A null price is written as a lone 0 flag, and a set price as a 1 flag followed by the
        // double, which the Parcel constructor reads back the same way.
        if (this.price == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.price);
        }
        dest.writeInt(this.position);
    }

    public SearchItem(Parcel in) {
        this.quantity = in.readInt();
        this.label = in.readString();
        this.selected = in.readByte() != 0;
        if (in.readByte() == 0) {
            this.price = null;
        } else {
            this.price = in.readDouble();
        }
        this.position = in.readInt();
    }

    public static final Parcelable.Creator<SearchItem> CREATOR = new Parcelable.Creator<SearchItem>() {
        @Override
        public SearchItem createFromParcel(Parcel source) {
            return new SearchItem(source);
        }

        @Override
        public SearchItem[] newArray(int size) {
            return new SearchItem[size];
        }
    };
}

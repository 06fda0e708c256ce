/*
 * Holds an immutable description of one recording: its uri, title, duration, size, modification
 * time and a pending flag. It can be written to and rebuilt from a Parcel. Equality, hashing and
 * toString cover all six fields, so two objects built from the same values are interchangeable.
 */
package app.recording;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Recording implements Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, and reordering either side
     * would shift every later value. A null title read from the parcel makes the constructor
     * throw.
     */
    public static final Parcelable.Creator<Recording> CREATOR = new Parcelable.Creator<Recording>() {
        @Override
        public final Recording createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new Recording(parcel.readParcelable(Recording.class.getClassLoader()), parcel.readString(),
                    parcel.readInt(), parcel.readLong(), parcel.readLong(), parcel.readInt() != 0);
        }

        @Override
        public final Recording[] newArray(int size) {
            return new Recording[size];
        }
    };

    private final int duration;

    private final boolean isPending;

    private final long modified;

    private final long size;
    private final String title;
    private final Uri uri;

    public Recording(Uri uri, String title, int duration, long size, long modified, boolean isPending) {
        // A null uri or title throws here, before any field is assigned.
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(title, "title");
        this.uri = uri;
        this.title = title;
        this.duration = duration;
        this.size = size;
        this.modified = modified;
        this.isPending = isPending;
    }

    // Bit 0x20 of defaultMask means isPending was left out and defaults to false
    public Recording(Uri uri, String title, int duration, long size, long modified, boolean isPending, int defaultMask, DefaultConstructorMarker marker) {
        this(uri, title, duration, size, modified, (defaultMask & 0x20) != 0 ? false : isPending);
    }

    public final int getDuration() {
        return this.duration;
    }

    public final long getModified() {
        return this.modified;
    }

    public final long getSize() {
        return this.size;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public int describeContents() {
        // Returns 0, meaning the parcel carries no special contents such as file descriptors.
        return 0;
    }

    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Recording)) {
            return false;
        }
        Recording recording = (Recording) other;
        if (!Intrinsics.areEqual(this.uri, recording.uri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, recording.title)) {
            return false;
        }
        if (this.duration != recording.duration) {
            return false;
        }
        if (this.size != recording.size) {
            return false;
        }
        if (this.modified != recording.modified) {
            return false;
        }
        return this.isPending == recording.isPending;
    }

    public final boolean isPending() {
        return this.isPending;
    }

    @Override
    public int hashCode() {
        // Folds the fields left to right as h = h * 31 + field, with the longs reduced by
        // Long.hashCode and the pending flag counted as 1 or 0. Objects that are equal therefore
        // get equal hashes.
        int hashCode = ((((((((this.uri.hashCode() * 31) + this.title.hashCode()) * 31) + this.duration) * 31) + Long.hashCode(this.size)) * 31) + Long.hashCode(this.modified)) * 31;
        return hashCode + (this.isPending ? 1 : 0);
    }

    @Override
    public String toString() {
        return "Recording(uri=" + this.uri + ", title=" + this.title + ", duration=" + this.duration + ", size=" + this.size + ", modified=" + this.modified + ", isPending=" + this.isPending + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeParcelable(this.uri, flags);
        out.writeString(this.title);
        out.writeInt(this.duration);
        out.writeLong(this.size);
        out.writeLong(this.modified);
        // The boolean is written as the int 1 or 0, and createFromParcel treats any non-zero value
        // as true.
        out.writeInt(this.isPending ? 1 : 0);
    }
}

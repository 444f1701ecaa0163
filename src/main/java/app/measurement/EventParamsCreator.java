/*
 * Rebuilds a zzap from a Parcel. It reads a header that gives the end position, then walks tagged
 * fields until it reaches that position. Field id 1 holds the Bundle. Other ids are skipped, so
 * unknown fields don't stop the read.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

import com.google.android.gms.measurement.internal.zzap;

public final class EventParamsCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int n) {
        return new zzap[n];
    }

    @Override
    public final Object createFromParcel(Parcel unsafeBundle) {
        Bundle unsafeBundle2;
        int n = ParcelReader.readHeader(unsafeBundle);
        Bundle bundle = null;
        while (unsafeBundle.dataPosition() < n) {
            int n2 = unsafeBundle.readInt();
            // Casting to char keeps the low 16 bits of the header int, which carry the field id.
            switch ((char)n2) {
                default: {
                    ParcelReader.skipField(unsafeBundle, n2);
                    break;
                }
                case 1: {
                    unsafeBundle2 = ParcelReader.readBundle(unsafeBundle, n2);
                    bundle = unsafeBundle2;
                    break;
                }
            }
        }
        ParcelReader.finishRead(unsafeBundle, n);
        // If field 1 never appeared, the zzap is built with a null bundle.
        return new zzap(bundle);
    }
}

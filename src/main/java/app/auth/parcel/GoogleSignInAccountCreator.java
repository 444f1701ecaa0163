/*
 * Rebuilds a GoogleSignInAccount from a Parcel by reading tagged fields until the recorded end
 * position, then passing whatever was found to the constructor. Fields absent from the parcel stay
 * null, or 0 for the expiration time. Unknown tags are skipped, so parcels with extra or missing
 * fields still decode.
 */
package app.auth.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // end bounds the loop below: fields are read only while dataPosition is before it.
        int end = P4.a_2.m(parcel);
        String id = null;
        String idToken = null;
        String email = null;
        String displayName = null;
        Uri photoUrl = null;
        String serverAuthCode = null;
        String obfuscatedIdentifier = null;
        ArrayList<Scope> grantedScopes = null;
        String familyName = null;
        String givenName = null;
        // Stays 0 when tag 8 is absent from the parcel.
        long expirationTime = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the header's low 16 bits, which the cases compare as the field
            // tag. The full header is still passed to each reader.
            switch ((char) header) {
                case 2:
                    id = P4.a_2.c(parcel, header);
                    break;
                case 3:
                    idToken = P4.a_2.c(parcel, header);
                    break;
                case 4:
                    email = P4.a_2.c(parcel, header);
                    break;
                case 5:
                    displayName = P4.a_2.c(parcel, header);
                    break;
                case 6:
                    photoUrl = P4.a_2.b(parcel, header, Uri.CREATOR);
                    break;
                case 7:
                    serverAuthCode = P4.a_2.c(parcel, header);
                    break;
                case 8:
                    expirationTime = P4.a_2.j(parcel, header);
                    break;
                case 9:
                    obfuscatedIdentifier = P4.a_2.c(parcel, header);
                    break;
                case 10:
                    grantedScopes = P4.a_2.e(parcel, header, Scope.CREATOR);
                    break;
                case 11:
                    familyName = P4.a_2.c(parcel, header);
                    break;
                // '\f' is char 12, so this case handles tag 12.
                case '\f':
                    givenName = P4.a_2.c(parcel, header);
                    break;
                // An unknown tag goes to l with its header instead of ending the loop.
                default:
                    P4.a_2.l(parcel, header);
                    break;
            }
        }
        P4.a_2.f(parcel, end);
        return new GoogleSignInAccount(id, idToken, email, displayName, photoUrl, serverAuthCode, expirationTime, obfuscatedIdentifier, grantedScopes, familyName, givenName);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new GoogleSignInAccount[size];
    }
}

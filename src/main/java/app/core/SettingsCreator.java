/*
 * Rebuilds SettingsData from a Parcel. It reads a header giving the end position, then walks
 * tagged fields until that position, takes ints for ids 1, 2 and 5 and strings for ids 3 and 4,
 * skips the rest and checks the end before building the result.
 */
package app.core;

public final class SettingsCreator implements android.os.Parcelable.Creator {

    @Override
    public final java.lang.Object createFromParcel(android.os.Parcel parcel) {
        int end = EditorKeyCodes.readHeader(parcel);
        java.lang.String firstString = null;
        String secondString = null;
        int firstInt = 0;
        int secondInt = 0;
        int thirdInt = 0;
        // Fields may arrive in any order, and one that is absent keeps its default of 0 or null.
        while (parcel.dataPosition() < end) {
            int nextInt = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) nextInt) {
                case 1:
                    firstInt = EditorKeyCodes.readInt(parcel, nextInt);
                    break;
                case 2:
                    secondInt = EditorKeyCodes.readInt(parcel, nextInt);
                    break;
                case 3:
                    firstString = EditorKeyCodes.readString(parcel, nextInt);
                    break;
                case 4:
                    secondString = EditorKeyCodes.readString(parcel, nextInt);
                    break;
                case 5:
                    thirdInt = EditorKeyCodes.readInt(parcel, nextInt);
                    break;
                default:
                    // Skipping unknown ids lets a parcel that carries extra fields still be read.
                    EditorKeyCodes.skipField(parcel, nextInt);
            }
        }
        // Validates that reading stopped exactly at the end given by the header.
        EditorKeyCodes.checkEnd(parcel, end);
        return new SettingsData(firstInt, secondInt, thirdInt, firstString, secondString);
    }

    @Override
    public final java.lang.Object[] newArray(int i) {
        return new SettingsData[i];
    }

}

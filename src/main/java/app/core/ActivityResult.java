/*
 * Holds an activity's result code and an optional Intent as an immutable Parcelable value.
 * toString spells out the two standard codes. writeToParcel writes the code, then a 0/1 presence
 * flag, then the Intent only when it is present.
 */
package app.core;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements Parcelable {
   /**
    * Any reader of the parcel has to consume the int code, the flag and then the optional Intent
    * in the same order that writeToParcel writes them.
    */
   public static final Parcelable.Creator<ActivityResult> CREATOR = new ActivityResultCreator(0);
   public final int resultCode;
   public final Intent data;

   /**
    * The Intent comes first and the code second, which is the reverse of the field order.
    */
   public ActivityResult(Intent data, int resultCode) {
      this.resultCode = resultCode;
      this.data = data;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ActivityResult{resultCode=");
      String code;
      // -1 and 0 are the platform's RESULT_OK and RESULT_CANCELED values. Any other code prints as
      // a number, for example "ActivityResult{resultCode=5, data=null}".
      switch (this.resultCode) {
         case -1:
            code = "RESULT_OK";
            break;
         case 0:
            code = "RESULT_CANCELED";
            break;
         default:
            code = String.valueOf(this.resultCode);
      }

      return builder.append(code).append(", data=").append(this.data).append('}').toString();
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // This throws NullPointerException when parcel is null, before anything is written.
      parcel.getClass();
      parcel.writeInt(this.resultCode);
      Intent data = this.data;
      // The flag tells a reader whether Intent data follows, so a null Intent costs only this one
      // int.
      parcel.writeInt(data == null ? 0 : 1);
      if (data != null) {
         data.writeToParcel(parcel, flags);
      }
   }
}

package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSavedState extends SavedStateBase {
   public static final Parcelable.Creator<ParcelableSavedState> CREATOR = new ParcelableCreator(3);
   public Parcelable parcelableState;

   public ParcelableSavedState(Parcel source, ClassLoader loader) {
      // Fields are read in the order writeToParcel writes them, with the base state first and then
      // parcelableState.
      super(source, loader);

      // Use the provided loader or fall back to the RecyclerView library's class loader
      ClassLoader classLoader = (loader != null) ? loader : androidx.recyclerview.widget.j.class.getClassLoader();

      // Read the parcelable state
      this.parcelableState = source.readParcelable(classLoader);
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      // Call the superclass's writeToParcel method
      super.writeToParcel(dest, flags);

      // Write the parcelableState to the Parcel
      dest.writeParcelable(this.parcelableState, 0);
   }

   /**
    * parcelableState stays null until the caller sets it.
    */
   public ParcelableSavedState(Parcelable superState) {
      super(superState);
   }
}

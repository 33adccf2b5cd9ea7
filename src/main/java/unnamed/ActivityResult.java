/*
 * Holds an activity's result code and optional Intent, prints them readably, and writes them to a
 * Parcel in a fixed order: the code, a 0/1 presence flag, then the Intent's own data only when it
 * is present. Anything reading the Parcel back must take the fields in that same order.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements Parcelable {
   /**
    * Parcel readers look up this creator through the static field named CREATOR, as Parcelable
    * requires.
    */
   public static final Creator<ActivityResult> CREATOR = new ActivityResultCreator((byte)0);
   public final Intent data;
   public final int resultCode;

   public ActivityResult(Intent data, int resultCode) {
      super();
      this.resultCode = resultCode;
      this.data = data;
   }

   public int describeContents() {
      return 0;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ActivityResult{");
      builder.append("resultCode=");
      int code = this.resultCode;
      String label;
      // -1 and 0 are the platform's RESULT_OK and RESULT_CANCELED values, so they print by name.
      // Any other code, for example 5, prints as its plain number.
      if (code != -1) {
         if (code != 0) {
            label = String.valueOf(code);
         } else {
            label = "RESULT_CANCELED";
         }
      } else {
         label = "RESULT_OK";
      }

      builder.append(label);
      builder.append(", data=");
      builder.append(this.data);
      builder.append('}');
      return builder.toString();
   }

   public void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(this.resultCode);
      int hasData;
      // The flag lets a reader tell a null Intent apart. With null data only two ints are written.
      if (this.data == null) {
         hasData = 0;
      } else {
         hasData = 1;
      }

      dest.writeInt(hasData);
      if (this.data != null) {
         this.data.writeToParcel(dest, flags);
      }

   }
}

/*
 * Supplies an EnumTypeAdapter for any enum type the token names and returns null for every other
 * type.
 */
package app.core;

import com.google.gson.reflect.TypeToken;

public class EnumTypeAdapterFactory implements TypeAdapterFactory {

   @Override
   public final TypeAdapter create(ValidationSession session, TypeToken token) {
      Class<Enum> enumClass = Enum.class;
      Class rawType = token.getRawType();
      // Enum itself is excluded, so only concrete enum classes or their constant subclasses get an
      // adapter.
      if (enumClass.isAssignableFrom(rawType) && rawType != Enum.class) {
         enumClass = rawType;
         // enum constants with bodies are subclasses of the declaring enum
         if (!rawType.isEnum()) {
            enumClass = (Class<Enum>)rawType.getSuperclass();
         }

         return new EnumTypeAdapter(enumClass);
      } else {
         return null;
      }
   }
}

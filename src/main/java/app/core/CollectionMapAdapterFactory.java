/*
 * Creates type adapters for either collections or maps, chosen by kind, and returns null to
 * decline any type whose raw class does not fit. For a match it resolves the element type, or the
 * key and value types, from the declared Collection or Map supertype. It then asks the session for
 * an adapter for each resolved type and wraps each one in an ElementAdapter. Finally it pairs them
 * with an object constructor from constructorConstructor that builds the container.
 */
package app.core;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Map;
import java.util.Properties;

public final class CollectionMapAdapterFactory implements TypeAdapterFactory {
   public final ConstructorConstructor constructorConstructor;
   public final int kind; // 0 = collection, any other value = map

   public CollectionMapAdapterFactory(ConstructorConstructor c, int kind) {
      constructorConstructor = c;
      this.kind = kind;
   }

   @Override
   public TypeAdapter create(ValidationSession gson, TypeToken typeToken) {
      int kind = this.kind;
      ConstructorConstructor constructorConstructor = this.constructorConstructor;

      switch (kind) {
         case 0: {
            Type type = typeToken.getType();

            Class rawType = typeToken.getRawType();
            if (!Collection.class.isAssignableFrom(rawType)) {
               return null;
            }

            Type elementType = $Gson$Types.getSupertype(type, rawType, Collection.class);
            // A parameterized supertype supplies its first type argument. For example,
            // List<String> gives String, while a raw ArrayList has no arguments and falls back to
            // Object.
            if (elementType instanceof ParameterizedType) {
               elementType = ((ParameterizedType) elementType).getActualTypeArguments()[0];
            } else {
               elementType = Object.class;
            }
            TypeAdapter elementTypeAdapter = gson.getAdapter(TypeToken.get(elementType));
            ElementAdapter elementAdapter = new ElementAdapter(gson, elementTypeAdapter, elementType, 2);

            ObjectConstructor objectConstructor = constructorConstructor.get(typeToken, false);
            return new CollectionAdapter(elementAdapter, objectConstructor, 1);
         }

         default: {
            Type type2 = typeToken.getType();

            Class rawType2 = typeToken.getRawType();
            if (!Map.class.isAssignableFrom(rawType2)) {
               return null;
            }

            Type[] keyAndValueTypes;
            // Properties is forced to String keys and String values, whatever its declared
            // supertype says.
            if (Properties.class.isAssignableFrom(rawType2)) {
               keyAndValueTypes = new Type[]{String.class, String.class};
            } else {
               Type mapType = $Gson$Types.getSupertype(type2, rawType2, Map.class);
               if (mapType instanceof ParameterizedType) {
                  keyAndValueTypes = ((ParameterizedType) mapType).getActualTypeArguments();
               } else {
                  // A raw Map has no type arguments, so both its keys and its values are read as
                  // Object.
                  keyAndValueTypes = new Type[]{Object.class, Object.class};
               }
            }

            Type keyType = keyAndValueTypes[0];
            Type valueType = keyAndValueTypes[1];

            // Keys of type boolean or Boolean get BOOLEAN_AS_STRING in place of the session's own
            // adapter. All other key types use the adapter the session returns.
            TypeAdapter keyTypeAdapter = (keyType != Boolean.TYPE && keyType != Boolean.class)
                  ? gson.getAdapter(TypeToken.get(keyType))
                  : BooleanTypeAdapters.BOOLEAN_AS_STRING;
            ElementAdapter keyAdapter = new ElementAdapter(gson, keyTypeAdapter, keyType, 2);
            TypeAdapter valueTypeAdapter = gson.getAdapter(TypeToken.get(valueType));
            ElementAdapter valueAdapter = new ElementAdapter(gson, valueTypeAdapter, valueType, 2);

            ObjectConstructor objectConstructor2 = constructorConstructor.get(typeToken, false);
            return new ElementAdapter(this, keyAdapter, valueAdapter, objectConstructor2);
         }
      }
   }
}

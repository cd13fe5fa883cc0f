/*
 * Reads and writes an object as a JSON object through a table of bound fields. read creates the
 * instance with createInstance and passes each property found in deserializedFields to block. It
 * returns the result of finalizeInstance after the object closes. write emits serializedFields in
 * their iteration order. Subclasses supply the three abstract methods.
 */
package app.core;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.Map;

public abstract class ReflectiveTypeAdapter extends TypeAdapter {
   public final BoundFields boundFields;

   public ReflectiveTypeAdapter(final BoundFields boundFields) {
      this.boundFields = boundFields;
   }

   /**
    * Called once for each matched property, with the reader positioned at that property's value.
    */
   public abstract void block(final Object instance, final JsonTokenReader reader, final BoundField field) throws IllegalAccessException, MalformedURLException, UnknownHostException, JsonReadException;

   public abstract Object createInstance();

   public abstract Object finalizeInstance(final Object instance);

   @Override
   public final Object read(JsonTokenReader reader) throws MalformedURLException, UnknownHostException, JsonReadException {
      // token 9 marks a JSON null
      if (reader.peek() == 9) {
         reader.nextNull();
         return null;
      }

      // The instance is created only after the null check, so a JSON null never builds one.
      Object instance = this.createInstance();
      BoundFields fields = this.boundFields;
      Map byName = fields.deserializedFields;

      try {
         reader.beginObject();

         while(reader.hasNext()) {
            // Properties with no bound field are skipped, so extra JSON names do not fail the
            // read.
            BoundField field = (BoundField)byName.get(reader.nextName());
            if (field != null) {
               this.block(instance, reader, field);
            } else {
               reader.skipValue();
            }
         }
      } catch (IllegalStateException e) {
         // An IllegalStateException from the reader is rethrown wrapped in a JsonException.
         throw new JsonException(e, 5);
      } catch (IllegalAccessException e) {
         RoundingUtils helper = ReflectionAccess.helper;
         Errors.fail("Unexpected IllegalAccessException occurred (Gson 2.14.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
         return null;
      }

      // Reached only after hasNext reports the end of the object, so finalizeInstance receives the
      // fully filled instance.
      reader.endObject();
      return finalizeInstance(instance);
   }

   @Override
   public final void write(JsonWriter2 writer, Object value) throws IOException {
      // A null value is written as JSON null with no object around it.
      if (value == null) {
         writer.nullValue();
         return;
      }

      writer.beginObject();

      try {
         Iterator iterator = this.boundFields.serializedFields.iterator();

         while(iterator.hasNext()) {
            ((BoundField)iterator.next()).write(writer, value);
         }
      } catch (IllegalAccessException e) {
         RoundingUtils helper = ReflectionAccess.helper;
         Errors.fail("Unexpected IllegalAccessException occurred (Gson 2.14.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
         return;
      }

      writer.endObject();
   }
}

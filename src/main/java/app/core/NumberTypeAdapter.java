/*
 * Reads JSON numbers or nulls and writes any Number; FACTORY wraps one shared adapter built with
 * number type 2.
 */
package app.core;

import java.io.IOException;

public final class NumberTypeAdapter extends TypeAdapter {

   public static final SingleTypeFactory FACTORY;
   public final int numberType;

   static {
      NumberTypeAdapter adapter = new NumberTypeAdapter(2);
      FACTORY = new SingleTypeFactory(adapter, 0);
   }

   public NumberTypeAdapter(int numberType) {
      this.numberType = numberType;
   }

   @Override
   public final Object read(JsonTokenReader reader) throws JsonEOFException {
      int token = reader.peek();
      int tokenIndex = KeyBuilder.ordinal(token);
      // Token ordinals 5 and 6 are parsed by HashUtil.readNumber using numberType, ordinal 8 is
      // consumed as null, and any other token throws with its name and the reader's path.
      if (tokenIndex != 5 && tokenIndex != 6) {
         if (tokenIndex != 8) {
            throw new JsonException("Expecting number, got: " + Checks.tokenName(token) + "; at path " + reader.getPath(false), 5);
         } else {
            reader.nextNull();
            return null;
         }
      } else {
         return HashUtil.readNumber(this.numberType, reader);
      }
   }

   @Override
   public final void write(JsonWriter writer, Object value) throws IOException {
      writer.value((Number)value);
   }
}

/*
 * Converts JSON numbers to Short and back, reading and writing null as null.
 */
package app.core;

public final class ShortTypeAdapter extends ValueAdapter {
   @Override
   public final Object read(JsonInput reader) {
      // 9 is the token kind for a JSON null.
      if (reader.peek() == 9) {
         reader.nextNull();
         return null;
      } else {
         int value;
         try {
            value = reader.nextInt();
         } catch (NumberFormatException e) {
            throw new JsonParseException(e, 12);
         }

         // Accepts -32768 through 65535, so 40000 reads as (short) -25536; outside that range it
         // logs a lossy conversion with the JSON path and returns null.
         if (value <= 65535 && value >= -32768) {
            return (short) value;
         } else {
            String path = reader.getPath();
            Logger2.lossyConversion("Lossy conversion from ", " to short; at path ",
                  String.valueOf(value).length() + 41 + path.length(), path, value);
            return null;
         }
      }
   }

   @Override
   public final void write(JsonOutput writer, Object value) {
      Number number = (Number) value;
      if (number == null) {
         writer.nullValue();
      } else {
         // For integer types, shortValue() keeps only the low 16 bits.
         writer.value(number.shortValue());
      }
   }
}

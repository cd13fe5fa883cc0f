/*
 * Reads and writes JSON numbers as doubles and refuses NaN and infinities in both directions.
 * deserialize parses the lexer's next string with Double.parseDouble. serialize prints the value
 * quoted or raw, depending on the encoder's forceQuoting flag.
 */
package app.core;

public final class DoubleSerializer implements Serializer {
   public static final DoubleSerializer INSTANCE = new DoubleSerializer();
   public static final PrimitiveDescriptor descriptor;

   static {
      descriptor = new PrimitiveDescriptor("kotlin.Double", PrimitiveKinds.DOUBLE);
   }

   @Override
   public final Object deserialize(StreamDecoder decoder) {
      Lexer lexer = (Lexer) decoder.lexer;
      String input = lexer.consumeString();
      double value;
      try {
         // Double.parseDouble throws NumberFormatException, a subclass of
         // IllegalArgumentException, so text such as "abc" reaches the catch below and fails with
         // the input in the message.
         value = Double.parseDouble(input);
      } catch (IllegalArgumentException e) {
         Lexer.fail(lexer, HashUtil.joinChar('\'', "Failed to parse type 'double' for input '", input), 0, 6);
         throw null;
      }

      // Text such as "NaN" or "Infinity" parses without error, so finiteness needs this separate
      // check.
      if (Double.isInfinite(value) || Double.isNaN(value)) {
         JsonExceptions.throwNonFinite(lexer, value);
         throw null;
      }
      return value;
   }

   @Override
   public final void serialize(PlayerBuilder encoder, Object value) {
      double doubleValue = ((Number) value).doubleValue();
      JsonComposer composer = (JsonComposer) encoder.composer;
      if (encoder.forceQuoting) {
         encoder.printQuoted(String.valueOf(doubleValue));
      } else {
         ((ByteBlock) composer.builder).append(String.valueOf(doubleValue));
      }

      // The value is written before validation so the error message can include the output so far.
      if (Double.isInfinite(doubleValue) || Double.isNaN(doubleValue)) {
         throw JsonExceptions.nonFiniteException(doubleValue, ((ByteBlock) composer.builder).toString());
      }
   }

   @Override
   public final Descriptor getDescriptor() {
      return descriptor;
   }
}

/*
 * Holds a position and a length tagged with a fixed integer type, and maps length codes to sample
 * types. Only type 0 gets the bracketed position and length form from toString.
 */
package app.core;

	public final class ByteRange {
		public final int type;
		public int position;
		public int length;

		/**
		 * Uses type 3, with position and length left at 0.
		 */
		public ByteRange() {
			this.type = 3;
		}

		public ByteRange(
			final int position,
			final int length,
			final int type
		) {
			this.type = type;
			this.position = position;
			this.length = length;
		}

		/**
		 * Fixes the type at 7 and the position at 2, so only the length varies.
		 */
		public ByteRange(final int length) {
			this.type = 7;
			this.position = 2;
			this.length = length;
		}

		/**
		 * Maps the stored length code to its sample type, or 0 for an unknown code.
		 */
		public int getSampleType() {
			// Example: a length of 23 yields 15, and a length of 0 falls to the default and yields
			// 0.
			switch (this.length) {
				case 2:
					return 10;
				case 5:
					return 11;
				case 22:
					return 1073741824;
				case 23:
					return 15;
				case 29:
					return 12;
				case 42:
					return 16;
				default:
					return 0;
			}
		}

		public int validatePosition(final int position) {
			// BorderKt.checkPosition runs only for positions from 0 up to this.position; the
			// argument is returned unchanged either way.
			if (position >= 0
				&& position <= this.position) {
				BorderKt.checkPosition(
					position,
					this.length,
					position);
			}
			return position;
		}

		public int validateLength(final int length) {
			// Same pattern as validatePosition, bounded by this.length; lengths outside
			// 0..this.length skip the check and are still returned.
			if (length >= 0
				&& length <= this.length) {
				BorderKt.checkLength(length,
					this.position,
					length);
			}
			return length;
		}

		@Override
		public String toString() {
			switch (this.type) {
				case 0:
					return Checks.appendAndClose(
						new StringBuilder
							(ByteRange.class.getSimpleName())
							.append("[position = ").append
								(this.position).append(
								", length = "),
						this.length,
						"]");
				default:
					return super.toString();
			}
		}

		static {
			// EMPTY has type 0, so it prints through the formatted branch of toString.
			EMPTY = new ByteRange(0, 0, 0);
		}

		public static final ByteRange EMPTY;
	}

/*
 * Holds three status flags, the owner and dispatcher it was built with, and a TransferBuffer built
 * with 64 and a new 64-byte array.
 */
package app.core;

public final class TransferState {
	public boolean isOpen;
	public boolean isActive;
	public boolean isFinished;
	public final TransferOwner owner;
	public final TimeOffsetAdjuster dispatcher;
	public final TransferBuffer buffer;

	public TransferState(
		final TransferOwner owner,
		final TimeOffsetAdjuster dispatcher
	) {
		this.owner = owner;
		this.dispatcher = dispatcher;
		this.buffer = new TransferBuffer(
			64,
			new byte
				[
				64]
		);
	}
}

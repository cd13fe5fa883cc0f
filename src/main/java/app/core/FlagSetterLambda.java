/*
 * Two-argument callback that only ever clears a shared BooleanFlag: mode 0 clears it when the
 * second argument is false, any other mode when it is true. The first argument must be a Number,
 * but its value is ignored.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class FlagSetterLambda extends ArityLambda implements Function2 {
	public final int mode;
	public final BooleanFlag flag;

	public FlagSetterLambda(
		final BooleanFlag flag,
		final int mode
	) {
		super(2);
		this.mode = mode;
		this.flag = flag;
	}

	@Override
	public Object invoke(final Object p1,
						 final Object p2) {
		final UnitValue unit = UnitValue.INSTANCE;
		switch (mode) {
			case 0:
				((Number) p1).intValue();
				if (!((Boolean) p2).booleanValue()) {
					flag.value = false;
				}
				break;
			default:
				((Number) p1).intValue();
				if (((Boolean) p2).booleanValue()) {
					flag.value = false;
				}
				break;
		}
		return unit;
	}
}

/*
 * A continuation for Measurer.measure. On resume it stores the result, sets the top bit of
 * suspendState, and calls measure again with placeholder arguments and itself.
 */
package app.core;

public final class MeasureContinuation extends Continuation2 {
   public final Measurer owner;
   public Object result;
   public int suspendState;


   public MeasureContinuation(Measurer owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.suspendState |= Integer.MIN_VALUE;
      return this.owner.measure(null, 0.0F, 0.0F, null, this);
   }
}

/*
 * Continuation object for PlaylistRepository.loadCountryPlaylist that keeps its locals and step
 * label between suspensions.
 */
package app.core;

import java.util.Iterator;

public final class SuspendStateMachine extends ContinuationImpl {
   public String cachedKey;
   public Iterator pending;
   public final PlaylistRepository this$0;
   public boolean started;
   public Object result;
   public int label;

   public SuspendStateMachine(PlaylistRepository repository, ContinuationImpl completion) {
      super(completion);
      this.this$0 = repository;
   }

   // Resumes the suspended call with the delivered result
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label, then re-enters loadCountryPlaylist with this object and false
      // as the first argument.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.loadCountryPlaylist(false, this);
   }
}

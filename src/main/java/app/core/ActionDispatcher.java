/*
 * Converts every action callback into messages on the owner controller's poster.
 */
package app.core;

public final class ActionDispatcher implements ActionHandler {
   public ActionDispatcher(ActionOwner owner) {
      this.owner = owner;
   }

   @Override
   public final void onAction(ActionContext context, ActionEvent actionEvent) {
      MessagePoster poster = this.owner.controller.handler;
      // Drops any pending message 2 first, then posts empty message 22.
      poster.removeMessages(2);
      poster.sendEmpty(22);
   }

   public final ActionOwner owner;
}

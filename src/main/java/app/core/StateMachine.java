/*
 * Contract for an object with a current state, a mode, a state listener and a reset.
 */
package app.core;

public interface StateMachine {
   State getState();

   int getMode();

   void setState(State state);

   void setListener(StateListener listener);

   void reset();
}

/*
 * Suspension frame for a StateMachine. On resume it stores the result, marks the label and calls
 * the state machine's invoke with itself, so the machine continues from its saved step.
 */
package app.core;

public final class ResumeContinuation2 extends ContinuationImpl {

    public final StateMachine stateMachine;

    public Object result;
    public int label;

    public ResumeContinuation2(StateMachine stateMachine, ContinuationImpl continuation) {
        super(continuation);
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit flags the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.stateMachine.invoke(this);
    }
}

/*
 * Forwards callbacks to its k6 owner: c passes events to K, and f handles error events. A
 * RuntimeException from K or L is reported through U with the callback's name.
 */
package m;

public final class j6 implements q5, o5 {
    public final k6 a;

    public j6(k6 owner) {
        this.a = owner;
    }

    @Override
    public final void c(i17 event) {
        k6 owner = this.a;
        owner.a.getClass();
        try {
            owner.K(event);
        } catch (RuntimeException e) {
            owner.U(e, "onAdEvent");
        }
    }

    @Override
    public final void f(p5 errorEvent) {
        n5 error = ((dz6) errorEvent).a;
        k6 owner = this.a;
        owner.a.getClass();
        // With no u set, an error resets p and z and calls a0; otherwise only codes 10 and 15
        // reach L.
        if (owner.u == null) {
            owner.p = null;
            owner.z = new x5(owner.e);
            owner.a0();
        } else {
            int code = error.a;
            if (code == 10 || code == 15) {
                try {
                    owner.L(error);
                } catch (RuntimeException e) {
                    owner.U(e, "onAdError");
                }
            }
        }
        // Only the first error is kept in w; V runs after every error.
        if (owner.w == null) {
            owner.w = new z6(error);
        }
        owner.V();
    }
}

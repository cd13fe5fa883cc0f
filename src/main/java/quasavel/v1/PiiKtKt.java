/*
 * Builder helpers for the Pii protobuf message. One starts from a fresh builder, and the other
 * starts from an existing message's toBuilder(). In both, the lambda edits the builder through a
 * Dsl wrapper and _build() returns the new message.
 */
package quasavel.v1;

import com.google.protobuf.GeneratedMessageLite;

import kotlin.jvm.functions.Function1;

import app.core.Unit;

public final class PiiKtKt {
    public static final PiiOuterClass.Pii _initializepii(Function1<? super PiiKt.Dsl, Unit> function1) {
        // Each getClass() call rejects a null argument with NullPointerException before any
        // builder is made.
        function1.getClass();
        PiiKt.Dsl.Companion companion = PiiKt.Dsl.Companion;
        PiiOuterClass.Pii.Builder builderNewBuilder = PiiOuterClass.Pii.newBuilder();
        builderNewBuilder.getClass();
        PiiKt.Dsl _create = companion._create(builderNewBuilder);
        function1.invoke(_create);
        return _create._build();
    }

    public static final PiiOuterClass.Pii copy(PiiOuterClass.Pii pii, Function1<? super PiiKt.Dsl, Unit> function1) {
        pii.getClass();
        function1.getClass();
        PiiKt.Dsl.Companion companion = PiiKt.Dsl.Companion;
        // The lambda edits only a builder made from pii, so the pii passed in stays unchanged and
        // a new message is returned.
        GeneratedMessageLite.Builder builderToBuilder = pii.toBuilder();
        builderToBuilder.getClass();
        PiiKt.Dsl _create = companion._create((PiiOuterClass.Pii.Builder) builderToBuilder);
        function1.invoke(_create);
        return _create._build();
    }
}

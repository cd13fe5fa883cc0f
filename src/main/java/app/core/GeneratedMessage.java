package app.core;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

/**
 * The base of the app's protobuf messages: protobuf-lite's GeneratedMessageLite, whose
 * dynamicMethod the messages implement in the int form (MethodToInvoke's ordinal + 1).
 */
public abstract class GeneratedMessage extends GeneratedMessageLite {

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        if (method == GeneratedMessageLite.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED) {
            return null;
        }
        return dynamicMethod(method.ordinal() + 1);
    }

    /** The message's answer to protobuf's dynamicMethod call of this number. */
    public abstract Object dynamicMethod(int method);

    /** Writes the message to sink. */
    public void writeTo(BufferedSink sink) throws IOException {
        CodedOutputStream out = CodedOutputStream.newInstance(sink);
        writeTo(out);
        out.flush();
    }
}

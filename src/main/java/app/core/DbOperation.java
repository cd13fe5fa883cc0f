/*
 * Packs an integer opcode and one string argument into a single Function1 whose invoke runs the
 * matching action on whatever object it is handed. Most opcodes treat that object as an
 * SqlDatabase: they compile one SQL statement, bind the argument as its only parameter, step it,
 * turn the rows into a boolean, a list, a WorkSpec, a state or a change count, and close the
 * statement in a finally block. The other opcodes treat the object as a DrawScope, an Android
 * Context or WebView, a regex match or a plain string. Opcode and argument are fixed at
 * construction, so one instance repeats the same action on each call, and any failure leaves
 * invoke as the original throwable.
 */
package app.core;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function1;

/**
 * Both fields are final and set once; invoke only reads them, so one instance can be invoked
 * repeatedly with different receivers and behaves the same way each time.
 */
public final class DbOperation implements Function1 {
    /**
     * Chooses the branch in invoke: 0 to 24 each have a case, and every other value, negative ones
     * included, falls to the default worktag query.
     */
    public final int opcode;
    /**
     * Bound as the single ? parameter in the SQL opcodes; used as HTML in opcodes 5 and 6, as the
     * base for URL resolution in 8 to 10, and as the prefix in opcode 11.
     */
    public final String argument;

    public DbOperation(StreamResolver streamResolver, String str, int i) {
        this.opcode = i;
        this.argument = str;
    }

    public DbOperation(String str, int i) {
        this.opcode = i;
        this.argument = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The whole switch sits in this try so that any Throwable, checked or unchecked, reaches
        // the caller through sneakyThrow as the same object rather than wrapped.
        try {
            int i = this.opcode;
            // Returned by the branches that act only for their side effect.
            Unit unit = Unit.INSTANCE;
            String text = this.argument;
            switch (i) {
                case 0:
                    SqlDatabase database = (SqlDatabase) obj;
                    // getClass() serves as a null check: a null receiver throws
                    // NullPointerException before any SQL is compiled; the later getClass() calls
                    // do the same for their receivers.
                    database.getClass();
                    SqlStatement statement = database.compile("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?");
                    try {
                        statement.bindText(1, text);
                        boolean hasDependents = false;
                        // COUNT(*)>0 yields one row holding 0 or 1, and the result stays false if
                        // step() finds no row. Example: two dependency rows naming the argument as
                        // prerequisite give 1, so true.
                        if (statement.step()) {
                            if (((int) statement.getLong(0)) != 0) {
                                hasDependents = true;
                            }
                        }
                        return Boolean.valueOf(hasDependents);
                    } finally {
                        // Closing in finally releases the compiled statement both when the branch
                        // returns and when binding or stepping throws.
                        statement.close();
                    }
                case 1:
                    SqlDatabase database2 = (SqlDatabase) obj;
                    database2.getClass();
                    SqlStatement statement2 = database2.compile("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
                    try {
                        statement2.bindText(1, text);
                        ArrayList arrayList = new ArrayList();
                        // Each step() advances one row and returns false after the last, so the
                        // list keeps query order and is empty, not null, when no dependency names
                        // the argument as prerequisite.
                        while (statement2.step()) {
                            arrayList.add(statement2.getString(0));
                        }
                        return arrayList;
                    } finally {
                        statement2.close();
                    }
                case 2:
                    SqlDatabase database3 = (SqlDatabase) obj;
                    database3.getClass();
                    // True when the argument's work spec has no prerequisite whose state differs
                    // from 2. A work spec with no dependency rows at all counts 0 and so also
                    // yields true.
                    SqlStatement statement3 = database3.compile("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
                    try {
                        statement3.bindText(1, text);
                        boolean prerequisitesDone = false;
                        if (statement3.step()) {
                            if (((int) statement3.getLong(0)) != 0) {
                                prerequisitesDone = true;
                            }
                        }
                        return Boolean.valueOf(prerequisitesDone);
                    } finally {
                        statement3.close();
                    }
                case 3:
                    DrawScope drawScope = (DrawScope) obj;
                    PropertyRef[] propertyRefs = ArcPaths.propertyRefs;
                    // Stores the argument as a one-element list under DrawKeys.KEY, then calls
                    // ArcPaths.drawArcs with 5; opcodes 3 and 4 run the same two steps.
                    drawScope.put(DrawKeys.KEY, AppUtils.singletonListOf(text));
                    ArcPaths.drawArcs(drawScope, 5);
                    return unit;
                case 4:
                    DrawScope drawScope2 = (DrawScope) obj;
                    PropertyRef[] propertyRefs2 = ArcPaths.propertyRefs;
                    drawScope2.put(DrawKeys.KEY, AppUtils.singletonListOf(text));
                    ArcPaths.drawArcs(drawScope2, 5);
                    return unit;
                case 5:
                    Context ctx = (Context) obj;
                    ctx.getClass();
                    // Builds a fresh WebView with JavaScript and DOM storage turned on and default
                    // chrome and view clients, then loads the argument as an HTML document.
                    WebView web = new WebView(ctx);
                    web.getSettings().setJavaScriptEnabled(true);
                    web.getSettings().setDomStorageEnabled(true);
                    web.setWebChromeClient(new WebChromeClient());
                    web.setWebViewClient(new WebViewClient());
                    // The tag records which HTML string the view currently holds, so opcode 6 can
                    // compare against it and skip reloading unchanged content.
                    web.setTag(text);
                    // The argument is HTML content, not an address; the fixed base URL lets
                    // relative links and origin checks resolve against that host, with text/html
                    // in UTF-8 and no history URL.
                    web.loadDataWithBaseURL("https://www.youtube.com", text, "text/html", "UTF-8", null);
                    return web;
                case 6:
                    WebView web2 = (WebView) obj;
                    web2.getClass();
                    // Reloads only when the stored tag differs from the argument, so invoking
                    // repeatedly with the same HTML leaves the loaded page untouched; the tag is
                    // updated before loading so it always names the last content requested.
                    if (!ObjectUtils.equal(web2.getTag(), text)) {
                        web2.setTag(text);
                        web2.loadDataWithBaseURL("https://www.youtube.com", text, "text/html", "UTF-8", null);
                    }
                    return unit;
                case 7:
                    SqlDatabase database4 = (SqlDatabase) obj;
                    database4.getClass();
                    // Returns the long_value of the Preference row whose key equals the argument,
                    // or null when no row matches or the stored value is SQL NULL.
                    SqlStatement statement4 = database4.compile("SELECT long_value FROM Preference where `key`=?");
                    try {
                        statement4.bindText(1, text);
                        if (statement4.step()) {
                            // true ^ isNull(0) is the negation of isNull(0), so a present value is
                            // returned boxed as a Long.
                            if (true ^ statement4.isNull(0)) {
                                return Long.valueOf(statement4.getLong(0));
                            }
                        }
                        return null;
                    } finally {
                        statement4.close();
                    }
                case 8:
                    MatchResultWrapper match = (MatchResultWrapper) obj;
                    match.getClass();
                    // Takes capture group 1 of the match, passes it through
                    // StreamResolver.cleanUrl, and resolves it against the argument as base;
                    // opcodes 8, 9 and 10 perform exactly these steps.
                    String str = StreamResolver.cleanUrl((String) ((MatchGroups) match.groups()).get(1));
                    return StreamResolver.resolveUrl(text, str);
                case 9:
                    MatchResultWrapper match2 = (MatchResultWrapper) obj;
                    match2.getClass();
                    String str2 = StreamResolver.cleanUrl((String) ((MatchGroups) match2.groups()).get(1));
                    return StreamResolver.resolveUrl(text, str2);
                case 10:
                    MatchResultWrapper match3 = (MatchResultWrapper) obj;
                    match3.getClass();
                    String str3 = StreamResolver.cleanUrl((String) ((MatchGroups) match3.groups()).get(1));
                    return StreamResolver.resolveUrl(text, str3);
                case 11:
                    String incoming = (String) obj;
                    incoming.getClass();
                    // When Strings.isBlank reports the incoming string blank, the longer of the
                    // two wins, ties going to incoming; otherwise the argument is prefixed.
                    // Example: argument "ab" with "  " returns "  " (2 >= 2), with " " returns
                    // "ab", and with "x" returns "abx".
                    return Strings.isBlank(incoming) ? incoming.length() >= text.length() ? incoming : text : text.concat(incoming);
                case 12:
                    SqlDatabase database5 = (SqlDatabase) obj;
                    database5.getClass();
                    // A DELETE produces no rows, so one step() executes it; the result is Unit
                    // whether or not any row matched.
                    SqlStatement statement5 = database5.compile("DELETE FROM SystemIdInfo where work_spec_id=?");
                    try {
                        statement5.bindText(1, text);
                        statement5.step();
                        return unit;
                    } finally {
                        statement5.close();
                    }
                case 13:
                    SqlDatabase database6 = (SqlDatabase) obj;
                    database6.getClass();
                    SqlStatement statement6 = database6.compile("SELECT name FROM workname WHERE work_spec_id=?");
                    try {
                        statement6.bindText(1, text);
                        ArrayList arrayList2 = new ArrayList();
                        while (statement6.step()) {
                            arrayList2.add(statement6.getString(0));
                        }
                        return arrayList2;
                    } finally {
                        statement6.close();
                    }
                case 14:
                    SqlDatabase database7 = (SqlDatabase) obj;
                    database7.getClass();
                    SqlStatement statement7 = database7.compile("DELETE from WorkProgress where work_spec_id=?");
                    try {
                        statement7.bindText(1, text);
                        statement7.step();
                        return unit;
                    } finally {
                        statement7.close();
                    }
                case 15:
                    SqlDatabase database8 = (SqlDatabase) obj;
                    database8.getClass();
                    // SELECT * leaves column order to the table definition, so each column index
                    // is looked up by name from the compiled statement before any row is stepped.
                    SqlStatement statement8 = database8.compile("SELECT * FROM workspec WHERE id=?");
                    try {
                        statement8.bindText(1, text);
                        int columnIndex = KeyBindingsHolder.getColumnIndex(statement8, "id");
                        int columnIndex2 = KeyBindingsHolder.getColumnIndex(statement8, "state");
                        int columnIndex3 = KeyBindingsHolder.getColumnIndex(statement8, "worker_class_name");
                        int columnIndex4 = KeyBindingsHolder.getColumnIndex(statement8, "input_merger_class_name");
                        int columnIndex5 = KeyBindingsHolder.getColumnIndex(statement8, "input");
                        int columnIndex6 = KeyBindingsHolder.getColumnIndex(statement8, "output");
                        int columnIndex7 = KeyBindingsHolder.getColumnIndex(statement8, "initial_delay");
                        int columnIndex8 = KeyBindingsHolder.getColumnIndex(statement8, "interval_duration");
                        int columnIndex9 = KeyBindingsHolder.getColumnIndex(statement8, "flex_duration");
                        int columnIndex10 = KeyBindingsHolder.getColumnIndex(statement8, "run_attempt_count");
                        int columnIndex11 = KeyBindingsHolder.getColumnIndex(statement8, "backoff_policy");
                        int columnIndex12 = KeyBindingsHolder.getColumnIndex(statement8, "backoff_delay_duration");
                        int columnIndex13 = KeyBindingsHolder.getColumnIndex(statement8, "last_enqueue_time");
                        int columnIndex14 = KeyBindingsHolder.getColumnIndex(statement8, "minimum_retention_duration");
                        int columnIndex15 = KeyBindingsHolder.getColumnIndex(statement8, "schedule_requested_at");
                        int columnIndex16 = KeyBindingsHolder.getColumnIndex(statement8, "run_in_foreground");
                        int columnIndex17 = KeyBindingsHolder.getColumnIndex(statement8, "out_of_quota_policy");
                        int columnIndex18 = KeyBindingsHolder.getColumnIndex(statement8, "period_count");
                        int columnIndex19 = KeyBindingsHolder.getColumnIndex(statement8, "generation");
                        int columnIndex20 = KeyBindingsHolder.getColumnIndex(statement8, "next_schedule_time_override");
                        int columnIndex21 = KeyBindingsHolder.getColumnIndex(statement8, "next_schedule_time_override_generation");
                        int columnIndex22 = KeyBindingsHolder.getColumnIndex(statement8, "stop_reason");
                        int columnIndex23 = KeyBindingsHolder.getColumnIndex(statement8, "trace_tag");
                        int columnIndex24 = KeyBindingsHolder.getColumnIndex(statement8, "backoff_on_system_interruptions");
                        int columnIndex25 = KeyBindingsHolder.getColumnIndex(statement8, "required_network_type");
                        int columnIndex26 = KeyBindingsHolder.getColumnIndex(statement8, "required_network_request");
                        int columnIndex27 = KeyBindingsHolder.getColumnIndex(statement8, "requires_charging");
                        int columnIndex28 = KeyBindingsHolder.getColumnIndex(statement8, "requires_device_idle");
                        int columnIndex29 = KeyBindingsHolder.getColumnIndex(statement8, "requires_battery_not_low");
                        int columnIndex30 = KeyBindingsHolder.getColumnIndex(statement8, "requires_storage_not_low");
                        int columnIndex31 = KeyBindingsHolder.getColumnIndex(statement8, "trigger_content_update_delay");
                        int columnIndex32 = KeyBindingsHolder.getColumnIndex(statement8, "trigger_max_content_delay");
                        int columnIndex33 = KeyBindingsHolder.getColumnIndex(statement8, "content_uri_triggers");
                        // Only the first row is read; an empty result returns null.
                        if (statement8.step()) {
                            String string = statement8.getString(columnIndex);
                            // Integer columns for state, backoff policy, out-of-quota policy and
                            // network type are converted to their enums through PlayerUiHelpers.
                            WorkState workState = PlayerUiHelpers.toWorkState((int) statement8.getLong(columnIndex2));
                            String string2 = statement8.getString(columnIndex3);
                            String string3 = statement8.getString(columnIndex4);
                            byte[] blob = statement8.getBlob(columnIndex5);
                            Payload payload = Payload.EMPTY;
                            // The input and output blobs both become Payload objects through
                            // AnalyticsLogger2.toPayload.
                            Payload blob2payload = AnalyticsLogger2.toPayload(blob);
                            Payload blob2payload2 = AnalyticsLogger2.toPayload(statement8.getBlob(columnIndex6));
                            long j = statement8.getLong(columnIndex7);
                            long j2 = statement8.getLong(columnIndex8);
                            long j3 = statement8.getLong(columnIndex9);
                            int i2 = (int) statement8.getLong(columnIndex10);
                            BackoffPolicy backoffPolicy = PlayerUiHelpers.toBackoffPolicy((int) statement8.getLong(columnIndex11));
                            long j4 = statement8.getLong(columnIndex12);
                            long j5 = statement8.getLong(columnIndex13);
                            long j6 = statement8.getLong(columnIndex14);
                            long j7 = statement8.getLong(columnIndex15);
                            // Flag columns are stored as integers, and any nonzero value reads as
                            // true. Example: run_in_foreground 1 gives true, 0 gives false.
                            boolean z = ((int) statement8.getLong(columnIndex16)) != 0;
                            OutOfQuotaPolicy outOfQuotaPolicy = PlayerUiHelpers.toOutOfQuotaPolicy((int) statement8.getLong(columnIndex17));
                            int i3 = (int) statement8.getLong(columnIndex18);
                            int i4 = (int) statement8.getLong(columnIndex19);
                            long j8 = statement8.getLong(columnIndex20);
                            int i5 = (int) statement8.getLong(columnIndex21);
                            int i6 = (int) statement8.getLong(columnIndex22);
                            // Only trace_tag and backoff_on_system_interruptions are checked for
                            // SQL NULL; the latter becomes a nullable Boolean, so NULL stays null,
                            // 0 gives false and 2 gives true.
                            String string4 = statement8.isNull(columnIndex23) ? null : statement8.getString(columnIndex23);
                            Number long2int = statement8.isNull(columnIndex24) ? null : Integer.valueOf((int) statement8.getLong(columnIndex24));
                            Boolean valueOf = long2int != null ? Boolean.valueOf(long2int.intValue() != 0) : null;
                            NetworkType networkType = PlayerUiHelpers.toNetworkType((int) statement8.getLong(columnIndex25));
                            // The network request and content URI triggers are stored as blobs and
                            // decoded by PlayerUiHelpers before going into Constraints.
                            NetworkRequest deserializeIntArrays = PlayerUiHelpers.deserializeIntArrays(statement8.getBlob(columnIndex26));
                            boolean z2 = ((int) statement8.getLong(columnIndex27)) != 0;
                            boolean z3 = ((int) statement8.getLong(columnIndex28)) != 0;
                            boolean z4 = ((int) statement8.getLong(columnIndex29)) != 0;
                            boolean z5 = ((int) statement8.getLong(columnIndex30)) != 0;
                            long j9 = statement8.getLong(columnIndex31);
                            long j10 = statement8.getLong(columnIndex32);
                            LinkedHashSet deserializeUriSet = PlayerUiHelpers.deserializeUriSet(statement8.getBlob(columnIndex33));
                            // The nine constraint values are gathered into one Constraints object,
                            // which sits after the flex duration in the WorkSpec constructor's
                            // argument order.
                            return new WorkSpec(string, workState, string2, string3, blob2payload, blob2payload2, j, j2, j3, new Constraints(deserializeIntArrays, networkType, z2, z3, z4, z5, j9, j10, deserializeUriSet), i2, backoffPolicy, j4, j5, j6, j7, z, outOfQuotaPolicy, i3, i4, j8, i5, i6, string4, valueOf);
                        }
                        return null;
                    } finally {
                        statement8.close();
                    }
                case 16:
                    SqlDatabase database9 = (SqlDatabase) obj;
                    database9.getClass();
                    // Removes only the workspec row with this id; returns Unit whether or not a
                    // row existed.
                    SqlStatement statement9 = database9.compile("DELETE FROM workspec WHERE id=?");
                    try {
                        statement9.bindText(1, text);
                        statement9.step();
                        return unit;
                    } finally {
                        statement9.close();
                    }
                case 17:
                    SqlDatabase database10 = (SqlDatabase) obj;
                    database10.getClass();
                    // Pairs each id with its state, converted by toWorkState, for every work spec
                    // listed under the argument's name in workname; an empty list means no match.
                    SqlStatement statement10 = database10.compile("SELECT id, state FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)");
                    try {
                        statement10.bindText(1, text);
                        ArrayList arrayList3 = new ArrayList();
                        while (statement10.step()) {
                            String string5 = statement10.getString(0);
                            WorkState workState2 = PlayerUiHelpers.toWorkState((int) statement10.getLong(1));
                            // Rejects a null id before it is stored in the pair.
                            string5.getClass();
                            WorkStatePair workStatePair = new WorkStatePair();
                            workStatePair.id = string5;
                            workStatePair.state = workState2;
                            arrayList3.add(workStatePair);
                        }
                        return arrayList3;
                    } finally {
                        statement10.close();
                    }
                case 18:
                    SqlDatabase database11 = (SqlDatabase) obj;
                    database11.getClass();
                    SqlStatement statement11 = database11.compile("SELECT state FROM workspec WHERE id=?");
                    try {
                        statement11.bindText(1, text);
                        if (statement11.step()) {
                            // Yields null both when no row matches and when the state column is
                            // NULL; only a present value is converted to a WorkState.
                            Number long2int2 = statement11.isNull(0) ? null : Integer.valueOf((int) statement11.getLong(0));
                            if (long2int2 != null) {
                                return PlayerUiHelpers.toWorkState(long2int2.intValue());
                            }
                            return null;
                        }
                        return null;
                    } finally {
                        statement11.close();
                    }
                case 19:
                    SqlDatabase database12 = (SqlDatabase) obj;
                    database12.getClass();
                    // Lists the ids filed under the argument's name whose state is anything but 2,
                    // 3 or 5; an empty list means none remain.
                    SqlStatement statement12 = database12.compile("SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)");
                    try {
                        statement12.bindText(1, text);
                        ArrayList arrayList4 = new ArrayList();
                        while (statement12.step()) {
                            arrayList4.add(statement12.getString(0));
                        }
                        return arrayList4;
                    } finally {
                        statement12.close();
                    }
                case 20:
                    SqlDatabase database13 = (SqlDatabase) obj;
                    database13.getClass();
                    // Sets state to 5 and stop_reason in one statement; SQL evaluates the CASE
                    // against the row's old state, so a row that was in state 1 gets stop_reason 1
                    // and any other row gets -256.
                    SqlStatement statement13 = database13.compile("UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?");
                    try {
                        statement13.bindText(1, text);
                        statement13.step();
                        // Returns, as an Integer, the count EditorDefaults.changes reports for
                        // this database after the single update.
                        return Integer.valueOf(EditorDefaults.changes(database13));
                    } finally {
                        statement13.close();
                    }
                case 21:
                    SqlDatabase database14 = (SqlDatabase) obj;
                    database14.getClass();
                    // Resets the attempt counter to 0 and, like opcodes 20 and 24, returns the
                    // change count.
                    SqlStatement statement14 = database14.compile("UPDATE workspec SET run_attempt_count=0 WHERE id=?");
                    try {
                        statement14.bindText(1, text);
                        statement14.step();
                        return Integer.valueOf(EditorDefaults.changes(database14));
                    } finally {
                        statement14.close();
                    }
                case 22:
                    SqlDatabase database15 = (SqlDatabase) obj;
                    database15.getClass();
                    // Increments period_count inside SQL, so the new value comes from the stored
                    // one and not from any copy the caller holds; returns Unit rather than a
                    // count.
                    SqlStatement statement15 = database15.compile("UPDATE workspec SET period_count=period_count+1 WHERE id=?");
                    try {
                        statement15.bindText(1, text);
                        statement15.step();
                        return unit;
                    } finally {
                        statement15.close();
                    }
                case 23:
                    SqlDatabase database16 = (SqlDatabase) obj;
                    database16.getClass();
                    // Collects the output payload of every prerequisite of the argument's work
                    // spec, each converted by AnalyticsLogger2.toPayload; the embedded newline and
                    // spaces are plain whitespace inside the SQL.
                    SqlStatement statement16 = database16.compile("SELECT output FROM workspec WHERE id IN\n             (SELECT prerequisite_id FROM dependency WHERE work_spec_id=?)");
                    try {
                        statement16.bindText(1, text);
                        ArrayList arrayList5 = new ArrayList();
                        while (statement16.step()) {
                            byte[] blob3 = statement16.getBlob(0);
                            Payload payload3 = Payload.EMPTY;
                            arrayList5.add(AnalyticsLogger2.toPayload(blob3));
                        }
                        return arrayList5;
                    } finally {
                        statement16.close();
                    }
                case 24:
                    SqlDatabase database17 = (SqlDatabase) obj;
                    database17.getClass();
                    // Increments run_attempt_count in SQL and returns the change count.
                    SqlStatement statement17 = database17.compile("UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?");
                    try {
                        statement17.bindText(1, text);
                        statement17.step();
                        return Integer.valueOf(EditorDefaults.changes(database17));
                    } finally {
                        statement17.close();
                    }
                default:
                    SqlDatabase database18 = (SqlDatabase) obj;
                    database18.getClass();
                    // Reached by every opcode without its own case: lists the distinct tags of the
                    // argument's work spec in query order, empty when it has none.
                    SqlStatement statement18 = database18.compile("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
                    try {
                        statement18.bindText(1, text);
                        ArrayList arrayList6 = new ArrayList();
                        while (statement18.step()) {
                            arrayList6.add(statement18.getString(0));
                        }
                        return arrayList6;
                    } finally {
                        statement18.close();
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally, so this throw is never reached with a value; it
            // only gives the compiler a terminating statement on this path.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so no ClassCastException occurs and
        // the original throwable propagates with its own type and stack trace.
        throw (T) thrown;
    }
}

/*
 * Bundles several unrelated jobs, and what each does depends on what the constructor or caller put
 * into the two untyped fields. Built with a ProviderHolder and a size, it is a fixed-size lazy
 * cache whose slots are each filled once by compare-and-set. Built with a ConfigHolder, it writes
 * that message through a temp file that is renamed over the target. Other instances evaluate two
 * ordered rule maps, chain a continuation onto an App Set ID task, or check the Play Store
 * package's signing certificates. Each method casts the fields to the type it needs, so calling a
 * method meant for another role throws ClassCastException.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.tasks.Task;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class AppSetIdProvider implements AppSetIdClient, PlayStoreVerifier, WriteHandler {
    /**
     * Meaning depends on the role: the slot array for the get-or-create methods, the message
     * writeAtomically serializes, the first rule map, the App Set ID task source, or the parser
     * whose context verifyPlayStoreSignature reads; in a recorded sync helper it is the outer
     * stream to flush.
     */
    public Object delegate;
    /**
     * Meaning depends on the role: the ProviderHolder that builds cache entries, the second rule
     * map, the nested verifier, or a one-element array whose provider records the SyncableStream
     * to fsync; inside that provider it is the SyncableStream itself.
     */
    public Object holder;

    public AppSetIdProvider() {
    }

    /**
     * Makes i empty slots, indices 0 to i-1; any other index makes the get-or-create methods throw
     * IndexOutOfBoundsException.
     */
    public AppSetIdProvider(ProviderHolder providerHolder, int i) {
        this.holder = providerHolder;
        this.delegate = new AtomicReferenceArray(i);
    }

    /**
     * Sets up writeAtomically with the config as the message; with holder left null, no fsync is
     * done.
     */
    public AppSetIdProvider(ConfigHolder configHolder) {
        this.delegate = configHolder;
    }

    /**
     * Returns slot i's entry, creating a boolean entry from str and default z on first use; once
     * the slot is filled, str and z are ignored.
     */
    public final CacheEntry getOrCreateEntry(int i, String str, boolean z) {
        AtomicReferenceArray atomicReferenceArray = (AtomicReferenceArray) this.delegate;
        CacheEntry cacheEntry = (CacheEntry) atomicReferenceArray.get(i);
        if (cacheEntry != null) {
            return cacheEntry;
        }
        // The candidate is built before the race, so a thread that loses it throws its candidate
        // away.
        BooleanEntry createBooleanEntry = ((ProviderHolder) this.holder).createBooleanEntry(str, z);
        // compareAndSet succeeds only while the slot is null, so every caller of one index gets
        // the same instance. Example: two threads ask for slot 3 at once and both build
        // candidates; one CAS wins, and the other thread reads and returns the winner's entry.
        do {
            if (atomicReferenceArray.compareAndSet(i, null, createBooleanEntry)) {
                return createBooleanEntry;
            }
        } while (atomicReferenceArray.get(i) == null);
        CacheEntry cacheEntry2 = (CacheEntry) atomicReferenceArray.get(i);
        // Null check that throws NullPointerException instead of returning null.
        cacheEntry2.getClass();
        return cacheEntry2;
    }

    /**
     * Same once-per-slot scheme as getOrCreateEntry, building a TimedEntry from str, the holder's
     * shared provider and j.
     */
    public final CacheEntry getOrCreateTimedEntry(int i, long j, String str) {
        AtomicReferenceArray atomicReferenceArray = (AtomicReferenceArray) this.delegate;
        CacheEntry cacheEntry = (CacheEntry) atomicReferenceArray.get(i);
        if (cacheEntry == null) {
            Object provider = ((ProviderHolder) this.holder).provider;
            TimedEntry timedEntry = new TimedEntry(str, (Provider) provider, j);
            do {
                if (atomicReferenceArray.compareAndSet(i, null, timedEntry)) {
                    return timedEntry;
                }
            } while (atomicReferenceArray.get(i) == null);
            cacheEntry = (CacheEntry) atomicReferenceArray.get(i);
            cacheEntry.getClass();
        }
        return cacheEntry;
    }

    /**
     * Runs delegate's rules in ascending key order, then holder's, all against one RuleArgs built
     * from context.
     */
    public final void applyRules(TableHolder tableHolder, EvalContext context) {
        RuleArgs ruleArgs = new RuleArgs(context);
        TreeMap treeMap = (TreeMap) this.delegate;
        Iterator it = treeMap.keySet().iterator();
        while (it.hasNext()) {
            // Snapshot taken before each rule so that its changes to context.settings can be
            // undone.
            Settings clone = ((Settings) context.settings).clone();
            Object evaluate = ((Rule) treeMap.get((Integer) it.next())).evaluate(tableHolder, Collections.singletonList(ruleArgs));
            // A result that is not a BooleanValue maps to -1.
            int stateOf = evaluate instanceof BooleanValue ? StateFactory.stateOf(((BooleanValue) evaluate).value) : -1;
            // State 2 or a non-boolean result restores the snapshot, discarding that rule's
            // changes; every other state keeps them.
            if (stateOf == 2 || stateOf == -1) {
                context.settings = clone;
            }
        }
        TreeMap treeMap2 = (TreeMap) this.holder;
        Iterator it2 = treeMap2.keySet().iterator();
        // Rules in the second map get no snapshot, so their changes to settings are never rolled
        // back.
        while (it2.hasNext()) {
            Object evaluate2 = ((Rule) treeMap2.get((Integer) it2.next())).evaluate(tableHolder, Collections.singletonList(ruleArgs));
            if (evaluate2 instanceof BooleanValue) {
                StateFactory.stateOf(((BooleanValue) evaluate2).value);
            }
        }
    }

    /**
     * Same once-per-slot scheme, building a StringEntry from str, the shared provider and str2.
     */
    public final CacheEntry getOrCreateStringEntry(int i, String str, String str2) {
        AtomicReferenceArray atomicReferenceArray = (AtomicReferenceArray) this.delegate;
        CacheEntry cacheEntry = (CacheEntry) atomicReferenceArray.get(i);
        if (cacheEntry == null) {
            Object provider = ((ProviderHolder) this.holder).provider;
            StringEntry stringEntry = new StringEntry(str, (Provider) provider, str2);
            do {
                if (atomicReferenceArray.compareAndSet(i, null, stringEntry)) {
                    return stringEntry;
                }
            } while (atomicReferenceArray.get(i) == null);
            cacheEntry = (CacheEntry) atomicReferenceArray.get(i);
            cacheEntry.getClass();
        }
        return cacheEntry;
    }

    /**
     * Writes the ConfigHolder message to a uniquely named temp file, fsyncs it when a sync helper
     * is present, and renames it over request.target; on failure it deletes the temp file and
     * leaves the target untouched.
     */
    @Override
    public final Object writeAtomically(WriteRequest request) {
        try {
            Uri uri = request.target;
            AtomicLong atomicLong = TempFileNames.counter;
            int myPid = android.os.Process.myPid();
            long id = Thread.currentThread().getId();
            long currentTimeMillis = System.currentTimeMillis();
            // Together, pid, thread id, time and a process-wide counter keep temp names distinct,
            // even for two writes by one thread in the same millisecond.
            long andIncrement = TempFileNames.counter.getAndIncrement();
            int length = String.valueOf(myPid).length();
            int length2 = String.valueOf(id).length();
            int length3 = String.valueOf(currentTimeMillis).length();
            int length4 = String.valueOf(andIncrement).length();
            // The capacity is exact: the 14-character prefix plus the hyphen after the pid make
            // 15, plus one for each later hyphen. Example: pid 1234, thread 2, a 13-digit time and
            // counter 0 give 4+15+1+1+13+1+1 = 36 characters.
            StringBuilder sb = new StringBuilder(length + 15 + length2 + 1 + length3 + 1 + length4);
            sb.append(".mobstore_tmp-");
            sb.append(myPid);
            sb.append("-");
            sb.append(id);
            sb.append("-");
            sb.append(currentTimeMillis);
            sb.append("-");
            sb.append(andIncrement);
            String sb2 = sb.toString();
            Uri.Builder buildUpon = uri.buildUpon();
            String valueOf = String.valueOf(uri.getPath());
            // The name is appended to the target path with no separator, so /dir/config.pb gets
            // /dir/config.pb.mobstore_tmp-…, in the target's own directory.
            Uri build = buildUpon.path(valueOf.concat(String.valueOf(sb2))).build();
            StreamProvider streams = request.streams;
            // The raw file stream is first in the list and the list is reversed below, so index 0
            // ends up as the outermost stream.
            OutputStream openOutputStream = streams.open(build);
            ArrayList arrayList = new ArrayList();
            arrayList.add(openOutputStream);
            ArrayList arrayList2 = request.filters;
            if (!arrayList2.isEmpty()) {
                int i = FilterStream.flags;
                ArrayList arrayList3 = new ArrayList();
                Iterator it = arrayList2.iterator();
                if (!it.hasNext()) {
                    FilterStream filterStream = !arrayList3.isEmpty() ? new FilterStream(openOutputStream, arrayList3) : null;
                    if (filterStream != null) {
                        arrayList.add(filterStream);
                    }
                } else {
                    throw Checks.tooManyElements(it);
                }
            }
            Iterator it2 = request.transforms.iterator();
            if (!it2.hasNext()) {
                Collections.reverse(arrayList);
            } else {
                if (it2.next() == null) {
                    OutputStream outputStream = (OutputStream) FlowHelper.first(arrayList);
                    throw null;
                }
                Logger2.log();
                arrayList = null;
            }
            // When a sync helper is present, it records the SyncableStream found by
            // FlowHelper.first and the outer stream at index 0, so both can be flushed and fsynced
            // after the write.
            AppSetIdProvider[] appSetIdProviderArr = (AppSetIdProvider[]) this.holder;
            if (appSetIdProviderArr != null) {
                AppSetIdProvider appSetIdProvider = appSetIdProviderArr[0];
                OutputStream outputStream2 = (OutputStream) FlowHelper.first(arrayList);
                appSetIdProvider.getClass();
                if (outputStream2 instanceof SyncableStream) {
                    appSetIdProvider.holder = (SyncableStream) outputStream2;
                    appSetIdProvider.delegate = (OutputStream) arrayList.get(0);
                }
            }
            try {
                OutputStream upstream = (OutputStream) arrayList.get(0);
                try {
                    ConfigHolder configHolder = (ConfigHolder) this.delegate;
                    configHolder.getClass();
                    GeneratedMessage generatedMessage = (GeneratedMessage) configHolder;
                    int k = generatedMessage.getSerializedSize();
                    boolean z = Defaults.enabled;
                    // The buffer is the message size capped at 4096 bytes: a 100-byte message gets
                    // 100, a 10000-byte message gets 4096.
                    if (k > 4096) {
                        k = 4096;
                    }
                    BufferedSink bufferedSink = new BufferedSink(upstream, k);
                    generatedMessage.writeTo(bufferedSink);
                    // Bytes still in the buffer must reach the stream before the sync and close
                    // below.
                    if (bufferedSink.count > 0) {
                        bufferedSink.flushBuffer();
                    }
                    AppSetIdProvider[] appSetIdProviderArr2 = (AppSetIdProvider[]) this.holder;
                    if (appSetIdProviderArr2 != null) {
                        AppSetIdProvider appSetIdProvider2 = appSetIdProviderArr2[0];
                        // A sync was requested but no SyncableStream was recorded, so the write
                        // fails instead of skipping the fsync. Otherwise the outer stream is
                        // flushed first, so that the fsync on the file descriptor covers every
                        // byte.
                        if (((SyncableStream) appSetIdProvider2.holder) == null) {
                            throw new SyncException("Cannot sync underlying stream");
                        }
                        ((OutputStream) appSetIdProvider2.delegate).flush();
                        ((SyncableStream) appSetIdProvider2.holder).file.getFD().sync();
                    }
                } catch (Throwable th) {
                    // The stream is closed on failure too, and a close error is attached as
                    // suppressed so that the original error propagates.
                    if (upstream != null) {
                        try {
                            upstream.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                    }
                    throw th;
                }
                upstream.close();
            } catch (Exception e) {
                try {
                    // Any failure removes the temp file, ignoring one that is already gone; non-IO
                    // exceptions are wrapped so callers always see IOException.
                    streams.delete(build);
                } catch (FileNotFoundException unused) {
                }
                if (e instanceof IOException) {
                    throw ((IOException) e);
                }
                throw new IOException(e);
            }
            // Reached only after the full write, flush and optional fsync have succeeded.
            streams.rename(build, uri);
            return null;
        } catch (Throwable thrown) {
            // Checked exceptions, IOException included, leave this method unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Chains a ContinuationHandler, bound to this instance with code 13, onto the delegate's App
     * Set ID task and returns the chained task.
     */
    @Override // com.google.android.gms.appset.AppSetIdClient
    public final Task getAppSetIdInfo() {
        return ((AppSetIdDelegate) this.delegate).getAppSetIdInfo().continueWithTask(new ContinuationHandler(this, 13));
    }

    /**
     * Runs the nested verifier first, then returns a new VerificationResult on every path; the
     * only effect of a match is creating a ServiceConnector.
     */
    @Override // app.core.PlayStoreVerifier
    public final Object verifyPlayStoreSignature() {
        String str;
        Context parentContext = ((ContextHolder) ((PortalConfigParser) this.delegate).contextHolder).context;
        Object verifyPlayStoreSignature = ((PlayStoreVerifier) this.holder).verifyPlayStoreSignature();
        Object obj = VerificationResult.logger;
        Verdict verdict = (Verdict) verifyPlayStoreSignature;
        VerificationResult verificationResult = new VerificationResult();
        parentContext.getPackageName();
        PlayLogger playLogger = VerificationUtils.LOGGER;
        Signature[] signatureArr;
        try {
            // A disabled or missing Play Store package ends the check before any hashing.
            if (!parentContext.getPackageManager().getApplicationInfo("com.android.vending", 0).enabled) {
                return verificationResult;
            }
            // Flag 64 is PackageManager.GET_SIGNATURES, which is needed for the signatures array
            // to be filled.
            signatureArr = parentContext.getPackageManager().getPackageInfo("com.android.vending", 64).signatures;
        } catch (PackageManager.NameNotFoundException unused2) {
            return verificationResult;
        }
        if (signatureArr != null && signatureArr.length != 0) {
            for (Signature signature : signatureArr) {
                byte[] byteArray = signature.toByteArray();
                // Reset for each signature, so when SHA-256 is unavailable the empty string
                // matches neither digest.
                str = "";
                try {
                    MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                    messageDigest.update(byteArray);
                    // Flags 11 combine URL_SAFE, NO_WRAP and NO_PADDING, so a 32-byte digest
                    // becomes 43 characters.
                    str = Base64.encodeToString(messageDigest.digest(), 11);
                } catch (NoSuchAlgorithmException unused) {
                }
                // The first digest is accepted on any build, the second only when Build.TAGS
                // contains dev-keys or test-keys; any other digest moves on to the next signature.
                if (!"8P1sW0EPJcslw7UzRsiXL64w-O50Ed-RBICtay1g24M".equals(str)) {
                    String str2 = Build.TAGS;
                    if (!str2.contains("dev-keys") && !str2.contains("test-keys") || !"GXWy8XF3vIml3_MfnmSmyuKBpT3B0dWbHRR_4cgq-gA".equals(str)) {
                        continue;
                    }
                }
                // The connector gets the application context, or the given context when that is
                // null.
                Context applicationContext = parentContext.getApplicationContext();
                if (applicationContext != null) {
                    parentContext = applicationContext;
                }
                new ServiceConnector(parentContext, VerificationResult.logger, VerificationResult.intent);
                return verificationResult;
            }
            return verificationResult;
        }
        PlayLogger logger = VerificationUtils.LOGGER;
        Object[] args = new Object[0];
        // Priority 5 is Log.WARN, so the warning is written only when the PlayCore tag allows that
        // level.
        if (Log.isLoggable("PlayCore", 5)) {
            PlayLogger.warn(logger.tag, "Phonesky package is not signed -- possibly self-built package. Could not verify.", args);
        }
        return verificationResult;
    }

    // Rethrows checked exceptions without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

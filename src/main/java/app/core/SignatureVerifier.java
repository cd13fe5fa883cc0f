/*
 * Checks that the running app is signed only with certificates whose SHA-256 hashes are in a fixed
 * set. hasValidSignature reads the package's signers, hashes each one to a string, and passes the
 * resulting set to allSignaturesTrusted. That method also requires the expected package name.
 * enforceOfficialInstall reports a state error when the check fails.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

public abstract class SignatureVerifier {
    /**
     * Volatile so a value set on one thread is seen by checks on others.
     */
    public static volatile boolean signatureChecked;
    public static final Set<String> TRUSTED_CERT_HASHES = ArrayUtils.setOf(new String[]{"10601782f03450dac94051887971f1bf20d1b72579f1693bec13f035137d98b4", "a383679d5cad0ff30a4e96fd7d03b5c74e99df15b1655fcc8300ff1be97075fb", "4cdd4f9eb4bd7f2495fe68624129f0e6c066286a5c6820418e5f1f962644df49", "172c08659fd695c43227af4998b2d83892b26bfc1536e926f8dac592ec8c5232"});

    public static boolean allSignaturesTrusted(String str, Set<String> set) {
        // Only the expected package name with at least one signer can pass. An empty signer set
        // fails rather than passing vacuously.
        if (str.equals("com.example.mediaviewer") && !set.isEmpty()) {
            for (String hash : set) {
                // Hashes are lowercased before lookup, so letter case in a computed hash does not
                // matter.
                String normalized = hash.toLowerCase(Locale.ROOT);
                if (!TRUSTED_CERT_HASHES.contains(normalized)) {
                    return false;
                }
            }
            // Reached only when every signer hash is in the set; a single unknown hash fails the
            // whole check.
            return true;
        }
        return false;
    }

    public static boolean hasValidSignature(Context context) {
        Signature[] signatureArr;
        context.getClass();
        // Once the flag is set the check always fails.
        if (signatureChecked) {
            return false;
        }
        try {
            int i = Build.VERSION.SDK_INT;
            // The flag requested matches the field read below: signing info on API 28 and later,
            // the signatures array before that.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), i >= 28 ? 134217728 : 64);
            if (i >= 28) {
                SigningInfo signingInfo = packageInfo.signingInfo;
                signatureArr = signingInfo != null ? signingInfo.getApkContentsSigners() : null;
            } else {
                signatureArr = packageInfo.signatures;
            }
            if (signatureArr == null) {
                // A missing array becomes empty, which then fails the check.
                signatureArr = new Signature[0];
            }
            ArrayList arrayList = new ArrayList(signatureArr.length);
            for (Signature signature : signatureArr) {
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(signature.toByteArray());
                digest.getClass();
                // Each certificate's bytes are hashed with SHA-256 and joined into one string with
                // no separator.
                arrayList.add(ArrayUtils.joinToString(digest, "", new ResultMapper(26), 30));
            }
            // Duplicate hashes collapse into one entry in the set.
            Set hashes = Collections2.toSet(arrayList);
            String packageName = context.getPackageName();
            packageName.getClass();
            return allSignaturesTrusted(packageName, hashes);
        } catch (Throwable e) {
            return false;
        }
    }

    public static void enforceOfficialInstall(Context context) {
        context.getClass();
        if (hasValidSignature(context)) {
            return;
        }
        // A failed check is reported through Logger2.stateError with a message that points the
        // user to the official download.
        Logger2.stateError("Install SAMPLETV from the official download page.");
    }
}

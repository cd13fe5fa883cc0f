package app.core;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

import org.json.JSONObject;

import kotlinx.coroutines.Job;

/**
 * Checks for, verifies and installs app updates. An update that is waiting for install permission
 * is kept in prefs under "pending" and rebuilt the next time this class is constructed.
 */
public final class UpdateInstaller {
   public final ComponentActivity activity;
   public final SharedPreferences prefs;
   public Job updateJob;
   public long lastCheckTime;
   public ColorRange pendingUpdate;

   /**
    * A malformed or incomplete saved entry leaves pendingUpdate null. The entry is removed only
    * when it is no longer eligible or its APK is gone from the cache.
    */
   public UpdateInstaller(ComponentActivity activity) {
      this.activity = activity;
      this.prefs = activity.getSharedPreferences("madflix_verified_update", 0);
      ColorRange restored;
      // Restore an update that was waiting for the install permission
      try {
         String pendingJson = this.prefs.getString("pending", null);
         if (pendingJson != null) {
            JSONObject json = new JSONObject(pendingJson);
            long version = json.getLong("version");
            String name = json.getString("name");
            String channel = json.getString("channel");
            UpdateInfo updateInfo = new UpdateInfo(version, name, channel, json.getString("url"),
                    json.getString("sha256"), json.getLong("size"), "");
            if (!AppUtils.isEligible(updateInfo)) {
               this.prefs.edit().remove("pending").apply();
               restored = null;
            } else {
               File apkFile = new File(new File(activity.getCacheDir(), "madflix_updates"),
                       "update-" + channel + "-" + version + ".apk");
               // The entry is restored only if the APK exists at this channel- and version-derived
               // path, for example update-phone-130.apk under madflix_updates.
               if (apkFile.isFile()) {
                  restored = new ColorRange(updateInfo, apkFile);
               } else {
                  this.prefs.edit().remove("pending").apply();
                  restored = null;
               }
            }
         } else {
            restored = null;
         }
      } catch (Throwable e) {
         restored = null;
      }
      this.pendingUpdate = restored;
   }

   /**
    * Redirects are not followed, so a 3xx response comes back to the caller unchanged. A non-HTTP
    * URL fails the cast with ClassCastException. The timeouts are 15 s to connect and 30 s per
    * read.
    */
   public static HttpURLConnection openConnection2(String url) throws IOException {
      URL parsedUrl = new URL(url);
      // Get the URL connection
      URLConnection connection = parsedUrl.openConnection();
      HttpURLConnection httpConnection = (HttpURLConnection) connection;
      httpConnection.setConnectTimeout(15000);
      httpConnection.setReadTimeout(30000);
      httpConnection.setInstanceFollowRedirects(false);
      httpConnection.setRequestProperty("User-Agent", "MADFLIX-Update/129");
      return httpConnection;
   }

   /**
    * Returns hex SHA-256 digests of the signer certificates. From API 28 it uses the APK-content
    * signers, and before that the legacy signatures field. A package with no signatures gives an
    * empty set.
    */
   public static final Set<String> signingHashes(PackageInfo pkgInfo) throws IOException, NoSuchAlgorithmException {
      Signature[] signatures;
      // Check Android version and retrieve signatures
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
         SigningInfo signingInfo = PackageSigning.getSigningInfo(pkgInfo);
         signatures = signingInfo != null ? signingInfo.getApkContentsSigners() : null;
      } else {
         signatures = pkgInfo.signatures;
      }
      // Fallback to an empty array if signatures are null
      if (signatures == null) {
         signatures = new Signature[0];
      }
      // Create a list to store hashed signatures
      ArrayList<String> hashes = new ArrayList<>(signatures.length);
      // Iterate over each signature
      for (Signature signature : signatures) {
         // Get the SHA-256 MessageDigest instance
         MessageDigest digest = MessageDigest.getInstance("SHA-256");
         // Compute the hash of the signature's byte array
         byte[] hashedBytes = digest.digest(signature.toByteArray());
         // Convert the byte array to a hexadecimal string and add it to the list
         hashes.add(ArrayHelpers.joinToString(hashedBytes, "", new SwitchFunction(22), 30));
      }
      // Returning a set means comparisons ignore signer order and duplicates.
      return CollectionHelpers.toSet(hashes);
   }

   /**
    * Only one check runs at a time, and unforced checks are limited to one per 15 minutes (900000
    * ms).
    */
   public final void checkForUpdate(boolean force) {
      // Check if an update job is already running
      if (this.updateJob != null && this.updateJob.isActive()) {
         return;
      }
      // Check if the activity is finishing
      if (this.activity.isFinishing()) {
         return;
      }
      // If not forcing the check and less than 15 minutes have passed since the last check, do nothing
      if (!force && System.currentTimeMillis() - this.lastCheckTime < 900000L) {
         return;
      }
      // Update the last check time to the current time
      this.lastCheckTime = System.currentTimeMillis();
      // Launch a coroutine to check for updates, passing the 'force' flag if needed
      this.updateJob = CoroutineLauncher.launch(AppUtils.scopeOf(this.activity), null, null, new AppCoroutineTask(force, this, null), 3);
   }

   /**
    * Only an exact "ar" counts as Arabic, and a blank stored value is treated as "en".
    */
   public final boolean isArabic() {
      SharedPreferences sharedPreferences = this.activity.getSharedPreferences("dijla_tv_household", 0);
      // Retrieve the language preference, with "en" as default
      String language = sharedPreferences.getString("interface_language", "en");
      // Handle potential null value (though this shouldn't happen with the default value)
      if (language == null) {
         language = ""; // Set to an empty string if null
      }
      // Fall back to "en" when blank and check if the language is "ar"
      return (StringHelpers.isBlank(language) ? "en" : language).equals("ar");
   }

   public final String localize(String english, String arabic) {
      // Return the Arabic string if isArabic() is true, otherwise return the English string
      return isArabic() ? arabic : english;
   }

   /**
    * The cheap size check runs first, then the full-file SHA-256, then the package metadata. Any
    * exception counts as a failed check.
    */
   public final boolean verifyApk(File file, UpdateInfo updateInfo) {
      try {
         // Check if the file size matches the expected size from updateInfo
         if (file.length() != updateInfo.size) {
            return false;
         }
         // Calculate the SHA-256 hash of the APK file
         MessageDigest digest = MessageDigest.getInstance("SHA-256");
         try (FileInputStream fis = new FileInputStream(file)) {
            byte[] buffer = new byte[65536];
            int bytesRead;
            while ((bytesRead = fis.read(buffer)) >= 0) {
               digest.update(buffer, 0, bytesRead);
            }
         }
         byte[] hashBytes = digest.digest();
         String computedSha256 = ArrayHelpers.joinToString(hashBytes, "", new SwitchFunction(21), 30);
         // The expected hash is lowercased, so an uppercase hex digest in the update info still
         // matches.
         String expectedSha256 = updateInfo.sha256.toLowerCase(Locale.ROOT);
         if (!computedSha256.equals(expectedSha256)) {
            return false;
         }
         // Read the archive's package info with signatures and meta-data
         int flags = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? PackageManager.GET_SIGNING_CERTIFICATES : PackageManager.GET_SIGNATURES) | PackageManager.GET_META_DATA;
         // This returns null when the file cannot be parsed as a package.
         PackageInfo archiveInfo = this.activity.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), flags);
         if (archiveInfo == null) {
            return false;
         }
         // Retrieve current package info
         PackageInfo currentInfo = this.activity.getPackageManager().getPackageInfo(this.activity.getPackageName(), flags);
         long archiveVersionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                 ? archiveInfo.getLongVersionCode()
                 : archiveInfo.versionCode;
         // Verifying conditions
         return (ObjectHelpers.areEqual(archiveInfo.packageName, this.activity.getPackageName())
                 && archiveVersionCode == updateInfo.version
                 && archiveVersionCode > 129L )
                 && (ObjectHelpers.areEqual(archiveInfo.applicationInfo != null && archiveInfo.applicationInfo.metaData != null
                 ? archiveInfo.applicationInfo.metaData.getString("madflix.update.channel")
                 : null, "phone"))
                 && (!signingHashes(archiveInfo).isEmpty())
                 && (signingHashes(archiveInfo).equals(signingHashes(currentInfo)));
      } catch (Throwable e) {
         return false;
      }
   }

   /**
    * Without install permission, the update is saved and a dialog offers to open settings. With
    * permission, installation starts in a coroutine. Exceptions escape unchecked.
    */
   public final void promptInstall(File file, UpdateInfo updateInfo) {
      try {
         // Check if the app has permission to install packages
         if (!this.activity.getPackageManager().canRequestPackageInstalls()) {
            // Update pending update information
            pendingUpdate = new ColorRange(updateInfo, file);
            // Storing update information in SharedPreferences
            this.prefs.edit()
                    .putString(
                            "pending",
                            new JSONObject()
                                    .put("version", updateInfo.version)
                                    .put("name", updateInfo.name)
                                    .put("channel", updateInfo.channel)
                                    .put("url", updateInfo.url)
                                    .put("sha256", updateInfo.sha256)
                                    .put("size", updateInfo.size)
                                    .toString()
                    )
                    .apply();
            // Show a dialog to prompt the user to allow updates
            new android.app.AlertDialog.Builder(this.activity)
                    .setTitle(this.localize("Allow MADFLIX updates", "السماح بتحديث MADFLIX"))
                    .setMessage(this.localize(
                            "Enable “Allow from this source” for MADFLIX, then return here to install your verified update.",
                            "فعّل «السماح من هذا المصدر» لتطبيق MADFLIX، ثم ارجع لتثبيت التحديث الذي تم التحقق منه."))
                    .setPositiveButton(this.localize("Open settings", "فتح الإعدادات"),
                            new DialogClickHandler(this, 0))
                    .setNegativeButton(this.localize("Later", "لاحقاً"),
                            new DialogClickHandler(this, 1))
                    .show();
         } else {
            CoroutineLauncher.launch(AppUtils.scopeOf(this.activity), null, null, new SuspendTask2(6, null, this, file, updateInfo, 0), 3);
         }
      } catch (Throwable e) {
         // sneakyThrow always throws, and the throw keyword marks this path as ending here.
         throw sneakyThrow(e);
      }
   }

   /** The activity as the context the install step starts the package installer from. */
   public final android.content.Context getContext() {
      return this.activity;
   }

   /** {@link #openConnection2} under the name the download step uses. */
   public static HttpURLConnection openConnection(String url) throws IOException {
      return openConnection2(url);
   }

   /** {@link #verifyApk} under the name the install step uses. */
   public final boolean verifyDownload(File file, UpdateInfo updateInfo) {
      return verifyApk(file, updateInfo);
   }

   /** {@link #promptInstall} under the name the download step uses. */
   public final void install(File file, UpdateInfo updateInfo) {
      promptInstall(file, updateInfo);
   }

   /** Shows an error message as a toast, in the interface language. */
   public final void showError(String english, String arabic) {
      showToast(english, arabic);
   }

   public final void showToast(String english, String arabic) {
      // Localize the message based on the current language
      String message = this.localize(english, arabic);
      // Display the localized message as a toast
      Toast.makeText(this.activity, message, Toast.LENGTH_LONG).show();
   }

   // Rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so checked exceptions pass through without being
      // declared.
      throw (T) thrown;
   }

 }

/*
 * Keeps a device's paid and rewarded access state in a private SharedPreferences file, encrypting
 * each value with an AES-GCM key held in the Android Keystore under a fixed alias. getEntitlement
 * first checks the stored licence JSON, which counts only while its installation field matches
 * getInstallationId, then a rewarded session, and otherwise reports free access with ads. Pending
 * web purchases live in one encrypted JSON array: each change loads the whole list, rebuilds it
 * and writes it back. Device ids come from a hash of ANDROID_ID, falling back to the installation
 * id. Anything that fails to decrypt or parse reads back as absent.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.text.Charsets;

public final class EntitlementStore {
    private static final String KEY_ALIAS = "madflix_entitlement_key_v1";
    private static final String KEY_ACTIVATION = "license_token";
    private static final String LEGACY_KEY_ACTIVATION_TIER = "license_tier";
    private static final String LEGACY_KEY_ACTIVATION_EXPIRES = "license_expires_at";
    private static final String KEY_PURCHASE_CODE = "tv_purchase_code_v115";
    private static final String KEY_WEB_PURCHASES = "web_purchases_v128";
    private static final String KEY_WEB_CODE_PREFIX = "web_code_";
    private static final String KEY_WEB_PLAN_PREFIX = "web_plan_";
    private static final String KEY_REWARDED_UNTIL = "rewarded_until";
    private static final String KEY_REWARDED_UNTIL_PROTECTED = "rewarded_until_protected_v112";
    private static final String KEY_INSTALL_ID = "installation_id";
    /**
     * Eight hours in milliseconds: 8 × 60 × 60 × 1000 = 28,800,000.
     */
    static final long MAX_REWARDED_MS = 8L * 60L * 60L * 1000L;
    public final Context context;
    public final SharedPreferences prefs;

    public EntitlementStore(Context source) { context = source; prefs = source.getSharedPreferences("madflix_entitlements", Context.MODE_PRIVATE); }

    /**
     * Returns the first of three: an active stored licence, a running rewarded session, or free
     * with ads. Example: tier 3m with a non-blank token, an expiry one hour ahead and no offline
     * limit gives an active ACTIVATION_KEY entitlement labelled 3-month access key.
     */
    public AccessEntitlement getEntitlement(long now) {
        JSONObject activation = getLicenseJson();
        // A licence without an expiry reads 0 and so counts as expired; Long.MAX_VALUE means no
        // end and becomes a null expiry below.
        long expires = activation != null ? activation.optLong("expires", 0L) : 0L;
        String tier = activation != null ? activation.optString("tier") : null;
        if (tier == null) tier = "";
        String bearer = activation != null ? activation.optString("token") : null;
        // A missing offline limit defaults to Long.MAX_VALUE, so only a stored offlineUntil can
        // end access early.
        long offlineUntil = activation != null ? activation.optLong("offlineUntil", Long.MAX_VALUE) : Long.MAX_VALUE;
        // TV subscription tiers do not grant access through the stored license here
        boolean tvTier = tier.equals("web_tv_subscription") || tier.equals("tv_subscription");
        if (!tvTier && bearer != null && !Strings.isBlank(bearer) && offlineUntil > now && (expires == Long.MAX_VALUE || expires > now)) {
            String label;
            switch (tier) {
                case "web_tv_subscription": label = "Ad-free TV subscription"; break;
                case "web_phone_subscription": label = "Ad-free phone subscription"; break;
                case "tv_subscription": label = "Ad-free TV subscription"; break;
                case "1m": label = "1-month access key"; break;
                case "3m": label = "3-month access key"; break;
                case "6m": label = "6-month access key"; break;
                case "12m": label = "12-month access key"; break;
                case "lifetime": label = "Lifetime access key"; break;
                case "play_subscription": label = "Google Play subscription"; break;
                default: label = "Access key"; break;
            }
            // Tiers starting with web_ are web subscriptions, play_subscription is a Play
            // subscription, and every other tier counts as an activation key.
            AccessSource source = StringUtils.startsWith(tier, "web_", false) ? AccessSource.WEB_SUBSCRIPTION : tier.equals("play_subscription") ? AccessSource.PLAY_SUBSCRIPTION : AccessSource.ACTIVATION_KEY;
            return new AccessEntitlement(true, source, expires == Long.MAX_VALUE ? null : expires, label);
        }
        long rewardedUntil = getRewardedUntil();
        // Rewarded time counts only when no licence is active.
        if (rewardedUntil > now) return new AccessEntitlement(true, AccessSource.REWARDED, rewardedUntil, "Rewarded ad-free session");
        return new AccessEntitlement(false, AccessSource.FREE, null, "Free with ads");
    }

    /**
     * A decrypted value that is not a JSON object is returned as the token itself; a JSON value
     * goes through getLicenseJson, so it must match this installation and carry a non-blank token.
     */
    public String getLicenseToken() {
        String encoded = prefs.getString(KEY_ACTIVATION, null);
        if (encoded == null) return null;
        String stored = decrypt(encoded);
        if (stored == null) return null;
        if (!stored.startsWith("{")) return stored;
        JSONObject activation = getLicenseJson();
        if (activation == null) return null;
        String bearer = activation.optString("token");
        return bearer == null || Strings.isBlank(bearer) ? null : bearer;
    }

    /**
     * Stores only successful results that carry a token; anything else leaves the saved licence as
     * it was.
     */
    public void saveLicense(LicenseResult activation) {
        try {
            String bearer = activation.token;
            if (bearer == null || !activation.success) return;
            JSONObject stored = new JSONObject();
            stored.put("token", bearer);
            String tier = activation.tier;
            stored.put("tier", tier != null ? tier : "");
            Long expires = activation.expiresAtEpochMs;
            // A null expiry or offline limit is stored as Long.MAX_VALUE, which getEntitlement
            // reads back as no limit.
            stored.put("expires", expires != null ? expires.longValue() : Long.MAX_VALUE);
            // Binding the licence to the installation id makes getLicenseJson reject it once that
            // id changes.
            stored.put("installation", getInstallationId());
            Long offlineUntil = activation.offlineUntilEpochMs;
            stored.put("offlineUntil", offlineUntil != null ? offlineUntil.longValue() : Long.MAX_VALUE);
            // Removing the two older plaintext keys leaves the encrypted JSON as the only licence
            // record; apply() writes in the background.
            prefs.edit().putString(KEY_ACTIVATION, encrypt(stored.toString())).remove(LEGACY_KEY_ACTIVATION_TIER).remove(LEGACY_KEY_ACTIVATION_EXPIRES).apply();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Appends a new unfinished purchase with fresh claim and activation tokens, no checkout expiry
     * and an empty checkout URL, then returns it so the caller can use its tokens.
     */
    public Activation addPurchase(String plan) throws IOException, JSONException {
        List<Activation> purchases = loadPurchases();
        String claim = Preconditions.generateClaimToken();
        String device = Preconditions.generateClaimToken();
        long created = System.currentTimeMillis();
        Activation purchase = new Activation(created, 0L, plan, claim, device, "", false);
        savePurchases(CollectionUtils.plus(purchases, purchase));
        return purchase;
    }

    /**
     * Each purchase whose claim equals deviceToken is replaced by Activation.copy with accessToken
     * and expires; others keep their place and value, and with no match the list is rewritten
     * unchanged.
     */
    public void setActivation(long expires, String deviceToken, String accessToken) throws JSONException {
        List<Activation> purchases = loadPurchases();
        ArrayList<Activation> mapped = new ArrayList<>(Iterables.collectionSizeOrDefault(purchases, 10));
        for (Activation purchase : purchases) {
            if (purchase.claim.equals(deviceToken)) purchase = Activation.copy(purchase, accessToken, expires, 31);
            mapped.add(purchase);
        }
        savePurchases(mapped);
    }

    /**
     * Same mapping as setActivation, passing null and 0 to Activation.copy for each matching
     * purchase.
     */
    public void clearActivation(String activationId) throws JSONException {
        List<Activation> purchases = loadPurchases();
        ArrayList<Activation> mapped = new ArrayList<>(Iterables.collectionSizeOrDefault(purchases, 10));
        for (Activation purchase : purchases) {
            if (purchase.claim.equals(activationId)) purchase = Activation.copy(purchase, null, 0L, 111);
            mapped.add(purchase);
        }
        savePurchases(mapped);
    }

    /**
     * Drops every purchase with that claim, duplicates included.
     */
    public void removePurchase(String deviceToken) throws JSONException {
        List<Activation> purchases = loadPurchases();
        ArrayList<Activation> kept = new ArrayList<>();
        for (Activation purchase : purchases) if (!purchase.claim.equals(deviceToken)) kept.add(purchase);
        savePurchases(kept);
    }

    /**
     * Reuses the TV id with its platform prefix swapped, so tv:abc becomes phone:abc and
     * tv-fallback:id becomes phone-fallback:id; both platforms share one hash.
     */
    public String getDeviceKey() {
        String id = getTvDeviceId();
        return StringUtils.replace(StringUtils.replace(id, "tv:", "phone:"), "tv-fallback:", "phone-fallback:");
    }

    public void saveWebCode(String deviceToken, String oneTimeToken) {
        // A code that fails isValidCode is dropped without error; one code is kept per device
        // token.
        if (!Preconditions.isValidCode(oneTimeToken)) return;
        prefs.edit().putString(KEY_WEB_CODE_PREFIX.concat(deviceToken), encrypt(oneTimeToken)).apply();
    }

    /**
     * The encrypted value takes priority; if it exists but cannot be decrypted or parsed, the
     * result is 0, meaning no session.
     */
    public long getRewardedUntil() {
        String encoded = prefs.getString(KEY_REWARDED_UNTIL_PROTECTED, null);
        if (encoded != null) {
            String stored = decrypt(encoded);
            Long value = stored != null ? StringUtils.toLongOrNull(stored) : null;
            return value != null ? value : 0L;
        }
        // Otherwise the plaintext legacy value is migrated: it is capped at 8 hours ahead and, if
        // still in the future, stored encrypted with the legacy key removed. Example: a legacy
        // value 10 hours ahead comes back as now plus 8 hours. An expired legacy value returns 0
        // and stays in place.
        long now = System.currentTimeMillis();
        long legacy = prefs.getLong(KEY_REWARDED_UNTIL, 0L);
        long maximum = now + MAX_REWARDED_MS;
        if (legacy > maximum) legacy = maximum;
        if (legacy <= now) return 0L;
        prefs.edit().putString(KEY_REWARDED_UNTIL_PROTECTED, encrypt(String.valueOf(legacy))).remove(KEY_REWARDED_UNTIL).apply();
        return legacy;
    }

    /** Starts or extends the rewarded session until the given time, capped at now plus 8 hours (encrypted). */
    public void setRewardedUntil(long until) {
        long maximum = System.currentTimeMillis() + MAX_REWARDED_MS;
        prefs.edit().putString(KEY_REWARDED_UNTIL_PROTECTED, encrypt(String.valueOf(Math.min(until, maximum)))).apply();
    }

    /**
     * A random UUID created on first use and kept in plain text; a blank stored value is replaced
     * like a missing one, and replacing it invalidates any saved licence.
     */
    public String getInstallationId() {
        String deviceToken = prefs.getString(KEY_INSTALL_ID, null);
        if (deviceToken != null && !Strings.isBlank(deviceToken)) return deviceToken;
        String activationKey = UUID.randomUUID().toString();
        prefs.edit().putString(KEY_INSTALL_ID, activationKey).apply();
        return activationKey;
    }

    /**
     * Any decrypt or JSON failure, or an installation mismatch, yields null, which callers treat
     * as no licence.
     */
    public JSONObject getLicenseJson() {
        try {
            String encoded = prefs.getString(KEY_ACTIVATION, null);
            if (encoded == null) return null;
            String stored = decrypt(encoded);
            if (stored == null) return null;
            JSONObject data = new JSONObject(stored);
            if (!ObjectUtils.equal(data.optString("installation"), getInstallationId())) return null;
            return data;
        } catch (Throwable ignored) { return null; }
    }

    /**
     * A missing or undecryptable entry gives an empty list. created, plan, claim and activation
     * are required, so if any item lacks one the whole list reads as empty; missing optional
     * fields become 0, an empty string or false.
     */
    public List<Activation> loadPurchases() {
        try {
            String encoded = prefs.getString(KEY_WEB_PURCHASES, null);
            if (encoded == null) return java.util.Collections.emptyList();
            String stored = decrypt(encoded);
            if (stored == null) return java.util.Collections.emptyList();
            JSONArray array = new JSONArray(stored);
            IndexRange indices = Ranges.until(0, array.length());
            List<Activation> purchases = new ArrayList<>(Iterables.collectionSizeOrDefault(indices, 10));
            Iterator iterator = indices.iterator();
            while (((IndexRangeIterator) iterator).hasNext) {
                JSONObject item = array.getJSONObject(((IndexRangeIterator) iterator).nextInt());
                purchases.add(new Activation(item.getLong("created"), item.optLong("checkout_expires"), item.getString("plan"), item.getString("claim"), item.getString("activation"), item.optString("checkout_url"), item.optBoolean("finished")));
            }
            return purchases;
        } catch (Throwable ignored) {
            return java.util.Collections.emptyList();
        }
    }

    /**
     * Rewrites the whole list with commit(), which writes synchronously; a failed write only logs
     * a warning and does not throw.
     */
    public void savePurchases(ArrayList<Activation> purchases) throws JSONException {
        JSONArray stored = new JSONArray();
        for (Activation purchase : purchases) stored.put(new JSONObject().put("plan", purchase.plan).put("claim", purchase.claim).put("activation", purchase.activation).put("created", purchase.created).put("finished", purchase.finished).put("checkout_url", purchase.checkoutUrl).put("checkout_expires", purchase.checkoutExpires));
        boolean saved = prefs.edit().putString(KEY_WEB_PURCHASES, encrypt(stored.toString())).commit();
        if (!saved) Logger2.warn("Unable to save purchase recovery information");
    }

    /**
     * Requires a code field; the other fields take defaults when absent, and any failure returns
     * null.
     */
    public LicenseResult getTvPurchaseCode() {
        try {
            String encoded = prefs.getString(KEY_PURCHASE_CODE, null);
            if (encoded == null) return null;
            String stored = decrypt(encoded);
            if (stored == null) return null;
            JSONObject data = new JSONObject(stored);
            String code = data.getString("code");
            String plan = data.optString("plan");
            long expires = data.optLong("expires");
            boolean activated = data.optBoolean("activated");
            String device = data.optString("device");
            return new LicenseResult(true, "", null, null, Long.valueOf(expires), null, null, code, plan, activated, device, null, 2156);
        } catch (Throwable ignored) { return null; }
    }

    /**
     * With no usable ANDROID_ID (missing, blank or one fixed value), the id is tv-fallback: plus
     * the installation id; otherwise it is tv: plus the SHA-256 of ANDROID_ID behind a fixed
     * prefix, formatted through SwitchFunction.
     */
    public String getTvDeviceId() {
        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (androidId == null || Strings.isBlank(androidId) || androidId.equals("9774d56d682e549c")) {
                return "tv-fallback:" + getInstallationId();
            }
            String salted = "madflix-tv-v1|" + androidId;
            return "tv:" + ArrayUtils.joinToString(MessageDigest.getInstance("SHA-256").digest(salted.getBytes(Charsets.UTF_8)), "", new SwitchFunction(27), 30);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** The web purchases (loadPurchases) under the name the activation polling reads. */
    public List<Activation> activations() {
        return loadPurchases();
    }

    /** This device's key (getDeviceKey) as the web billing status requests name it. */
    public String clientId() {
        return getDeviceKey();
    }

    /** The installation id (getInstallationId) as the web billing status requests name it. */
    public String installationId() {
        return getInstallationId();
    }

    /** Keeps the paid plan of a platform ("phone" or "tv") that the web billing API reported. */
    public void savePlan(String platform, String plan) {
        prefs.edit().putString(KEY_WEB_PLAN_PREFIX.concat(platform), encrypt(plan)).apply();
    }

    /**
     * Stores a verified web subscription as the licence (saveLicense): its id is the token, its
     * type the tier, until its expiry.
     */
    public void saveSubscription(WebSubscription subscription) {
        saveLicense(new LicenseResult(true, "", subscription.id, subscription.type, subscription.expires, null, "", null,
                "", false, "", null));
    }

    /** The purchase whose checkout expired unpaid is finished. */
    public void markExpired(String claim) throws JSONException {
        finish(claim);
    }

    /** The purchase whose subscription is no longer active is finished. */
    public void markInactive(String claim) throws JSONException {
        finish(claim);
    }

    /**
     * Rebuilds each matching purchase with finished set to true and its other fields copied;
     * finished purchases stay in the list.
     */
    private void finish(String claim) throws JSONException {
        ArrayList<Activation> mapped = new ArrayList<>();
        for (Activation purchase : loadPurchases()) {
            if (purchase.claim.equals(claim)) purchase = new Activation(purchase.created, purchase.checkoutExpires, purchase.plan, purchase.claim, purchase.activation, purchase.checkoutUrl, true);
            mapped.add(purchase);
        }
        savePurchases(mapped);
    }

    /** This device's id as the licence activation sends it (getTvDeviceId). */
    public String deviceId() {
        return getTvDeviceId();
    }

    /**
     * Each call lets the cipher pick a fresh IV, read back with getIV and joined ahead of the
     * ciphertext as Base64, a colon, then Base64 ciphertext, the form that decrypt splits.
     */
    public static String encrypt(String plainText) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey());
            byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            return Checks.join(Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP), ":", Base64.encodeToString(encrypted, Base64.NO_WRAP));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static String decrypt(String stored) {
        try {
            // Splits at the first colon into at most two parts; any other shape returns null.
            List<String> parts = Strings.split(stored, new char[]{':'}, 2, 2);
            if (parts.size() != 2) return null;
            byte[] iv = Base64.decode(parts.get(0), Base64.NO_WRAP);
            byte[] encrypted = Base64.decode(parts.get(1), Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // doFinal checks the 128-bit GCM tag, so altered data or a different key throws and
            // ends in null.
            cipher.init(Cipher.DECRYPT_MODE, getOrCreateKey(), new GCMParameterSpec(128, iv));
            byte[] plain = cipher.doFinal(encrypted);
            plain.getClass();
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Throwable ignored) { return null; }
    }

    /**
     * Loads the Keystore entry under the alias, creating an AES key limited to GCM without padding
     * on first use; if that key is lost, every stored value fails to decrypt and reads as absent.
     */
    public static SecretKey getOrCreateKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        Key stored = keyStore.getKey(KEY_ALIAS, null);
        SecretKey existing = stored instanceof SecretKey ? (SecretKey) stored : null;
        if (existing != null) return existing;
        KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setBlockModes("GCM").setEncryptionPaddings("NoPadding").build();
        generator.init(spec);
        SecretKey generated = generator.generateKey();
        generated.getClass();
        return generated;
    }

    // Rethrows checked exceptions without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

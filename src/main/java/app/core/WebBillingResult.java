/*
 * Holds eleven immutable fields, flags, strings, a status code, a LicenseResult and a checkout
 * expiry, as a value object. equals, hashCode and toString each cover all eleven fields, so two
 * results with matching fields work as the same map key.
 */
package app.core;

public final class WebBillingResult {
   public final boolean success;
   public final boolean enabled;
   public final String state;
   public final String checkoutUrl;
   public final String portalUrl;
   public final String activationCode;
   public final String product;
   public final int statusCode;
   public final String code;
   public final LicenseResult license;
   public final long checkoutExpiresAt;

   /**
    * Stores every argument exactly as given, with no validation.
    */
   public WebBillingResult(boolean success, boolean enabled, String state, String checkoutUrl, String portalUrl, String activationCode, String product, int statusCode, String code, LicenseResult license, long checkoutExpiresAt) {
      super();
      this.success = success;
      this.enabled = enabled;
      this.state = state;
      this.checkoutUrl = checkoutUrl;
      this.portalUrl = portalUrl;
      this.activationCode = activationCode;
      this.product = product;
      this.statusCode = statusCode;
      this.code = code;
      this.license = license;
      this.checkoutExpiresAt = checkoutExpiresAt;
   }

   public WebBillingResult() {
      // The no-argument form yields a neutral result: both flags false, every string empty, status
      // 0, expiry 0 and a LicenseResult built from false, an empty string and nulls.
      this(false, false, "", "", "", "", "", 0, "", new LicenseResult(false, "", null, null, null, null, null, null, null, false, null, null, 4092), 0L);
   }

   public final String toString() {
      return "WebBillingResult(success=" + this.success + ", enabled=" + this.enabled + ", state=" + this.state + ", checkoutUrl=" + this.checkoutUrl + ", portalUrl=" + this.portalUrl + ", activationCode=" + this.activationCode + ", product=" + this.product + ", statusCode=" + this.statusCode + ", code=" + this.code + ", license=" + this.license + ", checkoutExpiresAt=" + this.checkoutExpiresAt + ')';
   }

   public final int hashCode() {
      // Uses the usual 31-multiplier chain: starting from success, each later field is folded in
      // as 31 times the running hash plus that field's hash, ending with checkoutExpiresAt;
      // license.hashCode is called directly, so license must not be null.
      return Long.hashCode(this.checkoutExpiresAt) + (this.license.hashCode() + HashUtil.combineHash(Checks.combineIntHash(this.statusCode, HashUtil.combineHash(HashUtil.combineHash(HashUtil.combineHash(HashUtil.combineHash(HashUtil.combineHash(HashUtil.combineBooleanHash(Boolean.hashCode(this.success) * 31, 31, this.enabled), 31, this.state), 31, this.checkoutUrl), 31, this.portalUrl), 31, this.activationCode), 31, this.product), 31), 31, this.code)) * 31;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WebBillingResult)) {
         return false;
      } else {
         WebBillingResult otherResult = (WebBillingResult)other;
         // Fields are compared in declaration order and the first mismatch returns false; strings
         // and license go through Equality.areEqual rather than a direct equals call.
         if (this.success != otherResult.success) {
            return false;
         } else if (this.enabled != otherResult.enabled) {
            return false;
         } else if (!Equality.areEqual(this.state, otherResult.state)) {
            return false;
         } else if (!Equality.areEqual(this.checkoutUrl, otherResult.checkoutUrl)) {
            return false;
         } else if (!Equality.areEqual(this.portalUrl, otherResult.portalUrl)) {
            return false;
         } else if (!Equality.areEqual(this.activationCode, otherResult.activationCode)) {
            return false;
         } else if (!Equality.areEqual(this.product, otherResult.product)) {
            return false;
         } else if (this.statusCode != otherResult.statusCode) {
            return false;
         } else if (!Equality.areEqual(this.code, otherResult.code)) {
            return false;
         } else if (!Equality.areEqual(this.license, otherResult.license)) {
            return false;
         } else {
            return this.checkoutExpiresAt == otherResult.checkoutExpiresAt;
         }
      }
   }
}

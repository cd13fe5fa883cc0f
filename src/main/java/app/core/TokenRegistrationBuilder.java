/*
 * Collects token registration fields and builds a TokenRegistration only when the required ones
 * are set.
 */
package app.core;

public final class TokenRegistrationBuilder {
    public long tokenCreationEpochInSecs;
    public String name;
    public String registrationId;
    public int registrationStatus;
    public String token;
    public String tokenUrl;
    public long expiresInSecs;
    /**
     * Bit 1 marks expiresInSecs as set and bit 2 marks tokenCreationEpochInSecs. build reads only
     * these bits, so code that assigns those fields must also set the matching bit.
     */
    public byte initBits;

    public final TokenRegistration build() {
        if (this.initBits == 3 && this.registrationStatus != 0) {
            return new TokenRegistration(this.registrationId, this.registrationStatus, this.token, this.tokenUrl, this.expiresInSecs, this.tokenCreationEpochInSecs, this.name);
        }
        // Names each field that is not set. For example, initBits 1 with a nonzero status reports
        // only " tokenCreationEpochInSecs", and a zero status always counts as not set.
        StringBuilder sb = new StringBuilder();
        if (this.registrationStatus == 0) {
            sb.append(" registrationStatus");
        }
        if ((this.initBits & 1) == 0) {
            sb.append(" expiresInSecs");
        }
        if ((this.initBits & 2) == 0) {
            sb.append(" tokenCreationEpochInSecs");
        }
        Logger2.fail(KeyBuilder.concat("Missing required properties:", sb));
        return null;
    }
}

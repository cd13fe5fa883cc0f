package app.core;

/**
 * One web purchase as EntitlementStore keeps it: when it was created, the plan, its claim and
 * activation tokens, the checkout URL with its expiry, and whether it is finished.
 */
public final class Activation {
    public final long created;
    public final long checkoutExpires;
    public final String plan;
    public final String claim;
    public final String activation;
    public final String checkoutUrl;
    public final boolean finished;
    /** The same values under the names PurchaseClickHandler reads: plan, finished, checkout expiry and URL. */
    public final String id;
    public final boolean expired;
    public final long expiresAt;
    public final String url;
    /** And under the names the activation polling reads: finished, activation token, plan. */
    public final boolean completed;
    public final String activationToken;
    public final String productId;

    public Activation(long created, long checkoutExpires, String plan, String claim, String activation, String checkoutUrl, boolean finished) {
        this.created = created;
        this.checkoutExpires = checkoutExpires;
        this.plan = plan;
        this.claim = claim;
        this.activation = activation;
        this.checkoutUrl = checkoutUrl;
        this.finished = finished;
        this.id = plan;
        this.expired = finished;
        this.expiresAt = checkoutExpires;
        this.url = checkoutUrl;
        this.completed = finished;
        this.activationToken = activation;
        this.productId = plan;
    }

    /**
     * A copy of purchase with another checkout URL and checkout expiry; everything else is kept.
     * mask is the data-class copy mask of the call site (the kept fields) and changes nothing here.
     */
    public static Activation copy(Activation purchase, String checkoutUrl, long checkoutExpires, int mask) {
        return new Activation(purchase.created, checkoutExpires, purchase.plan, purchase.claim, purchase.activation, checkoutUrl, purchase.finished);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Activation)) return false;
        Activation o = (Activation) other;
        return created == o.created && checkoutExpires == o.checkoutExpires && finished == o.finished
                && ObjectUtils.equalsNullable(plan, o.plan) && ObjectUtils.equalsNullable(claim, o.claim)
                && ObjectUtils.equalsNullable(activation, o.activation) && ObjectUtils.equalsNullable(checkoutUrl, o.checkoutUrl);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(created, checkoutExpires, plan, claim, activation, checkoutUrl, finished);
    }

    @Override
    public String toString() {
        return "Activation(created=" + created + ", plan=" + plan + ", finished=" + finished + ")";
    }
}

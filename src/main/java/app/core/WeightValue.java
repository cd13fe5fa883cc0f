package app.core;

/** A font weight (Compose's FontWeight), 100..1000; 400 is normal and 600 and above draw bold. */
public final class WeightValue {
    public static final WeightValue standard = new WeightValue(400);
    public static final WeightValue semiBold = new WeightValue(600);
    public final int weight;

    public WeightValue(int weight) {
        this.weight = weight;
    }
}

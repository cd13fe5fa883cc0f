package app.core;

/** The letters of the US privacy string ("1YNN"): 1 yes "Y", 2 no "N", anything else not applicable "-". */
public final class ConsentCodes {
    private ConsentCodes() {
    }

    public static String valueCode(int value) {
        switch (value) {
            case 1:
                return "Y";
            case 2:
                return "N";
            default:
                return "-";
        }
    }
}

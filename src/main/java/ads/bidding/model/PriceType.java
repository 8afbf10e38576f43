package ads.bidding.model;

/**
 * The auction type; value is the OpenRTB "at" field.
 */
public enum PriceType {
    /**
     * The value is the number sent as "at", so FIRST_PRICE sends 1.
     */
    FIRST_PRICE(1), SECOND_PRICE(2);

    public final int value;

    PriceType(int value) {
        this.value = value;
    }
}

package unnamed;

/**
 * What the purchase screen tells about the subscription: the free trial length in days.
 */
public class SubscriptionInfo {
    public int trialDays;

    public SubscriptionInfo(int trialDays) {
        this.trialDays = trialDays;
    }
}

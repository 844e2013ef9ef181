package unnamed;

import java.util.List;

/** Stand-in for the ads SDK's request configuration: no request is made here, so nothing is kept. */
public class AdRequestConfig {
    public AdRequestConfig(int childDirected, int underAgeOfConsent, String maxContentRating, List<String> testDeviceIds) {
    }
}

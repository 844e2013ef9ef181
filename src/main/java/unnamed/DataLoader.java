/*
 * Loader reached by URL, with an asynchronous load and a cached load that both report to a
 * callback.
 */
package unnamed;

public interface DataLoader extends mi1, xi1 {
    void loadAsync(String url, ig1<? super DataLoader> callback);

    void loadCached(String url, ig1<? super DataLoader> callback);
}

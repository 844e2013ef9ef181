/*
 * Delivers a response code and message to a billing task's acknowledgement listener as a built
 * result.
 */
package unnamed;

public final class BillingResponseRunnable implements Runnable {
    public final ul billingTask;
    public final int responseCode;
    public final String message;

    public BillingResponseRunnable(ul billingTask, int responseCode, String message) {
        this.billingTask = billingTask;
        this.responseCode = responseCode;
        this.message = message;
    }

    @Override
    public final void run() {
        // The listener is cast to BillingManager.AcknowledgeListener, so the task's listener must
        // be of that type.
        tk listener = this.billingTask.d;
        yk.a builder = yk.a();
        builder.a = this.responseCode;
        builder.b = this.message;
        ((BillingManager.AcknowledgeListener) listener).a(builder.a());
    }
}

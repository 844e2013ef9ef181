package unnamed;

/**
 * An app-wide EventBus message: what happened (action) and what it concerns (data, may be null).
 */
public class MessageEvent {
    public String action;
    public Object data;

    public MessageEvent(String action, Object data) {
        this.action = action;
        this.data = data;
    }
}

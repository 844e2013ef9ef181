package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/** Stand-in for the updater library's settings: the texts, listeners and flags of its dialogs. */
public class UpdateChecker {
    public Context context;
    public UpdateSource updateSource;
    public String updateTitle;
    public String updateMessage;
    public String noUpdateTitle;
    public String noUpdateMessage;
    public String updateButtonText;
    public DialogInterface.OnClickListener updateClickListener;
    public String laterButtonText;
    public DialogInterface.OnClickListener laterClickListener;
    public String neutralButtonText;
    public int iconResId;
    /** Whether the no-update dialog shows when the installed version is the latest. */
    public boolean showUpToDate;
    public VersionCheckTask versionTask;

    public UpdateChecker(Context context) {
        this.context = context;
    }
}

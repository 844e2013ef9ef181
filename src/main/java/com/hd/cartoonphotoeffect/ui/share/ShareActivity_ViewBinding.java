/*
 * Connects ShareActivity's layout to its fields and click handler, in the form ButterKnife's
 * generated bindings take. The constructor looks up three views into the activity's fields and
 * gives eight buttons a debouncing listener that forwards to onViewClicked. It keeps each button
 * so that unbind can detach the listeners and clear the activity's view fields. unbind may run
 * only once.
 */
package com.hd.cartoonphotoeffect.ui.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.hd.cartoonphotoeffect.R;
import com.hd.cartoonphotoeffect.ui.customview.scaleimageview.ZoomLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShareActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses the null to detect a second call.
     */
    public ShareActivity target;
    /**
     * The eight button fields are read only by unbind, which uses them to remove their listeners.
     */
    public View backView;
    public View homeView;
    public View facebookView;
    public View instagramView;
    public View whatsappView;
    public View messengerView;
    public View emailView;
    public View moreAppView;

    
    public ShareActivity_ViewBinding(ShareActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class; the quoted text names the field in that error.
        target.imageView =  Utils.findRequiredViewAsType( source, R.id.imageView, 
                "field 'imageView'", ImageView.class);
        target.tvPath =  Utils.findRequiredViewAsType( source, R.id.tvPath, 
                "field 'tvPath'", TextView.class);
        target.zoomLayout =  Utils.findRequiredViewAsType( source, R.id.layoutZoom, 
                "field 'zoomLayout'", ZoomLayout.class);
        View view =  Utils.findRequiredView(source, R.id.ivBackShare, "method 'onViewClicked'");
        this.backView = view;
        // ButterKnife's debouncing listeners share one enabled flag, so a click arriving while
        // another is still being handled in the same main-loop pass is dropped; ShareActivity adds
        // ClickGuard for Home on top of this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View clickedView) {
                // Here target is the constructor parameter captured by the anonymous class, not
                // the field, so nulling the field in unbind does not stop these listeners; only
                // setOnClickListener(null) does.
                target.onViewClicked(clickedView);
            }
        });
        view =  Utils.findRequiredView(source, R.id.ivHomeShare, "method 'onViewClicked'");
        this.homeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view =  Utils.findRequiredView(source, R.id.llShareFacebook, "method 'onViewClicked'");
        this.facebookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view =  Utils.findRequiredView(source, R.id.llShareInstagram, "method 'onViewClicked'");
        this.instagramView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view =  Utils.findRequiredView(source, R.id.llShareWhatsapp, "method 'onViewClicked'");
        this.whatsappView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view =  Utils.findRequiredView(source, R.id.llShareMessenger, "method 'onViewClicked'");
        this.messengerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view =  Utils.findRequiredView(source, R.id.llShareEmail, "method 'onViewClicked'");
        this.emailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view =  Utils.findRequiredView(source, R.id.llShareMoreapp, "method 'onViewClicked'");
        this.moreAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be nulled first while the activity's view fields can
        // still be cleared through it.
        ShareActivity target = this.target;
        if (target == null) {
            // A second unbind finds target already null and fails at once instead of touching
            // views that were already released.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.imageView = null;
            target.tvPath = null;
            target.zoomLayout = null;
            // Each listener holds the activity through its captured parameter, so detaching it is
            // what drops that reference from the view.
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.homeView.setOnClickListener(null);
            this.homeView = null;
            this.facebookView.setOnClickListener(null);
            this.facebookView = null;
            this.instagramView.setOnClickListener(null);
            this.instagramView = null;
            this.whatsappView.setOnClickListener(null);
            this.whatsappView = null;
            this.messengerView.setOnClickListener(null);
            this.messengerView = null;
            this.emailView.setOnClickListener(null);
            this.emailView = null;
            this.moreAppView.setOnClickListener(null);
            this.moreAppView = null;
        }
    }
}

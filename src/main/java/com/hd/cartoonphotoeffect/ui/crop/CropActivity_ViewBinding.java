/*
 * Connects a CropActivity to the views of its inflated layout and later disconnects it. The
 * constructor looks up each required view under source and stores the three bound views in the
 * activity's public fields. It also gives seventeen clickable views a debouncing listener that
 * forwards the tapped view to CropActivity.onViewClicked, where the view id picks the action. Each
 * clickable view is also kept in a field of this class so that unbind can detach its listener.
 * unbind must follow the constructor exactly once: it nulls target first, and a second call
 * throws.
 */
package com.hd.cartoonphotoeffect.ui.crop;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.hd.cartoonphotoeffect.R;
import com.hd.cartoonphotoeffect.ui.customview.imagecropper.CropImageView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class CropActivity_ViewBinding implements Unbinder {
    /**
     * This is the activity whose fields are filled in and whose onViewClicked receives taps;
     * unbind sets it to null, and that null marks the binding as cleared.
     */
    public CropActivity target;

    /**
     * Each of these fields holds one clickable view only so that unbind can remove its listener;
     * btnRecView is the same object as target.btnRec.
     */
    public View btnRecView;
    public View btnBackView;
    public View btnDoneView;
    public View ratioCustomView;
    public View ratio11View;
    public View ratio169View;
    public View ratio916View;
    public View ratio23View;
    public View ratio32View;
    public View ratio34View;
    public View ratio35View;
    public View ratio43View;
    public View ratio45View;
    public View ratio53View;
    public View ratio54View;
    public View ratio1016View;
    public View ratio1610View;

    /**
     * Every id is searched under source, in order, and the first absent view throws; fields after
     * it stay unset, and listeners already attached stay in place.
     */
    public CropActivity_ViewBinding(final CropActivity target, View source) {
        this.target = target;

        // Looks up the crop view and checks that it is a CropImageView; the quoted text only feeds
        // the error message when the id is missing or the type is wrong.
        target.cropImageView = Utils.findRequiredViewAsType(source, R.id.cropImageView, "field 'cropImageView'", CropImageView.class);
        // viewSquare is bound but gets no listener, so unbind only nulls the field.
        target.viewSquare = Utils.findRequiredView(source, R.id.viewSquare, "field 'viewSquare'");
        View view;
        // btnRec is both a field and a click target, so it is looked up once as a View, cast to
        // ImageView for the field, and the same object is kept for unbind.
        view = Utils.findRequiredView(source, R.id.btnRec, "field 'btnRec' and method 'onViewClicked'");
        target.btnRec = Utils.castView(view, R.id.btnRec, "field 'btnRec'", ImageView.class);
        btnRecView = view;
        // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances
        // and re-enables it on the next main-loop post. Two clicks in the same frame, even on
        // different buttons, therefore reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // btnBack and btnDone have no field on the activity; they are reached only through these
        // listeners, and onViewClicked tells them apart by id.
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnDone, "method 'onViewClicked'");
        btnDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ratioCustom and the thirteen fixed-ratio views below follow the same pattern; each id
        // here also needs a case in onViewClicked, or a tap on it does nothing.
        view = Utils.findRequiredView(source, R.id.ratioCustom, "method 'onViewClicked'");
        ratioCustomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ratio_1_1, "method 'onViewClicked'");
        ratio11View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ratio_2_3, "method 'onViewClicked'");
        ratio23View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ratio_3_2, "method 'onViewClicked'");
        ratio32View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ratio_3_4, "method 'onViewClicked'");
        ratio34View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ratio_3_5, "method 'onViewClicked'");
        ratio35View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ratio_4_3, "method 'onViewClicked'");
        ratio43View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ratio_4_5, "method 'onViewClicked'");
        ratio45View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ratio_5_3, "method 'onViewClicked'");
        ratio53View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ratio_5_4, "method 'onViewClicked'");
        ratio54View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ratio_9_16, "method 'onViewClicked'");
        ratio916View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ratio_10_16, "method 'onViewClicked'");
        ratio1016View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // ratio_16_9 is bound after ratio_10_16 here, but clicks are routed only by id, so the
        // order of these blocks has no effect on behaviour.
        view = Utils.findRequiredView(source, R.id.ratio_16_9, "method 'onViewClicked'");
        ratio169View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ratio_16_10, "method 'onViewClicked'");
        ratio1610View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


    }

    /**
     * Undoes the constructor: it nulls target, clears the three view fields on the activity, and
     * then removes each listener and drops each stored view.
     */
    @Override
    public void unbind() {
        CropActivity target = this.target;
        // target is null only after an earlier unbind, so a repeated call throws instead of
        // silently doing nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first so the binding counts as released even if a later step throws;
        // the local copy keeps the activity reachable for the remaining steps.
        this.target = null;

        // After this, cropImageView is null on the activity, which is the case the null check in
        // CropActivity.onDestroy handles.
        target.cropImageView = null;
        target.viewSquare = null;
        target.btnRec = null;

        // Removing the listener drops the anonymous DebouncingOnClickListener, which holds target,
        // so the view no longer keeps the activity reachable.
        btnRecView.setOnClickListener(null);
        btnRecView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        btnDoneView.setOnClickListener(null);
        btnDoneView = null;
        ratioCustomView.setOnClickListener(null);
        ratioCustomView = null;
        ratio11View.setOnClickListener(null);
        ratio11View = null;
        ratio23View.setOnClickListener(null);
        ratio23View = null;
        ratio32View.setOnClickListener(null);
        ratio32View = null;
        ratio34View.setOnClickListener(null);
        ratio34View = null;
        ratio35View.setOnClickListener(null);
        ratio35View = null;
        ratio43View.setOnClickListener(null);
        ratio43View = null;
        ratio45View.setOnClickListener(null);
        ratio45View = null;
        ratio53View.setOnClickListener(null);
        ratio53View = null;
        ratio54View.setOnClickListener(null);
        ratio54View = null;
        ratio916View.setOnClickListener(null);
        ratio916View = null;
        ratio1016View.setOnClickListener(null);
        ratio1016View = null;
        ratio169View.setOnClickListener(null);
        ratio169View = null;
        // ratio1610View is the last of the seventeen; every view field set in the constructor is
        // now null, so this object holds no view or activity.
        ratio1610View.setOnClickListener(null);
        ratio1610View = null;
    }
}

/*
 * Connects LimitCardViewHolder's annotated view fields to the views in its layout, and releases
 * them again. The constructor looks up each field's view by id under the given root and assigns it
 * straight to the holder's package-private fields. unbind sets those same fields back to null. The
 * two calls form a pair: construct once per holder, then unbind at most once.
 */
package com.solrenix.jumbolotto.components.limits.recycler;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class LimitCardViewHolder_ViewBinding implements Unbinder {
    /**
     * This is the holder being filled. unbind sets it to null to mark the bindings as cleared.
     */
    private LimitCardViewHolder target;

    public LimitCardViewHolder_ViewBinding(LimitCardViewHolder target,
                                           View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
        // TextView, and the quoted field name appears in that message. Plain View fields use
        // findRequiredView, which only checks that the view exists.
        target.mTxtLimitTitle = Utils.findRequiredViewAsType(source,
            R.id.txtLimitTitle,
            "field 'mTxtLimitTitle'",
            TextView.class);
        target.mTxtLimitValue = Utils.findRequiredViewAsType(source,
            R.id.txtLimitValue,
            "field 'mTxtLimitValue'",
            TextView.class);
        target.mDividerLimit = Utils.findRequiredView(source,
            R.id.dividerLimit,
            "field 'mDividerLimit'");
        target.mTxtAmountSpentTitle = Utils.findRequiredViewAsType(source,
            R.id.txtAmountSpentTitle,
            "field 'mTxtAmountSpentTitle'",
            TextView.class);
        target.mTxtAmountSpentValue = Utils.findRequiredViewAsType(source,
            R.id.txtAmountSpentValue,
            "field 'mTxtAmountSpentValue'",
            TextView.class);
        target.mDividerAmountSpent = Utils.findRequiredView(source,
            R.id.dividerAmountSpent,
            "field 'mDividerAmountSpent'");
        target.mTxtRemainingTitle = Utils.findRequiredViewAsType(source,
            R.id.txtRemainingTitle,
            "field 'mTxtRemainingTitle'",
            TextView.class);
        target.mTxtRemainingValue = Utils.findRequiredViewAsType(source,
            R.id.txtRemainingValue,
            "field 'mTxtRemainingValue'",
            TextView.class);
        target.mDividerRemaining = Utils.findRequiredView(source,
            R.id.dividerRemaining,
            "field 'mDividerRemaining'");
        target.mDividerPending = Utils.findRequiredView(source,
            R.id.dividerPending,
            "field 'mDividerPending'");
        target.mTxtPending = Utils.findRequiredViewAsType(source,
            R.id.txtPending,
            "field 'mTxtPending'",
            TextView.class);
        target.mTxtEdit = Utils.findRequiredViewAsType(source,
            R.id.txtEdit,
            "field 'mTxtEdit'",
            TextView.class);
        target.mTxtMoreInfo = Utils.findRequiredViewAsType(source,
            R.id.txtMoreInfo,
            "field 'mTxtMoreInfo'",
            TextView.class);
        target.mTxtDelete = Utils.findRequiredViewAsType(source,
            R.id.txtDelete,
            "field 'mTxtDelete'",
            TextView.class);
        target.mLoadingLayout = Utils.findRequiredView(source,
            R.id.loadingLayout,
            "field 'mLoadingLayout'");
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared. This way a second unbind
        // fails the null check, while the fields below can still be reached through the local.
        LimitCardViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field assigned in the constructor is cleared here. A field added to one list must
        // also be added to the other.
        target.mTxtLimitTitle = null;
        target.mTxtLimitValue = null;
        target.mDividerLimit = null;
        target.mTxtAmountSpentTitle = null;
        target.mTxtAmountSpentValue = null;
        target.mDividerAmountSpent = null;
        target.mTxtRemainingTitle = null;
        target.mTxtRemainingValue = null;
        target.mDividerRemaining = null;
        target.mDividerPending = null;
        target.mTxtPending = null;
        target.mTxtEdit = null;
        target.mTxtMoreInfo = null;
        target.mTxtDelete = null;
        target.mLoadingLayout = null;
    }
}

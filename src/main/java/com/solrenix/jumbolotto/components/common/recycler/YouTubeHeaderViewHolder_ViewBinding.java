/*
 * Looks up the image, prompt, prompt text and drop-down views by id, casts each to the type its
 * field declares, and nulls all four on unbind. Construction fails if any view is missing or of
 * the wrong type. unbind throws IllegalStateException if it is called twice.
 */
package com.solrenix.jumbolotto.components.common.recycler;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.R;

public class YouTubeHeaderViewHolder_ViewBinding implements Unbinder {
  private YouTubeHeaderViewHolder target;

  public YouTubeHeaderViewHolder_ViewBinding(YouTubeHeaderViewHolder target, View view) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(view, R.id.image, "field 'mImageView'", AppCompatImageView.class);
    target.mHeaderDropDownPrompt = Utils.findRequiredViewAsType(view, com.solrenix.jumbolotto.au.play.R.id.youtubeDropDownPrompt, "field 'mHeaderDropDownPrompt'", RelativeLayout.class);
    target.mHeaderDropDownPromptText = Utils.findRequiredViewAsType(view, com.solrenix.jumbolotto.au.play.R.id.youtubeDropDownPromptText, "field 'mHeaderDropDownPromptText'", AppCompatTextView.class);
    target.mHeaderDropDown = Utils.findRequiredViewAsType(view, com.solrenix.jumbolotto.au.play.R.id.youtubeDropDown, "field 'mHeaderDropDown'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    YouTubeHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any further unbind call fails the check above
    // instead of clearing a second time.
    this.target = null;

    target.mImageView = null;
    target.mHeaderDropDownPrompt = null;
    target.mHeaderDropDownPromptText = null;
    target.mHeaderDropDown = null;
  }
}

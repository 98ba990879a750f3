/*
 * Binds WhatsNewFragment's txtChangeLog to the TranslatableTextView with id txtTextViewBody and
 * clears the field again in unbind. unbind works only once, because a second call finds target
 * null and throws IllegalStateException.
 */
package com.solrenix.jumbolotto.components.whatsnew;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.TranslatableTextView;

public class WhatsNewFragment_ViewBinding implements Unbinder {
  private WhatsNewFragment target;

  public WhatsNewFragment_ViewBinding(WhatsNewFragment target, View source) {
    this.target = target;

    target.txtChangeLog = Utils.findRequiredViewAsType(source, R.id.txtTextViewBody, "field 'txtChangeLog'", TranslatableTextView.class);
  }

  @Override
  public void unbind() {
    WhatsNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtChangeLog = null;
  }
}

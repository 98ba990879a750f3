/*
 * Connects the results splash fragment's fields to views in its inflated layout and wires its two
 * click handlers. The superclass constructor runs first and binds the base splash views. Each view
 * is looked up as required, so a missing id or wrong type fails during binding instead of leaving
 * a null field. unbind reverses the work: it clears this class's fields and listeners, then calls
 * the superclass unbind.
 */
package com.solrenix.jumbolotto.components.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.ui.AnimatingBallsView;
import com.solrenix.jumbolottolibrary.ui.common.StaticLayoutViewPager;
import com.solrenix.jumbolottolibrary.ui.common.viewpager.CirclePageIndicator;

public class OzResultsSplashScreen_ViewBinding extends SplashScreenFragment_ViewBinding {
  /**
   * Held only until unbind, which uses it to reach the fragment's fields; a null value marks the
   * binding as already cleared.
   */
  private OzResultsSplashScreen target;

  /**
   * The change-state view and the next button are kept so unbind can detach their listeners after
   * the fragment's own fields are cleared.
   */
  private View txtCurrentStateChangeView;

  private View butNextView;

  public OzResultsSplashScreen_ViewBinding(final OzResultsSplashScreen target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.animatingBallsView = Utils.findRequiredViewAsType(source, R.id.animatingBallsView, "field 'animatingBallsView'", AnimatingBallsView.class);
    target.imgBadgeBackground = Utils.findRequiredViewAsType(source, R.id.imgBadgeBackground, "field 'imgBadgeBackground'", ImageView.class);
    target.imgBadgeText = Utils.findRequiredViewAsType(source, R.id.imgBadgeText, "field 'imgBadgeText'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", StaticLayoutViewPager.class);
    target.imgStateIcon = Utils.findRequiredViewAsType(source, R.id.imgStateIcon, "field 'imgStateIcon'", ImageView.class);
    target.txtCurrentStateTitle = Utils.findRequiredViewAsType(source, R.id.txtCurrentStateTitle, "field 'txtCurrentStateTitle'", TextView.class);
    target.txtCurrentStateBody = Utils.findRequiredViewAsType(source, R.id.txtCurrentStateBody, "field 'txtCurrentStateBody'", TextView.class);
    // This view is both a field and a click target. It is fetched once as a plain View for the
    // listener and then cast for the typed field, and the message names both uses.
    view = Utils.findRequiredView(source, R.id.txtCurrentStateChange, "field 'txtCurrentStateChange' and method 'changeState'");
    target.txtCurrentStateChange = Utils.castView(view, R.id.txtCurrentStateChange, "field 'txtCurrentStateChange'", TextView.class);
    txtCurrentStateChangeView = view;
    // ButterKnife's debouncing listener filters rapid repeated taps, so a quick double tap doesn't
    // open the state picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeState();
      }
    });
    target.circlePageIndicator = Utils.findRequiredViewAsType(source, R.id.circlePageIndicator, "field 'circlePageIndicator'", CirclePageIndicator.class);
    view = Utils.findRequiredView(source, R.id.butNext, "field 'butNext' and method 'butNextClick'");
    target.butNext = Utils.castView(view, R.id.butNext, "field 'butNext'", Button.class);
    butNextView = view;
    // The same debouncing applies here, which keeps a double tap on the last page from calling
    // dismissDialog twice, or from skipping two pages at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butNextClick();
      }
    });
    target.containerWalkthrough = Utils.findRequiredViewAsType(source, R.id.containerWalkthrough, "field 'containerWalkthrough'", ViewGroup.class);
    target.txtAppDescription = Utils.findRequiredViewAsType(source, R.id.txtAppDescription, "field 'txtAppDescription'", TextView.class);
    target.txtAppName = Utils.findRequiredViewAsType(source, R.id.txtAppName, "field 'txtAppName'", TextView.class);
  }

  @Override
  public void unbind() {
    OzResultsSplashScreen target = this.target;
    // A second unbind finds target already null and throws instead of silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animatingBallsView = null;
    target.imgBadgeBackground = null;
    target.imgBadgeText = null;
    target.viewPager = null;
    target.imgStateIcon = null;
    target.txtCurrentStateTitle = null;
    target.txtCurrentStateBody = null;
    target.txtCurrentStateChange = null;
    target.circlePageIndicator = null;
    target.butNext = null;
    target.containerWalkthrough = null;
    target.txtAppDescription = null;
    target.txtAppName = null;

    txtCurrentStateChangeView.setOnClickListener(null);
    txtCurrentStateChangeView = null;
    butNextView.setOnClickListener(null);
    butNextView = null;

    // The base class's views are released last, after this class's fields and listeners.
    super.unbind();
  }
}

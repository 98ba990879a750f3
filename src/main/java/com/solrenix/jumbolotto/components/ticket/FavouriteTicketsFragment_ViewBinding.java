/*
 * Sets the fragment's recycler and toolbar from the inflated view after the base class binding has
 * run, and clears them on unbind.
 */
package com.solrenix.jumbolotto.components.ticket;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.solrenix.jumbolotto.JumboBaseRefreshableContentFragment_ViewBinding;
import com.solrenix.jumbolotto.au.play.R;

public class FavouriteTicketsFragment_ViewBinding extends JumboBaseRefreshableContentFragment_ViewBinding
{
	private FavouriteTicketsFragment target;

	public FavouriteTicketsFragment_ViewBinding(FavouriteTicketsFragment target, View source)
	{
		super(target, source);

		this.target = target;

		// Throws if the view id is missing or the view has a different type, using the quoted
		// field name in the message.
		target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
	}

	@Override
	public void unbind()
	{
		FavouriteTicketsFragment target = this.target;
		// A second unbind throws instead of silently doing nothing.
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.recycler = null;
		target.toolbar = null;

		// This class's own fields are cleared before the base binding clears its own.
		super.unbind();
	}
}

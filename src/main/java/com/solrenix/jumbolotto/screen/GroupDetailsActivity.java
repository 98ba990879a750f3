/*
 * Hosts a social group's details, opened by either a group id or a group token, and pushes further
 * group screens on top of it. createRootFragment picks the fragment factory from whichever key is
 * present, checking the id first. The three show methods each push a new fragment onto this
 * activity's stack. As a ViewModelHost it takes its factory from the app component. It reports
 * SocialGroupViewModel and any subclass as hosted here, and leaves all other classes to the
 * superclass.
 */
package com.solrenix.jumbolotto.screen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.solrenix.jumbolotto.SingleFragmentActivity;
import com.solrenix.jumbolotto.components.socialsyndicates.group.ManageMembersFragment;
import com.solrenix.jumbolotto.components.socialsyndicates.group.GroupSettingsFragment;
import com.solrenix.jumbolotto.components.socialsyndicates.group.RecurringTicketsFragment;
import com.solrenix.jumbolotto.components.socialsyndicates.group.SocialGroupDetailsFragment;
import com.solrenix.jumbolotto.components.socialsyndicates.group.SocialGroupViewModel;

public class GroupDetailsActivity extends SingleFragmentActivity implements com.solrenix.util.lifecycle.viewmodel.ViewModelHost {
    private static final String groupIdExtra = GroupDetailsActivity.class.getSimpleName() + ".EXTRA_GROUP_ID";
    private static final String groupTokenExtra = GroupDetailsActivity.class.getSimpleName() + ".EXTRA_GROUP_TOKEN";

    private static final String immediateCreateExtra = GroupDetailsActivity.class.getSimpleName() + ".EXTRA_IMMEDIATE_CREATE";

    /**
     * immediateCreate is stored as a boolean and read back with false as the default.
     */
    public static Intent intentForGroup(Context context, @NonNull String groupId, boolean immediateCreate) {
        return new Intent().setClass(context, GroupDetailsActivity.class)
                .putExtra(groupIdExtra, groupId)
                .putExtra(immediateCreateExtra, immediateCreate);
    }

    /**
     * Token intents carry no immediateCreate flag.
     */
    public static Intent intentForGroupToken(Context context, String groupToken) {
        return new Intent().setClass(context, GroupDetailsActivity.class).putExtra(groupTokenExtra, groupToken);
    }

    @Override
    protected Fragment createRootFragment() {
        Bundle extras = getIntent().getExtras();
        // Relies on the intent having extras, which both builders provide. The id key wins if both
        // keys are present, and null comes back if neither is.
        if (extras.containsKey(groupIdExtra)) {
            String groupId = extras.getString(groupIdExtra);
            return SocialGroupDetailsFragment.createWithGroupId(groupId, extras.getBoolean(immediateCreateExtra, false));
        } else if (extras.containsKey(groupTokenExtra)) {
            return SocialGroupDetailsFragment.createWithGroupToken(extras.getString(groupTokenExtra));
        } else {
            return null;
        }
    }

    /**
     * Each of these methods pushes a freshly created fragment on top of the current one.
     */
    public void showCreateGroup() {
        pushFragment(ManageMembersFragment.newInstance());
    }

    public void showGroupList() {
        pushFragment(GroupSettingsFragment.newInstance());
    }

    public void showGroupOverview() {
        pushFragment(new RecurringTicketsFragment());
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getViewModelFactory() {
        return com.solrenix.jumbolotto.di.ComponentHolder.getComponent().getViewModelFactory();
    }

    @Override
    public boolean hasViewModel(Class<? extends ViewModel> viewModelClass, @Nullable String identifier) {
        // isAssignableFrom is true for SocialGroupViewModel and its subclasses whatever the
        // identifier. Other classes are answered by the superclass.
        return SocialGroupViewModel.class.isAssignableFrom(viewModelClass) || super.hasViewModel(viewModelClass, identifier);
    }
}

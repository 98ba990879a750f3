/*
 * Shows the join poster for a group, using a group name and a join token passed as extras.
 * createRootFragment returns null unless both keys are present, and then passes both strings on.
 */
package com.solrenix.jumbolotto.screen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solrenix.jumbolotto.SingleFragmentActivity;
import com.solrenix.jumbolotto.components.socialsyndicates.joiner.PulpJoinerPosterFragment;

public class JoinGroupActivity extends SingleFragmentActivity {
    private static final String groupNameExtra = JoinGroupActivity.class.getSimpleName() + ".group_name";
    private static final String joinTokenExtra = JoinGroupActivity.class.getSimpleName() +".join_token";

    public static Intent intentForGroupJoin(Context context, String groupName, String joinToken) {
        return new Intent(context, JoinGroupActivity.class).putExtra(groupNameExtra, groupName).putExtra(joinTokenExtra, joinToken);
    }

    @Override
    protected Fragment createRootFragment() {
        Bundle extras = getIntent().getExtras();
        // The name key is checked before the token key. Both keys must exist, though either value
        // can still be null if null was put.
        if (extras == null || !extras.containsKey(groupNameExtra)) {
            return null;
        } else if (extras == null || !extras.containsKey(joinTokenExtra)) {
            return null;
        } else {
            String group = extras.getString(groupNameExtra);
            String token = extras.getString(joinTokenExtra);
            return PulpJoinerPosterFragment.newInstance(group, token);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

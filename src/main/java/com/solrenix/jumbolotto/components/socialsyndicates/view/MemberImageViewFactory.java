/*
 * Inflation view factory that builds MemberImageView instances for layout inflation, handing each
 * one an AvatarManager taken from the provider.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.solrenix.jumbolotto.components.socialsyndicates.AvatarManager;

import javax.inject.Provider;

public final class MemberImageViewFactory implements com.squareup.inject.inflation.ViewFactory {

    private final Provider<AvatarManager> avatarManagerProvider;

    public MemberImageViewFactory(Provider<AvatarManager> avatarManagerProvider) {
        this.avatarManagerProvider = avatarManagerProvider;
    }

    @Override
    public View create(Context context, AttributeSet attrs) {
        // The provider is queried per created view rather than once in the constructor.
        return new MemberImageView(context, attrs, this.avatarManagerProvider.get());
    }
}

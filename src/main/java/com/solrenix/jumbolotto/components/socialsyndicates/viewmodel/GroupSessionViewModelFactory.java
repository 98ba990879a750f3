/*
 * Factory producing GroupSessionViewModel instances, with the factory itself exposed as a lazily
 * created singleton.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.viewmodel;

import dagger.internal.Factory;

public final class GroupSessionViewModelFactory implements Factory<GroupSessionViewModel> {
    @Override
    public GroupSessionViewModel get() {
        // Only the factory is shared; each get call returns a new view model.
        return create();
    }

    public static GroupSessionViewModelFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static GroupSessionViewModel create() {
        return new GroupSessionViewModel();
    }

    /**
     * The holder class is initialised on first use of getInstance, and class initialisation makes
     * that creation thread-safe without locking.
     */
    private static final class InstanceHolder {
        private static final GroupSessionViewModelFactory INSTANCE = new GroupSessionViewModelFactory();
    }
}

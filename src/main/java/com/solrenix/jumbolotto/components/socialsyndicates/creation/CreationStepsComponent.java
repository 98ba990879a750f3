/*
 * Navigation contract the creation steps call: open a fragment, go back, and one proceed method
 * for each step that takes that step's fragment.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.creation;

import androidx.fragment.app.Fragment;

public interface CreationStepsComponent {

    void openFragment(Fragment fragment);

    void navigateBack(Fragment fragment);

    void proceedFromStepOne(CreationStepOneFragment stepOneFragment);

    void proceedFromStepTwo(CreationStepTwoFragment fragment);

    void proceedFromStepThree(CreationStepThreeFragment fragment);

    void proceedFromStepFour(CreationStepFourFragment fragment);
}

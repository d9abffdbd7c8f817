/*
 * Turns one integer action code into a no-argument callback on the profile edit view model, so one
 * class can back several click handlers. invoke() dispatches on the code: 0 submits, 1 sends a
 * dismiss effect, 2 starts a password change, 3 starts account deletion, and any other code
 * confirms deletion directly. Code 3 may build an alert whose primary button is another instance
 * with code 4, which lands in the default branch.
 */
package com.zenberel.delivery.client.profile_ui.personal_data.view;

import com.zenberel.delivery.client.profile_ui.personal_data.viewmodel.DismissEvent;
import com.zenberel.delivery.client.profile_ui.personal_data.viewmodel.ProfileEditViewModel;
import com.zenberel.delivery.client.profile_ui.personal_data.viewmodel.ShowAlertMessage;

import appconfig.AppConfigRepository;
import app.dialog.AlertButtonSpec;
import app.dialog.AlertMessage;
import app.dialog.AlertType;
import app.localization.TranslationStrings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.mibetec.base.ui.alerts.AlertMessageOption$Style;

public final class PersonalDataClickAction implements Function0 {
    /**
     * Fixed at construction; any value outside 0 to 3 falls to the default branch and confirms
     * account deletion.
     */
    public final int action;
    public final ProfileEditViewModel viewModel;

    public PersonalDataClickAction(ProfileEditViewModel profileEditViewModel, int i) {
        this.action = i;
        this.viewModel = profileEditViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        ProfileEditViewModel profileEditViewModel = this.viewModel;
        switch (i) {
            case 0:
                profileEditViewModel.onSubmitClick();
                return Unit.INSTANCE;
            case 1:
                profileEditViewModel.sendEffect(DismissEvent.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                profileEditViewModel.onChangePasswordClick();
                return Unit.INSTANCE;
            case 3:
                // Ask for confirmation first when the remote config requires it
                if (((AppConfigRepository) profileEditViewModel.appConfigProvider).getAppClientConfig().getBoolean("profile_delete_account_confirmation_required", true)) {
                    // The primary button holds a new instance with code 4, so tapping it runs
                    // onDeleteAccountConfirmed; the secondary button gets a null action.
                    profileEditViewModel.sendEffect(new ShowAlertMessage(new AlertMessage(new AlertType(2131231289), ((TranslationStrings) profileEditViewModel.strings).getString2(2131951919), ((TranslationStrings) profileEditViewModel.strings).getString2(2131951916), new AlertButtonSpec(((TranslationStrings) profileEditViewModel.strings).getString2(2131951915), AlertMessageOption$Style.PRIMARY, new PersonalDataClickAction(profileEditViewModel, 4)), new AlertButtonSpec(((TranslationStrings) profileEditViewModel.strings).getString2(2131951914), AlertMessageOption$Style.FLAT_SECONDARY, null), null, false, null, null, 480)));
                } else {
                    // With no confirmation required, deletion proceeds at once, the same call code
                    // 4 makes.
                    profileEditViewModel.onDeleteAccountConfirmed();
                }
                return Unit.INSTANCE;
            default:
                profileEditViewModel.onDeleteAccountConfirmed();
                return Unit.INSTANCE;
        }
    }
}

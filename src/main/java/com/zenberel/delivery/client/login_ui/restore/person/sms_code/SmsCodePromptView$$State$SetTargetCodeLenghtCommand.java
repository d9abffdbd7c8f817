/*
 * Stored view command that passes the expected code length to an SMS code prompt view.
 */
package com.zenberel.delivery.client.login_ui.restore.person.sms_code;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class SmsCodePromptView$$State$SetTargetCodeLenghtCommand extends ViewCommand<SmsCodePromptView> {
    public final int targetCodeLength;
    final SmsCodePromptViewState viewState;
    public SmsCodePromptView$$State$SetTargetCodeLenghtCommand(SmsCodePromptViewState viewState, int targetCodeLength) {
        // Queued with AddToEndSingleStrategy, so a later length replaces an earlier one; for
        // example sending 4 then 6 leaves only 6 to replay to a view that attaches afterwards.
        super("setTargetCodeLenght", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.targetCodeLength = targetCodeLength;
    }
    @Override
    public void apply(SmsCodePromptView instance) {
        instance.setTargetCodeLength(this.targetCodeLength);
    }
}

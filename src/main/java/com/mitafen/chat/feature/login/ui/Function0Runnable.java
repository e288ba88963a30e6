/*
 * Wraps a Kotlin Function0 as a Runnable so it can be run as a task. The id selects which
 * LoginPhoneActivity countdown helper receives the function: start, stop or continue.
 */
package com.mitafen.chat.feature.login.ui;

import kotlin.jvm.functions.Function0;

public final class Function0Runnable implements Runnable {
    public final int actionId;
    public final Function0 function;

    @Override
    public final void run() {
        // Ids 0 and 1 are start and stop; any other id continues the countdown.
        switch (this.actionId) {
            case 0:
                LoginPhoneActivity.runStartCountdownTask(this.function);
                return;
            case 1:
                LoginPhoneActivity.runStopCountdownTask(this.function);
                return;
            default:
                LoginPhoneActivity.runContinueCountdownTask(this.function);
                return;
        }
    }

    /**
     * The function comes first and the id second.
     */
    public Function0Runnable(Function0 function, int actionId) {
        this.actionId = actionId;
        this.function = function;
    }
}

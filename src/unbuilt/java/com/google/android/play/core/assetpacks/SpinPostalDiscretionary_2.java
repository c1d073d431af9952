/*
 * Task step that calls a remote interface for a session, with failures logged as
 * notifySessionFailed; when run, it gets that interface from the session and passes values derived
 * from the session and sessionId plus a PlaysRestoreThousands_2 that carries the session and
 * callback.
 */
package com.google.android.play.core.assetpacks;

import android.os.RemoteException;

final class SpinPostalDiscretionary_2 extends com.google.android.play.core.internal.HomeBundleGranularity_2 {
    final int sessionId;
    final com.google.android.play.core.tasks.InsPascalSpectral_2 callback;
    final DoOnlineAllocated_2 session;

    /**
     * task goes to the superclass, while callback is kept for the reply handler built in
     * BringLazilyYottabytes.
     */
    SpinPostalDiscretionary_2(DoOnlineAllocated_2 session, com.google.android.play.core.tasks.InsPascalSpectral_2 task, int sessionId, com.google.android.play.core.tasks.InsPascalSpectral_2 callback) {
        super(task);
        this.session = session;
        this.sessionId = sessionId;
        this.callback = callback;
    }

    @Override // com.google.android.play.core.internal.HomeBundleGranularity_2
    protected final void BringLazilyYottabytes() {
        try {
            ((com.google.android.play.core.internal.FirstSamplesFinalize_2) DoOnlineAllocated_2.RanInvalidTerminated(session).IdiomIssuingKilocalorie()).InsPascalSpectral(DoOnlineAllocated_2.SerifServiceSurrogate(session), DoOnlineAllocated_2.ArrowProcessObstruction(sessionId), DoOnlineAllocated_2.InsPascalSpectral(), new PlaysRestoreThousands_2(session, callback));
        } catch (RemoteException e) {
            // A RemoteException is logged and not rethrown, so the step ends normally even when
            // the remote call fails.
            DoOnlineAllocated_2.BuyMasterMacedonian().HomeBundleGranularity(e, "notifySessionFailed");
        }
    }
}

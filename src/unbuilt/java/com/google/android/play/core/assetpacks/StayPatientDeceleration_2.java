/*
 * Provider that builds a new MemOpaqueMillimeters_2 on each zza() call from nine dependency
 * providers held since construction. Five of them are resolved by calling zza(). context is read
 * as the app Context from ReplyVortexSynchronous_2, and the other three are handed over as
 * BevelClosingVariables_2 objects made by EmailInsetsEmbedding_2.BringLazilyYottabytes. In
 * SkinQueuedSupplementary_2 it is the target of the nodesProvider placeholder, and its
 * variablesProvider there is helpProvider, the other half of that cycle.
 */
package com.google.android.play.core.assetpacks;

import android.content.Context;

public final class StayPatientDeceleration_2 implements com.google.android.play.core.internal.LabShadingMultidimensional_2 {

    private final com.google.android.play.core.internal.LabShadingMultidimensional_2 context;
    private final com.google.android.play.core.internal.LabShadingMultidimensional_2 joinSignerProvider;
    private final com.google.android.play.core.internal.LabShadingMultidimensional_2 labProvider;
    private final com.google.android.play.core.internal.LabShadingMultidimensional_2 variablesProvider;
    private final com.google.android.play.core.internal.LabShadingMultidimensional_2 applyProvider;
    private final com.google.android.play.core.internal.LabShadingMultidimensional_2 wristProvider;
    private final com.google.android.play.core.internal.LabShadingMultidimensional_2 secondVariablesProvider;
    private final com.google.android.play.core.internal.LabShadingMultidimensional_2 thirdVariablesProvider;
    private final com.google.android.play.core.internal.LabShadingMultidimensional_2 flowProvider;

    /**
     * Stores the providers without querying any of them, so building this object asks nothing of
     * the graph and a placeholder may be passed in before its target is set.
     */
    public StayPatientDeceleration_2(com.google.android.play.core.internal.LabShadingMultidimensional_2 context, com.google.android.play.core.internal.LabShadingMultidimensional_2 joinSignerProvider, com.google.android.play.core.internal.LabShadingMultidimensional_2 labProvider, com.google.android.play.core.internal.LabShadingMultidimensional_2 variablesProvider, com.google.android.play.core.internal.LabShadingMultidimensional_2 applyProvider, com.google.android.play.core.internal.LabShadingMultidimensional_2 wristProvider, com.google.android.play.core.internal.LabShadingMultidimensional_2 secondVariablesProvider, com.google.android.play.core.internal.LabShadingMultidimensional_2 thirdVariablesProvider, com.google.android.play.core.internal.LabShadingMultidimensional_2 flowProvider) {
        this.context = context;
        this.joinSignerProvider = joinSignerProvider;
        this.labProvider = labProvider;
        this.variablesProvider = variablesProvider;
        this.applyProvider = applyProvider;
        this.wristProvider = wristProvider;
        this.secondVariablesProvider = secondVariablesProvider;
        this.thirdVariablesProvider = thirdVariablesProvider;
        this.flowProvider = flowProvider;
    }

    @Override // com.google.android.play.core.internal.LabShadingMultidimensional_2
    public final Object zza() {
        // context must be a ReplyVortexSynchronous_2 itself, not just any provider, or this cast
        // throws ClassCastException.
        Context appContext = ((ReplyVortexSynchronous_2) context).BringLazilyYottabytes();
        JoinSignerProduction_2 joinSignerProduction_2 = (JoinSignerProduction_2) joinSignerProvider.zza();
        LabShadingMultidimensional_2 labShadingMultidimensional_2 = (LabShadingMultidimensional_2) labProvider.zza();
        // variablesProvider, secondVariablesProvider and thirdVariablesProvider go through
        // EmailInsetsEmbedding_2.BringLazilyYottabytes rather than zza(), so
        // MemOpaqueMillimeters_2 receives the BevelClosingVariables_2 that call returns instead of
        // a zza() result.
        com.google.android.play.core.internal.BevelClosingVariables_2 variables = com.google.android.play.core.internal.EmailInsetsEmbedding_2.BringLazilyYottabytes(variablesProvider);
        ApplyClientPrioritizes_2 applyClientPrioritizes_2 = (ApplyClientPrioritizes_2) applyProvider.zza();
        WristSiblingSupporting_2 wristSiblingSupporting_2 = (WristSiblingSupporting_2) wristProvider.zza();
        com.google.android.play.core.internal.BevelClosingVariables_2 secondVariables = com.google.android.play.core.internal.EmailInsetsEmbedding_2.BringLazilyYottabytes(secondVariablesProvider);
        com.google.android.play.core.internal.BevelClosingVariables_2 thirdVariables = com.google.android.play.core.internal.EmailInsetsEmbedding_2.BringLazilyYottabytes(thirdVariablesProvider);
        // Arguments are evaluated left to right, so flowProvider.zza() is the last dependency
        // fetched; each cast assumes the matching provider yields exactly that type.
        return new MemOpaqueMillimeters_2(appContext, joinSignerProduction_2, labShadingMultidimensional_2, variables, applyClientPrioritizes_2, wristSiblingSupporting_2, secondVariables, thirdVariables, (FlowCommentAuthentication_2) flowProvider.zza());
    }
}

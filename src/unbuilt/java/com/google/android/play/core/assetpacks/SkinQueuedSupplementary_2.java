/*
 * Wires up the object graph for asset pack extraction: the constructor creates one provider per
 * dependency, each built from the providers it needs, and the injection method hands the finished
 * top-level object to an AssetPackExtractionService. Most providers are wrapped by
 * EmailInsetsEmbedding_2.GramsTransitFeedback, and those with no inputs come from static
 * no-argument factory calls. Two placeholder providers let the graph contain a cycle: they are
 * created empty, passed to other providers, and given their real target only after those providers
 * exist. All providers are final fields set once in the constructor, so the graph stays fixed for
 * the life of the instance.
 */
package com.google.android.play.core.assetpacks;

/**
 * Implements HomeBundleGranularity_2 by filling one field of an AssetPackExtractionService; the
 * graph is built once in the constructor, and each injection only asks the top provider for a
 * value.
 */
public final class SkinQueuedSupplementary_2 implements HomeBundleGranularity_2 {

    /**
     * Each field holds a LabShadingMultidimensional_2 provider whose zza() yields one dependency;
     * context wraps the module and feeds many of the others, and prepProvider is the most widely
     * shared input.
     */
    private final com.google.android.play.core.internal.LabShadingMultidimensional_2 context;
    private final com.google.android.play.core.internal.LabShadingMultidimensional_2 timedTriggerProvider;
    private final com.google.android.play.core.internal.LabShadingMultidimensional_2 prepProvider;
    private final com.google.android.play.core.internal.LabShadingMultidimensional_2 modesProvider;
    private final com.google.android.play.core.internal.LabShadingMultidimensional_2 slugsProvider;
    private final com.google.android.play.core.internal.LabShadingMultidimensional_2 duckProvider;
    private final com.google.android.play.core.internal.LabShadingMultidimensional_2 awakeProvider;
    private final com.google.android.play.core.internal.LabShadingMultidimensional_2 bevelFinderProvider;
    private final com.google.android.play.core.internal.LabShadingMultidimensional_2 helpProvider;
    private final com.google.android.play.core.internal.LabShadingMultidimensional_2 blinkProvider;
    private final com.google.android.play.core.internal.LabShadingMultidimensional_2 zincProvider;
    private final com.google.android.play.core.internal.LabShadingMultidimensional_2 nodesProvider;
    private final com.google.android.play.core.internal.LabShadingMultidimensional_2 bevelClosingProvider;
    private final com.google.android.play.core.internal.LabShadingMultidimensional_2 axesProvider;
    private final com.google.android.play.core.internal.LabShadingMultidimensional_2 whiteProvider;
    private final com.google.android.play.core.internal.LabShadingMultidimensional_2 asFollowProvider;
    private final com.google.android.play.core.internal.LabShadingMultidimensional_2 wideReturnProvider;
    private final com.google.android.play.core.internal.LabShadingMultidimensional_2 portsProvider;
    private final com.google.android.play.core.internal.LabShadingMultidimensional_2 brandProvider;
    private final com.google.android.play.core.internal.LabShadingMultidimensional_2 pinchProvider;
    private final com.google.android.play.core.internal.LabShadingMultidimensional_2 gameProvider;
    private final com.google.android.play.core.internal.LabShadingMultidimensional_2 ctProvider;
    private final com.google.android.play.core.internal.LabShadingMultidimensional_2 bandProvider;
    private final com.google.android.play.core.internal.LabShadingMultidimensional_2 priceProvider;
    private final com.google.android.play.core.internal.LabShadingMultidimensional_2 shotProvider;
    private final com.google.android.play.core.internal.LabShadingMultidimensional_2 golfProvider;
    private final com.google.android.play.core.internal.LabShadingMultidimensional_2 packProvider;
    private final com.google.android.play.core.internal.LabShadingMultidimensional_2 tapsProvider;

    /**
     * Statements run in dependency order: each provider is built from fields assigned on earlier
     * lines, so moving a line above one of its inputs would make Java reject the read of an
     * unassigned final field.
     */
    SkinQueuedSupplementary_2(SolveAnchorVolleyball_2 module, TonsAdvanceJavanese_2 requestModule) {
        // StayPatientDeceleration_2 later casts this provider back to ReplyVortexSynchronous_2 to
        // get the app Context, so context must stay an instance of that exact wrapper.
        this.context = new ReplyVortexSynchronous_2(module);
        this.timedTriggerProvider = com.google.android.play.core.internal.EmailInsetsEmbedding_2.GramsTransitFeedback(
                new TimedTriggerCancelled_2(context));
        this.prepProvider = com.google.android.play.core.internal.EmailInsetsEmbedding_2.GramsTransitFeedback(
                new PrepBowlingMinimize_2(context, timedTriggerProvider));
        this.modesProvider = com.google.android.play.core.internal.EmailInsetsEmbedding_2.GramsTransitFeedback(
                ModesPhraseInserted_2.BringLazilyYottabytes());
        this.slugsProvider = com.google.android.play.core.internal.EmailInsetsEmbedding_2.GramsTransitFeedback(
                SlugsAnchorsEnvironmental.HomeBundleGranularity_2.BringLazilyYottabytes());
        this.duckProvider = com.google.android.play.core.internal.EmailInsetsEmbedding_2.GramsTransitFeedback(
                new DuckDimmingResolves_2(prepProvider, timedTriggerProvider, slugsProvider));
        this.awakeProvider = com.google.android.play.core.internal.EmailInsetsEmbedding_2.GramsTransitFeedback(
                new AwakePersonExposure(context, modesProvider, duckProvider));
        this.bevelFinderProvider = com.google.android.play.core.internal.EmailInsetsEmbedding_2.GramsTransitFeedback(
                new BevelFinderMatchmaking(context));
        // helpProvider is a HelpProfileObservation_2 placeholder rather than a wrapped provider
        // because its target, PullArteryControllers_2, needs priceProvider, which needs
        // nodesProvider, which in turn needs helpProvider; zincProvider and the providers after it
        // receive the placeholder now, and its target is set further down.
        this.helpProvider = new com.google.android.play.core.internal.HelpProfileObservation_2();
        this.blinkProvider = com.google.android.play.core.internal.EmailInsetsEmbedding_2.GramsTransitFeedback(
                IxteTec_2.BringLazilyYottabytes());
        this.zincProvider = com.google.android.play.core.internal.EmailInsetsEmbedding_2.GramsTransitFeedback(
                new ZincProblemWorkspace_2(prepProvider, helpProvider, modesProvider, blinkProvider));
        // nodesProvider is a second placeholder for the same cycle; its target,
        // StayPatientDeceleration_2, needs both helpProvider and gameProvider, so it can only be
        // set once gameProvider has been built.
        this.nodesProvider = new com.google.android.play.core.internal.HelpProfileObservation_2();
        this.bevelClosingProvider = com.google.android.play.core.internal.EmailInsetsEmbedding_2.GramsTransitFeedback(
                new BevelClosingVariables_2(prepProvider, helpProvider, nodesProvider, modesProvider, duckProvider));
        this.axesProvider = com.google.android.play.core.internal.EmailInsetsEmbedding_2.GramsTransitFeedback(
                new BrileLio_2(prepProvider));
        this.whiteProvider = com.google.android.play.core.internal.EmailInsetsEmbedding_2.GramsTransitFeedback(
                new WhiteCarrierDescribes_2(prepProvider));
        this.asFollowProvider = com.google.android.play.core.internal.EmailInsetsEmbedding_2.GramsTransitFeedback(
                new AsFollowDeletion_2(prepProvider, helpProvider, zincProvider, blinkProvider, modesProvider, slugsProvider, duckProvider));
        this.wideReturnProvider = com.google.android.play.core.internal.EmailInsetsEmbedding_2.GramsTransitFeedback(
                new WideReturnSnowboarding_2(prepProvider, helpProvider));
        this.portsProvider = com.google.android.play.core.internal.EmailInsetsEmbedding_2.GramsTransitFeedback(
                new PortsPurgedUnconditional_2(prepProvider, helpProvider, zincProvider, blinkProvider, modesProvider));
        this.brandProvider = com.google.android.play.core.internal.EmailInsetsEmbedding_2.GramsTransitFeedback(
                new BrandPressedLanguage_2(helpProvider));
        this.pinchProvider = com.google.android.play.core.internal.EmailInsetsEmbedding_2.GramsTransitFeedback(
                new PinchEscapedSurrogate(zincProvider, prepProvider, brandProvider, slugsProvider));
        this.gameProvider = com.google.android.play.core.internal.EmailInsetsEmbedding_2.GramsTransitFeedback(
                new GameNewtonsJavanese_2(zincProvider, helpProvider, bevelClosingProvider, axesProvider, whiteProvider, asFollowProvider, wideReturnProvider, portsProvider, pinchProvider));
        this.ctProvider = com.google.android.play.core.internal.EmailInsetsEmbedding_2.GramsTransitFeedback(
                CtPausingDominant_2.BringLazilyYottabytes());
        this.bandProvider = com.google.android.play.core.internal.EmailInsetsEmbedding_2.GramsTransitFeedback(
                BandSuggestAuthorities.BringLazilyYottabytes());
        // nodesProvider and helpProvider were created empty above and are filled in here
        com.google.android.play.core.internal.HelpProfileObservation_2.BringLazilyYottabytes(nodesProvider, com.google.android.play.core.internal.EmailInsetsEmbedding_2.GramsTransitFeedback(
                new StayPatientDeceleration_2(context, zincProvider, gameProvider, helpProvider, modesProvider, ctProvider, blinkProvider, bandProvider, duckProvider)));
        // priceProvider is built between the two placeholder fills: it takes nodesProvider after
        // that placeholder has its target, and it is itself an input to helpProvider's target, so
        // the nodes fill must come before this line and the help fill after it.
        this.priceProvider = com.google.android.play.core.internal.EmailInsetsEmbedding_2.GramsTransitFeedback(
                new PriceRematchAppropriate_2(bevelFinderProvider, nodesProvider, modesProvider, context, timedTriggerProvider, blinkProvider, duckProvider));
        com.google.android.play.core.internal.HelpProfileObservation_2.BringLazilyYottabytes(helpProvider, com.google.android.play.core.internal.EmailInsetsEmbedding_2.GramsTransitFeedback(
                new PullArteryControllers_2(context, awakeProvider, priceProvider)));
        // shotProvider comes from a nested class, ShotPacketUnfinished.NodesGuidedHorizontally_2,
        // built from context alone.
        this.shotProvider = com.google.android.play.core.internal.EmailInsetsEmbedding_2.GramsTransitFeedback(
                new ShotPacketUnfinished.NodesGuidedHorizontally_2(context));
        // golfProvider draws on ten providers, including both placeholders, which by this point
        // have their targets set.
        this.golfProvider = com.google.android.play.core.internal.EmailInsetsEmbedding_2.GramsTransitFeedback(
                new GolfRespondMeasured_2(prepProvider, helpProvider, nodesProvider, shotProvider, zincProvider, modesProvider, ctProvider, blinkProvider, slugsProvider, duckProvider));
        com.google.android.play.core.internal.EmailInsetsEmbedding_2.GramsTransitFeedback(
                new IoNearbyMegabytes_2(golfProvider, context));
        this.packProvider = com.google.android.play.core.internal.EmailInsetsEmbedding_2.GramsTransitFeedback(
                new PackStylingAffected_2(context));
        // tapsProvider is the top of the graph: it takes context, prepProvider, golfProvider and
        // packProvider, and through golfProvider it reaches most of the other providers, so it is
        // built last.
        this.tapsProvider = com.google.android.play.core.internal.EmailInsetsEmbedding_2.GramsTransitFeedback(
                new TapsPartialConflict_2(context, prepProvider, golfProvider, packProvider));
    }

    @Override
    public final void BringLazilyYottabytes(AssetPackExtractionService assetPackExtractionService) {
        // Each call asks tapsProvider for a value and stores it, cast to BedCameraResponds_2, in
        // the service's SpinPostalDiscretionary field; a value of any other type would throw
        // ClassCastException here, and the graph is not rebuilt.
        assetPackExtractionService.SpinPostalDiscretionary = (BedCameraResponds_2) tapsProvider.zza();
    }
}

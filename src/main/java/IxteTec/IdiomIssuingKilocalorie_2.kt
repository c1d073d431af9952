package IxteTec

/**
 * The custom-role draft AppCache keeps between the steps of the custom-role wizard.
 */
class IdiomIssuingKilocalorie_2

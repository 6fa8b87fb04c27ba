package unnamed;

/**
 * Told when the user accepts the agreement.
 */
public interface AgreementListener {
    void onAgreementAccepted();
}

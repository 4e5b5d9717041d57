package app.consent.manager;

/**
 * The user's answer on personalised ads.
 */
public class Consent {

    public enum Status {
        UNKNOWN, PERSONALIZED, NON_PERSONALIZED
    }

    private final Status status;

    public Consent(Status status) {
        this.status = status;
    }
}
